/*
 * Session contract for reading, saving and clearing a token and for checking logged-in state.
 */
package app.rewards;

public interface SessionStore {
    String getToken();

    void clearSession();

    boolean isLoggedIn();

    void saveToken(String value);
}
