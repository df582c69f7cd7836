/*
 * Reads five display metrics from the source on the injected dispatcher and emits them together as
 * one ScreenDimensionsState.Success per collection.
 */
package app.state2

import app.platform.DisplayMetricsSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ScreenDimensionsFlow(
    private val screenDimensionsAppService: DisplayMetricsSource,
    private val dispatcher: CoroutineDispatcher
) {

    fun observeScreenDimensions(): Flow<ScreenDimensionsState> = flow {
        try {
            // Any getter throwing discards the values already read and yields only an Error.
            val density = screenDimensionsAppService.getDensity()
            val densityDpi = screenDimensionsAppService.getDensityDpi()
            val screenSize = screenDimensionsAppService.getScreenSize()
            val realScreenSize = screenDimensionsAppService.getRealScreenSize()
            val scaledDensity = screenDimensionsAppService.getScaledDensity()
            // Order must match Success; density and scaledDensity are both Strings, so a swap
            // would still compile.
            emit(ScreenDimensionsState.Success(density, densityDpi, screenSize, realScreenSize, scaledDensity))
        } catch (throwable: Throwable) {
            emit(ScreenDimensionsState.Error(throwable))
        }
    }.flowOn(dispatcher)
}
