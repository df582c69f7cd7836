/*
 * Hosts the score history screen: one child container shows a loader, the history chart fragment
 * or an error fragment, depending on the view model's live data. onResume asks for a load only
 * while the live data has no value. onViewCreated observes it for the view's lifetime, so a value
 * that is already there is replayed when the view is recreated. Each load first swaps in the
 * loader, and the error fragment's retry action calls that same load.
 */
package app.creditscore.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.error.ErrorFragment
import app.error.ErrorType
import app.error.NetworkError
import app.error.ServiceError
import app.flow.FailureState
import app.flow.ScoreHistoryContent
import app.flow.ScoreHistoryHelpers
import app.flow.SuccessState
import app.resources2.R
import app.ui2.viewBinding
import app.ui2.LoaderFragment
import com.dalmefen.phoenix.databinding.FragCreditScoreHistoryFlowBinding
import com.dalmefen.phoenix.domain.creditscorehistory.CreditScoreHistoryItem

class CreditScoreFlowFragment : Fragment() {
    private val binding by viewBinding(FragCreditScoreHistoryFlowBinding::bind)
    /**
     * Owned by the activity, so the loaded history outlives this fragment's recreation and is
     * shared with other users of the same view model in that activity.
     */
    private val viewModel: CreditScoreHistoryViewModel by viewModels(::requireActivity)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_credit_score_history_flow, container, false)
    }

    override fun onResume() {
        super.onResume()
        if (!hasScoreData()) {
            loadScoreHistory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is asserted non-null, so a null posted to the live data throws here.
        viewModel.scoreHistoryLiveData.observe(viewLifecycleOwner) { response ->
            handleResponse(response!!)
        }
    }

    fun hideGraph() {
        binding.appBar.visibility = View.GONE
    }

    private fun hasScoreData(): Boolean {
        return viewModel.scoreHistoryLiveData.value != null
    }

    fun loadScoreHistory() {
        clearContent()
        viewModel.loadScoreHistory()
    }

    private fun handleResponse(response: ScoreHistoryHelpers) {
        when (response) {
            is ScoreHistoryContent -> showHistory(response.history)
            is SuccessState -> showError(NetworkError)
            is FailureState -> showError(ServiceError)
        }
    }

    private fun showError(errorType: ErrorType) {
        // replace leaves a single child in the container, so the loader or chart is dropped when
        // the error shows.
        childFragmentManager.beginTransaction().replace(
            R.id.credit_score_history_container,
            ErrorFragment.newInstance(errorType).apply { retryAction = ::loadScoreHistory }
        ).commit()
    }

    private fun clearContent() {
        LoaderFragment.replaceLoader(
            this@CreditScoreFlowFragment,
            R.id.credit_score_history_container
        )
    }

    private fun showHistory(response: List<CreditScoreHistoryItem>) {
        childFragmentManager.beginTransaction().replace(
            R.id.credit_score_history_container,
            CreditScoreHistoryFragment.newInstance(response)
        ).commit()
    }
}
