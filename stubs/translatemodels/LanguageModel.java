package translatemodels;

import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.BaseModel;

/**
 * Stands in for ML Kit translate's TranslateRemoteModel (not served): the downloadable model of one
 * language. Two models are equal when their language codes are.
 */
public final class LanguageModel extends RemoteModel {
    private final String language;

    public LanguageModel(String language) {
        super(null, BaseModel.TRANSLATE, ModelType.TRANSLATE);
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LanguageModel && language.equals(((LanguageModel) obj).language);
    }

    @Override
    public int hashCode() {
        return language.hashCode();
    }
}
