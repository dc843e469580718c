package handlers;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityConversation;

// Re-enables the language labels in ActivityConversation after the delay
public final class ClickResetTask implements Runnable {
    @Override
    public void run() {
        ActivityConversation.isClickAllowed = true;
    }
}
