package net.solnorix.kiosk.android.network.interceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

class CustomPropertyInterceptor : Interceptor {

    private lateinit var newPropertyKey: String
    private lateinit var newPropertyValue: Any

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBodyModified = addNewProperty(originalRequest.body)

        val modifiedRequest = originalRequest.newBuilder()
            .method(originalRequest.method, requestBodyModified)
            .build()

        return chain.proceed(modifiedRequest)
    }

    private fun addNewProperty(requestBody: RequestBody?): RequestBody? {
        // Until addProperty has been called, bodies pass through untouched; a request without a
        // body keeps none.
        if (requestBody == null || !::newPropertyKey.isInitialized || !::newPropertyValue.isInitialized) {
            return requestBody
        }

        val buffer = Buffer()
        requestBody.writeTo(buffer)
        val json = buffer.readUtf8()

        // Splices the pair before the closing brace. E.g. {"a":1} with key "k" and value 2 gives
        // {"a":1,"k":2}, and {} gives {"k":2}. String values are quoted and others use toString().
        val jsonObjectModified = json.removeSuffix("}") +
                (if (json.trim() == "{}") "" else ",") + "\"$newPropertyKey\":${
                    if (newPropertyValue is String) {
                        "\"$newPropertyValue\""
                    } else {
                        newPropertyValue
                    }
                }" +
                "}"

        return jsonObjectModified.toRequestBody(requestBody.contentType())
    }

    /**
     * Returns this for chaining. Each call replaces the previous pair, so only one property is
     * ever added.
     */
    fun addProperty(key: String, value: Any): CustomPropertyInterceptor {
        newPropertyKey = key
        newPropertyValue = value

        return this
    }
}
