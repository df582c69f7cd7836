/*
 * Holds fixed composable lambdas as private vals of one object, each built once when the object is
 * first used, and hands out three of them through accessor functions. The remaining lambdas pair a
 * PerkDaysOutState.Default with a list of Promotion values. They cover Active, Pending and
 * Inactive states, with empty, one-item and three-item lists, and pass five no-op callbacks to
 * containsAncestor. The accessors return the stored references, so each call gives back the same
 * lambda instance.
 */
package app.renewpass

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.channel.StringResources
import app.eligibility.PerkDaysOut
import app.eligibility.PerkStatus
import app.eligibility.Promotion
import app.rewards.ui.PerkDaysOutState

// Composable content of the days-out carousel states, created once and shared.
internal object DaysOutCarouselSingletons {

    private val placeholderLambda: @Composable () -> Unit = {
        CarouselPlaceholder()
    }

    // Message at the start of the row, icon at its end.
    private val messageLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Box overlays its children instead of placing them in a row, so each position comes
            // only from alignment: the message takes the Box's CenterStart default, and the icon
            // overrides it with its own Modifier.align.
            CarouselMessage(stringResource(StringResources.carousel_message))
            // The positional arguments are painter, content description, modifier and tint, so the
            // icon is tinted with the theme's onSurface colour.
            Icon(
                painterResource(DrawableResources.carousel_icon),
                "",
                Modifier.align(Alignment.CenterEnd),
                MaterialTheme.colorScheme.onSurface,
            )
        }
    }

    /**
     * The Active variants wrap the call in a Box with the theme's surface background. The Pending
     * and Inactive variants call containsAncestor directly, so they draw over whatever background
     * the caller gives them.
     */
    private val activeEmptyLambda: @Composable () -> Unit = {
        Box(Modifier.background(MaterialTheme.colorScheme.surface)) {
            // The arguments are the state, then five empty callbacks, then the promotion list.
            // Here the day count is 1, the status is Active and the list is empty.
            containsAncestor(
                PerkDaysOutState.Default(PerkDaysOut("", 1, PerkStatus.Active)),
                {},
                {},
                {},
                {},
                {},
                emptyList(),
            )
        }
    }

    private val activeSingleLambda: @Composable () -> Unit = {
        Box(Modifier.background(MaterialTheme.colorScheme.surface)) {
            // This uses the same state as the empty Active variant, and only the promotion list
            // changes, to one entry whose boolean flag is true.
            containsAncestor(
                PerkDaysOutState.Default(PerkDaysOut("", 1, PerkStatus.Active)),
                {},
                {},
                {},
                {},
                {},
                listOf(
                    Promotion("", "", "London Zoo", "", null, null, 1, true),
                ),
            )
        }
    }

    private val activeListLambda: @Composable () -> Unit = {
        Box(Modifier.background(MaterialTheme.colorScheme.surface)) {
            // The three entries differ in name, integer field and boolean flag, and only the first
            // one has the flag set to true.
            containsAncestor(
                PerkDaysOutState.Default(PerkDaysOut("", 1, PerkStatus.Active)),
                {},
                {},
                {},
                {},
                {},
                listOf(
                    Promotion("", "", "London Zoo", "", null, null, 1, true),
                    Promotion("", "", "Teamsport", "", null, null, 2, false),
                    Promotion("", "", "London Zoo", "", null, null, 9090990, false),
                ),
            )
        }
    }

    /**
     * The empty Pending variant uses a day count of 20, while both Pending list variants use 25.
     */
    private val pendingEmptyLambda: @Composable () -> Unit = {
        containsAncestor(
            PerkDaysOutState.Default(PerkDaysOut("", 20, PerkStatus.Pending)),
            {},
            {},
            {},
            {},
            {},
            emptyList(),
        )
    }

    private val pendingSingleLambda: @Composable () -> Unit = {
        containsAncestor(
            PerkDaysOutState.Default(PerkDaysOut("", 25, PerkStatus.Pending)),
            {},
            {},
            {},
            {},
            {},
            listOf(
                Promotion("", "", "London Zoo", "", null, null, 1, true),
            ),
        )
    }

    private val pendingListLambda: @Composable () -> Unit = {
        containsAncestor(
            PerkDaysOutState.Default(PerkDaysOut("", 25, PerkStatus.Pending)),
            {},
            {},
            {},
            {},
            {},
            listOf(
                Promotion("", "", "London Zoo", "", null, null, 1, true),
                Promotion("", "", "Teamsport", "", null, null, 2, false),
                Promotion("", "", "London Zoo", "", null, null, 9090990, false),
            ),
        )
    }

    /**
     * The Inactive state uses a day count of 0 and no promotions, and it has no single-item or
     * list counterpart.
     */
    private val inactiveEmptyLambda: @Composable () -> Unit = {
        containsAncestor(
            PerkDaysOutState.Default(PerkDaysOut("", 0, PerkStatus.Inactive)),
            {},
            {},
            {},
            {},
            {},
            emptyList(),
        )
    }

    fun zooCarouselPreviewLambda(): @Composable () -> Unit {
        // This returns the three-promotion Active variant.
        return activeListLambda
    }

    /**
     * This returns the lambda that only calls CarouselPlaceholder.
     */
    fun emptySpacerLambda(): @Composable () -> Unit = placeholderLambda

    /**
     * This returns the row that draws the message and the icon together, not the icon alone.
     */
    fun iconLambda(): @Composable () -> Unit = messageLambda
}
