package com.velvetix.paintingpuzzle

import androidx.core.Game
import androidx.core.ProgressStore
import coil.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the manifest's launcher activity asks for consent, logs in to the stand-in server and lands on home. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnHomeScreen() = Game().use { game ->
        assertEquals(MainActivity::class.java.name, game.launch.component!!.className)
        // Nothing is stored before the first start.
        assertFalse(ProgressStore.INSTANCE.privacyPolicyState)
        game.home()
        // The consent is stored: later starts do not ask again.
        assertTrue(ProgressStore.INSTANCE.privacyPolicyState)
        // The level, gold, diamonds and stamina, and the level's picture.
        game.until { game.screen.texts().containsAll(listOf("LEVEL.1", "200", "20", "10")) }
        // The picture counts as shown once the image cache holds its server URL.
        game.until { ImageLoader.cached("${game.server.baseUrl}img/main1.png") != null }
    }
}
