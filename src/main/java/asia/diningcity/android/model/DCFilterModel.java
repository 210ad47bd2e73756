package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import asia.diningcity.android.customs.CFTagViewGroup;
import java.util.ArrayList;
import java.util.List;

public class DCFilterModel {
    @SerializedName("section_name")
    private String sectionName;
    @SerializedName("tags")
    private List<CFTagViewGroup.TagModel> tags;

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public List<CFTagViewGroup.TagModel> getTags() {
        return tags;
    }

    public void setTags(List<CFTagViewGroup.TagModel> tags) {
        this.tags = tags;
    }

    /** Copies the section with its own tag list, so selecting in the copy leaves this one as it is. */
    public DCFilterModel copy() {
        DCFilterModel copy = new DCFilterModel();
        copy.sectionName = sectionName;
        copy.tags = tags == null ? null : new ArrayList<>(tags);
        return copy;
    }
}
