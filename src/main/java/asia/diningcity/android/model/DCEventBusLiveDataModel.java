/*
 * Carries one bus event: a BusEvent type and a data payload of any type, both set through setters.
 * Reading the payload as a specific type needs a cast.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import app.enums.BusEvent;

public class DCEventBusLiveDataModel {
    @SerializedName("data")
    private Object data;
    @SerializedName("type")
    private BusEvent type;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public BusEvent getType() {
        return type;
    }

    public void setType(BusEvent type) {
        this.type = type;
    }
}
