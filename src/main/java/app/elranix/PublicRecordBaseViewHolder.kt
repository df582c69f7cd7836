/*
 * Gives each public record row holder its item view, inflated from a layout into the container
 * without attaching it.
 */
package app.elranix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

sealed class PublicRecordBaseViewHolder(
    container: ViewGroup,
    @LayoutRes layout: Int
) : RecyclerView.ViewHolder(LayoutInflater.from(container.context).inflate(layout, container, false))
