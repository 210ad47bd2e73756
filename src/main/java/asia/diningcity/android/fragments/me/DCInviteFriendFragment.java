/*
 * Shows the invite-friends screen under a toolbar that becomes the host activity's action bar. The
 * content view is inflated once and reused. onDestroyView detaches it from its parent. onResume
 * sets the status bar colour and hides the main tab bar, and onStart schedules more toolbar setup.
 */
package asia.diningcity.android.fragments.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.DCBaseFragment;

public class DCInviteFriendFragment extends DCBaseFragment {

    public View contentView = null;
    public Toolbar toolbar;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // The toolbar is set up only on first inflation; later calls return the same view after
        // detaching it.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_invite_friend, container, false);

            toolbar = contentView.findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(getString(R.string.invite_friends));
        } else if (contentView.getParent() != null)
            ((ViewGroup) contentView.getParent()).removeView(contentView);

        return contentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // contentView can still be null if no view was ever created, so it is checked before its
        // parent.
        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.globalBackgroundColor,true,false);
        hideMainTabBar();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Looper looper = Looper.getMainLooper();
        // The task runs on the main thread 500 ms after onStart, once the toolbar from
        // createContentView exists.
        new Handler(looper).postDelayed(new InviteToolbarSetup(this), 500);
    }
}
