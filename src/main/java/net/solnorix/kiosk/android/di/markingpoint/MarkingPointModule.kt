package net.solnorix.kiosk.android.di.markingpoint

import dagger.Binds
import dagger.Module

import net.solnorix.kiosk.android.data.repository.RemoteMarkingPointRepository
import net.solnorix.kiosk.android.domain.repository.MarkingPointRepository

/**
 * Hilt module that provides marking point related dependencies.
 */
@Module
abstract class MarkingPointModule {

    /**
     * Each MarkingPointRepository injection gets the remote implementation; swapping sources only
     * changes this parameter.
     */
    @Binds
    abstract fun provideMarkingPointRepository(
        repository: RemoteMarkingPointRepository
    ): MarkingPointRepository
}
