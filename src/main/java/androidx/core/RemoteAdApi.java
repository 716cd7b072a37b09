/*
 * Declares a Retrofit GET call to a caller-supplied URL with query parameters, streaming the raw
 * response body.
 */
package androidx.core;

import java.util.Map;
import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RemoteAdApi {
    /**
     * Because of Streaming, the body is not buffered, and the Continuation parameter makes this a
     * suspend call.
     */
    @Streaming
    @GET
    Object fetchData(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<ResponseBody>> continuation);
}
