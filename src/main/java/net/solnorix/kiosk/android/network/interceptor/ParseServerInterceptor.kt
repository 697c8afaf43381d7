/*
 * Adds fixed Accept, Content-Type, application ID and JavaScript key headers to every request that
 * passes through, plus the session token taken from ConfigurationData.
 */
package net.solnorix.kiosk.android.network.interceptor

import javax.inject.Inject

import net.solnorix.kiosk.android.data.datasource.ConfigurationData

import okhttp3.Interceptor
import okhttp3.Response

class ParseServerInterceptor @Inject constructor(private val configurationData: ConfigurationData) :
    Interceptor {

    companion object {
        private const val APPLICATION_ID = "YOUR_PARSE_APPLICATION_ID"
        private const val JAVA_SCRIPT_KEY = "YOUR_PARSE_JAVASCRIPT_KEY"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request that already carries Accept or
        // Content-Type ends up with two values for that name.
        val request = chain.request().newBuilder()
            .addHeader("Accept", "*/*")
            .addHeader("Content-Type", "application/json")
            .addHeader("X-PARSE-SESSION-TOKEN", configurationData.sessionToken)
            .addHeader("X-PARSE-APPLICATION-ID", APPLICATION_ID)
            .addHeader("X-PARSE-JAVASCRIPT-KEY", JAVA_SCRIPT_KEY)
            .build()

        return chain.proceed(request)
    }
}
