/*
 * Wraps the default MMKV store in a singleton with typed get and put methods keyed by string. Each
 * method reaches the store through getMmkv, which reads a lazy delegate, so MMKV is obtained on
 * first use rather than when the class loads. Reads take a caller default where one is given.
 * getString and getParcelable return whatever MMKV decodes for the key.
 */
package androidx.core;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MmkvPreferences {
    public static final int $stable = 8;
    public static final MmkvPreferences INSTANCE = new MmkvPreferences();
    /** The name the stores call it by. */
    public static final MmkvPreferences instance = INSTANCE;
    /**
     * The default LazyKt.lazy mode is synchronized, so MmkvInitializer runs at most once even if
     * the first calls race.
     */
    public static final Lazy mmkv$delegate = LazyKt.lazy(MmkvInitializer.INSTANCE);

    public final String getStringOrDefault(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        String stored = getMmkv().getString(key, defaultValue);
        // The stored value can still come back null, so this check makes the result non-null
        // whenever the default is non-null.
        return stored == null ? defaultValue : stored;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getMmkv().decodeBool(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getMmkv().decodeInt(key, defaultValue);
    }

    public final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Unlike getStringOrDefault, this takes no default and passes through whatever MMKV
        // decodes, including null for a missing key.
        return getMmkv().decodeString(key);
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The encode overload is picked by the value's static type, so a key should be read back
        // with the matching decode method.
        getMmkv().encode(key, value);
    }

    public final void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        getMmkv().encode(key, value);
    }

    public final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        getMmkv().encode(key, value);
    }

    public final void putParcelable(String key, Parcelable clazz) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        getMmkv().encode(key, clazz);
    }

    public final Parcelable getParcelable(String key, Class clazz) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return getMmkv().decodeParcelable(key, clazz);
    }

    public final String[] allKeys() {
        return getMmkv().allKeys();
    }

    public final void removeKeys(String... keys) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        // Removes every listed key in a single call to MMKV.
        getMmkv().removeValuesForKeys(keys);
    }

    public final MMKV getMmkv() {
        Object value = mmkv$delegate.getValue();
        // Throws if the lazy value is null, so callers never receive a null store.
        Intrinsics.checkNotNullExpressionValue(value, "<get-mmkv>(...)");
        return (MMKV) value;
    }
}
