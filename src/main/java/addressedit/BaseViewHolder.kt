/*
 * Base holder that inflates the given layout into the parent without attaching it, since
 * RecyclerView attaches item views itself.
 */
package addressedit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(group: ViewGroup, layout: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(group.context)
        .inflate(layout, group, false)
)
