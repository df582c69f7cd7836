/*
 * Wraps Android's CountDownTimer behind PlatformCallbacks so callers can run a countdown with
 * plain lambdas. Each schedule call cancels the timer it last started before starting a new one,
 * so at most one of its countdowns runs at a time. cancel stops the current timer but keeps the
 * reference.
 */
package app.media

import android.os.CountDownTimer

class CountdownTimerHelper : PlatformCallbacks {

    private var tickCallback: (() -> Unit)? = null
    private var finishCallback: (() -> Unit)? = null
    private var timer: CountDownTimer? = null

    override fun schedule(
        millisInFuture: Long,
        countDownInterval: Long,
        onTickCallback: () -> Unit,
        onFinishCallback: () -> Unit,
    ) {
        tickCallback = onTickCallback
        finishCallback = onFinishCallback
        // Cancel before replacing the reference, or the old timer keeps firing with no handle left
        // to stop it.
        timer?.cancel()

        timer =
            CallbackCountDownTimer(
                millisInFuture,
                countDownInterval,
                onTickCallback,
                onFinishCallback,
            ).start()
    }

    override fun cancel(){
        timer?.cancel()
    }

    private class CallbackCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val tickCallback: () -> Unit,
        private val finishCallback: () -> Unit,
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * millisUntilFinished is dropped, so the tick callback learns only that a tick happened.
         */
        override fun onTick(millisUntilFinished: Long) {
            tickCallback()
        }

        override fun onFinish() {
            finishCallback()
        }
    }
}
