package app.services;

import android.view.View;

public final class ScrollDownRunnable implements Runnable {
    public final TranslationResponseHandler handler;

    public ScrollDownRunnable(TranslationResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Jumps to the bottom of the scroll view.
        this.handler.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
