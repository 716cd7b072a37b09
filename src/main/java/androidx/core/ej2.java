package androidx.core;

import okhttp3.internal.concurrent.TaskRunner;

/**
 * OkHttp's TaskRunner under its obfuscated name: i is the shared instance.
 */
public final class ej2 {
    public static final TaskRunner i = TaskRunner.INSTANCE;
}
