/*
 * Wraps the slider data source's load call as a suspend lambda.
 */
package app.workout

import app.slider.SliderDataSource

class SessionSuspendLambda(private val dataSource: SliderDataSource) : suspend () -> Unit {
    override suspend fun invoke() {
        dataSource.load()
    }
}
