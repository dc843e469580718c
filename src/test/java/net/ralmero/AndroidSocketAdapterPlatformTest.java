/*
 * Builds AndroidSocketAdapterPlatform under Robolectric and checks its list of matching socket
 * adapters and its answer on cleartext traffic.
 */
package net.ralmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import okhttp3.internal.platform.android.SocketAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.security.NetworkSecurityPolicy;

@RunWith(RobolectricTestRunner.class)
public class AndroidSocketAdapterPlatformTest {
    @Test
    public void keepsOnlySupportedAdaptersEachOnce() {
        AndroidSocketAdapterPlatform platform = new AndroidSocketAdapterPlatform();
        // Not a Dalvik VM: the Android 10 adapter is never built, and ALPN is off.
        assertFalse(AndroidSocketAdapterPlatform.supportsAlpn);
        // Every adapter kept must report isSupported, and a distinct count equal to the size means
        // none appears twice by equals.
        for (Object adapter : platform.matchingSocketAdapters) {
            assertTrue(((SocketAdapter) adapter).isSupported());
        }
        assertEquals(platform.matchingSocketAdapters.size(),
                platform.matchingSocketAdapters.stream().distinct().count());
    }

    @Test
    public void cleartextFollowsTheNetworkSecurityPolicy() {
        AndroidSocketAdapterPlatform platform = new AndroidSocketAdapterPlatform();
        // The platform's answer must match NetworkSecurityPolicy's for the same host.
        assertEquals(NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted("example.org"),
                platform.isCleartextTrafficPermitted("example.org"));
    }
}
