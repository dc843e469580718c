package app.ui.listeners;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;

/**
 * Wrapped as a Runnable so callers can post the scroll to run later.
 */
public final class ScrollToBottomTask implements Runnable {
    public final MainActivity activity;

    public ScrollToBottomTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 130 is View.FOCUS_DOWN
        activity.scrollView.fullScroll(130);
    }
}
