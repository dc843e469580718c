package g1;

import android.view.View;

/** Stand-in for the AndroidX view listener interface that x3.CommonUtils implements. */
public interface y_2 {
    void b(View view);

    void c();
}
