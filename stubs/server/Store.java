// Stand-in API server: the in-memory state it serves, loaded from stubs/server/data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/** Tables of JSON objects by name, with ids, member tokens, sent verification codes and payments. */
public class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The address the server answers at, set when it listens: links to the images it draws start with it. */
    public String url = "";

    public Store(JsonObject data) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement item : e.getValue().getAsJsonArray()) add(e.getKey(), item.getAsJsonObject());
        }
    }

    public List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(table)) if (test.test(o)) out.add(o);
        return out;
    }

    public JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject o : all(table)) if (test.test(o)) return o;
        return null;
    }

    public JsonObject byId(String table, int id) {
        return first(table, o -> o.has("id") && !o.get("id").isJsonNull() && o.get("id").getAsInt() == id);
    }

    /** The row with the id, else a 404 failure naming the table. */
    public JsonObject get(String table, int id) {
        JsonObject o = byId(table, id);
        if (o == null) throw new StandInServer.Fail(404, "No such " + table.replaceAll("s$", "") + ": " + id);
        return o;
    }

    /** Adds a row, giving it the next id of its table when it has none. */
    public JsonObject add(String table, JsonObject row) {
        int last = lastIds.getOrDefault(table, 0);
        if (!row.has("id")) row.addProperty("id", last + 1);
        lastIds.put(table, Math.max(last, row.get("id").getAsInt()));
        all(table).add(row);
        return row;
    }

    public boolean remove(String table, JsonObject row) {
        return all(table).remove(row);
    }

    public JsonObject memberByToken(String token) {
        return first("members", m -> token.equals(s(m, "private_token")));
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Makes a four-digit code (the app reads four: four boxes, the last four characters of an SMS) for the phone number or e-mail address and keeps it as the one last sent. */
    public String sendCode(String phoneOrEmail) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phoneOrEmail.toLowerCase(), code);
        return code;
    }

    public String lastCode(String phoneOrEmail) {
        return phoneOrEmail == null ? null : codes.get(phoneOrEmail.toLowerCase());
    }

    /** True when the code is the last one sent to the phone number or e-mail address (it stays good until the next is sent). */
    public boolean checkCode(String phoneOrEmail, String code) {
        if (phoneOrEmail == null || code == null) return false;
        if (code.trim().equals(lastCode(phoneOrEmail))) return true;
        // A phone number written with its country code in front.
        for (Map.Entry<String, String> e : codes.entrySet())
            if (!e.getKey().contains("@") && phoneOrEmail.endsWith(e.getKey()) && code.trim().equals(e.getValue())) return true;
        return false;
    }

    /** A new unpaid payment of the amount, for the given kind of thing ("order", "voucher", "booking") and id. */
    public JsonObject newPayment(double price, String currency, String forType, int forId) {
        JsonObject p = new JsonObject();
        p.addProperty("uuid", newToken());
        p.addProperty("price", price);
        p.addProperty("currency", currency);
        p.addProperty("format_price", currency + " " + String.format("%.2f", price));
        p.addProperty("status", "unpaid");
        p.addProperty("status_humanize", "Unpaid");
        p.addProperty("for_type", forType);
        p.addProperty("for_id", forId);
        return add("payments", p);
    }

    public JsonObject payment(String uuid) {
        return first("payments", p -> uuid.equals(s(p, "uuid")));
    }

    /** Marks the payment paid and what it pays for with it. */
    public void markPaid(String uuid) {
        JsonObject p = payment(uuid);
        if (p == null) throw new IllegalArgumentException("No such payment: " + uuid);
        p.addProperty("status", "paid");
        p.addProperty("status_humanize", "Paid");
        String type = s(p, "for_type");
        JsonObject target = byId(type + "s", p.get("for_id").getAsInt());
        if (target == null) return;
        target.add("payment", p.deepCopy());
        if ("order".equals(type)) {
            target.addProperty("status", "paid");
            for (JsonElement v : target.has("voucher_ids") ? target.getAsJsonArray("voucher_ids") : new JsonArray()) {
                JsonObject voucher = byId("vouchers", v.getAsInt());
                if (voucher != null) {
                    voucher.addProperty("payment_status", "paid");
                    voucher.addProperty("can_redeem", true);
                    voucher.addProperty("can_refund", true);
                }
            }
        } else if ("booking".equals(type)) {
            target.addProperty("can_pay", false);
            target.addProperty("status", "confirmed");
        }
    }

    static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int i(JsonObject o, String key, int fallback) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
