// Stand-in API server: regions, launch and home ads, banners, shortcuts, content blocks, pop-ups and other lookups.
package server;

import static server.Store.i;
import static server.Store.s;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import server.StandInServer.Fail;
import server.StandInServer.Req;

final class Home {

    private Home() { }

    /** The region named by id or keyword (case ignored), else null. */
    static JsonObject region(Store store, String key) {
        if (key == null) return null;
        int id = StandInServer.toInt(key, -1);
        return store.first("regions", r -> i(r, "id", 0) == id || key.equalsIgnoreCase(s(r, "keyword")) || key.equalsIgnoreCase(s(r, "name")));
    }

    static JsonObject regionOrFail(Store store, String key) {
        JsonObject r = region(store, key);
        if (r == null) throw new Fail(404, "No such region: " + key);
        return r;
    }

    /** The region a request names in its parameters or X-Region-Id header; 0 for none. */
    static int regionId(Store store, Req req) {
        JsonObject r = region(store, req.p("region_id", "region", "city", "city_id"));
        if (r == null) r = region(store, req.headers.get("x-region-id"));
        return r == null ? 0 : i(r, "id", 0);
    }

    static JsonObject regionView(JsonObject r) {
        JsonObject out = r.deepCopy();
        out.addProperty("region_id", i(r, "id", 0));
        return out;
    }

