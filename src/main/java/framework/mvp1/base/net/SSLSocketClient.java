package framework.mvp1.base.net;

import javax.net.ssl.SSLSocketFactory;

/**
 * The socket factory for wss connections of the data socket.
 */
public class SSLSocketClient {

    public static SSLSocketFactory getSSLSocketFactory() {
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }
}
