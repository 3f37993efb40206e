// Stand-in for the foundation RPC SDK's annotation Interception: the interceptors of each call (those that are okhttp3 interceptors are added).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Interception {

    Class<?>[] value();
}
