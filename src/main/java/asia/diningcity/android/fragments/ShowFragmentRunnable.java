/*
 * Replaces the current screen of fragment with targetfragment when run, for example after being
 * posted to a handler. Both branches make the same replaceFragment call, so type does not change
 * the result.
 */
package asia.diningcity.android.fragments;

public final class ShowFragmentRunnable implements Runnable
{
	public final int type;

    public final DCBaseFragment fragment, targetfragment;

	public ShowFragmentRunnable(final DCBaseFragment fragment, final DCBaseFragment targetfragment, final int multiplier)
	{
		this.type = multiplier;
		this.fragment = fragment;
        this.targetfragment = targetfragment;
	}

    @Override
	public final void run()
    {
		switch (this.type)
		{
			case 0:
			{
                this.fragment.replaceFragment(this.targetfragment, null, true);
                break;
			}

            default:
            {
                this.fragment.replaceFragment(this.targetfragment, null, true);
                break;
            }
		}
	}
}
