/*
 * Feeds hand-built byte arrays through media parsing classes and checks what reaches a recording
 * sink or consumer. A bit reader skips a prevention byte; a video tag reader turns a configuration
 * packet into a Format and rewrites length-prefixed NAL units as start-code samples; a time-keyed
 * ring buffer is polled by time; a section reader joins a section across packets and checks its
 * CRC; a player message is posted to a handler thread and awaited. Each test owns its objects.
 */
package androidx.core

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryFragments14Test {
    /**
     * Truncates each Int to its low 8 bits, so values above 0x7F such as 0x80 or 0xFF can be
     * written unsigned.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun bitReaderSkipsEmulationPreventionBytes() {
        // The 3 after two zero bytes is skipped, so the 24 bits read are 0, 0, 1, giving 1, and
        // the next bit is the top bit of 0x80.
        val reader = BitReader(bytes(0, 0, 3, 1, 0x80), 0, 5)
        assertEquals(1, reader.readBits(24))
        assertTrue(reader.readFlag())
    }

    @Test
    fun flvVideoReaderParsesAvcConfigAndWritesSamples() {
        val samples = ByteArrayOutputStream()
        var format: Format? = null
        val commits = mutableListOf<String>()
        val reader = VideoTagPayloadReader(object : SampleSink {
            // Only copySample, commitSample and setFormat record anything; the read methods return
            // 0, so this test covers the copy path only.
            override fun readSampleData(reader: ByteReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int) = 0
            override fun readSample(reader: ByteReader, length: Int, allowEndOfInput: Boolean) = 0
            override fun copySample(data: ParsableBytes, length: Int) {
                samples.write(ByteArray(length).also { data.readBytes(it, 0, length) })
            }
            // Sample data from any part goes through copySample, so all parts land in the same
            // byte stream.
            override fun copySampleData(data: ParsableBytes, length: Int, sampleDataPart: Int) = copySample(data, length)
            override fun commitSample(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: SampleSink.CryptoData?) {
                commits += "$timeUs/$flags/$size"
            }
            override fun setFormat(f: Format) { format = f }
        })
        assertFalse(reader.parseHeader(ParsableBytes(bytes(0x57)))) // frame type 5 is skipped
        assertTrue(runCatching { reader.parseHeader(ParsableBytes(bytes(0x12))) }.exceptionOrNull() is TagPayloadReader.UnsupportedFormatException) // codec 2
        assertTrue(reader.parseHeader(ParsableBytes(bytes(0x17)))) // key frame, codec 7 (AVC)
        // High profile with a scaling list, 1920x1088 cropped to 1080, sample aspect ratio 4:3.
        val sps = bytes(0x67, 0x64, 0x00, 0x28, 0xAD, 0xFF, 0xFF, 0x08, 0x80, 0xD9, 0x40, 0x78, 0x02, 0x27,
            0xE5, 0xFF, 0xC0, 0x01, 0x00, 0x00, 0xE0)
        // A packet of type 0 carries the decoder configuration, with one SPS and one PPS, each
        // behind a two-byte length; the SPS length is written from sps.size so it always fits the
        // array.
        val config = bytes(0, 0, 0, 0, 1, 0x64, 0, 0x28, 0xFF, 0xE1, 0, sps.size) + sps +
            bytes(1, 0, 4, 0x68, 0xEE, 0x3C, 0x80)
        // A configuration packet only sets the format, so parsePayload reports no sample.
        assertFalse(reader.parsePayload(ParsableBytes(config), 0))
        val f = format!!
        assertEquals("video/avc" to "avc1.640028", f.sampleMimeType to f.codecs)
        assertEquals(listOf(1920, 1080), listOf(f.width, f.height))
        assertEquals(4f / 3, f.pixelWidthHeightRatio, 1e-6f)
        // The initialization data holds the SPS behind a 0,0,0,1 start code instead of its length
        // prefix.
        assertArrayEquals(bytes(0, 0, 0, 1) + sps, f.initializationData[0])
        // Packet type 1, composition time 40 ms, two NAL units with 4-byte lengths.
        assertTrue(reader.parsePayload(ParsableBytes(bytes(1, 0, 0, 40, 0, 0, 0, 2, 0x65, 0x88, 0, 0, 0, 1, 0x06)), 1000))
        // Each 4-byte NAL length is replaced by a 0,0,0,1 start code of the same size, so the 11
        // input bytes come out as 11 bytes.
        assertArrayEquals(bytes(0, 0, 0, 1, 0x65, 0x88, 0, 0, 0, 1, 0x06), samples.toByteArray())
        // The commit time is the tag time plus the composition time in microseconds, 1000 + 40 *
        // 1000 = 41000; flags is 1 because the header marked a key frame, and the size is 11.
        assertEquals(listOf("41000/1/11"), commits)
    }

    @Test
    fun timedRingBufferPollsByTime() {
        val buffer = TimedRingBuffer(2)
        buffer.add(10, "a")
        buffer.add(20, "b")
        buffer.add(30, "c") // grows past the capacity of 2
        // Both older entries leave: 10 is passed over and 20 is returned, so the size falls from 3
        // to 1 with only 30 left.
        assertEquals("b", buffer.pollUntil(22)) // 30 stays: farther from 22 than 20
        assertEquals(1, buffer.size())
        buffer.add(5, "x") // older than the last entry: clears first
        // With x the only entry, it is returned for any later time, and poll on the empty buffer
        // gives null.
        assertEquals("x", buffer.pollUntilForced(100))
        assertEquals(null, buffer.poll())
    }

    @Test
    fun sectionReaderAssemblesSectionAcrossPackets() {
        // Checking against the nine-digit test string with an initial value of all ones pins the
        // CRC variant used below.
        assertEquals(0x0376E6E7, Util.crc32("123456789".toByteArray(), 0, 9, -1))
        val body = bytes(0x00, 0xB0, 9, 1, 2, 3, 4, 5) // table 0, syntax flag, length 9 (5 + CRC)
        val crc = Util.crc32(body, 0, body.size, -1)
        // Appends the CRC big-endian: index 0 shifts by 24 for the top byte and index 3 by 0 for
        // the lowest.
        val section = body + ByteArray(4) { (crc ushr (24 - 8 * it)).toByte() }
        val received = mutableListOf<List<Byte>>()
        val reader = SectionReader(object : SectionConsumer {
            override fun initialize(t: TimeAdjuster?, o: ExtractorSink?, g: PayloadConsumer.IdGenerator?) {}
            override fun consumeSection(data: ParsableBytes) {
                // Keeps the bytes from the current position to the end, which is exactly what the
                // reader handed over.
                received += data.data.copyOfRange(data.position, data.position + data.bytesLeft()).toList()
            }
        })
        // init must come before consume.
        reader.init(TimeAdjuster(), null, PayloadConsumer.IdGenerator())
        reader.consume(ParsableBytes(bytes(0x47) + section.copyOfRange(0, 5)), 0) // no start yet: dropped
        // Flag 1 marks a payload start, so the first byte is a pointer field; 0 means the section
        // starts at once, and 5 of its 12 bytes are not yet enough to deliver it.
        reader.consume(ParsableBytes(bytes(0) + section.copyOfRange(0, 5)), 1)
        assertTrue(received.isEmpty())
        reader.consume(ParsableBytes(section.copyOfRange(5, 12) + bytes(0xFF, 0xFF)), 0)
        // The rest of the section arrives without a start flag and the trailing 0xFF bytes are
        // ignored; the delivered data equals body, so the four CRC bytes are not passed on.
        assertEquals(listOf(body.toList()), received)
        section[4] = 9 // a bad CRC drops the section
        reader.consume(ParsableBytes(bytes(0) + section), 1)
        assertEquals(1, received.size)
    }

    @Test
    fun playerMessageIsDeliveredToItsTarget() {
        val thread = HandlerThread("playback").apply { start() }
        val handled = mutableListOf<Pair<Int, Any?>>()
        val clock = object : Clock {
            // Waiting timeouts are measured with this wall-clock time.
            override fun elapsedRealtime() = System.currentTimeMillis()
            override fun onThreadBlocked() {}
        }
        // send hands the message to this sender, which posts the delivery to the handler thread;
        // markProcessed(true) is what releases waitUntilProcessed.
        val message = PlayerMessage({ m ->
            Handler(thread.looper).post {
                m.target.handleMessage(m.type, m.payload)
                m.markProcessed(true)
            }
        }, { type, payload -> handled += type to payload }, null, 0, clock, thread.looper)
        message.setType(7).setPayload("surface").send()
        // Blocks up to 5000 ms for markProcessed; true means the target ran within that time.
        assertTrue(message.waitUntilProcessed(5000))
        assertEquals(listOf(7 to "surface"), handled)
        // A sent message can no longer be changed, so setType now throws IllegalStateException.
        assertTrue(runCatching { message.setType(8) }.exceptionOrNull() is IllegalStateException)
        thread.quit()
    }
}
