// Stand-in API server: voucher batches, orders, payments (unpaid unless a test marks them paid), vouchers, redeems and refunds.
package server;

import static server.StandInServer.member;
import static server.StandInServer.ok;
import static server.Store.i;
import static server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Fail;
import server.StandInServer.Req;

final class Vouchers {

    private Vouchers() { }

    static JsonObject batchView(Store store, JsonObject batch) {
        JsonObject out = batch.deepCopy();
        JsonObject deal = store.get("deals", i(batch, "deal_id", 0));
        JsonObject d = new JsonObject();
        d.addProperty("id", i(deal, "id", 0));
        d.addProperty("name", s(deal, "name"));
        d.addProperty("restaurant_id", i(deal, "restaurant_id", 0));
        d.addProperty("picture_url", s(deal, "picture_url"));
        out.add("deal", d);
        return out;
    }

    static boolean paid(JsonObject voucher) {
        return "paid".equals(s(voucher, "payment_status"));
    }

    static boolean expired(JsonObject voucher) {
        return LocalDate.parse(s(voucher, "end_at")).isBefore(LocalDate.now());
    }

    /** A voucher the member may use on an order: paid, not used and not expired. */
    static boolean available(JsonObject voucher) {
        return paid(voucher) && !voucher.get("used").getAsBoolean() && !expired(voucher);
    }

    static JsonObject voucherView(Store store, JsonObject v) {
        JsonObject out = v.deepCopy();
        boolean used = v.has("used") && v.get("used").getAsBoolean();
        out.addProperty("expired", expired(v));
        out.addProperty("can_redeem", paid(v) && !used && !expired(v));
        out.addProperty("can_refund", paid(v) && !used && !"refunded".equals(s(v, "payment_status")));
        out.addProperty("active", !used && !expired(v));
        // The voucher picker greys a voucher not applicable and marks the ones chosen; none is chosen until the member picks it.
        out.addProperty("applicable", paid(v) && !used && !expired(v));
        out.addProperty("selected", false);
        // Dates as the app reads them: time with milliseconds and a numeric offset.
        out.addProperty("start_at", s(v, "start_at") + "T00:00:00.000+0800");
        out.addProperty("end_at", s(v, "end_at") + "T23:59:59.000+0800");
        out.add("detail", batchView(store, store.get("voucher_batches", i(v, "batch_id", 0))));
        return out;
    }

