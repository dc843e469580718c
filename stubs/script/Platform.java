package script;

/** Stand-in for the measurement script engine's control value that ends a block early. */
public class Platform implements Value {
}
