/*
 * Runs a four-step booking flow (date, time, seat count, confirmation) for a restaurant, an event
 * or a deal, all inside one fragment. Availability fetched from the API feeds the calendar
 * decorators and a per-meal map of time slots. Each tap writes into the shared bookingRequest,
 * sets currentProcess and calls initProcess, which redraws the step headers and shows only the
 * panel for the current step. Booking goes through checkReservationWarnings, then one dialog per
 * returned term in showTermsAndConditionWarnings, then makeReservation, which updates, sends a
 * group request or creates a booking depending on the request id and isGroupBooking.
 * showConfirmationDialog then leaves the screen, opens the booking details, or resets the request
 * and restarts at date selection.
 */
package asia.diningcity.android.fragments.shared;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineBackgroundSpan;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import asia.diningcity.android.component.MoreTextView;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.DCTimeSlotAdapter;
import asia.diningcity.android.adapters.DCTimeSlotCollectionAdapter;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.home.DCBenefitsFragment;
import app.enums.BookingResult;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.global.DCReservationDetailViewParentType;
import asia.diningcity.android.global.DCReservationObjectType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.global.DCTimeSlotAdapterType;
import asia.diningcity.android.model.DCAvailabilityModel;
import asia.diningcity.android.model.DCAvailabilityRequestModel;
import asia.diningcity.android.model.DCBenefitModel;
import asia.diningcity.android.model.DCBookingRequestModel;
import asia.diningcity.android.model.DCBookingResponseModel;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCReservationTermsModel;
import asia.diningcity.android.model.DCRestaurantModel;
import app.enums.ReservationAction;
import app.enums.SearchResultType;
import asia.diningcity.android.model.DCTimeSlotModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for the time-slot collection adapters, so taps in the time list arrive in
 * onTimeSlotClicked and taps in the seat list arrive in onSeatClicked. Each of those handlers
 * moves the flow forward by simulating a click on the next step header.
 */
public class DCMakeReservationFragment extends DCBaseFragment implements DCTimeSlotAdapter.DCTimeSlotListener {

    private static final String TAG = "DCMakeReservationFragment";
    /**
     * The request built up across all steps. getInstance never stores null here, and
     * showConfirmationDialog may swap in a fresh instance that keeps only the booking id and the
     * member's names.
     */
    public DCBookingRequestModel bookingRequest;
    /**
     * Per-date availability from the API. It stays null until getAvailabilities succeeds, and the
     * decorators, initTime and getDiscountForDate each treat null as no data.
     */
    private List<DCAvailabilityModel> availabilities;
    /**
     * Chooses restaurant, event or deal behaviour in almost every switch below. Java throws on a
     * switch over a null enum, so this must be set by a factory before onCreateView runs.
     */
    public DCReservationObjectType reservationType;

    /**
     * Rebuilt on every initSeat call, so it always reflects the current seats list and the current
     * selected slot.
     */
    private DCTimeSlotCollectionAdapter seatCollectionAdapter;
    /**
     * Created once in initTime and then only notified. This works because it holds the same
     * timeSlots map and section list that initTime clears and refills.
     */
    private DCTimeSlotCollectionAdapter timeSlotCollectionAdapter;

    /**
     * Caches the inflated layout. The setup block in onCreateView runs only while this is null, so
     * later onCreateView calls hand back the same view with its listeners and step state intact.
     */
    private View rootView;

    private DCDealModel deal;
    private DCRestaurantModel restaurant;
    private DCEventModel event;
    private DCReservationDetailViewParentType parentType;

    /**
     * Filled from the API, or replaced as a whole by the list the benefits screen returns. It is
     * counted in setRestaurantBenefits and attached to the request only for restaurant bookings.
     */
    private List<DCBenefitModel> benefits;
    /**
     * Warnings returned by checkReservationWarnings. The dialogs set each term's checked flag, and
     * makeReservation sends the keys of checked terms for event bookings.
     */
    private List<DCReservationTermsModel> terms;

    private TextView dealNameTextView;
    private TextView restaurantNameTextView;
    private LinearLayout bookingProcessLayout;
    private RelativeLayout dateButton;
    private TextView dateTextView;
    private ImageView dateIcon;
    private RelativeLayout timeButton;
    private TextView timeTextView;
    private ImageView timeIcon;
    public RelativeLayout seatButton;
    private TextView seatTextView;
    private ImageView seatIcon;
    private RelativeLayout confirmationButton;
    private ImageView confirmationIcon;

    private MaterialCalendarView dateCalendarView;
    private RecyclerView timeRecyclerView;
    private RecyclerView seatRecyclerView;
    private LinearLayout confirmationLayout;
    private ImageView userAvatarImageView;
    private TextView userNameTextView;
    private TextView userEmailTextView;
    private TextView userPhoneNumberTextView;
    private CFEditText specialRequestEditText;
    private ImageView confirmationImageView;
    private TextView privacyPolicyTextView;
    private LinearLayout termsLayout;
    private ImageView termsBackButton;
    private TextView termsTextView;
    private ConstraintLayout benefitContentLayout;
    private TextView benefitsTextView;
    private TextView bookNowButton;
    private TextView confirmationTitleTextView;
    private LinearLayout groupConfirmationLayout;
    private CFEditText guestCountsEditText;
    private CFEditText remarksEditText;

    public Toolbar toolbar;
    private MoreTextView titleTextView;
    private ConstraintLayout inviteCodeLayout;
    private CFEditText inviteCodeEditText;
    private ImageView refreshImageView;
    private TextView eventCashPrizeTextView;

    private LinearLayout confirmDetailsLayout;
    private CFEditText firstNameEditText;
    private CFEditText lastNameEditText;
    private TextView sendRequestButton;
    private LottieAnimationView bookNowAnimationView;

    /**
     * Decides which panel initProcess shows. Header clicks, the calendar listener and the
     * confirmation flows set it before each initProcess call.
     */
    private DCBookingProcessType currentProcess = DCBookingProcessType.selectDate;

    /**
     * All four decorators are recreated by initDate each time availabilities arrive. initTime
     * updates the selected-day and off-peak decorators in place.
     */
    private DCTodayDecorator todayDecorator;
    private DCEnableDayDecorator enableDayDecorator;
    private DCSelectedDayDecorator selectedDayDecorator;
    private DCOffPeakDayDecorator offPeakDayDecorator;
    /**
     * Time slots for the chosen date, keyed by meal type. initTime clears and refills the map, and
     * the selectDate branch of initProcess clears it.
     */
    public Map<String, List<DCTimeSlotModel>> timeSlots;
    /**
     * Meal-type keys in the order they first appear in the availability. HashMap keeps no order,
     * so this list fixes the section order in the time list and in lookups.
     */
    private List<String> timeSlotSectionNames;

    private ApiClient apiClient;
    /**
     * Seat counts offered for the selected slot. For new non-event bookings the group threshold is
     * appended as the last entry, and picking that entry switches to a group request.
     */
    public List<Integer> seats;
    public ArrayList<Object> selectedExtras;
    /**
     * Becomes true only when the threshold seat entry is chosen on a new non-event booking. It
     * switches the confirmation title, the button text, the panel layout, the endpoint and the
     * analytics events.
     */
    private Boolean isGroupBooking = false;

    /**
     * Starts true so restaurant and deal bookings pass the invite check in
     * checkEventBookingValidate. Only the event invite-code watcher and getInvitePerson change it.
     */
    private Boolean isInviteCodeValid = true;
    /**
     * The prefilled invite code, restored into the field when the refresh icon is tapped.
     */
    private String initialInviteCode = "";

    /**
     * Offset added to a warning dialog's index in its checkbox tag, so the click handler can tell
     * that the tag belongs to its own dialog. For example, index 2 gives a tag of 102.
     */
    private final int confirmationLayoutBaseTag = 100;

    /**
     * Copies every argument straight into fields. A null booking request is replaced with an empty
     * one, so later code can dereference bookingRequest without checks.
     */
    public static DCMakeReservationFragment getInstance(DCReservationObjectType reservationType, DCDealModel deal, DCRestaurantModel restaurant, DCEventModel event, DCBookingRequestModel bookingRequest, DCReservationDetailViewParentType parentType) {
        DCMakeReservationFragment fragment = new DCMakeReservationFragment();
        fragment.reservationType = reservationType;
        fragment.deal = deal;
        fragment.restaurant = restaurant;
        fragment.event = event;
        fragment.bookingRequest = bookingRequest != null ? bookingRequest : new DCBookingRequestModel();
        fragment.parentType = parentType;
        return fragment;
    }

