package asia.diningcity.android.viewmodels;

/**
 * Plain mutable holder, and both fields start null.
 */
public class PendingRequest {

    public a2.m_2 source;
    public Object payload;

}
