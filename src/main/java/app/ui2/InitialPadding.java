/*
 * Immutable value holding four padding ints, with equality and hashing over all four.
 */
package app.ui2;

public final class InitialPadding {
    private final int bottom;

    private final int top;

    public String toString() {
        return "InitialPadding(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }

    public InitialPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    private final int left;

    private final int right;

    /**
     * Only top and bottom have getters; left and right are read only by toString, equals and
     * hashCode.
     */
    public final int getTop() {
        return this.top;
    }

    public final int getBottom() {
        return this.bottom;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialPadding)) {
            return false;
        }
        InitialPadding initialPadding = (InitialPadding) other;
        // Instances are equal only when left, top, right and bottom all match, which keeps equals
        // consistent with hashCode.
        if (this.left != initialPadding.left || this.top != initialPadding.top || this.right != initialPadding.right || this.bottom != initialPadding.bottom) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Base-31 polynomial over left, top, right and bottom. For (1, 2, 3, 4) it gives
        // ((1*31+2)*31+3)*31+4 = 31810; large inputs wrap silently on overflow.
        return (((((Integer.hashCode(this.left) * 31) + Integer.hashCode(this.top)) * 31) + Integer.hashCode(this.right)) * 31) + Integer.hashCode(this.bottom);
    }
}
