/*
 * Runs one of two deferred jobs chosen by type: 0 toggles the soft keyboard, and any other value
 * sends the pending DCBaseFragment.currentUrl as a web deep link.
 */
package asia.diningcity.android.fragments;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardRunnable implements Runnable
{
    public final int type;
    
    public final DCBaseFragment fragment;
    
    public KeyboardRunnable(final DCBaseFragment fragment, final int multiplier)
    {
        this.type = multiplier;
        this.fragment = fragment;
    }
    
    @Override
    public final void run()
    {
        switch (this.type)
        {
            case 0:
            {
                InputMethodManager imm = (InputMethodManager) this.fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggling hides the keyboard when it is already shown.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
            }

            default:
            {
                final DCBaseFragment bf = this.fragment;

                final String weblink = DCBaseFragment.currentUrl;
                bf.sendDeepLink(null, weblink);

                // Cleared after sending, so a later run does not resend the same link.
                DCBaseFragment.currentUrl = null;
                break;
            }
        }
    }
}
