package androidx.core;

import java.util.Arrays;

/**
 * A growable ring buffer where each value is associated with a timestamp.
 *
 * <p>The public operations are synchronized.
 */
public final class TimedRingBuffer {

  /**
   * Parallel arrays of equal length; slot i of timestamps pairs with slot i of values.
   */
  public long[] timestamps;
  public Object[] values;

  /**
   * head indexes the oldest entry, and the count entries wrap around the array from there.
   */
  public int head;
  public int count;

  public TimedRingBuffer() {
    this(10);
  }

  /**
   * Capacity must be positive; with zero, doubling stays zero and the index modulo throws.
   */
  public TimedRingBuffer(int capacity) {
    timestamps = new long[capacity];
    values = newValueArray(capacity);
  }

  public static Object[] newValueArray(int capacity) {
    Object[] newArray = new Object[capacity];
    return newArray;
  }

  public synchronized void add(long timestamp, Object value) {
    // Timestamps must strictly increase; an equal or older one first discards every stored entry.
    clearIfOutOfOrder(timestamp);
    // Grows before appending so a full buffer never overwrites its oldest entry.
    grow();
    appendEntry(timestamp, value);
  }

  public final void appendEntry(long timestamp, Object value) {
    // For example, with capacity 10, head 7 and count 5, the next slot is 12 % 10 = 2.
    int nextIdx = (head + count) % values.length;
    timestamps[nextIdx] = timestamp;
    values[nextIdx] = value;
    ++count;
  }

  public synchronized void clear() {
    head = 0;
    count = 0;
    // Only values are nulled so that their objects can be collected; stale timestamps are
    // harmless.
    Arrays.fill(values, null);
  }

  public final void clearIfOutOfOrder(long timestamp) {
    if (count > 0) {
      int lastIdx = (head + count - 1) % values.length;
      if (timestamp <= timestamps[lastIdx]) {
        clear();
      }
    }
  }

  public final void grow() {
    int oldCapacity = values.length;
    if (count < oldCapacity) {
      // still has room
      return;
    }
    // The run from head to the end is copied first, then the wrapped part, restoring order from
    // index 0.
    int newCapacity = oldCapacity * 2;
    long[] newTimestamps = new long[newCapacity];
    Object[] newValues = newValueArray(newCapacity);

    System.arraycopy(timestamps, head, newTimestamps, 0, oldCapacity - head);
    System.arraycopy(values, head, newValues, 0, oldCapacity - head);
    if (head > 0) {
      System.arraycopy(timestamps, 0, newTimestamps, oldCapacity - head, head);
      System.arraycopy(values, 0, newValues, oldCapacity - head, head);
    }

    timestamps = newTimestamps;
    values = newValues;
    head = 0;
  }

  /**
   * Removes values up to the one whose timestamp is closest to the threshold and returns that
   * value, or null if the buffer is empty.
   */
  public synchronized Object pollUntil(long threshold) {
    return removeUntil(threshold, /* force= */ false);
  }

  public final Object removeUntil(long threshold, boolean force) {
    Object best = null;
    long bestTimeDiff = Long.MAX_VALUE;
    while (count > 0) {
      // For example, with threshold 100, timestamps 90, 98 and 103 remove 90 and 98; 103 stays
      // because 3 >= 2.
      long timeDiff = threshold - timestamps[head];
      // A later timestamp is only taken if not forced and closer to the threshold than the
      // previously removed one.
      if (timeDiff < 0 && (force || -timeDiff >= bestTimeDiff)) {
        break;
      }
      best = removeHead();
      bestTimeDiff = timeDiff;
    }
    return best;
  }

  /**
   * Gets the next value in this ring buffer. If there are no more elements, this returns null.
   */
  public synchronized Object poll() {
    return count == 0 ? null : removeHead();
  }

  public final Object removeHead() {
    Assertions.checkState(count > 0);
    Object toReturn = values[head];
    values[head] = null;
    head = (head + 1) % values.length;
    --count;
    return toReturn;
  }

  public synchronized int size() {
    return count;
  }

  /**
   * Removes all values with a timestamp up to the given threshold and returns the last one
   * removed, or null if there is none.
   */
  public synchronized Object pollUntilForced(long threshold) {
    return removeUntil(threshold, /* force= */ true);
  }
}