    static JsonObject orderView(Store store, JsonObject o) {
        JsonObject out = o.deepCopy();
        out.addProperty("uuid", s(o, "code"));
        JsonObject deal = store.get("deals", i(o, "deal_id", 0));
        out.add("entity", Restaurants.dealView(store, deal));
        // The restaurant and the vouchers the order detail lists.
        out.add("restaurant", Restaurants.view(store, store.get("restaurants", i(deal, "restaurant_id", 0))));
        JsonArray vouchers = new JsonArray();
        if (o.has("voucher_ids")) for (JsonElement id : o.getAsJsonArray("voucher_ids")) vouchers.add(voucherView(store, store.get("vouchers", id.getAsInt())));
        out.add("vouchers", vouchers);
        JsonObject payment = o.has("payment_uuid") ? store.payment(s(o, "payment_uuid")) : null;
        out.add("payment", payment);
        // An order with nothing to pay (a deal without pre-payment) is confirmed as it is made.
        String status = "cancelled".equals(s(o, "status")) ? "cancelled" : payment == null ? "confirmed" : "paid".equals(s(payment, "status")) ? "paid" : "unpaid";
        out.addProperty("status", status);
        out.addProperty("status_humanize", status.substring(0, 1).toUpperCase() + status.substring(1));
        // The page status the order list shows: pending until paid, successful once paid or confirmed, closed when cancelled.
        String page = "unpaid".equals(status) ? "pending" : "cancelled".equals(status) ? "closed" : "successful";
        // A paid order whose vouchers were all refunded reads refunded, all used redeemed (the app's page statuses).
        boolean allRefunded = vouchers.size() > 0, allUsed = vouchers.size() > 0;
        for (JsonElement v : vouchers) {
            allRefunded &= "refunded".equals(s(v.getAsJsonObject(), "payment_status"));
            allUsed &= v.getAsJsonObject().has("used") && v.getAsJsonObject().get("used").getAsBoolean();
        }
        if ("successful".equals(page)) page = allRefunded || o.has("refund_at") ? "refunded" : allUsed ? "redeemed" : page;
        out.addProperty("page_status", page);
        out.addProperty("page_status_humanize", page.substring(0, 1).toUpperCase() + page.substring(1));
        // The actions its state allows: an unpaid order is paid or cancelled; a successful one shows its redeem code while
        // a voucher (or the deal itself) is left to redeem, and a paid one is refunded, by Refund or by its cancel, while one is left to refund.
        boolean open = "successful".equals(page), canRedeem = open && vouchers.size() == 0, canRefund = canRedeem && "paid".equals(status);
        for (JsonElement v : vouchers) {
            canRedeem |= v.getAsJsonObject().get("can_redeem").getAsBoolean();
            canRefund |= v.getAsJsonObject().get("can_refund").getAsBoolean();
        }
        if ("refunded".equals(page)) {
            double refunded = vouchers.size() == 0 ? payment.get("price").getAsDouble() : 0;
            for (JsonElement v : vouchers) refunded += v.getAsJsonObject().has("refund_amount") ? v.getAsJsonObject().get("refund_amount").getAsDouble() : 0;
            JsonObject p = payment.deepCopy();
            p.addProperty("refund_price", refunded);
            p.addProperty("format_refund_price", s(p, "currency") + " " + String.format("%.2f", refunded));
            out.add("payment", p);
        }
        JsonObject ops = new JsonObject();
        ops.addProperty("can_cancel", "unpaid".equals(status) || canRefund);
        ops.addProperty("can_pay", "unpaid".equals(status));
        ops.addProperty("can_redeem", canRedeem);
        ops.addProperty("can_refund", canRefund);
        out.add("operations", ops);
        // The vouchers it used (a deal order's voucher_codes) are listed with it too; its state is read from those it sells.
        if (o.has("used_voucher_ids")) for (JsonElement id : o.getAsJsonArray("used_voucher_ids")) vouchers.add(voucherView(store, store.get("vouchers", id.getAsInt())));
        JsonObject qr = new JsonObject();
        qr.addProperty("action", "order");
        qr.addProperty("qrcode_url", Outside.qrUrl(store, "orders", s(o, "code")));
        out.add("qr_code", qr);
        return out;
    }

    /** The member's unpaid order of the deal, stored with its code; its caller adds what is ordered and any payment. */
    private static JsonObject newOrder(Store store, JsonObject me, int dealId, int quantity) {
        JsonObject o = new JsonObject();
        o.addProperty("member_id", i(me, "id", 0));
        o.addProperty("deal_id", dealId);
        o.addProperty("quantity", quantity);
        o.addProperty("datetime", OffsetDateTime.now().toString());
        o.addProperty("status", "unpaid");
        store.add("orders", o);
        o.addProperty("code", "O" + (100000 + i(o, "id", 0)));
        return o;
    }

