package asia.diningcity.android;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base for plain bottom sheets that build their own view in onCreateView.
 */
public class DCPureBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /** Shows the sheet through the given fragment manager. */
    public void Z(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** Closes the sheet. */
    public void a0() {
        dismiss();
    }
}
