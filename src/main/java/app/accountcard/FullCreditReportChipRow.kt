/*
 * Shows a horizontally scrolling row of filter chips, one per label, and highlights the chip whose
 * position equals selectedChipIndex. A tap only reports the tapped index through onChipSelected,
 * so the caller owns the selection and must pass the new index back for the highlight to move.
 * chipPadding sets each chip's padding from its position and the list size, and an empty list
 * draws nothing.
 */
package app.accountcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTypography

@Composable
fun FullCreditReportChipRow(
    selectedChipIndex: Int,
    chipList: List<String>,
    onChipSelected: (Int) -> Unit,
) {
    if (chipList.isNotEmpty()) {
        // The effect below is keyed on this remembered state, so it scrolls once when the row
        // enters composition, not on later selection changes; a negative index such as -1 is
        // clamped to scroll to chip 0.
        val lazyListState = rememberLazyListState()
        val chipListSize = chipList.size
        // Brings the selected chip into view.
        LaunchedEffect(lazyListState) { lazyListState.scrollToItem(selectedChipIndex.coerceAtLeast(0)) }
        LazyRow(
            modifier = Modifier.fillMaxWidth().testTag("FullCreditReportChipRow_ChipRow"),
            state = lazyListState,
        ) {
            // Selection is matched by index, so with -1 or an index past the end no chip is
            // highlighted.
            itemsIndexed(chipList) { index, chip ->
                val selected = selectedChipIndex == index
                FilterChip(
                    selected = selected,
                    onClick = { onChipSelected(index) },
                    label = {
                        Text(
                            text = chip,
                            modifier = Modifier.padding(4.dp),
                            style = AppTypography.h6,
                        )
                    },
                    modifier = Modifier.padding(chipPadding(index, chipListSize)).testTag("FullCreditReportChipRow_ChipItem_$chip"),
                    shape = RoundedCornerShape(16.dp),
                    border = BorderStroke(1.dp, SolidColor(MaterialTheme.colorScheme.onSurface)),
                )
            }
        }
    }
}

// The first and last chips get a wider outer padding.
fun chipPadding(i: Int, chipCount: Int): PaddingValues = when (i) {
    // Index 0 is checked first, so a single chip (chipCount 1) gets start 16dp and end 4dp, not
    // the last-chip padding.
    0 -> PaddingValues(start = 16.dp, end = 4.dp)
    // With 5 chips this matches index 4; middle chips get 4dp on each side, so neighbours sit 8dp
    // apart.
    chipCount - 1 -> PaddingValues(start = 4.dp, end = 16.dp)
    else -> PaddingValues(start = 4.dp, end = 4.dp)
}
