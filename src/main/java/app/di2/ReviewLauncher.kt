package app.di2

import androidx.fragment.app.Fragment
import app.platform.ReviewPromptStore
import com.dalmefen.phoenix.requestReview
import com.dalmefen.phoenix.runIfAdded

/**
 * Asks for a Play Store review from [fragment] when the review prompt store allows one (the
 * request records when the prompt showed).
 */
class ReviewLauncher(private val fragment: Fragment, private val reviewPromptStore: ReviewPromptStore) {

    fun initiateReview() {
        fragment.runIfAdded {
            if (reviewPromptStore.shouldShowReviewPrompt()) fragment.requestReview()
        }
    }
}
