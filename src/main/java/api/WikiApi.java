package api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Wikipedia full-text search; the body is JSON with query.search[].snippet, read as a string.
 */
public interface WikiApi {
    @GET("w/api.php?action=query&list=search&format=json")
    Call<String> search(@Query("srsearch") String text);
}
