package asia.diningcity.android;

/** The loading display shown while the push settings load; dismissed when they arrive. */
public interface PushSelection extends LoadingHandle {
}
