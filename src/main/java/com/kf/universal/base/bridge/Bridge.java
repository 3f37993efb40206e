/*
 * Marks types at source level only; with SOURCE retention the annotation is dropped at compile
 * time and never seen at runtime.
 */
package com.kf.universal.base.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface Bridge {
}
