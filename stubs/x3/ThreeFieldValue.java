package x3;

/** Stand-in for the ML Kit language-id telemetry value that ThreeFieldEncoder writes. */
public final class ThreeFieldValue {
    public Object first;
    public Object second;
    public Object third;
}
