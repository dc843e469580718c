package app.services;

public final class ResultScrollRunnable implements Runnable {
    public final TranslateSuccessListener listener;

    public ResultScrollRunnable(TranslateSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // 130 is View.FOCUS_DOWN: scroll the result to the bottom.
        this.listener.scrollView.fullScroll(130);
    }
}