    /** The same, with the object type and the parent screen named by their app-wide enums. */
    public static DCMakeReservationFragment newInstance(SearchResultType reservationType, DCDealModel deal, DCRestaurantModel restaurant, DCEventModel event, DCBookingRequestModel bookingRequest, ReservationAction parentType) {
        // Maps both enums through their numeric ids, so each app-wide enum must share its id
        // values with its DC counterpart.
        return getInstance(DCReservationObjectType.fromId(reservationType.id()), deal, restaurant, event, bookingRequest, DCReservationDetailViewParentType.fromId(parentType.id()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on each resume rather than once during view setup, which runs only for the first
        // view.
        setStatusBarColor2(R.color.white, true, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Only the first call inflates the layout, binds views, prefills member data and starts
        // getData. Any later call skips all of this.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_make_reservation, container, false);

            dealNameTextView = rootView.findViewById(R.id.dealNameTextView);
            restaurantNameTextView = rootView.findViewById(R.id.restaurantNameTextView);
            bookingProcessLayout = rootView.findViewById(R.id.bookingProcessLayout);
            dateButton = rootView.findViewById(R.id.dateButton);
            // Returning to the calendar is always allowed, whatever has already been chosen.
            dateButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currentProcess = DCBookingProcessType.selectDate;
                            initProcess();
                        }
                    }
            );

            dateTextView = rootView.findViewById(R.id.dateTextView);
            dateIcon = rootView.findViewById(R.id.dateIcon);
            timeButton = rootView.findViewById(R.id.timeButton);
            timeButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The time step opens only after a date has been chosen. Until then
                            // the tap is ignored.
                            if (bookingRequest.getDate() != null) {
                                currentProcess = DCBookingProcessType.selectTime;
                                initProcess();
                            }
                        }
                    }
            );
            timeTextView = rootView.findViewById(R.id.timeTextView);
            timeIcon = rootView.findViewById(R.id.timeIcon);
            seatButton = rootView.findViewById(R.id.seatButton);
            seatButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The seat step needs a chosen time. onTimeSlotClicked relies on this
                            // check passing, because it sets the time just before calling this
                            // button's click.
                            if (bookingRequest.getTime() != null) {
                                currentProcess = DCBookingProcessType.selectSeat;
                                initProcess();
                            }
                        }
                    }
            );
            seatTextView = rootView.findViewById(R.id.seatTextView);
            seatIcon = rootView.findViewById(R.id.seatIcon);
            confirmationButton = rootView.findViewById(R.id.confirmationButton);
            confirmationButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirmation needs a non-zero seat count or a group booking.
                            // Changing the time resets the seats to 0, which blocks this step
                            // until a seat count is picked again.
                            if ((bookingRequest.getSeats() != null && bookingRequest.getSeats() != 0) || isGroupBooking) {
                                currentProcess = DCBookingProcessType.confirmation;
                                initProcess();
                            }
                        }
                    }
            );
            confirmationIcon = rootView.findViewById(R.id.confirmationIcon);
            dateCalendarView = rootView.findViewById(R.id.dateCalendarView);

            // Calendar taps set the date and move straight to time selection.
            dateCalendarView.setOnDateChangedListener(
                    new OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                            // Formatting to yyyy-MM-dd and parsing back removes the time of day,
                            // so the stored date is local midnight of the tapped day.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                String dateString = dateFormat.format(date.getDate());
                                Date selectedDate = dateFormat.parse(dateString);

                                if (selectedDate != null) {
                                    bookingRequest.setDate(selectedDate);
                                    currentProcess = DCBookingProcessType.selectTime;
                                    initProcess();
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );

            // Only one day can be selected at a time. The selected-day decorator marks that day
            // separately.
            dateCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
            timeRecyclerView = rootView.findViewById(R.id.timeRecyclerView);
            seatRecyclerView = rootView.findViewById(R.id.seatRecyclerView);
            confirmationLayout = rootView.findViewById(R.id.confirmationLayout);
            userAvatarImageView = rootView.findViewById(R.id.userAvatarImageView);
            userNameTextView = rootView.findViewById(R.id.userNameTextView);
            userEmailTextView = rootView.findViewById(R.id.userEmailTextView);
            userPhoneNumberTextView = rootView.findViewById(R.id.userPhoneNumberTextView);
            specialRequestEditText = rootView.findViewById(R.id.specialRequestTextView);
            confirmationImageView = rootView.findViewById(R.id.confirmationImageView);
            confirmationImageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the consent flag. initProcess then redraws the tick icons
                            // and enables the book button only while the flag is set.
                            bookingRequest.setConfirmed(!bookingRequest.getConfirmed());
                            initProcess();
                        }
                    }
            );

            privacyPolicyTextView = rootView.findViewById(R.id.privacyPolicyTextView);
            termsLayout = rootView.findViewById(R.id.termsLayout);
            termsBackButton = rootView.findViewById(R.id.termsBackButton);
            termsTextView = rootView.findViewById(R.id.termsTextView);
            benefitContentLayout = rootView.findViewById(R.id.benefitContentLayout);

            benefitContentLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The benefits screen opens only when there are benefits. Its confirm
                            // callback replaces the whole list and recounts the badge.
                            if (benefits != null && benefits.size() > 0) {
                                DCBenefitsFragment benefitsFragment = DCBenefitsFragment.getInstance(
                                        benefits,
                                        new DCBenefitsFragment.DCBenefitsListener() {
                                            @Override
                                            public void onConfirmButtonClicked(List<DCBenefitModel> newBenefits) {
                                                benefits = newBenefits;
                                                setRestaurantBenefits();
                                            }
                                        }
                                );

                                replaceFragment(benefitsFragment, true);
                            }
                        }
                    }
            );

            benefitsTextView = rootView.findViewById(R.id.benefitsTextView);
            bookNowButton = rootView.findViewById(R.id.bookNowButton);
            bookNowButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Swaps the button for the loading animation before the asynchronous
                            // warning check, so it cannot be tapped again. The failure branches
                            // further down swap them back.
                            bookNowButton.setVisibility(View.INVISIBLE);
                            bookNowAnimationView.setVisibility(View.VISIBLE);

                            checkReservationWarnings();
                        }
                    }
            );

            confirmationTitleTextView = rootView.findViewById(R.id.confirmationTitleTextView);
            groupConfirmationLayout = rootView.findViewById(R.id.groupConfirmationLayout);
            guestCountsEditText = rootView.findViewById(R.id.guestCountsEditText);
            remarksEditText = rootView.findViewById(R.id.remarksEditText);

            toolbar = rootView.findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The up arrow asks before leaving. Leave dismisses the dialog and hands the back
            // press to the activity, and cancel only closes the dialog.
            toolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getContext() == null) {
                                return;
                            }

                            final Dialog dialog = new Dialog(getContext());
                            dialog.setContentView(R.layout.view_reservation_cancel_alert);

                            LinearLayout alertLayout = dialog.findViewById(R.id.alertLayout);
                            Resources res = getContext().getResources();
                            // The dialog is three quarters of the screen width, capped at the
                            // size_460 dimension. Integer division runs first: a 1080 px screen
                            // gives 1080 / 4 * 3 = 810 px, unless the cap is smaller.
                            alertLayout.getLayoutParams().width = Math.min(res.getDisplayMetrics().widthPixels / 4 * 3, res.getDimensionPixelSize(R.dimen.size_460));

                            TextView cancelButton = dialog.findViewById(R.id.cancelButton);
                            TextView leaveButton = dialog.findViewById(R.id.leaveButton);

                            cancelButton.setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    }
                            );

                            leaveButton.setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            getActivity().onBackPressed();
                                        }
                                    }
                            );

                            // Not cancelable, so only the two buttons can close the dialog.
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    }
            );

            // The toolbar's own title is cleared because the name is shown in titleTextView
            // instead.
            toolbar.setTitle("");
            titleTextView = rootView.findViewById(R.id.titleTextView);
            inviteCodeLayout = rootView.findViewById(R.id.inviteCodeLayout);
            inviteCodeEditText = rootView.findViewById(R.id.inviteCodeEditText);
            inviteCodeEditText.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // An emptied field marks the invite code invalid and clears the prize
                            // line, which disables booking for events. Every other change starts a
                            // new lookup, one request per edit.
                            if (s.length() == 0) {
                                isInviteCodeValid = false;
                                eventCashPrizeTextView.setText("");
                            }
                            else {
                                getInvitePerson(s.toString());
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    }
            );

            refreshImageView = rootView.findViewById(R.id.refreshImageView);
            refreshImageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Restores the prefilled code. setText fires the watcher above, so
                            // this also repeats the lookup.
                            inviteCodeEditText.setText(initialInviteCode, TextView.BufferType.EDITABLE);
                        }
                    }
            );

            eventCashPrizeTextView = rootView.findViewById(R.id.eventCashPrizeTextView);
            confirmDetailsLayout = rootView.findViewById(R.id.confirmDetailsLayout);
            firstNameEditText = rootView.findViewById(R.id.firstNameEditText);
            firstNameEditText.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Re-checks after each edit whether both names are filled, to enable
                            // or disable the send button.
                            checkConfirmDetailsValidation();
                        }
                    }
            );

            lastNameEditText = rootView.findViewById(R.id.lastNameEditText);
            lastNameEditText.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Same check as for the first name, because the send button needs both
                            // fields.
                            checkConfirmDetailsValidation();
                        }
                    }
            );

            sendRequestButton = rootView.findViewById(R.id.sendRequestButton);
            sendRequestButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Saves the typed names to the member profile. Only on success does
                            // the flow move on to confirmation.
                            updateUserDetails();
                        }
                    }
            );

            bookNowAnimationView = rootView.findViewById(R.id.bookNowAnimationView);

            // Prefills the contact card and the request from the stored member. If there is no
            // stored member, the card and name fields keep their layout defaults.
            DCMemberModel member = DCPreferencesUtils.getMember(getContext());

            if (member != null) {

                // The full name is shown only when both parts are non-blank. Otherwise the
                // nickname is shown, if there is one.
                if (member.getFirstName() != null && !member.getFirstName().trim().isEmpty() &&
                        member.getLastName() != null && !member.getLastName().trim().isEmpty()) {

                    userNameTextView.setText(member.getFirstName() + " " + member.getLastName());

                }

                else if (member.getNickname() != null) {
                    userNameTextView.setText(member.getNickname());
                }

                // Blank or missing email and phone rows are hidden rather than shown empty.
                if (member.getEmail() != null && !member.getEmail().trim().isEmpty()) {
                    userEmailTextView.setText(member.getEmail());
                    userEmailTextView.setVisibility(View.VISIBLE);
                }

                else {
                    userEmailTextView.setVisibility(View.GONE);
                }

                if (member.getMobile() != null && !member.getMobile().trim().isEmpty()) {
                    userPhoneNumberTextView.setText(member.getMobile());
                    userPhoneNumberTextView.setVisibility(View.VISIBLE);
                }

                else {
                    userPhoneNumberTextView.setVisibility(View.GONE);
                }

                if (member.getAvatarUrl() != null) {
                    // Builds an oval transformation so the avatar is drawn as a circle, loaded as
                    // a square of size_88 and center-cropped.
                    Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(2.1311654E09F).oval(true).build();
                    Picasso.get().load(member.getAvatarUrl()).resize(getResources().getDimensionPixelSize(R.dimen.size_88), getResources().getDimensionPixelSize(R.dimen.size_88)).centerCrop().transform(transformation).into(userAvatarImageView);
                }

                if (member.getFirstName() != null) {
                    firstNameEditText.setText(member.getFirstName());
                }

                if (member.getLastName() != null) {
                    lastNameEditText.setText(member.getLastName());
                }

                // The names are copied into the request so that initProcess can choose between the
                // name form and the confirmation panel on the confirmation step.
                bookingRequest.setFirstName(member.getFirstName());
                bookingRequest.setLastName(member.getLastName());
            }

            // The privacy line needs LinkMovementMethod so that its clickable spans receive taps.
            privacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());

            // Sets the header, the privacy wording and which extra sections show for each object
            // type.
            switch (reservationType) {
                case restaurant:
                    dealNameTextView.setVisibility(View.INVISIBLE);
                    restaurantNameTextView.setText(getString(R.string.book_now));

                    // The link covers the first place the privacy-policy words appear in the
                    // formatted sentence, for their full length. This relies on the sentence
                    // containing those exact words.
                    String privacyFormatText = String.format(getString(R.string.privacy_policy_text), getString(R.string.privacy_policy));
                    int startIndex = privacyFormatText.indexOf(getString(R.string.privacy_policy));
                    int endIndex = startIndex + getString(R.string.privacy_policy).length();
                    Spannable spannableRestaurant = new SpannableString(privacyFormatText);
                    spannableRestaurant.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorRedDark)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Span type 0 opens the privacy page in a browser.
                    spannableRestaurant.setSpan(new DCClickableSpan(0), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    privacyPolicyTextView.setText(spannableRestaurant);

                    if (restaurant != null && restaurant.getName() != null) {
                        titleTextView.setText(restaurant.getName());
                    }
                    // Restaurants have no invite code, so the section is hidden and
                    // isInviteCodeValid keeps its initial true.
                    inviteCodeLayout.setVisibility(View.GONE);
                    break;

                case event:
                    dealNameTextView.setVisibility(View.VISIBLE);
                    restaurantNameTextView.setText(getString(R.string.book_now));

                    // Events show their title in the deal-name line above the header.
                    if (event != null && event.getTitle() != null) {
                        dealNameTextView.setText(event.getTitle());
                    }

                    privacyFormatText = String.format(getString(R.string.privacy_policy_text), getString(R.string.privacy_policy));
                    startIndex = privacyFormatText.indexOf(getString(R.string.privacy_policy));
                    endIndex = startIndex + getString(R.string.privacy_policy).length();
                    Spannable spannableEvent = new SpannableString(privacyFormatText);
                    spannableEvent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorRedDark)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableEvent.setSpan(new DCClickableSpan(0), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    privacyPolicyTextView.setText(spannableEvent);

                    if (restaurant != null && restaurant.getName() != null) {
                        titleTextView.setText(restaurant.getName());
                    }

                    // The prize line starts with empty inviter placeholders. getInvitePerson later
                    // rewrites it with an inviter name or an invalid-code message.
                    eventCashPrizeTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    String formatPrizeText = String.format(getString(R.string.events_cash_prize_format), "", "", getString(R.string.events_cash_prize));
                    startIndex = formatPrizeText.indexOf(getString(R.string.events_cash_prize));
                    endIndex = startIndex + getString(R.string.events_cash_prize).length();
                    Spannable spannable = new SpannableString(formatPrizeText);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorRedDark)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Span type 1 opens the points page for the current region.
                    spannable.setSpan(new DCClickableSpan(1), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    eventCashPrizeTextView.setText(spannable);
                    // The invite section shows only for events, where its code is validated and
                    // sent with the booking.
                    inviteCodeLayout.setVisibility(View.VISIBLE);
                    break;

                case deal:
                    if (deal != null && deal.getName() != null) {
                        dealNameTextView.setText(deal.getName());
                    }

                    if (deal != null && deal.getRestaurantName() != null) {
                        restaurantNameTextView.setText(deal.getRestaurantName());
                    }

                    // Deals with terms get a sentence with two links: the privacy one and a terms
                    // one. Span type 2 swaps the booking panel for the terms text.
                    if (deal != null && deal.getTermCondition() != null && !deal.getTermCondition().isEmpty()) {

                        String privacyTermsFormatText = String.format(getString(R.string.deal_privacy_policy_text), getString(R.string.privacy_policy), getString(R.string.terms_and_conditions));

                        startIndex = privacyTermsFormatText.indexOf(getString(R.string.privacy_policy));
                        endIndex = startIndex + getString(R.string.privacy_policy).length();
                        Spannable spannableDeal = new SpannableString(privacyTermsFormatText);
                        spannableDeal.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorRedDark)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableDeal.setSpan(new DCClickableSpan(0), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        startIndex = privacyTermsFormatText.indexOf(getString(R.string.terms_and_conditions));
                        endIndex = startIndex + getString(R.string.terms_and_conditions).length();
                        spannableDeal.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorRedDark)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableDeal.setSpan(new DCClickableSpan(2), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        privacyPolicyTextView.setText(spannableDeal);

                        termsTextView.setText(deal.getTermCondition());

                        // The back arrow on the terms panel reverses what span type 2 did.
                        termsBackButton.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bookingProcessLayout.setVisibility(View.VISIBLE);
                                        termsLayout.setVisibility(View.GONE);
                                    }
                                }
                        );
                    }

                    else {
                        // Deals without terms fall back to the plain privacy sentence used for
                        // restaurants.
                        String privacyFormatTextForDeal = String.format(getString(R.string.privacy_policy_text), getString(R.string.privacy_policy));
                        startIndex = privacyFormatTextForDeal.indexOf(getString(R.string.privacy_policy));
                        endIndex = startIndex + getString(R.string.privacy_policy).length();
                        Spannable spannableDealPrivacy = new SpannableString(privacyFormatTextForDeal);
                        spannableDealPrivacy.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorRedDark)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableDealPrivacy.setSpan(new DCClickableSpan(0), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        privacyPolicyTextView.setText(spannableDealPrivacy);
                    }

                    if (deal != null && deal.getName() != null) {
                        // The toolbar title is the book string followed by the deal name.
                        titleTextView.setText(getString(R.string.book) + " " + deal.getName());
                    }

                    dealNameTextView.setVisibility(View.VISIBLE);
                    // Deals never show benefits or an invite code.
                    benefitContentLayout.setVisibility(View.GONE);
                    inviteCodeLayout.setVisibility(View.GONE);
                    break;
            }

            // The loading animation stays hidden until a booking attempt starts.
            bookNowAnimationView.setVisibility(View.GONE);
            // Both collections must exist before getData, because setAvailabilities runs
            // initProcess and initTime, which clear and fill them.
            timeSlotSectionNames = new ArrayList<String>();
            timeSlots = new HashMap<String, List<DCTimeSlotModel>>();
            apiClient = ApiClient.getInstance(getContext());

            // Every first view starts at date selection, even when the request already carries a
            // date, time and seat count.
            if (bookingRequest != null) {
                currentProcess = DCBookingProcessType.selectDate;
            }

            // Starts the availability fetch, plus benefits for restaurants or the member's invite
            // code for events.
            getData();
        }

        return rootView;
    }

    @Override
    public void onTimeSlotClicked(DCTimeSlotModel timeSlot) {

        if (timeSlot.getSeats() != null) {
            // Copies the slot's seat list so the removal and append below do not change the slot
            // model. If the slot has no seats object, seats keeps its earlier value.
            seats = timeSlot.getSeats().getAvailable() == null ? null : new ArrayList<>(timeSlot.getSeats().getAvailable());
        }

        // With no seat data the list starts empty, and only the group entry may then be added
        // below.
        if (seats == null) {
            seats = new ArrayList<>();
        }

        else if (!reservationType.equals(DCReservationObjectType.event) && bookingRequest.getId() == null) {

            // Drops seat counts at or above the threshold T for new non-event bookings. The i--
            // keeps the index on the element that slid into the removed position. For example, [2,
            // 4, T, T+2] becomes [2, 4], and the append below makes it [2, 4, T].
            for (int i = 0; i < seats.size(); i++) {
                if (seats.get(i) >= DCDefine.groupBookingThreshold) {
                    seats.remove(i--);
                }
            }
        }

        // The threshold is appended as the last option and stands for a group request. Events and
        // existing bookings never get it.
        if (!reservationType.equals(DCReservationObjectType.event) && bookingRequest.getId() == null) {
            seats.add(DCDefine.groupBookingThreshold);
        }

        // Picking a different time clears the seat count, so the confirmation header stays locked
        // until a count is chosen again. Tapping the same time keeps the count.
        if (bookingRequest.getTime() != null && !bookingRequest.getTime().equals(timeSlot.getTime())) {
            bookingRequest.setSeats(0);
        }

        bookingRequest.setTime(timeSlot.getTime());

        // Walks every section so that only the slot equal to the tapped one, by the model's
        // equals, is marked selected.
        for (String sectionName: timeSlotSectionNames) {

            List<DCTimeSlotModel> slotInSection = timeSlots.get(sectionName);

            for (DCTimeSlotModel slot: slotInSection) {
                if (slot.equals(timeSlot)) {
                    slot.setSelected(true);
                }

                else {
                    slot.setSelected(false);
                }
            }
        }

        selectedTimeSlot = timeSlot;
        // The time has just been set, so the seat header's guard passes and the flow moves to the
        // seat step.
        seatButton.callOnClick();
    }

    @Override
    public void onSeatClicked(DCTimeSlotAdapterType type, Integer seatNumber) {

        // The threshold counts as a group request only for new non-event bookings, which are the
        // only cases where onTimeSlotClicked appended it.
        if (!reservationType.equals(DCReservationObjectType.event) && bookingRequest.getId() == null && seatNumber.equals(DCDefine.groupBookingThreshold)) {
            isGroupBooking = true;
            confirmationTitleTextView.setText(R.string.reservation_group_booking_request);
            bookNowButton.setText(R.string.reservation_send_request);

            // A group request carries the slot's off-peak discount text, with the off-peak id set
            // to 0.
            if (selectedTimeSlot != null && selectedTimeSlot.getOffPeak() != null) {
                bookingRequest.setDiscount(selectedTimeSlot.getOffPeak().getDiscount());
                bookingRequest.setOffPeakId(0);
            }

            // Storing the threshold as the seat count lets the confirmation guard pass.
            // makeReservation later replaces it with the guest count typed in the group form.
            bookingRequest.setSeats(DCDefine.groupBookingThreshold);
        }

        else {
            isGroupBooking = false;
            confirmationTitleTextView.setText(R.string.book_under_the_name);
            bookNowButton.setText(R.string.confirm_reservation);
            // Clears any group-request discount left from an earlier choice before re-evaluating
            // off-peak pricing.
            bookingRequest.setDiscount(null);
            bookingRequest.setOffPeakId(null);
            bookingRequest.setSeats(seatNumber);

            // The off-peak id applies only when the off-peak offer allows at least the chosen
            // number of seats. For example, with an off-peak limit of 4, picking 4 attaches the id
            // and picking 6 does not.
            if (selectedTimeSlot.getOffPeak() != null && selectedTimeSlot.getOffPeak().getId() != null && selectedTimeSlot.getOffPeak().getSeats() != null && selectedTimeSlot.getOffPeak().getSeats() >= seatNumber) {
                bookingRequest.setOffPeakId(selectedTimeSlot.getOffPeak().getId());
                bookingRequest.setDiscount(null);
            }
        }

        // Seats are now non-zero or a group request is set, so the confirmation guard passes and
        // the confirmation panel opens.
        confirmationButton.callOnClick();
    }

    /**
     * Availability is fetched for every type. Benefits are fetched only for restaurants with a
     * non-zero id, and the invite code only for events with a signed-in user.
     */
    void getData() {
        getAvailabilities();

        switch (reservationType) {
            case restaurant:
                if (restaurant != null && restaurant.getId() != 0) {
                    getRestaurantBenefits(restaurant.getId());
                }
                break;

            case event:
                if (DCShared.currentUser != null && DCShared.currentUser.getId() != null) {
                    getInviteCode(DCShared.currentUser.getId());
                }
                break;
        }
    }

    /**
     * Builds an availability request for the restaurant behind the booked object, then on success
     * redraws the calendar and the current step.
     */
    void getAvailabilities() {
        // The progress HUD goes up first, so each early return below must dismiss it.
        showHudWithMessage(getResources().getString(R.string.reservation_checking_available), false);

        Integer restaurantId = 0;
        DCAvailabilityRequestModel availabilityRequest = new DCAvailabilityRequestModel();

        switch (reservationType) {
            case restaurant:
                // Restaurants need their id. Without it the fetch is abandoned and the calendar
                // gets no availability decorators.
                if (restaurant != null && restaurant.getId() != null) {
                    restaurantId = restaurant.getId();
                }

                else {
                    dismissHud();
                    return;
                }
                break;

            case event:
                // Events query the host restaurant's availability, narrowed by the event's project
                // when one is set.
                if (restaurant != null && restaurant.getId() != null) {
                    restaurantId = restaurant.getId();

                    if (event != null && event.getProject() != null) {
                        availabilityRequest.setProject(event.getProject());
                    }
                }

                else {
                    dismissHud();
                    return;
                }
                break;

            case deal:
                // Deals query their restaurant's availability limited to that deal.
                if (deal != null && deal.getRestaurantId() != null) {
                    restaurantId = deal.getRestaurantId();
                    availabilityRequest.setDealOnly(true);
                    availabilityRequest.setDealId(deal.getId());
                }

                else {
                    dismissHud();
                    return;
                }
                break;
        }

        if (bookingRequest != null) {

            // For an existing booking, its id and reservation code are passed along with the
            // query.
            if (bookingRequest.getId() != null) {
                availabilityRequest.setBookId(bookingRequest.getId());
            }

            if (bookingRequest.getReservationCode() != null) {
                availabilityRequest.setReservationCode(bookingRequest.getReservationCode());
            }
        }

        // The channel name is fixed, and makeReservation sends the same value.
        availabilityRequest.setChannelName("DiningCity");

        apiClient.getAvailabilitiesForBooking(restaurantId, availabilityRequest, new DCResponseCallback<List<DCAvailabilityModel>>() {
            @Override
            public void onSuccess(List<DCAvailabilityModel> data) {
                // A detached fragment has no context, so the result is dropped.
                if (getContext() == null) {
                    return;
                }

                availabilities = data;
                setAvailabilities();

                // The HUD is dismissed one second after the calendar and panels are redrawn, not
                // at once.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                dismissHud();
                            }
                        },
                        1000
                );
            }

            @Override
            public void onFailure(String message) {
                // A failed fetch only logs and dismisses the HUD. The calendar keeps whatever
                // decorators it had.
                Log.d(TAG, message);
                dismissHud();
            }
        });
    }

    /**
     * initDate must run first so that the decorators and the displayed month exist before
     * initProcess redraws the step.
     */
    void setAvailabilities() {
        initDate();
        initProcess();
    }

    private void getRestaurantBenefits(final int restaurantId) {
        // An id of 0 means no restaurant, so no request is made.
        if (restaurantId == 0) {
            return;
        }

        apiClient.getRestaurantBenefits(restaurantId, new DCResponseCallback<List<DCBenefitModel>>() {
            @Override
            public void onSuccess(List<DCBenefitModel> data) {
                // A null result keeps the previous list and badge.
                if (data == null || getContext() == null) {
                    return;
                }

                benefits = data;
                setRestaurantBenefits();
            }

            @Override
            public void onFailure(String message) {
                Log.d(TAG, message);
            }
        });
    }

    /**
     * Shows the benefits row with a count of the benefits that apply, or hides the row when there
     * are none.
     */
    private void setRestaurantBenefits() {
        if (getContext() == null) {
            return;
        }

        if (benefits == null || benefits.size() == 0) {
            benefitContentLayout.setVisibility(View.GONE);
            return;
        }

        benefitContentLayout.setVisibility(View.VISIBLE);
        int benefitCount = 0;

        // Mandatory benefits always count, and optional ones count only when marked for use. For
        // example, three benefits with one unused optional one give a count of 2.
        for (DCBenefitModel benefit: benefits) {

            if (benefit.isOptional()) {
                if (benefit.getUseBenefit()) {
                    benefitCount++;
                }
            }

            else {
                benefitCount++;
            }
        }

        benefitsTextView.setText(String.valueOf(benefitCount));
    }

    /**
     * Fetches the signed-in member's own invite code, then hands it to checkEventPreBookingType to
     * decide what to prefill.
     */
    private void getInviteCode(Integer memberId) {
        if (getContext() == null) {
            return;
        }

        apiClient.getMemberInviteCode(memberId, new DCResponseCallback<DCMemberModel>() {
            @Override
            public void onSuccess(DCMemberModel data) {
                if (data == null || data.getInviteCode() == null) {
                    return;
                }

                checkEventPreBookingType(data.getInviteCode());
            }

            @Override
            public void onFailure(String message) {
                Log.e(TAG, String.valueOf(message));
            }
        });
    }

    /**
     * Decides the invite code prefill and the request's access fields from the access stored for
     * this event's project and the member's level.
     */
    private void checkEventPreBookingType(String inviteCode) {

        if (getContext() == null || event == null || event.getProject() == null) {
            return;
        }

        String project = event.getProject();
        // The stored access is either JSON with an id and an access_code, or a plain string that
        // is used as the level when parsing fails.
        String eventAccess = DCPreferencesUtils.getEventAccess(getContext(), project);

        DCMemberModel member = DCPreferencesUtils.getMember(getContext());
        String eventLevel = "";
        String eventAccessCode = "";

        if (project != null && eventAccess != null) {

            try {
                JsonObject jsonObject = new Gson().fromJson(eventAccess, JsonObject.class);

                if (jsonObject.has("id")) {
                    eventLevel = jsonObject.get("id").getAsString();
                }

                if (jsonObject.has("access_code")) {
                    eventAccessCode = jsonObject.get("access_code").getAsString();
                }
            }

            catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                // Non-JSON access is taken as the level itself, which leaves the access code
                // empty.
                eventLevel = eventAccess;
            }

            if (member != null) {
                // A member whose level matches the stored one, or any member when the level is
                // public, gets their own code prefilled. The level is sent as the access code.
                if ((member.getLevel() != null && eventLevel.equals(member.getLevel())) || eventLevel.equals("public")) {

                    if (inviteCode != null) {
                        // setText fires the field's watcher, so the prefilled code is looked up at
                        // once. Uppercase is used for display, and makeReservation lowercases it
                        // again before sending.
                        inviteCodeEditText.setText(inviteCode.toUpperCase() , TextView.BufferType.EDITABLE);
                        initialInviteCode = inviteCode.toUpperCase();
                    }

                    else {
                        initialInviteCode = member.getInviteCode() != null ?  member.getInviteCode().toUpperCase() : "";
                    }

                    bookingRequest.setAccessCode(eventLevel);
                }

                else if (eventAccessCode.equals("invitecode")) {
                    inviteCodeEditText.setText(eventLevel.toUpperCase(), TextView.BufferType.EDITABLE);
                    bookingRequest.setAccessCode(eventAccessCode);

                    initialInviteCode = eventLevel.toUpperCase();
                }

                else {
                    if (member.getInviteCode() != null) {
                        inviteCodeEditText.setText(inviteCode.toUpperCase(), TextView.BufferType.EDITABLE);
                        initialInviteCode = inviteCode.toUpperCase();
                    }

                    bookingRequest.setAccessCode(eventLevel);
                    bookingRequest.setAccessPassword(eventAccessCode);
                }
            }
        }

        else {
            // With no stored access for the project, the member's own invite code is prefilled and
            // kept for the refresh icon.
            if (member.getInviteCode() != null) {
                inviteCodeEditText.setText(member.getInviteCode().toUpperCase(), TextView.BufferType.EDITABLE);
                initialInviteCode = member.getInviteCode().toUpperCase();
            }
        }
    }

    /**
     * Looks up who owns an invite code and updates the prize line, the validity flag and the book
     * button to match.
     */
    private void getInvitePerson(String inviteCode) {
        if (getContext() == null || inviteCode == null) {
            return;
        }

        apiClient.getInvitePerson(inviteCode, new DCResponseCallback<DCMemberModel>() {
            @Override
            public void onSuccess(DCMemberModel data) {
                if (data == null || data.getNickname() == null) {
                    return;
                }

                // The name your friends, compared case-insensitively, is taken as the marker of an
                // unknown code. The code is flagged invalid and the prize line turns red with an
                // error.
                if (data.getNickname().equalsIgnoreCase("your friends")) {
                    isInviteCodeValid = false;
                    if (getContext() != null) {
                        eventCashPrizeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
                        setEventCashPrizeText(getString(R.string.events_invalid_invite_code));
                    }
                }

                else if (DCShared.currentUser != null && DCShared.currentUser.getNickname() != null && !data.getNickname().equalsIgnoreCase(DCShared.currentUser.getNickname())) {
                    isInviteCodeValid = true;
                    if (getContext() != null) {
                        eventCashPrizeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGrey57));
                        setEventCashPrizeText(String.format(getString(R.string.events_cash_prize_format), getString(R.string.events_cash_and), data.getNickname(), getString(R.string.events_cash_prize)));
                    }
                }

                else {
                    // Any other code is valid but gets the generic sentence with empty
                    // placeholders. This includes the user's own code, or the case with no current
                    // user nickname.
                    isInviteCodeValid = true;
                    if (getContext() != null) {
                        eventCashPrizeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGrey57));
                        setEventCashPrizeText(String.format(getString(R.string.events_cash_prize_format), "", "", getString(R.string.events_cash_prize)));
                    }
                }

                // Applies the new validity to the book button right away.
                checkEventBookingValidate();
            }

            @Override
            public void onFailure(String message) {
                Log.e(TAG, String.valueOf(message));
            }
        });
    }

    /**
     * Enables the book button only when consent is given and the invite code is valid. Restaurant
     * and deal bookings keep the flag at true, so only consent gates them.
     */
    private void checkEventBookingValidate() {
        if (getContext() == null) {
            return;
        }

        if (bookingRequest != null && bookingRequest.getConfirmed() != null && bookingRequest.getConfirmed() && isInviteCodeValid) {
            bookNowButton.setClickable(true);
            bookNowButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
            confirmationIcon.setImageResource(R.drawable.ic_confirmation_red);
        }

        else {
            bookNowButton.setClickable(false);
            bookNowButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreyBC));
            confirmationIcon.setImageResource(R.drawable.ic_confirmation_gray);
        }
    }

    /**
     * Both name fields must have some text for the send button to work. Whitespace-only names pass
     * here, but updateUserDetails trims them and rejects them.
     */
    private void checkConfirmDetailsValidation() {
        if (getContext() == null) {
            return;
        }

        if (firstNameEditText.getText() == null || firstNameEditText.getText().length() == 0 || lastNameEditText.getText() == null || lastNameEditText.getText().length() == 0) {
            sendRequestButton.setClickable(false);
            sendRequestButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreyBC));
        }

        else {
            sendRequestButton.setClickable(true);
            sendRequestButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
        }
    }

    /**
     * Redraws all four step headers from bookingRequest, restores slot and text state, then shows
     * only the panel for currentProcess. Every step change and every toggle goes through here.
     */
    void initProcess() {

        if (bookingRequest.getDate() != null) {
            DCLocaleLanguageType language = DCPreferencesUtils.getLanguage(getContext());

            // Simplified Chinese puts the month first, then the day and the weekday. Other
            // languages show the weekday, the two-digit day and the abbreviated month.
            if (language != null && language.equals(DCLocaleLanguageType.chineseSimplified)) {
                dateTextView.setText(DateFormat.format("MMM dd, E", bookingRequest.getDate()));
            }

            else {
                dateTextView.setText(DateFormat.format("E dd MMM", bookingRequest.getDate()));
            }

            dateTextView.setVisibility(View.VISIBLE);
            dateIcon.setVisibility(View.GONE);
        }

        else {
            dateTextView.setVisibility(View.GONE);
            dateIcon.setVisibility(View.VISIBLE);
        }

        if (bookingRequest.getTime() != null) {
            timeTextView.setText(bookingRequest.getTime());
            timeIcon.setImageResource(R.drawable.ic_time_red);
            timeTextView.setVisibility(View.VISIBLE);
            timeIcon.setVisibility(View.GONE);
        }

        else {
            timeIcon.setImageResource(R.drawable.ic_time_gray);
            timeTextView.setVisibility(View.GONE);
            timeIcon.setVisibility(View.VISIBLE);
        }

        // When the request already has a date but no slot has been tapped, as with a request
        // passed in with its date and time preset, the slots are rebuilt and the slot matching the
        // stored time is found.
        if (selectedTimeSlot == null && bookingRequest.getDate() != null) {
            initTime(bookingRequest.getDate());
            selectedTimeSlot = getSelectedTimeSlot();

            if (selectedTimeSlot != null && selectedTimeSlot.getSeats() != null && selectedTimeSlot.getSeats().getAvailable() != null) {
                // This takes the slot's own seat list without copying it, and without the
                // threshold filtering and group entry that onTimeSlotClicked adds.
                seats = selectedTimeSlot.getSeats().getAvailable();
            }
        }

        if (bookingRequest.getSeats() != null && bookingRequest.getSeats() != 0) {

            // A group request shows a fixed 8+ label instead of the stored count.
            if (isGroupBooking) {
                seatTextView.setText(String.valueOf("8+ " + getString(R.string.seats)));
                seatTextView.setVisibility(View.VISIBLE);
                seatIcon.setVisibility(View.GONE);
            }

            else {
                // One seat uses the singular string. Any other count uses the plural.
                if (bookingRequest.getSeats() == 1) {
                    seatTextView.setText(String.valueOf(bookingRequest.getSeats() + " " + getString(R.string.seat)));
                }

                else {
                    seatTextView.setText(String.valueOf(bookingRequest.getSeats() + " " + getString(R.string.seats)));
                }

                seatIcon.setImageResource(R.drawable.ic_seat_red);
                seatTextView.setVisibility(View.VISIBLE);
                seatIcon.setVisibility(View.GONE);
            }
        }

        else {
            seatIcon.setImageResource(R.drawable.ic_seat_gray);
            seatTextView.setVisibility(View.GONE);
            seatIcon.setVisibility(View.VISIBLE);
        }

        // The consent flag drives both tick icons and whether the book button responds.
        if (bookingRequest.getConfirmed() != null && bookingRequest.getConfirmed()) {
            confirmationIcon.setImageResource(R.drawable.ic_confirmation_red);
            confirmationImageView.setImageResource(R.drawable.ic_confirmation_red);

            bookNowButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
            bookNowButton.setClickable(true);
        }

        else {
            confirmationIcon.setImageResource(R.drawable.ic_confirmation_gray);
            confirmationImageView.setImageResource(R.drawable.ic_confirmation_gray);

            bookNowButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreyAA));
            bookNowButton.setClickable(false);
        }

        // Text typed in the special-request box is copied into the request. If the box is empty,
        // an existing comment from the request is put back into the box.
        if (specialRequestEditText.getText() != null && specialRequestEditText.getText().length() != 0) {
            bookingRequest.setComment(String.valueOf(specialRequestEditText.getText()));
        }

        else if (bookingRequest.getComment() != null) {
            specialRequestEditText.setText(bookingRequest.getComment(), TextView.BufferType.EDITABLE);
        }

        // Pushing the names into the form also fires its watchers, which re-validate the send
        // button.
        if (bookingRequest.getFirstName() != null) {
            firstNameEditText.setText(bookingRequest.getFirstName(), TextView.BufferType.EDITABLE);
        }

        if (bookingRequest.getLastName() != null) {
            lastNameEditText.setText(bookingRequest.getLastName(), TextView.BufferType.EDITABLE);
        }

        if (bookingRequest.getFirstName() != null && !bookingRequest.getFirstName().trim().isEmpty() && bookingRequest.getLastName() != null && !bookingRequest.getLastName().trim().isEmpty()) {
            userNameTextView.setText(bookingRequest.getFirstName().trim() + " " + bookingRequest.getLastName().trim());
        }

        // Each branch hides the other panels. The current step's header shows its icon rather than
        // its chosen value.
        switch (currentProcess) {
            case selectDate:
                dateIcon.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.GONE);

                dateCalendarView.setVisibility(View.VISIBLE);
                timeRecyclerView.setVisibility(View.GONE);
                seatRecyclerView.setVisibility(View.GONE);
                confirmationLayout.setVisibility(View.GONE);
                confirmDetailsLayout.setVisibility(View.GONE);

                // Returning to the calendar discards the slot lists. initTime rebuilds them when a
                // date is chosen.
                timeSlots.clear();
                timeSlotSectionNames.clear();
                break;

            case selectTime:
                timeIcon.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.GONE);

                // INVISIBLE keeps the calendar's space in the layout on the time and seat steps,
                // while the confirmation step uses GONE.
                dateCalendarView.setVisibility(View.INVISIBLE);
                timeRecyclerView.setVisibility(View.VISIBLE);
                seatRecyclerView.setVisibility(View.GONE);
                confirmationLayout.setVisibility(View.GONE);
                confirmDetailsLayout.setVisibility(View.GONE);

                // Rebuilds the time list for the chosen date each time this step opens.
                initTime(bookingRequest.getDate());
                break;

            case selectSeat:
                seatIcon.setVisibility(View.VISIBLE);
                seatTextView.setVisibility(View.GONE);

                dateCalendarView.setVisibility(View.INVISIBLE);
                timeRecyclerView.setVisibility(View.GONE);
                seatRecyclerView.setVisibility(View.VISIBLE);
                confirmationLayout.setVisibility(View.GONE);
                confirmDetailsLayout.setVisibility(View.GONE);

                initSeat();
                break;

            case confirmation:
                dateCalendarView.setVisibility(View.GONE);
                timeRecyclerView.setVisibility(View.GONE);
                seatRecyclerView.setVisibility(View.GONE);

                // A missing first or last name shows the name form first. updateUserDetails
                // returns here once the names are saved.
                if (bookingRequest.getFirstName() == null || bookingRequest.getFirstName().isEmpty() || bookingRequest.getLastName() == null || bookingRequest.getLastName().isEmpty()) {
                    confirmDetailsLayout.setVisibility(View.VISIBLE);
                    confirmationLayout.setVisibility(View.GONE);

                    checkConfirmDetailsValidation();
                }

                else {
                    confirmDetailsLayout.setVisibility(View.GONE);
                    confirmationLayout.setVisibility(View.VISIBLE);

                    // Group requests swap the special-request box and benefits for the group form
                    // with guest count and remarks.
                    if (isGroupBooking) {
                        specialRequestEditText.setVisibility(View.GONE);
                        benefitContentLayout.setVisibility(View.GONE);
                        groupConfirmationLayout.setVisibility(View.VISIBLE);
                    }

                    else {
                        specialRequestEditText.setVisibility(View.VISIBLE);

                        if (benefits != null && !benefits.isEmpty()) {
                            benefitContentLayout.setVisibility(View.VISIBLE);
                        }

                        else {
                            benefitContentLayout.setVisibility(View.GONE);
                        }

                        groupConfirmationLayout.setVisibility(View.GONE);
                    }

                    // Reapplied last so that an invalid event invite code also disables the button
                    // that the consent check enabled above.
                    checkEventBookingValidate();
                }

                break;
        }
    }

    /**
     * Rebuilds every calendar decorator from the current availabilities and moves the calendar to
     * the first available date's month.
     */
    void initDate() {
        // Old decorators are removed first so that repeated fetches do not stack them.
        dateCalendarView.removeDecorators();
        todayDecorator = new DCTodayDecorator(getContext());
        dateCalendarView.addDecorator(todayDecorator);

        // Despite its name, this decorator greys out and disables the days that have no
        // availability.
        enableDayDecorator = new DCEnableDayDecorator(getContext(), availabilities);
        dateCalendarView.addDecorator(enableDayDecorator);

        // Off-peak discount labels are drawn only for restaurant bookings.
        if (availabilities != null && reservationType == DCReservationObjectType.restaurant) {
            offPeakDayDecorator = new DCOffPeakDayDecorator(getContext(), availabilities);
            dateCalendarView.addDecorator(offPeakDayDecorator);
        }

        // Added last, with the largest discount for the selected date, if any, for its label.
        selectedDayDecorator = new DCSelectedDayDecorator(getContext(), bookingRequest.getDate(), getDiscountForDate(bookingRequest.getDate()));
        dateCalendarView.addDecorator(selectedDayDecorator);

        if (availabilities != null && availabilities.size() > 0) {

            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Jumps the view to the first availability's month. An unparsable date is logged
                // and the current month stays.
                Date date = dateFormat.parse(availabilities.get(0).getDate());

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                dateCalendarView.setCurrentDate(calendar);
            }

            catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Stores the date, refreshes the selected-day and off-peak decorators, then rebuilds the
     * meal-grouped time slots for that date from availabilities.
     */
    void initTime(Date date) {
        bookingRequest.setDate(date);

        if (selectedDayDecorator != null) {
            selectedDayDecorator.setDate(date, getDiscountForDate(date));
        }

        if (reservationType == DCReservationObjectType.restaurant && offPeakDayDecorator != null) {
            // Clears the off-peak discount queue so that the redraw below refills it in step with
            // the new draws.
            offPeakDayDecorator.reset();
        }

        // The decorators read their state lazily, so they must be invalidated for the new date and
        // discount to show.
        dateCalendarView.invalidateDecorators();

        timeSlotSectionNames.clear();
        timeSlots.clear();

        if (availabilities == null) {
            return;
        }

        DCAvailabilityModel availability = null;

        // Finds the first availability whose date falls on the same calendar day. Items with a
        // missing or unparsable date are skipped.
        for (DCAvailabilityModel item: availabilities) {
            if (item.getDate() == null) {
                continue;
            }

            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date availabilityDate = dateFormat.parse(item.getDate());

                Calendar availabilityCalendar = Calendar.getInstance();
                availabilityCalendar.setTime(availabilityDate);

                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.setTime(date);

                if (selectedCalendar.get(Calendar.YEAR) == availabilityCalendar.get(Calendar.YEAR) &&
                    selectedCalendar.get(Calendar.MONTH) == availabilityCalendar.get(Calendar.MONTH) &&
                    selectedCalendar.get(Calendar.DAY_OF_MONTH) == availabilityCalendar.get(Calendar.DAY_OF_MONTH)) {

                    availability = item;
                    break;
                }
            }

            catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (availability != null) {
            for (DCTimeSlotModel time: availability.getTimes()) {
                // Slots without a meal type are dropped. Each new meal type opens a section, in
                // the order of its first appearance.
                if (time.getMealType() != null) {

                    if (!timeSlots.containsKey(time.getMealType())) {
                        timeSlotSectionNames.add(time.getMealType());
                        timeSlots.put(time.getMealType(), new ArrayList<DCTimeSlotModel>());
                    }

                    // Re-marks the slot matching the request's stored time as selected.
                    if (bookingRequest.getTime() != null && bookingRequest.getTime().equals(time.getTime())) {
                        time.setSelected(true);
                    }

                    // Event slots lose their off-peak data, so events never show discounts or
                    // off-peak seat limits.
                    if (reservationType.equals(DCReservationObjectType.event)) {
                        time.setOffPeak(null);
                    }

                    timeSlots.get(time.getMealType()).add(time);
                }
            }

            // The adapter holds references to timeSlots and timeSlotSectionNames, so after the
            // first build a change notification is enough. The section list is passed for two
            // parameters.
            if (timeSlotCollectionAdapter == null) {
                timeSlotCollectionAdapter = new DCTimeSlotCollectionAdapter(getContext(), DCTimeSlotAdapterType.timeSlots, timeSlots, timeSlotSectionNames, timeSlotSectionNames, this);
                DCLinearLayoutManager horizontalLayoutManager = new DCLinearLayoutManager(getContext());
                horizontalLayoutManager.setOrientation(DCLinearLayoutManager.VERTICAL);
                timeRecyclerView.setLayoutManager(horizontalLayoutManager);
                timeRecyclerView.setAdapter(timeSlotCollectionAdapter);
            }

            else {
                timeSlotCollectionAdapter.notifyDataSetChanged();
            }
        }
    }

    void initSeat() {

        // A missing seat count becomes 0 so the adapter gets a number. 0 also means nothing is
        // chosen, which keeps confirmation locked.
        if (bookingRequest.getSeats() == null) {
            bookingRequest.setSeats(0);
        }

        // A new adapter is built on every visit, from the current seats list, the selected slot
        // and the chosen count.
        seatCollectionAdapter = new DCTimeSlotCollectionAdapter(
                getContext(),
                reservationType,
                DCTimeSlotAdapterType.seats,
                seats,
                selectedTimeSlot,
                bookingRequest.getSeats(),
                this
        );

        DCLinearLayoutManager horizontalLayoutManager = new DCLinearLayoutManager(getContext());
        horizontalLayoutManager.setOrientation(DCLinearLayoutManager.VERTICAL);
        seatRecyclerView.setLayoutManager(horizontalLayoutManager);
        seatRecyclerView.setAdapter(seatCollectionAdapter);
    }

    /**
     * Opens the privacy page in an external browser, using the Simplified Chinese path for that
     * language and the English path for all others.
     */
    void showPrivacyAndPolicy() {
        if (getContext() == null) {
            return;
        }

        DCLocaleLanguageType language = DCPreferencesUtils.getLanguage(getContext());

        if (language != null && language.equals(DCLocaleLanguageType.chineseSimplified)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.restaurant-portal.example/zh/shanghai/pages/privacy_policy")));
        }

        else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.restaurant-portal.example/en/shanghai/pages/privacy_policy")));
        }
    }

    /**
     * Opens the points page for the current region's keyword, falling back to a fixed default
     * region, in the same two languages.
     */
    void showEventCashPrize() {
        if (getContext() == null) {
            return;
        }

        DCRegionModel region = DCPreferencesUtils.getCurrentRegion(getContext());
        DCLocaleLanguageType language = DCPreferencesUtils.getLanguage(getContext());

        if (language != null && language.equals(DCLocaleLanguageType.chineseSimplified)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.restaurant-portal.example/zh/" + ((region != null && region.getKeyword() != null) ? region.getKeyword() : "shanghai") + "/pages/points")));
        }

        else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.restaurant-portal.example/en/" + ((region != null && region.getKeyword() != null) ? region.getKeyword() : "shanghai") + "/pages/points")));
        }
    }

    /**
     * Sets the prize line and makes its prize words a type-1 link when they appear. Messages
     * without them, such as the invalid-code text, are shown plainly.
     */
    void setEventCashPrizeText(String formatPrizeText) {
        if (getContext() == null) {
            return;
        }

        eventCashPrizeTextView.setMovementMethod(LinkMovementMethod.getInstance());
        int startIndex = formatPrizeText.indexOf(getString(R.string.events_cash_prize));

        if (startIndex == -1) {
            eventCashPrizeTextView.setText(formatPrizeText);
            return;
        }

        int endIndex = startIndex + getString(R.string.events_cash_prize).length();
        Spannable spannable = new SpannableString(formatPrizeText);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorRedDark)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new DCClickableSpan(1), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        eventCashPrizeTextView.setText(spannable);
    }

    /**
     * Returns the largest off-peak discount text among the time slots of the given day, or null
     * when the day has none above zero or is not found.
     */
    String getDiscountForDate(Date date) {
        if (availabilities == null || date == null) {
            return null;
        }

        for (DCAvailabilityModel item: availabilities) {
            if (item.getDate() == null) {
                return null;
            }

            try {
                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.setTime(date);

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date availabilityDate = dateFormat.parse(item.getDate());

                Calendar availabilityCalendar = Calendar.getInstance();
                availabilityCalendar.setTime(availabilityDate);

                if (selectedCalendar.get(Calendar.YEAR) == availabilityCalendar.get(Calendar.YEAR) &&
                    selectedCalendar.get(Calendar.MONTH) == availabilityCalendar.get(Calendar.MONTH) &&
                    selectedCalendar.get(Calendar.DAY_OF_MONTH) == availabilityCalendar.get(Calendar.DAY_OF_MONTH)) {

                    if (item.getTimes() == null || item.getTimes().size() == 0) {
                        return null;
                    }

                    String discount = "";
                    float biggestDiscount = 0;

                    for (DCTimeSlotModel time: item.getTimes()) {
                        if (time.getOffPeak() == null || time.getOffPeak().getDiscount() == null) {
                            continue;
                        }

                        // Each discount is parsed after dropping its last character. For example,
                        // 15% and 30% give 15 and 30, so 30% is kept. A value that does not parse
                        // throws and skips the rest of that item.
                        if (biggestDiscount < Float.parseFloat(time.getOffPeak().getDiscount().substring(0, time.getOffPeak().getDiscount().length() - 1))) {
                            biggestDiscount = Float.parseFloat(time.getOffPeak().getDiscount().substring(0, time.getOffPeak().getDiscount().length() - 1));

                            discount = time.getOffPeak().getDiscount();
                        }
                    }

                    // A biggest discount of zero means no usable discount was found, so null is
                    // returned rather than the empty string.
                    return biggestDiscount != 0 ? discount : null;
                }
            }

            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Logs the group-booking tap with the deal and restaurant ids. An id that does not apply to
     * the type is sent as 0.
     */
    void sendGroupBookingEvent() {
        Bundle bundle = new Bundle();
        Integer dealId = 0;
        Integer restaurantId = 0;

        switch (reservationType) {
            case deal:
                dealId = deal.getId();
                restaurantId = deal.getRestaurantId();
                break;

            case restaurant:
            case event:
                restaurantId = restaurant.getId();
        }

        bundle.putString("deal_id", String.valueOf(dealId));
        bundle.putString("restaurant_id", String.valueOf(restaurantId));
        DCShared.mFirebaseAnalytics.logEvent(DCEventNameType.tapGroupBooking.id(), bundle);
    }

    /**
     * Asks the server for warnings that apply to this booking, then shows them one dialog at a
     * time or, if there are none, books at once.
     */
    void checkReservationWarnings() {

        // Every early return puts the book button back in place of the animation.
        if (getContext() == null || bookingRequest == null || bookingRequest.getTime() == null) {
            bookNowButton.setVisibility(View.VISIBLE);
            bookNowAnimationView.setVisibility(View.GONE);
            return;
        }

        String project = null;
        Integer restaurantId = null;
        Integer offpeakId = null;
        Integer dealId = null;
        String accessCode = null;

        // Collects the query parameters per type. Only restaurants send an off-peak id, only
        // events send an access code, and only deals send a deal id.
        switch (reservationType) {
            case restaurant:
                if (restaurant == null || restaurant.getId() == null) {
                    bookNowButton.setVisibility(View.VISIBLE);
                    bookNowAnimationView.setVisibility(View.GONE);
                    return;
                }

                project = "diningcity";
                restaurantId = restaurant.getId();

                if (bookingRequest != null && bookingRequest.getOffPeakId() != null) {
                    offpeakId = bookingRequest.getOffPeakId();
                }
                break;

            case event:
                if (restaurant == null || restaurant.getId() == null || event == null || event.getProject() == null) {
                    bookNowButton.setVisibility(View.VISIBLE);
                    bookNowAnimationView.setVisibility(View.GONE);
                    return;
                }

                project = event.getProject();
                restaurantId = restaurant.getId();
                accessCode = bookingRequest.getAccessCode();
                break;

            case deal:
                if (deal == null || deal.getId() == 0 || deal.getRestaurantId() == null) {
                    bookNowButton.setVisibility(View.VISIBLE);
                    bookNowAnimationView.setVisibility(View.GONE);
                    return;
                }

                project = "diningcity";
                dealId = deal.getId();
                restaurantId = deal.getRestaurantId();
                break;
        }

        apiClient.getEventReservationWarning(
                project,
                restaurantId,
                bookingRequest.getTime(),
                dealId,
                offpeakId,
                accessCode,
                new DCResponseCallback<List<DCReservationTermsModel>>() {
                    @Override
                    public void onSuccess(List<DCReservationTermsModel> data) {
                        // A non-empty list starts the warning dialogs at index 0. makeReservation
                        // is reached only after the last dialog is confirmed.
                        if (getContext() != null && data != null && data.size() > 0) {
                            terms = data;
                            showTermsAndConditionWarnings(terms, 0);
                        }

                        else {
                            // With no warnings the booking goes ahead at once. A group request is
                            // logged first, the same as at the end of the dialog chain.
                            if (isGroupBooking) {
                                sendGroupBookingEvent();
                            }

                            makeReservation();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e(TAG, String.valueOf(message));

                        // On failure no booking is attempted. Only the button is restored.
                        if (getContext() != null) {
                            bookNowButton.setVisibility(View.VISIBLE);
                            bookNowAnimationView.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    /**
     * Re-validates the request, fills in the type-specific fields and remarks, and then sends an
     * update, a group request or a new booking.
     */
    void makeReservation() {
        if (getContext() == null) {
            return;
        }

        switch (reservationType) {
            case restaurant:
                if (restaurant == null || restaurant.getId() == null) {
                    bookNowButton.setVisibility(View.VISIBLE);
                    bookNowAnimationView.setVisibility(View.GONE);
                    return;
                }
                break;

            case event:
                // Events are also blocked when the invite code is invalid, whatever the button
                // state was.
                if (restaurant == null || restaurant.getId() == null || !isInviteCodeValid || event == null || event.getProject() == null) {
                    bookNowButton.setVisibility(View.VISIBLE);
                    bookNowAnimationView.setVisibility(View.GONE);
                    return;
                }
                break;

            case deal:
                if (deal == null || deal.getRestaurantId() == null) {
                    bookNowButton.setVisibility(View.VISIBLE);
                    bookNowAnimationView.setVisibility(View.GONE);
                    return;
                }
                break;
        }

        if (bookingRequest.getDate() == null || bookingRequest.getTime() == null || bookingRequest.getSeats() == null) {
            bookNowButton.setVisibility(View.VISIBLE);
            bookNowAnimationView.setVisibility(View.GONE);
            return;
        }

        // For a group request the typed guest count replaces the threshold placeholder. Trimmed
        // input such as 12 followed by a space gives 12. Non-numeric text gives 0 through the
        // finally block, which then shows the field error.
        if (isGroupBooking && guestCountsEditText.getText() != null) {
            int seatNumber = 0;

            try {
                seatNumber = Integer.parseInt(String.valueOf(guestCountsEditText.getText()).trim());
            }

            catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
            }

            finally {
                bookingRequest.setSeats(seatNumber);
            }

            if (bookingRequest.getSeats() == 0) {
                guestCountsEditText.setError(getString(R.string.reservation_guest_count_placeholder));
                bookNowButton.setVisibility(View.VISIBLE);
                bookNowAnimationView.setVisibility(View.GONE);
                return;
            }
        }

        if (bookingRequest.getSeats() == 0) {
            return;
        }

        if (!bookingRequest.getConfirmed()) {
            return;
        }

        Integer restaurantId = 0;

        switch (reservationType) {
            case restaurant:
                // Only restaurant bookings send the benefit list, with each benefit's use flag as
                // set on the benefits screen.
                bookingRequest.setBenefits(benefits);
                restaurantId = restaurant.getId();
                break;

            case event:
                restaurantId = restaurant.getId();
                bookingRequest.setProject(event.getProject());

                if (inviteCodeEditText.getText() != null && inviteCodeEditText.getText().length() > 0) {
                    // The code is sent lowercased, although it is displayed in uppercase.
                    bookingRequest.setInviteCode(String.valueOf(inviteCodeEditText.getText()).toLowerCase());

                    // Under invitecode access the typed code also serves as the access password.
                    if (bookingRequest.getAccessCode() != null && bookingRequest.getAccessCode().equals("invitecode")) {
                        bookingRequest.setAccessPassword(bookingRequest.getInviteCode());
                    }
                }

                // Only the keys of terms ticked in the warning dialogs are sent.
                if (terms != null) {
                    List<String> checkedTerms = new ArrayList<>();
                    for (DCReservationTermsModel term: terms) {
                        if (term.getChecked()) {
                         checkedTerms.add(term.getKey());
                        }
                    }

                    bookingRequest.setCheckedTermsConditions(checkedTerms);
                }

                break;

            case deal:
                bookingRequest.setDealId(deal.getId());
                restaurantId = deal.getRestaurantId();
                break;
        }

        // Group requests require remarks. Ordinary bookings send the special-request text instead.
        if (isGroupBooking) {

            if (remarksEditText.getText() == null || remarksEditText.getText().length() == 0) {
                remarksEditText.setError(getString(R.string.reservation_remarks_placeholder));
                bookNowButton.setVisibility(View.VISIBLE);
                bookNowAnimationView.setVisibility(View.GONE);
                return;
            }

            else {
                bookingRequest.setRemark(String.valueOf(remarksEditText.getText()));
            }
        }

        else {

            if (specialRequestEditText.getText() != null) {
                bookingRequest.setComment(String.valueOf(specialRequestEditText.getText()));
            }
        }

        bookingRequest.setChannelName("DiningCity");
        bookingRequest.setPlatform("android");

        // Logs the group request with the deal id only when one is set.
        if (isGroupBooking) {
            Bundle bundle = new Bundle();

            if (bookingRequest.getDealId() != null) {
                bundle.putString("deal_id", String.valueOf(bookingRequest.getDealId()));
            }

            bundle.putString("restaurant_id", String.valueOf(restaurantId));
            DCShared.mFirebaseAnalytics.logEvent(DCEventNameType.tapGroupRequest.id(), bundle);
        }

        bookNowAnimationView.setVisibility(View.VISIBLE);
        bookNowButton.setVisibility(View.INVISIBLE);

        // A booking id means an update. isGroupBooking can only be true for new bookings, because
        // onSeatClicked requires a null id, so the three branches do not overlap.
        if (bookingRequest.getId() != null) {
            apiClient.updateReservation(bookingRequest, new DCResponseCallback<DCBookingResponseModel>() {
                @Override
                public void onSuccess(DCBookingResponseModel data) {
                    if (getContext() == null) {
                        return;
                    }

                    // Each branch shows the result dialog and then restores the button, on both
                    // success and failure.
                    showConfirmationDialog(data);
                    bookNowAnimationView.setVisibility(View.GONE);
                    bookNowButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(String message) {
                    if (getContext() != null) {
                        bookNowAnimationView.setVisibility(View.GONE);
                        bookNowButton.setVisibility(View.VISIBLE);
                    }

                    Log.d(TAG, message);
                }
            });
        }

        else if (isGroupBooking) {
            apiClient.makeGroupReservation(restaurantId, bookingRequest, new DCResponseCallback<DCBookingResponseModel>() {
                @Override
                public void onSuccess(DCBookingResponseModel data) {
                    if (getContext() == null) {
                        return;
                    }

                    showConfirmationDialog(data);
                    bookNowAnimationView.setVisibility(View.GONE);
                    bookNowButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(String message) {
                    Log.e(TAG, String.valueOf(message));

                    if (getContext() != null) {
                        bookNowAnimationView.setVisibility(View.GONE);
                        bookNowButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        else {
            apiClient.makeNewReservation(restaurantId, bookingRequest, new DCResponseCallback<DCBookingResponseModel>() {
                @Override
                public void onSuccess(DCBookingResponseModel data) {
                    if (getContext() == null) {
                        return;
                    }

                    showConfirmationDialog(data);
                    bookNowAnimationView.setVisibility(View.GONE);
                    bookNowButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(String message) {
                    Log.e(TAG, String.valueOf(message));

                    if (getContext() != null) {
                        bookNowAnimationView.setVisibility(View.GONE);
                        bookNowButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * The slot the seat step works from. It is set by onTimeSlotClicked, or found by time in
     * initProcess.
     */
    public DCTimeSlotModel selectedTimeSlot;

    /**
     * Returns the first slot, in section order, whose time matches the request's time ignoring
     * case, or null when there are no slots or no time.
     */
    DCTimeSlotModel getSelectedTimeSlot() {
        if (timeSlots == null || timeSlots.size() == 0 || timeSlotSectionNames == null || bookingRequest.getTime() == null) {
            return null;
        }

        for (String sectionName: timeSlotSectionNames) {

            List<DCTimeSlotModel> slots = timeSlots.get(sectionName);

            for (DCTimeSlotModel slot: slots) {
                if (slot.getTime().equalsIgnoreCase(bookingRequest.getTime())) {
                    return slot;
                }
            }
        }

        return null;
    }

    /**
     * Shows the booking outcome with buttons that depend on the status and error key. Their
     * handlers leave the screen, open the details, or reset the request to retry.
     */
    void showConfirmationDialog(final DCBookingResponseModel bookingResponse) {
        if (getContext() == null) {
            return;
        }

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.view_reservation_alert);

        LinearLayout alertLayout = dialog.findViewById(R.id.alertLayout);
        Resources resources = getContext().getResources();
        alertLayout.getLayoutParams().width = Math.min(resources.getDisplayMetrics().widthPixels / 4 * 3, resources.getDimensionPixelSize(R.dimen.size_460));

        ImageView imageView = dialog.findViewById(R.id.successIconImageView);
        TextView messageTextView = dialog.findViewById(R.id.messageTextView);
        TextView backButton = dialog.findViewById(R.id.backToDealButton);

        // The back button's text names what the user returns to.
        switch (reservationType) {
            case restaurant:
            case event:
                backButton.setText(R.string.book_back_to_restaurant);
                break;

            case deal:
                backButton.setText(R.string.back_to_deal);
                break;

            case none:
                backButton.setText(R.string.back);
                break;
        }

        TextView viewButton = dialog.findViewById(R.id.viewButton);

        if (bookingResponse.getStatus()) {
            imageView.setVisibility(View.VISIBLE);
            viewButton.setText(R.string.view);

            // Successful group requests have nothing to view yet, so the view button is hidden and
            // the back button is restyled and right-aligned in its place.
            if (isGroupBooking) {
                viewButton.setVisibility(View.GONE);
                backButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGrey57));
                backButton.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                backButton.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.size_1), 0, getContext().getResources().getDimensionPixelSize(R.dimen.size_20), 0);
            }

            else {
                viewButton.setVisibility(View.VISIBLE);
                backButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
                backButton.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                backButton.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.size_20), 0, getContext().getResources().getDimensionPixelSize(R.dimen.size_1), 0);
            }
        }

        else if (bookingResponse.getKey() == null || (!bookingResponse.getKey().equals(BookingResult.bookSuccess.id()) && !bookingResponse.getKey().equals(BookingResult.bookUpdateSuccess.id()))) {
            imageView.setVisibility(View.GONE);
            backButton.setText(R.string.try_again);
            viewButton.setText(R.string.close);
            viewButton.setVisibility(View.VISIBLE);
        }

        if (bookingResponse.getMessage() != null) {
            messageTextView.setText(bookingResponse.getMessage());
        }

        backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // After success, back closes the dialog and leaves this screen.
                        if (bookingResponse.getStatus()) {
                            dialog.dismiss();
                            popFragment();
                        }

                        else if (bookingResponse.getKey() != null && (bookingResponse.getKey().equals(BookingResult.invalidSeatNumber.id()) || bookingResponse.getKey().equals(BookingResult.invalidAvailableTimes.id()))) {
                            dialog.dismiss();

                            Integer bookingId = bookingRequest.getId();
                            bookingRequest = new DCBookingRequestModel();
                            bookingRequest.setId(bookingId);
                            DCMemberModel member = DCPreferencesUtils.getMember(getContext());
                            bookingRequest.setFirstName(member.getFirstName());
                            bookingRequest.setLastName(member.getLastName());

                            currentProcess = DCBookingProcessType.selectDate;
                            getData();
                        }

                        else if (bookingResponse.getKey() == null || (!bookingResponse.getKey().equals(BookingResult.bookSuccess.id()) && !bookingResponse.getKey().equals(BookingResult.bookUpdateSuccess.id()))) {
                            dialog.dismiss();

                            Integer bookingId = bookingRequest.getId();
                            bookingRequest = new DCBookingRequestModel();
                            bookingRequest.setId(bookingId);
                            DCMemberModel member = DCPreferencesUtils.getMember(getContext());
                            bookingRequest.setFirstName(member.getFirstName());
                            bookingRequest.setLastName(member.getLastName());

                            currentProcess = DCBookingProcessType.selectDate;
                            initProcess();
                        }
                    }
                }
        );

        viewButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a successful non-group booking has details to open. In every other
                        // case the button just closes the dialog.
                        if (bookingResponse.getStatus() && !isGroupBooking) {
                            dialog.dismiss();
                            // The parent type is mapped through its id into the enum the details
                            // screen expects.
                            DCReservationDetailsFragment reservationDetailsFragment = DCReservationDetailsFragment.newInstance(bookingResponse.getBook(), ReservationAction.fromId(parentType.id()));
                            replaceFragment(reservationDetailsFragment, true);
                        }

                        else {
                            dialog.dismiss();
                        }
                    }
                }
        );

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Checks the trimmed names, saves them to the member profile, and on success stores them
     * locally and in the request and moves to the confirmation step.
     */
    private void updateUserDetails() {

        if (getContext() == null) {
            return;
        }

        if (firstNameEditText.getText() == null || firstNameEditText.getText().toString().trim().isEmpty()) {
            firstNameEditText.setError(getString(R.string.reservation_first_name_placeholder));
            return;
        }

        if (lastNameEditText.getText() == null || lastNameEditText.getText().toString().trim().isEmpty()) {
            lastNameEditText.setError(getString(R.string.reservation_last_name_placeholder));
            return;
        }

        DCMemberModel member = DCPreferencesUtils.getMember(getContext());
        member.setFirstName(firstNameEditText.getText().toString().trim());
        member.setLastName(lastNameEditText.getText().toString().trim());

        apiClient.updateMember(member, new DCResponseCallback<DCGeneralResponse>() {
            @Override
            public void onSuccess(DCGeneralResponse data) {
                if (getContext() == null) {
                    return;
                }

                // The profile is saved locally only when the server reports success. Because the
                // names are now set, initProcess shows the confirmation panel instead of the form.
                if (data != null && data.getStatus()) {
                    DCPreferencesUtils.setMember(getContext(), member);

                    bookingRequest.setFirstName(member.getFirstName());
                    bookingRequest.setLastName(member.getLastName());

                    currentProcess = DCBookingProcessType.confirmation;
                    initProcess();
                }
            }

            @Override
            public void onFailure(String message) {
                // On failure the user stays on the name form, and nothing is saved.
                Log.e(TAG, String.valueOf(message));
            }
        });
    }

    /**
     * Shows the warning at index, and each confirm shows the next one. Once index reaches the list
     * size the booking goes ahead, so cancelling any dialog stops the whole chain.
     */
    void showTermsAndConditionWarnings(List<DCReservationTermsModel> terms, int index) {

        if (getContext() == null || terms == null) {
            bookNowButton.setVisibility(View.VISIBLE);
            bookNowAnimationView.setVisibility(View.GONE);
            return;
        }

        if (terms.size() == index) {

            if (isGroupBooking) {
                sendGroupBookingEvent();
            }

            makeReservation();
            return;
        }

        final DCReservationTermsModel warningInfo = terms.get(index);

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.view_reservation_deposit_alert);

        LinearLayout alertLayout = dialog.findViewById(R.id.alertLayout);
        Resources resources = getContext().getResources();
        // Width is the screen width minus size_96, capped at size_460.
        alertLayout.getLayoutParams().width = Math.min(resources.getDisplayMetrics().widthPixels - resources.getDimensionPixelSize(R.dimen.size_96), resources.getDimensionPixelSize(R.dimen.size_460));

        TextView messageTextView = dialog.findViewById(R.id.messageTextView);
        if (warningInfo.getTitle() != null) {
            messageTextView.setText(warningInfo.getTitle());
        }

        TextView tipsTextView = dialog.findViewById(R.id.tipsTextView);
        if (warningInfo.getTips() == null || warningInfo.getTips().isEmpty()) {
            tipsTextView.setVisibility(View.GONE);
        }

        else {
            tipsTextView.setText(warningInfo.getTips());
            tipsTextView.setVisibility(View.VISIBLE);
        }

        final ImageView iconImageView = dialog.findViewById(R.id.iconImageView);
        iconImageView.setImageResource(R.drawable.ic_confirmation_gray);

        TextView confirmationTextView = dialog.findViewById(R.id.confirmationTextView);
        TextView cancelButton = dialog.findViewById(R.id.cancelButton);
        final TextView confirmButton = dialog.findViewById(R.id.confirmButton);

        LinearLayout confirmationLayout = dialog.findViewById(R.id.confirmationLayout);
        // The tag holds (base tag + index, checked state)
        confirmationLayout.setTag(new Pair(confirmationLayoutBaseTag + index, false));
        confirmationLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getContext() == null) {
                            return;
                        }

                        if (v.getTag() == null) {
                            return;
                        }

                        Pair pair = null;

                        try {
                            pair = (Pair) v.getTag();
                        } catch (Exception e) {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                            return;
                        }

                        // The tag's first value is unboxed and compared as an int with this
                        // dialog's base plus index. A tag from another dialog is ignored.
                        if ((Integer) pair.first != confirmationLayoutBaseTag + index) {
                            return;
                        }

                        // Each tap flips the stored state. For a required term the confirm button
                        // follows it, while an optional term only changes the icon.
                        boolean isChecked = !(Boolean) pair.second;

                        if (isChecked) {
                            if (warningInfo.getRequired() != null && warningInfo.getRequired()) {
                                confirmButton.setEnabled(true);
                                confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
                            }

                            iconImageView.setImageResource(R.drawable.ic_confirmation_red);
                        }

                        else {
                            if (warningInfo.getRequired() != null && warningInfo.getRequired()) {
                                confirmButton.setEnabled(false);
                                confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreyAA));
                            }

                            iconImageView.setImageResource(R.drawable.ic_confirmation_gray);
                        }

                        v.setTag(new Pair(confirmationLayoutBaseTag + index, isChecked));
                        // The flag written here is what makeReservation reads when collecting
                        // checked term keys for events.
                        warningInfo.setChecked(isChecked);
                    }
                }
        );

        // Without checkbox text the tick row is hidden.
        if (warningInfo.getCheckbox() == null || warningInfo.getCheckbox().isEmpty()) {
            confirmationLayout.setVisibility(View.GONE);
        }

        else {
            confirmationTextView.setText(warningInfo.getCheckbox());
            confirmationLayout.setVisibility(View.VISIBLE);
        }

        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling puts the book button back in place of the animation and ends
                        // the chain without booking.
                        bookNowButton.setVisibility(View.VISIBLE);
                        bookNowAnimationView.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                }
        );

        confirmButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showTermsAndConditionWarnings(terms, index + 1);
                    }
                }
        );

        // A required term starts with confirm disabled until it is ticked. An optional term can be
        // confirmed at once.
        if (warningInfo.getRequired() != null && warningInfo.getRequired()) {
            confirmButton.setEnabled(false);
            confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreyAA));
        }

        else {
            confirmButton.setEnabled(true);
            confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
        }

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Routes taps on links in the privacy and prize lines by the type given at construction.
     */
    private class DCClickableSpan extends ClickableSpan {

        int spanType = 0;

        public DCClickableSpan(int type) {
            this.spanType = type;
        }

        @Override
        public void onClick(@NonNull View widget) {

            switch (spanType) {
                case 0:
                    // Privacy and policy
                    showPrivacyAndPolicy();
                    break;

                case 1:
                    showEventCashPrize();
                    break;

                // Any type other than 0 or 1, as with the deal's type 2, swaps the booking panel
                // for the terms text.
                default:
                    // Show deal terms && conditions
                    bookingProcessLayout.setVisibility(View.INVISIBLE);
                    termsLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Keeps the link colour set by the default drawing but removes the underline, leaving
            // the red ForegroundColorSpan as the only marker.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Gives today's cell a background. Today is captured once at construction, so a decorator kept
     * across midnight still marks the earlier day.
     */
    public static class DCTodayDecorator implements DayViewDecorator {

        Context context;
        private CalendarDay date;
        private Drawable drawable;

        public DCTodayDecorator(Context context) {
            date = CalendarDay.today();
            this.context = context;
            drawable = ContextCompat.getDrawable(context, R.drawable.shape_calendar_today_background);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return day.equals(date);
        }

        @Override
        public void decorate(DayViewFacade view) {
            if (context == null) {
                return;
            }

            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Marks every day that has no availability entry. decorate then disables it and greys its
     * text.
     */
    public static class DCEnableDayDecorator implements DayViewDecorator {

        Context context;
        List<DCAvailabilityModel> availabilities;

        public DCEnableDayDecorator(Context context, List<DCAvailabilityModel> availabilities) {
            this.context = context;
            this.availabilities = availabilities;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // With no availability loaded, every day is disabled.
            if (availabilities == null) {
                return true;
            }

            for (DCAvailabilityModel availability: availabilities) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                if (availability.getDate() != null) {
                    try {
                        Date date = dateFormat.parse(availability.getDate());

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);

                        // A date that matches an availability entry is left undecorated and stays
                        // enabled. A parse error disables the day.
                        if (day.getYear() == calendar.get(Calendar.YEAR) && day.getMonth() == calendar.get(Calendar.MONTH) && day.getDay() == calendar.get(Calendar.DAY_OF_MONTH)) {
                            return false;
                        }
                    }

                    catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
            }

            return true;
        }

        @Override
        public void decorate(DayViewFacade view) {
            if (context == null) {
                return;
            }

            view.setDaysDisabled(true);
            view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorGreyD5)));
        }
    }

    /**
     * Marks the selected day with a background, white text and the day's discount drawn below it,
     * but only when a discount exists.
     */
    public static class DCSelectedDayDecorator implements DayViewDecorator {

        Context context;
        Date selectedDate;
        Drawable drawable;
        String discount;

        public DCSelectedDayDecorator(Context context, Date selectedDate, String discount) {
            this.context = context;
            this.selectedDate = selectedDate;
            this.drawable = ContextCompat.getDrawable(context, R.drawable.shape_calendar_selected_background);
            this.discount = discount;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Nothing is marked until a date has been chosen.
            if (context == null || selectedDate == null) {
                return false;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);

            return (day.getYear() == calendar.get(Calendar.YEAR) && day.getMonth() == calendar.get(Calendar.MONTH) && day.getDay() == calendar.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void decorate(DayViewFacade view) {
            if (context == null) {
                return;
            }

            // Without a discount, decorate adds nothing, so the selected day keeps the calendar's
            // own selection look.
            if (discount != null && !discount.isEmpty()) {
                view.setBackgroundDrawable(drawable);
                view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)));
                view.addSpan(
                        new LineBackgroundSpan() {
                            @SuppressLint("ResourceType")
                            @Override
                            public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
                                // The paint is shared with other drawing, so its colour, typeface
                                // and size are saved here and restored after drawing the label.
                                int color = paint.getColor();
                                Typeface typeface = paint.getTypeface();
                                Float size = paint.getTextSize();

                                paint.setColor(ContextCompat.getColor(context, R.color.white));
                                paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_8));
                                paint.setTypeface(ResourcesCompat.getFont(context, R.font.notosans_regular));

                                // The label is the discount with a leading minus sign, for example
                                // -30% for 30%, centered on the cell.
                                float textWidth = paint.measureText("-" + discount);
                                int xPos = (left + right) / 2;

                                // The baseline is set below the cell's bottom by the ascent plus
                                // the descent. For an ascent of -8 and a descent of 2, that places
                                // it 6 px below the bottom edge, so the label sits under the day
                                // number.
                                canvas.drawText("-" + discount, xPos - textWidth / 2, bottom - paint.ascent() - paint.descent(), paint);

                                paint.setTypeface(typeface);
                                paint.setColor(color);
                                paint.setTextSize(size);
                            }
                        }
                );
            }
        }

        /**
         * Updates the selection in place. Callers must invalidate the decorators afterwards, as
         * initTime does.
         */
        public void setDate(Date date, String discount) {
            this.selectedDate = date;
            this.discount = discount;
        }
    }

    /**
     * Draws each restaurant day's largest off-peak discount under its date. shouldDecorate queues
     * the discount text, and each span draw takes the next entry from the queue.
     */
    private class DCOffPeakDayDecorator implements DayViewDecorator {

        Context context;
        /**
         * Position of the next discount to draw. reset sets it back to 0 together with the queue.
         */
        int index = 0;
        private List<String> discounts;
        List<DCAvailabilityModel> availabilities;

        public DCOffPeakDayDecorator(Context context, List<DCAvailabilityModel> availabilities) {
            this.context = context;
            this.availabilities = availabilities;
            this.discounts = new ArrayList<>();
        }

        @Override
        public boolean shouldDecorate(CalendarDay calendarDay) {
            if (availabilities == null) {
                return false;
            }

            for (DCAvailabilityModel item: availabilities) {
                if (item.getDate() == null || item.getTimes() == null || item.getTimes().size() == 0) {
                    return false;
                }

                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date availabilityDate = dateFormat.parse(item.getDate());

                    Calendar availabilityCalendar = Calendar.getInstance();
                    availabilityCalendar.setTime(availabilityDate);

                    if (calendarDay.getYear() == availabilityCalendar.get(Calendar.YEAR) &&
                            calendarDay.getMonth() == availabilityCalendar.get(Calendar.MONTH) &&
                            calendarDay.getDay() == availabilityCalendar.get(Calendar.DAY_OF_MONTH)) {

                        String discount = "";
                        float biggestDiscount = 0;

                        for (DCTimeSlotModel time: item.getTimes()) {
                            if (time.getOffPeak() == null || time.getOffPeak().getDiscount() == null) {
                                continue;
                            }

                            // Picks the largest discount, parsed after dropping the last
                            // character, in the same way as getDiscountForDate.
                            if (biggestDiscount < Float.parseFloat(time.getOffPeak().getDiscount().substring(0, time.getOffPeak().getDiscount().length() - 1))) {
                                biggestDiscount = Float.parseFloat(time.getOffPeak().getDiscount().substring(0, time.getOffPeak().getDiscount().length() - 1));
                                discount = time.getOffPeak().getDiscount();
                            }
                        }

                        // Only days with a positive discount are decorated, and each one appends
                        // its text to the queue at that moment.
                        if (biggestDiscount != 0) {
                            discounts.add(discount);
                            return true;
                        }
                    }
                }

                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return false;
        }

        @Override
        public void decorate(DayViewFacade view) {
            if (context == null) {
                return;
            }

            view.addSpan(
                    new LineBackgroundSpan() {
                        @SuppressLint("ResourceType")
                        @Override
                        public void drawBackground(@NonNull Canvas canvas, @NonNull Paint paint, int left, int right, int top, int baseline, int bottom, @NonNull CharSequence charSequence, int start, int end, int lineNumber) {
                            // Draws the discount at the current queue position and advances by
                            // one. Once the queue is used up, further draws are skipped until
                            // reset.
                            if (index < discounts.size()) {

                                int color = paint.getColor();
                                Typeface typeface = paint.getTypeface();
                                Float size = paint.getTextSize();

                                // Uses the same saved-and-restored paint as the selected-day
                                // label, but in red.
                                paint.setColor(ContextCompat.getColor(context, R.color.colorRedDark));
                                paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_8));
                                paint.setTypeface(ResourcesCompat.getFont(context, R.font.notosans_regular));

                                float textWidth = paint.measureText("-" + discounts.get(index));
                                int xPos = (left + right) / 2;

                                canvas.drawText("-" + discounts.get(index), xPos - textWidth / 2, bottom - paint.ascent() - paint.descent(), paint);

                                paint.setTypeface(typeface);
                                paint.setColor(color);
                                paint.setTextSize(size);

                                index++;
                            }
                        }
                    }
            );
        }

        /**
         * Called before each calendar redraw in initTime, so the queue is refilled from scratch
         * rather than growing.
         */
        public void reset() {
            discounts.clear();
            index = 0;
        }
    }

    /**
     * The steps in flow order. Each header click can move forward only once the previous step's
     * value is set, while the date step is always reachable.
     */
    enum DCBookingProcessType {
        selectDate,
        selectTime,
        selectSeat,
        confirmation
    }
}
