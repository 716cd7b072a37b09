/*
 * Builds file-system paths from the application instance's cache and files directories, falling
 * back to an empty string when a directory is null. Derived paths add fixed subfolders: anim under
 * the files directory and zip under the cache directory. hasFiles and clearDir act on the
 * directory that ProgressStore returns for an id.
 */
package androidx.core;

import com.velvetix.paintingpuzzle.app.App;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcePaths {
    public static final ResourcePaths INSTANCE = new ResourcePaths();

    public final String getCachePath() {
        File cacheDir = App.Companion.getInstance().getCacheDir();
        String absolutePath;
        if (cacheDir == null) {
            absolutePath = "";
        } else {
            absolutePath = cacheDir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "cacheDir.absolutePath");
        }
        return absolutePath;
    }

    public final String getFilesPath() {
        File filesDir = App.Companion.getInstance().getFilesDir();
        String absolutePath;
        if (filesDir == null) {
            absolutePath = "";
        } else {
            absolutePath = filesDir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "fileDir.absolutePath");
        }
        return absolutePath;
    }

    public final boolean hasFiles(int i) {
        File[] listFiles = new File(ProgressStore.INSTANCE.getPath(i)).listFiles();
        if (listFiles != null) {
            // A missing or unreadable directory makes listFiles return null, and an empty listing
            // gives length 0; both count as having no files.
            if (!(listFiles.length == 0)) {
                return true;
            }
        }
        return false;
    }

    public final void clearDir(int i) {
        FilesKt.deleteRecursively(new File(ProgressStore.INSTANCE.getPath(i)));
    }

    public final String getAnimPath(int i, int i2) {
        // The file name is the encoded concatenation of i2 followed by i; for example, i = 5 and
        // i2 = 12 encodes "125".
        return getFilesPath() + "/anim/" + ZipPasswordProvider.INSTANCE.encode(i2 + "" + i);
    }

    public final String getZipDirPath() {
        return getCachePath() + "/zip/";
    }

    public final String getZipPath(int i) {
        // getZipDirPath already ends in a slash, so the result contains two slashes, for example
        // cache/zip//7; with a null cache directory it becomes /zip//7.
        return getZipDirPath() + '/' + i;
    }
}
