// Stand-in for the foundation RPC SDK's annotation BodyParameter: a request body value under this name; an empty name with a Map argument gives the whole body.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface BodyParameter {

    String value();
}
