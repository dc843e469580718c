package network;

import api.WikiApi;
import retrofit2.Retrofit;

/**
 * The Wikipedia Retrofit and its service, built once by the dictionary screen.
 */
public final class WikiClient {
    public static Retrofit retrofit;
    public static WikiApi api;
}
