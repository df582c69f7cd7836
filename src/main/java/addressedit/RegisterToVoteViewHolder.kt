/*
 * A row with a register-to-vote button whose action the caller supplies after the holder is
 * created.
 */
package addressedit

import android.view.ViewGroup
import android.widget.Button
import app.resources2.R
import app.ui2.setOneShotClickListener

class RegisterToVoteViewHolder(
    container: ViewGroup
) : BaseViewHolder(
    container,
    R.layout.item_register_to_vote
) {

    private val registerToVoteButton: Button by lazy { itemView.requireViewById<Button>(R.id.register_to_vote_button) }

    /**
     * Call this during binding, before the user can tap; until it is called, this holder gives the
     * button no action.
     */
    fun bindCallback(callback: () -> Unit) {
        registerToVoteButton.setOneShotClickListener {
            callback.invoke()
        }
    }
}
