/*
 * Builds the event landing page as one RecyclerView whose rows are a header, an HTML card, a
 * horizontal row of simple cards, a quick-access button, image cards and sponsor logos. Callers
 * set the input fields (landingInfo, contentGroups, filterCollection, allSponsors, eventId,
 * source, header settings) and then call rebuildItems, which flattens them into the heterogeneous
 * items list and refreshes the list. getItemViewType maps each item's class to a view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder switches on the holder class
 * and casts items[position] to the type that holder expects. Exposure tracking goes through
 * EventTrackingHelper, and exposedCardIds ensures each card id is reported only once for the life
 * of the adapter.
 */
package asia.diningcity.android.ui.event.landing

import androidx.core.view.ViewCompat
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.adapters.ClickDispatcher
import asia.diningcity.android.component.SimpleViewHolder
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.ContentCardGroupModel
import asia.diningcity.android.model.ContentCardModel
import asia.diningcity.android.model.DCEventFilterCollectionModel
import asia.diningcity.android.model.EventLandingInfoModel
import asia.diningcity.android.model.EventSponsorGroupModel
import asia.diningcity.android.ui.event.EventLandingClickListener
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getFormattedViewString
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewDrawable
import asia.diningcity.android.utilities.viewDpToPx
import databinding.ClickableBinding
import databinding.GradientBinding
import databinding.HtmlCardLayoutHolder
import app.placeholder.ListRowHolder
import app.placeholder.RowLayoutHolder
import app.placeholder.TitledRowHolder
import java.util.LinkedHashSet
import java.util.regex.Pattern

/**
 * The adapter keeps no diffing state: every change to its inputs goes through rebuildItems and a
 * full notifyDataSetChanged, while per-row caching lives in the holders (HtmlWebContent.card and
 * boundBgColor, FlaggedViewHolder.flagged).
 */
class EventLandingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * True only when the string is non-null and holds at least one non-whitespace character,
         * so null, "" and "   " all return false.
         */
        fun hasText(s: String?): Boolean = !s.isNullOrBlank()
    }

    /**
     * Source of the header row and of the colors used to tint the full-card button, the HTML card
     * background and the quick-access button. It is read both by rebuildItems and again on every
     * bind.
     */
    var landingInfo: EventLandingInfoModel? = null
    /**
     * Groups are sorted into HTML, simple and full cards by their type string in rebuildItems. A
     * null list adds no card rows.
     */
    var contentGroups: List<ContentCardGroupModel>? = emptyList()
    /**
     * Becomes a single sponsors row when non-null and non-empty.
     */
    var allSponsors: List<EventSponsorGroupModel>? = null
    /**
     * When non-null it becomes the quick-access button row, placed after the simple-card row and
     * before the full cards.
     */
    var filterCollection: DCEventFilterCollectionModel? = null
    /**
     * Set when the header holder is created. applyHeaderLayout does nothing until this is set.
     */
    var headerHolder: ClickableViewHolder? = null
    /**
     * Read as four values in order: left, top, width and height in pixels. applyHeaderLayout
     * indexes 0 to 3, so the array needs at least four entries.
     */
    var headerPadding: IntArray? = null
    /**
     * Attached to the header banner by applyHeaderLayout. It is only picked up when that method
     * runs, so setting it later needs another call.
     */
    var headerClickListener: EventLandingClickListener? = null
    /**
     * Passed into the exposure tracking parameters, the click actions and the nested quick-access
     * adapter as its screen name.
     */
    var eventId: String? = null
    var source: String? = null
    /**
     * Card ids already reported as exposed. It is not cleared by rebuildItems, so a card seen
     * before a rebuild is not reported again. Full and simple cards share this set, so an id
     * already tracked in one row type is skipped in the other. A null id can be stored once, so
     * only the first card with a null id is tracked.
     */
    val exposedCardIds = LinkedHashSet<Any?>()

    /**
     * Holds EventLandingInfoModel, HtmlCardItem, SimpleCardItem, DCEventFilterCollectionModel,
     * FullCardItem and AllSponsorsItem entries, always in that order. getItemViewType depends on
     * those exact classes.
     */
    val items = ArrayList<Any>()

    // ── Items rebuild ──────────────────────────────────────────────────

    fun rebuildItems() {
        // The list is rebuilt from scratch on each call, so calling it twice with the same inputs
        // yields the same rows.
        items.clear()

        // The header comes first whenever landingInfo is set, which places the full-screen header
        // at position 0.
        landingInfo?.let { items += it }

        // Group the cards by the type of their group, keeping their order
        val htmlCards = mutableListOf<ContentCardModel>()
        val simpleCards = ArrayList<ContentCardModel>()
        val fullCards = mutableListOf<ContentCardModel>()

        // Groups with null contentCards are skipped, and groups whose type is null or matches none
        // of the three names add nothing. For example, groups [SimpleCard with 2 cards, HtmlCard
        // with 3 cards, FullCard with 2 cards where one has a blank imgUrl] yield: info,
        // HtmlCardItem(first HTML card), SimpleCardItem(2 cards), filter collection, one
        // FullCardItem, then sponsors.
        contentGroups?.forEach { group ->
            val cards = group.contentCards ?: return@forEach
            // Matching uses contains and is checked in this order, so a type string containing
            // both "HtmlCard" and "SimpleCard" is treated as an HTML group only.
            when {
                group.type?.contains("HtmlCard") == true -> htmlCards.addAll(cards)
                group.type?.contains("SimpleCard") == true -> simpleCards.addAll(
                    cards
                )
                group.type?.contains("FullCard") == true -> fullCards.addAll(cards)
            }
        }

        // Only the first HtmlCard is shown; hidden when empty
        if (htmlCards.isNotEmpty()) {
            // Cards from every HTML group are concatenated first, so the one shown is the first
            // card of the first HTML group that has cards.
            items += HtmlCardItem(htmlCards.first())
        }

        // All SimpleCards share one row; hidden when empty
        if (simpleCards.isNotEmpty()) {
            // One item carries the whole list and is rendered by a nested adapter in
            // QuickAccessViewHolder.
            items += SimpleCardItem(simpleCards)
        }

        // Quick access button
        filterCollection?.let { items += it }

        // A FullCard is shown only when imgUrl is set AND at least one of title/content/tips/btnText is not blank
        fullCards
            .filter { hasText(it.imgUrl) && (hasText(it.title) || hasText(it.content) || hasText(it.tips) || hasText(it.btnText)) }
            .forEach { items += FullCardItem(it) }

        // All sponsors grouped by series; hidden when empty
        allSponsors?.let { if (it.isNotEmpty()) items += AllSponsorsItem(it) }

        // Every row is rebound, which re-runs exposure checks. Those checks stay single-shot
        // because of exposedCardIds and the holder flag.
        notifyDataSetChanged()
    }

    // ── RecyclerView.Adapter overrides ─────────────────────────────────

    override fun getItemCount(): Int = items.size

    /**
     * The numbers must match the cases in onCreateViewHolder. Any other item class yields -1,
     * which gets an empty placeholder view.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is EventLandingInfoModel -> 0
        is HtmlCardItem -> 1
        is FullCardItem -> 2
        is SimpleCardItem -> 3
        is AllSponsorsItem -> 4
        is DCEventFilterCollectionModel -> 5
        else -> -1
    }

    /**
     * Dispatches on the holder class rather than on the view type. A ClickableViewHolder header
     * has no case here, so its layout comes only from applyHeaderLayout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GradientViewHolder -> {
                // The cast holds because type 2 is only produced for FullCardItem and only creates
                // GradientViewHolder.
                val item = items[position] as FullCardItem
                val info = landingInfo
                val eId = eventId
                val src = source
                val card = item.data
                val ctx = holder.itemView
                // The screen width is used for both target dimensions when loading the card image.
                val windowWidth = AppUtils2.getScreenSize(ctx.context).x
                card.imgUrl?.let { AppUtils2.loadGifImage(it, holder.binding.cardImage, windowWidth, windowWidth) }
                // One action object backs both the button listener and the whole-card listener.
                // They differ only by the second argument, 0 for the button and 1 for the card.
                val action = CardClickAction(eId, card, src, holder)
                holder.binding.actionButton.isVisible = !card.btnText.isNullOrEmpty()
                holder.binding.buttonText.text = if (card.btnText.isNullOrEmpty()) "" else card.btnText
                // mutate() gives this row its own copy of the drawable state, so tinting it does
                // not change other views using the same resource. The accent color is passed as
                // the default and landingBtnColor as the color string to parse.
                holder.binding.actionButton.background =
                    ctx.getViewDrawable(R.drawable.ic_event_landing_adapter_2)?.mutate()
                        ?.apply {
                            setTint(
                                AppUtils2.parseColorOrDefault(
                                    ctx.getViewColor(
                                        R.color.color_accent_color
                                    ),
                                    info?.landingBtnColor
                                )
                            )
                        }
                // The button and the item view get separate listeners, so taps on the button go to
                // the button listener rather than to the card listener.
                holder.binding.actionButton.setOnClickListener(ActionClickListener(action, 0))
                ctx.setOnClickListener(ActionClickListener(action, 1))
                holder.binding.tipsText.isVisible = !card.tips.isNullOrEmpty()
                // Empty tips hide the view and clear stale text left over from a recycled row.
                // Otherwise the text is built from "*" and the tips.
                holder.binding.tipsText.text =
                    if (card.tips.isNullOrEmpty()) "" else AdapterUtils.concat("*", card.tips)
                holder.binding.contentText.isVisible = !card.content.isNullOrEmpty()
                holder.binding.contentText.text = if (card.content.isNullOrEmpty()) "" else card.content
                holder.binding.titleText.isVisible = !card.title.isNullOrEmpty()
                holder.binding.titleText.text = if (card.title.isNullOrEmpty()) "" else card.title
                // Track each card's exposure only once
                if (exposedCardIds.add(card.id)) {
                    // Runs only when the set did not already contain the id. Title and source are
                    // added only when not empty and position only when not null, then the event is
                    // sent as rw_landing_card_exposure.
                    val params = EventTrackingHelper.buildBaseParams(eventId).toMutableMap()
                    EventTrackingHelper.putIfNotEmpty(params, "card_title", card.title)
                    EventTrackingHelper.putIfNotNull(params, "card_position", card.position)
                    EventTrackingHelper.putIfNotEmpty(params, "source", source)
                    EventTrackingHelper.trackEvent(params, "rw_landing_card_exposure")
                }
            }

            is HtmlWebContent -> {
                // The background defaults to color_default_color_2 and is parsed from
                // landingBgColor. It is computed before the change check because it is part of
                // what that check compares.
                val item = items[position] as HtmlCardItem
                val card = item.data
                val info = landingInfo
                val ctx = holder.itemView
                val defaultColor = ctx.getViewColor(R.color.color_default_color_2)
                val landingBg =
                    AppUtils2.parseColorOrDefault(defaultColor, info?.landingBgColor)
                // Rebind only when the card or the background color changed
                if (card != holder.card || holder.boundBgColor != landingBg) {
                    // The card and color are cached on the holder. A bind with an unchanged card
                    // (compared with equals) and the same background color skips all the work
                    // below, so the WebViews are not reloaded when the row is rebound on scroll or
                    // after notifyDataSetChanged.
                    holder.card = card
                    holder.boundBgColor = landingBg
                    val b = holder.params
                    val rounded =
                        ctx.getViewDrawable(R.drawable.ic_event_landing_adapter)?.mutate()?.apply {
                            setTint(landingBg)
                        }
                    // This rounded, tinted background and the top padding are the defaults. The
                    // branch below for a title with tags and isSafeStyle false overwrites both.
                    b.cardContainer.background = rounded

                    // Default: rounded container with top padding
                    val defaultPadding = ctx.resources.getDimensionPixelSize(R.dimen.dimen_default_padding)
                    b.cardContainer.setPadding(0, defaultPadding, 0, 0)

                    val title = card.title
                    // A title counts as HTML when it contains a "<" followed by a letter and later
                    // a ">". "Hi <b>there</b>" matches, while "5 < 6" does not, because a space
                    // follows the "<".
                    val hasHtml =
                        title != null && Pattern.compile("<[a-zA-Z][^>]*>")
                            .matcher(title).find()
                    // This flag is true only for an HTML title for which
                    // HtmlWebContent.isSafeStyle returns false, and it selects the full-bleed
                    // WebView layout.
                    val trustedHtml = hasHtml && !HtmlWebContent.isSafeStyle(card.title)
                    // The subtitle is hidden whenever the title is rendered as HTML, and shown
                    // again for a plain-text title.
                    b.subtitleText.isVisible = !hasHtml
                    if (hasHtml) {
                        // Both HTML branches render the title in this one WebView and differ only
                        // in where it is placed in the hierarchy, how it is sized and which page
                        // it loads.
                        val webView = b.titleWebView

                        if (trustedHtml) {
                            // Detach the WebView from its current parent before moving it into the container
                            (webView.parent as? ViewGroup)?.removeView(webView)

                            // Transparent background with custom corner radii and no vertical padding
                            b.cardContainer.setPadding(0, 0, b.cardContainer.paddingRight, 0)
                            // Removes the container's vertical padding while keeping its right
                            // padding, so the WebView fills it to the top and bottom edges.
                            b.cardContainer.background =
                                ctx.getViewDrawable(R.drawable.ic_event_landing_adapter)?.mutate()?.apply {
                                    setTint(Color.TRANSPARENT)
                                    if (this is GradientDrawable) {
                                        val r = ctx.resources.getDimensionPixelSize(R.dimen.dimen_margin).toFloat()
                                        val small = ctx.resources.getDimensionPixelSize(R.dimen.dimen_course_view).toFloat()
                                        // GradientDrawable takes corner radii as x,y pairs for
                                        // top-left, top-right, bottom-right and bottom-left. Only
                                        // the top-right corner uses the smaller radius.
                                        cornerRadii = floatArrayOf(r, r, small, small, r, r, r, r)
                                    }
                                }
                            // Add the WebView as first child of the container
                            val fillHeight = DensityUtils.dpToPx(1000, ctx.context)
                            // Index 0 draws the WebView below the container's other children. It
                            // starts at a fixed 1000dp height, and the page script later reports
                            // its measured content height to the Android JavaScript object.
                            b.cardContainer.addView(
                                webView,
                                0,
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    fillHeight
                                )
                            )
                            // Show only the WebView
                            b.titleText.isVisible = false
                            // The accent image is hidden in this layout, unlike the other title
                            // branches, which show it.
                            webView.isVisible = true
                            b.accentImage.isVisible = false
                            // configureWebView on the holder runs before loading and is also
                            // applied to the content WebView below.
                            holder.configureWebView(webView)
                            // The title is inserted into the page as is. The page measures the
                            // content div at 50ms, 100ms after load and again at 1000ms, and sends
                            // the larger of its offset and scroll height to Android.reportHeight
                            // when it is positive. The script also adds fallbacks for inset,
                            // backdrop-filter and gap in flex layouts.
                            webView.loadDataWithBaseURL(
                                "about:blank", """<!doctype html>
<html>
<head><meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
<style>
  html, body { height: auto; min-height: 0; }
  body {
    color: #252525;
    font-family: -apple-system, BlinkMacSystemFont, Helvetica, Arial, sans-serif;
    font-size: 24px;
    font-weight: 700;
    line-height: 1.25;
    margin: 0; padding: 0;
    text-align: center;
    word-wrap: break-word;
  }
  h1, h2, h3, h4, h5, h6 { margin: 0 0 4px 0; }
  h1 { font-size: 24px; }
  h2 { font-size: 22px; }
  h3 { font-size: 18px; }
  p { margin: 0 0 4px 0; font-weight: normal; font-size: 16px; text-align: left; }
  a { color: #007AFF; font-weight: 700; text-decoration: underline; }
  /* Override border-radius to match container corner radii: TL=32 TR=16 BR=32 BL=32 */
  #content .raw-html-embed > div { border-radius: 32px 16px 32px 32px !important; }
  /* inset shorthand not supported on WebView < Chrome 87 */
  #content [style*="inset:"] { top: 0; right: 0; bottom: 0; left: 0; }
  @supports not ((-webkit-backdrop-filter: blur(1px)) or (backdrop-filter: blur(1px))) {
    #content [style*="backdrop-filter"] {
      background-color: rgba(78, 82, 86, 0.65) !important;
    }
  }
