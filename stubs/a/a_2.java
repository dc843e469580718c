package a;

import java.lang.annotation.Annotation;
import java.util.Map;

/** Stand-in for the R8-outlined helpers that x3.CommonUtils and the x3 field encoders call. */
public final class a_2 {
    public static String h(String prefix, int value) {
        return prefix + value;
    }

    // Keys the tag by its annotation type, as the encoders' static blocks do for their other tags.
    public static void i(Annotation key, Map annotations, Annotation tag, Map copyFrom) {
        annotations.put(key.annotationType(), tag);
    }
}
