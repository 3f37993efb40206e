/*
 * A mutable bag of public fields describing an address request.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

/**
 * What an address request is about: the current and target places and the product.
 */
public class AddressParam {
    /**
     * The place the request starts from.
     */
    public RpcPoi currentAddress;
    /**
     * The place the request is about.
     */
    public RpcPoi targetAddress;
    public boolean isDisplayTrafficReport;
    public boolean isGlobalRequest;
    /**
     * The product the request is made for.
     */
    public int productid;
}
