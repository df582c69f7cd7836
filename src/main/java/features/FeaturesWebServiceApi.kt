package features

import com.dalmefen.phoenix.domain.features.Features

/**
 * The features endpoint of the backend: whether the user has been onboarded.
 */
interface FeaturesWebService {
    fun saveFeatures(features: Features)

    fun fetchFeatures(callback: (FeaturesResponse) -> Unit)
}
