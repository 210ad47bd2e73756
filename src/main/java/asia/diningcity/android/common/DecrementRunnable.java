/*
 * Lowers the owning RestaurantMapView's pendingCameraMoves counter by one when run;
 * CameraChangeListener reads this counter to decide whether to report bounds.
 */
package asia.diningcity.android.common;

public final class DecrementRunnable implements Runnable {
    public final int kind;
    public final RestaurantMapView owner;

    public DecrementRunnable(RestaurantMapView restaurantMapView, int kind) {
        this.kind = kind;
        this.owner = restaurantMapView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches do the same single decrement, so kind does not change the effect.
        switch (this.kind) {
            case 0:
                this.owner.pendingCameraMoves--;
                return;
            default:
                this.owner.pendingCameraMoves--;
                return;
        }
    }
}
