package handlers;

/**
 * Stands in for a type of an unidentified library whose code the minified build outlined into
 * app.util.CameraUtils; it is used there only as a parameter type or a map key.
 */
public interface EventHandler {
}
