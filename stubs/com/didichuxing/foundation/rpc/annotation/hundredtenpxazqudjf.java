// Stand-in for the foundation RPC SDK's annotation hundredtenpxazqudjf: the obfuscated Path.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface hundredtenpxazqudjf {

    String hundredtenkdqhapn();
}
