/*
 * Small extension helpers that fragments and views share: text-field and keyboard utilities,
 * loader calls that delegate to LoaderFragment, lifecycle guards, link-click wiring and the in-app
 * review prompt. The lifecycle guards are runIfResumed, runIfAdded and isViewReady, and they
 * decide whether a callback may touch the fragment. requestReview asks Play for a ReviewInfo, and
 * only on success and while the fragment is still usable does it launch the flow and store a
 * timestamp through AppComponent.featureFlags. observeReviewLifecycle attaches an observer that
 * reports the activity to errorReporter on pause and again, posted, on resume, and it unregisters
 * on destroy.
 */
package com.dalmefen.phoenix

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.resources2.EmailTextWatcher
import kotlinx.coroutines.launch
import app.ui2.LoaderFragment
import app.ui2.dpToPx

fun errorResetListener(textInputLayout: TextInputLayout): EmailTextWatcher {
    // Each time the watcher invokes this lambda, the layout's error state is switched off.
    return EmailTextWatcher { textInputLayout.clearLayoutError() }
}

private fun TextInputLayout.clearLayoutError() {
    isErrorEnabled = false
}

fun EditText.trimText() {
    setText(text.toString().trim())
}

fun Fragment.applyFragmentFlag(loaderId: Int, canComplete: Boolean = false): Boolean {
    return LoaderFragment.addLoader(this, loaderId, canComplete)
}

fun Context.getInputMethodManager(): InputMethodManager =
    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun SharedPreferences.getStringOrPut(key: String, defaultValue: String): String {
    // If the key holds a non-string value, getString throws ClassCastException. When it holds a
    // string, the value is returned and the default is ignored.
    if (contains(key)) return getString(key, defaultValue)!!
    // apply() writes in the background, so the default is returned without waiting for disk.
    edit().putString(key, defaultValue).apply()
    return defaultValue
}

fun hideKeyboard(view: View) {
    val imm = view.context.getInputMethodManager()
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.runIfResumed(block: () -> Unit) {
    if (isResumed) {
        block()
    }
}

fun Fragment.runIfAdded(block: () -> Unit) {
    // The block is also skipped after state is saved, when committing a fragment transaction would
    // throw.
    if (!isAdded || isStateSaved) {
        return
    }

    block()
}

// Enlarges the view's touch target by 12dp on every side through its parent.
fun View.expandTouchArea() {
    // The cast throws if the view has no parent yet, so call this only after the view is attached.
    val parent = (parent as View)
    // Posting waits for layout, so getHitRect reads real bounds instead of zeros.
    parent.post {
        parent.applyTouchDelegate(this)
    }
}

private fun View.applyTouchDelegate(view: View) {
    val bounds = Rect()
    view.getHitRect(bounds)

    val delta = context.dpToPx(12f)
    bounds.apply {
        top -= delta
        right += delta
        bottom += delta
        left -= delta
    }
    // A parent holds a single TouchDelegate, so expanding a second child of the same parent
    // replaces the first.
    touchDelegate = TouchDelegate(bounds, view)
}

val Fragment.isViewReady: Boolean
    get() = isAdded && view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

val String?.isNotBlank: Boolean
    get() = this?.isNotBlank() == true

fun TextView.setLinkClickHandler(callback: (text: String, href: String) -> Unit) {
    movementMethod = LinkMovementMethod.getInstance()
    // This throws ClassCastException unless the text was set as a SpannableString.
    val spanText = text as SpannableString
    val spans = spanText.getSpans(0, spanText.length, URLSpan::class.java)
    for (span in spans) {
        if (span == null) continue
        val start = spanText.getSpanStart(span)
        val end = spanText.getSpanEnd(span)
        val text = spanText.subSequence(start, end).toString()
        val flags = spanText.getSpanFlags(span)

        // The wrapper keeps the same range and flags. super.onClick still opens the URL, then the
        // callback receives the visible link text and the url.
        spanText.setSpan(
            object : URLSpan(span.url) {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    callback(text, url)
                }
            }, start, end, flags
        )
        // The original span is removed so that only the wrapper handles the click.
        spanText.removeSpan(span)
    }
    setText(spanText)
}

fun Fragment.observeReviewLifecycle() {
    lifecycle.addObserver(object : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            AppComponent.accessors.uiScheduler(this@observeReviewLifecycle).post {
                finishReview(this@observeReviewLifecycle)
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            AppComponent.errorReporter(this@observeReviewLifecycle).onActivityAttached(requireActivity())
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Unregistering lets the lifecycle drop its reference to this observer.
            lifecycle.removeObserver(this)
        }

        private fun finishReview(fragment: Fragment) {
            AppComponent.errorReporter(fragment).onActivityDetached(fragment.requireActivity())
        }
    })
}

fun Fragment.postWhenReady(callback: () -> Unit = {}): Boolean {
    return LoaderFragment.removeLoader(this, callback)
}

fun Fragment.applyFragmentStyle(style: Int) {
    return LoaderFragment.replaceLoader(this, style)
}

// Runs the block once the fragment is resumed, as long as it is still added.
fun Fragment.launchWhenViewResumed(block: () -> Unit) {
    // The coroutine is tied to the view's scope and is cancelled when the view is destroyed.
    // viewLifecycleOwner throws if it is called before onCreateView.
    viewLifecycleOwner.lifecycleScope.launch {
        lifecycle.withResumed {
            runIfAdded { block() }
        }
    }
}

fun EditText.moveCursorToEnd() {
    // For empty text, length() is 0 and the cursor goes to position 0.
    setSelection(length())
}

fun Fragment.requestReview() {
    ReviewManagerFactory.create(requireContext()).run {
        val request = requestReviewFlow()
        // This fires on both success and failure; onReviewFlowReady drops failures.
        request.addOnCompleteListener { onReviewFlowReady(it, this@run) }
    }
}

private fun Fragment.onReviewFlowReady(it: Task<ReviewInfo>, manager: ReviewManager) {
    if (it.isSuccessful) {
        // The request finishes asynchronously, so the fragment may be detached by then; the guard
        // keeps requireActivity from throwing.
        runIfAdded {
            launchReviewAndRecord(it, manager)
        }
    }
}

private fun Fragment.launchReviewAndRecord(
    it: Task<ReviewInfo>,
    manager: ReviewManager
) {
    val reviewInfo = it.result
    manager.launchReviewFlow(requireActivity(), reviewInfo)
    // The timestamp is stored when the flow launches, not when it finishes.
    AppComponent.featureFlags(this).setPromptViewedTimestamp(System.currentTimeMillis())
}
