/*
 * Single shared Component instance identified by "searchButton".
 */
package analytics;

public final class SearchButton extends Component {
    public static final SearchButton INSTANCE = new SearchButton();

    private SearchButton() {
        super("searchButton", null, false, 6, null);
    }
}
