// Stand-in API server: reviews with likes and comments, feeds and follows.
package server;

import static server.StandInServer.member;
import static server.StandInServer.ok;
import static server.Store.i;
import static server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import server.StandInServer.Fail;
import server.StandInServer.Req;

final class Reviews {

    private Reviews() { }

    static JsonObject view(Store store, JsonObject v, JsonObject viewer) {
        JsonObject out = v.deepCopy();
        out.remove("liked_by");
        JsonArray likedBy = v.getAsJsonArray("liked_by");
        out.addProperty("upvotes", likedBy.size());
        out.addProperty("liked", viewer != null && likedBy.contains(new JsonPrimitive(i(viewer, "id", 0))));
        out.addProperty("can_vote", viewer != null && i(viewer, "id", 0) != i(v, "member_id", -1));
        out.addProperty("replies_count", store.where("comments", c -> i(c, "review_id", 0) == i(v, "id", -1)).size());
        out.addProperty("ratings_avg", Math.round((i(v, "rating_cuisine", 0) + i(v, "rating_service", 0) + i(v, "rating_atmosphere", 0)) / 3.0));
        JsonObject r = store.byId("restaurants", i(v, "restaurant_id", 0));
        if (r != null) {
            out.addProperty("restaurant_name", s(r, "name"));
            out.addProperty("restaurant_logo_url", s(r, "logo_url"));
            JsonObject source = new JsonObject();
            source.addProperty("id", i(r, "id", 0));
            source.addProperty("name", s(r, "name"));
            source.addProperty("type", "restaurant");
            out.add("source", source);
        }
        JsonObject m = store.byId("members", i(v, "member_id", 0));
        if (m != null) {
            JsonObject mv = Auth.view(store, m, viewer);
            out.add("member", mv);
            out.addProperty("member_nickname", s(mv, "nickname"));
            out.addProperty("member_avatar_url", s(m, "avatar_url"));
            out.addProperty("name_reviewer", s(mv, "nickname"));
        }
        out.addProperty("i18n_created_at", s(v, "created_at").substring(0, 10));
        // The share link uses the reserved .invalid domain, so it never resolves to a real page;
        // only the review id in the path varies.
        out.addProperty("share_link", "https://share.invalid/reviews/" + i(v, "id", 0));
        return out;
    }

