/*
 * Binds LoginDataSource for the whole app to a LoginFirebaseDataSource built from the application
 * context. Because the provider is singleton-scoped, one instance is created and shared for the
 * life of the singleton component.
 */
package net.solnorix.kiosk.android.di.login

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import net.solnorix.kiosk.android.data.datasource.LoginDataSource
import net.solnorix.kiosk.android.data.datasource.LoginFirebaseDataSource

/**
 * Hilt module that provides Firebase data source bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
class FirebaseModule {

    /**
     * The application context is used so the shared singleton keeps no reference to a
     * shorter-lived activity.
     */
    @Provides
    @Singleton
    fun provideLoginFirebaseDatasource(
        @ApplicationContext context: Context
    ): LoginDataSource {
        return LoginFirebaseDataSource(context)
    }
}
