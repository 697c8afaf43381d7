/*
 * Binds the two registration repositories, PersonRepository to DefaultPersonRepository and
 * PhotoRegisterRepository to DefaultPhotoRegisterRepository, in the singleton component.
 */
package net.solnorix.kiosk.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import net.solnorix.kiosk.android.data.repository.DefaultPersonRepository
import net.solnorix.kiosk.android.data.repository.DefaultPhotoRegisterRepository
import net.solnorix.kiosk.android.domain.repository.PersonRepository
import net.solnorix.kiosk.android.domain.repository.PhotoRegisterRepository

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RegisterModule {
    /**
     * Neither binding adds a scope; each implementation's own annotations decide whether it is
     * reused.
     */
    @Binds
    abstract fun provideDefaultPersonRepository(
        repository: DefaultPersonRepository
    ): PersonRepository

    @Binds
    abstract fun provideDefaultPhotoRegisterRepository(
        repository: DefaultPhotoRegisterRepository
    ): PhotoRegisterRepository
}
