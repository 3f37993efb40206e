package com.didi.sdk.business.api.dmc.model;

import com.didi.sdk.business.api.dmc.DmcDiPushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

/**
 * 送达的 DMC 消息
 *
 * @param <T> 消息体参数类型
 */
public final class DmcMsg<T> {
    private static final String LOG_PREFIX = "DmcMsg -> ";

    /** 消息的唯一标识 */
    public Integer recordId;
    /** 消息的全局唯一标识 */
    public String msgId;
    /** 消息类型 */
    public String msgType;
    /** 业务方 ID */
    public Integer businessId;
    /** 消息过期时间 */
    public Integer expireTime;
    /** 消息级别 */
    public String level;
    /** 消息体格式 */
    public String media;
    /** 解析好的消息体对象 */
    public T body;

    /**
     * 由 UnifyReq 请求初始化 DMC 消息对象
     *
     * @param req UnifyReq 请求
     * @param bodyReceiver 消息体接收器，用以确定消息体的类型
     */
    public DmcMsg(UnifyReq req, DmcDiPushListener<T> bodyReceiver) throws JsonParseException {
        // 信封部分的信息
        this.recordId = req.id;
        // Envelope fields are copied from req unchanged; nothing here validates them or fills in
        // defaults.
        this.msgId = req.msg_id;
        this.msgType = req.msg_type;
        this.businessId = req.business_id;
        this.expireTime = req.expire_time;
        this.level = req.level;
        this.media = req.media;

        // 消息体部分，以 JSON 反序列化
        this.body = new Gson().fromJson(req.msg_body, TypeResolver.resolveType(bodyReceiver));
    }

    /**
     * 初始化一个仅有 JSON 消息体的非 UnifyReq 请求结果的 DMC 消息对象
     *
     * @param bodyObject 消息主体 JSON
     * @param bodyReceiver 消息接收器
     */
    public DmcMsg(JSONObject bodyObject, DmcDiPushListener<T> bodyReceiver) throws JsonParseException {
        // 信封部分使用默认值
        this.recordId = UnifyReq.DEFAULT_ID;
        // Without a UnifyReq there is no envelope, so the string fields become empty strings and
        // the numeric fields take the UnifyReq defaults rather than staying null.
        this.msgId = "";
        this.msgType = "";
        this.businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        this.expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        this.level = "";
        this.media = "";

        // 消息体部分，以 JSON 反序列化，直接将 Object 转为 String 即可
        this.body = new Gson().fromJson(bodyObject.toString(), TypeResolver.resolveType(bodyReceiver));
    }

    /**
     * This serves only as a holder for error code constants. Members of an annotation type are
     * implicitly public static final. The values are neither ordered nor contiguous.
     */
    public @interface ErrorCode {
        int TIMEOUT = 16000;
        int SERVER_ERROR = 90000;
        int UNSUPPORTED_TYPE = 10011;
        int INVALID_BODY = 10034;
        int INVALID_PARAM = 10061;
        int REQUEST_TIMEOUT = 15000;
        int PUSH_DISABLED = 90001;

    }
}
