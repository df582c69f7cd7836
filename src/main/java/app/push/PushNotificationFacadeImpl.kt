/*
 * Maps the selection interface onto an expandable delegate: select all expands, clear collapses,
 * invert toggles, and callback binding is forwarded unchanged.
 */
package app.push

class PushNotificationFacadeImpl(
    private val pushNotificationDelegate: ExpandableControls
) : SelectionControls {
    override fun selectAll() {
        pushNotificationDelegate.expand()
    }

    override fun clearSelection() {
        pushNotificationDelegate.collapse()
    }

    override fun invertSelection() {
        pushNotificationDelegate.toggle()
    }

    override fun bindCallbacks(enabled: () -> Unit, disabled: () -> Unit) {
        pushNotificationDelegate.bindCallbacks(enabled, disabled)
    }
}
