package app.feature

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class OneTimePasswordCollector(
    private val onCompleteVerify: () -> Unit
) : FlowCollector<MfaResult> {

    override suspend fun emit(value: MfaResult) {
        // The callback runs off the main thread. Results other than success are dropped.
        withContext(Dispatchers.Default) {
            if (value is MfaResult.MfaSuccess) {
                onCompleteVerify()
            }
        }
    }
}
