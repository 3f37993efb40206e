/*
 * Holds shared string constants: mostly short key strings, plus a file-provider suffix, a charset
 * name and the tag that LogUtil logs under.
 */
package com.didichuxing.afanty.hundredtenkdqhapn.hundredtenyenboht;

public class FeedbackConstants {

    public static final String avn = "avn";
    public static final String objectId = "oid";
    public static final String msgId = "msgid";
    public static final String sessionId = "si";
    public static final String machineId = "mi";
    public static final String osType = "ot";
    public static final String osVersion = "ov";
    public static final String osVersionName = "ovn";
    public static final String appVersion = "av";
    public static final String requestId = "rid";
    public static final String businessId = "businessId";
    public static final String smi = "smi";
    public static final String model = "m";
    public static final String seq = "seq";
    public static final String cityId = "cityId";
    public static final String platformCode = "pcc";
    public static final String navVersion = "nav";
    public static final String isDebug = "isDebug";
    public static final String imsi = "imsi";
    public static final String ccc = "ccc";
    public static final String platform = "pt";
    public static final String nt = "nt";
    public static final String language = "lang";
    public static final String ss = "ss";
    public static final String fSeq = "f_seq";

    /**
     * Has the same value as objectId, so both constants address one and the same key in any map or
     * JSON object that uses them.
     */
    public static final String orderId = "oid";
    public static final String uid = "uid";
    public static final String huiduid = "huiduid";
    public static final String customInfo = "custom_info";
    public static final String appName = "an";
    public static final String screenshots = "screenshots";
    public static final String logcat = "logcat";
    /**
     * Starts with a dot so it can be appended directly after another name to form a longer dotted
     * string.
     */
    public static final String fileProviderSuffix = ".mas.feedback.fileProvider";

    /**
     * Written in the form that Java charset lookups such as String.getBytes(String) accept.
     */
    public static final String charsetUtf8 = "UTF-8";

    /**
     * Both LogUtil methods pass this to android.util.Log, so all of their output can be filtered
     * under this one tag.
     */
    public static final String logTag = "omegasdk";

    public static final String carrier = "carrier";

    public static final String b = "b";
}
