/*
 * Defines integer codes for car-status handling. RespCode's companion holds response codes, most
 * of them negative values from -1000 to -1011, each in its own slot. The outer companion holds a
 * separate business code used for face verification at start-off.
 */
package com.didi.sdk.business.carstatus

class CarStatusConstants {

    class RespCode {

        companion object{
            /**
             * 接口响应码 - 出车各种错误
             */
            const val RESPONSE_START_OFF_ERROR: Int = -1000
            /**
             * 接口响应码
             */
            const val RESPONSE_DRIVER_PREPARATION: Int = -1001
            const val RESPONSE_END_OFF_INTERVENE:Int = -1002
            /**
             * 接口响应码
             */
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO: Int = -1003
            /**
             * 接口响应码
             */
            const val RESPONSE_FACE_VERIFY: Int = -1004
            /**
             * 接口响应码
             */
            const val RESPONSE_NEED_VERIFY_ID_CARD: Int = -1005
            /**
             * 接口响应码
             */
            const val RESPONSE_OFFLINE_RED_ENVELOPE_ERROR: Int = -1006
            const val RESPONSE_ACCOUNT_BANNED: Int = -1007
            const val RESPONSE_START_OFF_ERR_NEED_CONFIRM_PROTOCOL: Int = -1008
            const val RESPONSE_START_OFF_ERR_NEED_RECORD_PERMIS: Int = -1009
            /**
             * This code is positive and far from the -1000 block, so any range check over the
             * negative codes will not match it.
             */
            const val RESPONSE_VERSION_LOW: Int = 13004
            /**
             *  出车干预
             */
            const val RESPONSE_START_OFF_INTERVENE = -1010

            /**
             * 出车占用
             */
            const val RESPONSE_START_OFF_OCCUPY_ERROR = -1011
        }

    }



    companion object{
        /**
         * This value sits outside RespCode, so it is not one of the response codes above.
         */
        const val START_OFF_FACE_VERITY_BIZ_CODE = 80000
    }
}
