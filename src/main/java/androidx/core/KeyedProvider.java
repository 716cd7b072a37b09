/*
 * Combines a coroutine scope and a disposable handle with access to a PreferenceStore.
 */
package androidx.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DisposableHandle;

public interface KeyedProvider extends CoroutineScope, DisposableHandle {
    PreferenceStore getStore();
}
