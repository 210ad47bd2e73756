/*
 * Groups a restaurant with its reviews and the reviews response; Lombok generates every getter and
 * setter.
 */
package asia.diningcity.android.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class DCRestaurantContentModel {
    DCRestaurantModel restaurant;
    List<DCReviewModel> reviews;
    DCReviewsResponseModel reviewsResponse;
}
