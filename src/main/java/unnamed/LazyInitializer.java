/*
 * Builds one standalone object on each call, chosen by kind: 23 gives a new ApiSession, 24 a new
 * OkHttpClient.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/** The application's lazy values that need nothing else, chosen by kind. */
public final class LazyInitializer implements Function0<Object> {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 23:
                return new ApiSession();
            case 24:
                return new OkHttpClient();
            // Any other kind gives a new Gson, so no kind throws.
            default:
                return new Gson();
        }
    }
}
