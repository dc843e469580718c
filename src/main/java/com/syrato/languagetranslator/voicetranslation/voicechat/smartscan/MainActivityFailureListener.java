/*
 * Receives a Google Play services task failure and does nothing with the exception.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan;

import com.google.android.gms.tasks.OnFailureListener;

public final class MainActivityFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception exc) {
    }
}