    static List<JsonObject> views(Store store, List<JsonObject> rows, JsonObject viewer) {
        rows.sort(Comparator.comparing((JsonObject v) -> s(v, "created_at")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : rows) out.add(view(store, v, viewer));
        return out;
    }

    static JsonObject reviewResponse(Store store, JsonObject v, JsonObject viewer, String message) {
        JsonObject o = new JsonObject();
        o.add("review", view(store, v, viewer));
        o.addProperty("status", true);
        o.addProperty("message", message);
        return o;
    }

    static void fill(Store store, Req req, JsonObject v) {
        for (String k : new String[] {"rating_cuisine", "rating_service", "rating_atmosphere"}) {
            String x = req.p(k, "review[" + k + "]");
            if (x == null) continue;
            int n = StandInServer.toInt(x, 0);
            // The app rates each part on a scale of 10 (a star is 2).
            if (n < 1 || n > 10) throw new Fail(422, "Ratings go from 1 to 10");
            v.addProperty(k, n);
        }
        for (String k : new String[] {"title", "review_text"}) if (req.p(k, "review[" + k + "]") != null) v.addProperty(k, req.p(k, "review[" + k + "]"));
        if (req.p("review_text", "review[review_text]", "content") != null) v.addProperty("review_text", req.p("review_text", "review[review_text]", "content"));
        List<String> photoIds = req.list("photo_ids");
        if (!photoIds.isEmpty() || (req.json != null && req.json.has("photo_ids"))) {
            // The review's photos become those named, each with the dish and comment it was tagged with.
            JsonArray tags = req.json != null && req.json.has("photos") ? req.json.getAsJsonArray("photos") : new JsonArray();
            JsonArray photos = new JsonArray();
            for (String id : photoIds) {
                JsonObject p = store.byId("photos", StandInServer.toInt(id, 0));
                if (p == null || i(p, "owner_id", -1) != i(v, "member_id", 0)) continue;
                p.addProperty("restaurant_id", i(v, "restaurant_id", 0));
                for (JsonElement t : tags) {
                    JsonObject tag = t.getAsJsonObject();
                    if (i(tag, "id", -1) != i(p, "id", 0)) continue;
                    if (s(tag, "comment") != null) p.addProperty("comment", s(tag, "comment"));
                    JsonObject menu = store.byId("menus", i(tag, "menu_id", 0));
                    if (menu != null) {
                        JsonObject dish = new JsonObject();
                        dish.addProperty("id", i(menu, "id", 0));
                        dish.addProperty("name", s(menu, "name"));
                        p.add("dish", dish);
                        p.addProperty("menu_id", i(menu, "id", 0));
                        p.addProperty("menu_title", s(menu, "name"));
                    }
                }
                photos.add(p);
            }
            v.add("photos", photos);
        }
    }

    /** The restaurant a new review is about: named directly, or as its source (a restaurant, or a deal's restaurant). */
    static int restaurantOf(Store store, Req req) {
        int id = req.intP(0, "restaurant_id", "review[restaurant_id]");
        if (id > 0) return id;
        int source = req.intP(0, "source_id");
        return "deal".equals(req.p("source_type")) ? i(store.get("deals", source), "restaurant_id", 0) : source;
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.on("POST", "public/reviews", req -> {
            JsonObject me = member(req);
            JsonObject r = store.get("restaurants", restaurantOf(store, req));
            JsonObject v = new JsonObject();
            v.addProperty("restaurant_id", i(r, "id", 0));
            v.addProperty("member_id", i(me, "id", 0));
            int bookId = req.intP(0, "book_id", "reservation_id", "review[book_id]");
            if (bookId > 0) {
                JsonObject b = store.get("bookings", bookId);
                if (i(b, "member_id", -1) != i(me, "id", 0)) throw new Fail(404, "This booking is not yours");
                v.addProperty("book_id", bookId);
                v.addProperty("reservation_date", s(b, "date"));
            }
            v.addProperty("rating_cuisine", 0);
            v.addProperty("rating_service", 0);
            v.addProperty("rating_atmosphere", 0);
            fill(store, req, v);
            if (i(v, "rating_cuisine", 0) == 0 || s(v, "review_text") == null) throw new Fail(422, "A rating and a text are needed");
            v.addProperty("created_at", OffsetDateTime.now().toString());
            v.add("liked_by", new JsonArray());
            if (!v.has("photos")) v.add("photos", new JsonArray());
            store.add("reviews", v);
            me.addProperty("point", i(me, "point", 0) + 10);
            int photos = v.getAsJsonArray("photos").size();
            return reviewResponse(store, v, me, "Your review is posted" + (photos > 0 ? " with " + photos + (photos == 1 ? " photo" : " photos") : "") + ": 10 points added");
        });
        server.on("PUT", "member/reviews/{id}", req -> {
            JsonObject v = store.get("reviews", req.intVar(1));
            if (i(v, "member_id", -1) != i(member(req), "id", 0)) throw new Fail(404, "This review is not yours");
            fill(store, req, v);
            return reviewResponse(store, v, req.member, "Your review is updated");
        });
        server.on("DELETE", "member/reviews/{id}", req -> {
            JsonObject v = store.get("reviews", req.intVar(1));
            if (i(v, "member_id", -1) != i(member(req), "id", 0)) throw new Fail(404, "This review is not yours");
            store.remove("reviews", v);
            return ok("The review has been deleted");
        });
        server.on("GET", "public/reviews/{id}", req -> view(store, store.get("reviews", req.intVar(1)), req.member));
        StandInServer.Handler list = req -> {
            // The source: a restaurant (default), a member or a menu, by source_type/type and source_id.
            String type = req.p("source_type", "type") == null ? "restaurant" : req.p("source_type", "type").toLowerCase();
            int source = req.intP(0, "source_id", "restaurant_id", "listing_id");
            String key = type.contains("member") ? "member_id" : type.contains("menu") ? "menu_id" : "restaurant_id";
            int menu = req.intP(0, "menu_id");
            List<JsonObject> rows = store.where("reviews", v -> (source == 0 || i(v, key, 0) == source) && (menu == 0 || i(v, "menu_id", 0) == menu));
            return StandInServer.page(req, views(store, rows, req.member));
        };
        server.on("GET", "public/reviews", list);
        server.on("GET", "public/reviews/handpick", req -> {
            List<JsonObject> rows = store.where("reviews", v -> v.getAsJsonArray("liked_by").size() > 0 || s(v, "review_text").length() > 20);
            return views(store, rows, req.member);
        });
        server.on("GET", "restaurants/{id}/reviews", req -> {
            List<JsonObject> rows = views(store, store.where("reviews", v -> i(v, "restaurant_id", 0) == req.intVar(1)), req.member);
            JsonObject o = new JsonObject();
            o.add("reviews", StandInServer.GSON.toJsonTree(rows));
            o.addProperty("total_count", rows.size());
            // This route never pages: every matching review is returned at once, so total_pages is
            // fixed at 1 and total_count equals the list's length.
            o.addProperty("total_pages", 1);
            return o;
        });
        server.on("GET", "public/restaurants/{restaurantId}/menus/{menuId}/reviews", req ->
                views(store, store.where("reviews", v -> i(v, "restaurant_id", 0) == req.intVar(1) && i(v, "menu_id", 0) == req.intVar(2)), req.member));
        server.on("GET", "public/restaurants/{id}/review_stars_ratio", req -> {
            List<JsonObject> rows = store.where("reviews", v -> i(v, "restaurant_id", 0) == req.intVar(1));
            JsonObject o = new JsonObject();
            JsonArray data = new JsonArray();
            for (int star = 5; star >= 1; star--) {
                final int st = star;
                long n = rows.stream().filter(v -> (i(v, "rating_cuisine", 0) + i(v, "rating_service", 0) + i(v, "rating_atmosphere", 0)) / 6 == st).count();
                JsonObject item = new JsonObject();
                item.addProperty("stars", star);
                item.addProperty("count", n);
                item.addProperty("percentage", rows.isEmpty() ? 0 : Math.round(100.0 * n / rows.size()));
                data.add(item);
            }
            o.addProperty("total_reviews", rows.size());
            o.add("data", data);
            return o;
        });
        StandInServer.Handler memberReviews = req -> StandInServer.page(req, views(store, store.where("reviews", v -> i(v, "member_id", 0) == req.intVar(1)), req.member));
        server.on("GET", "public/members/{id}/reviews", memberReviews);
        server.on("GET", "member/reviews", req -> StandInServer.page(req, views(store, store.where("reviews", v -> i(v, "member_id", 0) == i(member(req), "id", 0)), req.member)));
        // The tips route gives the same fixed message on every call and reads nothing from the
        // request.
        server.on("GET", "public/reviews/tips", req -> ok("Tell others about the food, the service and the room."));
        // No translation happens in this stub: translated_text is the review's stored text
        // unchanged, and language only echoes the language or to parameter, falling back to en.
        server.on("GET", "public/reviews/{id}/translate", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("translated_text", s(store.get("reviews", req.intVar(1)), "review_text"));
            o.addProperty("language", req.p("language", "to") == null ? "en" : req.p("language", "to"));
            return o;
        });

        // A like toggles.
        server.on("POST", "public/reviews/{id}/like", req -> {
            JsonObject v = store.get("reviews", req.intVar(1));
            JsonPrimitive me = new JsonPrimitive(i(member(req), "id", 0));
            JsonArray likedBy = v.getAsJsonArray("liked_by");
            boolean liked = !likedBy.contains(me);
            if (liked) likedBy.add(me);
            else likedBy.remove(me);
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            o.addProperty("liked", liked);
            o.addProperty("upvotes", likedBy.size());
            return o;
        });

        // Comments (replies) on a review.
        server.on("POST", "public/replies", req -> {
            JsonObject me = member(req);
            JsonObject v = store.get("reviews", req.intP(0, "review_id", "target_id", "commentable_id"));
            String content = req.p("content", "body", "text");
            if (content == null || content.trim().isEmpty()) throw new Fail(422, "The comment is empty");
            JsonObject c = new JsonObject();
            c.addProperty("review_id", i(v, "id", 0));
            c.addProperty("owner_id", i(me, "id", 0));
            c.addProperty("content", content);
            c.addProperty("owner_type", "member");
            c.addProperty("created_at", OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")));
            store.add("comments", c);
            if (i(v, "member_id", 0) != i(me, "id", 0)) Notices.notify(store, i(v, "member_id", 0), 1, "New comment", content);
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            o.add("comment", comment(store, c, me));
            return o;
        });
        server.on("GET", "public/replies", req -> {
            int review = req.intP(0, "review_id", "target_id", "commentable_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.where("comments", c -> i(c, "review_id", 0) == review)) out.add(comment(store, c, req.member));
            // The app sends no size and reads 8 as a full page.
            return StandInServer.page(req, out, 8);
        });
        server.on("DELETE", "member/replies/{id}", req -> {
            JsonObject c = store.get("comments", req.intVar(1));
            if (i(c, "owner_id", -1) != i(member(req), "id", 0)) throw new Fail(404, "This comment is not yours");
            store.remove("comments", c);
            return ok("The comment has been deleted");
        });

        // Photos uploaded for a review (multipart "photo"); the bytes are kept beside the photo until a review takes it.
        server.on("POST", "public/photos", req -> {
            JsonObject me = member(req);
            byte[] bytes = req.files.get("photo");
            if (bytes == null || bytes.length == 0) throw new Fail(422, "No photo was sent");
            JsonObject p = new JsonObject();
            p.addProperty("owner_id", i(me, "id", 0));
            p.addProperty("created_at", OffsetDateTime.now().toString());
            store.add("photos", p);
            // The image URL also points at the reserved .invalid domain. The uploaded bytes are
            // not served from it; they are kept only as Base64 in the matching photo_files row.
            p.addProperty("image_url", "https://img.invalid/photos/" + i(p, "id", 0) + ".png");
            JsonObject file = new JsonObject();
            file.addProperty("photo_id", i(p, "id", 0));
            file.addProperty("name", req.p("photo"));
            file.addProperty("size", bytes.length);
            file.addProperty("data", Base64.getEncoder().encodeToString(bytes));
            store.add("photo_files", file);
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            o.add("photo", p.deepCopy());
            return o;
        });
        server.on("DELETE", "photos/{id}", req -> {
            JsonObject p = store.get("photos", req.intVar(1));
            if (i(p, "owner_id", -1) != i(member(req), "id", 0)) throw new Fail(404, "Not your photo");
            store.remove("photos", p);
            return ok("Deleted");
        });

        // Follows and feeds.
        server.on("POST", "public/follows", req -> {
            JsonObject me = member(req);
            int other = req.intP(0, "followee_id", "member_id", "user_id", "id");
            JsonObject them = store.get("members", other);
            if (other == i(me, "id", 0)) throw new Fail(422, "You can't follow yourself");
            JsonObject f = store.first("follows", x -> i(x, "follower_id", 0) == i(me, "id", -1) && i(x, "followee_id", 0) == other);
            if (f != null) store.remove("follows", f);
            else {
                JsonObject nf = new JsonObject();
                nf.addProperty("follower_id", i(me, "id", 0));
                nf.addProperty("followee_id", other);
                store.add("follows", nf);
            }
            return Auth.view(store, them, me);
        });
        server.on("GET", "member/followings", req -> {
            int me = i(member(req), "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : store.where("follows", x -> i(x, "follower_id", 0) == me)) out.add(Auth.view(store, store.get("members", i(f, "followee_id", 0)), req.member));
            return StandInServer.page(req, out);
        });
        server.on("GET", "member/followers", req -> {
            int me = i(member(req), "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : store.where("follows", x -> i(x, "followee_id", 0) == me)) out.add(Auth.view(store, store.get("members", i(f, "follower_id", 0)), req.member));
            return StandInServer.page(req, out);
        });
        server.on("GET", "member/feeds", req -> {
            int me = i(member(req), "id", 0);
            List<Integer> followed = new ArrayList<>();
            for (JsonObject f : store.where("follows", x -> i(x, "follower_id", 0) == me)) followed.add(i(f, "followee_id", 0));
            return StandInServer.page(req, views(store, store.where("reviews", v -> followed.contains(i(v, "member_id", 0)) && !blocked(store, req.member, v)), req.member));
        });
        server.on("GET", "public/regions/{region}/feeds", req -> {
            int region = i(Home.regionOrFail(store, req.var(1)), "id", 0);
            return StandInServer.page(req, views(store, store.where("reviews", v -> {
                JsonObject r = store.byId("restaurants", i(v, "restaurant_id", 0));
                return r != null && i(r, "region_id", 0) == region && !blocked(store, req.member, v);
            }), req.member));
        });
        server.on("POST", "member/block_contents", req -> {
            JsonObject b = new JsonObject();
            b.addProperty("member_id", i(member(req), "id", 0));
            b.addProperty("target_type", req.p("blockable_type", "target_type", "type"));
            b.addProperty("target_id", req.intP(0, "blockable_id", "target_id", "id"));
            store.add("blocks", b);
            return ok("Blocked");
        });
        server.on("GET", "member/complains/types_options", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : store.all("complaint_types")) {
                JsonObject o = new JsonObject();
                o.addProperty("type", s(t, "type"));
                o.addProperty("value", s(t, "value"));
                out.add(o);
            }
            return out;
        });
        server.on("POST", "member/complains", req -> {
            JsonObject me = member(req);
            String type = req.p("types", "complain_type", "type");
            if (type == null || store.first("complaint_types", t -> type.equals(s(t, "type"))) == null) throw new Fail(422, "Please choose a reason");
            String ownerType = req.p("owner_type", "target_type");
            int ownerId = req.intP(0, "owner_id", "target_id", "review_id");
            store.get("Member".equalsIgnoreCase(ownerType) ? "members" : "reviews", ownerId);
            String now = OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            JsonObject c = new JsonObject();
            c.addProperty("member_id", i(me, "id", 0));
            c.addProperty("types", type);
            c.addProperty("owner_type", "Member".equalsIgnoreCase(ownerType) ? "Member" : "Review");
            c.addProperty("owner_id", ownerId);
            c.addProperty("content", req.p("content", "description"));
            c.addProperty("status", 0);
            c.addProperty("created_at", now);
            c.addProperty("updated_at", now);
            return store.add("complaints", c);
        });
    }

    static JsonObject comment(Store store, JsonObject c, JsonObject viewer) {
        JsonObject out = c.deepCopy();
        JsonObject owner = store.byId("members", i(c, "owner_id", 0));
        if (owner != null) out.add("owner", Auth.view(store, owner, viewer));
        return out;
    }

    /** Whether the viewer blocked the review or its writer. */
    static boolean blocked(Store store, JsonObject viewer, JsonObject v) {
        if (viewer == null) return false;
        return store.first("blocks", b -> i(b, "member_id", 0) == i(viewer, "id", -1)
                && ("Review".equalsIgnoreCase(s(b, "target_type")) ? i(b, "target_id", 0) == i(v, "id", -1) : i(b, "target_id", 0) == i(v, "member_id", -1))) != null;
    }

    static boolean has(JsonArray a, int id) {
        for (JsonElement e : a) if (e.getAsInt() == id) return true;
        return false;
    }
}
