/*
 * Builds the lower part of the home page by placing four composable slots supplied by the caller
 * in a column on the theme's background colour.
 */
package garrinor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lower section of the home page, stacking the given content slots in a column.
 */
@Composable
fun HomeBodySection(
    modifier: Modifier = Modifier,
    policyContent: @Composable () -> Unit,
    waysToSaveMoneyContent: @Composable () -> Unit,
    jalleTecContent: @Composable () -> Unit,
    superSaveClubPromoContent: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colorScheme.background
    ) {
        // The caller's modifier applies to the Surface only. The column adds 24dp of bottom
        // padding and a 20dp gap between slots.
        Column(
            modifier = Modifier
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Slots render in this order, not in parameter order: jalleTec, then ways to save
            // money, then policy, then the promo.
            jalleTecContent()

            waysToSaveMoneyContent()

            policyContent()

            superSaveClubPromoContent()
        }
    }
}
