package com.milatec;

import android.app.Application;

import java.lang.invoke.VarHandle;

import unnamed.ApiSession;
import unnamed.AppFlags;
import unnamed.AppPrefs;
import unnamed.ApplicationLazy;
import unnamed.KeyStore;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.AuthMode;
import unnamed.StringPredicates;
import kotlin.text.StringsKt;
import unnamed.ViewTreeLifecycleOwners;

/**
 * Application entry point. Collaborators are lazy values, so nothing is built until first use.
 */
public final class TrueNasApplication extends Application {
    public static final int DEFAULT_MODE;
    public final LazyValue configLazy;
    public final LazyValue lazyHttpClient;
    public final LazyValue lazyNetwork;
    public final LazyValue lazyGson;
    public final LazyValue lazyPrefs;
    public final LazyValue lazyApi;
    public final LazyValue lazyLoginRepository;
    public final LazyValue lazySignedOut;

    static {
        DEFAULT_MODE = 0;
    }

    public TrueNasApplication() {
        LazyInitializer configInit = new LazyInitializer(23);
        configLazy = new LazyValue(configInit);
        LazyInitializer httpClientInit = new LazyInitializer(24);
        lazyHttpClient = new LazyValue(httpClientInit);
        ApplicationLazy networkInit = new ApplicationLazy(0);
        // Initializers that need the application get a reference to it, and the fence orders that
        // write before the LazyValue wraps it.
        networkInit.app = this;
        VarHandle.storeStoreFence();
        lazyNetwork = new LazyValue(networkInit);
        LazyInitializer gsonInit = new LazyInitializer(25);
        lazyGson = new LazyValue(gsonInit);
        ApplicationLazy prefsInit = new ApplicationLazy(1);
        prefsInit.app = this;
        VarHandle.storeStoreFence();
        lazyPrefs = new LazyValue(prefsInit);
        ApplicationLazy apiInit = new ApplicationLazy(2);
        apiInit.app = this;
        VarHandle.storeStoreFence();
        lazyApi = new LazyValue(apiInit);
        ApplicationLazy loginRepositoryInit = new ApplicationLazy(3);
        loginRepositoryInit.app = this;
        VarHandle.storeStoreFence();
        lazyLoginRepository = new LazyValue(loginRepositoryInit);
        ApplicationLazy signedOutInit = new ApplicationLazy(4);
        signedOutInit.app = this;
        VarHandle.storeStoreFence();
        lazySignedOut = new LazyValue(signedOutInit);
    }

    public final ApiSession getConfig() {
        return (ApiSession) configLazy.getValue();
    }

    public final AppPrefs getPrefs() {
        return (AppPrefs) lazyPrefs.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Cleared at every process start, before any session is restored.
        AppFlags.enabled = false;
        boolean loggedIn = getPrefs().prefs.getBoolean("logged_in", false);
        String serverUrl = getPrefs().getServerUrl();
        String empty = "";
        if (loggedIn) {
            String trimmed = StringsKt.trimEnd(StringsKt.trim(serverUrl).toString(), '/');
            // Restore the saved session only for non-plain-http servers
            if (!StringPredicates.startsWith(!StringPredicates.startsWith(trimmed, "http://", false) && !StringPredicates.startsWith(trimmed, "https://", false) ? "https://".concat(trimmed) : trimmed,
                    "http://", false)) {
                ApiSession usernameSession = getConfig();
                String username = getPrefs().getString("username");
                // Missing prefs are stored as empty strings, so session fields are never null.
                usernameSession.username = username == null ? "" : username;
                ApiSession passwordSession = getConfig();
                String password = getPrefs().getString("password");
                passwordSession.password = password == null ? "" : password;
                ApiSession credentialsSession = getConfig();
                AppPrefs prefs = getPrefs();
                KeyStore keyStore = prefs.getKeyStore();
                String identity = prefs.getString("proxy_identity");
                String proxyIdentity = identity == null ? "" : identity;
                String secret = prefs.getString("proxy_secret");
                // The proxy secret falls back to an empty string when absent, the same as the
                // identity.
                AuthMode credentials = ViewTreeLifecycleOwners.createCredentials(keyStore, proxyIdentity, secret != null ? secret : empty);
                credentialsSession.credentials = credentials;
                // Returns early so the logout block below never runs for a restored session.
                return;
            }
        }
        if (getPrefs().prefs.getBoolean("logged_in", false)) {
            AppPrefs prefs = getPrefs();
            prefs.putString("password", "");
            AppPrefs secretPrefs = getPrefs();
            secretPrefs.putString("proxy_secret", "");
            getPrefs().prefs.edit().putBoolean("logged_in", false).apply();
        }
    }
}
