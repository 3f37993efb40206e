/*
 * Describes an order in service as a set of getters only. It extends the shared order-info and IM
 * order contracts and adds flags for payment, trip progress, contact options, coupons, insurance
 * and refunds, plus the start and end points and a Countdown. getOrderStatus and getOrderType are
 * redeclared from those parents, and getOrderType is labelled with the ORDER_TYPE classification.
 */
package com.didi.sdk.business.api.serving.hundredtenkdqhapn;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderInfoProvider;

/**
 * 服务模块
 */
public interface ServingService extends OrderInfoProvider.OrderInfo, 
        IMServiceProvider.ImOrder {

    // 订单分类
    int ORDER_TYPE_NONE = 0;
    /**
     * ORDER_TYPE_NONE is 0, so an unclassified order cannot be told apart from an int field left
     * at its default value.
     */
    int ORDER_TYPE_SPECIAL = 1;
    int ORDER_TYPE_OTHER = 2;

    /**
     * 是否为新单
     */
    boolean isNewOrder();

    /**
     * 服务单名称
     */
    String getServiceTitle();

    /**
     * 订单是否已付款
     */
    boolean isPaid();

    /**
     * 订单是否已经结束
     */
    boolean isServingFinished();
    /**
     * 订单是否已评价
     */
    boolean isRated();
    /**
     * 订单是否可以取消
     */
    boolean isCancelable();

    /**
     * 当前订单状态
     */
    @Override
    int getOrderStatus();

    int getOrderLock();

    /**
     * 司机是否已到达
     */
    boolean isDriverArrived();

    /**
     * 行程是否开始
     */
    boolean isTripStarted();

    /**
     * 是否为拼车行程
     */
    boolean isSharing();

    /**
     * 是否可拨打电话
     */
    boolean isPhoneCallEnabled();

    /**
     * 是否可发送消息
     */
    boolean isMessageEnabled();

    /**
     * 是否使用优惠券
     */
    boolean isCouponUsed();

    /**
     * 是否等待付款
     */
    boolean isWaitingForPayment();

    /**
     * 是否有退款中的订单
     */
    boolean isRefundPending();

    /**
     * 订单起点
     */
    MapServiceProvider.Poi getStartPoi();

    /**
     * 乘客支付方式
     */
    int getPaymentMethod();

    /**
     * 保险是否已购买
     */
    boolean isInsuranceIncluded();

    /**
     * 订单终点
     */
    MapServiceProvider.Poi getEndPoi();

    /**
     * 订单分类
     */
    @Override
    int getOrderType();

    boolean isSurgeApplied();

    Countdown getCountdown();

    /**
     * 行程是否延误
     */
    boolean isTripDelayed();

    /**
     * 路径是否已规划
     */
    boolean isRoutePlanned();

    /**
     * Reports the remaining time in milliseconds and the expired state through two separate calls.
     */
    interface Countdown {
        long getRemainingMillis();
        boolean isExpired();
    }


}
