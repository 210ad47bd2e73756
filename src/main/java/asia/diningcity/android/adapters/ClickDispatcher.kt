package asia.diningcity.android.adapters

import android.view.View
import android.widget.LinearLayout
import asia.diningcity.android.adapters.city.CityListAdapter
import asia.diningcity.android.component.CountryCodeAdapter
import asia.diningcity.android.component.LanguageAdapter
import asia.diningcity.android.component.SuggestionItem
import asia.diningcity.android.component.SuggestionViewHolder
import asia.diningcity.android.ds.DeferredViewAction
import asia.diningcity.android.ds.DsBottomSheetDialog
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.ds.UnderlineDialog
import asia.diningcity.android.model.DCCountryCodeModel
import asia.diningcity.android.model.DCMenuModel
import asia.diningcity.android.model.DCRegionModel
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.DCTimeSlotModel
import asia.diningcity.android.model.EventSponsorModel
import asia.diningcity.android.ui.common.search.RestaurantSearchHistoryView
import asia.diningcity.android.ui.event.detail.EventDetailInfoView
import asia.diningcity.android.ui.event.detail.InfoItemViewHolder
import asia.diningcity.android.ui.event.landing.EventLandingAllSponsorGroupView
import asia.diningcity.android.ui.event.landing.LandingSectionView
import asia.diningcity.android.utilities.ConsumerFunction
import asia.diningcity.android.utilities.DsButtonDialog
import asia.diningcity.android.utilities.RatingPopupAction
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getPageContext
import asia.diningcity.android.utilities.getViewString
import challenge.ChallengeCommand
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button
import com.stripe.android.view.PaymentMethodsActivity
import app.enums.AppLanguage
import enums.ReservationType
import payments.DeletableItemAdapter
import payments.DeletableItemViewHolder
import payments.MethodListAdapter
import payments.MethodViewHolder
import payments.SelectionAdapter
import recyclerview.BaseViewHolder

