/*
 * Builds one pooled Apache HttpClient, with the same connect and read timeout for plain and TLS
 * connections, and exposes only execute and shutdown. HTTPS sockets come from the nested layered
 * factory: it connects a plain socket, wraps it with the platform's default TLS factory, completes
 * the handshake and checks the host name, all before the pool gets the socket. The client and its
 * pool live as long as the wrapper.
 */
package com.didi.speechsynthesizer.net;

import android.content.Context;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * A thin Apache HttpClient with connect and read timeouts; shutdown releases its connections.
 */
public class HttpClientWrapper {
    /**
     * 15000 ms is 15 s, used both for opening the TCP connection and for each wait between bytes
     * of the reply; exceeding either makes execute throw an IOException.
     */
    private static final int TIMEOUT_MS = 15000;
    private final CloseableHttpClient client;

    public HttpClientWrapper(Context context) {
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(TIMEOUT_MS)
                .setSocketTimeout(TIMEOUT_MS)
                .build();
        // The registry keys are URI schemes: an http URL gets a plain socket and an https URL goes
        // through TlsSocketFactory. Any other scheme has no factory, and its request fails with an
        // IOException.
        PoolingHttpClientConnectionManager connections = new PoolingHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory())
                        .register("https", new TlsSocketFactory())
                        .build());
        // Every request made through this client picks up this timeout config unless the request
        // sets its own RequestConfig.
        client = HttpClients.custom().setConnectionManager(connections).setDefaultRequestConfig(config).build();
    }

    /**
     * Returns the response with its entity unread; the caller must consume the entity
     * (SegmentRequest does so with EntityUtils.toString) before the pooled connection can be
     * reused.
     */
    public HttpResponse execute(HttpUriRequest request) throws IOException {
        return client.execute(request);
    }

    public void shutdown() {
        try {
            client.close();
        } catch (IOException e) {
            // A failure to close is printed and swallowed, so shutdown never throws, and
            // SegmentRequest can call it from a finally block without hiding its own outcome.
            e.printStackTrace();
        }
    }

    /**
     * TLS over the platform's socket factory and host name check. httpclient's own TLS factory
     * cannot load on Android, whose legacy org.apache.http.conn.ssl classes take its place.
     */
    private static final class TlsSocketFactory implements LayeredConnectionSocketFactory {
        private final SSLSocketFactory ssl = (SSLSocketFactory) SSLSocketFactory.getDefault();

        @Override
        public Socket createSocket(HttpContext context) {
            // Returns an unconnected socket; the pool hands it back to connectSocket, which does
            // the connecting and the TLS layering.
            return new Socket();
        }

        @Override
        public Socket connectSocket(int timeout, Socket socket, HttpHost host, InetSocketAddress remote,
                                    InetSocketAddress local, HttpContext context) throws IOException {
            // Falls back to a fresh socket when the pool passes none, so the method works whether
            // or not createSocket ran first.
            Socket plain = socket != null ? socket : new Socket();
            if (local != null) {
                plain.bind(local);
            }
            // timeout is the connect timeout in milliseconds from the request config (15000 here);
            // 0 would mean waiting without limit.
            plain.connect(remote, timeout);
            // The host name, not the resolved address, is passed on, so the check in
            // createLayeredSocket compares the certificate with the name the request used.
            return createLayeredSocket(plain, host.getHostName(), remote.getPort(), context);
        }

        @Override
        public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context) throws IOException {
            // Wraps the socket that is already connected; autoClose true means that closing the
            // TLS socket also closes the plain one underneath.
            SSLSocket tls = (SSLSocket) ssl.createSocket(socket, target, port, true);
            // Forces the handshake now so that the session, and with it the peer certificate,
            // exists before the host name check; a failed handshake throws an SSLException from
            // here.
            tls.startHandshake();
            // On a mismatch the TLS socket is closed (and through autoClose the plain one too)
            // before the throw, so the pool never receives the connection.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(target, tls.getSession())) {
                tls.close();
                throw new SSLPeerUnverifiedException("host name does not match: " + target);
            }
            return tls;
        }
    }
}
