package registration

import java.util.Date

/**
 * Forwards callback registration to the wrapped [AccountService].
 */
class AccountServiceWrapper(private val service: AccountService) : DateChangeListener {
    /**
     * Passes the callback unchanged to the wrapped service's completion hook.
     */
    override fun setOnValueChanged(callback: (PrePopulationResult) -> Unit) {
        service.setOnCompleted(callback)
    }
}
