package app.dispute

import com.dalmefen.phoenix.domain.dispute.DisputeItem

/**
 * Submits a [DisputeItem] to the dispute endpoint and reports the outcome as a [DisputeResult].
 */
interface DisputeSubmitter {
    fun submitDispute(disputeItem: DisputeItem, callback: (DisputeResult) -> Unit)
}
