/*
 * Binds LocalDataRepository to DefaultLocalDataRepository app-wide; any reuse comes from the
 * implementation's own scope, since this binding adds none.
 */
package net.solnorix.kiosk.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import net.solnorix.kiosk.android.data.repository.DefaultLocalDataRepository
import net.solnorix.kiosk.android.domain.repository.LocalDataRepository

@Module
@InstallIn(SingletonComponent::class)
internal abstract class SyncDataModule {
    @Binds
    abstract fun provideDefaultLocalDataRepository(
        repository: DefaultLocalDataRepository
    ): LocalDataRepository
}
