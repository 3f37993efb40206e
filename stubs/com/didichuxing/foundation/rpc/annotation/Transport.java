// Stand-in for the foundation RPC SDK's annotation Transport: the transport of a service (the RPC stand-in always uses okhttp).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Transport {

    Class<?> value();
}
