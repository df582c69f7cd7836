/*
 * Looks up text and icon specs by id and resolves int values by id and a type flag;
 * resolveNullableInt returns a boxed Integer, so its result may be null.
 */
package app.channel;

import analytics.ProductCategory;

import app.rewards.wallet.TitleRes;

public interface ResourceSource {

    TitleRes getTextSpec(int textId);

    ProductCategory getIconSpec(int iconId);

    int resolveInt(int intId, boolean typeFlag);

    Integer resolveNullableInt(int intId, boolean typeFlag);
}
