/*
 * Reads promotions that a MessagingController stores under four RewardsSection keys. Each stored
 * CrmPromotion becomes an eligibility Promotion by copying its fields, with imageUrl renamed to
 * image. getCurrent takes the first RewardsHub item, while getItems, getHistory and getFavorites
 * read SuperSaveClub, RewardsHubDaysOut and WaysToSaveMoney and sort them by order. Writes go the
 * other way: setCurrent and addItem pass only the promotion id to the controller. Nothing is
 * cached, so each call reads the controller again.
 */
package app.channel

import app.eligibility.Promotion
import app.resources2.MessagingController
import app.rewards.ItemRepository
import app.rewards2.CrmPromotion
import app.rewards2.RewardsSection

/**
 * This "Adapter" implements ItemRepository using the methods of a MessagingController
 */
class PromotionRepository(private val crmDelegate: MessagingController) : ItemRepository {

    /**
     * Only the id reaches the controller, as its screen, and the other Promotion fields are
     * dropped.
     */
    override fun setCurrent(promotion: Promotion) {
        crmDelegate.setScreen(promotion.id)
    }

    /**
     * Every stored RewardsHub item is cast before firstOrNull runs. A non-CrmPromotion anywhere in
     * the list therefore throws ClassCastException, even when the first item is fine. The stored
     * order is kept with no sort, and an empty section gives null.
     */
    override fun getCurrent(): Promotion? =
        crmDelegate.getStoredItems(RewardsSection.RewardsHub).map { it as CrmPromotion }
            .firstOrNull()
            ?.let { crmPromotion: CrmPromotion ->
                Promotion(
                    id = crmPromotion.id,
                    image = crmPromotion.imageUrl,
                    title = crmPromotion.title,
                    description = crmPromotion.description,
                    action = crmPromotion.action,
                    promoId = crmPromotion.promoId,
                    order = crmPromotion.order,
                    new = crmPromotion.new
                )
            }

    /**
     * Only the id is reported, as the promotion's click.
     */
    override fun addItem(promotion: Promotion) {
        crmDelegate.trackEvent(promotion.id)
    }

    /**
     * sortedWith is stable, so promotions with equal order keep the order the controller stored
     * them in. getHistory and getFavorites sort the same way.
     */
    override fun getItems(): List<Promotion> =
        crmDelegate.getStoredItems(RewardsSection.SuperSaveClub).map { it as CrmPromotion }
            .sortedWith(SuperSaveClubComparator())
            .map { crmPromotion: CrmPromotion ->
                Promotion(
                    id = crmPromotion.id,
                    image = crmPromotion.imageUrl,
                    title = crmPromotion.title,
                    description = crmPromotion.description,
                    action = crmPromotion.action,
                    promoId = crmPromotion.promoId,
                    order = crmPromotion.order,
                    new = crmPromotion.new
                )
            }

    override fun getHistory(): List<Promotion> {
        return crmDelegate.getStoredItems(RewardsSection.RewardsHubDaysOut).map { it as CrmPromotion }
            .sortedWith(RewardsHubDaysOutComparator())
            .map { crmPromotion: CrmPromotion ->
                Promotion(
                    id = crmPromotion.id,
                    image = crmPromotion.imageUrl,
                    title = crmPromotion.title,
                    description = crmPromotion.description,
                    action = crmPromotion.action,
                    promoId = crmPromotion.promoId,
                    order = crmPromotion.order,
                    new = crmPromotion.new
                )
            }
    }

    override fun getFavorites(): List<Promotion> =
        crmDelegate
            .getStoredItems(RewardsSection.WaysToSaveMoney).map { it as CrmPromotion }
            .sortedWith(WaysToSaveMoneyComparator())
            .map { crmPromotion: CrmPromotion ->
                Promotion(
                    id = crmPromotion.id,
                    image = crmPromotion.imageUrl,
                    title = crmPromotion.title,
                    description = crmPromotion.description,
                    action = crmPromotion.action,
                    promoId = crmPromotion.promoId,
                    order = crmPromotion.order,
                    new = crmPromotion.new
                )
            }

    /**
     * The three comparators are identical, sorting ascending by order through compareValues, which
     * places a null before any value. They differ only in which list uses them.
     */
    class WaysToSaveMoneyComparator : Comparator<CrmPromotion> {
        override fun compare(a: CrmPromotion, b: CrmPromotion): Int {
            return compareValues(a.order, b.order)
        }
    }

    class RewardsHubDaysOutComparator : Comparator<CrmPromotion> {
        override fun compare(a: CrmPromotion, b: CrmPromotion): Int {
            return compareValues(a.order, b.order)
        }
    }

    class SuperSaveClubComparator : Comparator<CrmPromotion> {
        override fun compare(a: CrmPromotion, b: CrmPromotion): Int {
            return compareValues(a.order, b.order)
        }
    }
}
