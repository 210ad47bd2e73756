/*
 * Click handler that opens one collection: on tap it asks the fragment held by a
 * DCMyCollectionItemsAdapter to open the item it was built with.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCCollectionItemModel;

class CollectionClickListener3 implements View.OnClickListener
{
    public final DCMyCollectionItemsAdapter adapter;
    public final DCCollectionItemModel collection;

    public CollectionClickListener3(DCMyCollectionItemsAdapter adapter, DCCollectionItemModel collection)
    {
        this.adapter = adapter;
        this.collection = collection;
    }

    @Override
    public final void onClick(View view)
    {
        // The adapter's fragment is read when the tap happens, so it must be set by then.
        this.adapter.fragment.openCollection(this.collection);
    }
}
