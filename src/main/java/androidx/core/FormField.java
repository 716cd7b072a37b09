/*
 * Runtime-visible annotation that carries a field name and an encoded flag, which is false unless
 * set.
 */
package androidx.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FormField {
    String value();
    boolean encoded() default false;
}
