/*
 * Makes PrefDataSource the app-wide LocalDataSource; the binding adds no scope, so reuse depends
 * on PrefDataSource's own annotations.
 */
package net.solnorix.kiosk.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import net.solnorix.kiosk.android.data.datasource.LocalDataSource
import net.solnorix.kiosk.android.data.datasource.PrefDataSource

@Module
@InstallIn(SingletonComponent::class)
internal abstract class LocalDataModule {

    @Binds
    abstract fun providePrefDataSource(prefDataSource: PrefDataSource) : LocalDataSource
}
