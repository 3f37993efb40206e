/*
 * Shared string keys, action names and small flag values for the address module. All are
 * compile-time constants, so their values are inlined into any class that reads them.
 */
package com.sdk.address.util;

public class AddressConstants {

    // special scheme
    public static final String MAP_ADDRESS = "map-address";
    public static final String KEY_ADDR = "addr";
    public static final String KEY_CODE = "code";
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final String KEY_ADDRESS_TYPE = "addressType";


    // action
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";

    public static final String CITY_SELECTED_ACTION_FOR_INNER = "sdk_address_city_selected_action_for_inner";
    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";
    public static final String ENTER_POI_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";
    public static final String ENTER_POI_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";
    public static final String SUG_SWITCH = "sug_switch";
    public static final String NORESULT_SWITCH = "noresult_switch";
    public static final String KEY_MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";
    public static final String REC_TYPE = "rec";
    public static final String KEY_REC_SWITCH = "rec_switch";
    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";
    public static final String NATIVE_MAP_END_DRAG_ACTION = "native_map_end_drag_map";

    /**
     * Compared in AddressRequestHelper.shouldShowTrafficReport with the current language, so it
     * must match that string exactly, including case and the hyphen.
     */
    public static final String LOCALE_ZH_CN = "zh-CN";
    /**
     * Declared false, so every branch that tests this flag is fixed when the code is compiled.
     */
    public static final boolean FLAG_DISABLED = false;
}
