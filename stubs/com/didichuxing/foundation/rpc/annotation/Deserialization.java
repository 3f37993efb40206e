// Stand-in for the foundation RPC SDK's annotation Deserialization: the response is read with GsonDeserializer into the callback's type (without it, the callback gets the text).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Deserialization {

    Class<?> value();
}
