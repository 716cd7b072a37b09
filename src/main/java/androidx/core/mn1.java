/*
 * Runtime-retained annotation holding one optional string value element.
 */
package androidx.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface mn1 {
    String value() default "";
}
