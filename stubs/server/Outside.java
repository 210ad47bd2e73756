// Stand-in API server: plain stand-ins for the WeChat API ("wechat/") and the link service ("link/"), and social sign-in.
package server;

import static server.Store.i;
import static server.Store.s;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.StandInServer.Fail;
import server.StandInServer.Req;

final class Outside {

    private Outside() { }

    static JsonObject tokenFor(Store store, String openId) {
        JsonObject t = new JsonObject();
        t.addProperty("open_id", openId);
        t.addProperty("openid", openId);
        t.addProperty("access_token", store.newToken());
        t.addProperty("refresh_token", store.newToken());
        t.addProperty("expires_in", 7200);
        return store.add("wechat_tokens", t);
    }

    /** The link's query parameters as its data. */
    static JsonObject linkData(String url) {
        JsonObject data = new JsonObject();
        if (url == null) throw new Fail(400, "A url is needed");
        Map<String, List<String>> params = new LinkedHashMap<>();
        URI uri = URI.create(url.trim());
        StandInServer.readParams(uri.getRawQuery(), params);
        for (Map.Entry<String, List<String>> e : params.entrySet()) data.addProperty(e.getKey(), e.getValue().get(0));
        data.addProperty("$canonical_url", url);
        data.addProperty("path", uri.getPath());
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("url", url);
        return o;
    }

    /** The WeChat API's error body (HTTP 200, as WeChat answers). */
    static JsonObject wxError(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errcode", code);
        e.addProperty("errmsg", message);
        return e;
    }

    /** A new member for a social sign-up: the phone number must be free and proven by a checked code's token or the code. */
    static JsonObject socialMember(Store store, Req req) {
        String phone = Auth.plain(req.p("member[mobile]"));
        String proof = req.p("member[mobile_token]");
        if (Auth.byAccount(store, phone) != null) throw new Fail(422, "This account is already registered");
        JsonObject grant = proof == null ? null : store.first("grants", g -> proof.equals(s(g, "token")) && phone.equals(s(g, "account")));
        if (grant != null) store.remove("grants", grant);
        else if (!store.checkCode(phone, proof)) throw new Fail(422, "The phone number is not verified");
        JsonObject m = new JsonObject();
        m.addProperty("mobile", phone);
        m.addProperty("country_code", req.p("member[country_code]") == null ? "86" : req.p("member[country_code]"));
        if (req.p("member[email]") != null) m.addProperty("email", req.p("member[email]").toLowerCase());
        if (req.p("member[nickname]") != null) m.addProperty("nickname", req.p("member[nickname]"));
        if (req.p("member[remote_avatar_url]") != null) m.addProperty("avatar_url", req.p("member[remote_avatar_url]"));
        m.addProperty("private_token", store.newToken());
        m.addProperty("point", 0);
        m.addProperty("region_id", req.intP(1, "member[region_id]"));
        store.add("members", m);
        m.addProperty("invite_code", "INV" + i(m, "id", 0));
        return m;
    }

    /** The link to the QR code of a kind of thing ("books", "orders"...) by its code, which the server draws. */
    static String qrUrl(Store store, String kind, Object code) {
        return store.url + "api/v1/qr/" + kind + "/" + code;
    }

