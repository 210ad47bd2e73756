/*
 * Holds the loaded event until project initialisation finishes, then passes it with a null error
 * to the callback of the observer that started the lookup.
 */
package asia.diningcity.android.data;

import callbacks.ProjectReadyCallback;

import asia.diningcity.android.model.DCEventModel;

class EventReadyCallback implements ProjectReadyCallback
{

	public final EventLookupObserver parent;
	public final DCEventModel event;

	public EventReadyCallback(EventLookupObserver parent, DCEventModel event)
	{
		this.parent = parent;
		this.event = event;
	}

	@Override
	public final void onReady()
	{
		parent.callback.onEventLoaded(event, null);
	}
}
