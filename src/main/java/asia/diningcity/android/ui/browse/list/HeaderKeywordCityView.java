/*
 * Shows a search keyword and a city as one centred line of three text views, for example keyword,
 * separator, city, and hides itself while the keyword is empty. setKeyword and setCity store their
 * value and call updateContent. updateContent reads the app language to pick a separator and which
 * part goes first, fills the views, and records which end absorbs overflow. onMeasure and onLayout
 * replace LinearLayout's own sizing: the children sit side by side, centred when they fit, and
 * otherwise the view holding the keyword is re-measured to whatever space is left.
 */
package asia.diningcity.android.ui.browse.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

public class HeaderKeywordCityView extends LinearLayout {

    /**
     * Separator text and order for each language, filled in initContent; a language missing here
     * gets the fallback config built in updateContent.
     */
    private final Map<DCLocaleLanguageType, Config> langConfig = new HashMap<>();

    private String keyword = "";
    private String city = "";

    /**
     * Set by updateContent and read by onLayout only when the children overflow. True pins left
     * and middle to the start and squeezes the right view; false pins right and middle to the end
     * and squeezes the left view. In every case the squeezed view is the one holding the keyword.
     */
    private boolean layoutFromLeftToRight = true;

    private TextView viewLeft;
    private TextView viewMiddle;
    private TextView viewRight;

    public HeaderKeywordCityView(Context context) {
        super(context);
        init(null);
    }
    public HeaderKeywordCityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    public HeaderKeywordCityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    private void init(AttributeSet attrs) {
        initContent();
        initAttribute(attrs);
    }
    private void initContent() {
        langConfig.put(DCLocaleLanguageType.none              , new Config(" in "  , false));
        langConfig.put(DCLocaleLanguageType.english           , new Config(" in "  , false));
        // Chinese entries put the city first, so the line reads city, separator, keyword; the
        // other entries put the keyword first.
        langConfig.put(DCLocaleLanguageType.chineseSimplified , new Config(" 的 " , true));
        langConfig.put(DCLocaleLanguageType.chineseTraditional, new Config(" 的 " , true));
        langConfig.put(DCLocaleLanguageType.malay             , new Config(" di "  , false));
        langConfig.put(DCLocaleLanguageType.vietnamese        , new Config(" tại " , false));

        LayoutInflater.from(getContext()).inflate(R.layout.view_browse_list_header_keyword, this, true);
        viewLeft   = findViewById(R.id.left);
        viewMiddle = findViewById(R.id.middle);
        viewRight  = findViewById(R.id.right);

        setGravity(Gravity.CENTER_HORIZONTAL);
        // Both fields are still empty here, so the header starts out GONE until a keyword is set.
        updateContent();
    }

    private void setSingleContent(String text) {
        viewLeft.setText(text);
        viewMiddle.setVisibility(GONE);
        viewRight.setVisibility(GONE);
    }

    private void updateContent() {
        // An empty keyword hides the whole header, whatever the city holds.
        if (Utils.isEmpty(keyword)) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        if (Utils.isEmpty(city)) {
            setSingleContent(keyword);
            // With the middle and right views GONE, the left view holds the keyword on its own, so
            // it is the view that absorbs an overflow.
            layoutFromLeftToRight = false;
            return;
        }

        DCLocaleLanguageType language = DCPreferencesUtils.getLanguage(getContext());
        // Used when the saved language has no entry in langConfig.
        Config config = Utils.nonnull(langConfig.get(language), new Config("  in  ", false));
        viewMiddle.setVisibility(VISIBLE);
        viewRight.setVisibility(VISIBLE);

        // Example: English, keyword "pizza", city "Paris" gives left "pizza", middle " in ", right
        // "Paris", and overflow squeezes the left view. A city-first language swaps the two ends
        // and squeezes the right view.
        if (config.cityFirst) {
            viewLeft.setText(city);
            viewMiddle.setText(config.separator);
            viewRight.setText(keyword);
            layoutFromLeftToRight = true;
        } else {
            viewLeft.setText(keyword);
            viewMiddle.setText(config.separator);
            viewRight.setText(city);
            layoutFromLeftToRight = false;
        }
    }

    /*
        Public API
     */
    public void setKeyword(String keyword) {
        // Each setter re-renders at once, so calling setKeyword and then setCity renders twice;
        // what shows depends only on both fields after the last call.
        this.keyword = keyword;
        updateContent();
    }

    public void setCity(String city) {
        this.city = city;
        updateContent();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        // Width is taken from the spec size whatever its mode, so the header fills the width its
        // parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // An UNSPECIFIED width lets each text report its natural, unwrapped width, which
            // onLayout compares with the space available.
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            int childHeight = child.getMeasuredHeight();
            maxHeight = Math.max(maxHeight, childHeight);
        }
        // Height is the tallest visible child plus vertical padding; GONE children add nothing.
        maxHeight += getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, maxHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width  = r - l;
        int paddingStart = getPaddingLeft();
        int paddingEnd = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int height = b - t - paddingTop - paddingBottom;

