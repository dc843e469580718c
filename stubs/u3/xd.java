package u3;

/** Stand-in for the Kotlin sequences facade superclass that f9.g_2 extends (package-private in kotlin-stdlib). */
public class xd {
}
