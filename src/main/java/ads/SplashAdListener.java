package ads;

import interfaces.ActivityHandle;

/**
 * What AdLauncher continues into once its ad is closed, or at once when none is shown.
 */
public interface SplashAdListener {
    /** MainActivity continues in handleTagClick; the splash screen overrides this. */
    default void onLoadComplete() {
        ((ActivityHandle) this).handleTagClick();
    }
}
