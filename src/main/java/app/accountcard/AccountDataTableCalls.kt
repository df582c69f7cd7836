package app.accountcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The account data table (see [accountDataTable]) under the name and parameters the account details screen uses. */
@Composable
fun AccountDataTable(data: List<TableRow>, modifier: Modifier = Modifier) = accountDataTable(items = data, modifier = modifier)
