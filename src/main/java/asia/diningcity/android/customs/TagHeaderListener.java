package asia.diningcity.android.customs;

import callbacks.HeaderCallback;

class TagHeaderListener implements CFTagViewGroup.TagListener {
    public final DCCollectionHeaderView header;
    public final HeaderCallback delegate;

    public TagHeaderListener(DCCollectionHeaderView header, HeaderCallback delegate) {
        this.header = header;
        this.delegate = delegate;
    }

    @Override
    public void onTagClick(CFTagViewGroup.TagModel tag) {
        this.delegate.onTagSelected(tag);
    }

    @Override
    public void onTagAction(CFTagViewGroup.TagModel tag) {
        // A tag with no sectionName is the expand/collapse toggle. Its button is hidden, the group
        // flips expanded and is marked for a new slide animation, and the header lays out again
        // after 100 ms. Section tags are removed through the delegate instead.
        if (tag.sectionName == null) {
            tag.showButton = false;
            header.tagViewGroup.setExpanded(!header.tagViewGroup.expanded);
            header.tagViewGroup.setSlideAnimationNeeded(true);
            header.tagViewGroup.setSlideAnimationRunning(false);
            header.tagViewGroup.requestLayout();

            header.postDelayed(new HeaderRefreshRunnable(this), 100);
        } else {
            delegate.onTagRemoved(tag);
        }
    }
}
