// Stand-in for the foundation SDK's HTTP method enum.
package com.didichuxing.foundation.net.http;

public enum HttpMethod {
    GET
}
