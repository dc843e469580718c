package factory;

import app.translate.scope.TranslationScope;

/** Stand-in for the factory that TranslationScope.newScopeFactory() wraps itself in. */
public final class ScopeFactory {
    public final TranslationScope scope;

    public ScopeFactory(TranslationScope scope) {
        this.scope = scope;
    }
}
