package com.peltelin.driver;

/**
 * Fields here are implicitly public static final. Each value is a lookup key and must match the
 * stored parameter name exactly.
 */
public interface DriverConfigKeys {

    // 时间速度参数
    String TIME_SPEED_PARAM = "timeSpeedParam";
    // audio播放超时参数
    String AUDIO_PLAY_TIMEOUT_PARAM = "DComponet_Audio_play_timeout_param";
    // 时间间隔
    String TIME_INTERVAL = "time_interval";
    // 守护开关
    String DAEMON_TOGGLE = "driver_daemon_toggle";
    // api log
    String API_LOG = "api_log";
    // upload location max number
    String UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number";
    // preferences优化
    String PREFERENCES_OPTIMIZATION = "driver_preferences_optimization";
    // idc降级开关
    String IDC_DEGRADE_TOGGLE = "driver_idcDegrade_toggle";
    // 更新城市ID配置
    String UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config";
    // 数据库 wal 模式开关
    String DB_WAL_MODE_TOGGLE = "driver_db_wal_mode_toggle";

}
