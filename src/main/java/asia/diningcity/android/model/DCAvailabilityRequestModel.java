/*
 * Holds the parameters of an availability lookup and flattens them with toMap into a key-value
 * map. toMap filters by type: strings go in only when non-null and non-empty, Integer ids only
 * when non-null and non-zero, and Booleans whenever non-null, so an explicit false is still sent.
 * The selected date is written as a yyyy-MM-dd string. The @SerializedName keys match the map
 * keys, so both routes use the same names.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import android.text.format.DateFormat;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DCAvailabilityRequestModel {

    @SerializedName("access_code")
    String accessCode;
    @SerializedName("access_password")
    String accessPassword;
    /**
     * The field starts with this constant, but toMap never reads it, so setApiKey changes only
     * what getApiKey returns.
     */
    @SerializedName("api-key")
    String apiKey = "YOUR_API_KEY";
    @SerializedName("book_id")
    Integer bookId;
    @SerializedName("channel_name")
    String channelName;
    @SerializedName("deal_id")
    Integer dealId;
    @SerializedName("deal_only")
    Boolean dealOnly;
    @SerializedName("off_peak_enable")
    Boolean offPeakEnable;
    @SerializedName("off_peak_id")
    Integer offPeakId;
    @SerializedName("off_peak_only")
    Boolean offPeakOnly;
    @SerializedName("program")
    String program;
    @SerializedName("program_key")
    Integer programKey;
    @SerializedName("project")
    String project;
    @SerializedName("reservation_code")
    String reservationCode;
    /**
     * A java.util.Date holds a full instant; toMap keeps only the calendar day.
     */
    @SerializedName("selected_date")
    Date selectedDate;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getAccessPassword() {
        return accessPassword;
    }

    public void setAccessPassword(String accessPassword) {
        this.accessPassword = accessPassword;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getDealId() {
        return dealId;
    }

    public void setDealId(Integer dealId) {
        this.dealId = dealId;
    }

    public Boolean getDealOnly() {
        return dealOnly;
    }

    public void setDealOnly(Boolean dealOnly) {
        this.dealOnly = dealOnly;
    }

    public Boolean getOffPeakEnable() {
        return offPeakEnable;
    }

    public void setOffPeakEnable(Boolean offPeakEnable) {
        this.offPeakEnable = offPeakEnable;
    }

    public Integer getOffPeakId() {
        return offPeakId;
    }

    public void setOffPeakId(Integer offPeakId) {
        this.offPeakId = offPeakId;
    }

    public Boolean getOffPeakOnly() {
        return offPeakOnly;
    }

    public void setOffPeakOnly(Boolean offPeakOnly) {
        this.offPeakOnly = offPeakOnly;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public Integer getProgramKey() {
        return programKey;
    }

    public void setProgramKey(Integer programKey) {
        this.programKey = programKey;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public void setReservationCode(String reservationCode) {
        this.reservationCode = reservationCode;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    /**
     * Builds a new HashMap on each call, so changing the map does not touch this object. For
     * example, programKey 0, program "" and dealOnly false give a map of only deal_only=false and
     * api-key.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // The string fields all use this null-and-empty test, so an empty string is treated the
        // same as unset.
        if (this.accessCode != null && !this.accessCode.isEmpty()) {
            map.put("access_code", this.accessCode);
        }
        if (this.accessPassword != null && !this.accessPassword.isEmpty()) {
            map.put("access_password", this.accessPassword);
        }
        if (this.program != null && !this.program.isEmpty()) {
            map.put("program", this.program);
        }
        // The Integer fields all skip 0 as well as null, so 0 can never be sent as an id or key.
        if (this.programKey != null && this.programKey != 0) {
            map.put("program_key", this.programKey);
        }
        // The value is the CharSequence returned by DateFormat, a four-digit year, two-digit month
        // and two-digit day joined by hyphens. It is computed in the device's default time zone,
        // so an instant near midnight can land on a different day than in another zone.
        if (this.selectedDate != null) {
            map.put("selected_date", DateFormat.format("yyyy-MM-dd", this.selectedDate));
        }
        if (this.offPeakId != null && this.offPeakId != 0) {
            map.put("off_peak_id", this.offPeakId);
        }
        // The Booleans only check for null, so false is sent and lets the server tell false apart
        // from not set.
        if (this.offPeakEnable != null) {
            map.put("off_peak_enable", this.offPeakEnable);
        }
        if (this.offPeakOnly != null) {
            map.put("off_peak_only", this.offPeakOnly);
        }
        if (this.dealOnly != null) {
            map.put("deal_only", this.dealOnly);
        }
        if (this.dealId != null && this.dealId != 0) {
            map.put("deal_id", this.dealId);
        }
        if (this.channelName != null && !this.channelName.isEmpty()) {
            map.put("channel_name", this.channelName);
        }
        if (this.bookId != null && this.bookId != 0) {
            map.put("book_id", this.bookId);
        }
        if (this.reservationCode != null && !this.reservationCode.isEmpty()) {
            map.put("reservation_code", this.reservationCode);
        }
        if (this.project != null && !this.project.isEmpty()) {
            map.put("project", this.project);
        }
        // Always added last, with the same literal the field starts with.
        map.put("api-key", "YOUR_API_KEY");
        return map;
    }

}