</style></head>
<body><div id="content" style="overflow:hidden; margin:0; padding:0">$title</div>
<script>
// Inset fallback for inline styles on older WebViews
(function() {
    var all = document.querySelectorAll('#content [style]');
    for (var i = 0; i < all.length; i++) {
        var s = all[i].getAttribute('style') || '';
        if (s.indexOf('inset:') !== -1) {
            all[i].style.top = '0'; all[i].style.right = '0';
            all[i].style.bottom = '0'; all[i].style.left = '0';
        }
    }
})();
// Backdrop-filter fallback
(function() {
    var supportsBackdrop = false;
    try {
        supportsBackdrop = CSS.supports('backdrop-filter', 'blur(1px)') ||
                           CSS.supports('-webkit-backdrop-filter', 'blur(1px)');
    } catch(e) {
        var el = document.createElement('div');
        supportsBackdrop = 'backdropFilter' in el.style || 'webkitBackdropFilter' in el.style;
    }
    if (!supportsBackdrop) {
        var all = document.querySelectorAll('#content [style]');
        for (var i = 0; i < all.length; i++) {
            var s = all[i].getAttribute('style') || '';
            if (s.indexOf('backdrop-filter') !== -1 || s.indexOf('webkit-backdrop-filter') !== -1) {
                all[i].style.setProperty('background', 'rgba(78,82,86,0.65)', 'important');
                all[i].style.setProperty('backdrop-filter', 'none', 'important');
                all[i].style.setProperty('-webkit-backdrop-filter', 'none', 'important');
            }
        }
    }
})();

