/*
 * Binds RemoteDetailedDeviceInfoRepository to DefaultRemoteDetailedDeviceInfoRepository, a
 * separate interface from the device info bindings in RemoteModule and
 * RemoteDeviceInfoRepositoryModule.
 */
package net.solnorix.kiosk.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import net.solnorix.kiosk.android.data.repository.DefaultRemoteDetailedDeviceInfoRepository
import net.solnorix.kiosk.android.domain.repository.RemoteDetailedDeviceInfoRepository

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RemoteDetailedDeviceModule {
    @Binds
    abstract fun provideDefaultRemoteDetailedDeviceInfoRepository(
        repository: DefaultRemoteDetailedDeviceInfoRepository
    ) : RemoteDetailedDeviceInfoRepository
}
