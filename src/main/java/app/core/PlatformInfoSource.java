/*
 * Single-method contract for a source that returns the platform context as a Defaults value.
 */
package app.core;

public interface PlatformInfoSource {
    Defaults getPlatformContext();
}
