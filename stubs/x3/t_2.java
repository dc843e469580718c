package x3;

/** Stand-in for the ML Kit language-id telemetry value that FiveFieldEncoder writes. */
public final class t_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
