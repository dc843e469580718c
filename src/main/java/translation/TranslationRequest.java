package translation;

/**
 * The translation request as the conversation screen names it; RequestFactory builds this one, so
 * it serves every caller.
 */
public interface TranslationRequest extends interfaces.TranslationRequest {
}
