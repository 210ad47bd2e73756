/*
 * Request body for blocking content: a target type plus an id, serialized by Gson as
 * blockable_type and blockable_id, while toMap yields the same keys as a plain map.
 */
package asia.diningcity.android.views.review.report.viewmodels;

import asia.diningcity.android.global.DCReportTargetType;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class DCBlockContentRequestModel {

    @SerializedName("blockable_type")
    private DCReportTargetType mContentType;
    @SerializedName("blockable_id")
    private Integer mContentId;

    public DCReportTargetType getContentType() {
        return mContentType;
    }

    public void setContentType(DCReportTargetType contentType) {
        mContentType = contentType;
    }

    public Integer getContentId() {
        return mContentId;
    }

    public void setContentId(Integer contentId) {
        mContentId = contentId;
    }

    /**
     * Skips null fields, so a type with no id gives a one-entry map; the type is stored as its
     * id() value.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        if (mContentType != null) map.put("blockable_type", mContentType.id());
        if (mContentId != null) map.put("blockable_id", mContentId);
        return map;
    }

}
