/*
 * Single-method contract that turns data plus Options into a mapped result.
 */
package androidx.core;

public interface Mapper {
    Object map(Object data, Options options);
}
