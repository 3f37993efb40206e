/*
 * Adds further string lookup keys to the driver config key set. They cover audio upload,
 * permission alert texts, entrance and target activities, map qualification text and several
 * feature toggles.
 */
package com.peltelin.driver;

/**
 * Extends DriverConfigKeys, so one reference to this interface reaches both the base keys and
 * these. A constant with the same name here would hide the base one.
 */
public interface ExtraConfigKeys extends DriverConfigKeys {

    // 录音上传服务
    String AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";
    // h5入口
    String H5_ENTRANCE_URL = "h5_entrance_url";
    // 没有sd卡权限弹窗内容
    String NO_SDCARD_WRITE_PERMISSION_ALERT = "no_write_sdcard_permission_alertText";
    // 数据文案
    String DATA_TEXT_SIMPLE = "Data_Text_simple";
    // 进入省电模式的时间
    String ENTRY_SAVE_POWER_MODE_TIME = "time_of_entry_save_power_mode";
    // 恢复行程toggle
    String RECOVERY_TRAVEL = "driver_recovery_travel";
    // 没有权限弹窗内容
    String NO_PERMISSION_ALERT_TEXT = "nopermission_alertText";
    // 目标Activity
    String START_TARGET_ACTIVITY = "driver_start_target_activity";
    // 入口Activity
    String ENTRANCE_ACTIVITY = "driver_entrance_activity";
    // 麦克风无权限提示开关
    String MICROPHONE_NO_PERMISSION_TOGGLE = "driver_microphone_nopermission_alertText_toggle";
    // 地图底图GS资质
    String MAP_BASEMAP_GS_QUALIFICATION = "Map_basemap_GS_Qualification";
    // 浮窗开关
    String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";
    // 订单服务结束
    String ORDER_SERVING_FINISH = "driver_order_serving_finish";
    // 行程中结束计费策略
    String GOING_ENDCHARGE_POLICY = "hh_driver_going_endcharge_policy";
    // GS资质文案
    String GS_QUALIFICATION_TEXT_SIMPLE = "GS_Qualification_Text_simple";
    // 上传url校验开关
    String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";
    // 位置权限检查开关
    String CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";

}
