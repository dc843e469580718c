package app.services;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class OfflineModelFailureListener implements OnFailureListener {
    public final RelativeLayout layout;
    public final Activity activity;

    public OfflineModelFailureListener(RelativeLayout relativeLayout, Activity activity) {
        this.layout = relativeLayout;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        if (this.layout != null) {
            this.layout.setVisibility(8);
        }
        Toast.makeText(this.activity, "Please select the downloaded language for offline translation", 0).show();
    }
}
