package translation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

/**
 * Stands in for ML Kit translate's logging of a finished translation (not served); nothing is logged.
 */
public final class TranslateCompleteListener implements OnCompleteListener<String> {
    public TranslateCompleteListener(TranslatorImpl translator, String text, boolean first, long startTime) {
    }

    @Override
    public void onComplete(Task<String> task) {
    }
}
