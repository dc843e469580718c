package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import androidx.activity.OnBackPressedCallback;

// Swallows back presses on the splash screen
public final class NoOpBackCallback extends OnBackPressedCallback {
    public NoOpBackCallback() {
        // Passing true registers the callback enabled, so it intercepts back immediately.
        super(true);
    }
    @Override
    public void handleOnBackPressed() {

    }

}