// Shared click listener; `type` selects which action runs on `target` and `payload`.
class ClickDispatcher(
    val target: Any?,
    val type: Int,
    val payload: Any?
) : View.OnClickListener {
    /**
     * Each branch casts target and payload to the types it expects without checking, so a type
     * paired with the wrong objects throws ClassCastException here.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val adapter = target as SlotGridAdapter
                val fragment = adapter.fragment
                val model = payload as DCTimeSlotModel
                // The seat list is copied into a new ArrayList, so removing and adding entries
                // below leaves the slot's own list unchanged.
                if (model.seats != null) {
                    val available = model.seats!!.available
                    fragment.availableSeats = ArrayList(available)
                }
                // A slot with no seat data gives an empty list. The trimming below then runs only
                // on a list that came from a slot.
                if (fragment.availableSeats == null) {
                    fragment.availableSeats = ArrayList()
                } else if (!fragment.reservationType.equals(ReservationType.event) && fragment.reservation.id == null) {
                    // New non-event reservations collapse seat options from 9 up into a single entry of 9
                    var index = 0
                    // Stepping the index back after removeAt rechecks the element that shifted
                    // into the freed index. For example, [2, 9, 10, 3] becomes [2, 3] rather than
                    // [2, 10, 3].
                    while (index < fragment.availableSeats.size) {
                        if (fragment.availableSeats[index] >= 9) {
                            fragment.availableSeats.removeAt(index)
                            index--
                        }
                        index++
                    }
                }
                // Every new non-event reservation ends with a single 9, even when the list was
                // empty. For example, [2, 9, 10, 3] becomes [2, 3, 9], and a missing list becomes
                // [9].
                if (!fragment.reservationType.equals(ReservationType.event) && fragment.reservation.id == null) {
                    fragment.availableSeats.add(9)
                }
                // Choosing a different time clears seats, vouchers, children seats and extras
                // chosen for the old time. Tapping the same time again keeps them.
                if (fragment.reservation.time == null || fragment.reservation.time != model.time) {
                    fragment.reservation.seats = 0
                    fragment.reservation.vouchers = null
                    fragment.reservation.childrenSeats = null
                    // selectedExtras may be null here, so it is created before clear() is called.
                    if (fragment.selectedExtras == null) {
                        fragment.selectedExtras = ArrayList()
                    }
                    fragment.selectedExtras.clear()
                }
                fragment.reservation.time = model.time
                // Across all groups, only slots equal to the tapped model stay selected, so at
                // most one time is highlighted everywhere.
                for (key in fragment.timeSlotGroups.keys) {
                    for (slot in fragment.timeSlotGroups[key]!!) {
                        if (slot == model) {
                            slot.selected = true
                            continue
                        }
                        slot.selected = false
                    }
                }
                fragment.selectedTimeSlot = model
                // The confirm action runs only after the time, seat list and selection are all
                // updated, so it sees the new slot.
                fragment.confirmButton.callOnClick()
            }
            1 -> {
                val adapter = target as CityListAdapter
                // With no listener the click is ignored.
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
                observer.invoke((payload as SuggestionItem).name)
            }
            5 -> {
                val observer = target as SuggestionViewHolder
                observer.onClick.invoke(payload as DCRestaurantModel)
            }
            6 -> {
                // The rating action runs before the dialog is dismissed.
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
                dialog.setTitle(getViewString(itemView, 2131951993))
                val text = payload as String
                val binding = dialog.binding
                // Old content is removed first, so the sheet shows only this text.
                binding.contentLayout.removeAllViews()
                val dialogContext = dialog.context
                val textView = DsTextView(dialogContext)
                textView.setTextAppearance(textView.context, 2132018741)
                textView.text = text
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                binding.contentLayout.addView(textView, params)
                // The posted action runs on the UI thread after this click returns, which is after
                // show() below.
                binding.cardView.post(DeferredViewAction(dialog, 1))
                dialog.show()
            }
            9 -> {
                val host = (target as EventDetailInfoView).getPageContext()
                if (host != null) {
                    host.sendPageEvent("meal_menu_click", payload as DCMenuModel)
                }
            }
            10 -> {
                val model = target as EventSponsorModel
                val link = model.link
                // A null or empty link does nothing. A missing host also drops the click.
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
                if (link != null && link.length != 0) {
                    val root: View = payload as EventLandingAllSponsorGroupView
                    val host = AppUtils2.findPageContext(root)
                    if (host != null) {
                        host.showError(model.link, "url_click")
                    }
                }
            }
            12 -> {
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
                // The button stops taking clicks before the command is sent, so repeat taps cannot
                // send it again.
                view.isClickable = false
                activity.g().b(ChallengeCommand.DEFAULT)
            }
            15 -> {
                val clazz = target as SelectionAdapter
                val holder: BaseViewHolder = payload as BaseViewHolder
                val position = holder.getAdapterPosition()
                val previous = clazz.selectedPosition
                if (position != previous) {
                    // -1 means nothing was selected, so there is no old row to refresh.
                    if (previous != -1) {
                        clazz.notifyItemChanged(previous)
                    }
                    clazz.notifyItemChanged(position)
                    // The callback fires only when the selection moves. Tapping the selected row
                    // again refreshes nothing.
                    clazz.onItemSelected.invoke(position)
                }
                // Rows are redrawn at the next layout pass, which happens after this assignment,
                // so both redrawn rows see the new selectedPosition.
                clazz.selectedPosition = position
            }
            16 -> {
                val targetClazz = target as MethodListAdapter
                val holder: MethodViewHolder = payload as MethodViewHolder
                val position = holder.getAdapterPosition()
                val methods = targetClazz.methods
                // previousIndex stays -1 when no method matches selectedMethodId.
                var previousIndex = -1
                var index = 0
                for (method in methods) {
                    if (method.id == targetClazz.selectedMethodId) {
                        previousIndex = index
                        break
                    }
                    index++
                }
                if (previousIndex != position) {
                    targetClazz.notifyItemChanged(previousIndex)
                    // getOrNull leaves the selection null when the position is outside the list.
                    targetClazz.selectedMethodId = methods.getOrNull(position)?.id
                }
                targetClazz.notifyItemChanged(position)
                val listener = targetClazz.listener
                if (listener != null) {
                    val method = targetClazz.getMethodAt(position)
                    (listener.activity as PaymentMethodsActivity).i().e
                        .`setTappedPaymentMethod$payments_core_release`(method)
                }
            }
            else -> {
                // Every type not listed above is treated as a delete click.
                val targetClazz = target as DeletableItemAdapter
                val holder: BaseViewHolder = payload as DeletableItemViewHolder
                targetClazz.onDeleteClicked(holder.getAdapterPosition())
            }
        }
    }
}
