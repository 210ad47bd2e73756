package asia.diningcity.android.model;

import S4.b;

public class DCPhotoResponseModel {
    @b("photo")
    private DCPhotoModel photo;
    @b("status")
    private boolean status;

    public DCPhotoModel getPhoto() {
        return photo;
    }

    public boolean isStatus() {
        return status;
    }
}
