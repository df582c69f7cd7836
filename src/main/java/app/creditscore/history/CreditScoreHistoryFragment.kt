/*
 * Draws the score history chart from a list handed to newInstance and held through a listArgument
 * delegate. onViewCreated builds a CreditScoreHistoryChart from the layout's chart, animation
 * layer, colours, drawable, marker and reasons list. It then builds a presenter that joins that
 * chart to the history and opens an article for a chosen reason. The graph is then moved to the
 * last point, and each resume reports the route to analytics.
 */
package app.creditscore.history

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.resources2.R
import app.resources2.listArgument
import app.ui2.viewBinding
import analytics.CreditReportRoutes
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.creditscorehistory.CreditScoreHistoryItem
import com.dalmefen.phoenix.databinding.FragCreditScoreHistoryBinding
import navigation.ArticleContent

class CreditScoreHistoryFragment : Fragment(R.layout.frag_credit_score_history) {

    companion object {
        fun newInstance(history: List<CreditScoreHistoryItem>): CreditScoreHistoryFragment {
            return CreditScoreHistoryFragment().apply {
                this.history = history
            }
        }
    }

    private val binding by viewBinding(FragCreditScoreHistoryBinding::bind)
    /**
     * Empty unless newInstance set it.
     */
    private var history by listArgument<CreditScoreHistoryItem>(emptyList())

    override fun onResume() {
        super.onResume()
        AppComponent.accessors.analytics(this).onUrl(CreditReportRoutes.creditScoreHistory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val graphDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.credit_score_history_chart)!!
        val lineChart = CreditScoreHistoryChart(
            binding.creditScoreHistoryGraph,
            binding.creditScoreHistoryAnimationLayer,
            requireContext().getColor(R.color.credit_score_history_primary),
            graphDrawable,
            requireContext().getColor(R.color.credit_score_history_secondary),
            requireContext().getColor(R.color.credit_score_history_tertiary),
            requireContext().getColor(R.color.credit_score_history_accent),
            ScoreMarkerView(requireContext()),
            AppComponent.accessors.analytics(this),
            binding.creditScoreHistoryReasonsForChange
        )

        CreditScoreHistoryPresenter(
            lineChart,
            history
        ) {
            // it.body is asserted non-null, so the presenter must only hand over reasons that have
            // a body.
            AppComponent.accessors
                .navigator(this)
                .navigate(
                    ArticleContent(
                    it.title,
                        it.body!!
                    )
                )
        }

        // The last index is size minus one, e.g. 12 entries move to x 11; an empty history gives
        // -1.
        scrollToRecent(history.size - 1f)
    }

    private fun scrollToRecent(xIndex: Float) {
        binding.creditScoreHistoryGraph.moveViewToX(xIndex)
    }

}
