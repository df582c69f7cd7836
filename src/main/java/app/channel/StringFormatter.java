/*
 * Three String-to-String text transforms over the input: escape, normalize and mask.
 */
package app.channel;

public interface StringFormatter {

    String escapeText(String input);

    String normalizeText(String input);

    String maskText(String input);
}
