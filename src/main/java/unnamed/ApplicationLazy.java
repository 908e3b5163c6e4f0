package unnamed;

import android.content.Context;

import com.milatec.TrueNasApplication;

import kotlin.jvm.functions.Function0;

/** The application's lazy values built from the application itself, chosen by kind. */
public final class ApplicationLazy implements Function0<Object> {
    public TrueNasApplication app;
    public final int kind;

    public ApplicationLazy(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return new AppPrefs(app.getSharedPreferences("nasmanager", Context.MODE_PRIVATE));
            default:
                throw new IllegalStateException("No lazy value of kind " + kind);
        }
    }
}
