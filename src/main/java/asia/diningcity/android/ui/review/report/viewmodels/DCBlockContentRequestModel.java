/*
 * Request body for blocking content, with the Gson field names blockable_type and blockable_id;
 * toMap gives the same pair as a plain map.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

import asia.diningcity.android.global.DCReportTargetType;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class DCBlockContentRequestModel {
    @SerializedName("blockable_type")
    private DCReportTargetType contentType;
    @SerializedName("blockable_id")
    private Integer contentId;

    public DCReportTargetType getContentType() {
        return contentType;
    }

    public void setContentType(DCReportTargetType contentType) {
        this.contentType = contentType;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    /**
     * Null fields are left out rather than sent as null, and the type is stored as its id().
     * Example: contentId 7 with no type gives {blockable_id=7}.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> result = new HashMap<>();
        if (this.contentType != null) {
            result.put("blockable_type", this.contentType.id());
        }
        if (this.contentId != null) {
            result.put("blockable_id", this.contentId);
        }
        return result;
    }
}
