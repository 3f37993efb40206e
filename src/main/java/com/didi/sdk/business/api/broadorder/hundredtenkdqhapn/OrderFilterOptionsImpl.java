/*
 * Mutable OrderFilterOptions backed by public fields, which can also be written directly without
 * the setters. Instances come only from create, which runs reset straight after construction, so
 * the initial orderType of 3 is replaced before any caller sees it.
 */
package com.didi.sdk.business.api.broadorder.hundredtenkdqhapn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderFilterOptionsImpl implements OrderFilterOptions {
    public Integer orderType = Codes.CODE_THREE;
    public Integer minLevel;
    public Integer maxLevel;
    public Integer subType;
    public int flags = 0;

    private OrderFilterOptionsImpl() {
    }

    /**
     * Example: create() gives orderType 2, with minLevel, maxLevel and subType null and flags 0.
     */
    public static OrderFilterOptions create() {
        return new OrderFilterOptionsImpl().reset();
    }

    /**
     * Static form of options.reset(); a null argument throws NullPointerException.
     */
    public static OrderFilterOptions reset(OrderFilterOptions options) {
        return options.reset();
    }

    @Override
    public Integer getOrderType() {
        return orderType;
    }

    @Override
    public OrderFilterOptions setOrderType(int value) {
        orderType = value;
        return this;
    }

    @Override
    public Integer getMinLevel() {
        return minLevel;
    }

    @Override
    public OrderFilterOptions setMinLevel(int value) {
        minLevel = value;
        return this;
    }

    @Override
    public Integer getMaxLevel() {
        return maxLevel;
    }

    @Override
    public OrderFilterOptions setMaxLevel(int value) {
        maxLevel = value;
        return this;
    }

    @Override
    public Integer getSubType() {
        return subType;
    }

    @Override
    public OrderFilterOptions setSubType(int value) {
        subType = value;
        return this;
    }

    /**
     * Boxes the primitive flags, so unlike the other getters this never returns null.
     */
    @Override
    public Integer getFlags() {
        return flags;
    }

    @Override
    public OrderFilterOptions setFlags(int value) {
        this.flags = value;
        return this;
    }

    @Override
    public OrderFilterOptions reset() {
        orderType = Codes.CODE_TWO;
        minLevel = null;
        maxLevel = null;
        subType = null;
        flags = 0;
        return this;
    }

    /**
     * SOURCE retention keeps the annotation out of class files; its int fields are compile-time
     * constants inlined where they are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Codes {

        int CODE_SEVEN = 7;

        int CODE_SIX = 6;

        int CODE_FOUR = 4;

        int CODE_ZERO = 0;

        int CODE_EIGHT = 8;

        int CODE_FIVE = 5;

        int CODE_TWO = 2;

        int CODE_ONE = 1;

        int CODE_THREE = 3;

        int CODE_NINE = 9;
    }

}
