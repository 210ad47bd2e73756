package asia.diningcity.android.model;

import S4.b;

public class DCPhotoResponseModel {
    @b("photo")
    private String photo;
    @b("status")
    private boolean status;

    public String getPhoto() {
        return photo;
    }

    public boolean isStatus() {
        return status;
    }
}
