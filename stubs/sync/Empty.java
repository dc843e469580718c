package sync;

/** Stand-in for kotlinx.coroutines.sync.Empty (package-private there): a mutex state holding its lock token. */
public final class Empty {
    public final Object locked;

    public Empty(Object locked) {
        this.locked = locked;
    }
}
