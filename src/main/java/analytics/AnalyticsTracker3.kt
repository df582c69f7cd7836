/*
 * Forwards analytics calls from one shared object to registered listeners, sorting each added
 * delegate into typed lists by the interfaces it implements. Every delegate receives flag toggles,
 * while the other calls reach only the list matching their listener type, in the order delegates
 * were added. errorLoggingProvider is lateinit and must be assigned before onUrl receives a screen
 * name over 100 characters, or that access throws.
 */
package analytics

import app.logging.ErrorLogger

object AnalyticsTracker3 : ScreenActions {
    lateinit var config: ScreenMarker
    lateinit var errorLoggingProvider: ErrorLogger

    private val delegates = mutableListOf<ToggleListener>()
    private val screenListeners = mutableListOf<AnalyticsTracker2>()
    private val eventListeners = mutableListOf<ErrorListener>()
    private val propertyListeners = mutableListOf<ScreenListener>()
    private val milestoneListeners = mutableListOf<PolicyEventListener>()

    override fun setFlag(flag: Boolean) { dispatchToAll(delegates) { it.onToggle(flag) }
    }
    override fun onText(msmid: String) { dispatchToAll(propertyListeners) { it.onScreen(msmid) }
    }
    override fun onClose() { dispatchToAll(propertyListeners) { it.onClose() }
    }
    override fun onPolicy(milestone: MilestoneEvent) { dispatchToAll(milestoneListeners) { it.onPolicy(milestone)
    }
    }
    override fun onNavigate(event: AnalyticsEvent) { dispatchToAll(eventListeners) { it.onError(event) }
    }
    /**
     * The value is sent as its toString, so a null value arrives as the text "null".
     */
    override fun onProperty(property: Property) { dispatchToAll(propertyListeners) { it.onAction(property.name, property.value.toString()) }
    }
    override fun onUrl(screen: String) {
        // Overlong names are only logged as an error; they are still dispatched to every screen
        // listener.
        if(screen.length > 100) errorLoggingProvider.logError(Exception("Invalid screen name: ${screen}")); dispatchToAll(screenListeners) { it.trackScreenView(screen, null) }
    }
    override fun onIndex(index: Int) {
        // The index is wrapped as a property and passed through onProperty, so it reaches the
        // property listeners.
        onProperty(HeroDiscountsItem(index)); }
    override fun onId(msmid: String) {
        dispatchToAll(propertyListeners) { it.onScreen(msmid) }
    }
    override fun onName(band: String) { onProperty(CreditGaldeNex(band)) }

    /**
     * A delegate implementing several interfaces lands in each matching list, and adding the same
     * delegate twice makes it receive every call twice.
     */
    fun addDelegate(delegate: ToggleListener) {
        if(delegate is AnalyticsTracker2) screenListeners.add(delegate)
        if(delegate is ErrorListener) eventListeners.add(delegate)
        if(delegate is ScreenListener) propertyListeners.add(delegate)
        if(delegate is PolicyEventListener) milestoneListeners.add(delegate)
        delegates.add(delegate)
    }

    private fun <T> dispatchToAll(list: List<T>, function: (T) -> Unit) { list.forEach(function::invoke) }
}
