/*
 * Callbacks a screen uses to drive loading state, back and URL navigation, steps, filters,
 * details, errors, messages and documents. The static helper fills default values into
 * navigateToWebView by bit mask before it forwards the call to the receiver.
 */
package app.channel;

import app.cashback.CashbackOffer;

import app.eligibility.CouponV2;

import app.rewards.ui.PurchasableRewardChannel;

import java.util.List;

public interface NavigationActions {

    void setLoading(boolean isLoading);

    void navigateBack();

    void navigateToWebView(Integer rootViewId, String url, boolean showLoader, boolean delay, ButtonStatus buttonStatus);

    void navigateToUrl(String url);

    void navigateToStep(int actionId);

    void showFilters(List<PurchasableRewardChannel> items, List<PurchasableRewardChannel> selectedValues, boolean isLoading, String titleRes);

    void showDetails(CouponV2 item);

    void showError(String errorCode);

    void showMessages(List<CashbackOffer> messages, String title);

    void openDocument(CashbackOffer document, String source);

    // Replaces the arguments whose bits are set in defaultMask with their default values.
    static void navigateToWebViewWithDefaults(
            NavigationActions receiver,
            Integer rootViewId,
            String url,
            boolean showLoader,
            boolean delay,
            ButtonStatus buttonStatus,
            int defaultMask,
            Object handler
    ) {
        // A non-null handler marks a super call, which this path rejects with
        // UnsupportedOperationException.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToWebView");
        }
        // Only bits 4, 8 and 16 are tested, so rootViewId and url always pass through unchanged.
        // For example, a mask of 12 sets showLoader to true and delay to false and keeps the
        // caller's buttonStatus.
        if ((defaultMask & 4) != 0) {
            showLoader = true;
        }
        if ((defaultMask & 8) != 0) {
            delay = false;
        }
        if ((defaultMask & 16) != 0) {
            buttonStatus = ButtonStatus.Gone.INSTANCE;
        }
        receiver.navigateToWebView(rootViewId, url, showLoader, delay, buttonStatus);
    }

}
