package network;

import api.DictionaryApi;
import retrofit2.Retrofit;

/**
 * The dictionary Retrofit and its service, built once by the dictionary screen.
 */
public final class DictionaryClient {
    public static Retrofit retrofit;
    public static DictionaryApi api;
}
