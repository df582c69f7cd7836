/*
 * Hosts a SuccessFailAnimationView, which shows the start text once the view exists and later a
 * positive or negative result with transition text.
 */
package app.ui3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.resources2.intArgument
import com.dalmefen.phoenix.animation.SuccessFailAnimationView

class SuccessFailFragment : Fragment(ResourceIds.fragmentSuccessFail) {

    private var startText by intArgument(-1)
    private lateinit var animationView: SuccessFailAnimationView

    /**
     * Valid only after onViewCreated; animationView is lateinit and throws if read before then.
     */
    fun showResult(positive: Boolean, transitionText: Int, callback: () -> Unit) {
        animationView.showResult(positive, transitionText, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animationView = view.requireViewById(ViewResourceIds.animationView)
        animationView.showStartText(startText)
    }

    companion object Factory {

        fun create(startText: Int?): SuccessFailFragment {
            return SuccessFailFragment().apply {
                // A null startText leaves the argument unset, so startText keeps intArgument's -1.
                startText?.let { this.startText = it }
            }
        }
    }
}
