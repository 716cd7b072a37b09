package androidx.core;

/**
 * Listens to the data a source transfers.
 */
public interface DataTransferListener {
}
