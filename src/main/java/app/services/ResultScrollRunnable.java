/*
 * Scrolls a TranslateSuccessListener's scroll view to its bottom; that listener posts it to the
 * view's queue after setting the result text.
 */
package app.services;

import android.view.View;

public final class ResultScrollRunnable implements Runnable {
    public final TranslateSuccessListener listener;

    public ResultScrollRunnable(TranslateSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Scroll the result to the bottom.
        this.listener.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
