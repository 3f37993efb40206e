/*
 * Decides hostname checks for HTTPS connections. It accepts any hostname that exactly equals one
 * of the two ApiUrls host constants, and passes every other hostname to the platform's default
 * HttpsURLConnection verifier, returning its result.
 */
package com.kf.universal.base.http;

import com.kf.universal.base.http.api.ApiUrls;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class TrustedHostnameVerifier implements HostnameVerifier {

    final RequestHelper requestHelper;

    TrustedHostnameVerifier(RequestHelper requestHelper) {
      this.requestHelper = requestHelper;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (!ApiUrls.PAY_HOST.equals(hostname) && !ApiUrls.COMMON_HOST.equals(hostname)) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
        return true;
    }
}
