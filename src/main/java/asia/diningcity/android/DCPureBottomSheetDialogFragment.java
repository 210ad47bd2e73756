package asia.diningcity.android;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base for plain bottom sheets that build their own view in onCreateView.
 */
public class DCPureBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
