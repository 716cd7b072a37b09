package androidx.core;

import java.util.Map;

/**
 * Suspending fetch; the path and the query map are supplied per call.
 */
public interface RemoteAdApi {
    @zf2
    @cj0
    Object fetchData(@es2 String str, @nm0 Map<String, String> map, Continuation<? super c32<d32>> continuation);
}
