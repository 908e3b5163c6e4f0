package unnamed;

/**
 * Adapter: members the code calls on ComposeSupport that its first-commit file lacks (that file,
 * ComposeSupport.kt, is out of the build): painterResource, and the login form's proxy summary.
 */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static PainterHandle loadPainter(int id, Composer composer) {
        return new PainterHandle(ComposeCalls.painter(id, composer.real, 0));
    }

    /** The proxy credentials the login form's mode, identity and secret make. */
    public static AuthMode buildUrl(ConnectionScheme mode, String identity, String secret) {
        return AuthMode.of((KeyStore) mode, identity, secret);
    }

    /** What the handshake will carry for these proxy credentials. */
    public static String formatUrl(AuthMode proxy) {
        return LoginParts.proxySummary(proxy);
    }
}
