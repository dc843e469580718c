package app.push;

/**
 * Stands in for firebase-messaging's package-private GmsRpc, passed through unread.
 */
public final class RequestListener {
}
