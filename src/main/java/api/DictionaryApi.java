package api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The dictionary lookup; the body is a JSON array of entries, read as a string.
 */
public interface DictionaryApi {
    @GET("api/v2/entries/en/{word}")
    Call<String> getDefinition(@Path("word") String word);
}
