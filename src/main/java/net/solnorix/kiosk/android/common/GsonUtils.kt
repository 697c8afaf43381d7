/*
 * These are thin wrappers that create a new Gson on each call. They convert objects to JSON and
 * back, using a class, a reflected Type or a reified type.
 */
package net.solnorix.kiosk.android.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

object GsonUtils {

    fun <T> toJson(objectToConvert: T): String {
        return Gson().toJson(objectToConvert)
    }

    inline fun <reified T> fromJSON(json: String): T = Gson().fromJson(json, T::class.java)

    fun <T> fromJson(json: String, type: Type): T = Gson().fromJson(json, type)

    fun <T> fromJson(json: String, type: Class<T>): T = Gson().fromJson(json, type)

    /**
     * Gives the Type of List<T>, which fromJson(json, type) needs to read a JSON array.
     */
    inline fun <reified T> getReflectTypeToken(): Type {
        return object : TypeToken<List<T>>() {}.type
    }
}
