package script;

/** Stand-in for the measurement script engine's value type, with its NIL value. */
public interface Value {
    Value NIL = new Value() {
    };
}
