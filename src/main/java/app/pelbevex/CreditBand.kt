package app.pelbevex

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.theme2.AppColors
import com.dalmefen.phoenix.R

/**
 * The five credit bands, lowest first: the band's name and the two colours of its dot.
 */
enum class CreditBand(@StringRes val text: Int, val outerColor: Color, val innerColor: Color) {
    VERY_LOW(R.string.credit_band_very_low, AppColors.tooltip, AppColors.alert),
    LOW(R.string.credit_band_low, AppColors.notice, AppColors.banner),
    MEDIUM(R.string.credit_band_medium, AppColors.pill, AppColors.step),
    HIGH(R.string.credit_band_high, AppColors.hint, AppColors.tag),
    VERY_HIGH(R.string.credit_band_very_high, AppColors.stripe, AppColors.fade),
}
