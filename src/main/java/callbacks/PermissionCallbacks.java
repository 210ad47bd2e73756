package callbacks;

/** The answer to a permission request, by the request code it was made with. */
public interface PermissionCallbacks {
    void onPermissionGranted(int requestCode);

    void onPermissionDenied(int requestCode);
}
