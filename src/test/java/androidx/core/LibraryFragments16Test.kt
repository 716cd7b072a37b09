/*
 * Checks stream adapters, ALPN protocol configuration, a dispatch group and an ad loader. The
 * first class runs with the default JUnit runner: a source reads at most one segment per call, a
 * sink drains the buffer it writes from, a TLS socket gets its ALPN list from a protocol list, and
 * a group's notify waits for the last leave. The second class runs under Robolectric and idles the
 * main looper after each call, so callbacks posted there arrive before the asserts.
 */
package androidx.core

import android.app.Activity
import android.app.Application
import android.os.Looper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okio.Timeout
import org.bouncycastle.jsse.BCSSLSocket
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class LibraryFragments16Test {
    @Test
    fun sourceFillsBufferAndSinkDrainsIt() {
        val bytes = ByteArray(10000) { it.toByte() }
        val buffer = Buffer()
        val source = InputStreamSource(ByteArrayInputStream(bytes), Timeout())
        // One read moves at most one 8192-byte segment, whatever the byte count, so 10000 bytes
        // take 8192 and then 1808, and the next read returns -1.
        assertEquals(8192L, source.read(buffer, 20000L))
        assertEquals(1808L, source.read(buffer, 20000L))
        assertEquals(-1L, source.read(buffer, 1L))
        assertEquals(10000L, buffer.size())
        val empty = Buffer()
        // An empty stream returns -1 and leaves the buffer without a head segment.
        assertEquals(-1L, InputStreamSource(ByteArrayInputStream(ByteArray(0)), Timeout()).read(empty, 1L))
        assertNull(empty.head)

        val out = ByteArrayOutputStream()
        val sink = OutputStreamSink(out, Timeout())
        // Asking for more bytes than the buffer holds throws before any byte reaches the stream.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { sink.write(buffer, 10001L) }
        assertEquals(0, out.size())
        sink.write(buffer, 10000L)
        assertArrayEquals(bytes, out.toByteArray())
        // After writing everything the buffer is empty and its segments are released, so head is
        // null.
        assertEquals(0L, buffer.size())
        assertNull(buffer.head)
    }

    @Test
    fun socketAdaptersChooseAlpnProtocols() {
        // Passing null to init selects the provider's default key and trust managers and random
        // source.
        val bc = SSLContext.getInstance("TLS", BouncyCastleJsseProvider(BouncyCastleProvider())).apply { init(null, null, null) }
        val socket = bc.socketFactory.createSocket() as SSLSocket
        assertTrue(BcAlpnSocketAdapter.FACTORY.isApplicable(socket))
        val adapter = BcAlpnSocketAdapter.FACTORY.create(socket)
        // HTTP_1_0 gets no ALPN name and is dropped, while the others keep their order as h2 and
        // http/1.1.
        adapter.configureProtocols(socket, null, listOf(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1))
        assertArrayEquals(arrayOf("h2", "http/1.1"), (socket as BCSSLSocket).parameters.applicationProtocols)
        // No handshake has run, so no protocol was negotiated.
        assertNull(adapter.getApplicationProtocol(socket))
        assertTrue(adapter.isSocketSupported(socket))
        // This JVM is no Android runtime, so the platform adapter reports itself unsupported.
        assertNull(AndroidSocketAdapter.createIfSupported())
    }

    @Test
    fun dispatchGroupRunsAfterLastLeave() {
        val group = DispatchGroup()
        var runs = 0
        group.enter()
        group.enter()
        // notify only runs once every enter has a matching leave: after one of the two leaves runs
        // stays 0, and after the second it is 1.
        group.notify { runs++ }
        group.leave()
        assertEquals(0, runs)
        group.leave()
        assertEquals(1, runs)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryFragments16ScarTest {
    /**
     * Runs all tasks queued on the main looper, so posted load, show and signal callbacks happen
     * before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun adapterLoadsShowsAndCollectsSignals() {
        val app = RuntimeEnvironment.getApplication()
        val errors = mutableListOf<String>()
        val events = mutableListOf<String>()
        // The first argument collects the message of each reported error.
        val loader = AdMobLoader({ errors += it.message }, "key")
        val listener = object : InterstitialAdListener, RewardedAdListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdOpened() { events += "opened" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdClosed() { events += "closed" }
            override fun onAdFailedToShow(i: Int, str: String?) { events += "failed" }
            override fun onAdImpression() { events += "impression" }
            override fun onUserEarnedReward() { events += "reward" }
        }
        loader.loadInterstitialAd(app, AdSlot("i"), listener)
        loader.loadRewardedAd(app, AdSlot("r"), listener)
        // Idling delivers both load results, the two loaded events.
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // i shows the interstitial and r the rewarded ad, with impression and reward between open
        // and close; the repeated i and the unknown x add no events, and two error messages are
        // recorded.
        for (slot in listOf("i", "r", "i", "x")) {
            loader.showAd(activity, "q", slot)
            idle()
        }
        assertEquals(listOf("loaded", "loaded", "opened", "closed", "opened", "impression", "reward", "closed"), events)
        assertEquals(2, errors.size)

        var signals: String? = null
        loader.initWithKeys(app, arrayOf("i"), arrayOf("r"), object : InitListener {
            override fun onSignalsCollected(s: String) { signals = s }
            override fun onSignalsCollectionFailed(error: String) = fail(error)
        })
        // Signals arrive through the looper, so nothing is set until it is idled; the result is a
        // JSON object with one key per ad unit.
        assertNull(signals)
        idle()
        assertEquals(setOf("i", "r"), JSONObject(signals!!).keys().asSequence().toSet())
    }
}
