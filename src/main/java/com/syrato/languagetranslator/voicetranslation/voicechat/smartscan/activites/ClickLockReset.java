package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

// Re-enables clicks in ActivityPhrasesList after the delay
public final class ClickLockReset implements Runnable {
    /**
     * Posted by disableClickForTime and runs 800 ms after the lock is set.
     */
    @Override
    public void run() {
        ActivityPhrasesList.canClick = true;
    }
}
