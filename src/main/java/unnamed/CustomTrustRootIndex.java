/*
 * Looks up the trusted certificate that issued and signed a given certificate by calling a
 * reflected method on an X509TrustManager and unwrapping the TrustAnchor it returns. Both fields
 * are fixed at construction, and equality, hashing and the text form are all built from exactly
 * that pair. If the reflected method cannot be accessed, the error goes to Failures.raise. If the
 * reflected method throws, the lookup returns null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class CustomTrustRootIndex implements TrustRootIndex {

    public final X509TrustManager trustManager;

    public final Method findByIssuerAndSignatureMethod;

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        try {
            // The reflected method is invoked on the stored trust manager with the certificate as
            // its single argument, so the Method must belong to that manager's class and take one
            // certificate parameter.
            Object anchor = this.findByIssuerAndSignatureMethod.invoke(this.trustManager, cert);
            return ((TrustAnchor) anchor).getTrustedCert();
        } catch (IllegalAccessException e) {
            Failures.raise("unable to get issues and signature", e);
            return null;
        } catch (InvocationTargetException e) {
            // Thrown when the invoked method itself throws; that exception is dropped and the
            // caller receives null.
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj ||
                (
                        obj instanceof CustomTrustRootIndex && this.trustManager.equals(((CustomTrustRootIndex) obj).trustManager) && this.findByIssuerAndSignatureMethod.equals(((CustomTrustRootIndex) obj).findByIssuerAndSignatureMethod)
                );
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal indexes always produce equal
        // hash codes.
        return this.trustManager.hashCode() * 31 + this.findByIssuerAndSignatureMethod.hashCode();
    }

    @Override
    public final String toString() {
        return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ')';
    }

    public CustomTrustRootIndex(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
        this.trustManager = trustManager;
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
    }

}
