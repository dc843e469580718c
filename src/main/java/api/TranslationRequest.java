package api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The online translation request. The body is the service's nested JSON array, read as a string.
 */
public interface TranslationRequest {
    @GET("translate_a/single?client=gtx&dt=t")
    Call<String> translate(@Query("sl") String from, @Query("tl") String to, @Query("q") String text);
}
