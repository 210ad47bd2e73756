/*
 * Builds a share card for an event collection and posts a screenshot of it to WeChat Moments.
 * getInstance stores the collection and project on a new instance, and createContentView inflates
 * the layout once, binds the views and calls onLoadData. onLoadData fills the card text and cover,
 * chains an access-token request into a QR-code request, and separately loads a project share
 * logo. On share, the card layout is captured to a file and compressed into the full image, and
 * the app icon is compressed into a thumbnail before the request goes out through DCUtils.api.
 */
package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCCompressImageListener;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.model.DCEventCollectionModel;
import asia.diningcity.android.model.DCQRCodeAccessTokenModel;
import asia.diningcity.android.model.DCShareLogoModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClientWeiXin;
import asia.diningcity.android.utilities.DCPhotoUtils;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.File;
import java.util.List;

/**
 * Screen that renders one event collection as a shareable card, with its QR code and logo loaded
 * asynchronously into the bound views.
 */
public class DCEventShareCollectionFragment extends DCEventBaseFragment {

    /**
     * Kept across view recreation, so inflation, view binding and data loading run only on the
     * first createContentView call.
     */
    View rootView;
    Toolbar toolbar;
    ApiClientWeiXin apiClientWeiXin;
    DCEventCollectionModel collection;
    /**
     * Filled by the QR-code request's success callback and then shown by setQRCode.
     */
    Bitmap qrCodeBitmap;
    /**
     * Sent with both the QR-code and share-logo requests; when null, getEventShareLogo returns
     * without loading a logo.
     */
    String project;

    ConstraintLayout shareLayout;
    ImageView logoImageView;
    TextView collectionNameTextView;
    TextView restaurantCountsTextView;
    TextView descriptionTextView;
    ImageView qrCodeImageView;
    TextView qrCodeTextView;
    ImageView restaurantLogoImageView;
    TextView shareButton;

    /**
     * Either argument may be null: a null collection makes initialize and getQRCode skip their
     * work, and a null project skips the logo request.
     */
    public static DCEventShareCollectionFragment getInstance(DCEventCollectionModel collection, String project) {
        DCEventShareCollectionFragment eventShareFragment = new DCEventShareCollectionFragment();
        eventShareFragment.collection = collection;
        eventShareFragment.project = project;

        return eventShareFragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // On later calls the cached view is only detached from its old parent, because a view that
        // still has a parent cannot be added to a new container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_event_share_collection, container, false);
            toolbar = rootView.findViewById(R.id.toolbar);
            AppCompatActivity activity = (AppCompatActivity) getActivity();

            if (activity != null) {
                activity.setSupportActionBar(toolbar);
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // The navigation listener is left empty here; onStart installs the one that
                    // pops this fragment after a 500 ms delay.
                    toolbar.setNavigationOnClickListener(null);
                    toolbar.setTitle(R.string.share_on_moments);
                }
            }

            shareLayout = rootView.findViewById(R.id.shareLayout);
            logoImageView = rootView.findViewById(R.id.logoImageView);
            collectionNameTextView = rootView.findViewById(R.id.collectionNameTextView);
            restaurantCountsTextView = rootView.findViewById(R.id.restaurantCountsTextView);
            descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
            qrCodeImageView = rootView.findViewById(R.id.qrCodeImageView);
            qrCodeTextView = rootView.findViewById(R.id.qrCodeTextView);
            restaurantLogoImageView = rootView.findViewById(R.id.restaurantLogoImageView);
            shareButton = rootView.findViewById(R.id.shareButton);

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures the shareLayout subtree into a file; on null nothing has been
                    // changed yet, so the button stays enabled and no HUD is shown.
                    File bitmap = DCPhotoUtils.captureView(rootView, R.id.shareLayout, true);
                    if (bitmap == null) {
                        return;
                    }

