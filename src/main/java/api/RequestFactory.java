package api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the online translation request. The base URL is the system property translate.baseUrl,
 * by default the translation service. Callbacks run on the main thread, as Retrofit does on a
 * device.
 */
public final class RequestFactory {
    public static TranslationRequest create() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("translate.baseUrl", "https://translate.googleapis.com/"))
                .client(new OkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(TranslationRequest.class);
    }
}
