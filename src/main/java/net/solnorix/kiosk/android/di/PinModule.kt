/*
 * Binds PreferenceRepository to DefaultPreferenceRepository app-wide; no scope is added here, so
 * reuse depends on the implementation class.
 */
package net.solnorix.kiosk.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import net.solnorix.kiosk.android.data.repository.DefaultPreferenceRepository
import net.solnorix.kiosk.android.domain.repository.PreferenceRepository

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PinModule {
    @Binds
    abstract fun provideDefaultPreferenceRepository(
        repository: DefaultPreferenceRepository
    ) : PreferenceRepository
}
