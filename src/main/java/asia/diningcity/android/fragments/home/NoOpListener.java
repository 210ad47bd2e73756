package asia.diningcity.android.fragments.home;

/**
 * No-op implementation of DefaultCallback.
 */
class NoOpListener implements callbacks.DefaultCallback {
}
