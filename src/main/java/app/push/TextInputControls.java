/*
 * Interface for driving a text field: set text, hint and error, focus, clear, validate, submit.
 */
package app.push;

public interface TextInputControls {
    void clear();

    void focus();

    boolean isValid();

    void setError(String value);

    void setHint(String value);

    void setText(String value);

    void submit();
}
