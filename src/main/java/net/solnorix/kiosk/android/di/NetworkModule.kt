/*
 * Builds the Retrofit service interfaces for two hosts. Every client gets BaseUrlInterceptor,
 * built on AppConfigDao, and the three ParseServices clients differ only in the extra interceptor
 * handed to the builder: none, SimpleParseServerInterceptor or ParseServerInterceptor. The
 * qualifiers @SimpleParseService and @FullParseService let callers pick one, while an unqualified
 * request gets the plain client. Every provider is a singleton, so each interceptor instance is
 * shared by all clients that take it.
 */
package net.solnorix.kiosk.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import net.solnorix.kiosk.android.data.database.AppConfigDao
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.network.ApiExtService
import net.solnorix.kiosk.android.network.HttpClient
import net.solnorix.kiosk.android.network.ParseServices
import net.solnorix.kiosk.android.network.interceptor.BaseUrlInterceptor
import net.solnorix.kiosk.android.network.interceptor.CustomPropertyInterceptor
import net.solnorix.kiosk.android.network.interceptor.ParseServerInterceptor
import net.solnorix.kiosk.android.network.interceptor.SimpleParseServerInterceptor

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * The unqualified ParseServices: only BaseUrlInterceptor is attached, with neither Parse
     * interceptor.
     */
    @Provides
    @Singleton
    fun provideHttpClient(
        baseUrlInterceptor: BaseUrlInterceptor,
    ): ParseServices {
        return HttpClient
            .Builder()
            .baseUrl("https://apips.kiosk.example")
            .interceptor(
                baseUrlInterceptor,
            )
            .build()
            .retrofit
            .create(ParseServices::class.java)
    }

    @Provides
    @Singleton
    @SimpleParseService
    fun provideHttpClientSimpleParseServer(
        interceptor: SimpleParseServerInterceptor,
        baseUrlInterceptor: BaseUrlInterceptor,
    ): ParseServices {
        return HttpClient
            .Builder()
            .baseUrl("https://apips.kiosk.example")
            .interceptor(
                interceptor,
                baseUrlInterceptor,
            )
            .build()
            .retrofit
            .create(ParseServices::class.java)
    }

    @Provides
    @Singleton
    @FullParseService
    fun provideHttpClientParseServer(
        interceptor: ParseServerInterceptor,
        baseUrlInterceptor: BaseUrlInterceptor,
    ): ParseServices {
        return HttpClient
            .Builder()
            .baseUrl("https://apips.kiosk.example")
            .interceptor(
                interceptor,
                baseUrlInterceptor,
            ).build()
            .retrofit
            .create(ParseServices::class.java)
    }

    /**
     * The only ApiExtService, on its own host; what it installs is the result of
     * addProperty("newTimeCheckBackend", true) on the shared CustomPropertyInterceptor, plus the
     * same SimpleParseServerInterceptor and BaseUrlInterceptor the other clients get.
     */
    @Provides
    @Singleton
    fun provideHttpClientApiExtService(
        customPropertyInterceptor: CustomPropertyInterceptor,
        simpleParseServerInterceptor: SimpleParseServerInterceptor,
        baseUrlInterceptor: BaseUrlInterceptor,
    ): ApiExtService {
        return HttpClient.Builder()
            .baseUrl("https://apiext.kiosk.example")
            .interceptor(
                customPropertyInterceptor.addProperty("newTimeCheckBackend", true),
                simpleParseServerInterceptor,
                baseUrlInterceptor
            )
            .build()
            .retrofit
            .create(ApiExtService::class.java)
    }

    @Provides
    @Singleton
    fun provideParseServerInterceptor(
        configurationData: ConfigurationData,
    ) = SimpleParseServerInterceptor(configurationData)

    /**
     * Shared by all four clients; it is built on the AppConfigDao singleton that DatabaseModule
     * provides.
     */
    @Provides
    @Singleton
    fun provideBaseUrlInterceptor(
        appConfigDao: AppConfigDao
    ) = BaseUrlInterceptor(appConfigDao)

    @Provides
    @Singleton
    fun provideCustomPropertyInterceptor(
    ): CustomPropertyInterceptor {
        return CustomPropertyInterceptor()
    }

    @Provides
    @Singleton
    fun provideParseServerNewRegisterInterceptor(
        configurationData: ConfigurationData,
    ) = ParseServerInterceptor(configurationData)
}
