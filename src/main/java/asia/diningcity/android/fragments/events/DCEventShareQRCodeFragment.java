/*
 * Shows a QR code share screen. The layout is inflated once and the root view is cached, with the
 * toolbar and share button bound on first inflation. onLoadData asks RestClient for an access
 * token through a callback bound to this fragment. When the fragment is attached, it also loads an
 * image with Picasso into a target stored as the tag of the QR image view. The Rx subscription set
 * is disposed on pause and recreated on resume.
 */
package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.rest.RestClient;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import base.HostActivity;

public class DCEventShareQRCodeFragment extends DCBaseFragment {

    public final String tag = "DCEventShareQRCodeFragment";
    /**
     * Disposed in onPause and replaced in onResume, since a disposed set cancels anything added to
     * it later.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public View rootView;
    public Toolbar toolbar;
    public ImageView qrCodeImage, logoImage;

    public Bitmap qrCodeBitmap;
    public RestClient restClient;

    public DCEventShareQRCodeFragment() {
        // Required empty public constructor
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_event_share_qr_code, container, false);

            toolbar = rootView.findViewById(R.id.toolbar);
            // The cast assumes a HostActivity host; when the fragment is detached the toolbar is
            // not installed.
            HostActivity activity = (HostActivity) getActivity();
            if (activity != null) {
                activity.setSupportActionBar(toolbar);
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    toolbar.setNavigationOnClickListener(null);
                    toolbar.setTitle("");
                }
            }

            ConstraintLayout root = rootView.findViewById(R.id.share_qr_code_root_layout);
            qrCodeImage = rootView.findViewById(R.id.share_qr_image);
            logoImage = rootView.findViewById(R.id.share_qr_code_center_icon);
            TextView share = rootView.findViewById(R.id.share_qr_code_share_button);
            // The listener receives this fragment so it can use its views and bitmap.
            share.setOnClickListener(new QRShareClickListener(this));

            restClient = RestClient.getInstance(getContext());

            // Data loads only on first inflation; a reused view keeps its image.
            onLoadData();
        } else {
            // The cached root must leave its old parent before it is returned, or attaching it
            // again throws IllegalStateException.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public final void onLoadData() {
        restClient.requestAccessToken(new QRAccessTokenCallback(this));
        if (getContext() != null) {
            final QRBackgroundCallback callback = new QRBackgroundCallback(this);
            // Picasso holds its targets only weakly. Storing the callback as the view's tag keeps
            // it reachable until the load ends, so it is not collected before it is called.
            qrCodeImage.setTag(callback);
            Picasso picasso = Picasso.get();
            Uri uri = Uri.parse(null);
            RequestCreator request = picasso.load(uri);
            // With these policies the image is always fetched fresh and never kept in the disk or
            // memory cache.
            request.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            request.into(callback);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pending requests are cancelled when the fragment pauses.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.bgSearchbar, true, false);
        // Reset initialise
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Handler handler = new Handler(Looper.getMainLooper());
        // QRToolbarSetup runs on the main thread one second after start.
        handler.postDelayed(new QRToolbarSetup(this), 1000L);
    }
}
