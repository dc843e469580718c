package app.services;

import android.app.Activity;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Speech progress callbacks can arrive off the UI thread, so each handler posts its work to the
 * activity's UI thread before touching views. Views are chosen by useFirstView: the first or
 * second progress/icon pair.
 */
public final class TtsPlaybackListener extends UtteranceProgressListener {
    public final TranslationUiHelper helper;
    public final Activity activity;
    public final boolean autoStart;
    public final boolean retryEnabled;
    public final String text;
    public final String translation;
    public final MediaPlayer player;
    public final TextToSpeech tts;
    public final boolean useFirstView;
    public final ProgressBar firstProgress;
    public final ImageView firstIcon;
    public final ProgressBar secondProgress;
    public final ImageView secondIcon;
    public final ImageView stopIcon;
    public final ImageView extraIcon;
    public final String language;

    public TtsPlaybackListener(TranslationUiHelper translationUiHelper, Activity activity, boolean z, ProgressBar progressBar, ImageView imageView, ProgressBar progressBar2, ImageView imageView2, ImageView imageView3, boolean z2, boolean z3, ImageView imageView4, TextToSpeech textToSpeech, MediaPlayer mediaPlayer, String str, String str2) {
        this.helper = translationUiHelper;
        this.activity = activity;
        // Always "English", so the isEmpty check in onStart always passes.
        this.language = "English";
        this.useFirstView = z;
        this.firstProgress = progressBar;
        this.firstIcon = imageView;
        this.secondProgress = progressBar2;
        this.secondIcon = imageView2;
        this.stopIcon = imageView3;
        this.autoStart = z2;
        this.retryEnabled = z3;
        this.extraIcon = imageView4;
        this.tts = textToSpeech;
        this.player = mediaPlayer;
        this.text = str;
        this.translation = str2;
    }

    @Override
    public final void onStart(String str) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (!TtsPlaybackListener.this.language.isEmpty()) {
                    ImageView icon;
                    if (TtsPlaybackListener.this.useFirstView) {
                        // 8 is View.GONE and 0 is View.VISIBLE: once speech starts, the spinner
                        // for the speaking side is hidden and its icon shown.
                        TtsPlaybackListener.this.firstProgress.setVisibility(8);
                        icon = TtsPlaybackListener.this.firstIcon;
                    } else {
                        TtsPlaybackListener.this.secondProgress.setVisibility(8);
                        icon = TtsPlaybackListener.this.secondIcon;
                    }
                    icon.setVisibility(0);
                }
            }
        });
    }

    @Override
    public final void onDone(String str) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Views are reset before the engine and player are stopped.
                TtsPlaybackListener.this.helper.resetPlaybackViews(TtsPlaybackListener.this.firstProgress, TtsPlaybackListener.this.secondProgress, TtsPlaybackListener.this.stopIcon, TtsPlaybackListener.this.firstIcon, TtsPlaybackListener.this.autoStart, TtsPlaybackListener.this.retryEnabled, TtsPlaybackListener.this.extraIcon, TtsPlaybackListener.this.secondIcon, TtsPlaybackListener.this.activity);
                TtsPlaybackListener.this.helper.stopSpeech(TtsPlaybackListener.this.tts, TtsPlaybackListener.this.player);
            }
        });
    }

    @Override
    public final void onError(String str) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // On an engine error with a network present, playback falls back to the online
                // path, which gets the same views and flags so it can drive them. Without a
                // network, speech is only stopped and the views are not reset here.
                if (TtsPlaybackListener.this.helper.isNetworkAvailable(TtsPlaybackListener.this.activity)) {
                    TtsPlaybackListener.this.helper.playGoogleTtsWithCallbacks(TtsPlaybackListener.this.text, TtsPlaybackListener.this.translation, TtsPlaybackListener.this.useFirstView, TtsPlaybackListener.this.autoStart, TtsPlaybackListener.this.retryEnabled, TtsPlaybackListener.this.player, TtsPlaybackListener.this.stopIcon, TtsPlaybackListener.this.firstProgress, TtsPlaybackListener.this.firstIcon, TtsPlaybackListener.this.extraIcon, TtsPlaybackListener.this.activity, TtsPlaybackListener.this.secondProgress, TtsPlaybackListener.this.secondIcon);
                    return;
                }
                TtsPlaybackListener.this.helper.stopSpeech(TtsPlaybackListener.this.tts, TtsPlaybackListener.this.player);
            }
        });
    }
}
