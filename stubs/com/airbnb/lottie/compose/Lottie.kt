// Stands in for Lottie's Compose API: reads a composition's size and first image from the assets and draws that image.
package com.airbnb.lottie.compose

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.google.gson.JsonParser

class LottieComposition(val width: Int, val height: Int, val image: ImageBitmap?)

sealed interface LottieCompositionSpec {
    data class Asset(val assetName: String) : LottieCompositionSpec
}

object LottieConstants {
    const val IterateForever = Int.MAX_VALUE
}

/** The composition, or null when the asset cannot be read. */
@Composable
fun rememberLottieComposition(spec: LottieCompositionSpec, imageAssetsFolder: String? = null): State<LottieComposition?> {
    val context = LocalContext.current
    // Loads synchronously during composition; Lottie loads in the background, its value null until
    // done.
    return remember(spec, imageAssetsFolder) { mutableStateOf(runCatching { load(context, spec, imageAssetsFolder) }.getOrNull()) }
}

private fun load(context: Context, spec: LottieCompositionSpec, folder: String?): LottieComposition {
    val json = context.assets.open((spec as LottieCompositionSpec.Asset).assetName).use {
        JsonParser.parseString(it.reader().readText()).asJsonObject
    }
    val file = json.getAsJsonArray("assets")?.map { it.asJsonObject }?.firstOrNull { it.has("p") }?.get("p")?.asString
    val image = file?.let { name ->
        context.assets.open(if (folder == null) name else "$folder/$name").use { BitmapFactory.decodeStream(it).asImageBitmap() }
    }
    return LottieComposition(json["w"].asInt, json["h"].asInt, image)
}

/**
 * Draws the first image asset, still, ignoring iterations; Lottie plays the animation.
 */
@Composable
fun LottieAnimation(composition: LottieComposition?, modifier: Modifier = Modifier, iterations: Int = 1) {
    composition?.image?.let { Image(it, null, modifier) }
}
