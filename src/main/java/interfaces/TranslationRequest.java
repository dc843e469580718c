package interfaces;

/**
 * The translation request as MainActivity names it.
 */
public interface TranslationRequest extends api.TranslationRequest {
}
