package x3;

/** Stand-in for the ML Kit language-id telemetry value that ThreeFieldEncoder writes. */
public final class o5_2 {
    public Object a;
    public Object b;
    public Object c;
}
