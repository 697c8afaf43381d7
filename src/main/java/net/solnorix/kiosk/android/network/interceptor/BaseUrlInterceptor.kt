/*
 * Rewrites requests whose Retrofit method carries DynamicApi, taking the scheme, host, port and
 * path from a URL stored in the app config table under the annotation's value. Requests without
 * the annotation or without a stored value pass through unchanged.
 */
package net.solnorix.kiosk.android.network.interceptor

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import net.solnorix.kiosk.android.data.database.AppConfigDao
import net.solnorix.kiosk.android.network.annotations.DynamicApi

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import retrofit2.Invocation

class BaseUrlInterceptor @Inject constructor(private val appConfigDao: AppConfigDao) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalCall = chain.request()

        val configName = originalCall.tag(Invocation::class.java)
            ?.method()
            ?.getAnnotation(DynamicApi::class.java)
            ?.configValue
            ?: return chain.proceed(originalCall)

        // intercept() is not a suspend function, so the DAO lookup is done blocking.
        val configValue = runBlocking {
            appConfigDao.getConfigByName(configName)?.value
        } ?: return chain.proceed(originalCall)

        // A stored value that doesn't parse as an http or https URL falls back to the request's
        // own URL, so the rebuild below changes nothing.
        val newUrl: HttpUrl = try {
            configValue.toHttpUrl()
        } catch (e: Exception) {
            originalCall.url
        }

        val newHttpUrl = originalCall.url.newBuilder()
            .scheme(newUrl.scheme)
            .host(newUrl.host)
            .port(newUrl.port)
            .encodedPath(newUrl.encodedPath)
            .build()

        val requestBuilder: Request.Builder = originalCall.newBuilder()
            .url(newHttpUrl)

        return chain.proceed(requestBuilder.build())
    }

}
