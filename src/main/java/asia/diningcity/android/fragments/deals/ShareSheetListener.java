package asia.diningcity.android.fragments.deals;

import listeners.ShareListener;

/**
 * Forwards share sheet choices to the presenter. Each choice is dropped while the presenter is
 * null, and cancel does nothing.
 */
class ShareSheetListener implements ShareListener
{
    public final DCShareSheetFragment fragment;

    public ShareSheetListener(DCShareSheetFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onDismiss()
    {
        this.fragment.a0();
    }

    @Override
    public final void shareToWeChat()
    {
        if(this.fragment.presenter != null) this.fragment.presenter.shareToWeChat();
    }

    @Override
    public final void shareToMoments()
    {
        if(this.fragment.presenter != null) this.fragment.presenter.shareToMoments();
    }

    @Override
    public final void shareExternally()
    {
        if(this.fragment.presenter != null) this.fragment.presenter.shareExternally();
    }
}
