/*
 * Maps each action in the share sheet onto the fragment. The chat, moments and link actions go to
 * the presenter, and each is skipped when there is no presenter. Save calls a0, and the poster
 * action does nothing.
 */
package asia.diningcity.android.fragments.deals;

import callbacks.ShareListener;

class ShareSheetListener implements ShareListener
{
    public final DCShareSheetFragment fragment;

    public ShareSheetListener(DCShareSheetFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onSharePoster() {}

    @Override
    public final void onShareSave()
    {
        this.fragment.a0();
    }

    @Override
    public final void onShareWechat()
    {
        if(this.fragment.presenter != null) this.fragment.presenter.shareToWeChat();
    }

    @Override
    public final void onShareTimeline()
    {
        if(this.fragment.presenter != null) this.fragment.presenter.shareToMoments();
    }

    @Override
    public final void onShareLink()
    {
        if(this.fragment.presenter != null) this.fragment.presenter.shareExternally();
    }
}
