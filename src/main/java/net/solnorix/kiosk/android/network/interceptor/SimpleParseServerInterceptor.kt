package net.solnorix.kiosk.android.network.interceptor

import javax.inject.Inject

import net.solnorix.kiosk.android.data.datasource.ConfigurationData

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds only the session token. Unlike ParseServerInterceptor it leaves the Parse application keys
 * out, since this client's calls carry them in their own headers or body.
 */
class SimpleParseServerInterceptor @Inject constructor(private val configurationData: ConfigurationData) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("X-PARSE-SESSION-TOKEN", configurationData.sessionToken)
            .build()

        return chain.proceed(request)
    }
}
