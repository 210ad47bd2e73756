/*
 * Routes clicks from many unrelated adapters, views and dialogs through one View.OnClickListener:
 * the integer type picks a branch, which casts target and payload to the types that branch expects
 * and runs one action. A wrong pairing of type with target or payload fails with a
 * ClassCastException at click time rather than at construction. The branches are independent and
 * share no state beyond what they write into the objects they are given. The file-level Suppress
 * silences Kotlin's visibility checks so the branches can read and set members that are not public
 * to this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package asia.diningcity.android.adapters

import android.view.View
import android.widget.LinearLayout
import asia.diningcity.android.R
import asia.diningcity.android.adapters.city.CityListAdapter
import asia.diningcity.android.component.CountryCodeAdapter
import asia.diningcity.android.component.LanguageAdapter
import asia.diningcity.android.component.SuggestionItem
import asia.diningcity.android.component.SuggestionViewHolder
import asia.diningcity.android.ds.DeferredViewAction
import asia.diningcity.android.ds.DsBottomSheetDialog
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.ds.UnderlineDialog
import asia.diningcity.android.global.DCReservationObjectType
import asia.diningcity.android.model.DCCountryCodeModel
import asia.diningcity.android.model.DCMenuModel
import asia.diningcity.android.model.DCRegionModel
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.DCTimeSlotModel
import asia.diningcity.android.model.EventSponsorModel
import asia.diningcity.android.ui.common.search.RestaurantSearchHistoryView
import asia.diningcity.android.ui.event.detail.EventDetailInfoView
import asia.diningcity.android.ui.event.detail.InfoItemViewHolder
import asia.diningcity.android.ui.event.landing.EventLandingSponsorGroupView
import asia.diningcity.android.ui.event.landing.LandingSectionView
import asia.diningcity.android.utilities.ConsumerFunction
import asia.diningcity.android.utilities.DsButtonDialog
import asia.diningcity.android.utilities.RatingPopupAction
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getPageContext
import asia.diningcity.android.utilities.getViewString
import androidx.recyclerview.widget.RecyclerView
import com.stripe.android.stripe3ds2.transaction.ChallengeAction
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button
import com.stripe.android.view.AddPaymentMethodListAdapter
import com.stripe.android.view.PaymentMethodsAdapter
import com.stripe.android.view.ShippingMethodAdapter
import app.enums.AppLanguage

// Shared click listener; `type` selects which action runs on `target` and `payload`.
class ClickDispatcher(
    val target: Any?,
    val type: Int,
    val payload: Any?
) : View.OnClickListener {
    /**
     * Each click reads type afresh and the listener keeps no state of its own, so one instance can
     * serve every click of the same view.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val adapter = target as SlotGridAdapter
                val fragment = adapter.fragment
                val model = payload as DCTimeSlotModel
                // The slot's available seat counts are copied into a new ArrayList, so the edits
                // below change the fragment's list and not the slot model's.
                if (model.seats != null) {
                    val available = model.seats!!.available
                    fragment.seats = ArrayList(available)
                } else {
                    fragment.seats = null
                }
                if (fragment.seats == null) {
                    fragment.seats = ArrayList()
                } else if (!fragment.reservationType.equals(DCReservationObjectType.event) && fragment.bookingRequest.id == null) {
                    // New non-event reservations collapse seat options from 9 up into a single entry of 9
                    var index = 0
                    // Removing at index shifts later entries left, so index-- followed by index++
                    // rechecks the same position; for [2, 4, 9, 12] the loop leaves [2, 4].
                    while (index < fragment.seats.size) {
                        if (fragment.seats[index] >= 9) {
                            fragment.seats.removeAt(index)
                            index--
                        }
                        index++
                    }
                }
                // Under the same condition a single 9 is then appended, so [2, 4] becomes [2, 4,
                // 9]; with no seat data at all the list becomes just [9], while events and
                // existing bookings keep an empty list.
                if (!fragment.reservationType.equals(DCReservationObjectType.event) && fragment.bookingRequest.id == null) {
                    fragment.seats.add(9)
                }
                // Choosing a different time discards seat count, vouchers, children seats and
                // chosen extras, since they were picked for the old slot; tapping the already
                // chosen time keeps them.
                if (fragment.bookingRequest.time == null || fragment.bookingRequest.time != model.time) {
                    fragment.bookingRequest.seats = 0
                    fragment.bookingRequest.vouchers = null
                    fragment.bookingRequest.childrenSeats = null
                    // selectedExtras is created when null so the clear() below cannot throw.
                    if (fragment.selectedExtras == null) {
                        fragment.selectedExtras = ArrayList()
                    }
                    fragment.selectedExtras.clear()
                }
                fragment.bookingRequest.time = model.time
                // Every slot in every group is unselected except those equal to model, so exactly
                // the tapped slot (by equality) ends up highlighted.
                for (key in fragment.timeSlots.keys) {
                    for (slot in fragment.timeSlots[key]!!) {
                        if (slot == model) {
                            slot.selected = true
                            continue
                        }
                        slot.selected = false
                    }
                }
                fragment.selectedTimeSlot = model
                // Runs the seat button's click handling programmatically, as though the user had
                // tapped it right after choosing the time.
                fragment.seatButton.callOnClick()
            }
            1 -> {
                val adapter = target as CityListAdapter
                // Nothing happens when no listener is attached.
                if (adapter.listener != null) {
                    adapter.listener!!.onRegionClick(payload as DCRegionModel)
                }
            }
            2 -> {
                val currentAdapter = target as CountryCodeAdapter
                currentAdapter.listener?.invoke(payload as DCCountryCodeModel)
            }
            3 -> {
                val currentAdapter = target as LanguageAdapter
                currentAdapter.callback.invoke(payload as AppLanguage)
            }
            4 -> {
                val observer = target as ConsumerFunction
                // Only the suggestion's name reaches the consumer, not the whole item.
                observer.invoke((payload as SuggestionItem).name)
            }
            5 -> {
                val observer = target as SuggestionViewHolder
                observer.onClick.invoke(payload as DCRestaurantModel)
            }
            6 -> {
                // The action runs before the dialog is dismissed.
                val callback = target as RatingPopupAction
                callback.invoke()
                val dialog = payload as UnderlineDialog
                dialog.dismiss()
            }
            7 -> {
                val callback = target as RestaurantSearchHistoryView
                val consumer = callback.onHistoryClickListener
                if (consumer != null) {
                    consumer.accept(payload as String)
                }
            }
            8 -> {
                val itemView = (target as InfoItemViewHolder).itemView
                val context = itemView.context
                val dialog = DsBottomSheetDialog(context)
                // Shows the payload string as the sole content of a bottom sheet titled with the
                // link label.
                dialog.setTitle(getViewString(itemView, R.string.link))
                val text = payload as String
                val binding = dialog.binding
                // Existing children of contentLayout are cleared so the new text view is its only
                // content.
                binding.contentLayout.removeAllViews()
                val dialogContext = dialog.context
                val textView = DsTextView(dialogContext)
                textView.setTextAppearance(textView.context, R.style.style_action_text_2)
                textView.text = text
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                binding.contentLayout.addView(textView, params)
                // The posted action waits in cardView's queue, so it runs after show() below
                // rather than before it.
                binding.cardView.post(DeferredViewAction(dialog, 1))
                dialog.show()
            }
            9 -> {
                val host = (target as EventDetailInfoView).getPageContext()
                // The meal_menu_click page event with the menu is sent only when the view can find
                // its page context.
                if (host != null) {
                    host.sendPageEvent("meal_menu_click", payload as DCMenuModel)
                }
            }
            10 -> {
                val model = target as EventSponsorModel
                val link = model.link
                // Sponsors whose link is null or empty ignore the click; otherwise the link and
                // the tag url_click go to showError on the page context found from the section's
                // root view.
                if (link != null && link.length != 0) {
                    val host = AppUtils2.findPageContext((payload as LandingSectionView).binding.root)
                    if (host != null) {
                        host.showError(model.link, "url_click")
                    }
                }
            }
            11 -> {
                val model = target as EventSponsorModel
                val link = model.link
                // Same as the branch above, except the page context is looked up from a sponsor
                // group view's root.
                if (link != null && link.length != 0) {
                    val root = (payload as EventLandingSponsorGroupView).binding.root
                    val host = AppUtils2.findPageContext(root)
                    if (host != null) {
                        host.showError(model.link, "url_click")
                    }
                }
            }
            12 -> {
                // Types 12 and 13 run identical code: invoke the action, then dismiss the button
                // dialog.
                val action = target as RatingPopupAction
                action.invoke()
                val dialog = payload as DsButtonDialog
                dialog.dismiss()
            }
            13 -> {
                val action = target as RatingPopupAction
                action.invoke()
                val dialog = payload as DsButtonDialog
                dialog.dismiss()
            }
            14 -> {
                val activity = payload as ChallengeActivity
                val view = target as ThreeDS2Button
                // The button stops taking clicks before Cancel is submitted, so further taps
                // cannot submit it again.
                view.isClickable = false
                activity.viewModel.submit(ChallengeAction.Cancel)
            }
            15 -> {
                val clazz = target as AddPaymentMethodListAdapter
                val holder = payload as RecyclerView.ViewHolder
                // The adapter's selectedPosition setter refreshes the old row (unless it is -1) and
                // the new one and fires the callback, only when the selection moves.
                clazz.selectedPosition = holder.getAdapterPosition()
            }
            16 -> {
                val targetClazz = target as PaymentMethodsAdapter
                val holder = payload as RecyclerView.ViewHolder
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a holder not
                // currently bound to a position.
                val position = holder.getAdapterPosition()
                val methods = targetClazz.paymentMethods
                // previousIndex stays -1 when no method matches selectedPaymentMethodId.
                var previousIndex = -1
                var index = 0
                for (method in methods) {
                    if (method.id == targetClazz.selectedPaymentMethodId) {
                        previousIndex = index
                        break
                    }
                    index++
                }
                // With methods [a, b, c], b selected and row 2 tapped: previousIndex is 1, row 1
                // is redrawn, selection becomes c, then row 2 is redrawn and the listener gets c;
                // tapping row 1 instead only redraws row 1.
                if (previousIndex != position) {
                    targetClazz.notifyItemChanged(previousIndex)
                    // getOrNull makes an out-of-range position clear the selection instead of
                    // throwing.
                    targetClazz.selectedPaymentMethodId = methods.getOrNull(position)?.id
                }
                targetClazz.notifyItemChanged(position)
                val listener = targetClazz.listener
                if (listener != null) {
                    val method = targetClazz.getPaymentMethodAtPosition(position)
                    listener.onPaymentMethodClick(method)
                }
            }
            else -> {
                // Every type not listed above is treated as a shipping method row click.
                val targetClazz = target as ShippingMethodAdapter
                val holder = payload as RecyclerView.ViewHolder
                // Assigning selectedIndex hands the tapped row's position to the adapter's own
                // setter.
                targetClazz.selectedIndex = holder.getAdapterPosition()
            }
        }
    }
}
