/*
 * Lets a single call override the client's connect, read and write timeouts by sending numeric
 * headers, and keeps those headers off the wire.
 */
package net.solnorix.kiosk.android.network

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Applies per-request timeouts (in milliseconds) given through the
 * CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers, and strips those headers.
 */
class TimeHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Starting from the chain's current values means an absent header keeps the client
        // default; with HttpClient that is 5000 ms.
        var connectTimeout = chain.connectTimeoutMillis()
        var readTimeout = chain.readTimeoutMillis()
        var writeTimeout = chain.writeTimeoutMillis()
        val builder = request.newBuilder()
        val connectNew = request.header(CONNECT_TIMEOUT)

        if (connectNew != null)  {
            // A value that is not a whole number throws NumberFormatException out of intercept,
            // which fails the call.
            connectTimeout = Integer.parseInt(connectNew)
            builder.removeHeader(CONNECT_TIMEOUT)
        }

        val readNew = request.header(READ_TIMEOUT)

        if (readNew != null) {
            // Example: READ_TIMEOUT "30000" gives a 30 second read limit, while connect and write
            // stay at their defaults.
            readTimeout = Integer.parseInt(readNew)
            builder.removeHeader(READ_TIMEOUT)
        }

        val writeNew = request.header(WRITE_TIMEOUT)

        if (writeNew != null) {
            writeTimeout = Integer.parseInt(writeNew)
            builder.removeHeader(WRITE_TIMEOUT)
        }

        // The with* calls return a new chain, so the overrides apply only to this request.
        return chain
            .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(builder.build())
    }

    companion object {
        private const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        private const val READ_TIMEOUT = "READ_TIMEOUT"
        private const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }
}
