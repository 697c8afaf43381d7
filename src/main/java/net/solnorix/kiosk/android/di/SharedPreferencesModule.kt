/*
 * Provides two EncryptedSharedPreferences files: "local_data" as the unqualified SharedPreferences
 * and "web_socket_local_data" under @WebSocketPreferences. Both are singletons, use the same
 * master key alias from MasterKeys.getOrCreate, and encrypt keys with AES256_SIV and values with
 * AES256_GCM.
 */
package net.solnorix.kiosk.android.di

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SharedPreferencesModule {
    @Provides
    @Singleton
    fun provideEncryptedSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        // Crear la clave maestra para encriptar las SharedPreferences
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        // Crear las SharedPreferences encriptadas usando la clave maestra
        return EncryptedSharedPreferences.create(
            "local_data", // Nombre del archivo de SharedPreferences
            masterKeyAlias, // Clave maestra generada
            context, // Contexto de la aplicación
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    @Provides
    @Singleton
    @WebSocketPreferences
    fun provideWebSocketEncryptedSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        // getOrCreate returns the existing alias when the key is already in the Android Keystore,
        // so the second call reuses the key made by the first.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        return EncryptedSharedPreferences.create(
            "web_socket_local_data",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
