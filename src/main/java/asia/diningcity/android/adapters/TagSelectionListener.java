/*
 * Bridges tag events from a CFTagViewGroup to the collection map header's callback. A tag click is
 * forwarded directly. A tag action either reports a close-button press for tags with a section, or
 * toggles the header's tag group, laying it out at once and again on the header 200 ms later
 * through TagLayoutRefreshRunnable.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.customs.CFTagViewGroup;

import asia.diningcity.android.callbacks.DCCollectionMapHeaderActionListener;

final class TagSelectionListener implements CFTagViewGroup.TagListener {
    public final DCCollectionMapHeaderView header;
    public final DCCollectionMapHeaderActionListener callback;

    public TagSelectionListener(DCCollectionMapHeaderView header, DCCollectionMapHeaderActionListener callback) {
        this.header = header;
        this.callback = callback;
    }

    @Override
    public final void onTagClick(CFTagViewGroup.TagModel tag) {
        callback.onCollectionMapHeaderActionTagViewClicked(tag);
    }

    @Override
    public final void onTagAction(CFTagViewGroup.TagModel tag) {
        // Tags without a section toggle the expanded state of the tag group
        if (tag.getSectionName() == null) {
            tag.setShowButton(false);
            DCCollectionMapHeaderView headerView = header;
            headerView.tagGroup.setExpanded(!headerView.tagGroup.expanded);
            DCCollectionMapHeaderView headerView2 = header;
            // The slide flags are set before requestLayout() so that the layout pass which follows
            // sees them.
            headerView2.tagGroup.setSlideAnimationNeeded(true);
            headerView2.tagGroup.setSlideAnimationRunning(false);
            headerView2.tagGroup.requestLayout();
            headerView2.postDelayed( new TagLayoutRefreshRunnable(this), 200);

        } else {
            callback.onCollectionMapHeaderActionTagViewCloseButtonClicked(tag);
        }
    }
}
