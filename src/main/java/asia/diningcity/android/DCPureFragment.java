package asia.diningcity.android;

import androidx.fragment.app.Fragment;

/**
 * Base for plain fragments that build their own view, with none of the title bar, insets or
 * loading handling of DCBaseFragment.
 */
public class DCPureFragment extends Fragment {
}
