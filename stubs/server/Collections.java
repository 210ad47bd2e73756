// Stand-in API server: the member's saved lists (collections) and the public guides.
package server;

import static server.StandInServer.member;
import static server.StandInServer.ok;
import static server.Store.i;
import static server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.StandInServer.Fail;
import server.StandInServer.Req;

final class Collections {

    private Collections() { }

    static JsonObject mine(Store store, Req req, int id) {
        JsonObject c = store.get("collections", id);
        if (i(c, "member_id", -1) != i(member(req), "id", 0)) throw new Fail(404, "This list is not yours");
        return c;
    }

    static JsonObject view(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.addProperty("items_count", c.getAsJsonArray("items").size());
        out.remove("items");
        if (!out.has("header_style")) out.addProperty("header_style", "auto");
        // The orders its items can be listed in (the items route's "sort"), the first as the default.
        JsonArray sorts = new JsonArray();
        for (String[] v : new String[][] {{"Date saved", "saved"}, {"Top rated", "rating"}, {"Name A-Z", "name"}}) {
            JsonObject sort = new JsonObject();
            sort.addProperty("name", v[0]);
            sort.addProperty("value", v[1]);
            sort.addProperty("is_selected", sorts.size() == 0);
            sorts.add(sort);
        }
        out.add("sort", sorts);
        return out;
    }

    /** The list's items in the order asked for: by the rating shown, by name, else as saved. */
    static List<JsonObject> sorted(List<JsonObject> items, String sort) {
        if ("rating".equals(sort)) items.sort(Comparator.comparingDouble(o -> -(o.getAsJsonObject("target").has("ratings_avg") ? o.getAsJsonObject("target").get("ratings_avg").getAsDouble() : 0)));
        else if ("name".equals(sort)) items.sort(Comparator.comparing(o -> s(o.getAsJsonObject("target"), "name")));
        return items;
    }

    /** The member's items as collection items: the target is the restaurant or deal itself. */
    static List<JsonObject> items(Store store, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            String type = s(item, "item_type");
            JsonObject target = "Deal".equalsIgnoreCase(type) ? store.byId("deals", i(item, "item_id", 0)) : store.byId("restaurants", i(item, "item_id", 0));
            if (target == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", i(item, "item_id", 0));
            o.addProperty("target_type", "Deal".equalsIgnoreCase(type) ? "Deal" : "Restaurant");
            o.add("target", "Deal".equalsIgnoreCase(type) ? Restaurants.dealView(store, target) : Restaurants.view(store, target));
            out.add(o);
        }
        return out;
    }

    static boolean holds(JsonObject c, int itemId, String type) {
        for (JsonElement e : c.getAsJsonArray("items"))
            if (i(e.getAsJsonObject(), "item_id", 0) == itemId && type.equalsIgnoreCase(s(e.getAsJsonObject(), "item_type"))) return true;
        return false;
    }

    /** A guide's deals (a guide of deals) or restaurants. */
    static List<JsonObject> guideItems(Store store, JsonObject g) {
        if (g.has("deal_ids")) {
            List<JsonObject> deals = new ArrayList<>();
            for (JsonElement id : g.getAsJsonArray("deal_ids")) deals.add(store.get("deals", id.getAsInt()));
            return Restaurants.dealViews(store, deals);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : g.getAsJsonArray("restaurant_ids")) out.add(Restaurants.view(store, store.get("restaurants", id.getAsInt())));
        return out;
    }

