/*
 * Holds one line item of a purchase order (product type, product id and quantity) and turns it
 * into the nested map used as a request body. toRequestMap wraps the single item built by toMap in
 * an "items" list under an "order" key, and a field left null is omitted from the map instead of
 * being sent as null.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DCBuyVoucherRequestModel {
    @SerializedName("product_type")
    private String productType;
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("quantity")
    private Integer quantity;

    public DCBuyVoucherRequestModel(String productType, Integer productId, Integer quantity) {
        this.productType = productType;
        this.productId = productId;
        this.quantity = quantity;
    }

    private Map<String, Object> toMap(){
        Map<String, Object> data = new HashMap<>();
        if (productType != null) {
            data.put("product_type", productType);
        }
        if (productId != null) {
            data.put("product_id", productId);
        }
        if (quantity != null) {
            data.put("quantity", quantity);
        }
        return data;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /** e.g.
     {
     "order": {
     "items": [
     {
     "product_id": 150,
     "product_type": "seat",
     "quantity": 40
     }
     ]
     }
     }
     */
    public Map<String, Object> toRequestMap(){
        // Each call builds new maps, and the items list holds exactly one entry, this object's
        // toMap result, so several products need several models merged by the caller.
        Map<String, Object> data = new HashMap<>();
        List<Map> list = new ArrayList<>();
        list.add(toMap());
        Map<String, Object> order = new HashMap<>();
        order.put("items", list);
        data.put("order", order);
        return data;
    }
}
