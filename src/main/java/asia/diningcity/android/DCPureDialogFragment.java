package asia.diningcity.android;

import androidx.fragment.app.DialogFragment;

/**
 * Base for plain dialog fragments that build their own view and pick their theme through
 * getTheme().
 */
public class DCPureDialogFragment extends DialogFragment {
}
