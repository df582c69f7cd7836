/*
 * Draws the payment history screen from a UiState. It shows a loading indicator while loading, and
 * then either a pager with one page per year or a single empty-state card. The caller owns the
 * state and learns of changes through callbacks: the visible page goes out through setCurrentPage,
 * row taps through onAccountSelected, and the back arrow through onBackTapped. In the pager
 * branch, the chip row and the pager share one PagerState, so a chip tap scrolls the pager and a
 * swipe moves the chip highlight.
 */
package paymenthistory

import credit.paymenthistory.ui.showPaymentHistoryPager

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.accountcard.FullCreditReportChipRow
import app.accountcard.FullCreditReportTopBar

import app.accounts2.AccountType

import java.util.Locale

import kotlinx.coroutines.launch

import app.ui.composables.LoadingIndicator

import resources.R

import theme.AppTheme

@Composable
fun PaymentHistoryScreen(
	uiState: UiState,
	accountCount: Int,
	snackbarHostState: SnackbarHostState,
	onAccountSelected: (String) -> Unit,
	setCurrentPage: (Int) -> Unit,
	onBackTapped: () -> Unit
) {
	AppTheme {
		// With safeDrawing insets, paddingValues also covers system bars and cutouts. Both Success
		// branches apply it to their Column, but the Loading branch does not.
		Scaffold(
				modifier = Modifier
						.fillMaxSize()
						.testTag("payment_history_scaffold"),
				topBar = { PaymentHistoryTopBar(onBackTapped) },
				snackbarHost = { SnackbarHost(snackbarHostState) },
				containerColor = MaterialTheme.colorScheme.surface,
				contentWindowInsets = WindowInsets.safeDrawing,
		) { paddingValues ->
			when (uiState) {
				is UiState.Success -> {
					// The pager appears when at least one year has payments. Only when every
					// year's history is empty does the screen fall back to the single message
					// card.
					if (uiState.groups.any { it.records.isNotEmpty() }) {
						// Page indexes follow the order of uiState.groups, the same order used
						// for the chip labels, so page i and chip i always refer to the same
						// year.
						val pagerState = rememberPagerState(
								initialPage = accountCount,
								pageCount = { uiState.groups.size }
						)
						// Chip taps run outside composition, so they need this remembered scope to
						// start the suspending animated scroll.
						val scope = rememberCoroutineScope()
						// Keyed on accountCount, this runs on entry and again each time that value
						// changes, jumping to that page without animation. initialPage only
						// applies when the state is first created.
						LaunchedEffect(accountCount) {
							pagerState.scrollToPage(accountCount)
						}
						// Each change of currentPage, whether from a swipe, a chip tap or the jump
						// above, is passed to the caller.
						LaunchedEffect(pagerState.currentPage) {
							setCurrentPage(pagerState.currentPage)
						}
						Column(
								modifier = Modifier
										.fillMaxSize()
										.padding(paddingValues)
						) {
							// The chips are labelled with the group years. The tap lambda gets the
							// chip index and animates the pager to that same index.
							FullCreditReportChipRow(
									pagerState.currentPage,
									uiState.groups.map { it.year },
									{
										scope.launch {
											pagerState.animateScrollToPage(it)
										}
									}
							)
							// This is the local Divider defined below, not a Material component.
							Divider()
							// Each page draws the group at its own index and forwards the same
							// account selection callback.
							HorizontalPager(
									state = pagerState,
									modifier = Modifier.fillMaxSize(),
									verticalAlignment = Alignment.Top,
							) { page ->
								showPaymentHistoryPager(
										uiState.groups[page],
										onAccountSelected
								)
							}
						}
					} else {
						Column(
								modifier = Modifier
										.fillMaxSize()
										.padding(paddingValues)
										.testTag("no_payment_history_available")
						) {
							Spacer(modifier = Modifier.height(16.dp))
							// With no records to list, the account type is shown as a label built
							// from its enum constant name.
							Text(
									text = formatStatusLabel(uiState.accountType),
									modifier = Modifier.padding(horizontal = 16.dp),
									style = MaterialTheme.typography.bodyLarge,
							)
							Spacer(modifier = Modifier.height(16.dp))
							Card(
									modifier = Modifier
											.fillMaxWidth()
											.padding(start = 16.dp, end = 16.dp),
									shape = RoundedCornerShape(8.dp),
									colors = CardDefaults.cardColors(
											containerColor = MaterialTheme.colorScheme.surface
									),
									border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
							) {
								Text(
										text = stringResource(R.string.no_payment_history_message),
										modifier = Modifier.padding(16.dp),
								)
							}
						}
					}
				}
				// Loading draws only the indicator, without the scaffold padding.
				UiState.Loading -> LoadingIndicator()
			}
		}
	}
}

@Composable
fun PaymentHistoryTopBar(onBackTapped: () -> Unit) {
	// The title comes from a string resource, and the back action is passed straight through.
	FullCreditReportTopBar(
			stringResource(R.string.payment_history_title),
			onBackTapped,
	)
}

@Composable
fun Divider() {
	// Padding comes before height, so the 8 dp adds space above and below the 1 dp line instead of
	// shrinking it. That makes the whole box 17 dp tall.
	Box(
			modifier = Modifier
					.padding(vertical = 8.dp)
					.height(1.dp)
					.fillMaxWidth()
					.background(MaterialTheme.colorScheme.outlineVariant)
	)
}

// Turns an enum constant name into space-separated words, each starting with a capital letter.
private fun formatStatusLabel(accountType: AccountType) = accountType.name
		.lowercase()
		.replace("_", " ")
		.split(" ")
		.joinToString(" ") { word ->
			word.replaceFirstChar { it.uppercase(Locale.ROOT) }
		}
