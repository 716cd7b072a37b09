package androidx.core

/**
 * Okio's SegmentedByteString layout: the segments, and a directory whose first segments.size
 * entries are the cumulative byte counts that segmentIndex searches.
 */
class SegmentedBytes(val segments: Array<ByteArray>, val directory: IntArray)
