package app.push;

/**
 * Stands in for firebase-messaging's package-private TopicOperation: an operation code and a topic.
 */
public final class QueuedOperation {
    public final String operation;
    public final String topic;

    public QueuedOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
