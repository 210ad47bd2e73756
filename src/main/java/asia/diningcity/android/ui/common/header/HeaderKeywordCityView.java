/*
 * Lays out a keyword and a city on one line as three text views: leading, connector and trailing.
 * The language decides their order and the connector word. updateContent fills the texts from
 * keyword, city and the style table, and records the order in cityFirst. onMeasure gives each
 * child its natural width and takes the tallest child as the height. onLayout centres the row when
 * it fits. When it does not fit, onLayout narrows the text that holds the keyword so that the city
 * and the connector keep their full width.
 */
package asia.diningcity.android.ui.common.header;

import app.enums.AppLanguage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.utilities.PreferenceUtils;

import java.util.HashMap;

public class HeaderKeywordCityView extends LinearLayout {

  public final TextView leadingText, connectorText, trailingText;
  /**
   * Maps each language to its connector word and order. A language without an entry falls back to
   * a default style in updateContent.
   */
  public final HashMap<AppLanguage, ConnectorStyle> styles = new HashMap<>();
  public String keyword = "", city = "";
  /**
   * Tells onLayout which side to squeeze on overflow. When true, the keyword is in the trailing
   * text. When false, it is in the leading text.
   */
  public boolean cityFirst = true;

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int childCount = getChildCount();
    // The width is taken from the spec whatever its mode, so the view always claims the full width
    // it is offered.
    final int viewWidth = MeasureSpec.getSize(widthMeasureSpec);

    int h = 0; //  height
    for (int i = 0; i < childCount; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      // An UNSPECIFIED width lets each child report its full text width, which onLayout then
      // compares with the usable width.
      measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);

