/*
 * Declares the order selector service contract, marked @ServiceInterface so OrderSelectorProvider
 * can look it up through ServiceRegistry, along with the Gson-mapped models it works with.
 * OrderSelectorTab compares by type and name. CyborgDiversionInfo turns a server interval in
 * seconds into milliseconds and falls back to a default when the value is too small.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.BusinessConfig;
import com.didichuxing.foundation.service.annotation.ServiceInterface;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ServiceInterface
public interface OrderSelectorServiceProvider {
    /**
     * Everything here is in milliseconds except MIN_REFRESH_SECONDS, which is in seconds. For
     * example, DEFAULT_REFRESH_MS works out to 3 × 60 × 1000 = 180000.
     */
    long ONE_SECOND_MS = 1 * 1000;
    long ONE_MINUTE_MS = 60 * ONE_SECOND_MS;
    long DEFAULT_REFRESH_MS = 3 * ONE_MINUTE_MS;
    long MIN_REFRESH_SECONDS = 10;

    void show(int tabType, Context context, String cityId, String oid, String token, String recList);

    BusinessConfig.SelectorConfig getSelectorConfig();

    public static class OrderSelectorTab {
        @SerializedName("type")
        public int type = 0;
        @SerializedName("name")
        public String name;

        /**
         * equals and hashCode both use type and name, and two null names count as equal. Equal
         * tabs therefore hash alike and collapse to one entry in sets and map keys.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OrderSelectorTab)) return false;

            OrderSelectorTab tab = (OrderSelectorTab) o;

            if (type != tab.type) return false;
            return name != null ? name.equals(tab.name) : tab.name == null;
        }

        @Override
        public int hashCode() {
            int result = type;
            // The hash is 31 × type plus the name's hash, with 0 for a null name; for example,
            // type 2 with a null name hashes to 62.
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OrderSelectorTab{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    public static class SelectorInfo {
        @SerializedName("choose_order_diversion_url")
        public String imageUrl;
        @SerializedName("tabs")
        public List<OrderSelectorTab> tabs;
    }

    public static class CyborgDiversionInfo implements Serializable {
        @SerializedName("icon_url")
        public String iconUrl;

        @SerializedName("text")
        public String text;

        @SerializedName("arrows_icon_url")
        public String arrowsIconUrl;

        @SerializedName("bg_start_color")
        public String bgStartColor;

        @SerializedName("bg_end_color")
        public String bgEndColor;

        @SerializedName("time_interval")
        public long refreshIntervalInSeconds;

        /**
         * Any interval below 10 seconds falls back to the three-minute default, including 0 from a
         * missing time_interval field. For example, 15 gives 15000 ms, while 5 gives 180000 ms.
         */
        public long getRefreshIntervalMs() {
            if (refreshIntervalInSeconds >= MIN_REFRESH_SECONDS) {
                return refreshIntervalInSeconds * ONE_SECOND_MS;
            }

            return DEFAULT_REFRESH_MS;
        }
    }
}
