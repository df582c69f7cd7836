package app.peldenix

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.theme2.AppColors
import com.dalmefen.phoenix.R

/**
 * The direction of a score change (see app.pelbevex.ScoreDelta): the colour of its pill and the
 * arrow drawn in it.
 */
enum class ScoreChange(val color: Color, @DrawableRes val icon: Int) {
    SevereDown(AppColors.alert, R.drawable.ic_score_change_down),
    Down(AppColors.notice, R.drawable.ic_score_change_down),
    NoChange(AppColors.overlay, R.drawable.ic_score_change_none),
    Up(AppColors.stripe, R.drawable.ic_score_change_up),
}
