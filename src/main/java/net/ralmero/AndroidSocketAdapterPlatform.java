/*
 * Gives OkHttp a Platform for Android that chooses a TLS socket adapter per socket. The
 * constructor builds an ordered list of candidate adapters, keeps those whose isSupported() is
 * true, and stores the result in matchingSocketAdapters. configureTlsExtensions and
 * getSelectedProtocol then walk that list and use the first adapter whose matchesSocket accepts
 * the socket. Certificate chain cleaning prefers Android's X509TrustManagerExtensions and falls
 * back to a basic cleaner. Cleartext permission is answered by the system NetworkSecurityPolicy.
 */
package net.ralmero;

import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.platform.Platform;

public final class AndroidSocketAdapterPlatform extends Platform {
    public static final Companion Companion = new Companion();
    /**
     * ALPN support needs Platform.Companion.isAndroid() to be true and API level 29 or newer. It is
     * evaluated once, at class load.
     */
    public static final boolean supportsAlpn = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    /**
     * Set once, at the end of the constructor. When it is empty, configureTlsExtensions leaves the
     * socket untouched and getSelectedProtocol returns null.
     */
    public final ArrayList matchingSocketAdapters;

    public AndroidSocketAdapterPlatform() {
        boolean onDalvikApi29;
        // The Android 10 adapter is a candidate only when the VM name is "Dalvik" and the API
        // level is 29 or higher. Otherwise null takes its slot, and listOfNotNull drops it,
        // leaving up to three deferred adapters.
        if (Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29) {
            onDalvikApi29 = true;
        } else {
            onDalvikApi29 = false;
        }
        // List order is lookup order: the TLS methods below use the first adapter that accepts the socket.
        List adapters = CollectionsKt.listOfNotNull(new SocketAdapter[]{onDalvikApi29 ? new okhttp3.internal.platform.android.Android10SocketAdapter() : null, new DeferredSocketAdapter(okhttp3.internal.platform.android.AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(okhttp3.internal.platform.android.BouncyCastleSocketAdapter.Companion.getFactory())});
        // Keep only the adapters that report themselves as supported
        ArrayList supported = new ArrayList();
        // The loop ends only through the return on an exhausted iterator, which is where the final
        // field gets its value.
        Iterator it = adapters.iterator();
        while (true) {
            Object supportedAdapter = null;
            if (!it.hasNext()) {
                this.matchingSocketAdapters = supported;
                return;
            }
            Object next = it.next();
            // isSupported is asked once per candidate here, and the result is not checked again
            // later.
            if (((SocketAdapter) next).isSupported()) {
                supportedAdapter = next;
            }
            if (supportedAdapter != null) {
                supported.add(next);
            }
        }
    }

    @Override
    public final okhttp3.internal.tls.CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        okhttp3.internal.tls.CertificateChainCleaner chainCleaner = null;
        X509TrustManagerExtensions x509TrustManagerExtensions = null;
        try {
            // Android's X509TrustManagerExtensions rejects unsupported trust managers with
            // IllegalArgumentException. That case falls back to BasicCertificateChainCleaner.
            x509TrustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
        }
        if (x509TrustManagerExtensions != null) {
            chainCleaner = new okhttp3.internal.platform.android.AndroidCertificateChainCleaner(trustManager, x509TrustManagerExtensions);
        }
        if (chainCleaner != null) {
            return chainCleaner;
        }
        // The fallback cleaner works from a trust root index built from the same trust manager.
        return new okhttp3.internal.tls.BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        // Only protocols is null-checked. sslSocket and hostname are passed to the adapter as they
        // are.
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // Delegate to the first adapter that matches the socket
        Iterator it = this.matchingSocketAdapters.iterator();
        while (true) {
            Object matched = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                matched = next;
            }
            // matched stays null for an adapter that rejects the socket, so the loop moves on. At
            // most one adapter is configured per call.
            SocketAdapter adapter = (SocketAdapter) matched;
            if (adapter != null) {
                adapter.configureTlsExtensions(sslSocket, hostname, protocols);
                return;
            }
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // Ask the first adapter that matches the socket
        Iterator it = this.matchingSocketAdapters.iterator();
        while (true) {
            Object matched = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                matched = next;
            }
            SocketAdapter adapter = (SocketAdapter) matched;
            if (adapter != null) {
                return adapter.getSelectedProtocol(sslSocket);
            }
        }
        // Reached when no adapter matched the socket, so no negotiated protocol is reported.
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    public static final class Companion {
    }
}
