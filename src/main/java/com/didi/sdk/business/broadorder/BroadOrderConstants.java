/*
 * Compile-time constants for the broad-order package: build flags, version fields, the hh type and
 * channel tags, the arm-all keys and a kf tag.
 */
package com.didi.sdk.business.broadorder;

public final class BroadOrderConstants {

    /**
     * This is a static final boolean with a constant initializer, so its value is inlined wherever
     * it is read.
     */
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.didi.sdk.business.broadorder";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;

    public static final String HH_TYPE = "hh";
    public static final String HH_CHANNEL = "hh";

    public static final String ARM_ALL = "armAll";
    public static final String HH_ARM_ALL = "hhArmAll";

    public static final String KF_TAG = "kf";

}
