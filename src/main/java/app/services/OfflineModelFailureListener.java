/*
 * Failure callback for a Tasks API operation. It hides the given layout when one is supplied, then
 * shows a short toast asking the user to pick a downloaded language.
 */
package app.services;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class OfflineModelFailureListener implements OnFailureListener {
    public final RelativeLayout layout;
    public final Activity activity;

    public OfflineModelFailureListener(RelativeLayout layout, Activity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        if (this.layout != null) {
            this.layout.setVisibility(View.GONE);
        }
        Toast.makeText(this.activity, "Please select the downloaded language for offline translation", Toast.LENGTH_SHORT).show();
    }
}
