package app.theme2

import androidx.compose.ui.graphics.luminance
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner

/** Job 4: the hub's wallet tiles (Redeem, Activity) draw their onPrimary labels on AppColors.rim, at 7:1 contrast or more. */
@RunWith(StandInRunner::class)
class AppColorsTest {
    @Test
    fun theWalletTileGivesItsOnPrimaryLabelEnoughContrast() {
        val contrast = (ColorPalette.onPrimary.luminance() + 0.05f) / (AppColors.rim.luminance() + 0.05f)
        assertTrue("contrast $contrast:1", contrast >= 7f)
    }
}
