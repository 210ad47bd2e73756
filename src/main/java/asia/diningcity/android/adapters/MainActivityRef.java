package asia.diningcity.android.adapters;

import asia.diningcity.android.activities.MainActivity;

import bb.b;

/**
 * Holds only a MainActivity reference, which is assigned from outside.
 */
public class MainActivityRef implements b {

    public MainActivity activity;

}
