package com.lorberix.agency.app.module.other.service.websocketclicent;

import org.java_websocket.client.WebSocketClient;

import java.net.URI;

/**
 * The data socket's client: a Java-WebSocket client for the given address; the service supplies
 * what happens on open, message, close and error.
 */
public abstract class MWebSocketClicent extends WebSocketClient {

    public MWebSocketClicent(URI serverUri) {
        super(serverUri);
    }
}
