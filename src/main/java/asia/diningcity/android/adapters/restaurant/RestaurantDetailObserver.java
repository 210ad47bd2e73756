/*
 * Fills the restaurant detail views each time a list of menu tags arrives from an RxJava stream.
 * onNext reads the restaurant and the selected flag from the host holder. It then shows or hides
 * each section in turn: address and hours, description, cancel policy, the location, landmark,
 * cuisine and extra tag groups, the license icons, and finally the menu tag row. The selected flag
 * decides which rows appear: address, opening hours and the phone check only when selected, and
 * the menu tags only when not. Clicks on the views it creates go to the listener classes, which
 * call back through the host's tag listener.
 */
package asia.diningcity.android.adapters.restaurant;

import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.utilities.AppUtils;

import app.platform.util.CompatUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

class RestaurantDetailObserver extends DisposableObserver {
    public final RestaurantDetailHolder host;

    public RestaurantDetailObserver(RestaurantDetailHolder host) {
        this.host = host;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        // Errors are only logged, under the host's TAG, and the views keep what they showed
        // before. A null message skips the log.
        if (e.getLocalizedMessage() != null) {
            Log.d(host.TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public final void onNext(Object data) {
        // The unchecked cast only checks for a List. A value that is not a List fails here, and
        // elements of the wrong type fail later, when the menu tag loop reads them.
        List<DCTagModel> tags = (List<DCTagModel>) data;

        // Without a context nothing is touched, since the license and tag views built below need
        // one.
        if (host.context != null) {
            //fill in the restaurant info

            Context context = host.context;

            // The restaurant and the selected flag are read from the host when this value arrives,
            // not when the subscription started.
            final DCRestaurantModel model = host.restaurant;
            final boolean selected = host.selected;
            final List<DCTagModel> menuTags = tags;

            host.selected = selected;
            host.restaurant = model;

            // A null restaurant skips every section below but still reaches the menu tag block,
            // which depends only on the selected flag and the tag list.
            if (model != null) {
                // It is hidden in the selected branch and shown again only if a policy exists.
                View locationLayout = host.locationLayout;
                //divider shown together with the opening hours
                View dividerLine = host.divider;

                // In this branch hoursText is the host's phoneText.
                // The opening hours are written into phoneText.
                if (selected) {
                    CFTextView addressText = host.addressText;
                    CFTextView hoursText = host.phoneText;

                    // An empty or null address hides the whole row through its parent. That parent
                    // must be a LinearLayout, or the cast throws.
                    if (model.getAddress() != null &&
                            !model.getAddress().isEmpty()) {
                        addressText.setText(model.getAddress());
                        addressText.setOnClickListener(new AddressClickListener(host, model));
                        ((LinearLayout) addressText.getParent()).setVisibility(View.VISIBLE);
                    } else {
                        ((LinearLayout) addressText.getParent()).setVisibility(View.GONE);
                    }

                    if (model.getOpeningHour() != null) {
                        hoursText.setText(model.getOpeningHour());
                        // Posting runs the line count check later on the UI thread, after the text
                        // just set has had a chance to be laid out. The phone icon acts as the
                        // expand arrow and appears only when the hours need more than one line.
                        hoursText.post(new DescriptionLinesRunnable(host));
                        ((LinearLayout) hoursText.getParent()).setVisibility(View.VISIBLE);
                        // The divider follows the hours row, shown and hidden together with it.
                        dividerLine.setVisibility(View.VISIBLE);
                    } else {
                        ((LinearLayout) hoursText.getParent()).setVisibility(View.GONE);
                        dividerLine.setVisibility(View.GONE);
                    }
                    //expand/shrink listener
                    ExpandClickListener expandListener = new ExpandClickListener(host);
                    // The expanded state lives in the phone icon's tag, which ExpandClickListener
                    // reads and flips on each click.
                    host.phoneIcon.setOnClickListener(expandListener);

                    //show only first line for hours
                    hoursText.setMaxLines(1);
                    //phone number text
                    String phoneNumber = model.getPhone();
                    ImageView mapIcon = host.mapIcon;
                    // The map icon shows only when the whole phone string matches Android's
                    // Patterns.PHONE expression, so "+86 21 1234 5678" shows it and "call us"
                    // hides it.
                    if (phoneNumber != null && !model.getPhone().isEmpty()) {
                        Pattern pattern = Patterns.PHONE;
                        if (pattern.matcher(model.phone).matches()) {
                            mapIcon.setVisibility(View.VISIBLE);
                        } else {
                            mapIcon.setVisibility(View.GONE);
                        }
                    } else {
                        mapIcon.setVisibility(View.GONE);
                    }
                    //hide the policy layout until a policy is set below
                    locationLayout.setVisibility(View.GONE);
                } else {
                    //hide address and hours rows
                    ((LinearLayout) host.addressText.getParent()).setVisibility(View.GONE);
                    ((LinearLayout) host.phoneText.getParent()).setVisibility(View.GONE);
                    //hide the divider
                    dividerLine.setVisibility(View.GONE);
                }

                //basic info
                if (model.getBasicInfo() != null && model.getBasicInfo().getDescription() != null
                        && !model.getBasicInfo().getDescription().isEmpty()) {
                    // Strips simple markup. "<br>" and "<br/>" are dropped, only "</br>" becomes a
                    // newline, and "&nbsp;" becomes a space. For example
                    // "<p>Hi&nbsp;there</p></br>Open" gives "Hi there\nOpen". A description made
                    // only of tags ends up empty, yet the layout is still shown.
                    String description = model.getBasicInfo().getDescription().replace("<br>", "")
                            .replace("<p>", "").replace("</p>", "")
                            .replace("<strong>", "")
                            .replace("</strong>", "")
                            .replace("&nbsp;", " ")
                            .replace("<br/>", "")
                            .replace("</br>", "\n").trim();

                    host.descriptionText.setText(description);
                    host.descriptionLayout.setVisibility(View.VISIBLE);
                } else {
                    host.descriptionLayout.setVisibility(View.GONE);
                }

                //policy
                if (model.getBookConfig() != null && model.getBookConfig().getCancel() != null &&
                        model.getBookConfig().getCancel().getPolicy() != null &&
                        !model.getBookConfig().getCancel().getPolicy().trim().isEmpty()) {
                    // The policy is trimmed both in the check and before display, so a policy made
                    // only of spaces counts as absent and hides the layout.
                    locationLayout.setVisibility(View.VISIBLE);

                    String policy = model.getBookConfig().getCancel().getPolicy().trim();

                    host.policyText.setText(policy);
                } else {
                    // In either branch above, this block has the last word on the visibility of
                    // locationLayout.
                    locationLayout.setVisibility(View.GONE);
                }

                //list of locations
                ArrayList<CFTagViewGroup.TagModel> locations = new ArrayList<>();
                // i numbers the tags across all four groups of one bind, starting at 1 and never
                // reset, so ids stay distinct between groups. For example, a primary location plus
                // two more locations take 1 to 3, and the first landmark then gets 4.
                int i = 1;
                if (model.getLocation() != null) {
                    // The single primary location always comes first, ahead of the list of extra
                    // locations.
                    locations.add(new CFTagViewGroup.TagModel(i, model.getLocation().getName(), null, null, false, false, false));
                    i++;
                }
                if (model.getLocations() != null) {
                    for (DCFilterBaseModel baseModel : model.getLocations()) {
                        locations.add(new CFTagViewGroup.TagModel(i, baseModel.getName(), null, null, false, false, false));
                        i++;
                    }
                }
                // Unlike the other groups, the location group hides the tag view itself rather
                // than a surrounding layout.
                if (!locations.isEmpty()) {
                    host.locationTags.setTags(locations);
                    //show the locations viewgroup
                    host.locationTags.setVisibility(View.VISIBLE);
                } else {
                    //hide the locations viewgroup
                    host.locationTags.setVisibility(View.GONE);
                }

                //list of landmarks
                if (model.getLandmarks() != null && !model.getLandmarks().isEmpty()) {
                    ArrayList<CFTagViewGroup.TagModel> landmarkTags = new ArrayList<>();
                    for (DCFilterBaseModel landmark : model.getLandmarks()) {
                        landmarkTags.add(new CFTagViewGroup.TagModel(i, landmark.getName(),
                                null, null, false, false, false));
                        i++;
                    }
                    host.landmarkTags.setTags(landmarkTags);
                    //show the landmarks viewgroup
                    host.landmarkLayout.setVisibility(View.VISIBLE);
                } else {
                    //hide the landmarks viewgroup
                    host.landmarkLayout.setVisibility(View.GONE);
                }

                //list of cuisine tags
                if (model.getCuisines() != null && !model.getCuisines().isEmpty()) {
                    ArrayList<CFTagViewGroup.TagModel> cuisineTags = new ArrayList<>();
                    for (DCFilterBaseModel cuisineModel : model.getCuisines()) {
                        cuisineTags.add(new CFTagViewGroup.TagModel(i, cuisineModel.getName(),
                                null, null, false, false, false));
                        i++;
                    }
                    host.cuisineTags.setTags(cuisineTags);
                    //show the cuisine viewgroup
                    host.cuisineLayout.setVisibility(View.VISIBLE);
                } else {
                    //hide the cuisine viewgroup
                    host.cuisineLayout.setVisibility(View.GONE);
                }

                //list of extra tags
                if (model.getExtras() != null && !model.getExtras().isEmpty()) {
                    ArrayList<CFTagViewGroup.TagModel> extrasTags = new ArrayList<>();
                    for (DCFilterBaseModel extraModel : model.getExtras()) {
                        extrasTags.add(new CFTagViewGroup.TagModel(i, extraModel.getName(),
                                null, null, false, false, false));
                        i++;
                    }
                    host.extraTags.setTags(extrasTags);
                    //show the extra viewgroup
                    host.extrasLayout.setVisibility(View.VISIBLE);
                } else {
                    //hide the extra viewgroup
                    host.extrasLayout.setVisibility(View.GONE);
                }

                // index counts only licenses that get a section, so it gives the position among
                // the displayed icons rather than the position in model.getLicenses().
                int index = 0;
                //layout to add the licence icons
                if (model.getLicenses() != null && !model.getLicenses().isEmpty()) {
                    //show the layout
                    host.licenseLayout.setVisibility(View.VISIBLE);
                    //remove all views
                    host.licenseContainer.removeAllViews();
                    //get the container
                    ViewGroup layout = host.licenseContainer;
                    // The container was emptied just above, so a rebind replaces the icons rather
                    // than adding to them. Licenses with no picture URL are skipped, and if all
                    // are skipped the layout stays visible but empty.
                    for (DCRestaurantPictureModel pictureModel : model.getLicenses()) {
                        if (pictureModel.getPictureUrl() != null && !pictureModel.getPictureUrl().isEmpty()) {
                            LinearLayout sectionLayout = new LinearLayout(context);
                            sectionLayout.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            // Each section keeps a gap to its right and below it, separating it
                            // from the next license section.
                            sectionParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins_2), context.getResources().getDimensionPixelSize(R.dimen.dimen_top_margin));
                            sectionLayout.setLayoutParams(sectionParams);

                            //add to the layout
                            if (sectionLayout.getParent() != null) {
                                ((ViewGroup) sectionLayout.getParent()).removeView(sectionLayout);
                            }
                            sectionLayout.setBackground(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_6, context));
                            layout.addView(sectionLayout);

                            //add the image view
                            ImageView imageView = new ImageView(context);
                            // The icon side comes from dimen_icon_size and is used for the URL,
                            // the resize, and both child views, so the image and the check mark
                            // are squares of the same size.
                            int imageWidth = context.getResources().getDimensionPixelSize(R.dimen.dimen_icon_size);
                            RequestCreator request = Picasso.get()
                                    .load(AppUtils.buildResizedImageUrl(imageWidth, imageWidth, pictureModel.getPictureUrl()));
                            request.resize(imageWidth, imageWidth);
                            // centerInside scales the picture to fit inside the square without
                            // cropping, unlike the centerCrop used for menu photos.
                            request.centerInside();
                            request.into(imageView, null);

                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            imageParams.gravity = Gravity.CENTER_VERTICAL;
                            // The image gets dimen_width on its left and right and
                            // dimen_set_margins_2 above and below. The check view below drops the
                            // left margin so it sits right after the image.
                            imageParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.dimen_width), context.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins_2),
                                    context.getResources().getDimensionPixelSize(R.dimen.dimen_width), context.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins_2));
                            imageParams.width = imageWidth;
                            imageParams.height = imageWidth;
                            imageView.setLayoutParams(imageParams);
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            if (imageView.getParent() != null) {
                                ((ViewGroup) imageView.getParent()).removeView(imageView);
                            }
                            //add to the section layout
                            sectionLayout.addView(imageView);

                            //add the check view
                            ImageView checkView = new ImageView(context);
                            checkView.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_2, context));
                            // The tint recolours the check drawable to color_set_image_tint_list,
                            // whatever colour the drawable itself has.
                            checkView.setColorFilter(context.getColor(R.color.color_set_image_tint_list));

