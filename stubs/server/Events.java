// Stand-in API server: dining events (landing, cards, restaurants, capacity) and their access codes.
package server;

import static server.Store.i;
import static server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Fail;
import server.StandInServer.Req;

final class Events {

    private Events() { }

    static JsonObject event(Store store, String project) {
        JsonObject e = store.first("events", x -> project.equals(s(x, "project")));
        if (e == null) throw new Fail(404, "No such event: " + project);
        return e;
    }

    static boolean open(JsonObject e) {
        LocalDate now = LocalDate.now();
        return !now.isBefore(LocalDate.parse(s(e, "booking_start"))) && !now.isAfter(LocalDate.parse(s(e, "booking_end")));
    }

    /** Before booking opens, once the event's pre-booking for access-code holders has begun. */
    static boolean preBooking(JsonObject e) {
        LocalDate now = LocalDate.now();
        return e.has("pre_booking_start") && !now.isBefore(LocalDate.parse(s(e, "pre_booking_start")))
                && now.isBefore(LocalDate.parse(s(e, "booking_start")));
    }

    /** An access code as the app sees it: without the secret a member types to use it. */
    static JsonObject codeView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("secret");
        return v;
    }

    /** The access code when it is one of the project's and open today, else null. */
    static JsonObject validCode(Store store, String project, String code) {
        LocalDate now = LocalDate.now();
        return store.first("access_codes", c -> code.equalsIgnoreCase(s(c, "code")) && (project == null || project.equals(s(c, "project")))
                && !now.isBefore(LocalDate.parse(s(c, "open_at"))) && !now.isAfter(LocalDate.parse(s(c, "close_at"))));
    }

    static List<JsonObject> restaurants(Store store, JsonObject e, Req req, int region) {
        List<String> ids = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray("restaurant_ids")) ids.add(x.getAsString());
        // An opened collection (a guide of the region) lists its own restaurants of the event.
        int collection = req.intP(0, "collection_id");
        if (collection != 0) {
            List<String> own = new ArrayList<>();
            for (JsonElement x : store.get("guides", collection).getAsJsonArray("restaurant_ids")) own.add(x.getAsString());
            ids.retainAll(own);
        }
        List<JsonObject> found = Restaurants.search(store, req, region);
        found.removeIf(r -> !ids.contains(String.valueOf(i(r, "id", 0))));
        // A restaurant's meals are those of its event menus ("Lunch and dinner"); a meal picked ("lunch") keeps those serving it.
        String meal = req.p("meal_type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : found) {
            List<String> meals = new ArrayList<>();
            for (JsonObject m : Restaurants.menus(store, i(r, "id", 0))) {
                String name = String.valueOf(s(m, "menu_category_name")).toLowerCase();
                if (!meals.contains(name)) meals.add(name);
            }
            if (meal != null && !meals.contains(meal.toLowerCase())) continue;
            String label = String.join(" and ", meals);
            if (!label.isEmpty()) r.addProperty("meal_group_name", Character.toUpperCase(label.charAt(0)) + label.substring(1));
            out.add(r);
        }
        return out;
    }

    /** The events a restaurant is in, as event menus. */
    static List<JsonObject> menus(Store store, int restaurantId) {
        JsonObject r = store.get("restaurants", restaurantId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.all("events")) {
            boolean in = false;
            for (JsonElement x : e.getAsJsonArray("restaurant_ids")) in |= x.getAsInt() == restaurantId;
            if (!in) continue;
            JsonObject m = new JsonObject();
            m.addProperty("title", s(e, "title"));
            m.addProperty("project", s(e, "project"));
            m.addProperty("price", s(r, "format_avg_price"));
            m.addProperty("start_at", s(e, "dining_start"));
            m.addProperty("end_at", s(e, "dining_end"));
            m.addProperty("online", open(e));
            m.addProperty("days_left", (int) Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(s(e, "dining_end")))));
            m.addProperty("restaurant_profile_cover", s(r, "cover"));
            out.add(m);
        }
        return out;
    }

    static JsonObject config(JsonObject e) {
        JsonObject c = new JsonObject();
        c.addProperty("project", s(e, "project"));
        c.addProperty("title", s(e, "title"));
        c.addProperty("open", open(e));
        c.addProperty("close", !open(e));
        c.addProperty("website_url", s(e, "url"));
        c.addProperty("project_type", s(e, "event_type"));
        c.addProperty("is_need_normal_booking", e.get("need_booking").getAsBoolean());
        c.addProperty("is_need_voucher_required", e.get("need_voucher").getAsBoolean());
        c.addProperty("authentication_method", "access_code");
        c.addProperty("description", s(e, "title") + " from " + s(e, "dining_start") + " to " + s(e, "dining_end"));
        return c;
    }

    static void register(StandInServer server) {
        Store store = server.store;

        StandInServer.Handler eventView = req -> {
            JsonObject e = event(store, req.var(1)).deepCopy();
            e.addProperty("open", open(e));
            e.addProperty("is_alive", open(e));
            return e;
        };
        server.on("GET", "v1/events/{project}", eventView);
        server.on("GET", "v1/cities/{region}/events", req -> {
            int region = i(Home.regionOrFail(store, req.var(1)), "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : store.all("events"))
                for (JsonElement r : e.getAsJsonArray("region_ids")) if (r.getAsInt() == region) out.add(e);
            return out;
        });
        server.on("GET", "public/project_configs/{project}", req -> config(event(store, req.var(1))));
        server.on("GET", "public/regions/{city}/project_configs/current_event", req -> {
            int region = i(Home.regionOrFail(store, req.var(1)), "id", 0);
            for (JsonObject e : store.all("events"))
                for (JsonElement r : e.getAsJsonArray("region_ids")) if (r.getAsInt() == region && (open(e) || preBooking(e))) return config(e);
            throw new Fail(404, "No event in this region now");
        });
        server.on("GET", "public/project_configs/{project}/landing_info", req -> {
            JsonObject e = event(store, req.var(1));
            JsonObject o = new JsonObject();
            o.addProperty("welcome_text", "Welcome to " + s(e, "title"));
            o.addProperty("start_at", s(e, "booking_start"));
            o.addProperty("end_at", s(e, "booking_end"));
            o.addProperty("current_time", java.time.OffsetDateTime.now().toString());
            o.addProperty("start_end_desc", s(e, "dining_start") + " - " + s(e, "dining_end"));
            o.addProperty("action", open(e) ? "book" : "wait");
            o.addProperty("action_text", open(e) ? "Book now" : "Coming soon");
            o.addProperty("landing_bg_mobile", s(e, "banner"));
            return o;
        });
        server.on("GET", "public/project_configs/{project}/content_cards", req -> {
            JsonObject e = event(store, req.var(1));
            JsonObject group = new JsonObject();
            group.addProperty("type", "restaurants");
            JsonArray cards = new JsonArray();
            for (JsonElement id : e.getAsJsonArray("restaurant_ids")) {
                JsonObject r = store.get("restaurants", id.getAsInt());
                JsonObject card = new JsonObject();
                card.addProperty("id", i(r, "id", 0));
                card.addProperty("title", s(r, "name"));
                card.addProperty("image_url", s(r, "cover"));
                card.addProperty("link", "https://deeplinks.example/open?type=restaurant&id=" + i(r, "id", 0) + "&sub_id=" + s(e, "project"));
                cards.add(card);
            }
            group.add("content_cards", cards);
            List<JsonObject> out = new ArrayList<>();
            out.add(group);
            return out;
        });
        server.on("GET", "public/project_configs/{project}/booking_info", req -> {
            JsonObject e = event(store, req.var(1));
            LocalDate now = LocalDate.now();
            JsonObject o = new JsonObject();
            // The app's campaign states: book_now while booking is open; before it, pre_booking once the
            // event's pre-booking (for access-code holders) has begun, else coming_soon; ended after.
            boolean before = now.isBefore(LocalDate.parse(s(e, "booking_start")));
            o.addProperty("action", open(e) ? "book_now" : preBooking(e) ? "pre_booking" : before ? "coming_soon" : "ended");
            o.addProperty("action_text", open(e) ? "Book now" : preBooking(e) ? "Book with your code" : "Not open");
            o.addProperty("welcome_text", "Welcome to " + s(e, "title"));
            o.addProperty("start_end_desc", s(e, "booking_start") + " - " + s(e, "booking_end"));
            o.addProperty("countdown_time", open(e) ? s(e, "booking_end") : s(e, "booking_start"));
            o.addProperty("countdown_text", open(e) ? "Booking closes in" : "Booking opens in");
            return o;
        });
        StandInServer.Handler images = req -> {
            JsonObject e = event(store, req.var(1));
            List<JsonObject> out = new ArrayList<>();
            JsonObject logo = new JsonObject();
            logo.addProperty("name", "share_logo");
            logo.addProperty("img_url", s(e, "banner"));
            out.add(logo);
            return out;
        };
        server.on("GET", "public/project_configs/{project}/imgs", images);
        server.on("GET", "public/projects/{project}/imgs/{imageName}", req -> ((List<?>) images.handle(req)).get(0));
        server.on("GET", "public/projects/{project}/restaurants/{restaurantId}/share_info", req -> {
            JsonObject e = event(store, req.var(1));
            JsonObject r = store.get("restaurants", req.intVar(2));
            JsonObject o = new JsonObject();
            o.addProperty("share_url", s(e, "url") + "/restaurants/" + i(r, "id", 0));
            o.addProperty("title", s(r, "name") + " at " + s(e, "title"));
            return o;
        });
        StandInServer.Handler eventRestaurants = req -> StandInServer.page(req,
                restaurants(store, event(store, req.var(1)), req, i(Home.regionOrFail(store, req.var(2)), "id", 0)));
        server.on("GET", "public/extras_events/{project}/cities/{region}/restaurants", eventRestaurants);
        server.on("GET", "public/extras_events/{project}/cities/{region}/restaurants/query_params", req -> {
            JsonObject e = event(store, req.var(1));
            JsonObject o = new JsonObject();
            JsonArray cuisines = new JsonArray();
            JsonArray locations = new JsonArray();
            List<JsonObject> found = restaurants(store, e, req, i(Home.regionOrFail(store, req.var(2)), "id", 0));
            o.addProperty("restaurant_count", found.size());
            for (JsonObject r : found) {
                for (JsonElement c : r.getAsJsonArray("cuisines")) if (!cuisines.contains(c)) cuisines.add(c);
                if (!locations.contains(r.get("location"))) locations.add(r.get("location"));
            }
            JsonArray categories = new JsonArray();
            JsonObject category = new JsonObject();
            category.addProperty("name", "Cuisines");
            category.add("cuisines", cuisines);
            categories.add(category);
            o.add("cuisine_categories", categories);
            o.add("locations", locations);
            JsonArray dates = new JsonArray();
            for (int k = 0; k < 7; k++) dates.add(LocalDate.now().plusDays(k).toString());
            o.add("dates", dates);
            JsonArray seats = new JsonArray();
            for (int k = 1; k <= 8; k++) seats.add(k);
            o.add("seats", seats);
            o.add("meal_groups", StandInServer.GSON.toJsonTree(store.all("meal_groups")));
            o.add("meal_types", StandInServer.GSON.toJsonTree(store.all("meal_types")));
            o.add("order_by", Restaurants.orders());
            return o;
        });
        // The event's restaurants that an ad of placement "event" promotes for it, not every restaurant of the list.
        server.on("GET", "public/extras_events/{project}/ads/placement", req -> {
            List<JsonObject> placed = restaurants(store, event(store, req.var(1)), req, Home.regionId(store, req));
            placed.removeIf(r -> store.where("ads", a -> "event".equals(s(a, "placement")) && req.var(1).equals(s(a, "project"))
                    && i(a, "restaurant_id", 0) == i(r, "id", 0)).isEmpty());
            return placed;
        });
        server.on("GET", "public/extras_events/{project}/restaurants/{restaurantId}", req -> {
            JsonObject e = event(store, req.var(1));
            boolean in = false;
            for (JsonElement x : e.getAsJsonArray("restaurant_ids")) in |= x.getAsInt() == req.intVar(2);
            if (!in) throw new Fail(404, "The restaurant is not in this event");
            return Restaurants.view(store, store.get("restaurants", req.intVar(2)));
        });
        server.on("GET", "public/extras_events/{project}/restaurants/{id}/meals", req -> {
            event(store, req.var(1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : Restaurants.menus(store, req.intVar(2))) {
                JsonObject meal = new JsonObject();
                meal.addProperty("id", i(m, "id", 0));
                meal.addProperty("menu_title", s(m, "name"));
                meal.addProperty("desc", s(m, "desc"));
                meal.addProperty("price", m.get("price").getAsDouble());
                meal.addProperty("meal_type", s(m, "menu_category_name").toLowerCase());
                // Its menu: one course of the restaurant's dishes, each with its tags, photo and review counts.
                JsonArray dishes = new JsonArray();
                for (JsonObject d : Restaurants.menus(store, req.intVar(2))) {
                    JsonObject dish = new JsonObject(), counts = new JsonObject();
                    dish.addProperty("id", i(d, "id", 0));
                    dish.addProperty("name", s(d, "name"));
                    dish.addProperty("desc", s(d, "desc"));
                    dish.addProperty("separator", "or");
                    dish.add("tags", d.get("tags"));
                    counts.addProperty("photos_count", store.where("photos", p -> i(p, "menu_id", 0) == i(d, "id", 0)).size());
                    counts.addProperty("comments_count", store.where("reviews", v -> i(v, "menu_id", 0) == i(d, "id", 0)).size());
                    dish.add("menu", counts);
                    dishes.add(dish);
                }
                JsonObject group = new JsonObject(), menu = new JsonObject();
                JsonArray groups = new JsonArray();
                group.addProperty("name", s(m, "menu_category_name"));
                group.add("courses", dishes);
                group.add("subs", dishes);
                groups.add(group);
                menu.addProperty("id", i(m, "id", 0));
                menu.add("course_groups", groups);
                meal.add("extras_menu", menu);
                out.add(meal);
            }
            return out;
        });
        server.on("GET", "public/extras_events/{project}/restaurants/{restaurantId}/capacity", req -> {
            event(store, req.var(1));
            JsonObject r = store.get("restaurants", req.intVar(2));
            JsonObject d = Restaurants.day(store, r, Restaurants.date(req).toString(), 1);
            JsonObject o = new JsonObject();
            int seats = 0;
            for (JsonElement t : d.getAsJsonArray("times")) seats += t.getAsJsonObject().getAsJsonObject("seats").get("left").getAsInt();
            o.addProperty("capacity_desc", seats == 0 ? "no" : seats < 10 ? "few" : "available");
            o.addProperty("capacity_desc_humanize", seats == 0 ? "Fully booked on " + s(d, "date") : seats + " seats left on " + s(d, "date"));
            return o;
        });
        server.on("GET", "public/restaurants/{id}/extras_events", req -> menus(store, req.intVar(1)));
        server.on("GET", "public/project/{project}/regions/{region}/collections/{id}", req -> {
            for (JsonObject c : eventCollections(store, req)) if (i(c, "id", 0) == req.intVar(3)) return c;
            throw new Fail(404, "No such collection in this event: " + req.var(3));
        });
        server.on("GET", "public/project/{project}/regions/{region}/collections", req -> eventCollections(store, req));
        registerCodes(server);
    }

    /** The guides of the event's region as the event's collections. */
    static List<JsonObject> eventCollections(Store store, Req req) {
        JsonObject e = event(store, req.var(1));
        int region = i(Home.regionOrFail(store, req.var(2)), "id", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.where("guides", g -> i(g, "region_id", 0) == region)) {
            JsonObject c = new JsonObject();
            c.addProperty("id", i(g, "id", 0));
            c.addProperty("title", s(g, "name"));
            c.addProperty("desc", s(g, "desc"));
            c.addProperty("banner_url", s(g, "banner_url"));
            c.addProperty("cover_url", s(g, "cover_url"));
            // Counts what the opened collection lists: its restaurants in the event and the region.
            int count = 0;
            for (JsonElement x : g.getAsJsonArray("restaurant_ids"))
                if (e.getAsJsonArray("restaurant_ids").contains(x) && i(store.get("restaurants", x.getAsInt()), "region_id", 0) == region) count++;
            c.addProperty("count_of_items", count);
            c.addProperty("share_url", s(e, "url") + "/collections/" + i(g, "id", 0));
            out.add(c);
        }
        return out;
    }

    /** Sponsors, meal lists, dictionaries, invite campaigns, access codes and rankings. */
    static void registerCodes(StandInServer server) {
        Store store = server.store;

        // Sponsors, meal groups and types, dictionaries: the rows the data file holds for the event or region.
        server.on("GET", "v1/cities/{region}/sponsors/{type}", req -> store.where("sponsors", x -> req.var(2).equals(s(x, "type"))));
        server.on("GET", "v1/cities/{city}/sponsor_categories", req -> store.all("sponsor_categories"));
        server.on("GET", "public/project_configs/{project}/grouped_sponsors", req -> {
            event(store, req.var(1));
            return store.all("sponsor_categories");
        });
        server.on("GET", "v1/cities/{region}/meal_groups", req -> store.all("meal_groups"));
        server.on("GET", "v1/cities/{region}/meal_types", req -> store.all("meal_types"));
        server.on("GET", "public/locale_dictionaries/{id}", req -> store.where("dictionaries", x -> req.var(1).equals(s(x, "locale"))));
        server.on("GET", "public/projects/{project}/invite_campaigns", req -> {
            JsonObject e = event(store, req.var(1));
            JsonObject me = StandInServer.member(req);
            JsonObject o = new JsonObject();
            o.addProperty("prize", "Points for each friend who books at " + s(e, "title"));
            o.addProperty("banner", s(e, "banner"));
            o.addProperty("rule_link", s(e, "url") + "/invite-rules");
            o.addProperty("invite_code", s(me, "invite_code"));
            o.addProperty("invited_count", store.where("members", m -> s(me, "invite_code").equals(s(m, "invited_by"))).size());
            return o;
        });

        // Access codes: a check answers the code's details when it is the project's and open, else 422.
        server.on("GET", "public/access_codes/{code}/valid", req -> {
            JsonObject c = validCode(store, req.p("project"), req.var(1));
            if (c == null) throw new Fail(422, "The access code is not valid");
            // A code that needs the member's own input holds when the typed code is its secret; else its own message.
            if (c.has("secret") && !s(c, "secret").equalsIgnoreCase(String.valueOf(req.p("password")).trim()))
                throw new Fail(422, s(c, "error_msg"));
            return codeView(c);
        });
        server.on("GET", "public/access_codes/wide_valid", req -> {
            String project = req.p("project");
            JsonObject me = StandInServer.member(req);
            JsonObject used = store.first("bookings", b -> i(b, "member_id", 0) == i(me, "id", -1) && s(b, "access_code") != null
                    && (project == null || project.equals(s(b, "project"))));
            if (used == null) throw new Fail(422, "No access code is held");
            JsonObject c = validCode(store, project, s(used, "access_code"));
            if (c == null) throw new Fail(422, "The held access code is closed");
            return codeView(c);
        });
        StandInServer.Handler codes = req -> {
            String project = req.p("project");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.where("access_codes", c -> (project == null || project.equals(s(c, "project"))) && c.get("for_app").getAsBoolean()))
                out.add(codeView(c));
            return out;
        };
        server.on("GET", "public/access_codes", codes);
        server.on("GET", "public/access_codes/app", codes);
        server.on("GET", "public/access_codes/invitecode", req -> {
            JsonObject me = StandInServer.member(req);
            JsonObject c = new JsonObject();
            c.addProperty("code", s(me, "invite_code"));
            c.addProperty("title", "Invite friends");
            c.addProperty("share_link", "https://share.invalid/invite/" + s(me, "invite_code"));
            return c;
        });
        server.on("GET", "public/access_codes/{accessId}", req -> {
            JsonObject c = store.first("access_codes", x -> req.var(1).equals(String.valueOf(i(x, "id", 0))) || req.var(1).equalsIgnoreCase(s(x, "code")));
            if (c == null) throw new Fail(404, "No such access code");
            return codeView(c);
        });
        server.on("GET", "public/members/top_ranking", req -> {
            List<JsonObject> members = new ArrayList<>(store.all("members"));
            members.sort((a, b) -> i(b, "point", 0) - i(a, "point", 0));
            JsonArray list = new JsonArray();
            for (JsonObject m : members.subList(0, Math.min(10, members.size()))) list.add(Auth.view(store, m, null));
            JsonObject o = new JsonObject();
            o.add("members", list);
            return o;
        });
        server.on("GET", "public/members/{id}/event_ranking", req -> {
            JsonObject m = store.get("members", req.intVar(1));
            int rank = 1;
            for (JsonObject x : store.all("members")) if (i(x, "point", 0) > i(m, "point", 0)) rank++;
            JsonObject o = new JsonObject();
            o.addProperty("rank", rank);
            o.addProperty("point", i(m, "point", 0));
            return o;
        });
    }
}
