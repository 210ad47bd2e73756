/*
 * Result holding a painter; toString renders it as Success(painter=...).
 */
package ui.painter

import graphics.Painter

data class CityPickerClickListener(val painter: Painter) : CityPickerLocationObserver() {
    override fun toString(): String = "Success(painter=$painter)"
}
