/*
 * Sealed base for summary holders that inflates the given layout with the container's context,
 * without attaching it to the container.
 */
package accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

sealed class SummaryViewHolder(container: ViewGroup, @LayoutRes layoutId: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(container.context).inflate(layoutId, container, false)
)
