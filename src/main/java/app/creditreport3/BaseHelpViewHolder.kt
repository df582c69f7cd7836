/*
 * Base for the help row holders: it inflates the given layout into the parent without attaching
 * it, and being sealed keeps its subclasses in this package.
 */
package app.creditreport3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

sealed class BaseHelpViewHolder(
        group: ViewGroup,
        @LayoutRes layout: Int
) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(layout, group, false))
