package com.torrodex.coach.sportstrackingdata.chat;

/**
 * Simple enum representing the connection states
 */
public enum ConnectionState {
    /**
     * The connection is being established
     */
    CONNECTING,
    /**
     * The connection is established
     */
    CONNECTED,
    /**
     * The reconnection is being established
     */
    RECONNECTING,
    /**
     * The connection failed to be established
     */
    FAILED,
    /**
     * The connection is disconnected
     */
    DISCONNECTED,
    /**
     * The connection is not reachable
     */
    UNREACHABLE;
}
