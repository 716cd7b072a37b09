package androidx.core;

/**
 * Supplies a PreferenceStore while also being a coroutine scope and disposable.
 */
public interface KeyedProvider extends CoroutineScope, Disposable {
    PreferenceStore getStore();
}
