/*
 * Wires the socket stack: a data source, the repository wrapping it with ConfigurationData, and
 * RemoteLoginUseCase built on that repository.
 */
package net.solnorix.kiosk.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import net.solnorix.kiosk.android.data.DefaultWebSocketDataSource
import net.solnorix.kiosk.android.data.WebSocketDataSource
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.data.repository.DefaultWebsocketRepository
import net.solnorix.kiosk.android.domain.repository.WebsocketRepository
import net.solnorix.kiosk.android.domain.usecase.RemoteLoginUseCase

@Module
@InstallIn(SingletonComponent::class)
class WebSocketModule {
    /**
     * Unscoped, so every WebsocketRepository created gets its own DefaultWebSocketDataSource.
     */
    @Provides
    fun provideDefaultWebSocketDataSource(): WebSocketDataSource {
        return DefaultWebSocketDataSource()
    }

    @Provides
    fun provideDefaultWebsocketRepository(
        webSocketDataSource: WebSocketDataSource,
        configurationData: ConfigurationData
    ) : WebsocketRepository {
        return DefaultWebsocketRepository(
            webSocket = webSocketDataSource,
            settingsLocalData = configurationData
        )
    }

    @Provides
    @Singleton
    fun provideRemoteLoginUseCase(
        websocketRepository: WebsocketRepository,
        configurationData: ConfigurationData
    ): RemoteLoginUseCase {
        return RemoteLoginUseCase(
            loginWebsocket = websocketRepository,
            configurationData = configurationData
        )
    }
}
