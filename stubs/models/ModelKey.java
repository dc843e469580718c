package models;

import java.util.Objects;

/**
 * Stands in for ML Kit translate's key of one on-device translator (not served): the language pair.
 */
public final class ModelKey {
    public final String source;
    public final String target;

    public ModelKey(String source, String target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ModelKey && source.equals(((ModelKey) obj).source) && target.equals(((ModelKey) obj).target);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, target);
    }
}
