package androidx.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/** Runs [block] the first time this point is composed, and not again when it recomposes or is restored. */
@Composable
fun LaunchOnce(block: suspend () -> Unit) {
    // rememberSaveable keeps the flag across configuration changes and process restore, so block
    // does not run again after either.
    var launched by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (!launched) {
            // The flag is set before block runs, so a block that is cancelled partway is not
            // started again.
            launched = true
            block()
        }
    }
}
