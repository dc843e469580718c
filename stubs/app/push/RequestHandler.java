package app.push;

/**
 * Stands in for firebase-messaging's package-private Metadata, passed through unread.
 */
public final class RequestHandler {
}
