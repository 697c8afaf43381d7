package net.solnorix.kiosk.android.network.interceptor

import java.io.IOException

import net.solnorix.kiosk.android.common.Constant.MarkingPointCodes.INVALID_SESSION

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import timber.log.Timber

/*
    Replaces the body of responses with status 209 by a JSON object carrying that code.
 */
class InvalidSessionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val response: Response = chain.proceed(chain.request())

            // The server's 209 body is closed and dropped. Callers see 209 both as the status and in
            // the JSON body's "code" field.
            if (response.code == INVALID_SESSION) {
                response.close()
                response.newBuilder()
                    .code(INVALID_SESSION)
                    .body(
                        "{\"code\":\"209\"}"
                            .toResponseBody("application/json".toMediaType())
                    )
                    .build()
            } else {
                response
            }
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }
}
