package unnamed;

/** The code's name for the login's reverse-proxy mode type, which {@link KeyStore} is. */
public interface ConnectionScheme {
}
