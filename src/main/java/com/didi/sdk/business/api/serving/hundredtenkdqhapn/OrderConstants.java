/*
 * Groups string constants for orders and serving: ParamKeys holds key strings and Actions holds
 * action strings. Fields of interfaces are implicitly public static final, so they are
 * compile-time constants usable without an instance.
 */
package com.didi.sdk.business.api.serving.hundredtenkdqhapn;

/**
 * 订单与服务相关常量
 */
public interface OrderConstants {

    interface Constants {

        interface ParamKeys {
            String DATA = "params_data";

            String ORDER_ID = "params_oid";
            /** 平台订单ID */
            String TRAVEL_ID = "params_travel_id";
            /** 订单状态 */
            String O_STATE = "o_state";
            /**
             * From here on, keys mix naming styles (params_ prefix, camelCase, plain snake_case).
             * Writers and readers must both use these constants, because a retyped string that
             * differs in case or prefix will not match.
             */
            String PAY_STATUS = "params_pay_status";
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String ORDER_BUSINESS_ID = "order_business_id";
            String IM_PRODUCT_ID = "im_product_id";
            String ORDER_PASSENGER_ID = "order_passenger_id";
        }

        interface Actions {
            /**
             * 订单状态变化
             */
            String ACTION_STATUS_CHANGED = "action_order_status_changed";
            /**
             * 订单状态异常
             */
            String ACTION_STATUS_ERROR = "action_order_status_error";
            /**
             * 乘客取消订单
             */
            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            /**
             * 司机端取消订单
             */
            String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            /**
             * 订单完成
             */
            String ACTION_FINISH_SUCCESS = "action_order_finish_success";
            /**
             * Unlike the other actions, this value is upper case and lacks the action_order_
             * prefix, so code matching actions by that prefix will not see it.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            /**
             * 服务页已关闭
             */
            String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
        }
    }
}
