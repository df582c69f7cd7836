/*
 * Abstract base that only makes subclasses Closeable; its package-private constructor limits
 * subclassing to this package.
 */
package app.injection;

import java.io.Closeable;

abstract class CloseableBase implements Closeable {
    CloseableBase() {
    }
}
