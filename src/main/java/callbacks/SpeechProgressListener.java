package callbacks;

import android.app.Activity;
import android.speech.tts.UtteranceProgressListener;

/**
 * Progress listener for the dictionary's word speech. ActivityDictionary shows no playback state,
 * so start, done and error need no work.
 */
public final class SpeechProgressListener extends UtteranceProgressListener {
    public final Activity activity;

    public SpeechProgressListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
    }

    @Override
    public void onError(String utteranceId) {
    }
}
