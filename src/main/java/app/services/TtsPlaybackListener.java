/*
 * Drives the speak, stop and progress views of a two-sided translation screen while one
 * TextToSpeech utterance plays. onStart swaps the spinner for the stop icon. onDone restores all
 * playback views through TranslationUiHelper and then stops speech. onError retries through
 * playGoogleTtsWithCallbacks when a network is available, handing over the same player and views
 * so that path can drive them; otherwise it stops speech. One instance carries everything for one
 * utterance: text, language code, engine and player.
 */
package app.services;

import android.app.Activity;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Speech progress callbacks can arrive off the UI thread, so each handler posts its work to the
 * activity's UI thread before touching views. Views are chosen by isParentSide: the parent or
 * child progress/icon pair.
 */
public final class TtsPlaybackListener extends UtteranceProgressListener {
    public final TranslationUiHelper helper;
    public final Activity activity;
    public final boolean parentSpeechEnabled;
    public final boolean childSpeechEnabled;
    public final String text;
    public final String languageCode;
    /**
     * Used by stopSpeech together with tts, and handed to the online retry for its playback.
     */
    public final MediaPlayer player;
    public final TextToSpeech tts;
    public final boolean isParentSide;
    public final ProgressBar parentProgress;
    public final ImageView parentStopIcon;
    public final ProgressBar childProgress;
    public final ImageView childStopIcon;
    public final ImageView parentSpeechIcon;
    public final ImageView childSpeechIcon;
    public final String language;

    public TtsPlaybackListener(TranslationUiHelper translationUiHelper, Activity activity, boolean isParentSide, ProgressBar parentProgress, ImageView parentStopIcon, ProgressBar childProgress, ImageView childStopIcon, ImageView parentSpeechIcon, boolean parentSpeechEnabled, boolean childSpeechEnabled, ImageView childSpeechIcon, TextToSpeech textToSpeech, MediaPlayer mediaPlayer, String text, String languageCode) {
        this.helper = translationUiHelper;
        this.activity = activity;
        // Set to a constant whatever the caller passes; the online retry uses languageCode
        // instead.
        this.language = "English";
        this.isParentSide = isParentSide;
        this.parentProgress = parentProgress;
        this.parentStopIcon = parentStopIcon;
        this.childProgress = childProgress;
        this.childStopIcon = childStopIcon;
        this.parentSpeechIcon = parentSpeechIcon;
        this.parentSpeechEnabled = parentSpeechEnabled;
        this.childSpeechEnabled = childSpeechEnabled;
        this.childSpeechIcon = childSpeechIcon;
        this.tts = textToSpeech;
        this.player = mediaPlayer;
        this.text = text;
        this.languageCode = languageCode;
    }

    @Override
    public final void onStart(String utteranceId) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (!TtsPlaybackListener.this.language.isEmpty()) {
                    ImageView icon;
                    if (TtsPlaybackListener.this.isParentSide) {
                        // Once speech starts, the spinner for the speaking side is hidden and its
                        // stop icon shown.
                        TtsPlaybackListener.this.parentProgress.setVisibility(View.GONE);
                        icon = TtsPlaybackListener.this.parentStopIcon;
                    } else {
                        // Only the speaking side's views change; the other side's spinner and
                        // icons are left as they are.
                        TtsPlaybackListener.this.childProgress.setVisibility(View.GONE);
                        icon = TtsPlaybackListener.this.childStopIcon;
                    }
                    icon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public final void onDone(String utteranceId) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The reset runs before stopSpeech, so the views return to idle even if stopping
                // fails afterwards.
                TtsPlaybackListener.this.helper.resetPlaybackViews(TtsPlaybackListener.this.parentProgress, TtsPlaybackListener.this.childProgress, TtsPlaybackListener.this.parentSpeechIcon, TtsPlaybackListener.this.parentStopIcon, TtsPlaybackListener.this.parentSpeechEnabled, TtsPlaybackListener.this.childSpeechEnabled, TtsPlaybackListener.this.childSpeechIcon, TtsPlaybackListener.this.childStopIcon, TtsPlaybackListener.this.activity);
                TtsPlaybackListener.this.helper.stopSpeech(TtsPlaybackListener.this.tts, TtsPlaybackListener.this.player);
            }
        });
    }

    @Override
    public final void onError(String utteranceId) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // With a network, the same text and languageCode are retried online with this
                // listener's views and player, and return skips stopSpeech on this path.
                if (TtsPlaybackListener.this.helper.isNetworkAvailable(TtsPlaybackListener.this.activity)) {
                    TtsPlaybackListener.this.helper.playGoogleTtsWithCallbacks(TtsPlaybackListener.this.text, TtsPlaybackListener.this.languageCode, TtsPlaybackListener.this.isParentSide, TtsPlaybackListener.this.parentSpeechEnabled, TtsPlaybackListener.this.childSpeechEnabled, TtsPlaybackListener.this.player, TtsPlaybackListener.this.parentSpeechIcon, TtsPlaybackListener.this.parentProgress, TtsPlaybackListener.this.parentStopIcon, TtsPlaybackListener.this.childSpeechIcon, TtsPlaybackListener.this.activity, TtsPlaybackListener.this.childProgress, TtsPlaybackListener.this.childStopIcon);
                    return;
                }
                // Offline, only stopSpeech runs; resetPlaybackViews is not called here, unlike in
                // onDone.
                TtsPlaybackListener.this.helper.stopSpeech(TtsPlaybackListener.this.tts, TtsPlaybackListener.this.player);
            }
        });
    }
}
