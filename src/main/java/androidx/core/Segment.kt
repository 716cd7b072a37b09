package androidx.core

/**
 * One block of a [Buffer] (Okio's Segment): the readable bytes run from pos to limit; next and prev
 * link the buffer's circular list.
 */
class Segment {
    @JvmField
    val data = ByteArray(SIZE)
    @JvmField
    var pos = 0
    @JvmField
    var limit = 0
    @JvmField
    var next: Segment? = null
    @JvmField
    var prev: Segment? = null

    /** Unlinks this segment and returns the one after it, or null when it was the only one. */
    fun pop(): Segment? {
        // next === this means a one-segment circle, which leaves the list empty.
        val result = if (next !== this) next else null
        // Needs a linked segment: prev and next must be non-null or this throws.
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /** Links segment in after this one and returns it. */
    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        // next must be non-null, so this segment must already be in a list.
        next!!.prev = segment
        next = segment
        return segment
    }

    companion object {
        /**
         * At 8192 bytes per segment, the 64 KiB pool holds 65536 / 8192 = 8 segments.
         */
        const val SIZE = 8192
    }
}

/** Okio's SegmentPool: keeps up to 64 KiB of unlinked segments for reuse. */
object SegmentPool {
    private const val MAX_SIZE = 64 * 1024L
    private var next: Segment? = null
    private var byteCount = 0L

    @JvmStatic
    fun take(): Segment = synchronized(this) {
        // Pops the head segment; when the pool is empty a new Segment is made.
        next?.also {
            next = it.next
            it.next = null
            byteCount -= Segment.SIZE
        }
    } ?: Segment()

    @JvmStatic
    fun recycle(segment: Segment) {
        // Only unlinked segments may be pooled; a linked one makes require throw.
        require(segment.next == null && segment.prev == null)
        synchronized(this) {
            // A ninth segment does not fit and is dropped for the garbage collector.
            if (byteCount + Segment.SIZE > MAX_SIZE) return
            byteCount += Segment.SIZE
            segment.next = next
            segment.pos = 0
            segment.limit = 0
            next = segment
        }
    }
}
