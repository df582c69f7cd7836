/*
 * Inflates the given row layout against its parent without attaching it, giving every search
 * history holder its item view.
 */
package app.searchhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

sealed class BaseViewHolder(
    group: ViewGroup,
    @LayoutRes
    layout: Int
) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(layout, group, false))
