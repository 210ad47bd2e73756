/*
 * Wraps one photo with a status flag; the flag is primitive, so an absent status reads as false.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCPhotoResponseModel {
    @SerializedName("photo")
    private DCPhotoModel photo;
    @SerializedName("status")
    private boolean status;

    public DCPhotoModel getPhoto() {
        return photo;
    }

    public boolean isStatus() {
        return status;
    }
}
