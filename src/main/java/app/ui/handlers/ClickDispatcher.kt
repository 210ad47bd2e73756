/*
 * Dispatches a view click to one of many behaviours, chosen by kind and applied to a target cast
 * per click. Most kinds call a single method on target. A few do the view work here: clearing
 * search text, toggling password masking, expanding or collapsing text, sending page events, or
 * forwarding to the order's payment row. Kinds 20 and above, and negative kinds, all fall through
 * to PaymentClickHandler.
 */
package app.ui.handlers

import asia.diningcity.android.R
import paymentsheet.ActionHolder
import paymentsheet.ViewModelHolder
import auth.AuthViewModel
import ai.velvatro.sdk.campaign.VelvaTroCampaignLayout
import android.text.method.PasswordTransformationMethod
import android.view.View
import asia.diningcity.android.DCTitleBarFragment
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.fragments.events.DCEventAccessListFragment
import asia.diningcity.android.ui.browse.DCBrowseListFragment
import asia.diningcity.android.ui.event.detail.EventDetailBannerView
import asia.diningcity.android.ui.event.detail.EventDetailReviewListView
import asia.diningcity.android.ui.event.detail.TextItemViewHolder
import asia.diningcity.android.ui.event.detail.InfoItemViewHolder
import asia.diningcity.android.ui.event.detail.EventDetailTagViewHolder
import asia.diningcity.android.ui.event.landing.ClickableViewHolder
import asia.diningcity.android.ui.order.DCOrderFragment
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.RatingPopupAction
import asia.diningcity.android.utilities.getPageContext
import dialogs.DialogFragmentHolder
import com.pingplusplus.android.PaymentClickHandler
import com.google.android.material.datepicker.DatePickerHelper

/**
 * kind is fixed at construction. target must match the type that kind's branch casts to, or the
 * click throws.
 */
class ClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = target as SearchInputHolder
                val editText = holder.editText
                if (editText != null) {
                    // A null text skips the clear, and the null check means a missing editText
                    // skips the refresh as well.
                    editText.text?.clear()
                    holder.refreshIconState()
                }
            }
            1 -> (target as ExposedDropdownHelper).showHideDropdown()
            2 -> {
                // Toggles password visibility while keeping the cursor position
                val holder = target as Payload
                val editText = holder.editText
                if (editText != null) {
                    // Read before the swap. A negative value means there is no selection, so no
                    // cursor is restored.
                    val selectionEnd = editText.selectionEnd
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        // A null transformation shows plain text. For example, masked input
                        // becomes visible here, and the next click masks it again.
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    holder.refreshIconState()
                }
            }
            3 -> (target as ViewModelHolder).viewModel().onActionClick()
            4 -> (target as AuthViewModel).invoke()
            5 -> (target as ActionHolder).action.invoke()
            6 -> VelvaTroCampaignLayout.handleClick(target as VelvaTroCampaignLayout, v)
            7 -> (target as DCTitleBarFragment).onBackClick()
            8 -> {
                // When the fragment has no activity, the click does nothing.
                if ((target as DCEventAccessListFragment).activity != null) {
                    (target as DCEventAccessListFragment).hideKeyboard(v)
                }
            }
            9 -> {
                val fragment: DCBaseFragment = target as DCBrowseListFragment
                // The keyboard is hidden before popFragment is called.
                fragment.hideKeyboard(v)
                DCBaseFragment.popFragment()
            }
            10 -> (target as EventDetailBannerView).getPageContext()?.sendPageEvent("banner_click", null)
            11 -> {
                // Collapses to five lines when expanded, expands fully when collapsed
                val holder = target as TextItemViewHolder
                // collapse is true for any maxLines other than 5. Expanded (Int.MAX_VALUE) becomes
                // 5 lines with see_more and a down arrow; 5 becomes Int.MAX_VALUE with the up
                // arrow.
                val collapse = holder.binding.tvMenuDesc.maxLines != 5
                val binding = holder.binding
                binding.tvMenuDesc.maxLines = if (collapse) 5 else Int.MAX_VALUE
                binding.tvShowMore.setText(if (collapse) R.string.see_more else R.string.click_dispatcher)
                binding.icShowMore.setIconName(if (collapse) DsIconView.IconName.DOWN_ARROW else DsIconView.IconName.UP_ARROW)
            }
            12 -> {
                val holder = target as InfoItemViewHolder
                val maxLines = holder.binding.tvOpeningHours.maxLines
                val binding = holder.binding
                // Any maxLines other than 1 collapses to one line with a down chevron. Exactly 1
                // expands it fully.
                if (maxLines == 1) {
                    binding.tvOpeningHours.maxLines = Int.MAX_VALUE
                    binding.icShowMore.setIconName(DsIconView.IconName.CHEVRON_UP)
                } else {
                    binding.tvOpeningHours.maxLines = 1
                    binding.icShowMore.setIconName(DsIconView.IconName.CHEVRON_DOWN)
                }
            }
            // Kinds 13 and 14 send the same event name, each through a page context found from a
            // different view. A null context sends nothing.
            13 -> (target as EventDetailReviewListView).getPageContext()?.sendPageEvent("see_all_review_click", null)
            14 -> {
                val itemView = (target as EventDetailTagViewHolder).itemView
                itemView.getPageContext()?.sendPageEvent("see_all_review_click", null)
            }
            15 -> {
                val root = (target as ClickableViewHolder).binding.rootLayout
                // When no page context is found from the root layout, nothing happens.
                AppUtils2.findPageContext(root)?.showError(null, "scroll_down")
            }
            16 -> {
                val fragment = target as DCOrderFragment
                val order = fragment.orderViewModel.order
                // Payment options appear only for a selected order that has payment info.
                // Otherwise the click does nothing. The payment method row's click asks for them.
                if (order != null && order.payment != null) {
                    fragment.paymentMethodRow.performClick()
                }
            }
            17 -> (target as DialogFragmentHolder).dismiss()
            18 -> (target as RatingPopupAction).invoke()
            // Kinds 20 and above, and negative kinds, reach the else branch below.
            19 -> (target as DatePickerHelper).handleClick()
            else -> PaymentClickHandler.handleClick(target as PaymentClickHandler, v)
        }
    }
}
