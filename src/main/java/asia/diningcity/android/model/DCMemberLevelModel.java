/*
 * Holds a member's loyalty status as Gson reads it from JSON, with each field filled from the
 * snake_case key named in its annotation. The top-level object carries the current level and
 * points, a list of benefit entries, a per-tier table of point ranges and activity counts. Nested
 * static classes model each sub-object, so one Gson pass builds the whole tree. The class does no
 * checks of its own, so any key absent from the JSON leaves its field, or a whole sub-object,
 * null.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCMemberLevelModel {

    /**
     * Stays null when the key is absent, so callers must check it before iterating; an empty JSON
     * array gives an empty list instead.
     */
    @SerializedName("benefits")
    private List<DCBenefitsModel> benefits;

    /**
     * Kept as the raw string from the server. Nothing here checks it against the four tier keys in
     * DCLevelModel.
     */
    @SerializedName("current_level")
    private String currentLevel;

    /**
     * Boxed Integer, so a missing or JSON null value reads back as null rather than 0.
     */
    @SerializedName("current_point")
    private Integer currentPoint;

    @SerializedName("faq_url")
    private String faqUrl;

    /**
     * Holds one entry per named tier, not a list, so adding a tier on the server needs a new field
     * and accessors in DCLevelModel.
     */
    @SerializedName("level")
    private DCLevelModel level;

    @SerializedName("summary")
    private DCSummaryModel summary;

    /**
     * Boxed like the point count, so null means the key was absent.
     */
    @SerializedName("tags_id")
    private Integer tagsId;

    public List<DCBenefitsModel> getBenefits() {
        return benefits;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public Integer getCurrentPoint() {
        return currentPoint;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public DCLevelModel getLevel() {
        return level;
    }

    public DCSummaryModel getSummary() {
        return summary;
    }

    public Integer getTagsId() {
        return tagsId;
    }

    public void setBenefits(List<DCBenefitsModel> benefits) {
        this.benefits = benefits;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setCurrentPoint(Integer currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public void setLevel(DCLevelModel level) {
        this.level = level;
    }

    public void setSummary(DCSummaryModel summary) {
        this.summary = summary;
    }

    public void setTagsId(Integer tagsId) {
        this.tagsId = tagsId;
    }

    /**
     * One benefit row: a title, a tips text and two icon strings.
     */
    public static class DCBenefitsModel {

        /**
         * The dark and light icons are separate fields. Picking one to match the current theme is
         * up to the caller.
         */
        @SerializedName("dark_icon")
        private String darkIcon;

        @SerializedName("light_icon")
        private String lightIcon;

        @SerializedName("tips")
        private String tips;

        @SerializedName("title")
        private String title;

        public String getDarkIcon() {
            return darkIcon;
        }

        public String getLightIcon() {
            return lightIcon;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public void setDarkIcon(String darkIcon) {
            this.darkIcon = darkIcon;
        }

        public void setLightIcon(String lightIcon) {
            this.lightIcon = lightIcon;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Maps the JSON object keyed by tier name, "basic", "diamond", "gold" and "jade", to one
     * DCLevelInfoModel each. A tier missing from the JSON stays null.
     */
    public static class DCLevelModel {

        @SerializedName("basic")
        private DCLevelInfoModel basic;

        @SerializedName("diamond")
        private DCLevelInfoModel diamond;

        @SerializedName("gold")
        private DCLevelInfoModel gold;

        @SerializedName("jade")
        private DCLevelInfoModel jade;

        public DCLevelInfoModel getBasic() {
            return basic;
        }

        public DCLevelInfoModel getDiamond() {
            return diamond;
        }

        public DCLevelInfoModel getGold() {
            return gold;
        }

        public DCLevelInfoModel getJade() {
            return jade;
        }

        public void setBasic(DCLevelInfoModel basic) {
            this.basic = basic;
        }

        public void setDiamond(DCLevelInfoModel diamond) {
            this.diamond = diamond;
        }

        public void setGold(DCLevelInfoModel gold) {
            this.gold = gold;
        }

        public void setJade(DCLevelInfoModel jade) {
            this.jade = jade;
        }

        public static class DCLevelInfoModel {

            /**
             * Boxed Integer read straight from "diff"; this class derives nothing from it.
             */
            @SerializedName("diff")
            private Integer diff;

            /**
             * Kept as a list exactly as sent, with no check on its length or order, so code that
             * reads fixed indexes must guard the size itself.
             */
            @SerializedName("range")
            private List<Integer> range;

            public Integer getDiff() {
                return diff;
            }

            public List<Integer> getRange() {
                return range;
            }

            public void setDiff(Integer diff) {
                this.diff = diff;
            }

            public void setRange(List<Integer> range) {
                this.range = range;
            }
        }
    }

    /**
     * Groups three counters, "bookings", "redeems" and "reviews", each wrapped in its own object
     * rather than sent as a bare number.
     */
    public static class DCSummaryModel {

        @SerializedName("bookings")
        private DCCountModel bookings;

        @SerializedName("redeems")
        private DCCountModel redeems;

        @SerializedName("reviews")
        private DCCountModel reviews;

        public DCCountModel getBookings() {
            return bookings;
        }

        public DCCountModel getRedeems() {
            return redeems;
        }

        public DCCountModel getReviews() {
            return reviews;
        }

        public void setBookings(DCCountModel bookings) {
            this.bookings = bookings;
        }

        public void setRedeems(DCCountModel redeems) {
            this.redeems = redeems;
        }

        public void setReviews(DCCountModel reviews) {
            this.reviews = reviews;
        }

        /**
         * Single-field wrapper matching the JSON shape {"count": n}; the count stays null if the
         * key is absent.
         */
        public static class DCCountModel {

            @SerializedName("count")
            private Integer count;

            public Integer getCount() {
                return count;
            }

            public void setCount(Integer count) {
                this.count = count;
            }
        }
    }
}
