package translatemodels;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands in for ML Kit translate's on-device model manager (not served). A downloaded language is a
 * marker file under noBackupFilesDir/translate_models. English is built in: always present, never
 * deleted. Languages ML Kit translate has no model for fail with MlKitException.
 */
public final class ModelStore implements RemoteModelManagerInterface<LanguageModel> {
    public static final List<String> LANGUAGES = Arrays.asList(("af ar be bg bn ca cs cy da de el en eo es et fa fi fr"
            + " ga gl gu he hi hr ht hu id is it ja ka kn ko lt lv mk mr ms mt nl no pl pt ro ru sk sl sq sv sw ta"
            + " te th tl tr uk ur vi zh").split(" "));
    private final File dir;

    public ModelStore(Context context) {
        dir = new File(context.getNoBackupFilesDir(), "translate_models");
    }

    public boolean isDownloaded(String language) {
        return "en".equals(language) || new File(dir, language).isFile();
    }

    /**
     * Download conditions are ignored, so the marker file is written at once, unlike ML Kit, which
     * waits until the conditions, such as requiring Wi-Fi, are met before downloading.
     */
    @Override
    public Task<Void> download(LanguageModel model, DownloadConditions conditions) {
        String language = model.getLanguage();
        if (!LANGUAGES.contains(language)) {
            return Tasks.forException(new MlKitException("No translate model for " + language, MlKitException.INVALID_ARGUMENT));
        }
        try {
            dir.mkdirs();
            new File(dir, language).createNewFile();
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(new MlKitException("Model not saved: " + language, MlKitException.INTERNAL, e));
        }
    }

    @Override
    public Task<Void> deleteDownloadedModel(LanguageModel model) {
        new File(dir, model.getLanguage()).delete();
        return Tasks.forResult(null);
    }

    @Override
    public Task<Set<LanguageModel>> getDownloadedModels() {
        Set<LanguageModel> models = new HashSet<>();
        models.add(new LanguageModel("en"));
        String[] names = dir.list();
        for (String name : names != null ? names : new String[0]) {
            models.add(new LanguageModel(name));
        }
        return Tasks.forResult(models);
    }

    @Override
    public Task<Boolean> isModelDownloaded(LanguageModel model) {
        return Tasks.forResult(isDownloaded(model.getLanguage()));
    }
}
