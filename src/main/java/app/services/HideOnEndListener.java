package app.services;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final boolean onActivity;
    public final View target;

    public HideOnEndListener(boolean z, View view) {
        this.onActivity = z;
        this.target = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // When onActivity is true the view is left untouched. Otherwise it becomes INVISIBLE (4),
        // which keeps its space in the layout, unlike GONE.
        if (!this.onActivity) {
            super.onAnimationEnd(animator);
            this.target.setVisibility(4);
        }
    }
}
