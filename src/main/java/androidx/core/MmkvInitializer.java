/*
 * A zero-argument function that returns the default MMKV instance, used as the initializer of the
 * lazy store in MmkvPreferences.
 */
package androidx.core;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MmkvInitializer extends Lambda implements Function0 {
    public static final MmkvInitializer INSTANCE = new MmkvInitializer();

    public MmkvInitializer() {
        // Passes an arity of zero to match Function0.
        super(0);
    }

    @Override
    public final MMKV invoke() {
        return MMKV.defaultMMKV();
    }
}
