// Stand-in for the served alert dialog's package-private checked-item adapter: item ids are positions.
package dialog

import android.content.Context
import android.widget.ArrayAdapter

class ChoiceItemAdapter(
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    objects: Array<CharSequence>?
) : ArrayAdapter<CharSequence>(context, resource, textViewResourceId, objects?.toMutableList() ?: ArrayList()) {
    override fun hasStableIds(): Boolean = true

    override fun getItemId(position: Int): Long = position.toLong()
}
