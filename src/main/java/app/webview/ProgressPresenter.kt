/*
 * Drives a progress view from numeric updates. The view is hidden at completion or when the
 * model's whenDone callback fires. Each update first cancels any callback still pending.
 */
package app.webview

class ProgressPresenter(private val view: ProgressView,
                        private val model: ProgressModel) {

    interface ProgressView {
        fun hide()
        fun setProgress(progress: Int)
    }

    interface ProgressModel {
        fun whenDone(code: () -> Unit)
        fun cancel()
    }

    // progress above 99 counts as complete
    private fun exceedsLimit(progress: Int): Boolean = progress > 99

    fun updateProgress(progress: Int) {
        // For example, 50 shows 50 and schedules a hide, while 100 hides at once and cancels the
        // pending callback.
        if (exceedsLimit(progress)) {
            view.hide()
            model.cancel()
        } else {
            // stop any previous whose progress did not completely run
            model.cancel()
            view.setProgress(progress)
            model.whenDone {
                view.hide()
            }
        }
    }
}
