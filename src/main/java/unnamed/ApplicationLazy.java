package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.milatec.TrueNasApplication;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.MutexKt;
import okhttp3.OkHttpClient;

/**
 * The application's lazy values built from the application itself, chosen by kind: 0 the connection
 * (NasManager), 1 the saved settings, 2 the RPC facade (PoolService), 3 the login repository, 4 the
 * connection's signed-out signal.
 */
public final class ApplicationLazy implements Function0<Object> {
    public TrueNasApplication app;
    public final int kind;

    public ApplicationLazy(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // The connection reads the server address from the saved login each time it opens a socket.
                return new NasManager((OkHttpClient) app.lazyHttpClient.getValue(), app.getConfig(),
                        () -> {
                            String url = app.getPrefs().getString("server_url");
                            return url == null ? null : LoginRepository.serverUrl(url);
                        },
                        (Gson) app.lazyGson.getValue(), MutexKt.Mutex(false), signedOut());
            case 1:
                return new AppPrefs(app.getSharedPreferences("nasmanager", Context.MODE_PRIVATE));
            case 2:
                return new PoolService((NasManager) app.lazyNetwork.getValue(), (Gson) app.lazyGson.getValue());
            case 3:
                return new LoginRepository((NasManager) app.lazyNetwork.getValue(), app.getConfig());
            case 4:
                // True once the server refused the stored credentials: the signal to sign out.
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
            default:
                throw new IllegalStateException("No lazy value of kind " + kind);
        }
    }

    @SuppressWarnings("unchecked")
    private MutableStateFlow<Boolean> signedOut() {
        return (MutableStateFlow<Boolean>) app.lazySignedOut.getValue();
    }
}
