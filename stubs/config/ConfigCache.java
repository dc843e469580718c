package config;

import com.google.android.gms.tasks.Task;

/**
 * Stands in for firebase-config's ConfigCacheClient, whose cached task is private: the task of the
 * cached config container.
 */
public final class ConfigCache {
    public Task cachedTask;
}
