// Stand-in API server: restaurant search with filters, sort and pages, detail, menus, pictures, deals and time slots.
package server;

import static server.Store.i;
import static server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer.Fail;
import server.StandInServer.Req;

final class Restaurants {

    private Restaurants() { }

    /** The restaurant as the app reads it, with its review count and averages computed from the stored reviews. */
    static JsonObject view(Store store, JsonObject r) {
        JsonObject out = r.deepCopy();
        int id = i(r, "id", 0);
        List<JsonObject> reviews = store.where("reviews", v -> i(v, "restaurant_id", 0) == id);
        out.addProperty("reviews_count", reviews.size());
        if (!reviews.isEmpty()) {
            out.addProperty("ratings_avg", average(reviews));
            // The food, service and decor averages the detail page shows beside the overall one.
            JsonObject sub = new JsonObject();
            for (String k : new String[] {"cuisine", "service", "atmosphere"})
                sub.addProperty(k + "_avg", Math.round(reviews.stream().mapToInt(v -> i(v, "rating_" + k, 0)).average().orElse(0) * 10) / 10.0);
            sub.add("ratings_avg", out.get("ratings_avg"));
            out.add("reviews_ratings", sub);
        }
        out.add("region", Home.regionView(store.get("regions", i(r, "region_id", 1))));
        JsonArray pictures = new JsonArray();
        for (JsonObject p : store.where("pictures", p -> i(p, "restaurant_id", 0) == id)) {
            JsonObject pic = new JsonObject();
            JsonObject inner = new JsonObject();
            inner.addProperty("url", s(p, "picture_url"));
            pic.add("picture", inner);
            pic.addProperty("url", s(p, "picture_url"));
            pictures.add(pic);
        }
        out.add("pictures", pictures);
        out.addProperty("menus_count", store.where("menus", m -> i(m, "restaurant_id", 0) == id).size());
        // The restaurant's page on the app's web site, which shares link to.
        out.addProperty("website_detail_url", "https://www.app.example/restaurants/" + id);
        JsonObject lat = new JsonObject();
        lat.addProperty("lat", r.get("lat").getAsDouble());
        lat.addProperty("lon", r.get("lng").getAsDouble());
        out.add("lat_lon", lat);
        // The merchant status the app reads under "active": premium while it takes bookings, free otherwise.
        if (!r.has("active")) out.addProperty("active", r.get("booking_enabled").getAsBoolean() ? "1" : "3");
        return out;
    }

