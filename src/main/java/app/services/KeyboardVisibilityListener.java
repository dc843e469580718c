/*
 * Infers whether the soft keyboard is open on every global layout pass of a root view, from how
 * much of the root view's height lies outside the window's visible display frame. The constructor
 * fixes a dp threshold, and onGlobalLayout converts it to pixels on each pass and reacts only when
 * the inferred state flips. On opening, it asks the host activity's translation helper to update
 * the paste button. On closing, it clears focus from the input and hides the paste button.
 */
package app.services;

import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;

import interfaces.ActivityHandle;

import java.util.Objects;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final ActivityHandle host;
    /**
     * Last inferred state; it starts false, so a first pass with no keyboard open triggers
     * nothing.
     */
    public boolean keyboardShown;
    public final Rect visibleFrame;
    public final int thresholdDp;

    public KeyboardVisibilityListener(View rootView, ActivityHandle host) {
        this.visibleFrame = new Rect();
        this.rootView = rootView;
        this.host = host;
        // Minimum hidden height in dp that counts as an open keyboard
        int statusBarAllowance;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarAllowance = 48;
        } else {
            statusBarAllowance = 0;
        }
        // This gives 148 dp on Lollipop and later, and 100 dp before.
        this.thresholdDp = statusBarAllowance + 100;
    }

    @Override
    public final void onGlobalLayout() {
        boolean shown = true;
        // At density 2.0, 148 dp gives 296 px.
        int thresholdHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.thresholdDp, this.rootView.getResources().getDisplayMetrics());
        this.rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
        // Example: the root is 2000 px tall and the visible frame is 1200 px, so 800 px is hidden,
        // which is at least 296 px, so shown stays true.
        if (this.rootView.getRootView().getHeight() - (this.visibleFrame.bottom - this.visibleFrame.top) < thresholdHeight) {
            shown = false;
        }
        if (shown != this.keyboardShown) {
            this.keyboardShown = shown;
            // The host must be a MainActivity; this cast sits outside the try, so any other
            // ActivityHandle throws ClassCastException.
            MainActivity activity = (MainActivity) this.host;
            Objects.requireNonNull(activity);
            try {
                if (shown) {
                    activity.translationHelper.updatePasteVisibility(activity.pasteText, activity.parentInput, activity);
                } else {
                    activity.parentInput.clearFocus();
                    activity.pasteText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
