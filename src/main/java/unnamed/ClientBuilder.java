/*
 * Collects HTTP client settings with defaults and turns them into a Client in build(). The
 * constructor fills defaults: dispatcher queues, no-op authenticators and cookie handling, the
 * default socket factory, connection specs and protocols, 10-second timeouts and a one-minute
 * keep-alive. Callers may overwrite the public fields before building. build() copies every
 * setting, fills in a missing proxy selector, route database and connection pool, then sets up
 * TLS, either from a supplied socket factory or from the system default trust manager. Finally it
 * checks that the interceptor lists hold no nulls and that the TLS fields match whether any
 * connection spec uses TLS.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.os.StrictMode;

import java.lang.invoke.VarHandle;
import java.net.ProxySelector;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class ClientBuilder {
    /**
     * When null, build() makes a new one wrapping an empty LinkedHashSet for that client alone.
     */
    public MultiRoleWrapper routeDatabase;
    public ConnectionSpecSelector connectionSpecSelector;
    /**
     * When null, build() creates a pool and stores it back here, so later builds from this builder
     * reuse that same pool.
     */
    public MultiRoleWrapper connectionPool;
    public ProxySelector proxySelector;
    /**
     * If set and a TLS spec exists, certificateChainCleaner and trustManager must be set too,
     * because build() null-checks them with getClass() and throws NullPointerException otherwise.
     */
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public MathUtils certificateChainCleaner;
    /**
     * Not set by the constructor, so it stays 0 unless the caller assigns it.
     */
    public int pingIntervalMillis;
    public SocketState dispatcher;
    /**
     * Passed through Util.toImmutableList at build time; a null entry in either interceptor list
     * makes build() fail through ThrowHelper with the list in the message.
     */
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public ThrowHelper cookieJar;
    public boolean retryOnConnectionFailure;
    public boolean followRedirects;
    public Authenticator authenticator;
    public boolean followSslRedirects;
    public boolean sslRedirectsAllowed;
    public Authenticator proxyAuthenticator;
    public CookieHandler cookieHandler;
    public Authenticator defaultAuthenticator;
    public SocketFactory socketFactory;
    /**
     * build() looks for a spec whose tls flag is set; that single outcome decides whether TLS
     * fields are filled or cleared, and an empty list means no TLS.
     */
    public List connectionSpecs;
    public List protocols;
    public HostnameVerifier hostnameVerifier;
    public CertificatePinner certificatePinner;
    /**
     * Timeouts are in milliseconds, so 10000 is ten seconds each; keepAliveMillis of 60000 is one
     * minute.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int keepAliveMillis;
    public long minWebSocketMessageToCompress;

    public ClientBuilder() {
        // The dispatcher starts with three empty deques, for running async calls, ready async
        // calls and running sync calls.
        SocketState dispatcher = new SocketState(2);
        dispatcher.runningAsyncCalls = new ArrayDeque<>();
        dispatcher.readyAsyncCalls = new ArrayDeque<>();
        dispatcher.runningSyncCalls = new ArrayDeque<>();
        // The store-store fence keeps the deque stores from being reordered after the store of
        // this.dispatcher, so the object is fully filled before it is published; the same pattern
        // follows other object setups below.
        VarHandle.storeStoreFence();
        this.dispatcher = dispatcher;
        interceptors = new ArrayList<>();
        networkInterceptors = new ArrayList<>();
        TimeZone timeZone = Util.TIME_ZONE;
        ThrowHelper cookieJar = new ThrowHelper(24);
        VarHandle.storeStoreFence();
        this.cookieJar = cookieJar;
        retryOnConnectionFailure = true;
        followRedirects = true;
        // The same NONE authenticator is also used as the default authenticator, while the proxy
        // authenticator gets the separate NONE_PROXY value.
        Authenticator authenticatorNone = authenticator = Authenticator.NONE;
        followSslRedirects = true;
        sslRedirectsAllowed = true;
        proxyAuthenticator = Authenticator.NONE_PROXY;
        cookieHandler = CookieHandlers.NO_COOKIES;
        defaultAuthenticator = authenticatorNone;
        Platform platform = PlatformHolder.PLATFORM;
        // The getClass() calls here and below act only as null checks: each throws
        // NullPointerException if its value is null.
        PlatformHolder.PLATFORM.getClass();
        SocketFactory factory = SocketFactory.getDefault();
        factory.getClass();
        socketFactory = factory;
        connectionSpecs = Client.DEFAULT_CONNECTION_SPECS;
        protocols = Client.DEFAULT_PROTOCOLS;
        hostnameVerifier = HostnameVerifiers.DEFAULT;
        certificatePinner = CertificatePinner.DEFAULT;
        connectTimeout = 10000;
        readTimeout = 10000;
        writeTimeout = 10000;
        keepAliveMillis = 60000;
        minWebSocketMessageToCompress = 1024L;
    }

    public final Client build() {
        // Any throwable, including checked exceptions from TrustManagerFactory, is rethrown
        // unchanged through rethrow, so build() need not declare them.
        try {
            Client client = new Client();
            client.dispatcher = dispatcher;
            client.interceptors = Util.toImmutableList(interceptors);
            client.networkInterceptors = Util.toImmutableList(networkInterceptors);
            client.cookieJar = cookieJar;
            client.retryOnConnectionFailure = retryOnConnectionFailure;
            client.followRedirects = followRedirects;
            client.authenticator = authenticator;
            client.followSslRedirects = followSslRedirects;
            client.sslRedirectsAllowed = sslRedirectsAllowed;
            client.proxyAuthenticator = proxyAuthenticator;
            client.cookieHandler = cookieHandler;
            ProxySelector proxySelector = this.proxySelector;
            // The proxy selector falls back in order: this builder's selector, then the JVM-wide
            // default, then NullProxySelector.INSTANCE when no default is installed.
            if (proxySelector == null) {
                proxySelector = ProxySelector.getDefault();
                if (proxySelector == null) {
                    proxySelector = NullProxySelector.INSTANCE;
                }
            }
            client.proxySelector = proxySelector;
            client.defaultAuthenticator = defaultAuthenticator;
            client.socketFactory = socketFactory;
            List connectionSpecs = this.connectionSpecs;
            client.connectionSpecs = connectionSpecs;
            client.protocols = protocols;
            client.hostnameVerifier = hostnameVerifier;
            client.connectTimeout = connectTimeout;
            client.readTimeout = readTimeout;
            client.writeTimeout = writeTimeout;
            client.pingIntervalMillis = pingIntervalMillis;
            client.keepAliveMillis = keepAliveMillis;
            client.minWebSocketMessageToCompress = minWebSocketMessageToCompress;
            MultiRoleWrapper routeDb = routeDatabase;
            // A missing route database is created anew on each build, so clients from one builder
            // share it only if it was set explicitly.
            if (routeDb == null) {
                routeDb = new MultiRoleWrapper(26);
                routeDb.delegate = new LinkedHashSet<>();
                VarHandle.storeStoreFence();
            }
            client.routeDatabase = routeDb;
            ConnectionSpecSelector selector = connectionSpecSelector;
            client.connectionSpecSelector = selector == null ? ConnectionSpecSelector.DEFAULT : selector;
            MultiRoleWrapper pool = this.connectionPool;
            // Only the first build() without a pool creates one; later builds reuse it through
            // this.connectionPool.
            if (pool == null) {
                Object sharedPool = MultiRoleWrapper.sharedPool;
                TimeUnit.MINUTES.getClass();
                ConnectionSpecSelector defaultSelector = ConnectionSpecSelector.DEFAULT;
                defaultSelector.getClass();
                ConnectionPool connPool = new ConnectionPool();
                // 300000000000 ns is five minutes of idle keep-alive for pooled connections.
                connPool.keepAliveDurationNs = 300000000000L;
                connPool.cleanupPolicy = defaultSelector.routePolicy();
                // The cleanup task is named Util.NAME followed by " ConnectionPool connection
                // closer".
                String closerName = StringFormat.appendTo(new StringBuilder(), Util.NAME, " ConnectionPool connection closer");
                connPool.cleanupRunnable = new CleanupTask(connPool, closerName);
                connPool.connections = new ConcurrentLinkedQueue<>();
                VarHandle.storeStoreFence();
                pool = new MultiRoleWrapper(6);
                pool.delegate = connPool;
                VarHandle.storeStoreFence();
                this.connectionPool = pool;
            }
            client.connectionPool = pool;
            SSLSocketFactory sslSocketFactory;
            MathUtils chainCleaner;
            X509TrustManager trustManager;
            // Leaving l1 means the TLS fields are set; falling out of l2 means no connection spec
            // uses TLS, so the TLS fields are cleared.
            l1: {
                l2: {
                    // An empty list goes straight to the no-TLS branch; otherwise the loop stops
                    // at the first spec with tls set, and reaching the end without one also takes
                    // the no-TLS branch.
                    if (connectionSpecs == null || !connectionSpecs.isEmpty()) {
                        Iterator iterator = connectionSpecs.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break l2;
                            }
                        } while (!((ConnectionSpec) iterator.next()).tls);
                        // With a caller-supplied factory, the caller's cleaner and trust manager
                        // are copied as given, with no derivation.
                        sslSocketFactory = this.sslSocketFactory;
                        if (sslSocketFactory != null) {
                            client.sslSocketFactory = sslSocketFactory;
                            chainCleaner = this.certificateChainCleaner;
                            chainCleaner.getClass();
                            client.certificateChainCleaner = chainCleaner;
                            trustManager = this.trustManager;
                            trustManager.getClass();
                            client.trustManager = trustManager;
                            CertificatePinner pinner = this.certificatePinner;
                            pinner.getClass();
                            // The builder's pinner is reused only if it already holds this
                            // cleaner; otherwise a new pinner is made with the same pins and this
                            // cleaner, leaving the builder's own pinner unchanged.
                            if (!Objects2.areEqual(pinner.certificateChainCleaner, chainCleaner)) {
                                Object defaultPinner = CertificatePinner.DEFAULT;
                                Set pins = pinner.pins;
                                pinner = new CertificatePinner();
                                pinner.pins = pins;
                                pinner.certificateChainCleaner = chainCleaner;
                            }
                            client.certificatePinner = pinner;
                            break l1;
                        }
                        Platform platform = PlatformHolder.PLATFORM;
                        PlatformHolder.PLATFORM.getClass();
                        // With no factory supplied, the default TrustManagerFactory algorithm is
                        // initialized with a null KeyStore, which under JSSE selects the system
                        // default trust store.
                        TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        instance.init((KeyStore) null);
                        TrustManager[] trustManagers = instance.getTrustManagers();
                        trustManagers.getClass();
                        // Exactly one trust manager that is an X509TrustManager is accepted; zero,
                        // several, or a non-X509 one fall through to the IllegalStateException
                        // below, which lists what was found.
                        if (trustManagers.length == 1) {
                            TrustManager manager = trustManagers[0];
                            if (manager instanceof X509TrustManager) {
                                TrustManager[] managers = new TrustManager[1];
                                trustManager = (X509TrustManager) manager;
                                client.trustManager = trustManager;
                                managers[0] = trustManager;
                                PlatformHolder.PLATFORM.getClass();
                                try {
                                    // Marks the SSLContext setup as a slow call so StrictMode can
                                    // report it.
                                    StrictMode.noteSlowCall("newSSLContext");
                                    SSLContext sslContext = SSLContext.getInstance("TLS");
                                    sslContext.getClass();
                                    // Null key managers and a null SecureRandom let the installed
                                    // security providers supply their defaults.
                                    sslContext.init(null, managers, null);
                                    sslSocketFactory = sslContext.getSocketFactory();
                                    sslSocketFactory.getClass();
                                } catch (GeneralSecurityException e) {
                                    // A GeneralSecurityException here is turned into an
                                    // AssertionError carrying the original as its cause.
                                    String message = "No System TLS: " + e;
                                    throw new AssertionError(message, e);
                                }
                                client.sslSocketFactory = sslSocketFactory;
                                Platform platform1 = PlatformHolder.PLATFORM;
                                platform1.getClass();
                                X509TrustManagerExtensions extensions = null;
                                try {
                                    // If X509TrustManagerExtensions rejects the trust manager with
                                    // IllegalArgumentException, the exception is dropped and the
                                    // platform's own chain cleaner is used instead, wrapped in
                                    // BasicCertificateChainCleaner.
                                    extensions = new X509TrustManagerExtensions(trustManager);
                                } catch (IllegalArgumentException e) {}
                                ChainTrustCleaner cleaner;
                                if (extensions != null) {
                                    cleaner = new ChainTrustCleaner();
                                    cleaner.trustManager = trustManager;
                                    cleaner.trustExtensions = extensions;
                                    VarHandle.storeStoreFence();
                                } else {
                                    cleaner = null;
                                }
                                if (cleaner != null) {
                                    chainCleaner = cleaner;
                                } else {
                                    CertificateChainCleaner platformCleaner = platform1.buildCertificateChainCleaner(trustManager);
                                    BasicCertificateChainCleaner basicCleaner = new BasicCertificateChainCleaner();
                                    basicCleaner.delegate = platformCleaner;
                                    VarHandle.storeStoreFence();
                                    chainCleaner = basicCleaner;
                                }
                                client.certificateChainCleaner = chainCleaner;
                                CertificatePinner pinner = this.certificatePinner;
                                pinner.getClass();
                                // The pinner is paired with the derived cleaner by the same rule
                                // as the caller-supplied branch.
                                if (!Objects2.areEqual(pinner.certificateChainCleaner, chainCleaner)) {
                                    Object defaultPinner2 = CertificatePinner.DEFAULT;
                                    Set pins2 = pinner.pins;
                                    pinner = new CertificatePinner();
                                    pinner.pins = pins2;
                                    pinner.certificateChainCleaner = chainCleaner;
                                }
                                client.certificatePinner = pinner;
                                break l1;
                            }
                        }
                        String trustManagersText = Arrays.toString(trustManagers);
                        trustManagersText.getClass();
                        String message = "Unexpected default trust managers: ".concat(trustManagersText).toString();
                        throw new IllegalStateException(message);
                    }
                }
                // No TLS spec: every TLS field on the client is cleared and the default pinner is
                // used, even if the caller set a factory or trust manager, which is what the final
                // checks expect.
                client.sslSocketFactory = null;
                client.certificateChainCleaner = null;
                client.trustManager = null;
                client.certificatePinner = CertificatePinner.DEFAULT;
                sslSocketFactory = null;
                chainCleaner = null;
                trustManager = null;
            }
            // Validation runs on the lists already copied onto the client, not on the builder's
            // lists.
            List networkInterceptors = client.networkInterceptors;
            List interceptors = client.interceptors;
            interceptors.getClass();
            if (!interceptors.contains(null)) {
                networkInterceptors.getClass();
                if (!networkInterceptors.contains(null)) {
                    List specs = client.connectionSpecs;
                    l3: {
                        // The TLS scan is repeated on the client's specs. With a TLS spec, the
                        // factory, cleaner and trust manager must all be non-null. Without one,
                        // all three must be null and the pinner must equal the default.
                        if (specs == null || !specs.isEmpty()) {
                            Iterator iterator = specs.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break l3;
                                }
                            } while (!((ConnectionSpec) iterator.next()).tls);
                            if (sslSocketFactory != null) {
                                if (chainCleaner != null) {
                                    if (trustManager != null) {
                                        // The fence keeps every field store on the new client from
                                        // being reordered after the returned reference is
                                        // published.
                                        VarHandle.storeStoreFence();
                                        return client;
                                    }
                                    // Each failed check reports its message through
                                    // CoroutineChecks.check; build() returns null if that call
                                    // returns normally.
                                    CoroutineChecks.check("x509TrustManager == null");
                                    return null;
                                }
                                CoroutineChecks.check("certificateChainCleaner == null");
                                return null;
                            }
                            CoroutineChecks.check("sslSocketFactory == null");
                            return null;
                        }
                    }
                    if (sslSocketFactory != null) {
                        CoroutineChecks.check("Check failed.");
                        return null;
                    }
                    if (chainCleaner != null) {
                        CoroutineChecks.check("Check failed.");
                        return null;
                    }
                    if (trustManager != null) {
                        CoroutineChecks.check("Check failed.");
                        return null;
                    }
                    if (!Objects2.areEqual(client.certificatePinner, CertificatePinner.DEFAULT)) {
                        CoroutineChecks.check("Check failed.");
                        return null;
                    }
                    VarHandle.storeStoreFence();
                    return client;
                }
                ThrowHelper.throwIllegalStateWithSuffix(networkInterceptors, "Null network interceptor: ");
                return null;
            }
            ThrowHelper.throwIllegalStateWithSuffix(interceptors, "Null interceptor: ");
            return null;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
