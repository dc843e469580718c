package base;

import android.app.Application;

/**
 * Stands in for the maker's shared Application base class (not published): a plain Application.
 */
public class BaseApplication extends Application {
}
