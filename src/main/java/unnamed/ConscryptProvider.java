/*
 * Decides whether a TLS socket is a Conscrypt socket and, if it is, supplies a Conscrypt adapter
 * for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

/**
 * Simple provider for Conscrypt.
 */
public final class ConscryptProvider implements AdapterFactory {

  @Override
  public final boolean isSupported(SSLSocket socket) {
    // The adapter's availability flag is checked first, so Conscrypt.isConscrypt is not called
    // when the adapter is unavailable.
    if (ConscryptAdapter.available && Conscrypt.isConscrypt(socket)) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final TlsSocketAdapter newSocketAdapter(SSLSocket socket) {
    return new ConscryptAdapter();
  }

}