// gap-in-flexbox fallback for WebView < Chrome 84
(function() {
    var testEl = document.createElement('div');
    testEl.style.cssText = 'display:flex;gap:10px;position:absolute;visibility:hidden;';
    testEl.innerHTML = '<div style="width:10px;height:10px"></div><div style="width:10px;height:10px"></div>';
    document.body.appendChild(testEl);
    var children = testEl.children;
    var gapWorks = children.length >= 2 && children[1].offsetLeft >= 20;
    document.body.removeChild(testEl);
    if (!gapWorks) {
        var containers = document.querySelectorAll('#content [style*="display:flex"]');
        for (var i = 0; i < containers.length; i++) {
            var style = containers[i].getAttribute('style') || '';
            var gapMatch = style.match(/gap\s*:\s*(\d+)px/);
            var gapPx = gapMatch ? parseInt(gapMatch[1], 10) : 24;
            var kids = containers[i].children;
            for (var j = 0; j < kids.length; j++) {
                kids[j].style.width = '100%';
                kids[j].style.marginBottom = gapPx + 'px';
            }
            if (kids.length > 0) {
                kids[kids.length - 1].style.marginBottom = '0';
            }
        }
    }
})();
function report() {
    var el = document.getElementById('content');
    if (!el) return;
    var h = Math.max(el.offsetHeight, el.scrollHeight);
    if (h > 0) Android.reportHeight(h);
}
setTimeout(report, 50);
window.addEventListener('load', function() { setTimeout(report, 100); });
setTimeout(report, 1000);
</script>
</body>
</html>""", "text/html", "UTF-8", null
                            )
                        } else {
                            // If the WebView sits directly in the container, move it into the container's first LinearLayout
                            if (webView.parent == b.cardContainer) {
                                // Undoes the re-parenting from the other branch when a recycled
                                // holder last showed that layout. The WebView goes back into the
                                // first LinearLayout child of the container. If the container has
                                // none, nothing re-adds it.
                                b.cardContainer.removeView(webView)
                                val linearLayouts =
                                    (0 until b.cardContainer.childCount).map { b.cardContainer.getChildAt(it) }
                                        .filterIsInstance<LinearLayout>()
                                val parentLayout = linearLayouts.firstOrNull()
                                (parentLayout as? ViewGroup)?.addView(webView)
                            }

                            b.titleText.isVisible = false
                            webView.isVisible = true
                            holder.configureWebView(webView)
                            // Height starts at 600dp here. This page reports the content height
                            // plus 8 pixels once, after 50ms.
                            val lp = webView.layoutParams
                            lp.height = DensityUtils.dpToPx(600, ctx.context)
                            webView.layoutParams = lp
                            webView.loadDataWithBaseURL(
                                "about:blank", """<!doctype html>