      //get the max height of child
      h = Math.max(h, child.getMeasuredHeight());
    }

    h += getPaddingTop() + getPaddingBottom();

    setMeasuredDimension(viewWidth, h);
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    final int viewWidth = r - l;
    final int paddingLeft = getPaddingLeft();
    final int paddingRight = getPaddingRight();
    final int paddingTop = getPaddingTop();
    final int paddingBottom = getPaddingBottom();
    final int usableWidth = viewWidth - paddingLeft - paddingRight;
    final int usableHeight = b - t - paddingTop - paddingBottom;
    int widthSum = 0;
    // Only visible children count, so the hidden views in keyword-only mode add nothing to the
    // total.
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i).getVisibility() == GONE) {
        continue;
      }
      widthSum += getChildAt(i).getMeasuredWidth();
    }
    // The row fits. For example, with 300 usable pixels and children totalling 200, the row starts
    // 50 pixels past the left padding, and the children sit side by side, each centred vertically.
    if (widthSum < usableWidth) {
      final int l0 =
          paddingLeft + (usableWidth - widthSum) / 2;
      final int t0 =
          paddingTop + (usableHeight - leadingText.getMeasuredHeight()) / 2;
      final int r0 = l0 + leadingText.getMeasuredWidth();
      final int b0 = t0 + leadingText.getMeasuredHeight();
      leadingText.layout(l0, t0, r0, b0);

      final int r1 = r0 + connectorText.getMeasuredWidth();
      final int t1 =
          paddingTop + (usableHeight - connectorText.getMeasuredHeight()) / 2;
      final int b1 = t1 + connectorText.getMeasuredHeight();
      connectorText.layout(r0, t1, r1, b1);

      final int r2 = r1 + trailingText.getMeasuredWidth();
      final int t2 =
          paddingTop + (usableHeight - trailingText.getMeasuredHeight()) / 2;
      final int b2 = t2 + trailingText.getMeasuredHeight();
      trailingText.layout(r1, t2, r2, b2);
    } else if (cityFirst) {
      final int l0 = paddingLeft;
      final int t0 =
          paddingTop + (usableHeight - leadingText.getMeasuredHeight()) / 2;
      final int r0 = l0 + leadingText.getMeasuredWidth();
      final int b0 = t0 + leadingText.getMeasuredHeight();
      leadingText.layout(l0, t0, r0, b0);

      final int r1 = r0 + connectorText.getMeasuredWidth();
      final int t1 =
          paddingTop + (usableHeight - connectorText.getMeasuredHeight()) / 2;
      final int b1 = t1 + connectorText.getMeasuredHeight();
      connectorText.layout(r0, t1, r1, b1);

      final int r2 = viewWidth - paddingRight;
      final int t2 =
          paddingTop + (usableHeight - trailingText.getMeasuredHeight()) / 2;
      final int b2 = t2 + trailingText.getMeasuredHeight();

      final int w2 = r2 - r1;
      final int h2 = b2 - t2;
      // The trailing text is measured again at the exact leftover size before layout, so it lays
      // its text out within the narrower bounds rather than at its natural width.
      trailingText.measure(MeasureSpec.makeMeasureSpec(w2, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(h2, MeasureSpec.EXACTLY));
      trailingText.layout(r1, t2, r2, b2);
    } else {
      final int r2 = viewWidth - paddingRight;
      final int t2 =
          paddingTop + (usableHeight - trailingText.getMeasuredHeight()) / 2;
      final int l2 = r2 - (trailingText.getVisibility() == GONE ? 0 : trailingText.getMeasuredWidth());
      final int b2 = t2 + trailingText.getMeasuredHeight();
      trailingText.layout(l2, t2, r2, b2);

      final int r1 = l2;
      final int t1 =
          paddingTop + (usableHeight - connectorText.getMeasuredHeight()) / 2;
      final int l1 = r1 - (connectorText.getVisibility() == GONE ? 0 : connectorText.getMeasuredWidth());
      final int b1 = t1 + connectorText.getMeasuredHeight();
      // For example, with a 300 pixel width, no padding, a city of 90 and a connector of 30, the
      // connector spans 180 to 210 and the keyword spans 0 to 180.
      connectorText.layout(l1, t1, r1, b1);

      final int l0 = paddingLeft;
      final int t0 =
          paddingTop + (usableHeight - leadingText.getMeasuredHeight()) / 2;
      final int r0 = l1;
      final int b0 = t0 + leadingText.getMeasuredHeight();

      final int w0 = r0 - l0;
      final int h0 = b0 - t0;
      leadingText.measure(MeasureSpec.makeMeasureSpec(w0, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(h0, MeasureSpec.EXACTLY));
      leadingText.layout(l0, t0, r0, b0);
    }
  }

  public HeaderKeywordCityView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Both Chinese variants put the city first. The other entries put the keyword first and share
    // the same order with different connector words.
    styles.put(AppLanguage.none, new ConnectorStyle(" in ", false));
    styles.put(AppLanguage.english, new ConnectorStyle(" in ", false));
    styles.put(AppLanguage.chineseSimplified, new ConnectorStyle(" 的 ", true));
    styles.put(AppLanguage.chineseTraditional, new ConnectorStyle(" 的 ", true));
    styles.put(AppLanguage.malay, new ConnectorStyle(" di ", false));
    styles.put(AppLanguage.vietnamese, new ConnectorStyle(" tại ", false));
    final LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.header_keyword_city, this, true);
    leadingText = findViewById(R.id.header_leading_text);
    connectorText = findViewById(R.id.header_connector_text);
    trailingText = findViewById(R.id.header_trailing_text);
    setGravity(Gravity.CENTER_HORIZONTAL);
    updateContent();
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
    updateContent();
  }

  public void setCity(String city) {
    this.city = city;
    updateContent();
  }

  private void setSingleContent(String text) {
    leadingText.setText(text);
    connectorText.setVisibility(GONE);
    trailingText.setVisibility(GONE);
  }

  public final void updateContent() {
    // An empty keyword hides the whole view, even when a city is set.
    if (AppUtils2.isEmptyString(keyword)) {
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);
    if (AppUtils2.isEmptyString(city)) {
      // Keyword alone in the leading text; cityFirst is cleared so onLayout takes the path that
      // shrinks the leading text to fit.
      setSingleContent(keyword);
      cityFirst = false;
      return;
    }
    // An unknown language gets a default style with a wider-spaced connector, placed keyword
    // first.
    final AppLanguage language = PreferenceUtils.getLanguage2(getContext());
    final ConnectorStyle style = styles.get(language);
    final ConnectorStyle finalStyle =
        style != null ? style : new ConnectorStyle("  in  ", false);
    // These two views may have been hidden by an earlier keyword-only update, so they are shown
    // again here.
    connectorText.setVisibility(VISIBLE);
    trailingText.setVisibility(VISIBLE);
    final String connector = finalStyle.connector;
    if (finalStyle.cityFirst) {
      leadingText.setText(city);
      connectorText.setText(connector);
      trailingText.setText(keyword);
      // cityFirst follows the chosen order, so the overflow path in onLayout always narrows the
      // keyword and never the city.
      cityFirst = true;
    } else {
      leadingText.setText(keyword);
      connectorText.setText(connector);
      trailingText.setText(city);
      cityFirst = false;
    }
  }

  /**
   * Holds the word shown between keyword and city, and whether the city comes first.
   */
  public static class ConnectorStyle {

    public final String connector;
    public final boolean cityFirst;

    public ConnectorStyle(String connector, boolean cityFirst) {
      this.connector = connector;
      this.cityFirst = cityFirst;
    }
  }
}
