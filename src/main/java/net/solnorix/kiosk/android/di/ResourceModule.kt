/*
 * Builds StringResource from the application context; the provider is unscoped, so each injection
 * gets a new instance sharing that one Context.
 */
package net.solnorix.kiosk.android.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import net.solnorix.kiosk.android.common.resources.StringResource

@Module
@InstallIn(SingletonComponent::class)
class ResourceModule {
    @Provides
    fun provideStringResource(@ApplicationContext context: Context): StringResource {
        return StringResource(context)
    }
}
