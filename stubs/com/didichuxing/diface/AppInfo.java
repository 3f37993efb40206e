// Stand-in for the DiFace SDK's app identity: the app's context and key.
package com.didichuxing.diface;

import android.content.Context;

public final class AppInfo {

    final Context context;
    final String appKey;

    private AppInfo(Builder builder) {
        this.context = builder.context;
        this.appKey = builder.appKey;
    }

    public static final class Builder {
        private Context context;
        private String appKey;

        public Builder appCode(Context context) {
            this.context = context;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public AppInfo build() {
            return new AppInfo(this);
        }
    }
}
