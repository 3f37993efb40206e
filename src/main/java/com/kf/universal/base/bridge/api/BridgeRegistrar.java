/*
 * Single-method contract that receives a WebContainer to register against.
 */
package com.kf.universal.base.bridge.api;

public interface BridgeRegistrar {
    void register(com.kf.universal.base.web.WebContainer webView);
}
