/*
 * A sealed base for every row holder of the accounts list, so the adapter can branch over them.
 */
package app.myreport.accounts

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal sealed class AccountsViewHolder(view: View) : RecyclerView.ViewHolder(view)