        int expectWidth = width - paddingStart - paddingEnd;
        int expectHeight = height;
        int totalWidth = 0;
        for (int i=0; i<getChildCount(); ++i) {
            View view = getChildAt(i);
            if (view.getVisibility() != GONE) totalWidth += view.getMeasuredWidth();
        }

        // Example: width 300, padding 10 on each side, children 50, 30 and 60 wide. The total of
        // 140 is under 280, so the start moves to 10 + 70 = 80 and the children span 80 to 220.
        if (totalWidth < expectWidth) {
            paddingStart += (expectWidth - totalWidth) / 2;
        }

        if (totalWidth < expectWidth) {
            int x = paddingStart;
            int y = (expectHeight - viewLeft.getMeasuredHeight()) / 2 + paddingTop;
            int rr = x + viewLeft.getMeasuredWidth();
            int bb = y + viewLeft.getMeasuredHeight();
            viewLeft.layout(x, y, rr, bb);

            x = rr;
            rr = x + viewMiddle.getMeasuredWidth();
            y = (expectHeight - viewMiddle.getMeasuredHeight()) / 2 + paddingTop;
            bb = y + viewMiddle.getMeasuredHeight();
            viewMiddle.layout(x, y, rr, bb);

            x = rr;
            rr = x + viewRight.getMeasuredWidth();
            y = paddingTop + (expectHeight - viewRight.getMeasuredHeight()) / 2;
            bb = y + viewRight.getMeasuredHeight();
            viewRight.layout(x, y, rr, bb);
        } else if (layoutFromLeftToRight) {
            int x = paddingStart;
            int y = (expectHeight - viewLeft.getMeasuredHeight()) / 2 + paddingTop;
            int rr = x + viewLeft.getMeasuredWidth();
            int bb = y + viewLeft.getMeasuredHeight();
            viewLeft.layout(x, y, rr, bb);

            x = rr;
            rr = x + viewMiddle.getMeasuredWidth();
            y = (expectHeight - viewMiddle.getMeasuredHeight()) / 2 + paddingTop;
            bb = y + viewMiddle.getMeasuredHeight();
            viewMiddle.layout(x, y, rr, bb);

            x = rr;
            rr = width - paddingEnd;
            y = paddingTop + (expectHeight - viewRight.getMeasuredHeight()) / 2;
            bb = y + viewRight.getMeasuredHeight();

            // Re-measuring with EXACTLY makes the right view take the leftover width instead of
            // its natural width.
            int widthMeasure = MeasureSpec.makeMeasureSpec(rr-x, MeasureSpec.EXACTLY);
            int heightMeasure = MeasureSpec.makeMeasureSpec(bb-y, MeasureSpec.EXACTLY);
            viewRight.measure(widthMeasure, heightMeasure);
            viewRight.layout(x, y, rr, bb);
        } else {
            int rr = width - paddingEnd;
            int y = (expectHeight - viewRight.getMeasuredHeight()) / 2 + paddingTop;
            int x = rr - viewRight.getMeasuredWidth();
            int bb = y + viewRight.getMeasuredHeight();
            viewRight.layout(x, y, rr, bb);

            rr = x;
            x = rr - viewMiddle.getMeasuredWidth();
            y = (expectHeight - viewMiddle.getMeasuredHeight()) / 2 + paddingTop;
            bb = y + viewMiddle.getMeasuredHeight();
            viewMiddle.layout(x, y, rr, bb);

            rr = x;
            x = paddingStart;
            y = paddingTop + (expectHeight - viewLeft.getMeasuredHeight()) / 2;
            bb = y + viewLeft.getMeasuredHeight();

            int widthMeasure = MeasureSpec.makeMeasureSpec(rr-x, MeasureSpec.EXACTLY);
            int heightMeasure = MeasureSpec.makeMeasureSpec(bb-y, MeasureSpec.EXACTLY);
            viewLeft.measure(widthMeasure, heightMeasure);
            viewLeft.layout(x, y, rr, bb);
        }
    }
    /**
     * Empty; no custom XML attributes are read.
     */
    private void initAttribute(AttributeSet attrs) { }

    /*
        Internal data class
     */
    private static class Config {
        /**
         * Text placed between the two parts, spaces included.
         */
        private final String  separator;
        /**
         * True puts the city in the left view and the keyword in the right view.
         */
        private final boolean cityFirst;
        Config(String separator, boolean cityFirst) {
            this.separator = separator;
            this.cityFirst = cityFirst;
        }
    }
}
