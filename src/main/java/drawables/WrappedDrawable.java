/*
 * Abstract Drawable decorator that forwards drawing, sizing, state, level, alpha, filter and
 * visibility calls to a single wrapped Drawable. It registers itself as that drawable's callback,
 * so the wrapped drawable's invalidate and schedule requests are raised again as this drawable's
 * own. setWrapped is the only place the private wrapped reference changes, and it detaches the old
 * drawable's callback before attaching the new one. Auto-mirroring, hotspot and tint calls go to
 * a_2 static methods, with the wrapped drawable passed as the first argument, instead of calling
 * the Drawable methods directly.
 */
package drawables;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import l4.a_2;

public abstract class WrappedDrawable extends Drawable implements Drawable.Callback {
    private Drawable wrapped;

    public WrappedDrawable(Drawable wrapped) {
        // Goes through setWrapped so that the new drawable's callback points at this wrapper from
        // construction onward.
        setWrapped(wrapped);
    }

    public void setWrapped(final Drawable wrapped) {
        // Clearing the old drawable's callback first stops it from invalidating or scheduling
        // through this wrapper once it has been replaced.
        if (this.wrapped != null) {
            this.wrapped.setCallback(null);
        }
        this.wrapped = wrapped;
        // A null drawable is stored without a callback; the forwarding methods below dereference
        // wrapped, so they need a non-null drawable.
        if (wrapped != null) {
            wrapped.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        return wrapped.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return wrapped.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrapped.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return wrapped.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return wrapped.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return wrapped.getTransparentRegion();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The who argument is ignored; any invalidation from the wrapped drawable becomes
        // invalidateSelf on this wrapper, which reaches whatever callback this wrapper has.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return a_2.h(wrapped);
    }

    @Override
    public boolean isStateful() {
        return wrapped.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        wrapped.jumpToCurrentState();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Keeps the wrapped drawable's bounds equal to this wrapper's on every change, so draw
        // paints into the same rectangle.
        wrapped.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Passes on the wrapped drawable's result, so setLevel on this wrapper reports a change
        // only when the wrapped drawable reports one.
        return wrapped.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Scheduling requests from the wrapped drawable are issued again as this wrapper's own,
        // with the same runnable and time.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        a_2.j(wrapped, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        wrapped.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        wrapped.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        wrapped.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        a_2.k(wrapped, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        a_2.l(wrapped, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet) {
        return wrapped.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        a_2.n(wrapped, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        a_2.o(wrapped, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        a_2.p(wrapped, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Returns true if either visibility changed. super runs first and || short-circuits, so
        // wrapped.setVisible runs only when super returns false.
        return super.setVisible(visible, restart) || wrapped.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        // Matches scheduleDrawable: the runnable is removed through this wrapper's own callback,
        // and who is ignored.
        unscheduleSelf(what);
    }
}
