/*
 * Routes view attach and detach callbacks to one of several behaviours, chosen by the integer kind
 * fixed at construction. In each callback, target is cast to the type that kind's branch expects,
 * so a mismatched pair fails with a ClassCastException when the callback fires. On attach, kinds 0
 * and 2 register accessibility listeners and kind 1 requests insets, while every other kind does
 * nothing. On detach, the matching listeners are unregistered, a composition is disposed outside
 * pooling containers, a Job is cancelled, or a global layout listener is removed. Kinds 1, 4, 7
 * and above remove the dispatcher itself, so it fires once.
 */
package app.ui.handlers

import android.view.View
import android.view.ViewGroup
import asia.diningcity.android.R
import kotlinx.coroutines.Job
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import popup.LayoutListenerHolder
import popup.LayoutListenerHolderC

/**
 * kind picks the branch in both callbacks and stays fixed. target is held for as long as this
 * listener stays registered.
 */
class AttachStateDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> {
                val layout = target as CancelBookingReasonsSubscriber
                val listener = layout.touchExplorationListener
                if (listener != null) {
                    val accessibilityManager = layout.accessibilityManager
                    // Registers only when a manager exists and layout still reports itself
                    // attached. Kind 0 on detach removes this same listener.
                    if (accessibilityManager != null && layout.isAttachedToWindow) {
                        accessibilityManager.addTouchExplorationStateChangeListener(listener)
                    }
                }
            }
            1 -> {
                (target as ViewGroup).removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }
            2 -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Both listeners added here are removed again by kind 2 in
                // onViewDetachedFromWindow.
                delegate.accessibilityManager.addAccessibilityStateChangeListener(delegate.enabledStateListener)
                delegate.accessibilityManager.addTouchExplorationStateChangeListener(delegate.touchExplorationStateListener)
            }
            else -> {
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val layout = target as CancelBookingReasonsSubscriber
                val listener = layout.touchExplorationListener
                if (listener != null) {
                    layout.accessibilityManager?.removeTouchExplorationStateChangeListener(listener)
                }
            }
            1 -> {
            }
            2 -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Any semanticsChangeChecker already posted to the handler is dropped, so it
                // cannot run after the view has detached.
                delegate.handler.removeCallbacks(delegate.semanticsChangeChecker)
                val accessibilityManager = delegate.accessibilityManager
                accessibilityManager.removeAccessibilityStateChangeListener(delegate.enabledStateListener)
                accessibilityManager.removeTouchExplorationStateChangeListener(delegate.touchExplorationStateListener)
            }
            3 -> {
                // Keep the composition while any ancestor is tagged as a pooling container
                val composeView = target as AbstractComposeView
                var withinPoolingContainer = false
                // Walks up the parent chain until it reaches null. Parents that are not Views,
                // such as the hierarchy root, are skipped.
                for (parent in generateSequence(composeView.parent) { it.parent }) {
                    if (parent !is View) {
                        continue
                    }
                    // The as? cast means a missing tag, or a tag that is not a Boolean, counts as
                    // not pooling.
                    val tag = parent.getTag(R.id.tag_2) as? Boolean
                    if (tag == true) {
                        withinPoolingContainer = true
                        break
                    }
                }
                if (!withinPoolingContainer) {
                    // For example, if an ancestor's tag_2 is true the loop breaks early and the
                    // composition survives the detach. With no such ancestor it is disposed.
                    composeView.disposeComposition()
                }
            }
            4 -> {
                // The dispatcher is removed before the cancel, so the Job is cancelled at most
                // once through this listener, with a null cause.
                v.removeOnAttachStateChangeListener(this)
                (target as Job).cancel(null)
            }
            5 -> {
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                val listener = behavior.touchExplorationListener
                if (listener != null) {
                    val accessibilityManager = behavior.accessibilityManager
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(listener)
                        // The field is cleared only when a manager exists. With a null manager the
                        // listener stays stored.
                        behavior.touchExplorationListener = null
                    }
                }
            }
            6 -> {
                val behavior = target as HideViewOnScrollBehavior<*>
                val listener = behavior.touchExplorationListener
                if (listener != null) {
                    val accessibilityManager = behavior.accessibilityManager
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(listener)
                        behavior.touchExplorationListener = null
                    }
                }
            }
            7 -> {
                val holder = target as LayoutListenerHolder
                val observer = holder.treeObserver
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive cannot be used. It is swapped for
                    // v's current observer before the listener is removed.
                    if (!observer.isAlive) {
                        holder.treeObserver = v.viewTreeObserver
                    }
                    holder.treeObserver!!.removeGlobalOnLayoutListener(holder.globalLayoutListener)
                }
                // Runs whether or not an observer was stored.
                v.removeOnAttachStateChangeListener(this)
            }
            else -> {
                // Every kind outside 0 to 7 lands here, and target must be a
                // LayoutListenerHolderC. The steps are the same as kind 7.
                val holder = target as LayoutListenerHolderC
                val observer = holder.treeObserver
                if (observer != null) {
                    if (!observer.isAlive) {
                        holder.treeObserver = v.viewTreeObserver
                    }
                    holder.treeObserver!!.removeGlobalOnLayoutListener(holder.globalLayoutListener)
                }
                v.removeOnAttachStateChangeListener(this)
            }
        }
    }
}