    /** Gallery pictures and photos as the gallery reads them: the picture's address and the date as "2026-01-02T12:00:00.000+0800". */
    static List<JsonObject> galleryViews(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            JsonObject x = p.deepCopy();
            if (!x.has("picture_url") && x.has("image_url")) x.add("picture_url", x.get("image_url"));
            if (x.has("created_at")) x.addProperty("created_at", OffsetDateTime.parse(s(x, "created_at")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")));
            out.add(x);
        }
        return out;
    }

    /** The rating the rows show: the average of the restaurant's reviews, else the stored one. */
    static double rating(Store store, JsonObject r) {
        List<JsonObject> reviews = store.where("reviews", v -> i(v, "restaurant_id", 0) == i(r, "id", 0));
        return reviews.isEmpty() ? r.get("ratings_avg").getAsDouble() : average(reviews);
    }

    /** The reviews' overall average: each review's food, service and decor marks averaged, to one decimal. */
    private static double average(List<JsonObject> reviews) {
        double sum = 0;
        for (JsonObject v : reviews) sum += (i(v, "rating_cuisine", 0) + i(v, "rating_service", 0) + i(v, "rating_atmosphere", 0)) / 3.0;
        return Math.round(sum / reviews.size() * 10) / 10.0;
    }

    static List<JsonObject> views(Store store, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(view(store, r));
        return out;
    }

    static boolean hasId(JsonObject r, String listKey, List<String> ids) {
        if (ids.isEmpty()) return true;
        JsonElement e = r.get(listKey);
        if (e == null) return false;
        if (e.isJsonObject()) return ids.contains(String.valueOf(i(e.getAsJsonObject(), "id", 0)));
        // The browse filter page sends a picked cuisine by its name.
        for (JsonElement x : e.getAsJsonArray()) if (ids.contains(String.valueOf(i(x.getAsJsonObject(), "id", 0))) || ids.contains(s(x.getAsJsonObject(), "name"))) return true;
        return false;
    }

    /** The region's restaurants that pass the request's keyword, cuisine, location, tag, price, map and seat filters, sorted. */
    static List<JsonObject> search(Store store, Req req, int regionId) {
        String keyword = req.p("keyword", "q", "name");
        List<String> cuisines = req.list("cuisine_ids");
        cuisines.addAll(req.list("cuisines"));
        List<String> locations = req.list("location_ids");
        locations.addAll(req.list("district_ids"));
        locations.addAll(req.list("locations"));
        List<String> tags = req.list("tag_ids");
        tags.addAll(req.list("tags"));
        List<String> ids = req.list("ids");
        ids.addAll(req.list("restaurant_ids"));
        String price = req.p("price_range", "price");
        double minPrice = 0, maxPrice = Double.MAX_VALUE;
        if (price != null && price.contains("-")) {
            String[] parts = price.split("-");
            minPrice = StandInServer.toInt(parts[0], 0);
            maxPrice = parts.length > 1 && !parts[1].isEmpty() ? StandInServer.toInt(parts[1], Integer.MAX_VALUE) : Double.MAX_VALUE;
        }
        double minRating = req.p("ratings", "rating") == null ? 0 : Double.parseDouble(req.p("ratings", "rating"));
        String minLat = req.p("min_lat", "sw_lat"), maxLat = req.p("max_lat", "ne_lat"), minLng = req.p("min_lng", "sw_lng"), maxLng = req.p("max_lng", "ne_lng");
        int seats = req.intP(0, "seats", "persons");
        final double lo = minPrice, hi = maxPrice;
        List<JsonObject> out = store.where("restaurants", r -> (regionId == 0 || i(r, "region_id", 0) == regionId)
                && (keyword == null || s(r, "name").toLowerCase().contains(keyword.toLowerCase())
                    || r.get("cuisines").toString().toLowerCase().contains(keyword.toLowerCase()))
                && hasId(r, "cuisines", cuisines) && hasId(r, "location", locations) && hasId(r, "tags", tags)
                && (ids.isEmpty() || ids.contains(String.valueOf(i(r, "id", 0))))
                && r.get("avg_price").getAsDouble() >= lo && r.get("avg_price").getAsDouble() <= hi
                && rating(store, r) >= minRating
                && (minLat == null || r.get("lat").getAsDouble() >= Double.parseDouble(minLat))
                && (maxLat == null || r.get("lat").getAsDouble() <= Double.parseDouble(maxLat))
                && (minLng == null || r.get("lng").getAsDouble() >= Double.parseDouble(minLng))
                && (maxLng == null || r.get("lng").getAsDouble() <= Double.parseDouble(maxLng))
                && (seats == 0 || seats <= i(r, "max_group_size", 8))
                && (!"true".equals(req.p("booking_enabled")) || r.get("booking_enabled").getAsBoolean()));
        String order = req.p("order_by", "sort", "order");
        String lat = req.p("lat", "latitude"), lng = req.p("lng", "longitude");
        if (lat != null && lng != null) {
            double la = Double.parseDouble(lat), ln = Double.parseDouble(lng);
            for (JsonObject r : out) {
                double km = Math.hypot(r.get("lat").getAsDouble() - la, (r.get("lng").getAsDouble() - ln) * Math.cos(Math.toRadians(la))) * 111.2;
                // In metres, as the list rows format it (below 1000 "N m", else "N.N km").
                r.addProperty("distance", Math.round(km * 1000));
            }
            String distance = req.p("distance");
            // The app sends its distance option in metres ("1000m").
            double metres = distance == null ? 0 : Double.parseDouble(distance.endsWith("m") ? distance.substring(0, distance.length() - 1) : distance);
            if (distance != null) out.removeIf(r -> r.get("distance").getAsDouble() > metres);
        }
        Comparator<JsonObject> by = null;
        if ("price_asc".equals(order) || "avg_price".equals(order)) by = Comparator.comparingDouble(r -> r.get("avg_price").getAsDouble());
        else if ("price_desc".equals(order)) by = Comparator.comparingDouble(r -> -r.get("avg_price").getAsDouble());
        else if ("distance".equals(order) && lat != null) by = Comparator.comparingDouble(r -> r.get("distance").getAsDouble());
        else if (order != null && order.contains("rating")) by = Comparator.comparingDouble(r -> -rating(store, r));
        if (by != null) out.sort(by);
        return views(store, out);
    }

    static List<JsonObject> menus(Store store, int restaurantId) {
        List<JsonObject> out = store.where("menus", m -> i(m, "restaurant_id", 0) == restaurantId);
        out.sort(Comparator.comparingInt(m -> i(m, "sort", 0)));
        return out;
    }

    /** The seats left at a restaurant's slot: its capacity less the seats of the active bookings then. */
    static int seatsLeft(Store store, JsonObject r, String date, String time) {
        int taken = 0;
        for (JsonObject b : store.where("bookings", b -> i(b, "restaurant_id", 0) == i(r, "id", -1)
                && date.equals(s(b, "date")) && time.equals(s(b, "time")) && !"cancelled".equals(s(b, "status"))))
            taken += i(b, "seats", 0);
        return i(r, "capacity", 0) - taken;
    }

    /** One date's slots in the availability shape (time, seats available, deals). */
    static JsonObject day(Store store, JsonObject r, String date, int seats) {
        JsonObject d = new JsonObject();
        d.addProperty("date", date);
        JsonArray times = new JsonArray();
        for (JsonElement t : r.getAsJsonArray("times")) {
            int left = seatsLeft(store, r, date, t.getAsString());
            if (left < Math.max(seats, 1)) continue;
            JsonObject slot = new JsonObject();
            slot.addProperty("time", t.getAsString());
            slot.addProperty("meal_type", t.getAsString().compareTo("15:00") < 0 ? "lunch" : "dinner");
            JsonObject seat = new JsonObject();
            JsonArray counts = new JsonArray();
            for (int n = 1; n <= Math.min(left, i(r, "max_group_size", 8)); n++) counts.add(n);
            seat.add("available", counts);
            seat.addProperty("left", left);
            slot.add("seats", seat);
            JsonArray deals = new JsonArray();
            for (JsonObject deal : store.where("deals", x -> i(x, "restaurant_id", 0) == i(r, "id", -1) && x.getAsJsonArray("times").contains(t))) {
                JsonObject dd = new JsonObject();
                dd.addProperty("id", i(deal, "id", 0));
                dd.addProperty("name", s(deal, "name"));
                deals.add(dd);
            }
            slot.add("deals", deals);
            times.add(slot);
        }
        d.add("times", times);
        return d;
    }

    static LocalDate date(Req req) {
        String d = req.p("date", "day", "start_date");
        return d == null ? LocalDate.now() : LocalDate.parse(d.substring(0, Math.min(10, d.length())));
    }

    static JsonObject dealView(Store store, JsonObject deal) {
        JsonObject out = deal.deepCopy();
        JsonObject r = store.get("restaurants", i(deal, "restaurant_id", 0));
        out.addProperty("restaurant_name", s(r, "name"));
        out.addProperty("lat", r.get("lat").getAsDouble());
        out.addProperty("lng", r.get("lng").getAsDouble());
        out.add("cuisines", r.get("cuisines"));
        JsonArray locs = new JsonArray();
        locs.add(r.get("location"));
        out.add("locations", locs);
        JsonObject brief = new JsonObject();
        brief.addProperty("id", i(r, "id", 0));
        brief.addProperty("name", s(r, "name"));
        brief.addProperty("address", s(r, "address"));
        brief.addProperty("logo_url", s(r, "logo_url"));
        out.add("restaurant", brief);
        JsonArray slots = new JsonArray();
        for (JsonElement t : deal.getAsJsonArray("times")) {
            JsonObject slot = new JsonObject();
            slot.addProperty("formated_time", t.getAsString());
            slot.addProperty("formated_discount", Math.round(100 - 100 * deal.get("deal_price").getAsDouble() / deal.get("original_price").getAsDouble()) + "%");
            slots.add(slot);
        }
        out.add("current_avaliable_time_slots", slots);
        // The prices as the app shows them: the deal's price, then the original one (struck through).
        String currency = s(store.get("regions", i(r, "region_id", 1)), "currency");
        JsonArray prices = new JsonArray();
        prices.add(currency + " " + Math.round(deal.get("deal_price").getAsDouble()));
        prices.add(currency + " " + Math.round(deal.get("original_price").getAsDouble()));
        out.add("price_desc", prices);
        out.addProperty("reviews_count", store.where("reviews", v -> i(v, "deal_id", 0) == i(deal, "id", 0)).size());
        return out;
    }

    static List<JsonObject> dealViews(Store store, List<JsonObject> deals) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : deals) out.add(dealView(store, d));
        return out;
    }

    static void register(StandInServer server) {
        Store store = server.store;

        StandInServer.Handler search = req -> StandInServer.page(req, search(store, req, i(Home.regionOrFail(store, req.var(1)), "id", 0)));
        server.on("GET", "public/regions/{city}/restaurants/search", search);
        server.on("GET", "public/regions/{city}/restaurants/search_for_map", search);
        server.on("GET", "public/regions/{region}/restaurants/suggestion", search);
        server.on("GET", "restaurants/map", req -> {
            List<JsonObject> found = search(store, req, Home.regionId(store, req));
            JsonObject o = new JsonObject();
            o.add("restaurants", StandInServer.GSON.toJsonTree(found));
            o.addProperty("total_count", found.size());
            return o;
        });
        server.on("GET", "restaurants", req -> {
            List<JsonObject> found = search(store, req, Home.regionId(store, req));
            JsonObject o = new JsonObject();
            o.add("restaurants", StandInServer.GSON.toJsonTree(found));
            o.addProperty("total_count", found.size());
            return o;
        });
        server.on("GET", "public/regions/{city}/restaurants/search_suggestion_parameters", req -> {
            int region = i(Home.regionOrFail(store, req.var(1)), "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.all("cuisines")) {
                if (store.first("restaurants", r -> i(r, "region_id", 0) == region && hasId(r, "cuisines", List.of(String.valueOf(i(c, "id", 0))))) == null) continue;
                JsonObject f = new JsonObject();
                f.addProperty("id", i(c, "id", 0));
                f.addProperty("name", s(c, "name"));
                f.addProperty("type", "cuisine");
                out.add(f);
            }
            return out;
        });
        // The filters of a region: its locations, tags and cuisines with counts, and the sort orders.
        server.on("GET", "public/regions/{region_id}/restaurants/query_params", req -> {
            int region = i(Home.regionOrFail(store, req.var(1)), "id", 0);
            JsonObject o = new JsonObject();
            JsonArray locations = new JsonArray();
            for (JsonObject l : store.where("locations", l -> i(l, "region_id", 0) == region)) {
                JsonObject x = l.deepCopy();
                x.addProperty("restaurants_count", store.where("restaurants", r -> i(r, "location_id", 0) == i(l, "id", -1)).size());
                locations.add(x);
            }
            o.add("locations", locations);
            o.add("tags", StandInServer.GSON.toJsonTree(store.where("tags", t -> i(t, "region_id", 0) == region)));
            JsonArray cats = new JsonArray();
            JsonObject cat = new JsonObject();
            cat.addProperty("name", "Cuisines");
            JsonArray cuisines = new JsonArray();
            for (JsonObject c : store.all("cuisines")) {
                JsonObject x = c.deepCopy();
                x.addProperty("selected", false);
                cuisines.add(x);
            }
            cat.add("cuisines", cuisines);
            cats.add(cat);
            o.add("cuisines_categories", cats);
            o.add("order_by", orders());
            JsonArray distance = new JsonArray();
            distance.add(1000);
            distance.add(3000);
            distance.add(5000);
            o.add("distance", distance);
            return o;
        });

        StandInServer.Handler detail = req -> view(store, store.get("restaurants", req.intVar(req.vars.size())));
        server.on("GET", "public/restaurants/{id}", detail);
        server.on("GET", "restaurants/{id}", req -> {
            JsonObject o = new JsonObject();
            o.add("restaurant", view(store, store.get("restaurants", req.intVar(1))));
            return o;
        });
        server.on("GET", "public/restaurants/{id}/menus", req -> {
            Map<String, List<JsonObject>> byCategory = new LinkedHashMap<>();
            for (JsonObject m : menus(store, store.get("restaurants", req.intVar(1)).get("id").getAsInt()))
                byCategory.computeIfAbsent(s(m, "menu_category_name"), k -> new ArrayList<>()).add(m);
            return byCategory;
        });
        server.on("GET", "public/restaurants/{restaurant_id}/menus/popular", req -> {
            List<JsonObject> out = menus(store, req.intVar(1));
            out.sort(Comparator.comparingInt(m -> i(m, "popular_rank", 99)));
            return out;
        });
        server.on("GET", "public/restaurants/{restaurant_id}/menus/search", req -> {
            String q = req.p("keyword", "q");
            return store.where("menus", m -> i(m, "restaurant_id", 0) == req.intVar(1) && (q == null || s(m, "name").toLowerCase().contains(q.toLowerCase())));
        });
        server.on("GET", "public/restaurants/{restaurantId}/menus/{menuId}", req -> {
            JsonObject m = store.get("menus", req.intVar(2));
            if (i(m, "restaurant_id", 0) != req.intVar(1)) throw new Fail(404, "No such menu at this restaurant");
            // Its photos: the cover, then those members uploaded of it.
            JsonObject out = m.deepCopy();
            JsonArray photos = new JsonArray();
            JsonObject cover = new JsonObject();
            cover.addProperty("image_url", s(m, "photo_cover"));
            cover.addProperty("menu_id", i(m, "id", 0));
            cover.addProperty("menu_title", s(m, "name"));
            if (m.has("photo_cover")) photos.add(cover);
            for (JsonObject p : store.where("photos", p -> i(p, "menu_id", 0) == i(m, "id", 0))) photos.add(p);
            out.add("photos", photos);
            out.addProperty("photos_count", photos.size());
            return out;
        });
        server.on("GET", "public/restaurants/{restaurantId}/menus/{menuId}/deals", req ->
                dealViews(store, store.where("deals", d -> i(d, "restaurant_id", 0) == req.intVar(1))));
        StandInServer.Handler pictures = req -> {
            int id = store.get("restaurants", req.intVar(1)).get("id").getAsInt();
            return StandInServer.page(req, galleryViews(store.where("pictures", p -> i(p, "restaurant_id", 0) == id)));
        };
        server.on("GET", "public/restaurants/{id}/pictures", pictures);
        server.on("GET", "public/restaurants/{id}/photos", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : store.where("photos", p -> i(p, "restaurant_id", 0) == req.intVar(1))) {
                // A member's photo names the member who took it, as the gallery tells member photos from pictures.
                JsonObject x = p.deepCopy(), owner = store.byId("members", i(p, "owner_id", 0));
                if (owner != null) x.addProperty("from_member", s(Auth.view(store, owner, null), "nickname"));
                out.add(x);
            }
            return StandInServer.page(req, galleryViews(out));
        });
        server.on("GET", "public/restaurants/{id}/menus/{menu_id}/photos", req ->
                store.where("photos", p -> i(p, "menu_id", 0) == req.intVar(2)));
        server.on("GET", "public/photos", req -> StandInServer.page(req, store.where("photos", p ->
                req.p("listing_id") == null || String.valueOf(i(p, "menu_id", 0)).equals(req.p("listing_id")))));
        server.on("POST", "public/restaurants/{id}/menus/{menu_id}/photo", req -> {
            JsonObject p = new JsonObject();
            p.addProperty("restaurant_id", req.intVar(1));
            p.addProperty("menu_id", req.intVar(2));
            p.addProperty("menu_title", s(store.get("menus", req.intVar(2)), "name"));
            p.addProperty("owner_id", i(StandInServer.member(req), "id", 0));
            store.add("photos", p);
            p.addProperty("image_url", "https://img.invalid/photos/" + i(p, "id", 0) + ".png");
            return StandInServer.ok("The photo has been uploaded");
        });
        server.on("DELETE", "member/photos/{id}", req -> {
            JsonObject p = store.get("photos", req.intVar(1));
            if (i(p, "owner_id", -1) != i(StandInServer.member(req), "id", 0)) throw new Fail(404, "Not your photo");
            store.remove("photos", p);
            return StandInServer.ok("Deleted");
        });
        server.on("GET", "public/restaurants/{id}/profile_tags", req -> store.get("restaurants", req.intVar(1)).get("tags"));
        server.on("GET", "public/restaurants/{id}/recommenders", req -> {
            JsonObject r = store.get("restaurants", req.intVar(1));
            return views(store, store.where("restaurants", x -> i(x, "region_id", 0) == i(r, "region_id", 0) && x != r));
        });

        server.on("GET", "public/restaurants/{restaurantId}/menus/online_meals", req -> {
            Map<String, List<JsonObject>> byCategory = new LinkedHashMap<>();
            for (JsonObject m : menus(store, store.get("restaurants", req.intVar(1)).get("id").getAsInt()))
                byCategory.computeIfAbsent(s(m, "menu_category_name"), k -> new ArrayList<>()).add(m);
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byCategory.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("name", e.getKey());
                g.addProperty("title", e.getKey());
                g.addProperty("meal_type_humanize", e.getKey());
                g.add("courses", StandInServer.GSON.toJsonTree(e.getValue()));
                out.add(g);
            }
            return out;
        });
        server.on("GET", "public/restaurants/{restaurantId}/chef", req -> {
            JsonObject r = store.get("restaurants", req.intVar(1));
            if (!r.has("chef")) throw new Fail(404, "No chef is presented for this restaurant");
            return r.get("chef");
        });
        StandInServer.Handler benefits = req -> {
            JsonObject r = store.get("restaurants", req.intVar(1));
            return r.has("benefits") ? r.get("benefits") : new JsonArray();
        };
        server.on("GET", "public/restaurants/{id}/loyalty_program_benefits", benefits);
        server.on("GET", "public/restaurants/{id}/loyalty_program_benefits/members/{member_id}", benefits);
        server.on("GET", "public/restaurants/{restaurantId}/menus/{menuId}/extras_events", req -> Events.menus(store, req.intVar(1)));
        server.on("GET", "restaurants/{id}/user_photos", req -> {
            List<JsonObject> photos = store.where("photos", p -> i(p, "restaurant_id", 0) == req.intVar(1));
            JsonObject o = new JsonObject();
            o.addProperty("pages", Math.max(1, (photos.size() + 19) / 20));
            o.add("photos", StandInServer.GSON.toJsonTree(photos));
            return o;
        });
        server.on("POST", "members/add_restaurant", req -> {
            String name = req.p("name", "restaurant_name");
            if (name == null) throw new Fail(422, "The restaurant needs a name");
            JsonObject s = new JsonObject();
            s.addProperty("name", name);
            s.addProperty("address", req.p("address"));
            s.addProperty("member_id", req.member == null ? 0 : i(req.member, "id", 0));
            store.add("restaurant_suggestions", s);
            JsonObject o = StandInServer.ok("Thank you for the suggestion");
            o.addProperty("id", i(s, "id", 0));
            return new StandInServer.Reply(201, StandInServer.GSON.toJson(o));
        });

        // Deals.
        StandInServer.Handler restaurantDeals = req -> dealViews(store, store.where("deals", d -> i(d, "restaurant_id", 0) == req.intVar(1)));
        server.on("GET", "public/restaurants/{id}/deals", restaurantDeals);
        server.on("GET", "public/regions/{region}/deals/{deal_type}", req -> {
            int region = i(Home.regionOrFail(store, req.var(1)), "id", 0);
            return StandInServer.page(req, dealViews(store, store.where("deals", d -> (req.var(2).equals(s(d, "deal_type")) || "all".equals(req.var(2)))
                    && i(store.get("restaurants", i(d, "restaurant_id", 0)), "region_id", 0) == region)));
        });
        server.on("GET", "public/deals/{id}", req -> dealView(store, store.get("deals", req.intVar(1))));
        server.on("GET", "public/deals/{id}/menus", req -> {
            JsonObject deal = store.get("deals", req.intVar(1));
            JsonObject group = new JsonObject();
            group.addProperty("id", i(deal, "id", 0));
            group.add("menus", StandInServer.GSON.toJsonTree(menus(store, i(deal, "restaurant_id", 0))));
            List<JsonObject> out = new ArrayList<>();
            out.add(group);
            return out;
        });
        server.on("GET", "public/deals/{id}/available_times", req -> {
            JsonObject deal = store.get("deals", req.intVar(1));
            List<JsonObject> out = new ArrayList<>();
            for (String day : new String[] {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
                JsonObject d = new JsonObject();
                d.addProperty("weekday", day);
                d.add("times", deal.get("times"));
                out.add(d);
            }
            return out;
        });
        server.on("GET", "public/deals/{id}/photos", req -> {
            JsonObject deal = store.get("deals", req.intVar(1));
            List<JsonObject> out = new ArrayList<>();
            JsonObject p = new JsonObject();
            p.addProperty("image_url", s(deal, "picture_url"));
            out.add(p);
            return out;
        });
        server.on("GET", "public/deals/{id}/recommenders", req -> {
            JsonObject deal = store.get("deals", req.intVar(1));
            return dealViews(store, store.where("deals", d -> d != deal && s(d, "deal_type").equals(s(deal, "deal_type"))));
        });
        server.on("GET", "public/deal_categories/{id}", req -> store.get("deal_categories", req.intVar(1)));
        server.on("GET", "public/deal_categories/{id}/deals", req -> dealViews(store, store.where("deals", d -> i(d, "category_id", 0) == req.intVar(1))));
        server.on("GET", "public/regions/{region}/guides/has_deals_festival", req ->
                store.where("deal_categories", c -> i(c, "region_id", 0) == i(Home.regionOrFail(store, req.var(1)), "id", 0)));
        // The deals placed in a collection (ads of placement "deals" naming it), else the deals of type "deals".
        server.on("GET", "public/ads/deals_placement", req -> {
            int collection = req.intP(0, "collection_id");
            if (collection == 0) return dealViews(store, store.where("deals", d -> "deals".equals(s(d, "deal_type"))));
            List<JsonObject> placed = new ArrayList<>();
            for (JsonObject ad : store.where("ads", a -> "deals".equals(s(a, "placement")) && i(a, "collection_id", 0) == collection)) placed.add(store.get("deals", i(ad, "deal_id", 0)));
            return dealViews(store, placed);
        });
        // The restaurants placed as ads: ads of the placement asked naming a restaurant of the region (one with a keyword only for that keyword).
        server.on("GET", "public/ads/placement", req -> {
            int region = Home.regionId(store, req);
            String placement = req.p("placement"), keyword = req.p("keyword");
            List<JsonObject> placed = new ArrayList<>();
            for (JsonObject ad : store.where("ads", a -> a.has("restaurant_id") && placement != null && placement.equals(s(a, "placement"))
                    && (!a.has("keyword") || s(a, "keyword").equalsIgnoreCase(keyword)))) {
                JsonObject r = store.get("restaurants", i(ad, "restaurant_id", 0));
                if (region == 0 || i(r, "region_id", 0) == region) placed.add(r);
            }
            return views(store, placed);
        });

        // Time slots and availability from the restaurant's times less the seats already booked.
        server.on("GET", "public/restaurants/{id}/available_2018", req -> {
            JsonObject r = store.get("restaurants", req.intVar(1));
            LocalDate from = date(req);
            int days = Math.max(1, req.intP(7, "days"));
            JsonArray data = new JsonArray();
            for (int k = 0; k < days; k++) data.add(day(store, r, from.plusDays(k).toString(), req.intP(0, "seats", "persons")));
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        server.on("GET", "public/restaurants/{restaurantId}/book_now_available_time_slots", req -> {
            JsonObject r = store.get("restaurants", req.intVar(1));
            JsonObject d = day(store, r, date(req).toString(), req.intP(0, "seats", "persons"));
            JsonArray slots = new JsonArray();
            for (JsonElement t : d.getAsJsonArray("times")) {
                JsonObject slot = new JsonObject();
                slot.addProperty("formated_time", t.getAsJsonObject().get("time").getAsString());
                slot.addProperty("date", s(d, "date"));
                slot.addProperty("seats", t.getAsJsonObject().getAsJsonObject("seats").get("left").getAsInt());
                // The slot's best deal discount, from the deals served at that time.
                long best = 0;
                for (JsonElement dd : t.getAsJsonObject().getAsJsonArray("deals")) {
                    JsonObject deal = store.get("deals", i(dd.getAsJsonObject(), "id", 0));
                    best = Math.max(best, Math.round(100 - 100 * deal.get("deal_price").getAsDouble() / deal.get("original_price").getAsDouble()));
                }
                if (best > 0) slot.addProperty("formated_discount", best + "%");
                slots.add(slot);
            }
            JsonObject o = new JsonObject();
            o.add("time_slots", slots);
            return o;
        });
        server.on("GET", "public/restaurants/{id}/dining_dates", req -> {
            JsonObject r = store.get("restaurants", req.intVar(1));
            List<JsonObject> out = new ArrayList<>();
            for (int k = 0; k < 14; k++) {
                JsonObject d = day(store, r, LocalDate.now().plusDays(k).toString(), 1);
                JsonObject o = new JsonObject();
                o.addProperty("date", s(d, "date"));
                o.addProperty("available", d.getAsJsonArray("times").size() > 0);
                out.add(o);
            }
            return out;
        });
        server.on("GET", "public/restaurants/{id}/booking_conditions", req -> {
            JsonObject r = store.get("restaurants", req.intVar(1));
            JsonObject o = new JsonObject();
            o.addProperty("max_group_size", i(r, "max_group_size", 8));
            o.addProperty("min_seats", 1);
            o.addProperty("booking_enabled", r.get("booking_enabled").getAsBoolean());
            o.addProperty("allow_kids", !r.has("allow_kids") || r.get("allow_kids").getAsBoolean());
            o.addProperty("kids_policy", o.get("allow_kids").getAsBoolean() ? "Children are welcome" : "Guests from 12 years");
            return o;
        });
    }

    /** The sort orders a filter reply offers, each as the name shown and the value sent back. */
    static JsonArray orders() {
        JsonArray orders = new JsonArray();
        String[][] named = {{"Recommended", "recommended"}, {"Nearest", "distance"}, {"Top rated", "rating"},
                {"Price: low to high", "price_asc"}, {"Price: high to low", "price_desc"}};
        for (String[] v : named) {
            JsonObject sort = new JsonObject();
            sort.addProperty("name", v[0]);
            sort.addProperty("value", v[1]);
            orders.add(sort);
        }
        return orders;
    }
}
