/*
 * When run, scrolls MainActivity's scrollView to its bottom with fullScroll(FOCUS_DOWN). As a
 * Runnable it can be posted to a view or handler queue.
 */
package app.ui.listeners;

import android.view.View;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;

public final class ScrollToBottomTask implements Runnable {
    public final MainActivity activity;

    public ScrollToBottomTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
