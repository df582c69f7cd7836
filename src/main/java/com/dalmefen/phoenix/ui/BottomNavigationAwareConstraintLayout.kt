/*
 * Lays out children like a ConstraintLayout, but first passes each child whose bottom is
 * constrained to the parent's bottom to installBottomMargin or installBottomPadding, choosing by
 * the child's type. The per-child hook runs as ConstraintLayout turns layout params into solver
 * widgets. A layout nested anywhere below another instance of this class skips that step. The
 * nesting answer is cached on first use, so only the outermost instance adjusts its children.
 */
package com.dalmefen.phoenix.ui

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui2.installBottomMargin
import app.ui2.installBottomPadding
import androidx.constraintlayout.core.widgets.ConstraintWidget

class BottomNavigationAwareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attributeSet, style) {

    /**
     * Evaluated once, on the first call to applyConstraintsFromLayoutParams; if the view is later
     * moved under or out of an aware layout, the cached answer does not change.
     */
    private val amInOneOfMe: Boolean by lazy {
        hasAwareAncestor(parent)
    }

    override fun applyConstraintsFromLayoutParams(
        isInEditMode: Boolean,
        child: View,
        widget: ConstraintWidget,
        layoutParams: ConstraintLayout.LayoutParams,
        idToWidget: SparseArray<ConstraintWidget>
    ) {
        // The cached check starts from parent, so this instance never counts as its own aware
        // ancestor.
        if (amInOneOfMe) {
            // Nested inside another BottomNavigationAwareConstraintLayout: children are left untouched
        } else if (layoutParams.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID) {
            // when takes the first matching branch, so a view that matches two listed types gets
            // the earlier branch, and a type matching none gets only the clipToPadding step below.
            when (child) {
                // Bottom margin for these children
                is TextView -> child.installBottomMargin()
                is WebView -> child.installBottomMargin()
                // Bottom padding for these children
                is RecyclerView -> child.installBottomPadding()
                is ProgressButton -> child.installBottomMargin()
                is ImageView -> child.installBottomPadding()
                is ComposeView -> child.installBottomPadding()
            }
            // Runs for every ViewGroup child that reaches here, matched by the when or not, and
            // lets its content draw into its own padding area.
            if (child is ViewGroup) child.clipToPadding = false
        }
        // Always called, nested or not, so the child's widget is still built from its layout
        // params.
        super.applyConstraintsFromLayoutParams(
            isInEditMode,
            child,
            widget,
            layoutParams,
            idToWidget
        )
    }

    /**
     * Recurses up the ViewParent chain: returns true at the first
     * BottomNavigationAwareConstraintLayout and false once the chain ends in null.
     */
    private fun hasAwareAncestor(parentView: ViewParent?): Boolean =
        when (parentView) {
            is BottomNavigationAwareConstraintLayout -> true
            null -> false
            else -> hasAwareAncestor(parentView.parent)
        }
}
