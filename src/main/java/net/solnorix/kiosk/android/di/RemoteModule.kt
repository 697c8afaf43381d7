/*
 * Binds RemoteDeviceInfoRepository to DefaultRemoteDeviceInfoRepository; it is distinct from
 * DeviceInfoRepository, which RemoteDeviceInfoRepositoryModule binds.
 */
package net.solnorix.kiosk.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import net.solnorix.kiosk.android.data.repository.DefaultRemoteDeviceInfoRepository
import net.solnorix.kiosk.android.domain.repository.RemoteDeviceInfoRepository

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RemoteModule {
    @Binds
    abstract fun provideDefaultRemoteDeviceInfoRepository(
        repository: DefaultRemoteDeviceInfoRepository
    ) : RemoteDeviceInfoRepository
}
