/*
 * Delegates hostname checks to the platform's default HttpsURLConnection verifier, so it accepts
 * exactly the hosts the platform verifier accepts.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
   /**
    * Captured once when the class loads; a default verifier set later through HttpsURLConnection
    * is not picked up.
    */
   private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

   public static final AcceptAllHostnameVerifier INSTANCE = new AcceptAllHostnameVerifier();

   private AcceptAllHostnameVerifier() {
   }

   @Override
   public final boolean verify(String hostname, SSLSession session) {
      return PLATFORM_VERIFIER.verify(hostname, session);
   }
}
