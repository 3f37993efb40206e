/*
 * Holds compile-time constants for build flags, version, numeric identifiers, key strings, file
 * suffixes, colors and static page addresses. Each field is a static final primitive or String set
 * from a literal, so javac inlines the value into every class that reads it. Changing one
 * therefore needs those classes recompiled as well.
 */
package com.peltelin.driver;

/**
 * 应用级别常量定义
 */
public final class AppConstants {

    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.example.driver";

    /**
     * All four flags are false here, so any code that tests them sees a fixed value at compile
     * time.
     */
    public static final boolean IS_LOG_ENABLED = false;
    public static final boolean IS_DEBUG_MODE = false;
    public static final boolean IS_STRICT_MODE = false;
    public static final boolean IS_TEST_ENV = false;

    public static final int VERSION_CODE = 363;
    public static final String VERSION_NAME = "1.22.10";

    /**
     * PRODUCT_ID, SERVER_PORT and APP_ID_NUM have string twins below that hold the same digits, so
     * edit both forms together.
     */
    public static final int PRODUCT_ID = 1297;
    public static final int SERVER_PORT = 60588;
    public static final int APP_ID_NUM = 140211;
    public static final int PERMISSION_REQUEST_CODE = 8165;
    public static final String SIGN_PREFIX = "hhmvpdriverhundredten";
    public static final String DRIVER_KEY = "driver_key";
    public static final String CRYPTO_SEED = "hundredten64";
    public static final String INTERNAL_CONFIG_NAME = "hhinternaldriverhundredten";

    /**
     * Each suffix begins with a dot, so it can be appended directly to a base file name.
     */
    public static final String LC_FILE_SUFFIX = ".HUNDREDTEN_LC";
    public static final String WL_FILE_SUFFIX = ".HUNDREDTEN_WL";
    public static final String WLOG_FILE_SUFFIX = ".HUNDREDTEN_WLOG";

    public static final String PRODUCT_ID_STR = "1297";
    public static final String PACKAGE_ID = "140211";
    public static final String SERVER_PORT_STR = "60588";
    public static final String DISPLAY_NAME = "示例司机";
    // 渠道号
    public static final String CHANNEL_ID = "10001";

    public static final String COLOR_BLUE = "#0E0EA3";
    public static final String COLOR_BLUE_DARK = "#00008C";

    // 构建时间
    public static final String BUILD_TIME = "2023.07.04_17:11:43";

    public static final String STATIC_PAGE_URL_TWO = "https://cdn.example/driver/static-res/1297/ag/2023-05-22/aa8b6991534c410c3cb5bd371e0456f9.html";
    public static final String STATIC_PAGE_URL_THREE = "https://cdn.example/driver/static-res/1297/ag/2023-05-22/1a533985dcb772ad9cdeecbc434298ba.html";
    public static final String STATIC_PAGE_URL_ONE = "https://cdn.example/driver/static-res/1297/ag/2023-05-22/63b3c7b29b43aaadb7eba726c8d84717.html";

    // 空字符串
    public static final String EMPTY_VALUE = "";
}
