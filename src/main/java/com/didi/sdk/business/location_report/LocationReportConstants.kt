/*
 * Constants for location reporting: a maximum location age defaulting to the largest Int, a cap of
 * 500 location points, upload request kinds 10 (basic info points) and 12 (order track points),
 * and two parameter keys.
 */
package com.didi.sdk.business.location_report

/**
 * des: 上传配置相关
 */
class LocationReportConstants {

    companion object {
        /**
         * 默认的最大
         */
        const val DEFAULT_MAX_LOC_AGE = Int.MAX_VALUE /* 2147483647 */
        /**
         * 采集信息参数
         */
        const val PARAM_COLLECT_INFO = "param_collect_info"
        /**
         * 定位点上限
         */
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 500
        /**
         * 上传请求类别 : 订单/非订单基础信息定位点
         */
        const val REQ_UP_BASIC_INFO = 10

        /**
         * 上传请求类别 : 订单轨迹点
         */
        const val REQ_UP_ORDR_TRACK  = 12

        /**
         * 订单id参数
         */
        const val PARAMS_OID = "params_oid"
    }
}
