/*
 * Supplies MarkingPointRepository to ViewModel-scoped injection by binding it to
 * RemoteMarkingPointRepository.
 */
package net.solnorix.kiosk.android.di.markingpoint

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

import net.solnorix.kiosk.android.data.repository.RemoteMarkingPointRepository
import net.solnorix.kiosk.android.domain.repository.MarkingPointRepository

/**
 * Hilt module that provides marking point related dependencies.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class MarkingPointModule {

    /**
     * Changing the target here changes every ViewModel that injects MarkingPointRepository, and
     * the target must itself be injectable.
     */
    @Binds
    abstract fun provideMarkingPointRepository(
        repository: RemoteMarkingPointRepository
    ): MarkingPointRepository
}
