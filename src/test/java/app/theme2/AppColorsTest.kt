package app.theme2

import androidx.compose.ui.graphics.luminance
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner

/**
 * Job 4: the rewards header's wallet buttons draw their onPrimary labels on AppColors.rim, at 7:1 contrast or more;
 * the hub wallet card's Redeem and Activity buttons draw theirs on ColorPalette.walletButtonBackground, at 4.5:1 or more.
 */
@RunWith(StandInRunner::class)
class AppColorsTest {
    @Test
    fun theWalletTileGivesItsOnPrimaryLabelEnoughContrast() {
        val contrast = (ColorPalette.onPrimary.luminance() + 0.05f) / (AppColors.rim.luminance() + 0.05f)
        assertTrue("contrast $contrast:1", contrast >= 7f)
        val card = (ColorPalette.onPrimary.luminance() + 0.05f) / (ColorPalette.walletButtonBackground.luminance() + 0.05f)
        assertTrue("wallet card button contrast $card:1", card >= 4.5f)
    }
}
