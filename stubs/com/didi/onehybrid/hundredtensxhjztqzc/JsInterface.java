// Stand-in for the hybrid web container's export annotation: marks a module method that the page may call, under the given name.
package com.didi.onehybrid.hundredtensxhjztqzc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsInterface {
    String value();
}
