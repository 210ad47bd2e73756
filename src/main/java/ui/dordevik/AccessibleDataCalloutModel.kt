/*
 * Immutable holder for a nullable business name, permission strings, two flags and a URL.
 */
package ui.dordevik

internal data class AccessibleDataCalloutModel(
  val businessName: String?,
  val permissions: List<String>,
  val isStripeDirect: Boolean,
  val isNetworking: Boolean,
  val dataPolicyUrl: String
)