<html>
<head><meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
<style>
  html, body { height: auto; min-height: 0; }
  body {
    color: #252525;
    font-family: -apple-system, BlinkMacSystemFont, Helvetica, Arial, sans-serif;
    font-size: 24px;
    font-weight: 700;
    line-height: 1.25;
    margin: 0; padding: 0;
    text-align: center;
    word-wrap: break-word;
  }
  h1, h2, h3, h4, h5, h6 { margin: 0 0 4px 0; }
  h1 { font-size: 24px; }
  h2 { font-size: 22px; }
  h3 { font-size: 18px; }
  p { margin: 0 0 4px 0; font-weight: normal; font-size: 16px; text-align: left; }
  a { color: #007AFF; font-weight: 700; text-decoration: underline; }
</style></head>
<body><div id="content" style="overflow:hidden">${title}</div>
<script>
setTimeout(function() {
    var el = document.getElementById('content');
    var h = Math.max(el.offsetHeight, el.scrollHeight) + 8;
    if (h > 0) Android.reportHeight(h);
}, 50);
</script>
</body>
</html>""", "text/html", "UTF-8", null
                            )
                            // This uses the visibility property directly, but the effect matches
                            // isVisible = true.
                            b.accentImage.visibility = View.VISIBLE
                        }
                    } else {
                        // Plain-text path: the TextView is shown and the title WebView is hidden.
                        // The WebView may still be inside cardContainer if an earlier bind
                        // re-parented it.
                        b.titleText.isVisible = true
                        b.titleWebView.isVisible = false
                        b.titleText.text = if (card.title.isNullOrEmpty()) "" else card.title
                        b.accentImage.visibility = View.VISIBLE
                    }
                    val content = card.content
                    // Uses the same tag test as the title. For example, "Open daily" stays in the
                    // TextView, while "<p>Open daily</p>" goes to the WebView.
                    val hasContent =
                        content != null && Pattern.compile("<[a-zA-Z][^>]*>")
                            .matcher(content).find()
                    if (hasContent) {
                        // The !! cannot fail because hasContent is true only for non-null content.
                        val trustedStyle = HtmlWebContent.isSafeStyle(card.content!!)
                        b.contentText.isVisible = false
                        b.contentWebView.isVisible = true
                        holder.configureWebView(b.contentWebView)

                        if (trustedStyle) {
                            // Margins around the content WebView and bottom padding on its container
                            val margin = ctx.resources.getDimensionPixelSize(R.dimen.dimen_course_view)
                            // Margins are changed in place on the existing params. Assigning the
                            // params back two lines below makes the view lay out again with the
                            // new margins and the 1000dp starting height.
                            val mlp = b.contentWebView.layoutParams as? ViewGroup.MarginLayoutParams
                            mlp?.setMargins(margin, margin, margin, margin)
                            val webLp = b.contentWebView.layoutParams
                            webLp.height = DensityUtils.dpToPx(1000, ctx.context)
                            b.contentWebView.layoutParams = webLp
                            // Bottom padding on the content container applies only in this branch.
                            // The other branch resets it to zero, so recycled rows do not keep a
                            // stale value.
                            b.contentContainer.setPadding(0, 0, 0, ctx.resources.getDimensionPixelSize(R.dimen.dimen_set_padding))
                            // This page adds 12px of body padding and reports content height plus
                            // 8 pixels once, after 50ms.
                            b.contentWebView.loadDataWithBaseURL(
                                "about:blank", """<!doctype html>
<html>
<head><meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
<style>
  html, body { height: auto; min-height: 0; }
  body {
    color: #252525;
    font-family: -apple-system, BlinkMacSystemFont, Helvetica, Arial, sans-serif;
    font-size: 16px;
    line-height: 1.42;
    margin: 0; padding: 12px;
    word-wrap: break-word;
  }
  h1, h2, h3, h4, h5, h6, p { margin: 0 0 14px 0; }
  h1 { font-size: 24px; line-height: 1.25; font-weight: 700; }
  h2 { font-size: 22px; line-height: 1.27; font-weight: 700; }
  h3 { font-size: 18px; line-height: 1.33; font-weight: 700; }
  a { color: #007AFF; font-weight: 700; text-decoration: underline; }
</style></head>
<body><div id="content" style="overflow:hidden">${content}</div>
<script>
setTimeout(function() {
    var el = document.getElementById('content');
    var h = Math.max(el.offsetHeight, el.scrollHeight) + 8;
    if (h > 0) Android.reportHeight(h);
}, 50);
</script>
</body>
</html>""", "text/html", "UTF-8", null
                            )
                        } else {
                            // Reset margins and padding
                            val mlp = b.contentWebView.layoutParams as? ViewGroup.MarginLayoutParams
                            // Clears any margins a previous bind may have set in the other branch.
                            mlp?.setMargins(0, 0, 0, 0)
                            val webLp = b.contentWebView.layoutParams
                            webLp.height = DensityUtils.dpToPx(1000, ctx.context)
                            b.contentWebView.layoutParams = webLp
                            b.contentContainer.setPadding(0, 0, 0, 0)
                            // This page has no body padding, uses the same inset, backdrop-filter
                            // and flex-gap fallbacks as the HTML title page, and re-measures at
                            // 50ms, after load and at 1000ms.
                            b.contentWebView.loadDataWithBaseURL(
                                "about:blank", """<!doctype html>
<html>
<head><meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
<style>
  html, body { height: auto; min-height: 0; }
  body {
    color: #252525;
    font-family: -apple-system, BlinkMacSystemFont, Helvetica, Arial, sans-serif;
    font-size: 16px;
    line-height: 1.42;
    margin: 0; padding: 0;
    word-wrap: break-word;
  }
  h1, h2, h3, h4, h5, h6, p { margin: 0 0 14px 0; }
  h1 { font-size: 24px; line-height: 1.25; font-weight: 700; }
  h2 { font-size: 22px; line-height: 1.27; font-weight: 700; }
  h3 { font-size: 18px; line-height: 1.33; font-weight: 700; }
  a { color: #007AFF; font-weight: 700; text-decoration: underline; }
  /* Fallback: if backdrop-filter fails, ensure overlay is opaque enough for text readability */
  /* inset shorthand not supported on WebView < Chrome 87;
     absolutely positioned elements with inset:0 collapse to 0x0 without this */
  #content [style*="inset:"] { top: 0; right: 0; bottom: 0; left: 0; }
  @supports not ((-webkit-backdrop-filter: blur(1px)) or (backdrop-filter: blur(1px))) {
    #content [style*="backdrop-filter"] {
      background-color: rgba(78, 82, 86, 0.65) !important;
    }
  }
  /* Pseudo-element inset fallback: parsed at load time */
  #content *::before, #content *::after { top: 0 !important; right: 0 !important; bottom: 0 !important; left: 0 !important; }
</style></head>
<body><div id="content" style="overflow:hidden; margin:0; padding:0">${content}</div>
<script>
// Inset fallback for inline styles on older WebViews
(function() {
    var all = document.querySelectorAll('#content [style]');
    for (var i = 0; i < all.length; i++) {
        var s = all[i].getAttribute('style') || '';
        if (s.indexOf('inset:') !== -1) {
            all[i].style.top = '0';
            all[i].style.right = '0';
            all[i].style.bottom = '0';
            all[i].style.left = '0';
        }
    }
})();
// Backdrop-filter fallback for older WebViews that don't support it
(function() {
    var supportsBackdrop = false;
    try {
        supportsBackdrop = CSS.supports('backdrop-filter', 'blur(1px)') ||
                           CSS.supports('-webkit-backdrop-filter', 'blur(1px)');
    } catch(e) {
        var el = document.createElement('div');
        supportsBackdrop = 'backdropFilter' in el.style || 'webkitBackdropFilter' in el.style;
    }
    if (!supportsBackdrop) {
        var all = document.querySelectorAll('#content [style]');
        for (var i = 0; i < all.length; i++) {
            var s = all[i].getAttribute('style') || '';
            if (s.indexOf('backdrop-filter') !== -1 || s.indexOf('webkit-backdrop-filter') !== -1) {
                all[i].style.setProperty('background', 'rgba(78,82,86,0.65)', 'important');
                all[i].style.setProperty('backdrop-filter', 'none', 'important');
                all[i].style.setProperty('-webkit-backdrop-filter', 'none', 'important');
            }
        }
    }
})();

// gap-in-flexbox fallback: gap only works in flexbox since Chrome 84.
// On older WebViews, gap is silently ignored → items crowd together → layout breaks.
(function() {
    var testEl = document.createElement('div');
    testEl.style.cssText = 'display:flex;gap:10px;position:absolute;visibility:hidden;';
    testEl.innerHTML = '<div style="width:10px;height:10px"></div><div style="width:10px;height:10px"></div>';
    document.body.appendChild(testEl);
    var children = testEl.children;
    // If gap works in flexbox: second child offsetLeft >= 20 (10px width + 10px gap)
    // If gap ignored:            second child offsetLeft == 10  (just after first child)
    var gapWorks = children.length >= 2 && children[1].offsetLeft >= 20;
    document.body.removeChild(testEl);
    if (!gapWorks) {
        var containers = document.querySelectorAll('#content [style*="display:flex"]');
        for (var i = 0; i < containers.length; i++) {
            var style = containers[i].getAttribute('style') || '';
            var gapMatch = style.match(/gap\s*:\s*(\d+)px/);
            var gapPx = gapMatch ? parseInt(gapMatch[1], 10) : 24;
            var kids = containers[i].children;
            for (var j = 0; j < kids.length; j++) {
                kids[j].style.width = '100%';
                kids[j].style.marginBottom = gapPx + 'px';
            }
            if (kids.length > 0) {
                kids[kids.length - 1].style.marginBottom = '0';
            }
        }
    }
})();
function report() {
    var el = document.getElementById('content');
    if (!el) return;
    var h = Math.max(el.offsetHeight, el.scrollHeight);
    if (h > 0) Android.reportHeight(h);
}
// Fast first paint
setTimeout(report, 50);
// Wait for images to load, then re-measure
window.addEventListener('load', function() { setTimeout(report, 100); });
// Safety net: re-measure after 1s in case load event already fired
setTimeout(report, 1000);
</script>
</body>
</html>""", "text/html", "UTF-8", null
                            )
                        }
                    } else {
                        b.contentText.isVisible = true
                        b.contentWebView.isVisible = false
                        b.contentText.text = if (card.content.isNullOrEmpty()) "" else card.content
                    }
                    // A blank or null image URL hides the image. Otherwise it is loaded at screen
                    // width for both target dimensions.
                    if (card.imgUrl.isNullOrBlank()) {
                        b.cardImage.isVisible = false
                    } else {
                        b.cardImage.isVisible = true
                        val windowWidth = AppUtils2.getScreenSize(ctx.context).x
                        AppUtils2.loadGifImage(card.imgUrl, b.cardImage, windowWidth, windowWidth)
                    }
                }
            }

            is QuickAccessViewHolder -> {
                // The nested adapter gets the eventId as its screen name plus the source, and its
                // list is replaced with this item's cards before a full refresh.
                val item = items[position] as SimpleCardItem
                val cards = item.data
                val b = holder.adapter
                b.screenName = eventId
                b.sourceName = source
                b.items.clear()
                b.items.addAll(cards)
                b.notifyDataSetChanged()
                cards.forEach { card ->
                    // Track each card's exposure only once
                    if (exposedCardIds.add(card.id)) {
                        // Each simple card is reported separately as
                        // rw_landing_quick_access_card_exposure, with the same parameter rules as
                        // full cards. Ids already in exposedCardIds are skipped.
                        val params = EventTrackingHelper.buildBaseParams(eventId).toMutableMap()
                        EventTrackingHelper.putIfNotEmpty(params, "card_title", card.title)
                        EventTrackingHelper.putIfNotNull(params, "card_position", card.position)
                        EventTrackingHelper.putIfNotEmpty(params, "source", source)
                        EventTrackingHelper.trackEvent(params, "rw_landing_quick_access_card_exposure")
                    }
                }
            }

            is CardViewHolder -> {
                val item = items[position] as AllSponsorsItem
                // A null or empty group list leaves the container empty after the clear below,
                // because views are rebuilt from scratch on every bind.
                val safeGroups =
                    if (item.data.isNullOrEmpty()) emptyList() else item.data

                // Clear previous sections
                holder.binding.sponsorContainer.removeAllViews()

                // One section per sponsor group
                safeGroups.forEach { group ->
                    val sectionView = LandingSectionView(holder.itemView.context)
                    // The section is added before its contents are checked, so a group with no
                    // sponsors still gets a section, hidden and with no rows.
                    holder.binding.sponsorContainer.addView(sectionView)
                    val sponsors = group?.sponsors ?: emptyList()
                    // A null group or null sponsors list counts as empty. The name falls back to
                    // an empty string.
                    sectionView.isVisible = sponsors.isNotEmpty()
                    sectionView.binding.text.text = group?.name ?: ""
                    val rowContainer = sectionView.binding.layout
                    rowContainer.removeAllViews()
                    if (sponsors.isEmpty())
                        return@forEach
                    // Sponsor logos are laid out in rows of two
                    val itemWidth = sectionView.viewDpToPx(100f)
                    val itemHeight = sectionView.viewDpToPx(48f)
                    val itemSpacing = sectionView.viewDpToPx(24f)

                    // Sponsors are split into rows of at most two. For example, five sponsors give
                    // rows of 2, 2 and 1, and the last row holds a single centered logo.
                    val chunks = sponsors.chunked(2)
                    chunks.forEachIndexed { rowIdx, row ->
                        val rowLayout = LinearLayout(sectionView.context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER
                        }
                        val rowParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Spacing goes only between rows, so the first row sits flush with the
                            // section top.
                            topMargin = if (rowIdx == 0) 0 else itemSpacing
                        }
                        // This replaces the CENTER gravity set above, so rows are centered
                        // horizontally only.
                        rowLayout.gravity = Gravity.CENTER_HORIZONTAL
                        rowLayout.layoutParams = rowParams

                        row.forEachIndexed { colIdx, sponsor ->
                            val img = ImageView(sectionView.context).apply {
                                scaleType = ImageView.ScaleType.FIT_CENTER
                            }
                            val imgParams = ViewGroup.MarginLayoutParams(
                                itemWidth,
                                itemHeight
                            ).apply {
                                // Only the second logo in a row gets the left margin, which puts
                                // the 24dp gap between the two logos.
                                leftMargin = if (colIdx == 0) 0 else itemSpacing
                            }
                            sectionView.gravity = Gravity.CENTER_HORIZONTAL
                            img.layoutParams = imgParams
                            rowLayout.addView(img)
                            // Logos are loaded at the cell size of 100dp by 48dp in pixels.
                            AppUtils2.loadGifImage(sponsor.imgUrl, img, itemWidth, itemHeight)
                            // Each logo gets its own dispatcher, built from the sponsor, the
                            // constant 10 and the section view.
                            img.setOnClickListener(
                                ClickDispatcher(
                                    sponsor,
                                    10,
                                    sectionView
                                )
                            )
                        }

                        rowContainer.addView(rowLayout)
                    }
                }
            }

            is FlaggedViewHolder -> {
                // Quick access button tinted with EventLandingInfoModel.landingBgColor
                val item = items[position] as DCEventFilterCollectionModel
                // The cast holds because type 5 is created only for DCEventFilterCollectionModel.
                val info = landingInfo
                val eId = eventId
                val src = source
                val ctx = holder.itemView
                // The restaurant count is converted with toInt() and then to a string before
                // filling the string resource. A null count fills in an empty string.
                val text = getFormattedViewString(
                    ctx,
                    R.string.event_landing_adapter,
                    item.restaurantCount?.toInt()?.toString() ?: ""
                )
                val bgStr = info?.landingBgColor
                val defaultBg = ctx.getViewColor(R.color.color_default_color_2)
                // Uses the same color parse and default as the HTML card background, so the button
                // and that card share one tint.
                val bgColor = AppUtils2.parseColorOrDefault(defaultBg, bgStr)
                val drawable = ctx.getViewDrawable(R.drawable.ic_event_landing_adapter_3)?.mutate()?.apply {
                    setTint(bgColor)
                }
                holder.binding.button.background = drawable
                holder.binding.buttonText.text = text
                // The listener receives the same formatted text that is shown on the button.
                val listener = QuickAccessClickListener(eId, text, src, holder)
                holder.binding.button.setOnClickListener(listener)
                // Track the button's exposure once per holder
                if (!holder.flagged) {
                    // The flag lives on the holder, so the exposure is sent once per created
                    // holder. A newly created holder for the same item would report it again.
                    holder.flagged = true
                    val params = EventTrackingHelper.buildBaseParams(eId).toMutableMap()
                    EventTrackingHelper.putIfNotEmpty(params, "button_text", text)
                    EventTrackingHelper.putIfNotEmpty(params, "source", src)
                    EventTrackingHelper.trackEvent(params, "rw_landing_quick_access_button_exposure")
                }
            }
        }
    }

    /**
     * Each required child is looked up by id and passed into a binding object, and the view type
     * decides the layout, binding class and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Header: the root is sized to the parent's current width and height, so the header
            // fills the list's viewport as measured at creation time.
            0 -> {
                val view = inflater.inflate(R.layout.layout_event_landing_adapter_5, parent, false)
                val bannerView = ViewCompat.requireViewById<View>(view, R.id.banner_view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.banner_view))
                val middleView = ViewCompat.requireViewById<View>(view, R.id.middle_view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.middle_view))
                val lastView = ViewCompat.requireViewById<View>(view, R.id.last_view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.last_view))
                val layoutRoot = view as FrameLayout
                val viewBinding = ClickableBinding(layoutRoot, bannerView, middleView, lastView)
                layoutRoot.layoutParams = FrameLayout.LayoutParams(parent.width, parent.height)
                // The holder is stored before the header layout is applied, because
                // applyHeaderLayout returns early while headerHolder is null.
                ClickableViewHolder(viewBinding).also {
                    headerHolder = it
                    applyHeaderLayout()
                }
            }

            // HTML card row. Both title and content WebViews are part of the layout, and the bind
            // decides which of them or the TextViews to show.
            1 -> {
                val view = inflater.inflate(R.layout.layout_event_landing_adapter_4, parent, false)
                val cardImage = ViewCompat.requireViewById(view, R.id.card_image) as DsImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card_image))
                val accentImage = ViewCompat.requireViewById(view, R.id.accent_image) as DsImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.accent_image))
                val contentContainer = ViewCompat.requireViewById(view, R.id.content_container_2) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content_container_2))
                val cardContainer = ViewCompat.requireViewById(view, R.id.card_container_2) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card_container_2))
                val contentText = ViewCompat.requireViewById(view, R.id.content_text) as DsTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content_text))
                val titleText = ViewCompat.requireViewById(view, R.id.third_label) as DsTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.third_label))
                val subtitleText = ViewCompat.requireViewById(view, R.id.subtitle_text_6) as DsTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subtitle_text_6))
                val contentWebView = ViewCompat.requireViewById(view, R.id.content_web_view) as WebView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content_web_view))
                val titleWebView = ViewCompat.requireViewById(view, R.id.title_web_view) as WebView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title_web_view))
                // The HtmlWebContent bind code reads these ten views as params: cardImage,
                // accentImage, contentContainer, cardContainer, contentText, titleText,
                // subtitleText, contentWebView and titleWebView, with the root LinearLayout first.
                val viewBinding = HtmlCardLayoutHolder(
                    view as LinearLayout, cardImage, accentImage, contentContainer, cardContainer,
                    contentText, titleText, subtitleText, contentWebView, titleWebView
                )
                HtmlWebContent(viewBinding)
            }

            // Full image card row, bound by the GradientViewHolder case.
            2 -> {
                val view = inflater.inflate(R.layout.layout_event_landing_adapter_3, parent, false)
                val cardImage = ViewCompat.requireViewById(view, R.id.card_image_2) as DsImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card_image_2))
                val actionButton = ViewCompat.requireViewById(view, R.id.action_button_2) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.action_button_2))
                val contentText = ViewCompat.requireViewById(view, R.id.content_text) as DsTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content_text))
                val buttonText = ViewCompat.requireViewById(view, R.id.button_text_2) as DsTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_text_2))
                val tipsText = ViewCompat.requireViewById(view, R.id.tips_text) as DsTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tips_text))
                val titleText = ViewCompat.requireViewById(view, R.id.third_label) as DsTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.third_label))
                val overlayView = ViewCompat.requireViewById<View>(view, R.id.overlay_view_2)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.overlay_view_2))
                val viewBinding = GradientBinding(
                    view as FrameLayout, cardImage, actionButton, contentText, buttonText, tipsText,
                    titleText, overlayView
                )
                GradientViewHolder(viewBinding)
            }

            // Simple-card row. Its RecyclerView is handed to QuickAccessViewHolder, whose nested
            // adapter is refilled on every bind.
            3 -> {
                val view = inflater.inflate(R.layout.layout_event_landing_adapter_6, parent, false)
                val recyclerView = ViewCompat.requireViewById(view, R.id.recycler_view_4) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view_4))
                val viewBinding = ListRowHolder(view as LinearLayout, recyclerView)
                QuickAccessViewHolder(viewBinding)
            }

            // Sponsor row. The bind case clears this row's container and fills it with generated
            // section views.
            4 -> {
                val view = inflater.inflate(R.layout.layout_event_landing_adapter, parent, false)
                    ?: throw NullPointerException("rootView")
                val layout = view as LinearLayout
                // The root LinearLayout is passed as both arguments of RowLayoutHolder.
                val viewBinding = RowLayoutHolder(layout, layout)
                CardViewHolder(viewBinding)
            }

            // Quick-access button row, bound by the FlaggedViewHolder case.
            5 -> {
                val view = inflater.inflate(R.layout.layout_event_landing_adapter_2, parent, false)
                val button = ViewCompat.requireViewById(view, R.id.button_2) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_2))
                val buttonText = ViewCompat.requireViewById(view, R.id.button_text) as DsTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_text))
                val viewBinding = TitledRowHolder(view as LinearLayout, button, buttonText)
                FlaggedViewHolder(viewBinding)
            }

            else -> SimpleViewHolder(View(parent.context))
        }
    }

    // Positions the header's clickable banner area from headerPadding (left, top, width, height)
    fun applyHeaderLayout() {
        // Returns early until the header holder exists and headerPadding is set. It is called at
        // header creation and can be called again after either value changes.
        val holder = headerHolder ?: return
        // Values are used as given. For example, [16, 200, 300, 120] places a 300 by 120 banner
        // 16px from the left and 200px from the top.
        val padding = headerPadding ?: return
        val left = padding[0]
        val top = padding[1]
        val width = padding[2]
        val height = padding[3]
        // The top offset is also stored in the holder's clickCount.
        holder.clickCount = top
        holder.binding.banner.let { iv ->
            val lp = iv.layoutParams as ViewGroup.MarginLayoutParams
            lp.leftMargin = left
            lp.topMargin = top
            lp.width = width
            lp.height = height
            // Reassigning the modified params makes the banner lay out again with the new margins
            // and size.
            iv.layoutParams = lp
            iv.isVisible = true
        }
        // The listener is attached every time this runs. A null headerClickListener leaves the
        // banner with no click listener.
        holder.binding.banner.setOnClickListener(headerClickListener)
    }
}
