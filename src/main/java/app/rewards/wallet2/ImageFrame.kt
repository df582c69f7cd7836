package app.rewards.wallet2

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.AppColors

/** The frame of a retailer's logo: a thin divider-coloured border with 8dp rounded corners, the image clipped to it. */
internal fun Modifier.imageFrame(): Modifier =
    this.border(1.dp, AppColors.divider, RoundedCornerShape(8.dp))
        .clip(RoundedCornerShape(8.dp))
