/*
 * When proceeding throws, logs the message and proceeds down the chain once more with the same
 * request.
 */
package net.solnorix.kiosk.android.network.interceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

class RetryInterceptor : Interceptor {

    private val maxRetries = 1

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // If the second attempt also throws, its exception propagates instead of the first one.
        return try {
            chain.proceed(request)
        } catch (e: Exception) {
            Timber.e(e.message)

            var tryCount = 0
            while (tryCount < maxRetries) {
                tryCount++

                request = chain.request()
                return chain.proceed(request)
            }

            throw e
        }
    }
}
