package net.ralmero;

import aa.i_2;
import aa.j_2;
import aa.k_2;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import q9.y_2;

import v3.x9_2;

import y.e_2;

import net.ralmero.h;

public final class AndroidSocketAdapterPlatform extends h {
    public static final Companion Companion = new Companion();
    /**
     * ALPN support needs h.c.c() to be true and API level 29 or newer. It is evaluated once, at
     * class load.
     */
    public static final boolean supportsAlpn = h.c.c() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList matchingSocketAdapters;

    public AndroidSocketAdapterPlatform() {
        boolean onDalvikApi29;
        // The first adapter is built only on a Dalvik VM at API 29 or newer.
        if (e_2.g("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29) {
            onDalvikApi29 = true;
        } else {
            onDalvikApi29 = false;
        }
        // List order is lookup order: d and f both use the first adapter that accepts the socket.
        List adapters = x9_2.l(new k_2[]{onDalvikApi29 ? new aa.a_2() : null, new j_2(aa.f_2.f), new j_2(i_2.a), new j_2(aa.g_2.a)});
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
            if (((k_2) next).c()) {
                obj = next;
            }
            if (obj != null) {
                arrayList.add(next);
            }
        }
    }

    @Override
    public final ca.c_2 b(X509TrustManager x509TrustManager) {
        ca.c_2 chainCleaner = null;
        X509TrustManagerExtensions x509TrustManagerExtensions = null;
        try {
            // Android's X509TrustManagerExtensions rejects unsupported trust managers with
            // IllegalArgumentException. That case falls back to ca.a_2.
            x509TrustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException unused) {
        }
        if (x509TrustManagerExtensions != null) {
            chainCleaner = new aa.b_2(x509TrustManager, x509TrustManagerExtensions);
        }
        if (chainCleaner != null) {
            return chainCleaner;
        }
        return new ca.a_2(c(x509TrustManager));
    }

    @Override
    public final void d(SSLSocket sSLSocket, String str, List<? extends y_2> list) {
        e_2.m(list, "protocols");
        // Delegate to the first adapter that matches the socket
        Iterator it = this.matchingSocketAdapters.iterator();
        while (true) {
            Object obj = null;
            // With no matching adapter, the socket is left unchanged.
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((k_2) next).a(sSLSocket)) {
                obj = next;
            }
            k_2 adapter = (k_2) obj;
            if (adapter != null) {
                adapter.d(sSLSocket, str, list);
                return;
            }
        }
    }

    @Override
    public final String f(SSLSocket sSLSocket) {
        // Ask the first adapter that matches the socket
        Iterator it = this.matchingSocketAdapters.iterator();
        while (true) {
            Object obj = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((k_2) next).a(sSLSocket)) {
                obj = next;
            }
            k_2 adapter = (k_2) obj;
            if (adapter != null) {
                return adapter.b(sSLSocket);
            }
        }
        // Null when no adapter accepts the socket.
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean h(String str) {
        e_2.m(str, "hostname");
        // Per-host cleartext check. This overload of isCleartextTrafficPermitted exists from API
        // 24.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }

    public static final class Companion {
    }
}
