package com.didi.sdk.business.api.serving.hundredtenkdqhapn;

/**
 * 服务消息类型
 */
public interface ServingMessageType {

    /**
     * 订单创建
     */
    int TYPE_CREATE = 1;
    /**
     * 司机已开始赶往上车点
     */
    int TYPE_START = 2;
    /**
     * 司机已到达上车点
     */
    int TYPE_ARRIVE = 5;
    /**
     * 订单已结束
     */
    int TYPE_FINISH = 4;
    /**
     * 司机位置更新
     */
    int TYPE_DRIVER_LOCATION = 7;
    /**
     * 支付结果
     */
    int TYPE_PAY_RESULT = 8;
    /**
     * 其他信息更新
     */
    int TYPE_ORDER_UPDATE = 11;
    /**
     * 服务类型错误
     */
    int TYPE_SERVICE_ERROR = 2011;
    /**
     * 订单取消
     */
    int TYPE_CANCEL = 12;
}
