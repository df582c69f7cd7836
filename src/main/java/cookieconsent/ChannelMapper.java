package cookieconsent;

/**
 * The entry point used by {@link BaseBottomSheetFragment} to inject a {@link CookieConsentBottomSheet}.
 */
public interface ChannelMapper {
    void injectCookieConsentBottomSheet(CookieConsentBottomSheet cookieConsentBottomSheet);
}
