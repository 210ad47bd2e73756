/*
 * Adds complain and block callbacks to the review callbacks; each passes a report target type and
 * an Integer id.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.global.DCReportTargetType;

public interface DCReviewMoreActionListener extends DCReviewActionListener {
    void onComplainContentClicked(DCReportTargetType targetType, Integer targetId);
    void onBlockContentClicked(DCReportTargetType targetType, Integer targetId);
}
