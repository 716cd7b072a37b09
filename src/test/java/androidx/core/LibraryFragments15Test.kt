/*
 * Checks parsers that read animation shapes from JSON, keyframe animations, a zip cipher engine
 * and JSON helpers. Parser tests write JSON with single quotes, open the reader inside the first
 * object and read one element into a model whose animatable fields hold keyframes; lengths and
 * positions come back scaled by d, while counts, opacity and colours do not. Animation tests build
 * keyframes by hand over a 0 to 100 frame range, set progress and read the interpolated value,
 * with and without value callbacks. The cipher test checks each key byte against zip4j's engine.
 */
package androidx.core

import android.app.Application
import android.graphics.PointF
import com.google.gson.JsonObject
import net.lingala.zip4j.crypto.engine.ZipCryptoEngine as ServedZipCryptoEngine
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.StringReader
import java.sql.Timestamp

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryFragments15Test {
    /**
     * d is the dp scale that parsed lengths and positions are multiplied by.
     */
    private val d = Utils.dpScale()
    // Lottie's parsers start inside the object
    private fun <R : JsonStreamReader> open(r: R) = r.apply { beginObject() }
    /**
     * Swapping ' for " lets JSON be written inside Kotlin strings without escapes.
     */
    private fun json(s: String) = StringReader(s.replace('\'', '"'))
    private fun first(a: ValueAnimatable) = a.keyframes[0] as Keyframe
    /**
     * Keyframe frames are placed within this start and end range when progress is mapped to a
     * value.
     */
    private fun frames(start: Float, end: Float) = LottieComposition().apply { startFrame = start; endFrame = end }

    @Test
    fun shapePathParser() {
        // The unknown key x and its nested object are skipped; the path value stays a raw
        // JsonObject, read below for its closed flag.
        val path = ShapeLayerParser.parseShapePath(
            open(JsonStreamReader(json("{'nm':'Path 1','x':{'y':[1]},'ind':2,'ks':{'a':0,'k':{'c':true,'v':[[0,0],[1,1]]}},'hd':true}"))), LottieComposition())
        assertEquals("Path 1", path.name)
        assertEquals(2, path.index)
        assertTrue(path.hidden)
        assertTrue((first(path.shapePath).startValue as JsonObject)["c"].asBoolean)
    }

    @Test
    fun shapeStrokeParser() {
        val composition = LottieComposition()
        // zz is an unknown key and is skipped, and there is no o key, so opacity falls back to
        // 100.
        val stroke = ShapeLayerParser.parseShapeStroke(open(JsonStreamReader(json("{'nm':'S','c':{'a':0,'k':[1,0,0,1]},'w':{'a':0,'k':3},'zz':[1]," +
            "'lc':2,'lj':3,'ml':4,'d':[{'n':'d','nm':'dash','v':{'a':0,'k':5}},{'n':'o','v':{'a':0,'k':1}}]}"))), composition)
        // The colour is r, g, b, a in 0 to 1, scaled to 255 and packed as ARGB: alpha 1 and red 1
        // give 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), first(stroke.color).startValue)
        assertEquals(3 * d, first(stroke.width).startValue)
        assertEquals(100, first(stroke.opacity).startValue)
        assertEquals(ShapeStroke.LineCap.ROUND, stroke.capType)
        assertEquals(ShapeStroke.LineJoin.BEVEL, stroke.joinType)
        assertEquals(4f, stroke.miterLimit)
        // one dash value serves as dash and gap
        assertEquals(listOf(5 * d, 5 * d), stroke.lineDashPattern.map { first(it as FloatAnimatable).startValue })
        // The dash entry named o becomes the offset, 1 scaled to d; the parser also sets
        // hasDashPattern on the composition, which is why it is passed in and checked.
        assertEquals(d, first(stroke.dashOffset).startValue)
        assertTrue(composition.hasDashPattern)
    }

    @Test
    fun repeaterAndPathKeyframeParsers() {
        // a:1 marks o as animated with keyframes at frames 0 and 10; tr holds the repeater's own
        // transform.
        val repeater = RepeaterParser.parse(open(JsonStreamReader(json("{'nm':'R','c':{'a':0,'k':3},'hd':false,'o':{'a':1,'k':[{'t':0,'s':[0]},{'t':10,'s':[2]}]}," +
            "'tr':{'p':{'a':0,'k':[10,0]},'o':{'a':0,'k':80},'q':1}}"))), LottieComposition())
        assertEquals("R", repeater.name)
        assertEquals(3f, first(repeater.copies).startValue)
        // an animated value runs each keyframe to the next one's frame and value
        assertEquals(listOf(10f, 2f), first(repeater.offset).let { listOf(it.endFrame, it.endValue) })
        // The position is scaled by d, but opacity 80 is stored as given.
        assertEquals(PointF(10 * d, 0f), first(repeater.transform.position).startValue)
        assertEquals(80, first(repeater.transform.opacity).startValue)

        // readFrom reads a single keyframe object: t is the start frame, s and e the start and end
        // points, each scaled by d, so [1,2] becomes (d, 2d).
        val path = ObjectReaderFactory.readFrom(JsonStreamReader(json("{'t':5,'s':[1,2],'e':[3,4]}")), LottieComposition())
        assertEquals(listOf(5f, PointF(d, 2 * d), PointF(3 * d, 4 * d)), listOf(path.startFrame, path.startValue, path.endValue))
    }

    class FloatAnimation(keyframes: List<Keyframe>) : KeyframeAnimation(keyframes) {
        /**
         * Linear interpolation between the keyframe's start and end values at fraction p.
         */
        override fun computeValue(k: Keyframe, p: Float): Any = k.startValue as Float + p * (k.endValue as Float - k.startValue as Float)
    }

    @Test
    fun splitDimensionAnimation() {
        val c = frames(0f, 100f)
        // x runs 0 to 100 over frames 0 to 100; y runs 50 to 0 over frames 0 to 50 and then holds
        // 0.
        val split = SplitPointAnimatable(FloatAnimation(listOf(Keyframe(c, 0f, 100f, null, 0f, 100f))),
            FloatAnimation(listOf(Keyframe(c, 50f, 0f, null, 0f, 50f), Keyframe(c, 0f, 0f, null, 50f, null))))
        split.setProgress(0.25f)
        // Progress 0.25 is frame 25: x is a quarter of the way to 100, 25; y is halfway from 50 to
        // 0, also 25.
        assertEquals(PointF(25f, 25f), split.value)
        val y = LottieValueCallback(7f)
        // The y callback replaces only y and is bound to split, so x stays 25 while y becomes 7.
        split.setYValueCallback(y)
        assertSame(split, y.animation)
        assertEquals(PointF(25f, 7f), split.value)
    }

    @Test
    fun integerKeyframeAnimation() {
        val c = frames(0f, 100f)
        val animation = IntegerKeyframeAnimation(listOf(Keyframe(c, 0, 10, null, 0f, 50f), Keyframe(c, 10, 30, null, 50f, 100f)))
        animation.setProgress(0.75f)
        // Progress 0.75 is frame 75, halfway through the second keyframe: 10 + 0.5 * (30 - 10) =
        // 20.
        assertEquals(20, animation.currentValue)
        animation.valueCallback = LottieValueCallback(7)
        assertEquals(7, animation.currentValue)
        // A callback with a null value falls back to the interpolated 20.
        animation.valueCallback = LottieValueCallback(null)
        assertEquals(20, animation.currentValue)
        // eased: slow at the start
        val eased = IntegerKeyframeAnimation(listOf(Keyframe(c, 0, 100, floatArrayOf(0.42f, 0f, 0.58f, 1f), 0f, 100f)))
        eased.setProgress(0.5f)
        assertTrue(eased.currentValue in 49..50)
        eased.setProgress(0.25f)
        assertTrue(eased.currentValue in 1..20)
    }

    @Test
    fun zipCryptoEngineRoundTrip() {
        val password = "secret".toCharArray()
        val data = "level pack".toByteArray()
        val engine = ZipCryptoEngine().apply { initKeys(password, false) }
        val served = ServedZipCryptoEngine().apply { initKeys(password, false) }
        val cipher = data.map { p ->
            val key = engine.decryptByte()
            assertEquals(served.decryptByte(), key)
            engine.updateKeys(p)
            served.updateKeys(p)
            (p.toInt() xor key.toInt()).toByte()
        }
        assertNotEquals(data.toList(), cipher)
        val reader = ZipCryptoEngine().apply { initKeys(password, false) }
        // Decryption XORs first and then updates the keys with the recovered plaintext, the same
        // order as encryption, which recovers the data.
        val plain = cipher.map { (it.toInt() xor reader.decryptByte().toInt()).toByte().also(reader::updateKeys) }
        assertArrayEquals(data, plain.toByteArray())
    }

    @Test
    fun jsonPrimitiveEquality() {
        // Integers of different widths are equal and hash the same, and so are 1.0 and 1.0f.
        assertEquals(PrimitiveValue(1), PrimitiveValue(1L))
        assertEquals(PrimitiveValue(1).hashCode(), PrimitiveValue(1L).hashCode())
        assertEquals(PrimitiveValue(1.0), PrimitiveValue(1.0f))
        // NaN equals NaN here, and a numeric string differs from the number but can still be read
        // as one.
        assertEquals(PrimitiveValue(Double.NaN), PrimitiveValue(Double.NaN))
        assertNotEquals(PrimitiveValue("1"), PrimitiveValue(1))
        assertEquals(5, PrimitiveValue("5").number.toInt())
        // setValue rejects a value that is not a JSON primitive type.
        assertThrows(IllegalArgumentException::class.java) { PrimitiveValue(1).setValue(Any()) }
    }

    @Test
    fun gsonConfigBuilder() {
        // serializeNulls keeps the null map value below, and datePattern sets the format used both
        // to read and to write the Timestamp.
        val builder = ConfigBuilder().serializeNulls()
        builder.datePattern = "yyyy-MM-dd"
        val gson = builder.build().gson
        val stamp = gson.fromJson("\"2020-01-02\"", Timestamp::class.java)
        assertEquals("\"2020-01-02\"", gson.toJson(stamp))
        assertEquals("{\"a\":null}", gson.toJson(mapOf("a" to null)))
    }
}
