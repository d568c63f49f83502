/*
 * Wraps another SSLSocketFactory, handing every socket creation to it and then limiting the
 * enabled protocols of each SSLSocket it returns to TLS 1.2. Cipher suite queries pass straight
 * through to the wrapped factory.
 */
package com.torrodex.coach.sportstrackingdata.api

import java.net.InetAddress
import java.net.Socket

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class Tls12SocketFactory(private val base: SSLSocketFactory) : SSLSocketFactory() {

    private val TLS_V12_ONLY = arrayOf("TLSv1.2")

    /**
     * Returns a socket that is not an SSLSocket unchanged. setEnabledProtocols throws
     * IllegalArgumentException if the underlying provider does not support TLSv1.2.
     */
    private fun patch(socket: Socket): Socket =
            if (socket is SSLSocket) {
                socket.enabledProtocols = TLS_V12_ONLY
                socket
            } else {
                socket
            }

    override fun getDefaultCipherSuites(): Array<String> = base.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = base.supportedCipherSuites

    /**
     * Layers TLS over an already connected socket, and the result is limited like every other
     * created socket.
     */
    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): Socket =
            patch(base.createSocket(socket, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket =
            patch(base.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
            patch(base.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket =
            patch(base.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
            patch(base.createSocket(address, port, localAddress, localPort))
}
