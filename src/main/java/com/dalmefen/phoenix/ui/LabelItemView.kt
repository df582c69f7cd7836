/*
 * Shows a label text and an item text in two TextViews of a layout that init inflates into this
 * view, with both strings read from XML attributes. init stores the attribute strings,
 * onFinishInflate copies them into the TextViews, and later calls replace them directly.
 */
package com.dalmefen.phoenix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui2.MenuIds
import app.ui2.StyleableRes
import app.ui2.WidgetIds

class LabelItemView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    // Resolved on first use, after init has inflated the children; if the id is absent, the !! in
    // the finder throws.
    private val labelView by lazy { findLabelView() }
    private val itemView by lazy { findItemView() }

    private val labelText: String
    private val itemText: String

    init {
        inflate(context, MenuIds.labelItemView, this)

        // Without attributes, as when the view is built in code, both texts are empty.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, StyleableRes.labelItemView)
            labelText = array.getString(StyleableRes.labelItemViewLabel).orEmpty()
            itemText = array.getString(StyleableRes.labelItemViewItem).orEmpty()
            array.recycle()
        } else {
            labelText = ""
            itemText = ""
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only when the view is inflated from XML, so the attribute texts are
        // applied only in that case.
        labelView.text = labelText
        itemView.text = itemText
    }

    fun setItemText(text: String) {
        itemView.text = text
        // An empty item text hides the whole row with GONE, so it takes no space; any other text
        // makes it visible again. For example, setItemText("") hides it and setItemText("3") shows
        // it.
        visibility =  if (text.isEmpty()) View.GONE
                      else View.VISIBLE
    }

    fun getItemText() = itemView.text.toString()

    fun getLabelTextString() = labelView.text.toString()

    fun getLabelText(): Int = 0

    // Takes a string resource id, unlike setLabelTextString, which takes the text itself.
    fun setLabelText(id: Int) = labelView.setText(id)

    fun setLabelTextString(text: String){
        labelView.text = text
    }

    private fun findLabelView() = findViewById<TextView>(WidgetIds.label)!!

    private fun findItemView() = findViewById<TextView>(WidgetIds.item)!!
}
