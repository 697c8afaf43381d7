/*
 * Maps the two auth repository interfaces to their default implementations inside the ViewModel
 * component, so a ViewModel asking for AuthRepository or GenericAuthRepository receives
 * DefaultAuthRepository or DefaultGenericAuthRepository.
 */
package net.solnorix.kiosk.android.di.login

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

import net.solnorix.kiosk.android.data.repository.DefaultAuthRepository
import net.solnorix.kiosk.android.data.repository.DefaultGenericAuthRepository
import net.solnorix.kiosk.android.domain.repository.AuthRepository
import net.solnorix.kiosk.android.domain.repository.GenericAuthRepository

/**
 * Hilt module that provides repository implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class LoginModule {

    @Binds
    abstract fun provideDefaultAuthRepository(authRepository: DefaultAuthRepository): AuthRepository

    /**
     * Same rule applies here: DefaultGenericAuthRepository needs its own binding.
     */
    @Binds
    abstract fun provideDefaultGenericAuthRepository(repository: DefaultGenericAuthRepository): GenericAuthRepository
}
