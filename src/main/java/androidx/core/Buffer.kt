package androidx.core

import java.io.EOFException

/**
 * Okio's Buffer engine with the members that the source and sink fragments call: a circular list
 * of segments from [head], its byte count, the writable tail and skip.
 */
class Buffer {
    @JvmField
    var head: Segment? = null
    private var size = 0L

    fun setSize(size: Long) {
        this.size = size
    }

    fun size(): Long = size

    /** The tail segment when it has room for minimumCapacity bytes, else a new tail. */
    fun writableSegment(minimumCapacity: Int): Segment {
        // Capacity outside 1 to Segment.SIZE throws IllegalArgumentException.
        require(minimumCapacity in 1..Segment.SIZE) { "unexpected capacity" }
        // An empty buffer gets one segment that links to itself as both prev and next.
        val first = head ?: return SegmentPool.take().also {
            head = it
            it.prev = it
            it.next = it
        }
        // In the circular list, head's prev is the tail.
        val tail = first.prev!!
        return if (tail.limit + minimumCapacity > Segment.SIZE) tail.push(SegmentPool.take()) else tail
    }

    /** Drops byteCount bytes from the head, or throws EOFException when fewer are buffered. */
    fun skip(byteCount: Long) {
        var left = byteCount
        while (left > 0L) {
            // Size is already reduced for any bytes skipped before the EOFException.
            val first = head ?: throw EOFException()
            // At most the readable bytes of the head segment per pass.
            val count = minOf(left, (first.limit - first.pos).toLong()).toInt()
            size -= count
            left -= count
            first.pos += count
            if (first.pos == first.limit) {
                // pop gives the next segment, or null when this was the last one.
                head = first.pop()
                SegmentPool.recycle(first)
            }
        }
    }
}
