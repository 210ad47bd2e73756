package asia.diningcity.android.model;

import S4.b;
import app.enums.BusEvent;

public class DCEventBusLiveDataModel {
    @b("data")
    private Object data;
    @b("type")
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
