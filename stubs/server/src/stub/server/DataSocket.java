package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the backend's data socket: reads the app's "bindAndUn" frames (in the socket's
 * wire encoding) and keeps which connection belongs to which job number; sends every
 * connection a "ping" each 15 s and a job number's connections a "notification" on demand.
 */
public class DataSocket extends WebSocketServer {

    /** The key the app uses for frames it sends before a user key exists. */
    static final String FRAME_KEY = "YOUR_SOCKET_KEY";

    /** Job number -> its connection, as last bound. */
    public final Map<String, WebSocket> bound = new ConcurrentHashMap<>();

    public DataSocket(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
        setConnectionLostTimeout(0);
    }

    @Override
    public void onStart() {
        Thread pinger = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(15000);
                } catch (InterruptedException e) {
                    return;
                }
                broadcast("{\"type\":\"ping\",\"data\":\"\"}");
            }
        }, "stub-socket-ping");
        pinger.setDaemon(true);
        pinger.start();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        if ("ping".equals(message)) {
            return;
        }
        JSONObject frame = JSON.parseObject(decode(message, FRAME_KEY));
        if ("bindAndUn".equals(frame.getString("type"))) {
            JSONObject data = frame.getJSONObject("data");
            String unbind = data.getString("unbind");
            if (unbind != null && !unbind.isEmpty()) {
                bound.remove(unbind);
            }
            bound.put(data.getString("bind"), conn);
        }
    }

    /** Sends a notification to the connection bound to jobNumber; false when none is. */
    public boolean notify(String jobNumber, String title, String msg) {
        WebSocket conn = bound.get(jobNumber);
        if (conn == null || !conn.isOpen()) {
            return false;
        }
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("msg", msg);
        JSONObject frame = new JSONObject();
        frame.put("type", "notification");
        frame.put("data", data.toJSONString());
        conn.send(frame.toJSONString());
        return true;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        bound.values().remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    /**
     * The socket's wire encoding, read back: the last key-length characters but two are moved
     * to the front, the text is unzipped, the key taken out, and unzipped again.
     */
    static String decode(String value, String key) {
        int index = Math.min(key.length(), value.length());
        String text = value.substring(value.length() - index, value.length() - 2)
                + value.substring(0, value.length() - index) + value.substring(value.length() - 2);
        return unzip(unzip(text).replace(key, ""));
    }

    private static String unzip(String base64) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
