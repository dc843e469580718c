/*
 * Declares a final class with no members of its own.
 */
package app.services;

public final class EmptyMarker {
}
