// Stand-in for the Hummer SDK's HTTP callback type (a type only here).
package com.didi.hummer.adapter.http;

public interface HttpCallback<T> {
}
