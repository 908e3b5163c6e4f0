/*
 * Holds application-wide services as lazily built values and decides at startup whether to restore
 * a saved login. The constructor only wraps initializers in Kotlin lazies, so no service is built
 * until a getter such as getApiSession or getPrefs first asks for it. onCreate reads the saved
 * login flag and server address from the preferences. For a logged-in user whose server is not
 * plain http, it copies the stored credentials and proxy settings into the API session; otherwise
 * it blanks the stored secrets and clears the flag.
 */
package com.milatec;

import android.app.Application;

import java.lang.invoke.VarHandle;

import unnamed.ApiSession;
import unnamed.AppFlags;
import unnamed.AppPrefs;
import unnamed.ApplicationLazy;
import unnamed.AuthMode;
import unnamed.KeyStore;
import unnamed.LazyInitializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class TrueNasApplication extends Application {
    public static final int DEFAULT_MODE;
    public final Lazy lazyApiSession;
    public final Lazy lazyHttpClient;
    public final Lazy lazyNasManager;
    public final Lazy lazyGson;
    public final Lazy lazyPrefs;
    public final Lazy lazyPoolService;
    public final Lazy lazyLoginRepository;
    public final Lazy lazySignedOut;

    static {
        DEFAULT_MODE = 0;
    }

    public TrueNasApplication() {
        LazyInitializer apiSessionInit = new LazyInitializer(23);
        lazyApiSession = LazyKt.lazy(apiSessionInit);
        LazyInitializer httpClientInit = new LazyInitializer(24);
        lazyHttpClient = LazyKt.lazy(httpClientInit);
        ApplicationLazy nasManagerInit = new ApplicationLazy(0);
        // Initializers that need the application get a reference to it, and the fence orders that
        // write before the lazy wraps it.
        nasManagerInit.app = this;
        VarHandle.storeStoreFence();
        lazyNasManager = LazyKt.lazy(nasManagerInit);
        LazyInitializer gsonInit = new LazyInitializer(25);
        lazyGson = LazyKt.lazy(gsonInit);
        ApplicationLazy prefsInit = new ApplicationLazy(1);
        prefsInit.app = this;
        VarHandle.storeStoreFence();
        lazyPrefs = LazyKt.lazy(prefsInit);
        ApplicationLazy poolServiceInit = new ApplicationLazy(2);
        poolServiceInit.app = this;
        VarHandle.storeStoreFence();
        lazyPoolService = LazyKt.lazy(poolServiceInit);
        ApplicationLazy loginRepositoryInit = new ApplicationLazy(3);
        loginRepositoryInit.app = this;
        VarHandle.storeStoreFence();
        lazyLoginRepository = LazyKt.lazy(loginRepositoryInit);
        ApplicationLazy signedOutInit = new ApplicationLazy(4);
        signedOutInit.app = this;
        VarHandle.storeStoreFence();
        lazySignedOut = LazyKt.lazy(signedOutInit);
    }

    public final ApiSession getApiSession() {
        // Every call reads the same lazy, so the session is built on the first call and shared
        // after that.
        return (ApiSession) lazyApiSession.getValue();
    }

    public final AppPrefs getPrefs() {
        return (AppPrefs) lazyPrefs.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppFlags.enabled = false;
        boolean loggedIn = getPrefs().prefs.getBoolean("logged_in", false);
        String serverUrl = getPrefs().getServerUrl();
        if (loggedIn) {
            // Trims whitespace, then strips trailing slashes, so " nas.local/ " becomes
            // "nas.local".
            String trimmed = StringsKt.trimEnd(StringsKt.trim(serverUrl).toString(), '/');
            // Restore the saved session only for non-plain-http servers
            if (!StringsKt.startsWith(!StringsKt.startsWith(trimmed, "http://", false) && !StringsKt.startsWith(trimmed, "https://", false) ? "https://".concat(trimmed) : trimmed,
                    "http://", false)) {
                String username = getPrefs().getString("username");
                // A missing username or password becomes an empty string rather than null.
                getApiSession().username = username == null ? "" : username;
                String password = getPrefs().getString("password");
                getApiSession().password = password == null ? "" : password;
                AppPrefs prefs = getPrefs();
                KeyStore proxyMode = prefs.getProxyMode();
                String identity = prefs.getString("proxy_identity");
                String proxyIdentity = identity == null ? "" : identity;
                String secret = prefs.getString("proxy_secret");
                // The proxy secret is likewise replaced by an empty string when absent.
                getApiSession().proxyAuth = AuthMode.of(proxyMode, proxyIdentity, secret != null ? secret : "");
                // Returning here leaves the stored login intact.
                return;
            }
        }
        // Reached when the user is not logged in, where this does nothing, or when the server is
        // plain http, where the password and proxy secret are blanked and the flag is cleared.
        if (getPrefs().prefs.getBoolean("logged_in", false)) {
            getPrefs().putString("password", "");
            getPrefs().putString("proxy_secret", "");
            getPrefs().prefs.edit().putBoolean("logged_in", false).apply();
        }
    }
}
