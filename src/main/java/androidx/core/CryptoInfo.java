package androidx.core;

/**
 * How an encrypted buffer is to be decrypted.
 */
public final class CryptoInfo {
}
