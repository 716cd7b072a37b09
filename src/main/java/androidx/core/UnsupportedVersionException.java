package androidx.core;

import net.lingala.zip4j.exception.ZipException;

/** zip4j's ZipException under the name the AES version lookup throws. */
public class UnsupportedVersionException extends ZipException {
    public UnsupportedVersionException(String message) {
        super(message);
    }
}
