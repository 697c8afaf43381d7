/*
 * Provides the five worker dispatchers, each built directly from the application context. No
 * provider is scoped, so each injection point receives a new dispatcher instance, and any state a
 * dispatcher holds is not shared with other injection points. They all share the one application
 * Context, whose lifetime is the process rather than any screen.
 */
package net.solnorix.kiosk.android.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import net.solnorix.kiosk.android.common.workers.AppConfigWorkerDispatcher
import net.solnorix.kiosk.android.common.workers.CheckImageHashWorkerDispatcher
import net.solnorix.kiosk.android.common.workers.DeviceInfoWorkerDispatcher
import net.solnorix.kiosk.android.common.workers.HeartBeatWorkerDispatcher
import net.solnorix.kiosk.android.common.workers.RegisterWorkerDispatcher

@Module
@InstallIn(SingletonComponent::class)
class WorkerModule {
    /**
     * Same pattern for each provider below: a new instance on the application context per
     * injection.
     */
    @Provides
    fun provideRegisterWorkerDispatcher(
        @ApplicationContext context: Context
    ) : RegisterWorkerDispatcher{
        return RegisterWorkerDispatcher(context)
    }

    @Provides
    fun provideDeviceInfoWorkerDispatcher(
        @ApplicationContext context: Context
    ): DeviceInfoWorkerDispatcher {
        return DeviceInfoWorkerDispatcher(context)
    }

    @Provides
    fun provideHeartBeatWorkerDispatcher(
        @ApplicationContext context: Context
    ) : HeartBeatWorkerDispatcher {
        return HeartBeatWorkerDispatcher(context)
    }

    @Provides
    fun provideAppConfigWorkerDispatcher(
        @ApplicationContext context: Context
    ) : AppConfigWorkerDispatcher {
        return AppConfigWorkerDispatcher(context)
    }

    @Provides
    fun provideCheckImageHashWorkerDispatcher(
        @ApplicationContext context: Context
    ) : CheckImageHashWorkerDispatcher {
        return CheckImageHashWorkerDispatcher(context)
    }
}
