/*
 * Sink contract for emitting JSON pieces: characters, longs, names and strings.
 */
package app.json.internal;

public interface JsonWriter2 {
    void writeChar(char character);

    void writeLong(long value);

    void writeName(String name);

    void writeString(String string);
}
