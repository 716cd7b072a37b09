/*
 * Callback interface with a single method a that receives a vr.
 */
package androidx.core;

public interface ms2 {
    void a(vr status);
}
