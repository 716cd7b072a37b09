/*
 * Drives device login by posting UiEvent.AuthDevice on the EventBus and checks the result in three
 * places: the calls the GameServer records, the token and user id kept in ProgressStore, and the
 * view state of the MGlobalViewModel. Every wait goes through until, which idles Robolectric's
 * main looper before each check, because the login's callbacks only reach the main thread when
 * that looper runs. A web/gift call marks a finished login, and it carries the token the login
 * returned. The server is closed after every test.
 */
package com.velvetix.paintingpuzzle

import android.os.Looper
import androidx.core.EventBus
import androidx.core.ProgressStore
import androidx.core.DetectError
import com.velvetix.paintingpuzzle.app.App
import com.velvetix.paintingpuzzle.global.MGlobalViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Device login against the stand-in server, through the bus and the real MGlobalViewModel. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and its own call
     * log.
     */
    private val server = GameServer.start()
    /**
     * The tests post only to the EventBus and then read authError and detect from this model's
     * view state, so the bus event has to reach it.
     */
    private val model = MGlobalViewModel()
    private val store = ProgressStore.INSTANCE

    @After
    fun stop() = server.close()

    /**
     * Polls up to 1000 times, running queued main-looper work before each check and sleeping 10 ms
     * between checks. The test fails if done never becomes true.
     */
    private fun until(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun login() {
        // Only calls made after this point count. Without this, a web/gift call from an earlier
        // login would end the wait at once.
        val calls = server.calls.size
        EventBus.post(UiEvent.AuthDevice.INSTANCE)
        until { server.calls.drop(calls).any { it.first == "web/gift" } }
    }

    @Test
    fun loginStoresTheTokenAndLaterCallsSendIt() {
        login()
        assertNotNull(server.token)
        assertEquals(server.token, store.userToken)
        assertEquals(1001, store.userId)
        // The auth call itself goes out without a token. The token it returns is sent on the
        // web/gift call that follows.
        assertNull(server.calls.first { it.first == "user/auth" }.second["token"])
        assertEquals(server.token, server.calls.first { it.first == "web/gift" }.second["token"])
        // The install referrer is bound once, after the first login.
        until { store.installReferrerValidation }
        // A second login must not bind again: once installReferrerValidation is true, user/bind
        // stays at one call.
        login()
        assertEquals(1, server.calls.count { it.first == "user/bind" })
    }

    @Test
    fun aDroppedConnectionReachesTheErrorCallback() {
        // With the server closed before the post, the request fails at the connection. The model
        // reports this as code -100 with the network-anomaly string.
        server.close()
        EventBus.post(UiEvent.AuthDevice.INSTANCE)
        until { model.observeViewState().value.authError?.code == -100 }
        assertEquals(App.instance.getString(R.string.common_network_anomaly), model.observeViewState().value.authError?.message)
    }

    @Test
    fun aBanClearsTheStoredUser() {
        login()
        // nextLogin shapes only the next answer. Status 2 clears the stored token and sets detect
        // to DetectError(5).
        server.nextLogin(status = 2)
        EventBus.post(UiEvent.AuthDevice.INSTANCE)
        until { store.userToken == null }
        assertEquals(DetectError(5), model.observeViewState().value.detect)

        // A fresh login restores a token, so the second case also starts logged in. An error code
        // of 18 in the answer clears the token as well.
        login()
        assertTrue(store.userToken != null)
        server.nextLogin(code = 18, message = "Banned")
        EventBus.post(UiEvent.AuthDevice.INSTANCE)
        until { store.userToken == null }
    }
}
