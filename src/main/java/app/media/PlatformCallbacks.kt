/*
 * Describes countdown scheduling with only Long durations and lambdas.
 */
package app.media

interface PlatformCallbacks {

    fun schedule(
        millisInFuture: Long,
        countDownInterval: Long,
        onTickCallback: () -> Unit,
        onFinishCallback: () -> Unit,
    )

    fun cancel()
}
