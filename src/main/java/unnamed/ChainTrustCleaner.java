/*
 * Checks a server certificate chain with Android's X509TrustManagerExtensions and returns the
 * chain it verifies. A CertificateException becomes an SSLPeerUnverifiedException.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class ChainTrustCleaner extends MathUtils {

    public X509TrustManager trustManager;

    public X509TrustManagerExtensions trustExtensions;

    @Override
    public boolean equals(Object other) {
        // Equality and the hash both rest on the identity of trustManager, so two cleaners match
        // only when they hold the same manager object; trustExtensions is not compared.
        return ((boolean) (other instanceof ChainTrustCleaner &&
                ((ChainTrustCleaner) other).trustManager == trustManager));
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(trustManager);
    }

    @Override
    public final List cleanChain(String str, List list) {
        // getClass() here only forces a NullPointerException on a null list or host name before
        // any check runs.
        list.getClass();
        str.getClass();
        X509Certificate[] certificates = (X509Certificate[]) list
                .toArray(new X509Certificate[0]);

        try {
            // The auth type is fixed to "RSA" and str is passed as the host name.
            return trustExtensions.checkServerTrusted(certificates, "RSA", str);
        } catch (CertificateException e) {
            // The cause is kept so the original certificate error stays visible, and sneakyThrow
            // lets this checked exception leave a method that does not declare it.
            SSLPeerUnverifiedException unverifiedException = new SSLPeerUnverifiedException(e.getMessage());
            unverifiedException.initCause(e);
            throw sneakyThrow(unverifiedException);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
