/*
 * Builds Retrofit service implementations over an OkHttp client with a fixed interceptor chain and
 * 5 second timeouts. Callers must go through Builder, since the constructor is private, to set a
 * base URL and extra interceptors, then call create. Each read of retrofit rebuilds the Moshi
 * instance and the OkHttp client, so every create call gets its own fresh stack.
 */
package net.solnorix.kiosk.android.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import net.solnorix.kiosk.android.network.interceptor.InvalidSessionInterceptor
import net.solnorix.kiosk.android.network.interceptor.RetryInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

private const val TIMEOUT_REQUEST = 5L

class HttpClient private constructor(
    private val baseUrl: String,
    private val interceptor: List<Interceptor>? = null
) {
    private val moshi: Moshi
        get() = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

    private val okHttpClient: OkHttpClient
        get() = OkHttpClient.Builder().run {
            // Caller interceptors are added first, so as application interceptors they run before
            // TimeHeaderInterceptor, InvalidSessionInterceptor and RetryInterceptor.
            interceptor?.forEach {
                addInterceptor(interceptor = it)
            }
            addInterceptor(TimeHeaderInterceptor())
            addInterceptor(InvalidSessionInterceptor())
            addInterceptor(RetryInterceptor())
            // Turns off OkHttp's built-in silent retry on connection failure.
            retryOnConnectionFailure(false)
            connectTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
            readTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
            build()
        }

    val retrofit: Retrofit
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()

    fun <T> create(`class`: Class<T>): T {
        return retrofit.create(`class`)
    }

    data class Builder(
        var baseUrl: String? = null,
        var interceptor: List<Interceptor>? = null
    ) {
        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }
        /**
         * Each call replaces the stored list rather than appending to it, and an empty call stores
         * an empty list.
         */
        fun interceptor(vararg interceptor: Interceptor) =
            apply { this.interceptor = interceptor.toList() }


        fun build() = HttpClient(
            baseUrl = baseUrl.orEmpty(),
            interceptor = interceptor
        )
    }
}
