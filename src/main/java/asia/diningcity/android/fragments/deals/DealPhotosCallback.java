/*
 * Receives the deal's photo list and fills the fragment's banner slider, page indicator and
 * content layout with it. It writes the result into the fragment's shared images field, which
 * later code reads. When the fragment has no context, the callback ignores the result.
 */
package asia.diningcity.android.fragments.deals;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.adapters.BannerImageLoader;
import asia.diningcity.android.model.DCPhotoModel;

import java.util.ArrayList;
import java.util.List;

import callbacks.ResultCallback;

class DealPhotosCallback implements ResultCallback<List<DCPhotoModel>>
{
    public final DCDealFragment fragment;

    public DealPhotosCallback(DCDealFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorText)
    {
        if(this.fragment.getContext() != null) Log.d("DCDealFragment", errorText);
    }

    @Override
    public final void onSuccess(List<DCPhotoModel> photoModels)
    {
        if(this.fragment.getContext() == null) return;
        this.fragment.images = photoModels;
        if(this.fragment.images != null)
        {
            this.fragment.bannerSlider.setAdapter(new BannerImageLoader(this.fragment.images));
            // The slider's field a and its slide click listener both point at the fragment, so
            // slide events are handled there.
            this.fragment.bannerSlider.a = this.fragment;
            this.fragment.bannerSlider.setOnSlideClickListener(this.fragment);
            this.fragment.contentLayout.setVisibility(View.VISIBLE);
            // The indicator starts on the first slide; for example, 4 photos give "1/4".
            this.fragment.pageIndicator.setText(String.format("%d/%d", 1, this.fragment.images.size()));
        }
        else
        {
            // A null result becomes an empty list, so the size check below and later readers of
            // images never see null.
            this.fragment.images = new ArrayList<>();
            this.fragment.bannerSlider.setAdapter(new BannerImageLoader(this.fragment.images));
            this.fragment.contentLayout.setVisibility(View.GONE);
        }
        // With zero or one image the slider interval is set to 0.
        if(this.fragment.images.size() <= 1)
        {
            this.fragment.bannerSlider.setInterval(0);
        }
    }
}
