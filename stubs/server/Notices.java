// Stand-in API server: the member's notifications (inner messages), points and levels.
package server;

import static server.StandInServer.member;
import static server.StandInServer.ok;
import static server.Store.i;
import static server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

final class Notices {

    private Notices() { }

    /** Leaves a message for the member in the category. */
    static void notify(Store store, int memberId, int categoryId, String title, String body) {
        if (memberId <= 0) return;
        JsonObject n = new JsonObject();
        n.addProperty("member_id", memberId);
        n.addProperty("category_id", categoryId);
        n.addProperty("title", title);
        n.addProperty("msg", title);
        n.addProperty("content", body);
        n.addProperty("body", body);
        n.addProperty("read", false);
        n.addProperty("created_at", OffsetDateTime.now().toString());
        store.add("notices", n);
    }

    /** A message as the app reads it: its content (title, text) and its link. */
    static JsonObject view(JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(n, "id", 0));
        o.addProperty("category_id", i(n, "category_id", 0));
        o.add("read", n.get("read"));
        o.addProperty("created_at", s(n, "created_at"));
        JsonObject content = new JsonObject();
        content.addProperty("title", s(n, "title"));
        content.addProperty("msg", s(n, "body"));
        o.add("content", content);
        JsonObject msg = new JsonObject();
        msg.addProperty("link", s(n, "link"));
        o.add("msg", msg);
        return o;
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.on("GET", "member/inner_msgs", req -> {
            int me = i(member(req), "id", 0);
            int category = req.intP(0, "category_id", "inner_msg_category_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : store.where("notices", n -> i(n, "member_id", 0) == me && (category == 0 || i(n, "category_id", 0) == category))) rows.add(view(n));
            java.util.Collections.reverse(rows);
            return StandInServer.page(req, rows);
        });
        server.on("GET", "member/inner_msg_categories/{id}/inner_msgs", req -> {
            int me = i(member(req), "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : store.where("notices", n -> i(n, "member_id", 0) == me && i(n, "category_id", 0) == req.intVar(1))) {
                JsonObject o = n.deepCopy();
                JsonObject message = new JsonObject();
                message.addProperty("title", s(n, "title"));
                message.addProperty("body", s(n, "body"));
                o.add("message", message);
                out.add(o);
            }
            return out;
        });
        StandInServer.Handler categories = req -> {
            int me = req.member == null ? 0 : i(req.member, "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.all("notice_categories")) {
                JsonObject o = c.deepCopy();
                o.addProperty("unread", store.where("notices", n -> i(n, "member_id", 0) == me && i(n, "category_id", 0) == i(c, "id", -1) && !n.get("read").getAsBoolean()).size());
                JsonObject setting = store.first("notice_settings", x -> i(x, "member_id", 0) == me && i(x, "category_id", 0) == i(c, "id", -1));
                o.addProperty("can_received", setting == null || setting.get("can_received").getAsBoolean());
                out.add(o);
            }
            return out;
        };
        server.on("GET", "public/inner_msg_categories", categories);
        server.on("GET", "member/inner_msg_categories", req -> categories.handle(withMember(req)));
        server.on("GET", "member/member_inner_msg_categories", req -> categories.handle(withMember(req)));
        server.on("PUT", "member/member_inner_msg_categories/{id}", req -> {
            int me = i(member(req), "id", 0);
            JsonObject setting = store.first("notice_settings", x -> i(x, "member_id", 0) == me && i(x, "category_id", 0) == req.intVar(1));
            if (setting == null) {
                setting = new JsonObject();
                setting.addProperty("member_id", me);
                setting.addProperty("category_id", req.intVar(1));
                store.add("notice_settings", setting);
            }
            setting.addProperty("can_received", !"false".equals(req.p("can_received", "enabled")));
            JsonObject o = new JsonObject();
            o.addProperty("id", req.intVar(1));
            o.add("can_received", setting.get("can_received"));
            return o;
        });
        StandInServer.Handler unread = req -> {
            int me = i(member(req), "id", 0);
            JsonObject o = new JsonObject();
            o.addProperty("unread_count", store.where("notices", n -> i(n, "member_id", 0) == me && !n.get("read").getAsBoolean()).size());
            return o;
        };
        server.on("GET", "member/inner_msgs/unread_count", unread);
        server.on("GET", "member/inner_msgs/unread", unread);
        server.on("POST", "member/inner_msgs/{id}/read", req -> {
            JsonObject n = store.get("notices", req.intVar(1));
            if (i(n, "member_id", -1) != i(member(req), "id", 0)) throw new StandInServer.Fail(404, "Not your message");
            n.addProperty("read", true);
            return view(n);
        });
        server.on("POST", "member/inner_msgs/read", req -> {
            int me = i(member(req), "id", 0);
            for (JsonObject n : store.where("notices", n -> i(n, "member_id", 0) == me)) n.addProperty("read", true);
            return ok("All read");
        });
        server.on("DELETE", "member/inner_msgs/{id}", req -> {
            JsonObject n = store.get("notices", req.intVar(1));
            if (i(n, "member_id", -1) != i(member(req), "id", 0)) throw new StandInServer.Fail(404, "Not your message");
            store.remove("notices", n);
            return ok("Deleted");
        });

        // Points and level: from the points the member earned (reviews, redeemed vouchers).
        server.on("GET", "member/level", req -> {
            JsonObject me = member(req);
            int points = i(me, "point", 0);
            JsonObject o = new JsonObject();
            String level = Auth.level(store, points);
            o.addProperty("current_level", level);
            o.addProperty("current_point", points);
            JsonObject next = store.first("levels", l -> i(l, "min", 0) > points);
            o.addProperty("diff", next == null ? 0 : i(next, "min", 0) - points);
            JsonArray range = new JsonArray();
            for (JsonObject l : store.all("levels")) range.add(i(l, "min", 0));
            o.add("range", range);
            // Each tier: its point range (up to the next tier's minimum) and the points still missing to reach it.
            JsonObject tiers = new JsonObject();
            List<JsonObject> levels = store.all("levels");
            for (int k = 0; k < levels.size(); k++) {
                JsonObject tier = new JsonObject();
                JsonArray bounds = new JsonArray();
                bounds.add(i(levels.get(k), "min", 0));
                bounds.add(k + 1 < levels.size() ? i(levels.get(k + 1), "min", 0) - 1 : 999999);
                tier.add("range", bounds);
                tier.addProperty("diff", Math.max(0, i(levels.get(k), "min", 0) - points));
                tiers.add(s(levels.get(k), "level"), tier);
            }
            o.add("level", tiers);
            int id = i(me, "id", 0);
            JsonObject summary = new JsonObject();
            for (String[] t : new String[][] {{"bookings", "bookings"}, {"reviews", "reviews"}, {"redeems", "vouchers"}}) {
                JsonObject count = new JsonObject();
                count.addProperty("count", t[0].equals("redeems")
                        ? store.where("vouchers", v -> i(v, "member_id", 0) == id && v.get("used").getAsBoolean()).size()
                        : store.where(t[1], x -> i(x, "member_id", 0) == id).size());
                summary.add(t[0], count);
            }
            o.add("summary", summary);
            o.addProperty("faq_url", server.url() + "pages/points_faq");
            return o;
        });
    }

    private static StandInServer.Req withMember(StandInServer.Req req) {
        member(req);
        return req;
    }
}
