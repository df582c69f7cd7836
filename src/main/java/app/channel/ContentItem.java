/*
 * Read-only view of an item; getOptionalFlag returns a boxed Boolean, so it may be null.
 */
package app.channel;

public interface ContentItem {

    String getTitle();

    String getSubtitle();

    Boolean getOptionalFlag();

    boolean isEnabled();

    boolean isVisible();
}