    /** Makes an unpaid order of vouchers of the batch for the member, with its payment. */
    static JsonObject order(Store store, JsonObject me, JsonObject batch, int quantity) {
        if (quantity < 1 || quantity > 10) throw new Fail(422, "From 1 to 10 vouchers an order");
        JsonObject o = newOrder(store, me, i(batch, "deal_id", 0), quantity);
        o.addProperty("batch_id", i(batch, "id", 0));
        JsonArray voucherIds = new JsonArray();
        for (int k = 0; k < quantity; k++) {
            JsonObject v = new JsonObject();
            v.addProperty("member_id", i(me, "id", 0));
            v.addProperty("batch_id", i(batch, "id", 0));
            v.addProperty("order_id", i(o, "id", 0));
            v.addProperty("amount_paid", batch.get("price").getAsDouble());
            v.addProperty("payment_status", "unpaid");
            v.addProperty("used", false);
            v.addProperty("start_at", LocalDate.now().toString());
            v.addProperty("end_at", s(batch, "end_on"));
            v.addProperty("points", i(batch, "points", 0));
            store.add("vouchers", v);
            v.addProperty("code", "V" + (500000 + i(v, "id", 0)));
            voucherIds.add(i(v, "id", 0));
        }
        o.add("voucher_ids", voucherIds);
        JsonObject payment = store.newPayment(batch.get("price").getAsDouble() * quantity, s(batch, "currency"), "order", i(o, "id", 0));
        o.addProperty("payment_uuid", s(payment, "uuid"));
        return o;
    }

    /**
     * Makes an order of the deal itself (a walk-in deal sells no voucher batch); a deal taking pre-payment's carries its payment,
     * its price times the quantity less the vouchers, which it uses (until a cancel gives them back).
     */
    static JsonObject dealOrder(Store store, JsonObject me, JsonObject deal, int quantity, List<JsonObject> vouchers) {
        JsonObject o = newOrder(store, me, i(deal, "id", 0), quantity);
        o.add("voucher_ids", new JsonArray());
        if (!deal.get("enable_pre_pay").getAsBoolean()) return o;
        JsonObject payment = store.newPayment(priced(store, deal.get("deal_price").getAsDouble() * quantity, vouchers), s(store.get("regions", i(store.get("restaurants", i(deal, "restaurant_id", 0)), "region_id", 1)), "currency"), "order", i(o, "id", 0));
        o.addProperty("payment_uuid", s(payment, "uuid"));
        JsonArray used = new JsonArray();
        for (JsonObject v : vouchers) {
            v.addProperty("used", true);
            used.add(i(v, "id", 0));
        }
        o.add("used_voucher_ids", used);
        return o;
    }

    /** The member's vouchers, of those the test passes, that the request names by their codes (voucher_codes). */
    static List<JsonObject> named(Store store, Req req, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (String code : req.list("voucher_codes")) {
            JsonObject v = store.first("vouchers", x -> code.equals(s(x, "code")) && i(x, "member_id", -1) == i(member(req), "id", 0) && which.test(x));
            if (v != null) out.add(v);
        }
        return out;
    }

    /** The amount less each voucher by its batch's price_type (none, the default, takes nothing): fixed its price, percentage its percent; never below zero. */
    static double priced(Store store, double amount, List<JsonObject> vouchers) {
        for (JsonObject v : vouchers) {
            JsonObject batch = store.get("voucher_batches", i(v, "batch_id", 0));
            String type = batch.has("price_type") ? s(batch, "price_type") : "none";
            double price = batch.has("price") ? batch.get("price").getAsDouble() : 0;
            amount = Math.max(0, amount - ("fixed".equals(type) ? price : "percentage".equals(type) ? amount * price / 100 : 0));
        }
        return amount;
    }

    /** Refunds the paid voucher: what was paid for it goes back, now. */
    static void refund(JsonObject v) {
        v.addProperty("payment_status", "refunded");
        v.addProperty("refund_amount", v.get("amount_paid").getAsDouble());
        v.addProperty("refund_at", now());
    }

    /** The time now, as the app reads it: with milliseconds and a numeric offset. */
    static String now() {
        return OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
    }

    static JsonObject mineVoucher(Store store, Req req, int id) {
        JsonObject v = store.get("vouchers", id);
        if (i(v, "member_id", -1) != i(member(req), "id", 0)) throw new Fail(404, "This voucher is not yours");
        return v;
    }

