package callbacks;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityDictionary;

// Re-enables copy and share in ActivityDictionary after the delay
public final class ClickResetTask implements Runnable {
    public final ActivityDictionary activity;

    public ClickResetTask(ActivityDictionary activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.actionEnabled = true;
    }
}
