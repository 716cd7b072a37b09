package androidx.core;

import java.io.File;
import kotlin.io.FileSystemException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class o1 extends FileSystemException {
    // Each set bit of mask replaces the matching argument by its default (null).
    public o1(File file, File cacheFile, String key, int mask, DefaultConstructorMarker marker) {
        // Bit 2 nulls cacheFile and bit 4 nulls key; file always passes through.
        this(file, (mask & 2) != 0 ? null : cacheFile, (mask & 4) != 0 ? null : key);
    }

    public o1(File file, File cacheFile, String key) {
        super(file, cacheFile, key);
    }
}