    /** The member's order by its id or its code. */
    static JsonObject mineOrder(Store store, Req req, String key) {
        JsonObject o = store.first("orders", x -> key.equals(String.valueOf(i(x, "id", 0))) || key.equalsIgnoreCase(s(x, "code")));
        if (o == null) throw new Fail(404, "No such order: " + key);
        if (i(o, "member_id", -1) != i(member(req), "id", 0)) throw new Fail(404, "This order is not yours");
        return o;
    }

    static List<JsonObject> vouchers(Store store, Req req, java.util.function.Predicate<JsonObject> which) {
        int me = i(member(req), "id", 0);
        String keyword = req.p("keyword");
        int restaurant = req.intP(0, "restaurant_id");
        int deal = req.intP(0, "deal_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.where("vouchers", v -> i(v, "member_id", 0) == me && which.test(v))) {
            JsonObject view = voucherView(store, v);
            JsonObject d = view.getAsJsonObject("detail").getAsJsonObject("deal");
            if (keyword != null && !s(view.getAsJsonObject("detail"), "title").toLowerCase().contains(keyword.toLowerCase()) && !keyword.equals(s(v, "code"))) continue;
            if (restaurant > 0 && i(d, "restaurant_id", 0) != restaurant) continue;
            if (deal > 0 && i(d, "id", 0) != deal) continue;
            out.add(view);
        }
        return out;
    }

    static JsonObject redeem(Store store, JsonObject v, int restaurantId) {
        if (!paid(v)) throw new Fail(422, "The voucher is not paid");
        if (v.get("used").getAsBoolean()) throw new Fail(422, "The voucher has been used");
        if (expired(v)) throw new Fail(422, "The voucher has expired");
        JsonObject batch = store.get("voucher_batches", i(v, "batch_id", 0));
        int dealRestaurant = i(store.get("deals", i(batch, "deal_id", 0)), "restaurant_id", 0);
        if (restaurantId > 0 && restaurantId != dealRestaurant) throw new Fail(422, "The voucher is not good at this restaurant");
        v.addProperty("used", true);
        JsonObject r = new JsonObject();
        r.addProperty("voucher_id", i(v, "id", 0));
        r.addProperty("restaurant_id", dealRestaurant);
        r.addProperty("points", i(v, "points", 0));
        r.addProperty("checked_at", OffsetDateTime.now().toString());
        r.addProperty("formatted_date_time", LocalDate.now().toString());
        JsonObject basicInfo = new JsonObject();
        basicInfo.addProperty("localized_name", s(store.get("restaurants", dealRestaurant), "name"));
        r.add("restaurant_basic_info", basicInfo);
        store.add("redeems", r);
        JsonObject qr = new JsonObject();
        qr.addProperty("qrcode_url", Outside.qrUrl(store, "redeems", i(r, "id", 0)));
        r.add("qr_code", qr);
        JsonObject m = store.byId("members", i(v, "member_id", 0));
        if (m != null) m.addProperty("point", i(m, "point", 0) + i(v, "points", 0));
        return r;
    }

    /** A plain logo: the name in white on one solid colour, as PNG bytes. */
    static byte[] logo(String name) {
        return logo(name, 270, 120, 0x1F4E79);
    }

