/*
 * Tells Hilt to satisfy every AppConfigRepository request with AppConfigRepositoryImpl, which must
 * itself be injectable because @Binds generates no factory.
 */
package net.solnorix.kiosk.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import net.solnorix.kiosk.android.data.repository.AppConfigRepositoryImpl
import net.solnorix.kiosk.android.domain.repository.AppConfigRepository

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AppConfigRepositoryImplModule {

    @Binds
    abstract fun provideAppConfigRepositoryImpl(
        repository: AppConfigRepositoryImpl
    ): AppConfigRepository
}
