// Stand-in for the foundation RPC SDK's annotation Serialization: the request body is written as JSON with GsonSerializer (without it, as a form).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Serialization {

    Class<?> value();
}
