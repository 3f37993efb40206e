// Stand-in for the universal pay SDK's parameter bean: the order and product that a payment is for.
package com.kf.universal.open.param;

public class UniversalPayParams {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
    public long accessKeyId;
    public String outToken;
}
