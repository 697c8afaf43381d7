/*
 * Creates LocationDataSource by hand as a DefaultLocationDataSource on the application context.
 * The provider has no scope annotation, so each injection point receives a new instance.
 */
package net.solnorix.kiosk.android.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import net.solnorix.kiosk.android.data.datasource.DefaultLocationDataSource
import net.solnorix.kiosk.android.data.datasource.LocationDataSource

@InstallIn(SingletonComponent::class)
@Module
class LocationModule {
    @Provides
    fun provideDefaultLocationDataSource(
        @ApplicationContext context: Context
    ) :LocationDataSource{
        return DefaultLocationDataSource(context)
    }
}