                            LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            checkParams.gravity = Gravity.CENTER_VERTICAL;
                            checkParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins_2),
                                    context.getResources().getDimensionPixelSize(R.dimen.dimen_width), context.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins_2));
                            checkParams.width = imageWidth;
                            checkParams.height = imageWidth;
                            checkView.setLayoutParams(checkParams);
                            checkView.setScaleType(ImageView.ScaleType.CENTER);
                            if (checkView.getParent() != null) {
                                ((ViewGroup) checkView.getParent()).removeView(checkView);
                            }
                            //add to the section layout
                            sectionLayout.addView(checkView);

                            //tag the section with its index
                            sectionLayout.setTag(index);
                            //attach the click listener
                            sectionLayout.setOnClickListener(new LicenseClickListener(host));
                            // The section's tag is set before this increment, and
                            // LicenseClickListener reads it back as the photo index.
                            index += 1;
                        }
                    }
                } else {
                    //hide the layout
                    host.licenseLayout.setVisibility(View.GONE);
                }
            }

            // Menu tags show only in the unselected state and only when the list has entries,
            // whether or not the restaurant was null.
            if (!selected && menuTags != null && !menuTags.isEmpty()) {
                host.tagsLayout.setVisibility(View.VISIBLE);
                // Removing the old views first keeps repeated emissions from duplicating the tag
                // row.
                host.tagsLayout.removeAllViews();
                for (DCTagModel tagModel : menuTags) {
                    // Each tag view is built as an inner instance of the host, which lets its
                    // click listener reach the host's tag listener.
                    RestaurantDetailHolder.RestaurantTagView tagView = host.new RestaurantTagView(context, tagModel);
                    if (tagView.getParent() != null) {
                        ((ViewGroup) tagView.getParent()).removeView(tagView);
                    }
                    host.tagsLayout.addView(tagView);

                }
            } else {
                // In the selected state the row stays hidden even when tags arrived.
                host.tagsLayout.setVisibility(View.GONE);
            }
        }
    }
}
