/*
 * Binds DeviceInfoRepository to DefaultDeviceInfoRepository; RemoteDeviceInfoRepository is a
 * different interface, bound in RemoteModule.
 */
package net.solnorix.kiosk.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import net.solnorix.kiosk.android.data.repository.DefaultDeviceInfoRepository
import net.solnorix.kiosk.android.domain.repository.DeviceInfoRepository

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RemoteDeviceInfoRepositoryModule{

    @Binds
    abstract fun provideDefaultDeviceInfoRepository(
        repository: DefaultDeviceInfoRepository
    ): DeviceInfoRepository
}
