package asia.diningcity.android.data;

import W1.w_2;

import asia.diningcity.android.model.DCEventModel;

/**
 * Runs once event booking setup finishes, and delivers the event loaded earlier with a null error.
 */
class EventReadyCallback implements w_2
{

	public final EventLookupObserver parent;
	public final DCEventModel event;

	public EventReadyCallback(EventLookupObserver parent, DCEventModel event)
	{
		this.parent = parent;
		this.event = event;
	}

	@Override
	public final void a()
	{
		parent.callback.onEventLoaded(event, null);
	}
}
