/*
 * View holder showing the empty-state layout; it binds no data.
 */
package app.searchhistory

import android.view.ViewGroup
import app.resources2.R

class EmptyViewHolder(container: ViewGroup) :
    BaseViewHolder(container, R.layout.layout_empty)
