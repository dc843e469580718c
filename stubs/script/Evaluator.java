package script;

import app.translate.scope.TranslationScope;

/** Stand-in for the measurement script engine's evaluator: evaluates a value in a scope. */
public interface Evaluator {
    Value apply(TranslationScope scope, Value value);
}
