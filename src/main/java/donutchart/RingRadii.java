/*
 * Package-private immutable holder for three radii with value equality. Only the inner and outer
 * radii have getters, so midR is read only by equals, hashCode and toString.
 */
package donutchart;

final class RingRadii {
    private final float innerR;
    private final float midR;
    private final float outerR;

    public RingRadii(float innerR, float midR, float outerR) {
        this.innerR = innerR;
        this.midR = midR;
        this.outerR = outerR;
    }

    public final float getInnerR() {
        return this.innerR;
    }

    public final float getOuterR() {
        return this.outerR;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RingRadii)) {
            return false;
        }
        RingRadii ringRadii = (RingRadii) obj;
        // Unlike ==, Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        // This keeps equals consistent with Float.hashCode.
        if (Float.compare(this.innerR, ringRadii.innerR) != 0 || Float.compare(this.midR, ringRadii.midR) != 0 || Float.compare(this.outerR, ringRadii.outerR) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Combines the three Float.hashCode values with the 31-multiplier pattern in field order:
     * innerR, midR, outerR.
     */
    public int hashCode() {
        return (((Float.hashCode(this.innerR) * 31) + Float.hashCode(this.midR)) * 31) + Float.hashCode(this.outerR);
    }

    public String toString() {
        return "RingRadii(innerR=" + this.innerR + ", midR=" + this.midR + ", outerR=" + this.outerR + ")";
    }
}
