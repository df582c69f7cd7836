/*
 * Memoizing wrapper around another PopupPositionProvider. Method a returns the stored position
 * when the cached fields match the new call; otherwise it asks the delegate and overwrites all
 * four cached fields with this call's inputs and result.
 */
package app.textmenu;

import androidx.compose.ui.window.PopupPositionProvider;

import x3.n_2;
import x3.p_2;
import x3.t_2;

// Reuses the last computed position while window size, layout direction and popup size are unchanged.
final class CachedPopupPositionProvider implements PopupPositionProvider {
    private x3.r_2 cachedOffset;
    private t_2 cachedAnchor;
    private x3.r_2 cachedSize;
    /**
     * Null until the first delegate call, so the first call to a always computes a fresh position.
     */
    private n_2 cachedResult;
    private final PopupPositionProvider delegate;

    public CachedPopupPositionProvider(PopupPositionProvider delegate) {
        this.delegate = delegate;
    }

    @Override // androidx.compose.ui.window.PopupPositionProvider
    public long a(p_2 anchorBounds, long windowSize, t_2 layoutDirection, long popupContentSize) {
        x3.r_2 offset;
        x3.r_2 size;
        n_2 result = this.cachedResult;
        // A null cachedResult or cachedOffset, or a different window size, sends the call straight
        // to the delegate.
        if (result != null && (offset = this.cachedOffset) != null && x3.r_2.e(offset.h(), windowSize)) {
            // Layout direction is compared by identity (==), not equals.
            if (this.cachedAnchor == layoutDirection && (size = this.cachedSize) != null && x3.r_2.e(size.h(), popupContentSize)) {
                return result.o();
            }
        }
        // Miss path: compute the position, then record every input checked above so an identical
        // next call is a hit.
        long position = this.delegate.a(anchorBounds, windowSize, layoutDirection, popupContentSize);
        this.cachedOffset = x3.r_2.b(windowSize);
        this.cachedAnchor = layoutDirection;
        this.cachedSize = x3.r_2.b(popupContentSize);
        this.cachedResult = n_2.c(position);
        return position;
    }
}
