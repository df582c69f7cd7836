package app.feature

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class OneTimePasswordCollector(
    private val onCompleteVerify: () -> Unit
) : FlowCollector<MfaResult> {

    override suspend fun emit(value: MfaResult) {
        // The callback navigates, so it runs on the main thread. Results other than success are dropped.
        withContext(Dispatchers.Main) {
            if (value is MfaResult.MfaSuccess) {
                onCompleteVerify()
            }
        }
    }
}
