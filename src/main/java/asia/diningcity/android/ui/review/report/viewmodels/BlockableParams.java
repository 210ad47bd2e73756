/*
 * Holds the target of a block request and turns it into request params. toMap leaves out unset
 * fields and sends the type as its id() value rather than the enum.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

import app.enums.TargetType;

import java.util.HashMap;
import com.google.gson.annotations.SerializedName;

public class BlockableParams {
    @SerializedName("blockable_type")
    private TargetType blockableType;

    @SerializedName("blockable_id")
    private Integer blockableId;

    public void setBlockableType(TargetType blockableType) {
        this.blockableType = blockableType;
    }

    public void setBlockableId(Integer blockableId) {
        this.blockableId = blockableId;
    }

    /**
     * The map keys match the SerializedName values on the fields.
     */
    public HashMap toMap() {
        HashMap map = new HashMap();
        if ( blockableType != null ) map.put("blockable_type", blockableType.id());
        if ( blockableId != null ) map.put("blockable_id", blockableId);
        return map;
    }
}
