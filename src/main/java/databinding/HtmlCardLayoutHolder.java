/*
 * Plain holder for the HTML card's views: unlike the bindings beside it, it does not implement
 * ViewBinding and has no getRoot, so callers read rootLayout directly. The constructor stores ten
 * views and nothing else.
 */
package databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

/**
 * The views of the event landing HTML card layout: images, containers, texts and the two WebViews
 * that render HTML titles and contents.
 */
public final class HtmlCardLayoutHolder {
    public final LinearLayout rootLayout;
    public final DsImageView cardImage;
    public final DsImageView accentImage;
    public final FrameLayout contentContainer;
    public final FrameLayout cardContainer;
    public final DsTextView contentText;
    public final DsTextView titleText;
    public final DsTextView subtitleText;
    /**
     * The two WebViews come last in the constructor, content before title.
     */
    public final WebView contentWebView;
    public final WebView titleWebView;

    /**
     * Ten positional arguments with repeated types (two DsImageView, two FrameLayout, three
     * DsTextView, two WebView); a wrong order still compiles, and there are no null annotations.
     */
    public HtmlCardLayoutHolder(LinearLayout rootLayout, DsImageView cardImage, DsImageView accentImage,
            FrameLayout contentContainer, FrameLayout cardContainer, DsTextView contentText,
            DsTextView titleText, DsTextView subtitleText, WebView contentWebView, WebView titleWebView) {
        this.rootLayout = rootLayout;
        this.cardImage = cardImage;
        this.accentImage = accentImage;
        this.contentContainer = contentContainer;
        this.cardContainer = cardContainer;
        this.contentText = contentText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentWebView = contentWebView;
        this.titleWebView = titleWebView;
    }
}
