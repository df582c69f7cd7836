/*
 * Analytics Property under the key discount_id, holding the integer given to each new instance.
 */
package app.share;

import analytics.Property;

public final class DiscountId extends Property {
    public DiscountId(int discountId) {
        super("discount_id", discountId);
    }
}
