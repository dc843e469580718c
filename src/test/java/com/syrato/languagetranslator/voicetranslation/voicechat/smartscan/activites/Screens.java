package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;

import app.services.LanguagePrefs;
import app.services.TranslationUiHelper;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the screen tests share: static state reset, list rows laid out, waiting on other threads. */
final class Screens {
    private Screens() {
    }

    static void reset() {
        TranslationUiHelper.enabled = true;
        MainActivity.downloadingModels.clear();
        MainActivity.downloadedModelCodes.clear();
        MainActivity.clicksEnabled = true;
        LanguagePrefs.instance = null;
        ActivityConversation.isClickAllowed = true;
        ActivityPhrasesList.canClick = true;
        clearModels();
    }

    /** Empties the model store (ModelStore's folder of one marker per downloaded language) and returns its path. */
    static File clearModels() {
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        File models = new File(MlKitContext.getInstance().getApplicationContext().getNoBackupFilesDir(), "translate_models");
        File[] markers = models.listFiles();
        for (File marker : markers != null ? markers : new File[0]) {
            marker.delete();
        }
        models.delete();
        models.getParentFile().mkdirs();
        return models;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to the row, lays it out and returns the row's view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Idles the main looper until the condition holds (work on other threads posts back to it). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
