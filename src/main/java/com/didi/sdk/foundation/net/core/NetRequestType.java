/*
 * Its name() is sent as the HTTP method, so every constant must be a valid method name.
 */
package com.didi.sdk.foundation.net.core;

/**
 * The HTTP method of a request.
 */
public enum NetRequestType {
    GET
}