    /** A square PNG of the text's QR code, width pixels wide. */
    static byte[] qrCode(String text, int width) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, width);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < matrix.getHeight(); y++)
                for (int x = 0; x < matrix.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new Fail(400, "No code for this page: " + e.getMessage());
        }
    }

    static void register(StandInServer server) {
        Store store = server.store;

        // WeChat OAuth: a code makes an open id and tokens; user info is read by token.
        server.on("GET", "wechat:sns/oauth2/access_token", req -> {
            // Only the code is read: the appid, secret and grant_type WeChat requires are ignored,
            // a missing code throws here rather than giving WeChat's errcode body, and a code
            // always gives the same open id, where WeChat takes each code once.
            String code = req.p("code");
            if (code == null) throw new Fail(400, "A code is needed");
            return tokenFor(store, "wx_" + Integer.toHexString(code.hashCode()));
        });
        server.on("GET", "wechat:sns/oauth2/refresh_token", req -> {
            // The appid and grant_type WeChat requires are ignored, and an unknown refresh token
            // throws here rather than giving WeChat's errcode body.
            String refresh = req.p("refresh_token");
            JsonObject t = store.first("wechat_tokens", x -> refresh != null && refresh.equals(s(x, "refresh_token")));
            if (t == null) throw new Fail(401, "The refresh token is not valid");
            t.addProperty("access_token", store.newToken());
            return t;
        });
        server.on("GET", "wechat:sns/userinfo", req -> {
            // The openid parameter WeChat also requires is ignored, so the user comes from the
            // token alone; an unknown token throws here where WeChat answers with an errcode body.
            String token = req.p("access_token");
            JsonObject t = store.first("wechat_tokens", x -> token != null && token.equals(s(x, "access_token")));
            if (t == null) throw new Fail(401, "The access token is not valid");
            JsonObject u = new JsonObject();
            u.addProperty("open_id", s(t, "open_id"));
            u.addProperty("openid", s(t, "open_id"));
            u.addProperty("union_id", "u" + s(t, "open_id"));
            u.addProperty("nick_name", "Diner " + s(t, "open_id").substring(3, 7));
            u.addProperty("nickname", u.get("nick_name").getAsString());
            u.addProperty("head_image_url", "https://img.invalid/wx/" + s(t, "open_id") + ".png");
            return u;
        });
        // WeChat needs appid, secret and grant_type here and returns only the token and its
        // lifetime; this stub ignores every parameter and also returns a refresh token and the
        // fixed open id "app".
        server.on("GET", "wechat:cgi-bin/token", req -> tokenFor(store, "app"));
        // A mini-program code: a PNG of the QR code of the page asked for, made for a token this server issued.
        server.on("POST", "wechat:wxa/getwxacode", req -> {
            String token = req.p("access_token");
            if (token == null || store.first("wechat_tokens", x -> token.equals(s(x, "access_token"))) == null) return wxError(40001, "invalid credential, access_token is invalid");
            String path = req.p("path");
            if (path == null) return wxError(41030, "invalid page");
            // Only the path and width are read, and the image is a plain square QR code of the
            // path text, where WeChat draws its round mini-program code.
            return StandInServer.Reply.bytes(qrCode(path, req.intP(430, "width")), "image/png");
        });

        server.on("GET", "qr/{kind}/{code}", req -> StandInServer.Reply.bytes(qrCode(req.var(1) + "/" + req.var(2), req.intP(430, "width")), "image/png"));

        // Social accounts bound to members.
        server.on("GET", "member/{socialAccountType}/authorizations/{socialAccountId}", req -> {
            JsonObject a = store.first("authorizations", x -> req.var(1).equals(s(x, "provider")) && req.var(2).equals(s(x, "uid")));
            if (a == null) throw new Fail(404, "No member has this " + req.var(1) + " account");
            JsonObject m = store.get("members", i(a, "member_id", 0));
            m.addProperty("private_token", store.newToken());
            return Auth.view(store, m, m);
        });
        // Binds the social account to the signed-in member; with none, to a new member made from the checked
        // member[mobile] and member[mobile_token], as the sign-up route makes one.
        server.on("POST", "member/{socialAccountType}/authorizations", StandInServer.errorsObject(req -> {
            JsonObject m = req.member != null || req.p("member[mobile]") == null ? StandInServer.member(req) : socialMember(store, req);
            String uid = req.p("uid", "member[uid]", "open_id", "social_account_id");
            if (uid == null) throw new Fail(422, "The account id is needed");
            JsonObject a = new JsonObject();
            a.addProperty("provider", req.var(1));
            a.addProperty("uid", uid);
            a.addProperty("member_id", i(m, "id", 0));
            store.add("authorizations", a);
            return Auth.view(store, m, m);
        }));
        server.on("POST", "wechat/verify_uid", req -> {
            String uid = req.p("uid", "open_id", "union_id");
            JsonObject a = store.first("authorizations", x -> "wechat".equals(s(x, "provider")) && uid != null && uid.equals(s(x, "uid")));
            if (a == null) throw new Fail(404, "No member has this WeChat account");
            JsonObject m = store.get("members", i(a, "member_id", 0));
            m.addProperty("private_token", store.newToken());
            return Auth.memberResponse(Auth.view(store, m, m), "Signed in");
        });

        // The link service: a link's data are its query parameters.
        server.on("GET", "link:v1/url", req -> linkData(req.p("url")));
        server.on("POST", "link:event", req -> {
            String url = req.p("url", "link", "deeplink_url");
            if (url == null) {
                JsonObject o = new JsonObject();
                o.add("data", new JsonObject());
                o.addProperty("session_id", store.newToken());
                return o;
            }
            JsonObject o = linkData(url);
            o.addProperty("session_id", store.newToken());
            return o;
        });
    }
}
