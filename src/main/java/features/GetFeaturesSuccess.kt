/*
 * Successful fetch result; features is null after a 404 or an empty 2xx body.
 */
package features

import com.dalmefen.phoenix.domain.features.Features

data class GetFeaturesSuccess(val features: Features?) : FeaturesResponse()
