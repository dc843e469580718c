package n7;

/**
 * Stands in for ML Kit language-id's LanguageIdentificationOptions (not served); c is the default.
 */
public final class a_2 {
    public static final a_2 c = new a_2();
}
