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
     * ALPN support needs h.c.c() to be true and API level 29 or newer. It is evaluated once, at
     * class load.
     */
    public static final boolean supportsAlpn = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList matchingSocketAdapters;

    public AndroidSocketAdapterPlatform() {
        boolean onDalvikApi29;
        // The first adapter is built only on a Dalvik VM at API 29 or newer.
        if (Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29) {
            onDalvikApi29 = true;
        } else {
            onDalvikApi29 = false;
        }
        // List order is lookup order: d and f both use the first adapter that accepts the socket.
        List adapters = CollectionsKt.listOfNotNull(new SocketAdapter[]{onDalvikApi29 ? new okhttp3.internal.platform.android.Android10SocketAdapter() : null, new DeferredSocketAdapter(okhttp3.internal.platform.android.AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(okhttp3.internal.platform.android.BouncyCastleSocketAdapter.Companion.getFactory())});
        // Keep only the adapters that report themselves as supported
        ArrayList arrayList = new ArrayList();
        Iterator it = ((ArrayList) adapters).iterator();
        while (true) {
            Object obj = null;
            if (!it.hasNext()) {
                this.matchingSocketAdapters = arrayList;
                return;
            }
            Object next = it.next();
            if (((SocketAdapter) next).isSupported()) {
                obj = next;
            }
            if (obj != null) {
                arrayList.add(next);
            }
        }
    }

    @Override
    public final okhttp3.internal.tls.CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager x509TrustManager) {
        okhttp3.internal.tls.CertificateChainCleaner chainCleaner = null;
        X509TrustManagerExtensions x509TrustManagerExtensions = null;
        try {
            // Android's X509TrustManagerExtensions rejects unsupported trust managers with
            // IllegalArgumentException. That case falls back to ca.a_2.
            x509TrustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException unused) {
        }
        if (x509TrustManagerExtensions != null) {
            chainCleaner = new okhttp3.internal.platform.android.AndroidCertificateChainCleaner(x509TrustManager, x509TrustManagerExtensions);
        }
        if (chainCleaner != null) {
            return chainCleaner;
        }
        return new okhttp3.internal.tls.BasicCertificateChainCleaner(buildTrustRootIndex(x509TrustManager));
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List<Protocol> list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        // Delegate to the first adapter that matches the socket
        Iterator it = this.matchingSocketAdapters.iterator();
        while (true) {
            Object obj = null;
            // With no matching adapter, the socket is left unchanged.
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((SocketAdapter) next).matchesSocket(sSLSocket)) {
                obj = next;
            }
            SocketAdapter adapter = (SocketAdapter) obj;
            if (adapter != null) {
                adapter.configureTlsExtensions(sSLSocket, str, list);
                return;
            }
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        // Ask the first adapter that matches the socket
        Iterator it = this.matchingSocketAdapters.iterator();
        while (true) {
            Object obj = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((SocketAdapter) next).matchesSocket(sSLSocket)) {
                obj = next;
            }
            SocketAdapter adapter = (SocketAdapter) obj;
            if (adapter != null) {
                return adapter.getSelectedProtocol(sSLSocket);
            }
        }
        // Null when no adapter accepts the socket.
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean isCleartextTrafficPermitted(String str) {
        Intrinsics.checkNotNullParameter(str, "hostname");
        // Per-host cleartext check. This overload of isCleartextTrafficPermitted exists from API
        // 24.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }

    public static final class Companion {
    }
}
