package net.ralmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.internal.platform.android.SocketAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.security.NetworkSecurityPolicy;

@RunWith(RobolectricTestRunner.class)
public class AndroidSocketAdapterPlatformTest {
    @Test
    public void keepsOnlySupportedAdaptersAndLeavesUnmatchedSocketsAlone() throws Exception {
        AndroidSocketAdapterPlatform platform = new AndroidSocketAdapterPlatform();
        // Not a Dalvik VM: the Android 10 adapter is never built, and ALPN is off.
        assertFalse(AndroidSocketAdapterPlatform.supportsAlpn);
        for (Object adapter : platform.matchingSocketAdapters) {
            assertTrue(((SocketAdapter) adapter).isSupported());
        }
        SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
        if (platform.matchingSocketAdapters.isEmpty()) {
            platform.configureTlsExtensions(socket, "example.org", Collections.emptyList());
            assertNull(platform.getSelectedProtocol(socket));
        }
        assertEquals(platform.matchingSocketAdapters.size(),
                platform.matchingSocketAdapters.stream().distinct().count());
    }

    @Test
    public void cleartextFollowsTheNetworkSecurityPolicy() {
        AndroidSocketAdapterPlatform platform = new AndroidSocketAdapterPlatform();
        assertEquals(NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted("example.org"),
                platform.isCleartextTrafficPermitted("example.org"));
    }
}
