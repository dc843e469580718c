package o9;

/** Stand-in for kotlinx.coroutines.sync.Empty (package-private there): a mutex state holding its lock token. */
public final class a_2 {
    public final Object a;

    public a_2(Object locked) {
        this.a = locked;
    }
}
