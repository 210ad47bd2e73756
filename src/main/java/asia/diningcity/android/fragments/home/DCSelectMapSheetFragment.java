/*
 * Bottom sheet offering up to four navigation choices: Google Maps, AMap, the Baidu Maps app and
 * Baidu in a web browser. When mapApps is set, only the options whose string resource it contains
 * are shown. Each row has its own click listener class that holds this fragment.
 * OnMapAppSelectedListener is the callback interface through which DCNormalMapFragment receives
 * the chosen string. The view is built once, detached from its old parent between uses, and
 * reused.
 */
package asia.diningcity.android.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;

import java.util.ArrayList;

public class DCSelectMapSheetFragment extends DCPureBottomSheetDialogFragment {
    /**
     * The receiver of the selected map string, through the single method of the interface below.
     */
    public OnMapAppSelectedListener listener;
    public View rootView;
    public TextView googleMapView;
    public TextView baiduMapView;
    public TextView baiduWebView;
    public TextView amapView;
    /**
     * A raw list compared against string resource values. When it is null, every row keeps its
     * layout visibility.
     */
    public ArrayList mapApps;



    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(asia.diningcity.android.R.layout.fragment_select_map_sheet, container, false);
            googleMapView = rootView.findViewById(asia.diningcity.android.R.id.googleMapTextView);
            googleMapView.setOnClickListener(new SelectMapClickListener(this));
            amapView = rootView.findViewById(asia.diningcity.android.R.id.gaoDeMapTextView);
            amapView.setOnClickListener(new SelectMapSheetClickListener(this));
            baiduMapView = rootView.findViewById(asia.diningcity.android.R.id.baiDuMapTextView);
            baiduMapView.setOnClickListener(new SelectMapSheetOtherClickListener(this));
            baiduWebView = rootView.findViewById(R.id.webBrowserTextView);
            baiduWebView.setOnClickListener(new SelectMapSheetAltClickListener(this));


            // Each separator copies its row's visibility, so a hidden row leaves no stray divider.
            // For example, a list holding only the AMap string shows one row and one separator.
            if (mapApps != null) {
                googleMapView.setVisibility(mapApps.contains(getString(asia.diningcity.android.R.string.google_maps)) ? View.VISIBLE : View.GONE);
                rootView.findViewById(asia.diningcity.android.R.id.googleMapSeparator).setVisibility(googleMapView.getVisibility());
                amapView.setVisibility(mapApps.contains(getString(asia.diningcity.android.R.string.amap)) ? View.VISIBLE : View.GONE);
                rootView.findViewById(asia.diningcity.android.R.id.gaoDeMapSeparator).setVisibility(amapView.getVisibility());
                baiduMapView.setVisibility(mapApps.contains(getString(asia.diningcity.android.R.string.baidu_maps)) ? View.VISIBLE : View.GONE);
                rootView.findViewById(asia.diningcity.android.R.id.baiDuMapSeparator).setVisibility(baiduMapView.getVisibility());
                baiduWebView.setVisibility(mapApps.contains(getString(R.string.baidu_map)) ? View.VISIBLE : View.GONE);
                rootView.findViewById(R.id.webBrowserSeparator).setVisibility(baiduWebView.getVisibility());
            }
        }
        else {
            // On reuse, the cached view is detached so the dialog can attach it again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public interface OnMapAppSelectedListener {
        /**
         * packageName carries the display string that onMapAppSelected compares with string
         * resources, not an Android package name.
         */
        void onMapAppSelected (String packageName);
    }
}
