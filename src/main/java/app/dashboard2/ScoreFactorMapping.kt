package app.dashboard2

import com.dalmefen.phoenix.domain.CreditReport

/** A score factor as the dashboard providers hand it to the screens. */
typealias ThingToWorkOn = ScoreFactor

/**
 * One score factor per element of a dashboard asset (ACTIONS or POSITIVE_REINFORCEMENTS): its
 * title, the HTML body of its details (the element's text when it has none) and its impact.
 */
fun CreditReport.DashboardAsset.map(): List<ScoreFactor> =
    elements.map { element ->
        ScoreFactor(
            title = element.title,
            htmlBody = element.link.embeddedContent.body.ifBlank { element.text },
            impact = Impact.of(element.link.embeddedContent.maximiser?.impact)
        )
    }

typealias GetNegativeScoreFactorsUseCase = ThingsToWorkOnProvider
typealias GetPositiveScoreFactorsUseCase = ThingsYoureDoingWellProvider
