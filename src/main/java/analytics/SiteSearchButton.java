/*
 * Single shared Component instance for "siteSearchButton", separate from SearchButton's
 * "searchButton".
 */
package analytics;

public final class SiteSearchButton extends Component {
    public static final SiteSearchButton INSTANCE = new SiteSearchButton();

    private SiteSearchButton() {
        super("siteSearchButton", null, false, 6, null);
    }
}
