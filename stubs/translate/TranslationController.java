package translate;

/** Stand-in for ML Kit translate's model naming: the model name of a pair's rapid-response files. */
public final class TranslationController {
    public static String rapidResponseKey(String source, String target) {
        return "rapid_response_" + ModelResourceProvider.suffixFor(source, target);
    }
}
