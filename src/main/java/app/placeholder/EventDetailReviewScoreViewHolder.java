/*
 * Holds a score level view, a progress view and a text view, all taken from an eight-argument
 * constructor and kept in final public fields.
 */
package app.placeholder;

import android.view.View;

import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsProgressView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.event.detail.EventDetailReviewScoreLevelView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns scoreLevel, the first constructor argument; progress and text are kept as public
 * fields.
 */
public final class EventDetailReviewScoreViewHolder implements ViewBinding {
    public final EventDetailReviewScoreLevelView scoreLevel;
    public final DsProgressView progress;
    public final DsTextView text;

    /**
     * Argument order matters: scoreLevel comes first, the five image views next, then progress and
     * text. Each argument is stored as passed, including null.
     */
    public EventDetailReviewScoreViewHolder(EventDetailReviewScoreLevelView scoreLevel, DsImageView iconOne, DsImageView iconTwo, DsImageView iconThe, DsImageView iconFo, DsImageView iconFi, DsProgressView progress, DsTextView text) {
        this.scoreLevel = scoreLevel;
        this.progress = progress;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return scoreLevel;
    }
}
