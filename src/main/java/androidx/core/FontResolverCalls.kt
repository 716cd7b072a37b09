/*
 * Lets Java pass font style and synthesis as plain ints. resolve wraps those ints back into
 * FontStyle and FontSynthesis before calling the resolver, and normalStyle and allSynthesis supply
 * the raw int values of the usual defaults to pass in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.core

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** Resolver.resolve and the FontStyle / FontSynthesis defaults, whose JVM names Java cannot write. */
object FontResolverCalls {
    @JvmStatic
    fun resolve(resolver: FontFamily.Resolver, fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> =
        resolver.resolve(fontFamily, fontWeight, FontStyle(fontStyle), FontSynthesis(fontSynthesis))

    @JvmStatic
    fun normalStyle(): Int = FontStyle.Normal.value

    @JvmStatic
    fun allSynthesis(): Int = FontSynthesis.All.value
}
