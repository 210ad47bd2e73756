/*
 * Turns an event's brands, chef, meal menus, a review summary and a restaurant profile into one
 * flat RecyclerView row list, and binds each kind of row to its own inflated layout. setData fills
 * the parallel lists items, titles, positions and mealItems. getItemViewType picks a row kind from
 * each item's class. onCreateViewHolder builds a binding by looking up every required child view,
 * and onBindViewHolder fills it from the item and from shared adapter fields such as theme,
 * projectConfig and the analytics strings. Meal rows build nested course, dish and tag views taken
 * from ViewPool's weak-reference stacks, and measure text off-screen to decide on "see more" and
 * dish icons.
 */
package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.handlers.ClickDispatcher
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.component.ViewPool
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsFlexLayout
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsRoundRectLinearLayout
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.ds.DsTextView2
import asia.diningcity.android.model.DCChefModel
import asia.diningcity.android.model.DCEventMealModel
import asia.diningcity.android.model.DCProjectConfigModel
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.DCReviewModel
import asia.diningcity.android.model.RestaurantBrandModel
import asia.diningcity.android.model.ReviewStarsRatioModel
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.pageContext
import asia.diningcity.android.utilities.dp2px
import asia.diningcity.android.utilities.dpToPx
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewDimensionPixelSize
import asia.diningcity.android.utilities.getViewDrawable
import asia.diningcity.android.utilities.getViewString
import asia.diningcity.android.utilities.getDimensionPixelSize
import app.platform.util.CompatUtils
import asia.diningcity.android.databinding.ViewEventDetailBrandBinding
import asia.diningcity.android.databinding.ViewEventDetailChefBinding
import asia.diningcity.android.databinding.ViewEventDetailMealItemBinding
import asia.diningcity.android.databinding.ViewEventDetailProfileBinding
import asia.diningcity.android.databinding.ViewEventDetailReviewItemBinding
import java.lang.ref.WeakReference
import java.util.Stack
import java.util.regex.Pattern

/**
 * The constructor arguments are not stored directly; init hands them to setData, which copies them
 * into the mutable fields below and builds the row lists from them.
 */
