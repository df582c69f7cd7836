package app.dashboard2

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.theme2.AppColors
import com.dalmefen.phoenix.R

/**
 * How much a score factor weighs on the score, as the report's maximiser gives it ("HIGH",
 * "MEDIUM", "LOW"); the label and colour of its badge.
 */
enum class Impact(@StringRes val title: Int, val color: Color) {
    HIGH(R.string.score_factor_impact_high, AppColors.banner),
    MEDIUM(R.string.score_factor_impact_medium, AppColors.step),
    LOW(R.string.score_factor_impact_low, AppColors.tag);

    companion object {
        /** A missing or unknown impact counts as low. */
        fun of(value: String?): Impact = entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: LOW
    }
}
