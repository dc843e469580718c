package app.services;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final boolean reveal;
    public final View target;

    public HideOnEndListener(boolean reveal, View target) {
        this.reveal = reveal;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // When reveal is true the view is left untouched. Otherwise it becomes INVISIBLE,
        // which keeps its space in the layout, unlike GONE.
        if (!this.reveal) {
            super.onAnimationEnd(animator);
            this.target.setVisibility(View.INVISIBLE);
        }
    }
}
