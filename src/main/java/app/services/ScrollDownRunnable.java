package app.services;

public final class ScrollDownRunnable implements Runnable {
    public final TranslationResponseHandler handler;

    public ScrollDownRunnable(TranslationResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // 130 is View.FOCUS_DOWN, so this jumps to the bottom of the scroll view.
        this.handler.scrollView.fullScroll(130);
    }
}
