/*
 * Opens the points page in an external app through an ACTION_VIEW intent. The en path is used when
 * the fragment's language equals the English id, ignoring case; any other language gets the zh
 * path.
 */
package asia.diningcity.android.fragments.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.enums.AppLanguage;

class PointsPageClickListener implements View.OnClickListener {

    public final DCEventRankingFragment fragment;

    public PointsPageClickListener(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // fragment.language must be non-null, or this call throws NullPointerException.
        if (fragment.language.equalsIgnoreCase(AppLanguage.english.id())) {
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.food-guide.example/en/shanghai/pages/points")));
        } else {
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.food-guide.example/zh/shanghai/pages/points")));
        }
    }
}