    static List<JsonObject> regionViews(List<JsonObject> regions) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : regions) out.add(regionView(r));
        return out;
    }

    /** The rows of a table for a region (all rows when the request names none). */
    static List<JsonObject> ofRegion(Store store, String table, int regionId) {
        return store.where(table, o -> regionId == 0 || i(o, "region_id", regionId) == regionId);
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.on("GET", "public/regions", req -> regionViews(store.all("regions")));
        server.on("GET", "public/regions/recommended", req -> regionViews(store.where("regions", r -> r.has("recommended") && r.get("recommended").getAsBoolean())));
        server.on("GET", "public/regions/search", req -> {
            String q = req.p("query", "keyword", "q", "name");
            return StandInServer.page(req, regionViews(store.where("regions", r -> q == null
                    || s(r, "name").toLowerCase().contains(q.toLowerCase()) || s(r, "keyword").contains(q.toLowerCase()))));
        });
        // The region whose bounds hold the point, else the nearest centre.
        StandInServer.Handler geo = req -> {
            double lat = Double.parseDouble(req.p("lat", "latitude") == null ? "0" : req.p("lat", "latitude"));
            double lng = Double.parseDouble(req.p("lng", "longitude") == null ? "0" : req.p("lng", "longitude"));
            JsonObject best = null;
            double bestDistance = Double.MAX_VALUE;
            for (JsonObject r : store.all("regions")) {
                boolean inside = lat >= r.get("sw_lat").getAsDouble() && lat <= r.get("ne_lat").getAsDouble()
                        && lng >= r.get("sw_lng").getAsDouble() && lng <= r.get("ne_lng").getAsDouble();
                double d = Math.hypot(lat - r.get("center_latitude").getAsDouble(), lng - r.get("center_longitude").getAsDouble());
                if (inside) d = -1;
                if (d < bestDistance) {
                    bestDistance = d;
                    best = r;
                }
            }
            if (best == null) throw new Fail(404, "No region here");
            return regionView(best);
        };
        server.on("GET", "public/regions/geo", geo);
        server.on("GET", "public/regions/{keyword}", req -> regionView(regionOrFail(store, req.var(1))));
        server.on("GET", "public/regions/{keyword}/country", req -> {
            JsonObject r = regionOrFail(store, req.var(1));
            JsonObject o = new JsonObject();
            o.addProperty("country_code", s(r, "country_code"));
            o.addProperty("country_name", s(r, "country_name"));
            o.addProperty("currency", s(r, "currency"));
            o.addProperty("vat_desc", s(r, "vat_desc"));
            return o;
        });
        server.on("POST", "public/regions", req -> {
            String name = req.p("name", "keyword");
            if (name == null) throw new Fail(422, "A region name is required");
            JsonObject existing = region(store, name);
            if (existing != null) return regionView(existing);
            JsonObject r = new JsonObject();
            r.addProperty("name", name);
            r.addProperty("country_code", req.p("country_code"));
            r.addProperty("keyword", name.toLowerCase().replaceAll("[^a-z0-9]+", "-"));
            double lat = Double.parseDouble(req.p("lat", "center_latitude") == null ? "0" : req.p("lat", "center_latitude"));
            double lng = Double.parseDouble(req.p("lng", "center_longitude") == null ? "0" : req.p("lng", "center_longitude"));
            r.addProperty("center_latitude", lat);
            r.addProperty("center_longitude", lng);
            r.addProperty("sw_lat", lat - 0.3);
            r.addProperty("sw_lng", lng - 0.3);
            r.addProperty("ne_lat", lat + 0.3);
            r.addProperty("ne_lng", lng + 0.3);
            r.addProperty("recommended", false);
            return regionView(store.add("regions", r));
        });
        server.on("GET", "public/countries/country_codes", req -> store.all("country_codes"));

        // Ads by placement and region.
        server.on("GET", "public/ads/launch", req -> store.where("ads", a -> "launch".equals(s(a, "placement"))
                && (regionId(store, req) == 0 || i(a, "region_id", 0) == regionId(store, req))));
        // A collection's ads (its pinned and listed ones) are those naming it; a query naming none gets those naming none.
        StandInServer.Handler ads = req -> {
            int region = regionId(store, req), collection = req.intP(0, "collection_id");
            String keyword = req.p("keyword");
            return store.where("ads", a -> !"launch".equals(s(a, "placement")) && (region == 0 || i(a, "region_id", 0) == region)
                    && i(a, "collection_id", 0) == collection && (keyword == null || keyword.equals(s(a, "keyword"))));
        };
        server.on("GET", "public/ads", ads);
        server.on("GET", "public/ads/pinned", ads);
        server.on("GET", "public/advertisement_pops", req -> ofRegion(store, "advertisement_pops", regionId(store, req)));
        server.on("GET", "public/shortcuts", req -> {
            List<JsonObject> out = ofRegion(store, "shortcuts", regionId(store, req));
            // A request naming a project (the home's event card) gets that project's shortcuts; one naming none (the shortcut row) those of no project.
            out.removeIf(x -> !Objects.equals(x.has("project") ? s(x, "project") : null, req.p("project")));
            return out;
        });
        server.on("GET", "public/regions/{region}/app_banners", req -> {
            List<JsonObject> out = ofRegion(store, "banners", i(regionOrFail(store, req.var(1)), "id", 0));
            out.removeIf(b -> b.has("tag") && !s(b, "tag").equals(req.p("tag")));
            return out;
        });
        server.on("GET", "app/banners", req -> ofRegion(store, "banners", regionId(store, req)));
        StandInServer.Handler blocks = req -> ofRegion(store, "content_blocks", i(regionOrFail(store, req.var(1)), "id", 0));
        server.on("GET", "public/regions/{region}/content_blocks", blocks);
        server.on("GET", "v1/regions/{region}/content_blocks", blocks);

        // Popular searches: the names of the region's restaurants and cuisines.
        StandInServer.Handler populars = req -> {
            int region = i(regionOrFail(store, req.var(1)), "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : ofRegion(store, "restaurants", region)) {
                JsonObject k = new JsonObject();
                k.addProperty("keyword", s(r, "name"));
                out.add(k);
            }
            return out;
        };
        server.on("GET", "public/regions/{region}/populars", populars);
        server.on("GET", "public/regions/{region}/tags", req -> ofRegion(store, "tags", i(regionOrFail(store, req.var(1)), "id", 0)));
        server.on("GET", "public/regions/{region}/guide", req -> {
            JsonObject r = regionOrFail(store, req.var(1));
            JsonObject terms = new JsonObject();
            terms.addProperty("terms_and_conditions", "https://terms.invalid/" + s(r, "keyword") + "/terms");
            terms.addProperty("privacy_policy", "https://terms.invalid/" + s(r, "keyword") + "/privacy");
            JsonObject o = new JsonObject();
            o.add("terms", terms);
            return o;
        });
        // In-app web pages: a deal's promotion page, greeting the member whose token it carries, with a link back into the app.
        server.on("GET", "pages/deals/{id}", req -> {
            JsonObject deal = store.get("deals", req.intVar(1));
            JsonObject member = req.p("private_token") == null ? null : store.memberByToken(req.p("private_token"));
            String html = "<html><head><title>" + s(deal, "name") + "</title></head><body>"
                    + (member == null ? "" : "<p>Hello " + s(member, "nickname") + "</p>")
                    + "<p>" + s(deal, "description") + "</p>"
                    + "<a href=\"https://examplecorp.example/l?type=deal&id=" + i(deal, "id", 0) + "\">Book</a></body></html>";
            return new StandInServer.Reply(200, html).header("Content-Type", "text/html; charset=utf-8");
        });
        // The points FAQ (member/level's faq_url): how points are earned and the points each level starts at.
        server.on("GET", "pages/points_faq", req -> {
            StringBuilder levels = new StringBuilder();
            for (JsonObject l : store.all("levels")) levels.append("<li>").append(s(l, "level")).append(": from ").append(i(l, "min", 0)).append(" points</li>");
            String html = "<html><head><title>Points FAQ</title></head><body>"
                    + "<h3>How do I earn points?</h3><p>Each review you post earns 10 points; each voucher you use earns the points it shows.</p>"
                    + "<h3>What level am I?</h3><p>Your points set your level:</p><ul>" + levels + "</ul>"
                    + "<h3>What is a partner code?</h3><p>A partner's code lifts you to the partner's level at once.</p></body></html>";
            return new StandInServer.Reply(200, html).header("Content-Type", "text/html; charset=utf-8");
        });
        server.on("GET", "public/matomos", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("site_id", regionId(store, req) == 0 ? 1 : regionId(store, req));
            o.addProperty("tracker_url", server.url() + "matomo.php");
            return o;
        });
    }
}
