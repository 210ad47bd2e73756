package asia.diningcity.android.fragments.home;

/**
 * No-op implementation of DefaultCallback.
 */
class EmptyCallback implements callbacks.DefaultCallback {
}
