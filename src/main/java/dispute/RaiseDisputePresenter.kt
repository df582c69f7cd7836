/*
 * Sends dispute items to a DisputeSubmitter and turns each asynchronous result into calls on an
 * attached RaiseDisputeView. The three submit methods make the same submitter call and differ only
 * in which loader and which error callback the result drives, so the view can track the
 * changed-address, previous-address and main dispute buttons separately. The view reference is
 * nullable and every callback goes through it with a safe call, so a result that arrives after
 * detachView updates nothing.
 */
package dispute

import app.dispute.DisputeResult
import app.dispute.DisputeSubmitter
import com.dalmefen.phoenix.domain.dispute.DisputeItem

class RaiseDisputePresenter(private val raiseDisputeAppService: DisputeSubmitter) {

    interface RaiseDisputeView {
        fun showChangedLoading(show: Boolean)
        fun showDisputeLoading(show: Boolean)
        fun showPreviousLoading(show: Boolean)

        fun showChangedError(disputeItem: DisputeItem, isNetworkError: Boolean)
        fun showPreviousError(disputeItem: DisputeItem, isNetworkError: Boolean)
        fun showDisputeError(disputeItem: DisputeItem, isNetworkError: Boolean)
        fun navigateToUrl(url: String, body: String)
    }

    /**
     * Set by attachView and cleared by detachView; while null, every update, loading-off included,
     * is skipped.
     */
    private var view: RaiseDisputeView? = null

    /**
     * Turns the changed-address loader on before submitting; the callback captures disputeItem so
     * an error can hand it back to the view for a retry.
     */
    fun submitChangedAddress(disputeItem: DisputeItem) {
        view?.showChangedLoading(true)
        raiseDisputeAppService.submitDispute(disputeItem) { result -> handleChangedResult(disputeItem, result) }
    }

    /**
     * Same flow as submitChangedAddress, driving the previous-address loader and handler.
     */
    fun submitPreviousAddress(disputeItem: DisputeItem) {
        view?.showPreviousLoading(true)
        raiseDisputeAppService.submitDispute(disputeItem) { result -> handlePreviousResult(disputeItem, result) }
    }

    /**
     * Same flow as submitChangedAddress, driving the main dispute loader and handler.
     */
    fun submitDispute(disputeItem: DisputeItem) {
        view?.showDisputeLoading(true)
        raiseDisputeAppService.submitDispute(disputeItem) { result -> handleDisputeResult(disputeItem, result) }
    }

    fun attachView(view: RaiseDisputeView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    /**
     * Every branch turns the loader off first, then either navigates with the result's url and
     * body or reports an error; Failure is passed as isNetworkError true and HttpError as false.
     */
    private fun handleChangedResult(disputeItem: DisputeItem, result: DisputeResult) {
        when (result) {
            is DisputeResult.Success -> {
                view?.showChangedLoading(false)
                view?.navigateToUrl(result.url, result.body)
            }
            is DisputeResult.Failure -> {
                view?.showChangedLoading(false)
                view?.showChangedError(disputeItem, true)
            }
            is DisputeResult.HttpError -> {
                view?.showChangedLoading(false)
                view?.showChangedError(disputeItem, false)
            }
        }
    }

    /**
     * Same mapping as handleChangedResult, applied to the previous-address loader and error.
     */
    private fun handlePreviousResult(disputeItem: DisputeItem, result: DisputeResult) {
        when (result) {
            is DisputeResult.Success -> {
                view?.showPreviousLoading(false)
                view?.navigateToUrl(result.url, result.body)
            }
            is DisputeResult.Failure -> {
                view?.showPreviousLoading(false)
                view?.showPreviousError(disputeItem, true)
            }
            is DisputeResult.HttpError -> {
                view?.showPreviousLoading(false)
                view?.showPreviousError(disputeItem, false)
            }
        }
    }

    /**
     * Same mapping as handleChangedResult, applied to the main dispute loader and error.
     */
    private fun handleDisputeResult(disputeItem: DisputeItem, result: DisputeResult) {
        when (result) {
            is DisputeResult.Success -> {
                view?.showDisputeLoading(false)
                view?.navigateToUrl(result.url, result.body)
            }
            is DisputeResult.Failure -> {
                view?.showDisputeLoading(false)
                view?.showDisputeError(disputeItem, true)
            }
            is DisputeResult.HttpError -> {
                view?.showDisputeLoading(false)
                view?.showDisputeError(disputeItem, false)
            }
        }
    }
}
