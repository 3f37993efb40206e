/*
 * Fluent option set for an order filter: each setter returns the options so calls chain, and
 * getters return boxed Integer so an unset value can be null.
 */
package com.didi.sdk.business.api.broadorder.hundredtenkdqhapn;

public interface OrderFilterOptions {
    OrderFilterOptions setOrderType(int orderType);

    OrderFilterOptions setMinLevel(int minLevel);

    OrderFilterOptions setMaxLevel(int maxLevel);

    OrderFilterOptions setSubType(int subType);

    OrderFilterOptions setFlags(int flags);

    /**
     * Returns the options after restoring their defaults, so it chains like the setters.
     */
    OrderFilterOptions reset();

    Integer getOrderType();

    Integer getMinLevel();

    Integer getMaxLevel();

    Integer getSubType();

    Integer getFlags();

    int TYPE_FIRST = 1;
    int TYPE_SECOND = 2;
    int TYPE_FOURTH = 4;
    int TYPE_FIFTH = 5;
    int TYPE_SIXTH = 6;

    int LEVEL_FIRST = 1;
    int LEVEL_SECOND = 2;
    int LEVEL_THIRD = 3;

    int LEVEL_ZERO = 0;

    int CODE_1002 = 1002;
    int CODE_1001 = 1001;
    int CODE_1004 = 1004;
    int CODE_1003 = 1003;
}
