/*
 * Creates the BannerAdHelper held by its synchronized lazy singleton; the lazy holder calls invoke
 * once, on first access.
 */
package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final BannerAdHelper invoke() {
        return new BannerAdHelper();
    }
}
