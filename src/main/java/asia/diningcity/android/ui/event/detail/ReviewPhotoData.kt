/*
 * Immutable value holding a review, a list of photo strings and an index.
 */
package asia.diningcity.android.ui.event.detail

import asia.diningcity.android.model.DCReviewModel

data class ReviewPhotoData(val review: DCReviewModel, val photos: List<String>, val index: Int)
