package x3;

/** Stand-in for the ML Kit language-id telemetry value that FiveFieldEncoder writes. */
public final class FiveFieldValue {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
}
