/*
 * Service-provider contract for an order filter: it tests any order object for a match and reports
 * its protobuf filter type and its option set.
 */
package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.business.api.broadorder.hundredtenkdqhapn.OrderFilterOptions;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider
public interface OrderFilter {
    boolean matches(Object order);
    DriverOrderFilterType getFilterType();
    OrderFilterOptions getFilterConfig();
}
