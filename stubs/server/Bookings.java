// Stand-in API server: table bookings (create, change, cancel, lists, operations, QR codes, appeals).
package server;

import static server.StandInServer.member;
import static server.StandInServer.ok;
import static server.Store.i;
import static server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.StandInServer.Fail;
import server.StandInServer.Req;

final class Bookings {

    private Bookings() { }

    /** A date given as yyyy-MM-dd, as an ISO date-time, or in Gson's default Date form; null when none. */
    static String day(String value) {
        if (value == null) return null;
        String v = value.trim();
        if (v.matches("\\d{4}-\\d{2}-\\d{2}.*")) return v.substring(0, 10);
        for (DateFormat f : new DateFormat[] {DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US),
                new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US), new SimpleDateFormat("yyyy/MM/dd", Locale.US)}) {
            try {
                Date d = f.parse(v);
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
            } catch (java.text.ParseException ignored) { }
        }
        throw new Fail(422, "The date is not valid: " + value);
    }

    static boolean owns(Req req, JsonObject booking) {
        if (req.member != null && i(req.member, "id", -1) == i(booking, "member_id", -2)) return true;
        String code = req.p("reservation_code");
        return code != null && code.equals(s(booking, "reservation_code"));
    }

    static JsonObject mine(Store store, Req req, int id) {
        JsonObject b = store.get("bookings", id);
        if (!owns(req, b)) throw new Fail(404, "This booking is not yours");
        return b;
    }

    static boolean upcoming(JsonObject b) {
        return !LocalDate.parse(s(b, "date")).isBefore(LocalDate.now());
    }

    /** The booking as the app reads it, with what may be done with it now. */
    static JsonObject view(Store store, JsonObject b) {
        JsonObject out = b.deepCopy();
        JsonObject r = store.get("restaurants", i(b, "restaurant_id", 0));
        out.add("restaurant", Restaurants.view(store, r));
        String status = s(b, "status");
        boolean active = !"cancelled".equals(status) && !"no_show".equals(status);
        out.addProperty("reservation_date", s(b, "date"));
        out.addProperty("formated_date", s(b, "date"));
        out.addProperty("reservation_time", s(b, "date") + "T" + s(b, "time") + ":00+08:00");
        out.addProperty("formated_time", s(b, "time"));
        out.addProperty("dining_datetime", s(b, "date") + " " + s(b, "time"));
        out.addProperty("reservation_seats", i(b, "seats", 0));
        out.addProperty("persons", i(b, "seats", 0));
        out.addProperty("adults_seats", i(b, "seats", 0));
        out.addProperty("reservation_comment", s(b, "comment"));
        out.addProperty("full_name", ((s(b, "first_name") == null ? "" : s(b, "first_name")) + " " + (s(b, "last_name") == null ? "" : s(b, "last_name"))).trim());
        out.addProperty("status_humanize", status.substring(0, 1).toUpperCase() + status.substring(1).replace('_', ' '));
        out.addProperty("status_lng", out.get("status_humanize").getAsString());
        out.addProperty("can_cancel", active && upcoming(b));
        out.addProperty("can_update", active && upcoming(b));
        out.addProperty("can_review", active && !upcoming(b) && store.first("reviews", v -> i(v, "book_id", 0) == i(b, "id", -1)) == null);
        JsonObject payment = b.has("payment_uuid") ? store.payment(s(b, "payment_uuid")) : null;
        out.addProperty("can_pay", active && payment != null && !"paid".equals(s(payment, "status")));
        if (payment != null) out.add("payment", payment);
        if (b.has("deal_id") && i(b, "deal_id", 0) > 0 && store.byId("deals", i(b, "deal_id", 0)) != null)
            out.add("deal", Restaurants.dealView(store, store.get("deals", i(b, "deal_id", 0))));
        if (s(b, "project") != null && store.first("events", e -> s(b, "project").equals(s(e, "project"))) != null)
            out.add("project_config", Events.config(Events.event(store, s(b, "project"))));
        JsonObject qr = new JsonObject();
        qr.addProperty("action", "check_in");
        qr.addProperty("qrcode_url", Outside.qrUrl(store, "books", s(b, "reservation_code")));
        qr.addProperty("is_scanned", b.has("checked_at"));
        out.add("qr_code", qr);
        if (i(b, "member_id", 0) > 0 && store.byId("members", i(b, "member_id", 0)) != null)
            out.add("member", Auth.view(store, store.get("members", i(b, "member_id", 0)), null));
        return out;
    }

    static List<JsonObject> views(Store store, List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject b) -> s(b, "date") + s(b, "time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows) out.add(view(store, b));
        return out;
    }

    /** Checks the slot: a time the restaurant serves, a group size it takes and enough seats left (less the booking being changed). */
    static void checkSlot(Store store, JsonObject r, String date, String time, int seats, JsonObject changing) {
        if (!r.get("booking_enabled").getAsBoolean()) throw new Fail(422, "This restaurant takes no bookings");
        if (seats < 1) throw new Fail(422, "At least one seat is needed");
        if (seats > i(r, "max_group_size", 8)) throw new Fail(422, "Groups larger than " + i(r, "max_group_size", 8) + " book a group booking");
        if (LocalDate.parse(date).isBefore(LocalDate.now())) throw new Fail(422, "The date has passed");
        boolean served = false;
        for (JsonElement t : r.getAsJsonArray("times")) served |= t.getAsString().equals(time);
        if (!served) throw new Fail(422, "The restaurant takes no bookings at " + time);
        int left = Restaurants.seatsLeft(store, r, date, time);
        if (changing != null && date.equals(s(changing, "date")) && time.equals(s(changing, "time"))) left += i(changing, "seats", 0);
        if (left < seats) throw new Fail(422, "The time slot is full");
    }

    static JsonObject bookingResponse(Store store, JsonObject b, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        o.add("book", view(store, b));
        return o;
    }

    static void register(StandInServer server) {
        Store store = server.store;

        StandInServer.Handler create = req -> {
            JsonObject r = store.get("restaurants", req.intVar(1));
            boolean group = req.path.endsWith("group_booking");
            String date = day(req.p("date", "reservation_date"));
            String time = req.p("time", "reservation_time");
            int seats = req.intP(0, "seats", "persons", "reservation_seats");
            if (date == null || time == null) throw new Fail(422, "A date and time are needed");
            if (!group) checkSlot(store, r, date, time, seats, null);
            String project = req.p("project");
            String accessCode = req.p("access_code");
            if (accessCode != null && Events.validCode(store, project, accessCode) == null) throw new Fail(422, "The access code is not valid");
            JsonObject b = new JsonObject();
            b.addProperty("restaurant_id", i(r, "id", 0));
            b.addProperty("member_id", req.member == null ? 0 : i(req.member, "id", 0));
            b.addProperty("date", date);
            b.addProperty("time", time);
            b.addProperty("seats", seats);
            for (String key : new String[] {"first_name", "last_name", "email", "mobile", "country_code", "comment", "remark", "project", "access_code", "platform"})
                if (req.p(key) != null) b.addProperty(key, req.p(key));
            if (req.member != null) {
                for (String key : new String[] {"first_name", "last_name", "email", "mobile", "country_code"})
                    if (!b.has(key) && s(req.member, key) != null) b.addProperty(key, s(req.member, key));
            }
            if (s(b, "first_name") == null && s(b, "mobile") == null && s(b, "email") == null) throw new Fail(422, "A name and a phone number or e-mail address are needed");
            int dealId = req.intP(0, "deal_id");
            if (dealId > 0) {
                JsonObject deal = store.get("deals", dealId);
                if (i(deal, "restaurant_id", 0) != i(r, "id", -1)) throw new Fail(422, "The deal is not offered by this restaurant");
                b.addProperty("deal_id", dealId);
            }
            if (req.intP(0, "off_peak_id") > 0) b.addProperty("off_peak_id", req.intP(0, "off_peak_id"));
            b.addProperty("status", group ? "pending" : "confirmed");
            b.addProperty("created_at", OffsetDateTime.now().toString());
            store.add("bookings", b);
            b.addProperty("reservation_code", "R" + (100000 + i(b, "id", 0)));
            if (dealId > 0 && store.get("deals", dealId).get("enable_pre_pay").getAsBoolean()) {
                JsonObject deal = store.get("deals", dealId);
                JsonObject payment = store.newPayment(deal.get("deal_price").getAsDouble() * seats / 2.0,
                        s(store.get("regions", i(r, "region_id", 1)), "currency"), "booking", i(b, "id", 0));
                b.addProperty("payment_uuid", s(payment, "uuid"));
                b.addProperty("status", "need_pay");
            }
            if (req.member != null) Notices.notify(store, i(req.member, "id", 0), 1, "Booking " + s(b, "status"),
                    s(r, "name") + ", " + date + " " + time + ", " + seats + " seats");
            return bookingResponse(store, b, group ? "The group booking request has been sent" : "The booking is confirmed");
        };
        server.on("POST", "public/restaurants/{id}/booking_2018", create);
        server.on("POST", "public/restaurants/{id}/group_booking", create);

        server.on("POST", "public/books/{id}/update_2018", req -> {
            JsonObject b = mine(store, req, req.intVar(1));
            if ("cancelled".equals(s(b, "status"))) throw new Fail(422, "A cancelled booking can't be changed");
            JsonObject r = store.get("restaurants", i(b, "restaurant_id", 0));
            String date = req.p("date") == null ? s(b, "date") : day(req.p("date"));
            String time = req.p("time") == null ? s(b, "time") : req.p("time");
            int seats = req.intP(i(b, "seats", 0), "seats", "persons");
            checkSlot(store, r, date, time, seats, b);
            b.addProperty("date", date);
            b.addProperty("time", time);
            b.addProperty("seats", seats);
            if (req.p("comment") != null) b.addProperty("comment", req.p("comment"));
            b.addProperty("updated_at", OffsetDateTime.now().toString());
            return bookingResponse(store, b, "The booking has been changed");
        });
        StandInServer.Handler cancel = req -> {
            JsonObject b = mine(store, req, req.intVar(1));
            if ("cancelled".equals(s(b, "status"))) throw new Fail(422, "The booking is already cancelled");
            if (!upcoming(b)) throw new Fail(422, "A past booking can't be cancelled");
            if ("true".equals(req.p("check"))) {
                JsonObject o = new JsonObject();
                o.addProperty("status", true);
                o.addProperty("key", "can_cancel");
                o.addProperty("message", "The booking can be cancelled");
                return o;
            }
            b.addProperty("status", "cancelled");
            if (req.p("reason") != null) b.addProperty("cancel_reason", req.p("reason"));
            if (req.p("comment") != null) b.addProperty("cancel_comment", req.p("comment"));
            b.addProperty("updated_at", OffsetDateTime.now().toString());
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            o.addProperty("message", "The booking has been cancelled");
            o.add("reservation", view(store, b));
            return o;
        };
        server.on("DELETE", "public/books/{id}", cancel);
        server.on("GET", "public/books/{id}", req -> view(store, mine(store, req, req.intVar(1))));
        server.on("GET", "public/books/{id}/operational", req -> {
            JsonObject v = view(store, mine(store, req, req.intVar(1)));
            JsonObject o = new JsonObject();
            o.addProperty("id", req.intVar(1));
            for (String k : new String[] {"can_cancel", "can_update", "can_review"}) o.add(k, v.get(k));
            boolean past = !upcoming(store.get("bookings", req.intVar(1)));
            o.addProperty("can_appeal", past && !"cancelled".equals(s(v, "status")));
            o.addProperty("can_check_in", !past && !"cancelled".equals(s(v, "status")));
            o.addProperty("can_noshow", false);
            o.addProperty("show_refund", v.has("payment") && "paid".equals(s(v.getAsJsonObject("payment"), "status")));
            return o;
        });
        server.on("GET", "public/books/base_options", req -> {
            JsonObject texts = new JsonObject();
            for (String st : new String[] {"cancelled", "confirmed", "deleted", "delivery", "need_pay", "no_show", "partial_no_show", "success"})
                texts.addProperty(st, st.substring(0, 1).toUpperCase() + st.substring(1).replace('_', ' '));
            JsonObject o = new JsonObject();
            o.add("status", texts);
            return o;
        });
        StandInServer.Handler list = req -> {
            int me = i(member(req), "id", 0);
            String status = req.p("status", "type");
            String project = req.p("project", "project_name");
            List<JsonObject> rows = store.where("bookings", b -> i(b, "member_id", 0) == me
                    && (project == null || project.equals(s(b, "project")))
                    && (status == null || "all".equals(status) || status.equals(s(b, "status"))
                        || ("upcoming".equals(status) && upcoming(b) && !"cancelled".equals(s(b, "status")))
                        || ("past".equals(status) && !upcoming(b))));
            return StandInServer.page(req, views(store, rows));
        };
        server.on("GET", "public/books/by_member", list);
        server.on("GET", "member/bookings/list", list);
        server.on("GET", "member/bookings/today", req -> {
            int me = i(member(req), "id", 0);
            String today = LocalDate.now().toString();
            return views(store, store.where("bookings", b -> i(b, "member_id", 0) == me && today.equals(s(b, "date")) && !"cancelled".equals(s(b, "status"))));
        });
        server.on("GET", "members/reservations", req -> {
            int me = i(member(req), "id", 0);
            List<JsonObject> rows = views(store, store.where("bookings", b -> i(b, "member_id", 0) == me));
            JsonObject o = new JsonObject();
            o.addProperty("pages", Math.max(1, (rows.size() + 19) / 20));
            o.add("reservations", StandInServer.GSON.toJsonTree(rows));
            return o;
        });
        server.on("POST", "member/bookings/read", req -> {
            member(req).addProperty("book_read", true);
            return "read";
        });

        // Appeals against a no-show or a booking's outcome.
        server.on("GET", "public/books/{bookingId}/appeal", req -> {
            mine(store, req, req.intVar(1));
            JsonObject a = store.first("appeals", x -> i(x, "booking_id", 0) == req.intVar(1));
            if (a == null) throw new Fail(404, "No appeal for this booking");
            return a;
        });
        server.on("POST", "public/books/{bookingId}/appeal", req -> {
            JsonObject b = mine(store, req, req.intVar(1));
            if (store.first("appeals", x -> i(x, "booking_id", 0) == i(b, "id", -1)) != null) throw new Fail(422, "This booking has an appeal already");
            String reason = req.p("reason", "description");
            if (reason == null) throw new Fail(422, "A reason is needed");
            JsonObject a = new JsonObject();
            a.addProperty("booking_id", i(b, "id", 0));
            a.addProperty("reason", reason);
            a.addProperty("description", req.p("description"));
            a.addProperty("image", req.p("image"));
            a.addProperty("status", "pending");
            a.addProperty("status_humanize", "Pending");
            return store.add("appeals", a);
        });

        // QR codes for an action and its arguments; scanning marks them scanned.
        server.on("POST", "public/qr_codes", req -> {
            JsonObject q = new JsonObject();
            q.addProperty("action", req.p("action") == null ? "check_in" : req.p("action"));
            JsonObject args = new JsonObject();
            for (String k : new String[] {"type", "id", "reference_type", "reference_id", "book_id", "order_id"})
                if (req.p(k, "args[" + k + "]") != null) args.addProperty(k, req.p(k, "args[" + k + "]"));
            q.add("args", args);
            q.addProperty("is_scanned", false);
            store.add("qr_codes", q);
            q.addProperty("qrcode_url", Outside.qrUrl(store, "codes", i(q, "id", 0)));
            return q;
        });
        server.on("GET", "public/qr_codes/{id}", req -> store.get("qr_codes", req.intVar(1)));

        server.on("GET", "public/restaurants/{restaurantId}/projects/{project}/booking_terms_conditions", req -> {
            JsonObject r = store.get("restaurants", req.intVar(1));
            List<JsonObject> out = new ArrayList<>();
            JsonObject t = new JsonObject();
            t.addProperty("key", "hold_time");
            t.addProperty("title", "Booking terms");
            t.addProperty("tips", s(r, "name") + " holds the table for 15 minutes.");
            t.addProperty("checkbox", "I arrive on time");
            t.addProperty("required", true);
            t.addProperty("checked", false);
            out.add(t);
            if (req.p("deal_id") != null) {
                JsonObject deal = store.get("deals", req.intP(0, "deal_id"));
                JsonObject dt = new JsonObject();
                dt.addProperty("key", "deal");
                dt.addProperty("title", s(deal, "name"));
                dt.addProperty("tips", "The deal is served to the whole party.");
                dt.addProperty("checkbox", "The whole party takes the deal");
                dt.addProperty("required", true);
                dt.addProperty("checked", false);
                out.add(dt);
            }
            return out;
        });
        server.on("GET", "public/book_notes", req -> {
            List<JsonObject> out = new ArrayList<>();
            JsonObject n = new JsonObject();
            n.addProperty("title", "Arrival");
            n.addProperty("content", "Please arrive on time.");
            out.add(n);
            return out;
        });
        server.on("GET", "public/restaurants/{restaurantId}/block_justifications", req -> {
            JsonObject r = store.get("restaurants", req.intVar(1));
            JsonObject o = new JsonObject();
            o.addProperty("notification", !r.get("booking_enabled").getAsBoolean() ? s(r, "name") + " takes no bookings now"
                    : r.getAsJsonArray("times").size() == 0 ? s(r, "name") + " has no tables to book now" : null);
            return o;
        });
    }
}