    /** A guide's deals whose restaurant passes the request's filters and that run on its date, in the order asked for. */
    static List<JsonObject> guideDeals(Store store, Req req, JsonObject g) {
        List<Integer> passing = new ArrayList<>();
        for (JsonObject r : Restaurants.search(store, req, 0)) passing.add(i(r, "id", 0));
        String date = req.p("date");
        List<JsonObject> deals = new ArrayList<>();
        for (JsonElement id : g.getAsJsonArray("deal_ids")) {
            JsonObject d = store.get("deals", id.getAsInt());
            if (passing.contains(i(d, "restaurant_id", 0)) && (date == null || (date.compareTo(s(d, "date_start")) >= 0 && date.compareTo(s(d, "date_end")) <= 0))) deals.add(d);
        }
        String order = req.p("order_by");
        if ("price_asc".equals(order)) deals.sort(Comparator.comparingDouble(d -> d.get("deal_price").getAsDouble()));
        else if ("price_desc".equals(order)) deals.sort(Comparator.comparingDouble(d -> -d.get("deal_price").getAsDouble()));
        // Distance and rating: in the order the search put their restaurants.
        else if (order != null && !"recommended".equals(order)) deals.sort(Comparator.comparingInt(d -> passing.indexOf(i(d, "restaurant_id", 0))));
        return Restaurants.dealViews(store, deals);
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.on("GET", "member/collections", req -> {
            int me = i(member(req), "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.where("collections", c -> i(c, "member_id", 0) == me)) out.add(view(c));
            // The member's lists screens send only "page" and read a page of 8 as "more may follow".
            return StandInServer.page(req, out, 8);
        });
        server.on("POST", "member/collections", req -> {
            JsonObject me = member(req);
            String name = req.p("name", "title");
            if (name == null || name.trim().isEmpty()) throw new Fail(422, "The list needs a name");
            if (store.first("collections", c -> i(c, "member_id", 0) == i(me, "id", -1) && name.equals(s(c, "name"))) != null)
                throw new Fail(422, "You have a list of this name already");
            JsonObject c = new JsonObject();
            c.addProperty("member_id", i(me, "id", 0));
            c.addProperty("name", name);
            c.addProperty("desc", req.p("desc", "description"));
            c.add("items", new JsonArray());
            store.add("collections", c);
            JsonObject o = ok("The list has been created");
            o.addProperty("id", i(c, "id", 0));
            return o;
        });
        server.on("GET", "member/collections/restaurant_exist", req -> {
            int me = i(member(req), "id", 0);
            int restaurant = req.intP(0, "restaurant_id", "item_id");
            JsonObject o = new JsonObject();
            o.addProperty("exist", store.first("collections", c -> i(c, "member_id", 0) == me && holds(c, restaurant, "Restaurant")) != null);
            return o;
        });
        server.on("DELETE", "member/collections/destroy_restaurants", req -> {
            int me = i(member(req), "id", 0);
            List<String> ids = req.list("restaurant_ids");
            if (req.p("restaurant_id") != null) ids.add(req.p("restaurant_id"));
            for (JsonObject c : store.where("collections", c -> i(c, "member_id", 0) == me)) {
                JsonArray kept = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("items"))
                    if (!ids.contains(String.valueOf(i(e.getAsJsonObject(), "item_id", 0)))) kept.add(e);
                c.add("items", kept);
            }
            return ok("Removed from your lists");
        });
        server.on("GET", "member/collections/{id}", req -> view(mine(store, req, req.intVar(1))));
        server.on("GET", "member/collections/{id}/items", req -> StandInServer.page(req, sorted(items(store, mine(store, req, req.intVar(1))), req.p("sort"))));
        server.on("DELETE", "member/collections/{id}", req -> {
            store.remove("collections", mine(store, req, req.intVar(1)));
            return ok("The list has been deleted");
        });
        server.on("DELETE", "member/collections/{collectionId}/items/multi_destroy", req -> {
            JsonObject c = mine(store, req, req.intVar(1));
            List<String> ids = req.list("ids");
            ids.addAll(req.list("item_ids"));
            JsonArray kept = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("items"))
                if (!ids.contains(String.valueOf(i(e.getAsJsonObject(), "item_id", 0)))) kept.add(e);
            c.add("items", kept);
            return ok("Removed");
        });
        // Adds a restaurant or deal to a list (the member's first list, made on demand, when none is named).
        server.on("POST", "public/member_collections", req -> {
            JsonObject me = member(req);
            int itemId = req.intP(0, "item_id", "restaurant_id");
            String type = req.p("item_type") == null ? "Restaurant" : req.p("item_type");
            if ("Deal".equalsIgnoreCase(type)) store.get("deals", itemId);
            else store.get("restaurants", itemId);
            int collectionId = req.intP(0, "collection_id");
            JsonObject c;
            if (collectionId > 0) c = mine(store, req, collectionId);
            else {
                c = store.first("collections", x -> i(x, "member_id", 0) == i(me, "id", -1));
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("member_id", i(me, "id", 0));
                    c.addProperty("name", "Saved");
                    c.add("items", new JsonArray());
                    store.add("collections", c);
                }
            }
            if (holds(c, itemId, type)) throw new Fail(422, "It is in this list already");
            JsonObject item = new JsonObject();
            item.addProperty("item_id", itemId);
            item.addProperty("item_type", type);
            c.getAsJsonArray("items").add(item);
            JsonObject o = ok("Saved to " + s(c, "name"));
            o.addProperty("collection_id", i(c, "id", 0));
            return o;
        });

        // Public guides of restaurants.
        StandInServer.Handler guide = req -> {
            JsonObject g = store.get("guides", req.intVar(1)).deepCopy();
            g.addProperty("items_count", g.getAsJsonArray(g.has("deal_ids") ? "deal_ids" : "restaurant_ids").size());
            return g;
        };
        server.on("GET", "public/guides/{id}", guide);
        server.on("GET", "public/guides/{id}/detail", guide);
        server.on("GET", "public/guides/{id}/items", req -> {
            JsonObject g = store.byId("guides", req.intVar(1));
            if (g == null) {
                List<JsonObject> deals = Restaurants.dealViews(store, store.where("deals", d -> i(d, "category_id", 0) == req.intVar(1)));
                if (deals.isEmpty()) throw new Fail(404, "No such guide: " + req.intVar(1));
                return StandInServer.page(req, deals);
            }
            if (g.has("deal_ids")) return StandInServer.page(req, guideDeals(store, req, g));
            List<String> ids = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("restaurant_ids")) ids.add(e.getAsString());
            List<JsonObject> found = Restaurants.search(store, req, 0);
            found.removeIf(r -> !ids.contains(String.valueOf(i(r, "id", 0))));
            return StandInServer.page(req, found);
        });
        // A launch page's group: the region's guides of that keyword, each with its restaurants or deals.
        server.on("GET", "public/regions/{region}/groups/{keyword}", req -> {
            int region = i(Home.regionOrFail(store, req.var(1)), "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : store.where("guides", g -> i(g, "region_id", 0) == region && (req.var(2).equals(s(g, "keyword")) || "all".equals(req.var(2))))) {
                JsonObject v = g.deepCopy();
                v.add("items", StandInServer.GSON.toJsonTree(guideItems(store, g)));
                out.add(v);
            }
            return StandInServer.page(req, out);
        });
        server.on("GET", "members/wishlist", req -> {
            JsonObject me = member(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.where("collections", c -> i(c, "member_id", 0) == i(me, "id", -1)))
                for (JsonObject item : items(store, c)) if ("Deal".equals(s(item, "target_type"))) out.add(item);
            return out;
        });
        server.on("GET", "members/favorites", req -> {
            JsonObject me = member(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.where("collections", c -> i(c, "member_id", 0) == i(me, "id", -1))) out.addAll(items(store, c));
            return out;
        });
    }
}