    /** A plain image of the size: the name in white on the colour, its letters made smaller until it fits, as PNG bytes. */
    static byte[] logo(String name, int width, int height, int colour) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(colour));
        g.fillRect(0, 0, width, height);
        g.setColor(java.awt.Color.WHITE);
        String text = name == null ? "" : name;
        for (int size = 28; size >= 8; size--) {
            g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, size));
            if (g.getFontMetrics().stringWidth(text) <= width - 12) break;
        }
        g.drawString(text, (width - g.getFontMetrics().stringWidth(text)) / 2, (height + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new Fail(500, e.getMessage());
        }
        return out.toByteArray();
    }

    /** The payment channels offered, each with its icon: the stored one, or a plain one the server draws of its name. */
    static List<JsonObject> channels(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.all("payment_channels")) {
            JsonObject v = c.deepCopy();
            if (!v.has("icon")) v.addProperty("icon", store.url + "api/v1/public/payment_channels/" + i(c, "id", 0) + "/icon.png");
            out.add(v);
        }
        return out;
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.on("GET", "public/deals/{deal_id}/dynamic_voucher_batch", req -> {
            JsonObject batch = store.first("voucher_batches", b -> i(b, "deal_id", 0) == req.intVar(1));
            if (batch == null) throw new Fail(404, "This deal sells no vouchers");
            return batchView(store, batch);
        });
        server.on("POST", "member/orders", req -> {
            JsonObject me = member(req);
            int dealId = req.intP(0, "deal_id");
            int restaurantId = req.intP(0, "restaurant_id");
            int batchId = req.intP(0, "batch_id", "voucher_batch_id");
            // The order screen sends the deal (deal_id, restaurant_id, quantity), never a batch: the order is of the deal itself.
            if (batchId == 0 && dealId > 0) {
                // The member's paid vouchers it names, not used and not expired, come off its payment.
                return orderView(store, dealOrder(store, me, store.get("deals", dealId), req.intP(1, "quantity"), named(store, req, Vouchers::available)));
            }
            JsonObject batch = batchId > 0 ? store.get("voucher_batches", batchId)
                    : store.first("voucher_batches", b -> i(store.get("deals", i(b, "deal_id", 0)), "restaurant_id", 0) == restaurantId);
            if (batch == null) throw new Fail(422, "This deal sells no vouchers");
            return orderView(store, order(store, me, batch, req.intP(1, "quantity", "amount")));
        });
        // Checkout at a restaurant: the order in the booking shape, with its payment.
        server.on("POST", "public/restaurants/{restaurantId}/orders", req -> {
            JsonObject me = member(req);
            // The order's items ({"order": {"items": [{product_type, product_id, quantity}]}}), else deal_id and quantity.
            JsonObject item = req.json != null && req.json.has("order") ? req.json.getAsJsonObject("order").getAsJsonArray("items").get(0).getAsJsonObject() : new JsonObject();
            int dealId = req.intP(0, "deal_id");
            int batchId = i(item, "product_id", 0);
            JsonObject batch = store.first("voucher_batches", b -> (batchId > 0 ? i(b, "id", 0) == batchId : dealId <= 0 || i(b, "deal_id", 0) == dealId)
                    && i(store.get("deals", i(b, "deal_id", 0)), "restaurant_id", 0) == req.intVar(1));
            if (batch == null) throw new Fail(422, "This restaurant sells no vouchers for the deal");
            JsonObject o = order(store, me, batch, item.has("quantity") ? i(item, "quantity", 1) : req.intP(1, "quantity", "amount"));
            JsonObject out = new JsonObject();
            out.addProperty("id", i(o, "id", 0));
            out.addProperty("status", "unpaid");
            out.add("payment", store.payment(s(o, "payment_uuid")));
            out.add("restaurant", Restaurants.view(store, store.get("restaurants", req.intVar(1))));
            JsonArray orders = new JsonArray();
            orders.add(orderView(store, o));
            out.add("orders", orders);
            return out;
        });
        server.on("GET", "public/orders/{id}", req -> orderView(store, mineOrder(store, req, req.var(1))));
        server.on("GET", "member/orders", req -> {
            int me = i(member(req), "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : store.where("orders", o -> i(o, "member_id", 0) == me)) out.add(orderView(store, o));
            java.util.Collections.reverse(out);
            return StandInServer.page(req, out);
        });
        server.on("POST", "public/orders/{id}/cancel", req -> {
            JsonObject o = mineOrder(store, req, req.var(1));
            // A paid order's cancel (or Refund) refunds it, each voucher as a voucher refund does, or the deal itself.
            if ("paid".equals(s(store.payment(s(o, "payment_uuid")), "status"))) {
                if (!orderView(store, o).getAsJsonObject("operations").get("can_refund").getAsBoolean()) throw new Fail(422, "Nothing of this order is left to refund");
                for (JsonElement id : o.getAsJsonArray("voucher_ids")) {
                    JsonObject v = store.get("vouchers", id.getAsInt());
                    if (paid(v) && !v.get("used").getAsBoolean()) refund(v);
                }
                if (o.getAsJsonArray("voucher_ids").size() == 0) o.addProperty("refund_at", now());
                return orderView(store, o);
            }
            if ("cancelled".equals(s(o, "status"))) throw new Fail(422, "The order is already cancelled");
            o.addProperty("status", "cancelled");
            for (JsonElement id : o.getAsJsonArray("voucher_ids")) store.get("vouchers", id.getAsInt()).addProperty("payment_status", "cancelled");
            // The vouchers it used are given back.
            if (o.has("used_voucher_ids")) for (JsonElement id : o.remove("used_voucher_ids").getAsJsonArray()) store.get("vouchers", id.getAsInt()).addProperty("used", false);
            return orderView(store, o);
        });
        server.on("POST", "member/orders/read", req -> {
            member(req).addProperty("order_read", true);
            return "read";
        });

        // Payments: a charge is made for the channel; its status stays unpaid until a test marks it paid.
        server.on("POST", "public/payments/{uuid}/pay", req -> {
            JsonObject p = store.payment(req.var(1));
            if (p == null) throw new Fail(404, "No such payment");
            String channel = req.p("channel");
            if (channel == null) throw new Fail(422, "A payment channel is needed");
            if (store.first("payment_channels", c -> channel.equals(s(c, "keyword"))) == null) throw new Fail(422, "The channel is not offered: " + channel);
            p.addProperty("channel", channel);
            p.addProperty("channel_humanize", channel);
            JsonObject charge = new JsonObject();
            charge.addProperty("id", "ch_" + s(p, "uuid"));
            charge.addProperty("object", "charge");
            charge.addProperty("channel", channel);
            charge.addProperty("amount", Math.round(p.get("price").getAsDouble() * 100));
            charge.addProperty("currency", s(p, "currency"));
            charge.addProperty("paid", "paid".equals(s(p, "status")));
            JsonObject out = p.deepCopy();
            out.add("charge", charge);
            return out;
        });
        server.on("GET", "public/payments/available_channels_detail", req -> channels(store));
        server.on("GET", "public/payment_channels/{id}/icon.png", req -> {
            JsonObject c = store.get("payment_channels", req.intVar(1));
            int colour = c.has("color") ? Integer.parseInt(s(c, "color").substring(1), 16) : 0x1F4E79;
            return StandInServer.Reply.bytes(logo(c.has("name") ? s(c, "name") : s(c, "keyword"), 144, 144, colour), "image/png");
        });
        server.on("GET", "public/restaurants/{restaurantId}/payment_info", req -> {
            JsonObject r = store.get("restaurants", req.intVar(1));
            JsonObject o = new JsonObject();
            o.addProperty("currency", s(store.get("regions", i(r, "region_id", 1)), "currency"));
            o.add("channels", StandInServer.GSON.toJsonTree(channels(store)));
            // For a deal: the order screen names it deal_option_id (its deal_id is the order's payment), sends its count as
            // matching_id; a booking names it deal_id with people_number. The price of that many.
            int dealId = req.intP(0, "deal_option_id", "deal_id");
            if (dealId > 0) {
                int count = req.intP(1, "matching_id", "people_number");
                double amount = store.get("deals", dealId).get("deal_price").getAsDouble() * count;
                o.addProperty("item_count", count);
                // The member's paid vouchers named by their codes come off the amount (a placed order names those it used).
                o.addProperty("amount", priced(store, amount, named(store, req, Vouchers::paid)));
                o.addProperty("original_amount", amount);
            }
            return o;
        });
        server.on("POST", "member/bank_cards/payment_sheet", req -> {
            member(req);
            throw new Fail(422, "Card payments are not offered here");
        });

        // Vouchers.
        server.on("GET", "member/vouchers/available", req -> {
            // A guest (no token sent; the restaurant, event and deal pages ask signed out too) holds none; a token not known is refused.
            String token = req.headers.get("x-authorization");
            List<JsonObject> found = token == null || token.isEmpty() ? new ArrayList<>() : vouchers(store, req, Vouchers::available);
            // The voucher list asks no page and lists one answer: it has them all; the others page by 20.
            return StandInServer.page(req, found, req.p("page") == null ? Math.max(1, found.size()) : 20).header("applicable_count", found.size());
        });
        // The voucher list reads 5 as a full page and asks the next.
        server.on("GET", "member/vouchers/consumed", req -> StandInServer.page(req, vouchers(store, req, v -> v.get("used").getAsBoolean()), 5));
        server.on("GET", "member/vouchers/expired", req -> vouchers(store, req, v -> paid(v) && !v.get("used").getAsBoolean() && expired(v)));
        server.on("GET", "member/vouchers/{voucherId}", req -> voucherView(store, mineVoucher(store, req, req.intVar(1))));
        server.on("GET", "member/vouchers/{voucherId}/redeems", req -> {
            mineVoucher(store, req, req.intVar(1));
            return StandInServer.page(req, store.where("redeems", r -> i(r, "voucher_id", 0) == req.intVar(1)));
        });
        server.on("POST", "member/vouchers/read", req -> {
            member(req).addProperty("voucher_read", true);
            return "read";
        });
        // A redeem of the member's voucher by its id or its code ({"redeem": {"code": ...}}).
        server.on("POST", "member/redeems", req -> {
            String code = req.p("code", "voucher_code");
            JsonObject v = code == null ? null : store.first("vouchers", x -> code.equals(s(x, "code")));
            return redeem(store, mineVoucher(store, req, v != null ? i(v, "id", 0) : req.intP(0, "voucher_id", "id")), req.intP(0, "restaurant_id"));
        });
        server.on("GET", "member/redeems/{id}", req -> {
            JsonObject r = store.get("redeems", req.intVar(1));
            mineVoucher(store, req, i(r, "voucher_id", 0));
            return r;
        });
        server.on("POST", "public/restaurants/{restaurantId}/redeems", req -> {
            String code = req.p("code", "voucher_code");
            JsonObject v = store.first("vouchers", x -> code != null && code.equals(s(x, "code")));
            if (v == null) throw new Fail(404, "No such voucher code");
            if (i(v, "member_id", -1) != i(member(req), "id", 0)) throw new Fail(404, "This voucher is not yours");
            return redeem(store, v, req.intVar(1));
        });
        // Entering a voucher code adds a paid voucher given by someone else to the member's vouchers.
        server.on("POST", "member/vouchers/{code}/entry", req -> {
            JsonObject me = member(req);
            String code = req.var(1);
            JsonObject v = store.first("vouchers", x -> code.equalsIgnoreCase(s(x, "code")));
            if (v == null || v.get("used").getAsBoolean() || !paid(v)) throw new Fail(422, "The code is not valid");
            v.addProperty("member_id", i(me, "id", 0));
            return voucherView(store, v);
        });
        server.on("GET", "member/vouchers/{id}/refund_detail", req -> {
            JsonObject v = mineVoucher(store, req, req.intVar(1));
            JsonObject p = store.payment(s(store.get("orders", i(v, "order_id", 0)), "payment_uuid")).deepCopy();
            p.addProperty("refund_price", v.get("amount_paid").getAsDouble());
            p.addProperty("format_refund_price", s(p, "currency") + " " + String.format("%.2f", v.get("amount_paid").getAsDouble()));
            // A refunded voucher's detail tells of its refund: status and time.
            if ("refunded".equals(s(v, "payment_status"))) {
                p.addProperty("status", "refunded");
                p.addProperty("status_humanize", "Refunded");
                p.addProperty("refund_at", s(v, "refund_at"));
            }
            return p;
        });
        server.on("PUT", "member/vouchers/{id}/refund", req -> {
            JsonObject v = mineVoucher(store, req, req.intVar(1));
            if (!paid(v)) throw new Fail(422, "Only a paid voucher is refunded");
            if (v.get("used").getAsBoolean()) throw new Fail(422, "A used voucher is not refunded");
            refund(v);
            return voucherView(store, v);
        });
        server.on("GET", "public/project_configs/{project}/voucher_info", req -> {
            // An event's project answers from the event; the app's own (the name it passes, no event's) from its config.
            JsonObject e = store.first("events", x -> req.var(1).equals(s(x, "project")));
            if (e == null) e = store.all("app_project").get(0);
            JsonObject o = new JsonObject();
            o.addProperty("required", e.get("need_voucher").getAsBoolean());
            JsonArray range = new JsonArray();
            for (JsonObject b : store.all("voucher_batches")) range.add(i(b, "points", 0));
            // A config with a range of its own (the app's starts at 0: a voucher is optional) answers it in place of the batches' points.
            o.add("points_range", e.has("points_range") ? e.get("points_range") : range);
            return o;
        });
        // A partner row shows the partner's logo (thumbnail_url): the stored one, or a plain one the server draws of its name.
        server.on("GET", "public/partners", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : store.all("partners")) {
                JsonObject v = p.deepCopy();
                if (!v.has("thumbnail_url")) v.addProperty("thumbnail_url", server.url() + "api/v1/public/partners/" + i(p, "id", 0) + "/logo.png");
                out.add(v);
            }
            return out;
        });
        server.on("GET", "public/partners/{id}/logo.png", req -> StandInServer.Reply.bytes(logo(s(store.get("partners", req.intVar(1)), "name")), "image/png"));
        // A partner's code (one of its batches) lifts the member to the batch's level: the points reach that level's minimum.
        server.on("PUT", "public/partners/{id}/redeem", req -> {
            JsonObject me = member(req);
            JsonObject partner = store.get("partners", req.intVar(1));
            String code = req.p("code");
            JsonObject batch = null;
            if (partner.has("batches")) for (com.google.gson.JsonElement b : partner.getAsJsonArray("batches"))
                if (code != null && code.trim().equalsIgnoreCase(s(b.getAsJsonObject(), "code"))) batch = b.getAsJsonObject();
            if (batch == null) throw new Fail(422, "The code is not valid");
            if (store.first("partner_redeems", x -> i(x, "member_id", 0) == i(me, "id", -1) && i(x, "partner_id", 0) == i(partner, "id", -1)) != null)
                throw new Fail(422, "Redeemed already");
            String level = s(batch, "upgrade_level");
            JsonObject target = store.first("levels", l -> level != null && level.equals(s(l, "level")));
            if (target != null && i(me, "point", 0) < i(target, "min", 0)) me.addProperty("point", i(target, "min", 0));
            JsonObject r = new JsonObject();
            r.addProperty("member_id", i(me, "id", 0));
            r.addProperty("partner_id", i(partner, "id", 0));
            store.add("partner_redeems", r);
            JsonObject o = ok("Redeemed");
            o.addProperty("id", i(r, "id", 0));
            JsonObject upgrade = new JsonObject();
            upgrade.addProperty("upgrade_level", level);
            o.add("partner_batch", upgrade);
            o.add("partner", partner);
            return o;
        });
        server.on("GET", "public/book_notes/award", req -> ok("Each redeemed voucher earns points."));
    }
}