                    // Disabling and dimming the button blocks a second tap from starting another
                    // compression chain while this one runs.
                    showHud(false);
                    shareButton.setEnabled(false);
                    shareButton.setAlpha(0.5f);
                    // The size limit is 10 * 1024 * 1024 = 10,485,760 bytes; the result arrives in
                    // the listener, with null meaning compression failed.
                    DCPhotoUtils.compressImageTo(bitmap.getPath(), 10 * 1024 * 1024, disposable, new DCCompressImageListener() {
                        @Override
                        public void onCompressImageResult(byte[] bytes) {
                            if (bytes == null) {
                                dismissHud();
                                shareButton.setEnabled(true);
                                shareButton.setAlpha(1.0f);

                                return;
                            }

                            dismissHud();

                            // The compressed bytes are decoded back into a Bitmap because
                            // WXImageObject is built from a Bitmap here.
                            Bitmap largeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            WXImageObject imageObject = new WXImageObject(largeBitmap);

                            final WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imageObject;

                            // The thumbnail comes from the app icon resource, not the screenshot,
                            // and is written to a random JPG path so it can be compressed by file
                            // path.
                            Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_app);
                            File appLogoFile = DCPhotoUtils.getFile(thumbBmp, DCPhotoUtils.randomJPGPath(getContext(), true));

                            // If the icon could not be written, the button is restored and nothing
                            // is shared.
                            if (appLogoFile == null) {
                                dismissHud();
                                shareButton.setEnabled(true);
                                shareButton.setAlpha(1.0f);

                                return;
                            }
                            // The thumbnail limit is 32 * 1000 = 32,000 bytes, much smaller than
                            // the 10,485,760-byte limit used for the main image.
                            DCPhotoUtils.compressImageTo(appLogoFile.getPath(), 32 * 1000, disposable, new DCCompressImageListener() {
                                @Override
                                public void onCompressImageResult(byte[] bytes) {
                                    if (bytes == null) {
                                        dismissHud();
                                        shareButton.setEnabled(true);
                                        shareButton.setAlpha(1.0f);

                                        return;
                                    }

                                    dismissHud();
                                    msg.thumbData = bytes;

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = buildTransaction("img");
                                    req.message = msg;
                                    // WXSceneTimeline sends the image to Moments rather than to a
                                    // chat.
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    DCUtils.api.sendReq(req);

                                    // The button is re-enabled as soon as sendReq returns, without
                                    // waiting for any result from WeChat.
                                    shareButton.setEnabled(true);
                                    shareButton.setAlpha(1.0f);
                                }
                            });
                        }
                    });
                }
            });

            // Both clients must exist before onLoadData, since initialize and getEventShareLogo
            // call them.
            apiClientWeiXin = ApiClientWeiXin.getInstance(getContext());
            apiClient = ApiClient.getInstance(getContext());

            onLoadData();

        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The theme is reapplied on every resume, not only when the view is created.
        updateTheme();
    }

    @Override
    public void onStart() {
        super.onStart();

        (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after start; the listener pops the fragment only while it is still
                // attached to an activity.
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null) {
                                popFragment();
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching here lets the cached rootView be attached to a new container the next time
        // createContentView runs.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onLoadData() {
        // The QR-code chain started by initialize and the logo request run independently, so their
        // results can arrive in either order.
        initialize();
        getEventShareLogo();
    }

    private void initialize() {
        if (collection == null) {
            return;
        }

        if (collection.getCoverUrl() != null) {
            // The same size_90 pixel size is used both to request a resized image URL and to
            // resize and crop the loaded image.
            int size = getResources().getDimensionPixelSize(R.dimen.size_90);
            Picasso.get()
                    .load(Uri.parse(DCUtils.getResizedImageUrl(collection.getCoverUrl(), size, size, 100)))
                    .resize(size, size)
                    .centerCrop()
                    .into(logoImageView);
        }

        if (collection.getTitle() != null) {
            collectionNameTextView.setText(collection.getTitle());
        }

        // The count is joined directly to the unit string, so a count of 12 shows as "12" followed
        // by the unit text.
        restaurantCountsTextView.setText(String.valueOf(collection.getCountOfItems()) + getString(R.string.events_restaurants_unit));

        if (collection.getDesc() != null) {
            descriptionTextView.setText(collection.getDesc());
        }

        // Only reached when collection is non-null, so no token is requested without a collection.
        getAccessToken();
    }

    private void getAccessToken() {
        apiClientWeiXin.getQRCodeAccessToken(new DCResponseCallback<DCQRCodeAccessTokenModel>() {
            @Override
            public void onSuccess(DCQRCodeAccessTokenModel result) {
                // The token from the response is passed straight into the QR-code request.
                getQRCode(result.getAccessToken());

            }

            @Override
            public void onFailure(String errorMessage) {
                // On failure the error is only logged, and the QR image view stays empty.
                Log.e(logTag, errorMessage);
            }
        });
    }

    private void getQRCode(String accessToken) {
        // Returns when the fragment is no longer attached, since this runs from a network
        // callback.
        if (getContext() == null) {
            return;
        }

        if (collection == null) {
            return;
        }

        apiClientWeiXin.getEventCollectionQRCode(project, accessToken, collection.getId(), new DCResponseCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap result) {
                qrCodeBitmap = result;
                setQRCode();
            }

            @Override
            public void onFailure(String errorMessage) {
                Log.e(logTag, errorMessage);
            }
        });
    }

    private void setQRCode() {
        if (getContext() == null) {
            return;
        }

        // Called only after qrCodeBitmap has been set by the QR-code success callback.
        qrCodeImageView.setImageBitmap(qrCodeBitmap);
    }

    private void updateTheme() {
        // With no theme, the toolbar keeps its layout styling.
        if (getContext() == null || theme == null) {
            return;
        }

        // Color.parseColor throws on an unparsable string; the exception is logged and the
        // remaining toolbar styling is skipped.
        try {
            // With an accent color, the status bar and toolbar use it and the icon and title are
            // white; otherwise the bar is white and they use colorBlack33.
            if (theme.getAccentColor() != null) {
                int color = Color.parseColor(theme.getAccentColor());
                setStatusBarColor(theme.getAccentColor(), false, false);

                // The toolbar background is set only when a navigation icon exists.
                if (toolbar.getNavigationIcon() != null) {

                    toolbar.setBackgroundColor(color);
                    toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
                }

                toolbar.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                setStatusBarColor2(R.color.white, false, false);

                if (toolbar.getNavigationIcon() != null) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorBlack33), PorterDuff.Mode.SRC_ATOP);
                }

                toolbar.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack33));
            }
        } catch (Exception e) {
            Log.e(logTag, String.valueOf(e.getLocalizedMessage()));
        }
    }

    private void getEventShareLogo() {
        if (getContext() == null || this.project == null) {
            return;
        }

        apiClient.getEventShareLogo(this.project, new DCResponseCallback<List<DCShareLogoModel>>() {
            @Override
            public void onSuccess(List<DCShareLogoModel> result) {
                if (result == null || getContext() == null) {
                    return;
                }

                // An empty list, or a first entry with no image URL, leaves the logo view
                // unchanged.
                if (result.size() <= 0 || result.get(0).getImgUrl() == null) {
                    return;
                }

                try {
                    int size = getContext().getResources().getDimensionPixelSize(R.dimen.size_100);
                    // Starts from the first entry's URL, and the loop swaps in the first entry
                    // named "share_logo"; for [a: url1, share_logo: url2] the result is url2.
                    String imageUrl = (result != null && !result.isEmpty()) ? result.get(0).getImgUrl() : "";
                    for (DCShareLogoModel logoModel : result) {
                        if (logoModel.getName() != null && logoModel.getName().equals("share_logo")) {
                            imageUrl = logoModel.getImgUrl();
                            break;
                        }
                    }
                    // centerInside keeps the whole logo visible inside the size_100 square, unlike
                    // the cover image's centerCrop.
                    Picasso.get()
                            .load(Uri.parse(DCUtils.getResizedImageUrl(imageUrl, size, size, 100)))
                            .resize(size, size)
                            .centerInside()
                            .into(restaurantLogoImageView);
                } catch (Exception e) {
                    // Any exception raised while picking or loading the logo is logged and the
                    // logo is left unset.
                    Log.e(logTag, String.valueOf(e.getLocalizedMessage()));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                Log.e(logTag, errorMessage);
            }
        }) ;
    }
}
