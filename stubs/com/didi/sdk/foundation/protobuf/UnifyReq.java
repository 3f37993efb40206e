// Stand-in for the push protocol's UnifyReq message: the DMC envelope fields and their defaults.
package com.didi.sdk.foundation.protobuf;

public final class UnifyReq {
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    public Integer id;
    public Integer business_id;
    public Integer expire_time;
    public String msg_id;
    public String msg_type;
    public String level;
    public String media;
    public String msg_body;
}
