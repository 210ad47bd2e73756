/*
 * Exposes a lookahead delegate's layout through the ConnectionClient interface by forwarding size,
 * measure result, attachment and every coordinate conversion to the delegate's coordinator. It
 * keeps no state of its own, so each call reads whatever coordinator the delegate holds at that
 * moment.
 */
package app.ui.coordinates

import geometry.Rect2
import node.LookaheadDelegate
import node.MeasureResult

class DelegatingLayoutCoordinates(
    @JvmField
    val lookaheadDelegate: LookaheadDelegate,
) : ConnectionClient {
    override fun getSize(): Long = lookaheadDelegate.coordinator.measuredSize

    override fun windowToLocal(relativeToWindow: Long): Long {
        return lookaheadDelegate.coordinator.windowToLocal(relativeToWindow)
    }

    override fun localToRoot(relativeToLocal: Long): Long {
        return lookaheadDelegate.coordinator.localToRoot(relativeToLocal)
    }

    override fun localToWindow(relativeToLocal: Long): Long {
        return lookaheadDelegate.coordinator.localToWindow(relativeToLocal)
    }

    /**
     * The source coordinates are passed through unchanged, so the coordinator alone resolves the
     * conversion between the two layouts.
     */
    override fun localPositionOf(sourceCoordinates: ConnectionClient, relativeToSource: Long): Long {
        return lookaheadDelegate.coordinator.localPositionOf(sourceCoordinates, relativeToSource)
    }

    override fun localBoundingBoxOf(sourceCoordinates: ConnectionClient, clipBounds: Boolean): Rect2? {
        return lookaheadDelegate.coordinator.localBoundingBoxOf(sourceCoordinates, clipBounds)
    }

    override fun getMeasureResult(): MeasureResult? = lookaheadDelegate.coordinator.measureResult

    override fun isAttached(): Boolean {
        return lookaheadDelegate.coordinator.isAttached
    }
}
