package unnamed;

import android.view.View;

import androidx.lifecycle.ViewTreeLifecycleOwner;

/**
 * Adapter: a merged static holder: the view tree's lifecycle owner lookup (real androidx), and the
 * app's proxy credentials factory (AuthMode.of).
 */
public final class ViewTreeLifecycleOwners {
    private ViewTreeLifecycleOwners() {
    }

    public static Object get(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    public static AuthMode createCredentials(KeyStore mode, String identity, String secret) {
        return AuthMode.of(mode, identity, secret);
    }
}
