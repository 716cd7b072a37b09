package androidx.core;

import java.io.IOException;

/**
 * Thrown when an HTTP data source fails.
 */
public class HttpSourceException extends IOException {
}