class EventDetailAdapter(
    val context: Context,
    meals: List<Any?>?,
    reviews: List<Any?>?,
    restaurant: DCRestaurantModel?,
    ratingsStars: ReviewStarsRatioModel?,
    chef: DCChefModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The full review list is passed to the nested review adapter when the review row is bound,
     * while items holds only a single row for the whole review section.
     */
    var reviews: List<Any?>? = null
    /**
     * The list setData received as data; the meal bind calls indexOf on it to find which meal
     * comes first and gets the extra top margin.
     */
    var meals: List<Any?>? = null
    /**
     * The profile row, the review score and rating views, and the meal-row analytics all read this
     * field at bind time rather than reading the item itself.
     */
    var restaurant: DCRestaurantModel? = null
    var ratingsStars: ReviewStarsRatioModel? = null
    /**
     * Only getMenuStyle is read from this; the value "left_aligned" makes course, dish and tag
     * text start-aligned, and any other value or a null config centers them.
     */
    var projectConfig: DCProjectConfigModel? = null
    /**
     * Both analytics strings are copied onto holders and nested views during each bind, so a
     * change affects only rows bound after it.
     */
    var analyticsProject: String? = null
    var analyticsSource: String? = null

    /**
     * Rows in display order; each entry's class, or the "meal_divider" string, decides its view
     * type, and getItemCount is its size.
     */
    val items: ArrayList<Any?> = ArrayList()
    /**
     * One heading per section present, in the same order as the sections in items;
     * getSectionTitleIndex returns indices into this list.
     */
    val titles: ArrayList<String> = ArrayList()
    /**
     * For each meal in mealItems, the index of its row in items, so both lists grow together and
     * share indices.
     */
    val positions: ArrayList<Int> = ArrayList()
    val mealItems: ArrayList<DCEventMealModel> = ArrayList()

    /**
     * Colors are read from this at bind time, so a new theme shows only on rows bound after it is
     * set; Theme(0) holds until a caller replaces it.
     */
    var theme: Theme = Theme(0)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so setData runs here
     * before inflater below is assigned; setData must therefore never touch inflater.
     */
    init {
        setData(meals, reviews, restaurant, ratingsStars, chef)
    }

    /**
     * Used only by onCreateViewHolder, which RecyclerView calls after construction, by which time
     * this has been assigned.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = items.size

    /**
     * Each mValue is the integer returned from getItemViewType and later decoded by fromId; no
     * constant uses the value 3.
     */
    enum class ViewType(var mValue: Int) {
        meal(1),
        meal_divider(2),
        brand(4),
        chef(5),
        reviews(6),
        profile(7),
        none(0);

        fun id(): Int = mValue

        companion object {
            /**
             * Linear search over all constants; an id that matches none, such as 3, gives none,
             * which onCreateViewHolder rejects with an IllegalArgumentException.
             */
            fun fromId(id: Int): ViewType {
                for (item in values()) {
                    if (item.mValue == id) return item
                }
                return none
            }
        }
    }

    /**
     * Type is chosen by runtime class, so the order of the branches matters only if one model
     * class extends another; a null item or any string other than "meal_divider" gives none.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is RestaurantBrandModel -> ViewType.brand.id()
            is DCChefModel -> ViewType.chef.id()
            is DCEventMealModel -> ViewType.meal.id()
            is DCReviewModel -> ViewType.reviews.id()
            is DCRestaurantModel -> ViewType.profile.id()
            else -> if (item == "meal_divider") ViewType.meal_divider.id() else ViewType.none.id()
        }
    }

    /**
     * Each branch inflates a layout and looks up every required child in order inside a
     * do/while(false) block; any missing view breaks out of the block, and the exception that
     * follows names the id that failed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (ViewType.fromId(viewType)) {
            ViewType.meal -> {
                val view = inflater.inflate(R.layout.layout_event_detail_adapter_3, parent, false)
                // missingId is updated before each lookup so that, after a break, it still holds
                // the id that was not found and can be named in the exception.
                var missingId = R.id.event_detail_adapter_6
                do {
                    val multiplySeatsIcon = ViewBindings.findChildViewById<DsIconView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_9
                    val minimumSeatsIcon = ViewBindings.findChildViewById<DsIconView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_10
                    val downArrow = ViewBindings.findChildViewById<DsIconView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_14
                    val courseGroups = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_15
                    val includedContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_16
                    val includedIcon = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_18
                    val minimumSeatsContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_22
                    val multiplySeatsContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_23
                    val descContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_24
                    val readMoreContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_34
                    val desc = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_35
                    val title = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_36
                    val includedText = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_37
                    val minimumSeats = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_42
                    val multiplySeats = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_43
                    val serviceCharge = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_44
                    val seeMore = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_45
                    val vat = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    // Reached only when every lookup succeeded; the inflated root must be a
                    // FrameLayout or this cast throws ClassCastException.
                    return TextItemViewHolder(
                        ViewEventDetailMealItemBinding(
                            view as FrameLayout, multiplySeatsIcon, minimumSeatsIcon, downArrow, courseGroups,
                            includedContainer, includedIcon, minimumSeatsContainer, multiplySeatsContainer,
                            descContainer, readMoreContainer, desc, title, includedText, minimumSeats,
                            multiplySeats, serviceCharge, seeMore, vat
                        )
                    )
                } while (false)
                // Reached only through a break above; getResourceName turns the failing id into
                // its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            ViewType.meal_divider -> {
                // The divider is a bare View with no layout; its height and color are set in
                // onBindViewHolder every time it is bound.
                val view = View(parent.context)
                return EventDetailMealDividerViewHolder(view)
            }
            ViewType.brand -> {
                // Brand rows require a logo, its container, a description and a title; each lookup
                // below must succeed before the binding is built.
                val view = inflater.inflate(R.layout.layout_event_detail_adapter, parent, false)
                var missingId = R.id.event_detail_adapter_11
                do {
                    val logo = ViewBindings.findChildViewById<DsImageView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_13
                    val logoContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_29
                    val description = ViewBindings.findChildViewById<DsTextView2>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_30
                    val title = ViewBindings.findChildViewById<DsTextView2>(view, missingId) ?: break
                    return EventDetailBrandViewHolder(
                        ViewEventDetailBrandBinding(view as FrameLayout, logo, logoContainer, description, title)
                    )
                } while (false)
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            ViewType.chef -> {
                // Chef rows require a photo, a description and a name; the root must be a
                // FrameLayout for the binding.
                val view = inflater.inflate(R.layout.layout_event_detail_adapter_2, parent, false)
                var missingId = R.id.event_detail_adapter_12
                do {
                    val photo = ViewBindings.findChildViewById<DsImageView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_31
                    val description = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_32
                    val name = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    return EventDetailChefViewHolder(
                        ViewEventDetailChefBinding(view as FrameLayout, photo, description, name)
                    )
                } while (false)
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            ViewType.reviews -> {
                val view = inflater.inflate(R.layout.layout_event_detail_adapter_5, parent, false)
                // Review rows use a LinearLayout root, and the custom list, rating and score views
                // must all be present for the binding.
                var missingId = R.id.ly_content
                do {
                    val reviewsContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_25
                    val reviewList = ViewBindings.findChildViewById<EventDetailReviewListView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_26
                    val ratingView = ViewBindings.findChildViewById<EventDetailReviewRatingView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_27
                    val scoreView = ViewBindings.findChildViewById<EventDetailReviewScoreView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_38
                    val emptyText = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    return EventDetailReviewViewHolder(
                        ViewEventDetailReviewItemBinding(
                            view as LinearLayout, reviewsContainer, reviewList, ratingView, scoreView, emptyText
                        )
                    )
                } while (false)
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            ViewType.profile -> {
                val view = inflater.inflate(R.layout.layout_event_detail_adapter_4, parent, false)
                var missingId = R.id.event_detail_adapter
                do {
                    // The profile layout needs seventeen child views; the first three are plain
                    // Views that only serve as dividers and an accent line.
                    val openingHoursDivider = ViewBindings.findChildViewById<View>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_2
                    val descriptionAccentLine = ViewBindings.findChildViewById<View>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_3
                    val extrasDivider = ViewBindings.findChildViewById<View>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_4
                    // This view is looked up but not kept, so the layout must still contain it or
                    // creation fails with the exception below.
                    ViewBindings.findChildViewById<DsIconView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_5
                    val addressIcon = ViewBindings.findChildViewById<DsIconView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_7
                    val descriptionIcon = ViewBindings.findChildViewById<DsImageView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_8
                    val phoneIcon = ViewBindings.findChildViewById<DsIconView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_10
                    val openingHoursExpandIcon = ViewBindings.findChildViewById<DsIconView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_17
                    val aiDisclaimerContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_19
                    val openingHoursContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_20
                    val descriptionContainer =
                        ViewBindings.findChildViewById<DsRoundRectLinearLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_21
                    val descriptionBackground = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                    missingId = R.id.flex_layout
                    val extrasLayout = ViewBindings.findChildViewById<DsFlexLayout>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_28
                    val address = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_33
                    val aiDisclaimerLink = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_39
                    val openingHours = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_40
                    val description = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    missingId = R.id.event_detail_adapter_41
                    val descriptionTitle = ViewBindings.findChildViewById<DsTextView>(view, missingId) ?: break
                    return InfoItemViewHolder(
                        ViewEventDetailProfileBinding(
                            view as LinearLayout, openingHoursDivider, descriptionAccentLine, extrasDivider,
                            addressIcon, descriptionIcon, phoneIcon, openingHoursExpandIcon, aiDisclaimerContainer,
                            openingHoursContainer, descriptionContainer, descriptionBackground, extrasLayout,
                            address, aiDisclaimerLink, openingHours, description, descriptionTitle
                        )
                    )
                } while (false)
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The type is recomputed from getItemViewType, so it always matches the kind used when this
     * holder was created for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (ViewType.fromId(getItemViewType(position))) {
            ViewType.meal -> {
                val model = items[position] as DCEventMealModel
                val mHolder = holder as TextItemViewHolder

                // Analytics values are copied onto the holder first because the course, dish and
                // exposure code further down reads them back from it.
                mHolder.analyticsProject = analyticsProject
                mHolder.analyticsRestaurantId = restaurant?.getId()
                mHolder.analyticsRestaurantName = restaurant?.getName()
                mHolder.analyticsSource = analyticsSource

                // The index is -1 when meals is null or does not contain this model; only index 0
                // gets the top margin, and every other row resets it to 0 because holders are
                // reused.
                val index = meals?.indexOf(model) ?: -1
                val isLeftAlign = projectConfig?.getMenuStyle() == "left_aligned"
                val binding = mHolder.binding

                val param = binding.root.layoutParams as RecyclerView.LayoutParams
                param.topMargin = if (index == 0) binding.root.getViewDimensionPixelSize(R.dimen.dimen_get_dcdimen) else 0
                binding.root.layoutParams = param

                // The tvMealPrice view shows getDesc; every text below falls back to "" so a null
                // from the model clears text left by the previous bind.
                binding.tvMealTitle.text = model.getMenuTitle() ?: ""

                binding.tvMealPrice.text = model.getDesc() ?: ""

                binding.tvMinimumSeats.text = model.getMinimumSeatsHumanize() ?: ""
                // The container's visibility follows the text: a null humanized value becomes "",
                // which hides the whole minimum-seats line.
                binding.lyMinimumSeatsContainer.visibility = if (binding.tvMinimumSeats.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                binding.tvSeatsMultiplier.text = model.getSeatsMultiplierHumanize() ?: ""
                binding.lySeatsMultiplierContainer.visibility = if (binding.tvSeatsMultiplier.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The regex collapses any run of three or more line breaks into exactly two; for
                // example "a\n\n\n\nb" becomes "a\n\nb", while a double break stays as it is.
                binding.tvMenuDesc.text = model.getExtrasMenu()?.getDesc()?.run {
                    val pattern = Pattern.compile("\\n{3,}")
                    val matcher = pattern.matcher(this)
                    matcher.replaceAll("\n\n")
                } ?: ""
                binding.lyDesc.visibility = if (binding.tvMenuDesc.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The tips block follows the same condition as the description, so both appear or
                // hide together.
                binding.lyDescTips.visibility = if (binding.tvMenuDesc.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                binding.icMinimumSeats.setIconColor(theme.accentColor)
                binding.icSeatsMultiplier.setIconColor(theme.accentColor)

                // Measure the full text off-screen to decide whether "see more" is needed
                val measureTextView = mHolder.textView
                measureTextView.text = binding.tvMenuDesc.text

                // The measuring width assumes the description spans the screen width minus 32dp;
                // the line count from countLines decides whether "see more" appears.
                val screenWidth = AppUtils2.getScreenSize(mHolder.itemView.context).x
                val textViewHeightLine = AppUtils2.countLines(
                    measureTextView,
                    screenWidth - mHolder.itemView.context.dp2px(32f)
                )
                // Max lines, label and arrow are reset on every bind so that an expanded state
                // left on this reused holder by an earlier bind does not carry over.
                binding.tvMenuDesc.maxLines = 5
                binding.tvShowMore.setText(R.string.see_more)
                binding.icShowMore.setIconName(DsIconView.IconName.DOWN_ARROW)

                // More than five measured lines means the five-line limit above cuts the text, so
                // the "see more" control is shown; at five or fewer it is hidden and its listener
                // cleared.
                if (textViewHeightLine > 5) {
                    binding.lyShowMore.visibility = View.VISIBLE
                    // The dispatcher receives the action id 11 together with the holder.
                    binding.lyShowMore.setOnClickListener(ClickDispatcher(11, mHolder))
                    val marginResource = mHolder.itemView.context.dp2px(8f)
                    // If the parent is not a View, the cast yields null and the touch area is
                    // simply left unchanged.
                    val readMoreParent = binding.lyShowMore.parent as? View

                    // Enlarge the touch area of the "see more" button within its parent
                    readMoreParent?.post {
                        val rect = Rect()
                        binding.lyShowMore.getHitRect(rect)
                        // post defers the work until after layout, when getHitRect returns real
                        // bounds; a negative inset grows the rect, so with 16px margin a 100×40
                        // rect becomes 132×72.
                        rect.inset(-marginResource, -marginResource)
                        readMoreParent.touchDelegate = TouchDelegate(rect, binding.lyShowMore)
                    }
                } else {
                    binding.lyShowMore.visibility = View.GONE
                    binding.lyShowMore.setOnClickListener(null)
                }

                // The full-width slash is replaced with a spaced ASCII slash, so "A／B" is shown as
                // "A / B"; an empty or null value stays "" and hides the line.
                val vat = model.getExtrasMenu()?.getVatText() ?: ""
                val vatText = if (vat.isNotEmpty()) {
                    vat.replace("／", " / ")
                } else {
                    ""
                }

                binding.tvVat.text = vatText
                binding.tvVat.visibility = if (binding.tvVat.text.isNotEmpty()) View.VISIBLE else View.GONE

                val service = model.getExtrasMenu()?.getServiceFeeText() ?: ""
                val serviceText = if (service.isNotEmpty()) {
                    service.replace("／", " / ")
                } else {
                    ""
                }

                binding.tvServiceFee.text = serviceText
                binding.tvServiceFee.visibility = if (binding.tvServiceFee.text.isNotEmpty()) View.VISIBLE else View.GONE


                // The shared container shows if either line shows; the VAT line gets a bottom
                // margin only when the service-fee line sits below it, and otherwise its margin is
                // reset to 0.
                if (binding.tvVat.visibility == View.VISIBLE || binding.tvServiceFee.visibility == View.VISIBLE) {
                    binding.lyServiceFeeVat.visibility = View.VISIBLE
                    val vatParam = binding.tvVat.layoutParams as LinearLayout.LayoutParams
                    vatParam.bottomMargin = if (binding.tvVat.visibility == View.VISIBLE && binding
                            .tvServiceFee.visibility == View.VISIBLE
                    ) {
                        binding.tvVat.resources.getDimensionPixelSize(R.dimen.dimen_sub_view)
                    } else {
                        0
                    }
                    binding.tvVat.layoutParams = vatParam
                } else {
                    binding.lyServiceFeeVat.visibility = View.GONE
                }
                // Course views added on the previous bind are passed to ViewPool.recycleChildren
                // before new ones are added, so views from that bind do not pile up in the
                // container.
                ViewPool.recycleChildren(binding.lyCourseGroupContainer)

                // Null or empty course groups hide the container; otherwise one course view is
                // added per group, in list order.
                val courses = model.getExtrasMenu()?.getCourseGroups()
                if (!courses.isNullOrEmpty()) {
                    binding.lyCourseGroupContainer.visibility = View.VISIBLE
                    courses.forEach { courseModels ->
                        // Reuse a pooled view when one is still alive, otherwise create a new one
                        val coursePool = ViewPool.pools.getOrPut(EventDetailAnalyticsView::class.java) {
                            Stack<WeakReference<View>>()
                        } as Stack<*>
                        // Pops weak references until one still holds a view; references whose view
                        // was collected return null and the loop pops again, and an empty stack
                        // creates a fresh view instead.
                        var pooledCourseView: View?
                        do {
                            if (coursePool.isEmpty()) {
                                pooledCourseView = EventDetailAnalyticsView(mHolder.itemView.context)
                                break
                            }
                            pooledCourseView = (coursePool.pop() as WeakReference<*>).get() as View?
                        } while (pooledCourseView == null)
                        // The pool is keyed by EventDetailAnalyticsView's class, so this cast
                        // holds as long as only views of that class are stored under that key.
                        val courseView = pooledCourseView as EventDetailAnalyticsView
                        // The analytics values are copied down to the course view so that the dish
                        // views below can read them from it.
                        courseView.setAnalyticsProject(mHolder.analyticsProject)
                        courseView.setAnalyticsRestaurantId(mHolder.analyticsRestaurantId)
                        courseView.setAnalyticsRestaurantName(mHolder.analyticsRestaurantName)
                        courseView.setAnalyticsSource(mHolder.analyticsSource)

                        courseView.binding.run {
                            tvCourseGroupTitle.text = courseModels.getName() ?: ""

                            // Title alignment follows the menu style; the left divider and the
                            // wider dimen_course_view side margins are used only in the centered
                            // style.
                            tvCourseGroupTitle.textAlignment = if (isLeftAlign) {
                                View.TEXT_ALIGNMENT_TEXT_START
                            } else {
                                View.TEXT_ALIGNMENT_CENTER
                            }
                            vDividerLeft.visibility = if (!isLeftAlign) View.VISIBLE else View.GONE
                            (tvCourseGroupTitle.layoutParams as ViewGroup.MarginLayoutParams).run {
                                // Left and right margins are always equal: dimen_get_dcdimen when
                                // left-aligned, dimen_course_view when centered.
                                rightMargin = if (isLeftAlign) {
                                    courseView.getViewDimensionPixelSize(R.dimen.dimen_get_dcdimen)
                                } else {
                                    courseView.getViewDimensionPixelSize(R.dimen.dimen_course_view)
                                }
                                leftMargin = rightMargin
                                tvCourseGroupTitle.layoutParams = this
                            }

                            // The label lets return@container leave only this block when a group
                            // has no subs, so the course view is still added to the container
                            // below.
                            lyCourseSubContainer.run container@{
                                // Dish views from the previous bind of this pooled course view are
                                // handed back before new ones are added.
                                ViewPool.recycleChildren(this)
                                val subs = courseModels.getSubs()
                                if (subs.isNullOrEmpty()) {
                                    visibility = View.GONE
                                    return@container
                                }

                                visibility = View.VISIBLE

                                for (i in subs.indices) {
                                    val subModel = subs[i]
                                    // Dish views come from their own pool key, with the same
                                    // pop-until-alive loop used for course views.
                                    val subPool = ViewPool.pools.getOrPut(EventDetailInfoView::class.java) {
                                        Stack<WeakReference<View>>()
                                    } as Stack<*>
                                    var pooledSubView: View?
                                    do {
                                        if (subPool.isEmpty()) {
                                            pooledSubView = EventDetailInfoView(courseView.context)
                                            break
                                        }
                                        pooledSubView = (subPool.pop() as WeakReference<*>).get() as View?
                                    } while (pooledSubView == null)
                                    val subView = pooledSubView as EventDetailInfoView
                                    // Dish analytics come from the course view, which received
                                    // them from the holder.
                                    subView.setAnalyticsProject(courseView.analyticsProject)
                                    subView.setAnalyticsSource(courseView.analyticsSource)
                                    subView.setAnalyticsRestaurantId(courseView.analyticsRestaurantId)
                                    subView.setAnalyticsRestaurantName(courseView.analyticsRestaurantName)

                                    val textContainer = subView.binding
                                    // True for every dish except the last, so a separator sits
                                    // between dishes; with three dishes, i = 0 and 1 show it and i
                                    // = 2 hides it.
                                    val isFirstItem = i < subs.size -1

                                    textContainer.tvSeparator.visibility = if (isFirstItem) View.VISIBLE else View.GONE

                                    // The separator is wrapped in hyphens; a null separator is
                                    // still interpolated into the string, but the text is hidden
                                    // on the last dish.
                                    textContainer.tvSeparator.text = "-${subModel.getSeparator()}-"
                                    textContainer.tvTitle.text = subModel.getName() ?: ""
                                    textContainer.tvDescription.text = subModel.getDesc() ?: ""
                                    textContainer.tvDescription.visibility = if (subModel.getDesc().isNullOrEmpty()) View
                                        .GONE else View.VISIBLE
                                    // A dish with no description gets equal top and bottom margins
                                    // of dimen_sub_view on its title; with a description both
                                    // margins are reset to 0.
                                    val marginResource = if (subModel.getDesc().isNullOrEmpty()) {
                                        subView.getViewDimensionPixelSize(R.dimen.dimen_sub_view)
                                    } else {
                                        0
                                    }
                                    (textContainer.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).run {
                                        topMargin = marginResource
                                        bottomMargin = marginResource
                                        textContainer.tvTitle.layoutParams = this
                                    }
                                    textContainer.tvTitle.textAlignment = if (isLeftAlign) {
                                        View.TEXT_ALIGNMENT_TEXT_START
                                    } else {
                                        View.TEXT_ALIGNMENT_CENTER
                                    }
                                    textContainer.tvDescription.textAlignment = if (isLeftAlign) {
                                        View.TEXT_ALIGNMENT_TEXT_START
                                    } else {
                                        View.TEXT_ALIGNMENT_CENTER
                                    }
                                    textContainer.tvSeparator.textAlignment = if (isLeftAlign) {
                                        View.TEXT_ALIGNMENT_TEXT_START
                                    } else {
                                        View.TEXT_ALIGNMENT_CENTER
                                    }
                                    // Each dish view is clickable with the action id 9 and its own
                                    // sub model.
                                    subView.setOnClickListener(asia.diningcity.android.adapters.ClickDispatcher(subView, 9, subModel))
                                    var shouldDisplayDish = false
                                    val photoCount = subModel.getDetailCounts()?.getPhotosCount() ?: 0
                                    val reviewCount =  subModel.getDetailCounts()?.getCommentsCount() ?: 0
                                    val dishName = subModel.getName() ?: ""
                                    val dishDesc = subModel.getDesc()
                                    // Text width is the screen width minus four dimen_get_dcdimen
                                    // paddings and the icon width, minus a second icon width when
                                    // centered; e.g. 1080 − 64 − 32 − 32 = 952px centered, or
                                    // 984px left-aligned.
                                    val horizontalPadding = subView.getViewDimensionPixelSize(R.dimen.dimen_get_dcdimen) * 4
                                    val iconWidth = subView.getViewDimensionPixelSize(R.dimen.dimen_sub_view) + subView.getViewDimensionPixelSize(R.dimen.dimen_icon_width)
                                    val placeholderWidth = if (!isLeftAlign) iconWidth else 0
                                    val width = AppUtils2.getScreenSize(subView.context).x -
                                            horizontalPadding - iconWidth - placeholderWidth
                                    // Name or description longer than two lines is truncated, so the dish icon is shown
                                    var isTextTruncated = false
                                    // If that width is zero or negative, no measuring happens and
                                    // the text counts as not truncated.
                                    if (width > 0) {
                                        // Measurement uses off-screen text views on the dish view,
                                        // so the visible title and description are not changed.
                                        var subViewMaxLine = subView.firstTextView.run {
                                            text = dishName
                                            AppUtils2.countLines(this, width)
                                        }

                                        // The description is measured only when the name fits in
                                        // two lines, and its count replaces the name's; a 1-line
                                        // name with a 3-line description gives 3 and counts as
                                        // truncated.
                                        if (subViewMaxLine <= 2 && !dishDesc.isNullOrEmpty()) {
                                            val lines = subView.secondTextView.run {
                                                text = dishDesc
                                                AppUtils2.countLines(this, width)
                                            }
                                            subViewMaxLine = lines
                                        }

                                        if (subViewMaxLine > 2) {
                                            isTextTruncated = true
                                        }
                                    }
                                    // The dish icon shows when the dish has photos, has comments,
                                    // or has text that runs past two lines.
                                    if (photoCount != 0 || reviewCount != 0 || isTextTruncated) {
                                        shouldDisplayDish = true
                                    }

                                    val dishIcon = textContainer.ivMealFood
                                    if (shouldDisplayDish) {
                                        dishIcon.visibility = View.VISIBLE

                                        // The exposure key is kept on the dish view, so rebinding
                                        // the same pooled view with the same dish sends no second
                                        // event, while a different dish id sends a new one.
                                        val analyticsSafeId = "dish-${subModel.getId()}"
                                        // 上報曝光事件
                                        if (subView.analyticsMeta != analyticsSafeId) {
                                            subView.analyticsMeta = analyticsSafeId
                                            val properties = AdapterUtils.buildParamsMap(
                                                subView.analyticsProject,
                                                "restaurant_id",
                                                subView.analyticsRestaurantId,
                                                "restaurant_name",
                                                subView.analyticsRestaurantName
                                            )
                                            EventTrackingHelper.putIfNotEmpty(properties, "source", subView.analyticsSource)
                                            EventTrackingHelper.trackEvent(properties, "rw_menu_detail_dish_more_icon_exposure")
                                        }

                                        // mutate gives this view its own drawable state, so
                                        // tinting it with the accent color does not change other
                                        // drawables loaded from the same resource.
                                        subView.getViewDrawable(R.drawable.ic_sub_view)?.mutate()?.let { drawable ->
                                            drawable.setTint(theme.accentColor)
                                            dishIcon.setImageDrawable(drawable)
                                        }
                                    } else {
                                        dishIcon.visibility = View.GONE
                                    }

                                    // In the centered style the placeholder stays INVISIBLE,
                                    // taking space without drawing, to match the dish icon's width
                                    // on the other side; this is the placeholderWidth subtracted
                                    // above.
                                    textContainer.ivMealFoodPlaceholder.visibility =
                                        if (dishIcon.visibility == View.VISIBLE && !isLeftAlign) {
                                            View.INVISIBLE
                                        } else {
                                            View.GONE
                                        }

                                    val tagGroup = textContainer.lyTags

                                    val tags = subModel.getTags()
                                    // Tag views from the previous bind are handed back before this
                                    // dish's tags are added.
                                    ViewPool.recycleChildren(tagGroup)
                                    if (!tags.isNullOrEmpty()) {
                                        tagGroup.visibility = View.VISIBLE
                                        tags.forEach {
                                            // Tag views use their own pool key with the same
                                            // pop-until-alive loop.
                                            val tagPool = ViewPool.pools.getOrPut(EventMenuMealTagView::class.java) {
                                                Stack<WeakReference<View>>()
                                            } as Stack<*>
                                            var pooledTagView: View?
                                            do {
                                                if (tagPool.isEmpty()) {
                                                    pooledTagView = EventMenuMealTagView(subView.context)
                                                    break
                                                }
                                                pooledTagView = (tagPool.pop() as WeakReference<*>).get() as View?
                                            } while (pooledTagView == null)
                                            val tagItemView = pooledTagView as EventMenuMealTagView

                                            // Each tag gets a freshly mutated background tinted
                                            // with the theme's optional color, so the tint is not
                                            // shared with other tags.
                                            tagItemView.background = CompatUtils.getDrawable(
                                                R.drawable.ic_event_detail_adapter,
                                                tagItemView.context
                                            )?.mutate()?.apply {
                                                setTint(theme.optionalColor)
                                            }

                                            val tagUtilView = tagItemView.binding
                                            // The icon is cleared and hidden first, so a reused
                                            // tag view without an iconUrl never shows the previous
                                            // tag's image.
                                            tagUtilView.ivTagIcon.setImageDrawable(null)
                                            tagUtilView.ivTagIcon.visibility = View.GONE

                                            // The icon is loaded at a square size of dimen_size
                                            // and shown only when the tag has an iconUrl.
                                            it.iconUrl?.let { url ->
                                                val size = getDimensionPixelSize(R.dimen.dimen_size, tagItemView.context)
                                                AppUtils2.loadImage(url, tagUtilView.ivTagIcon, size, size)
                                                tagUtilView.ivTagIcon.visibility = View.VISIBLE
                                            }

                                            tagUtilView.tvTagName.text = it.name ?: ""
                                            tagUtilView.tvTagName.setTextColor(theme.accentColor)

                                            tagGroup.addView(tagItemView)
                                        }
                                        // Tags wrap to their content when centered and fill the
                                        // row when left-aligned; if the group has no layout
                                        // params, null is assigned back unchanged.
                                        tagGroup.layoutParams = tagGroup.layoutParams?.apply {
                                            this.width = if (!isLeftAlign) {
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            } else {
                                                ViewGroup.LayoutParams.MATCH_PARENT
                                            }
                                        }
                                    } else {
                                        tagGroup.visibility = View.GONE
                                    }

                                    // This addView is on lyCourseSubContainer, the receiver of the
                                    // enclosing run, so dishes are added in subs order.
                                    addView(subView)
                                }
                            }
                        }

                        // The course view is added only after all of its dishes are built.
                        binding.lyCourseGroupContainer.addView(courseView)
                    }
                } else {
                    binding.lyCourseGroupContainer.visibility = View.GONE
                }
            }
            ViewType.meal_divider -> {
                val dividerHolder = holder as EventDetailMealDividerViewHolder
                // New params are built on every bind because the bare View from onCreateViewHolder
                // starts without any.
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val itemView = dividerHolder.itemView
                params.height = itemView.getViewDimensionPixelSize(R.dimen.dimen_get_dcdimen)
                itemView.layoutParams = params
                itemView.setBackgroundColor(itemView.getViewColor(R.color.color_get_dccolor))
            }
            ViewType.brand -> {
                val brandHolder = holder as EventDetailBrandViewHolder
                val model = items[position] as RestaurantBrandModel
                val binding = brandHolder.binding
                // The old image is cleared first so a reused holder does not flash the previous
                // brand's logo while the new one loads.
                binding.ivBrandImage.setImageDrawable(null)

                val url = model.image?.url
                // A missing or empty image URL hides the whole logo container rather than showing
                // a placeholder.
                if (!url.isNullOrEmpty()) {
                    binding.lyBrandImage.visibility = View.VISIBLE
                    val size = brandHolder.itemView.dp2px(45f)
                    // The image loads at 45dp square, and the lambda supplies the avatar
                    // placeholder drawable used by loadImageOrDefault.
                    AppUtils2.loadImageOrDefault(model.image?.url, binding.ivBrandImage, size, size) {
                        ResUtil.drawable(brandHolder.itemView, R.drawable.ic_avatar_placeholder)
                    }
                } else {
                    binding.lyBrandImage.visibility = View.GONE
                }

                // Title and description each hide when null or empty, and "" clears any text left
                // from an earlier bind.
                binding.tvBrandTitle.text = model.title ?: ""
                binding.tvBrandTitle.visibility = if (!model.title.isNullOrEmpty()) View.VISIBLE else View.GONE

                binding.tvBrandDescription.text = model.description ?: ""
                binding.tvBrandDescription.visibility =
                    if (!model.description.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            ViewType.chef -> {
                val chefHolder = holder as EventDetailChefViewHolder
                val model = items[position] as DCChefModel
                val binding = chefHolder.binding
                // Unlike brand rows, the chef avatar is always loaded, so a missing photo falls
                // back to the placeholder instead of hiding.
                binding.ivChefAvatar.setImageDrawable(null)

                val size = chefHolder.itemView.dp2px(45f)
                AppUtils2.loadImageOrDefault(model.getPhoto(), binding.ivChefAvatar, size, size) {
                    ResUtil.drawable(chefHolder.itemView, R.drawable.ic_avatar_placeholder)
                }

                binding.tvChefName.text = model.getName() ?: ""

                binding.tvChefDescription.text = model.getDescription() ?: ""
                binding.tvChefDescription.visibility =
                    if (!model.getDescription().isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            ViewType.reviews -> {
                val reviewsHolder = holder as EventDetailReviewViewHolder
                // The review row binds from the adapter fields, not from items[position], which
                // holds only the first review or an empty DCReviewModel.
                reviewsHolder.analyticsProject = analyticsProject
                reviewsHolder.analyticsSource = analyticsSource

                val restaurantModel = restaurant
                val reviewList = reviews
                val stars = ratingsStars
                val binding = reviewsHolder.binding

                // An empty or null review list shows only the empty-state text; all the content
                // below is filled only when reviews exist.
                if (!reviewList.isNullOrEmpty()) {
                    binding.lyContent.visibility = View.VISIBLE
                    binding.tvNoReview.visibility = View.GONE

                    val reviewListView = binding.reviewListView
                    reviewListView.analyticsProject = reviewsHolder.analyticsProject
                    reviewListView.analyticsRestaurantId = restaurantModel?.id
                    reviewListView.analyticsRestaurantName = restaurantModel?.name
                    reviewListView.analyticsSource = reviewsHolder.analyticsSource

                    // The nested adapter receives the full review list and analytics values and is
                    // refreshed in full on every bind.
                    val reviewAdapter = reviewListView.adapter
                    reviewAdapter.eventId = reviewListView.analyticsProject
                    reviewAdapter.restaurantId = reviewListView.analyticsRestaurantId
                    reviewAdapter.restaurantName = reviewListView.analyticsRestaurantName
                    reviewAdapter.source = reviewListView.analyticsSource
                    reviewAdapter.theme = theme
                    reviewAdapter.reviews = reviewList
                    reviewAdapter.notifyDataSetChanged()

                    val listBinding = reviewListView.binding
                    listBinding.btSeeAllReviews.setTheme(theme)
                    val recycler = listBinding.rvReviewContent
                    // A single review gets asymmetric 13dp/21dp side padding, while two or more
                    // use the dimen_sub_view and dimen_size resources.
                    if (reviewAdapter.reviews.size == 1) {
                        recycler.setPadding(
                            recycler.dp2px(13f),
                            reviewListView.resources.getDimensionPixelSize(R.dimen.dimen_get_dcdimen),
                            recycler.dp2px(21f),
                            reviewListView.resources.getDimensionPixelSize(R.dimen.dimen_get_dcdimen)
                        )
                    } else {
                        recycler.setPadding(
                            reviewListView.resources.getDimensionPixelSize(R.dimen.dimen_sub_view),
                            reviewListView.resources.getDimensionPixelSize(R.dimen.dimen_get_dcdimen),
                            reviewListView.resources.getDimensionPixelSize(R.dimen.dimen_size),
                            reviewListView.resources.getDimensionPixelSize(R.dimen.dimen_get_dcdimen)
                        )
                    }

                    val scoreView = binding.reviewScoreView
                    val scoreBinding = scoreView.binding
                    // SRC_IN keeps the icon's shape and replaces its color with the accent color.
                    scoreBinding.ivSvgScore.setColorFilter(theme.accentColor, PorterDuff.Mode.SRC_IN)
                    // A missing restaurant or average shows 0.0; "%.1f" keeps one decimal, so 8.46
                    // is shown as 8.5.
                    val ratingsAvg: Number = restaurantModel?.ratingsAvg ?: 0.0f
                    scoreBinding.tvAvgScore.text = AppUtils2.format("%.1f", ratingsAvg)
                    val reviewsCount = restaurantModel?.getReviewsCount() ?: 0
                    scoreBinding.tvReviewCount.text = "$reviewsCount " + scoreView.getViewString(R.string.text_5)
                    // Bars are filled top to bottom from five stars down to one: level 1 shows the
                    // five-star share and level 5 the one-star share.
                    scoreBinding.reviewScoreLevel1.updateLevel(1, EventDetailReviewScoreView.getPercentageForStars(stars, 5), theme)
                    scoreBinding.reviewScoreLevel2.updateLevel(2, EventDetailReviewScoreView.getPercentageForStars(stars, 4), theme)
                    scoreBinding.reviewScoreLevel3.updateLevel(3, EventDetailReviewScoreView.getPercentageForStars(stars, 3), theme)
                    scoreBinding.reviewScoreLevel4.updateLevel(4, EventDetailReviewScoreView.getPercentageForStars(stars, 2), theme)
                    scoreBinding.reviewScoreLevel5.updateLevel(5, EventDetailReviewScoreView.getPercentageForStars(stars, 1), theme)

                    val ratingBinding = binding.reviewRatingView.binding
                    // When the restaurant has no ratings object, each of the three scores shows
                    // 10.0.
                    val defaultScore: Number = 10.0f
                    val cuisineRatings = restaurantModel?.getReviewsRatings()
                    ratingBinding.tvFoodScore.text = AppUtils2.format(
                        "%.1f",
                        if (cuisineRatings != null) cuisineRatings.getCuisineAvg() else defaultScore
                    )
                    val serviceRatings = restaurantModel?.getReviewsRatings()
                    ratingBinding.tvServiceScore.text = AppUtils2.format(
                        "%.1f",
                        if (serviceRatings != null) serviceRatings.getServiceAvg() else defaultScore
                    )
                    val atmosphereRatings = restaurantModel?.getReviewsRatings()
                    ratingBinding.tvDecorationScore.text = AppUtils2.format(
                        "%.1f",
                        if (atmosphereRatings != null) atmosphereRatings.getAtmosphereAvg() else defaultScore
                    )

                    // The whole review row is clickable and reports through the page context found
                    // from the clicked view, if any.
                    reviewsHolder.itemView.setOnClickListener { it.pageContext?.showError(null, "see_all_review_click") }
                } else {
                    binding.lyContent.visibility = View.GONE
                    binding.tvNoReview.visibility = View.VISIBLE
                }
            }
            ViewType.profile -> {
                val profileHolder = holder as InfoItemViewHolder
                // The profile row is added in setData only when restaurant is non-null, and that
                // same object is the item, so the assertion holds right after setData.
                val restaurantModel = restaurant!!
                val binding = profileHolder.binding
                val itemView = profileHolder.itemView

                binding.tvAddress.text = restaurantModel.address ?: ""
                binding.tvOpeningHours.text = restaurantModel.openingHour?.trim() ?: ""
                // The same listener class handles both icons and is told which one through the
                // index: 0 for location, 1 for phone.
                binding.icLocation.setOnClickListener(RestaurantInfoClickListener(profileHolder, restaurantModel, 0))

                val phone = restaurantModel.phone
                if (!phone.isNullOrEmpty()) {
                    binding.icPhone.visibility = View.VISIBLE
                    binding.icPhone.setOnClickListener(RestaurantInfoClickListener(profileHolder, restaurantModel, 1))
                } else {
                    binding.icPhone.visibility = View.GONE
                }

                // Opening hours are trimmed before display; an empty result hides both the section
                // and its divider.
                binding.lyOpeningHours.visibility =
                    if (!binding.tvOpeningHours.text.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.dividerOpeningHours.visibility =
                    if (binding.lyOpeningHours.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                if (binding.lyOpeningHours.visibility == View.VISIBLE) {
                    // Measure the opening hours off-screen to decide whether the expand icon is needed
                    val measureTextView = profileHolder.textView
                    measureTextView.text = binding.tvOpeningHours.text
                    val screenWidth = AppUtils2.getScreenSize(itemView.context).x
                    // Hours are measured at the screen width minus 48dp; more than one line shows
                    // the expand icon.
                    val lineCount = AppUtils2.countLines(
                        measureTextView,
                        screenWidth - itemView.context.dp2px(48f)
                    )
                    val expandIcon = binding.icShowMore
                    expandIcon.visibility = if (lineCount > 1) View.VISIBLE else View.GONE
                    // The listener with action id 12 is attached even when the icon is hidden, but
                    // the touch area is enlarged only while it is visible.
                    expandIcon.setOnClickListener(ClickDispatcher(12, profileHolder))
                    if (expandIcon.visibility == View.VISIBLE) {
                        val touchMargin = itemView.context.dp2px(8f)
                        val expandParent = expandIcon.parent as? View

                        // Enlarge the touch area of the expand icon within its parent
                        expandParent?.post {
                            val rect = Rect()
                            expandIcon.getHitRect(rect)
                            rect.inset(-touchMargin, -touchMargin)
                            expandParent.touchDelegate = TouchDelegate(rect, expandIcon)
                        }
                    }
                }

                // A null extras list is treated as empty, which hides both the tag layout and its
                // divider.
                val extras = restaurantModel.getExtras() ?: emptyList()
                binding.dividerTags.visibility = if (extras.isNotEmpty()) View.VISIBLE else View.GONE
                binding.lyTags.visibility = if (extras.isNotEmpty()) View.VISIBLE else View.GONE
                // Tag views from the previous bind are handed back before one tag view per extra
                // is added.
                ViewPool.recycleChildren(binding.lyTags)
                for (extra in extras) {
                    val extraPool = ViewPool.pools.getOrPut(EventDetailProfileTagView::class.java) {
                        Stack<WeakReference<View>>()
                    } as Stack<*>
                    var pooledExtraView: View?
                    do {
                        if (extraPool.isEmpty()) {
                            pooledExtraView = EventDetailProfileTagView(itemView.context)
                            break
                        }
                        pooledExtraView = (extraPool.pop() as WeakReference<*>).get() as View?
                    } while (pooledExtraView == null)
                    // Extras with a null name still get a tag view, showing an empty label.
                    val extraView = pooledExtraView as EventDetailProfileTagView
                    extraView.setContent(extra.name ?: "")
                    binding.lyTags.addView(extraView)
                }

                // Comparing with true treats a null flag as disabled.
                val isAiDisclaimerEnabled = restaurantModel.getShowAiDisclaimer() == true
                val aiDisclaimer = restaurantModel.getAiDisclaimer()?.trim() ?: ""
                val showAiDisclaimer = isAiDisclaimerEnabled && aiDisclaimer.isNotEmpty()
                // The title choice depends only on the flag, while the disclaimer line also needs
                // non-empty text after trimming.
                binding.tvOverviewTitle.setText(if (isAiDisclaimerEnabled) R.string.event_detail_adapter else R.string.event_detail_adapter_2)
                binding.lyDisclaimer.visibility = if (showAiDisclaimer) View.VISIBLE else View.GONE

                binding.tvOverview.text = restaurantModel.basicInfo?.description ?: ""
                binding.lyOverview.visibility =
                    if (!binding.tvOverview.text.isNullOrEmpty()) View.VISIBLE else View.GONE

                // The overview styling runs only when the overview text is non-empty.
                if (binding.lyOverview.visibility == View.VISIBLE) {
                    val itemContext = itemView.context
                    val accentColor = theme.accentColor
                    // The stroke is set only if the mutated foreground is a GradientDrawable; any
                    // other foreground is reassigned as it is.
                    binding.lyOverview.foreground?.mutate()?.let { drawable ->
                        if (drawable is GradientDrawable) {
                            drawable.setStroke(getDimensionPixelSize(R.dimen.dimen_get_dimension_px, itemContext), accentColor)
                        }
                        binding.lyOverview.foreground = drawable
                    }
                    binding.lyOverviewHeader.setBackgroundColor(theme.optionalColor)
                    CompatUtils.getDrawable(R.drawable.ic_view_drawable, itemContext)?.mutate()?.let { drawable ->
                        drawable.setTint(accentColor)
                        binding.icOverviewAi.setImageDrawable(drawable)
                    }
                    binding.dividerOverview.setBackgroundColor(accentColor)

                    if (showAiDisclaimer) {
                        val link = SpannableString(itemView.getViewString(R.string.link))
                        // The underline spans the whole link string.
                        link.setSpan(UnderlineSpan(), 0, link.length, 33)
                        binding.tvDisclaimer.text = link
                        // Clicking passes the action id 8 and the trimmed disclaimer text to the
                        // dispatcher.
                        binding.lyDisclaimer.setOnClickListener(
                            asia.diningcity.android.adapters.ClickDispatcher(profileHolder, 8, aiDisclaimer)
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Maps a row to its section heading index: reviews and restaurant rows to their own headings,
     * and every other row, including brands, chef and the divider, to the meal heading, which
     * gives -1 when no meal section exists.
     */
    fun getSectionTitleIndex(position: Int): Int {
        // Out-of-range positions, negative or past the end, return -1 instead of throwing.
        if (items.size <= position || position < 0) return -1
        return when (val item = items[position]) {
            is DCReviewModel -> titles.indexOf(context.getString(R.string.text_5))
            is DCRestaurantModel -> titles.indexOf(context.getString(R.string.index_of))
            else -> titles.indexOf(context.getString(R.string.index_of_2))
        }
    }

    /**
     * Returns a copy as an array, so changes the caller makes to it do not affect titles.
     */
    fun getTitles(): Array<String> = titles.toTypedArray()

    /**
     * Matches the exact runtime class only, so subclasses of mC do not match and null items are
     * skipped; returns the first match or -1.
     */
    fun findPositionOfClass(mC: Class<*>): Int {
        for (i in 0 until items.size) {
            if (items[i]?.javaClass == mC) {
                return i
            }
        }

        return -1
    }

    /**
     * Rebuilds all row lists in section order: brands, chef, meals with their divider, the review
     * row, then the restaurant profile. It only rebuilds the lists; notifying the RecyclerView is
     * left to the caller.
     */
    fun setData(
        data: List<Any?>?, reviews: List<Any?>?, restaurant: DCRestaurantModel?,
        ratingsStars: ReviewStarsRatioModel?, chef: DCChefModel?
    ) {
        this.reviews = reviews
        this.meals = data
        this.restaurant = restaurant
        this.ratingsStars = ratingsStars

        // All four lists are cleared together so that titles, positions and mealItems never
        // describe rows from an older call.
        items.clear()
        titles.clear()
        positions.clear()
        mealItems.clear()

        // Every brand from the restaurant becomes its own row at the top.
        val brands = restaurant?.getBrands()
        if (brands != null) {
            items.addAll(brands)
        }

        chef?.let {
            items.add(it)
        }

        // Elvis binds tighter than ">", so the count defaults to 0 before the comparison; the meal
        // section appears when data is non-null, even if empty, or when the restaurant reports
        // more than zero menus.
        if (data != null || restaurant?.getMenusCount() != null && restaurant.getMenusCount()?.toInt() ?: 0 > 0) {
            items.addAll(data ?: emptyList())
            titles.add(context.getString(R.string.index_of_2))
            // The "meal_divider" string is the marker getItemViewType turns into a divider row
            // after the meals.
            items.add("meal_divider")
        }

        // The review section always gets exactly one row: the first review, or an empty
        // DCReviewModel, so its binding and the empty state still show.
        if (!reviews.isNullOrEmpty()) {
            items.add(reviews[0])
            titles.add(context.getString(R.string.text_5))
        } else {
            items.add(DCReviewModel())
            titles.add(context.getString(R.string.text_5))
        }

        // The restaurant is added last and becomes the profile row.
        restaurant?.let {
            items.add(it)
            titles.add(context.getString(R.string.index_of))
        }

        // Meal rows start after the brand rows and the optional chef row; with two brands and a
        // chef, baseCount is 3.
        val baseCount = (brands?.size ?: 0) + (chef?.let { 1 } ?: 0)

        // Every element of data must be a DCEventMealModel or this cast throws; with baseCount 3,
        // meals 0, 1 and 2 get positions 3, 4 and 5.
        data?.forEachIndexed { index, it ->
            mealItems.add(it as DCEventMealModel)
            positions.add(index + baseCount)
        }
    }
}
