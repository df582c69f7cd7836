/*
 * Wraps an inflated toolbar layout holding an action button, an overflow icon, a right-hand close
 * button and a tab strip. init configures them from XML attributes, and the public methods change
 * them afterwards. The back and close navigation icons find the hosting Activity by unwrapping the
 * context, and send their clicks to its onBackPressed. Tabs follow a ViewPager in both directions:
 * addTabSelectedListener moves the pager when a tab is picked, and createPageListener returns a
 * listener that moves the tab selection on swipes once the caller registers it on the pager. Each
 * of these also passes the new position to a caller's block.
 */
package com.dalmefen.phoenix.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.ui2.DrawableIds
import app.ui2.MenuIds
import app.ui2.StyleableRes
import app.ui2.TextIds
import app.ui2.WidgetIds
import app.ui2.hide
import app.ui2.installTopMargin
import app.ui2.setOneShotClickListener
import app.ui2.show
import com.google.android.material.tabs.TabLayout

class PhoenixAppBarLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    // Each child is looked up by id on first use. The layout is inflated at the start of init,
    // before any of these is read, and a missing id makes the !! throw.
    private val toolbar: Toolbar by lazy { findToolbar() }
    private val actionButton: TextView by lazy { findActionButton() }
    private val overflowMenu: ImageView by lazy { findOverflowMenu() }
    private val rightCloseButton: ImageView by lazy { findRightCloseButton() }
    private val tabLayout: TabLayout by lazy { findTabLayout() }

    class TabSelectedListener(
            pager: ViewPager,
            private val block: (Int) -> Unit) : TabLayout.ViewPagerOnTabSelectedListener(pager) {

        /**
         * The block sees the position before super switches the ViewPager to that page.
         */
        override fun onTabSelected(tab: TabLayout.Tab) {
            block(tab.position)
            super.onTabSelected(tab)
        }
    }

    class PageChangeListener(
            private val block: (Int) -> Unit,
            layout: TabLayout
    ) : TabLayout.TabLayoutOnPageChangeListener(layout) {

        /**
         * Here super updates the tab strip first, and the block runs afterwards.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            block(position)
        }
    }

    init {
        LayoutInflater.from(context).apply {
            inflate(MenuIds.appBarLayout, this@PhoenixAppBarLayout, true)
        }

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, StyleableRes.appBarLayout)
            // A missing title or subtitle attribute gives null, which leaves the toolbar without
            // that text.
            toolbar.title = array.getString(StyleableRes.appBarLayoutTitle)
            toolbar.subtitle = array.getString(StyleableRes.appBarLayoutSubtitle)
            val buttonLabel = array.getString(StyleableRes.appBarLayoutActionButton)
            // The action button is visible only when the attribute supplies a label.
            if (buttonLabel != null) {
                actionButton.text = buttonLabel
                actionButton.show()
            } else {
                actionButton.hide()
            }
            // Back and close both set the same navigation icon slot. If both attributes are true,
            // the close icon, set second, is the one shown.
            if (array.getBoolean(StyleableRes.appBarLayoutBackButton, false)) {
                showBackButton()
            }
            if (array.getBoolean(StyleableRes.appBarLayoutCloseButton, false)) {
                showCloseButton()
            }
            if (array.getBoolean(StyleableRes.appBarLayoutOverflowMenu, false)) {
                overflowMenu.show()
            } else {
                overflowMenu.hide()
            }
            if (array.getBoolean(StyleableRes.appBarLayoutRightCloseButton, false)) {
                rightCloseButton.show()
            } else {
                rightCloseButton.hide()
            }
            if (array.getBoolean(StyleableRes.appBarLayoutTabs, false)) {
                tabLayout.show()
            } else {
                tabLayout.hide()
            }
            array.recycle()
        }

        toolbar.installTopMargin()
    }

    var title: CharSequence?
        get() = toolbar.title
        set(value) {
            toolbar.title = value
        }

    var subtitle: CharSequence?
        get() = toolbar.subtitle
        set(value) {
            toolbar.subtitle = value
        }

    var hasActionButton: Boolean
        get() = actionButton.visibility == VISIBLE
        set(value) {
            if (value) {
                actionButton.show()
            } else {
                actionButton.hide()
            }
        }

    fun showBackButton() {
        // In the layout editor preview no icon is set, so findActivity is not run there.
        if (!isInEditMode) {
            val activity = findActivity(context)
            setNavigationBackIcon(toolbar, activity, DrawableIds.icBack)
        }
    }

    fun showCloseButton() {
        if (!isInEditMode) {
            val activity = findActivity(context)
            setNavigationBackIcon(toolbar, activity, DrawableIds.icClose)
        }
    }

    fun addTabSelectedListener(viewPager: ViewPager,
                               block: (Int) -> Unit = ::ignorePageIndex) {
        tabLayout.addOnTabSelectedListener(TabSelectedListener(viewPager, block))
    }

    fun addTab(titleText: String) {
        tabLayout.addTab(tabLayout.newTab().setText(titleText))
    }

    // The returned listener is not registered here. The caller must add it to the ViewPager before
    // swipes update the tabs.
    fun createPageListener(
        block: (Int) -> Unit = ::ignoreTabIndex): TabLayout.TabLayoutOnPageChangeListener {
        return PageChangeListener(block, tabLayout)
    }

    fun setSelectedTabPosition(position: Int) {
        // The !! throws if getTabAt returns null for this position.
        tabLayout.getTabAt(position)!!.select()
    }

    fun setActionButtonClickListener(block: (View) -> Unit) {
        actionButton.setOneShotClickListener(block)
    }

    /** The click of the right-hand close button (shown by appBarRightCloseButton). */
    fun setOnCloseClickListener(block: (View) -> Unit) {
        rightCloseButton.setOneShotClickListener(block)
    }

    // Deferred with post so that the selection runs after pending work on the UI thread, such as
    // the layout of tabs just added.
    fun postSelectLastTab() {
        tabLayout.post {
            selectLastTab()
        }
    }

    private fun selectLastTab() {
        // Scrolling by the full width moves the strip toward its last tab; HorizontalScrollView
        // clamps the offset to the real scroll range.
        tabLayout.scrollX = tabLayout.width

        // Needs at least one tab. With none, the index is -1, getTabAt returns null and the !!
        // throws.
        tabLayout.getTabAt(tabLayout.tabCount - 1)!!.select()
    }

    private fun ignorePageIndex(position: Int) {
        // nothing
    }

    private fun ignoreTabIndex(position: Int) {
        // nothing
    }

    private fun findToolbar() = findViewById<Toolbar>(WidgetIds.toolbar)!!

    private fun findActionButton() = findViewById<TextView>(WidgetIds.actionButton)!!

    private fun findOverflowMenu() = findViewById<ImageView>(WidgetIds.overflowMenu)!!

    private fun findRightCloseButton() = findViewById<ImageView>(WidgetIds.rightCloseButton)!!

    private fun findTabLayout() = findViewById<TabLayout>(WidgetIds.tabLayout)!!

    private fun findActivity(context: Context): Activity {
        // Activity is tested first because it is itself a ContextWrapper. Other wrappers are
        // unwrapped through baseContext until an Activity is found, and a context that is neither
        // ends in IllegalStateException from error.
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> error("Unexpected context type: $context")
        }
    }

    private fun onNavigationClick(activity: Activity,
                                  view: View) {
        activity.onBackPressed()
    }

    private fun setNavigationBackIcon(toolbar: Toolbar,
                                      activity: Activity,
                                      icon: Int) {
        // The drawable is loaded through the Activity. The back and close icons share the
        // navigationBack description and the back-press action.
        toolbar.navigationIcon = ContextCompat.getDrawable(activity, icon)
        toolbar.setNavigationContentDescription(TextIds.navigationBack)
        toolbar.setNavigationOnClickListener { view -> onNavigationClick(activity, view) }
    }
}
