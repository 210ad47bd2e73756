// Stand-in API server: sign-up, sign-in by password or code, verification codes, the member and profile edits.
package server;

import static server.StandInServer.member;
import static server.StandInServer.ok;
import static server.Store.i;
import static server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.StandInServer.Fail;
import server.StandInServer.Req;

final class Auth {

    private Auth() { }

    /** The member as the app reads it: everything but the password, with counts and level. */
    static JsonObject view(Store store, JsonObject m, JsonObject viewer) {
        JsonObject out = m.deepCopy();
        out.remove("password");
        int id = i(m, "id", 0);
        if (viewer == null || i(viewer, "id", -1) != id) out.remove("private_token");
        String first = s(m, "first_name"), last = s(m, "last_name");
        out.addProperty("name", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim());
        if (s(m, "nickname") == null) out.addProperty("nickname", out.get("name").getAsString());
        out.addProperty("followers_count", store.where("follows", f -> i(f, "followee_id", 0) == id).size());
        out.addProperty("followings_count", store.where("follows", f -> i(f, "follower_id", 0) == id).size());
        if (viewer != null) {
            int me = i(viewer, "id", 0);
            out.addProperty("following", store.first("follows", f -> i(f, "follower_id", 0) == me && i(f, "followee_id", 0) == id) != null);
        }
        String level = level(store, i(m, "point", 0));
        out.addProperty("level", level);
        out.addProperty("level_name", level.substring(0, 1).toUpperCase() + level.substring(1));
        out.addProperty("level_text", level);
        return out;
    }

    static String level(Store store, int points) {
        String level = "basic";
        for (JsonObject l : store.all("levels")) if (points >= i(l, "min", 0)) level = s(l, "level");
        return level;
    }

    /** The phone number (without country code) or e-mail address a request names. */
    static String account(Req req) {
        String a = req.p("phone", "mobile", "phone_number", "account", "email", "login");
        if (a == null) return null;
        a = a.trim();
        if (a.contains("@")) return a.toLowerCase();
        String cc = req.p("area_code", "country_code", "country");
        if (cc != null && a.startsWith("+" + cc)) a = a.substring(cc.length() + 1);
        return a.replaceAll("[^0-9]", "");
    }

    static JsonObject byAccount(Store store, String account) {
        if (account == null) return null;
        return store.first("members", m -> account.equalsIgnoreCase(s(m, "email")) || account.equals(s(m, "mobile")));
    }

    /** A phone number (digits, no country code) or e-mail address (lower case) as given. */
    static String plain(String value) {
        String v = value.trim();
        return v.contains("@") ? v.toLowerCase() : v.replaceAll("[^0-9]", "");
    }

    /** The password-reset grant a request names by its reset_password_token, else null. */
    static JsonObject resetGrant(Store store, Req req) {
        String token = req.p("reset_password_token");
        return token == null ? null : store.first("resets", g -> token.equals(s(g, "token")));
    }

    /** Where a code goes: the account of a password reset (by e-mail or phone as asked), else the account given. */
    static String codeTarget(Store store, Req req) {
        JsonObject reset = resetGrant(store, req);
        if (reset != null && account(req) == null) {
            JsonObject m = store.byId("members", i(reset, "member_id", 0));
            String type = req.p("key_type", "token_sender", "request_type");
            boolean email = type != null ? "email".equals(type) : req.path.contains("email");
            return m == null ? null : email ? s(m, "email") : s(m, "mobile");
        }
        return account(req);
    }

    static JsonObject memberResponse(JsonObject memberView, String message) {
        JsonObject o = new JsonObject();
        o.add("member", memberView);
        o.addProperty("message", message);
        return o;
    }

    static void register(StandInServer server) {
        Store store = server.store;

        // Verification codes by text message, voice call or e-mail: made and kept here; read with StandInServer.lastCode.
        StandInServer.Handler sendCode = req -> {
            String account = codeTarget(store, req);
            if (account == null || account.isEmpty()) throw new Fail(422, "A phone number or e-mail address is required");
            store.sendCode(account);
            JsonObject o = ok("The verification code has been sent" + ("voice".equals(req.p("token_sender", "request_type")) ? " by voice call" : ""));
            o.addProperty("expired_seconds", 60);
            return o;
        };
        server.on("POST", "public/mobile_tokens", sendCode);
        server.on("POST", "public/mobile_tokens/send_token_by_email", sendCode);
        server.on("POST", "members/reset/send_token", sendCode);
        server.on("POST", "members/verify_token", sendCode);
        server.on("POST", "wechat/verify_token", sendCode);

        // Checking a code gives a one-time token that sign-up and password reset take; with "id" given by a
        // signed-in member, the checked e-mail address or phone number becomes the member's.
        StandInServer.Handler verify = req -> {
            String account = req.vars.isEmpty() ? (req.p("id") != null ? plain(req.p("id")) : codeTarget(store, req)) : plain(req.var(1));
            String code = req.p("verification_code", "token", "code");
            if (!store.checkCode(account, code)) throw new Fail(422, "The verification code is wrong or has expired");
            JsonObject reset = resetGrant(store, req);
            if (reset != null) reset.addProperty("verified", true);
            if (req.p("id") != null && req.member != null) {
                if (account.contains("@")) req.member.addProperty("email", account);
                else req.member.addProperty("mobile", account);
            }
            JsonObject grant = new JsonObject();
            grant.addProperty("account", account);
            grant.addProperty("token", store.newToken());
            store.add("grants", grant);
            JsonObject o = ok("Verified");
            o.addProperty("reset_password_token", reset != null ? s(reset, "token") : s(grant, "token"));
            o.addProperty("token", s(grant, "token"));
            o.addProperty("existed", byAccount(store, account) != null);
            return o;
        };
        server.on("POST", "public/mobile_tokens/verify", verify);
        server.on("POST", "public/mobile_tokens/{mobile}/verify", verify);

        server.on("GET", "public/registrations/check_mobile", req -> {
            JsonObject o = ok("checked");
            o.addProperty("existed", byAccount(store, account(req)) != null);
            return o;
        });
        StandInServer.Handler exists = req -> {
            JsonObject o = new JsonObject();
            boolean found = byAccount(store, account(req)) != null;
            o.addProperty("result", found);
            o.addProperty("message", found ? "The account exists" : "No such account");
            return o;
        };
        server.on("POST", "public/members/exist", exists);
        // The account's form: an e-mail address with a domain, or a phone number of 5 to 15 digits.
        server.on("GET", "public/members/verify_account", req -> {
            String a = req.p("account", "phone", "mobile", "email", "login");
            boolean email = a != null && a.contains("@");
            boolean good = a != null && (email ? a.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : a.trim().matches("\\+?[0-9 -]{5,20}") && account(req).length() <= 15);
            JsonObject o = new JsonObject();
            o.addProperty("result", good);
            o.addProperty("message", good ? null : email ? "The e-mail address is not valid" : "The phone number is not valid");
            return o;
        });
        // With an account given: whether it is free to bind; without: whether the signed-in member's account is complete
        // (both a phone number and an e-mail address) or was confirmed as it is.
        server.on("GET", "member/check_account", req -> {
            JsonObject o = ok("checked");
            String account = account(req);
            JsonObject m = req.member;
            o.addProperty("status", account != null ? byAccount(store, account) == null
                    : m == null || (s(m, "mobile") != null && s(m, "email") != null) || m.has("account_confirmed"));
            return o;
        });

        // Sign-up with a password; a phone account needs the token of a checked code.
        StandInServer.Handler signUp = req -> {
            String account = account(req);
            String password = req.p("password");
            if (account == null || account.isEmpty()) throw new Fail(422, "A phone number or e-mail address is required");
            if (byAccount(store, account) != null) throw new Fail(422, "This account is already registered");
            if (password == null || password.length() < 6) throw new Fail(422, "The password must have at least 6 characters");
            // A checked account: the token a code check gave, or the code itself (mobile_token / email_token).
            String proof = req.p("reset_password_token", "mobile_token", "email_token", "verification_code", "token");
            JsonObject grant = proof == null ? null : store.first("grants", g -> proof.equals(s(g, "token")) && account.equals(s(g, "account")));
            if (grant != null) store.remove("grants", grant);
            else if (!store.checkCode(account, proof) && !(account.contains("@") && req.p("email_token") == null))
                throw new Fail(422, account.contains("@") ? "The e-mail address is not verified" : "The phone number is not verified");
            JsonObject m = new JsonObject();
            if (account.contains("@")) m.addProperty("email", account);
            else {
                m.addProperty("mobile", account);
                m.addProperty("country_code", req.p("area_code", "country_code") == null ? "86" : req.p("area_code", "country_code"));
            }
            m.addProperty("first_name", req.p("first_name", "name"));
            if (req.p("nickname") != null) m.addProperty("nickname", req.p("nickname"));
            m.addProperty("last_name", req.p("last_name"));
            m.addProperty("password", password);
            m.addProperty("private_token", store.newToken());
            m.addProperty("point", 0);
            m.addProperty("region_id", req.intP(1, "region_id"));
            if (req.p("invite_code") != null) m.addProperty("invited_by", req.p("invite_code"));
            store.add("members", m);
            m.addProperty("invite_code", "INV" + i(m, "id", 0));
            JsonObject v = view(store, m, m);
            if (req.path.equals("member/auth")) {
                JsonObject o = new JsonObject();
                o.addProperty("status", "success");
                o.add("data", v);
                return o;
            }
            return memberResponse(v, "Signed up");
        };
        server.on("POST", "member/auth", StandInServer.errorsObject(signUp));
        server.on("POST", "members/signup", signUp);

        // Sign-in by password, or by a code sent to the phone or e-mail.
        StandInServer.Handler signIn = req -> {
            String account = account(req);
            JsonObject m = byAccount(store, account);
            String password = req.p("password");
            String code = req.p("verification_code", "code", "mobile_token", "token");
            boolean good = m != null && (password != null ? password.equals(s(m, "password")) : store.checkCode(account, code));
            if (!good) throw new Fail(401, "The account or password is wrong");
            m.addProperty("private_token", store.newToken());
            JsonObject v = view(store, m, m);
            return req.path.equals("members/login") ? memberResponse(v, "Signed in") : v;
        };
        server.on("POST", "member/auth/sign_in", signIn);
        server.on("POST", "members/login", signIn);
        server.on("DELETE", "members/logout", req -> {
            member(req).remove("private_token");
            return ok("Signed out");
        });

        server.on("GET", "member", req -> view(store, member(req), req.member));
        server.on("GET", "members/profile", req -> memberResponse(view(store, member(req), req.member), "ok"));
        server.on("GET", "public/members/{userId}", req -> view(store, store.get("members", req.intVar(1)), req.member));
        server.on("GET", "public/test/member_by_invite_code", req -> {
            String code = req.p("invite_code");
            JsonObject m = store.first("members", x -> code != null && code.equalsIgnoreCase(s(x, "invite_code")));
            if (m == null) throw new Fail(404, "No member has this invite code");
            return view(store, m, req.member);
        });
        server.on("GET", "public/members/{id}/get_invite_code", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("invite_code", s(store.get("members", req.intVar(1)), "invite_code"));
            return o;
        });

        // Profile edits: the fields given, at the top level or under "member".
        StandInServer.Handler edit = req -> {
            JsonObject m = member(req);
            for (String key : new String[] {"first_name", "last_name", "nickname", "gender", "email", "mobile", "country_code",
                    "avatar_url", "language", "promotion", "accept_whats_app"}) {
                String v = req.p(key, "member[" + key + "]");
                if (v == null) continue;
                if (key.equals("email") && !v.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "The e-mail address is not valid");
                if (key.equals("email") && byAccount(store, v.toLowerCase()) != null && byAccount(store, v.toLowerCase()) != m)
                    throw new Fail(422, "This e-mail address is already used");
                m.addProperty(key, key.equals("email") ? v.toLowerCase() : v);
            }
            String region = req.p("region_id", "member[region_id]");
            if (region != null) m.addProperty("region_id", StandInServer.toInt(region, 1));
            JsonObject v = view(store, m, m);
            if (req.path.equals("members/profile")) return memberResponse(v, "Saved");
            if (req.path.equals("member") && req.p("member") == null && req.json == null && req.p("first_name", "nickname", "email", "gender") == null) return ok("Saved");
            JsonObject o = v.deepCopy();
            o.addProperty("status", true);
            o.addProperty("message", "Saved");
            return o;
        };
        server.on("PUT", "member", edit);
        server.on("PUT", "members/profile", edit);
        server.on("PUT", "member/account_correct", req -> {
            member(req).addProperty("account_confirmed", true);
            return edit.handle(req);
        });

        // The avatar's file (multipart "avatar") is kept and served at the member's new avatar address; made: 201, which the client reads as done.
        // The address ends in "#": the resize query the app adds to picture addresses holds a raw "|", which an image host
        // takes but this server's URI parser refuses (400), so it stays in the fragment, which is not sent.
        server.on("POST", "members/upload_avatar", req -> {
            JsonObject m = member(req);
            byte[] bytes = req.files.get("avatar");
            if (bytes == null || bytes.length == 0) throw new Fail(422, "No avatar was sent");
            JsonObject file = new JsonObject();
            file.addProperty("member_id", i(m, "id", 0));
            file.addProperty("data", java.util.Base64.getEncoder().encodeToString(bytes));
            store.add("avatar_files", file);
            m.addProperty("avatar_url", server.url() + "api/v1/public/avatars/" + i(file, "id", 0) + "#");
            return new StandInServer.Reply(201, StandInServer.GSON.toJson(memberResponse(view(store, m, m), "The avatar has been uploaded")));
        });
        server.on("GET", "public/avatars/{id}", req -> StandInServer.Reply.bytes(
                java.util.Base64.getDecoder().decode(s(store.get("avatar_files", req.intVar(1)), "data")), "image/jpeg"));
        StandInServer.Handler changePassword = req -> {
            JsonObject m = member(req);
            String old = req.p("old_password", "current_password", "password");
            String fresh = req.p("new_password", "password_confirmation");
            if (old == null || !old.equals(s(m, "password"))) throw new Fail(422, "The current password is wrong");
            if (fresh == null || fresh.length() < 6) throw new Fail(422, "The password must have at least 6 characters");
            m.addProperty("password", fresh);
            return new StandInServer.Reply(201, StandInServer.GSON.toJson(ok("The password has been changed")));
        };
        server.on("POST", "members/change_password", changePassword);

        // Password reset: the method lookup opens a reset for the account; a code sent and checked for it lets a new password in.
        server.on("GET", "public/members/reset_password_method", req -> {
            JsonObject m = byAccount(store, account(req));
            if (m == null) throw new Fail(404, "No such account");
            JsonObject reset = new JsonObject();
            reset.addProperty("member_id", i(m, "id", 0));
            reset.addProperty("token", store.newToken());
            reset.addProperty("verified", false);
            store.add("resets", reset);
            JsonObject o = new JsonObject();
            o.addProperty("email", s(m, "email"));
            o.addProperty("mobile", s(m, "mobile"));
            o.addProperty("reset_password_token", s(reset, "token"));
            return o;
        });
        StandInServer.Handler reset = req -> {
            JsonObject grant = resetGrant(store, req);
            JsonObject m = grant == null ? byAccount(store, account(req)) : store.byId("members", i(grant, "member_id", 0));
            String code = req.p("token", "verification_code", "code");
            String target = grant == null ? null : codeTarget(store, req);
            boolean proven = grant != null && (grant.get("verified").getAsBoolean() || store.checkCode(target, code));
            if (m == null || !proven) throw new Fail(422, "The reset is not verified");
            String fresh = req.p("new_password", "password");
            String confirm = req.p("confirm_password", "password_confirmation");
            if (fresh == null || fresh.length() < 6) throw new Fail(422, "The password must have at least 6 characters");
            if (confirm != null && !fresh.equals(confirm)) throw new Fail(422, "The passwords differ");
            store.remove("resets", grant);
            m.addProperty("password", fresh);
            m.addProperty("private_token", store.newToken());
            return req.path.startsWith("public/") ? view(store, m, m) : ok("The password has been reset");
        };
        server.on("POST", "members/reset_password", reset);
        server.on("POST", "public/members/reset_password", reset);

        server.on("GET", "member/destroy_member_summary", req -> {
            JsonObject m = member(req);
            int id = i(m, "id", 0);
            JsonObject o = new JsonObject();
            o.addProperty("mobile", s(m, "mobile"));
            o.addProperty("country_code", s(m, "country_code"));
            o.addProperty("destroy_conditions_url", "https://terms.invalid/delete-account");
            o.addProperty("summary", i(m, "point", 0) + " points, " + store.where("bookings", b -> i(b, "member_id", 0) == id).size() + " bookings and "
                    + store.where("vouchers", b -> i(b, "member_id", 0) == id).size() + " vouchers will be lost");
            return o;
        });
        // Deleting needs the code last sent to the member's phone (mobile_token).
        server.on("DELETE", "member/destroy_member", req -> {
            if (!store.checkCode(s(member(req), "mobile"), req.p("mobile_token", "token", "verification_code")))
                throw new Fail(422, "The verification code is wrong or has expired");
            store.remove("members", member(req));
            return ok("The account has been deleted");
        });
        server.on("POST", "public/device_tokens", req -> {
            JsonObject t = new JsonObject();
            t.addProperty("device_token", req.p("device_token", "token"));
            t.addProperty("platform", req.p("platform", "device_type"));
            t.addProperty("member_id", req.member == null ? 0 : i(req.member, "id", 0));
            store.add("device_tokens", t);
            return ok("The device token has been saved");
        });
        server.on("POST", "members/sign_up_help", req -> {
            JsonObject h = new JsonObject();
            h.addProperty("account", account(req));
            h.addProperty("content", req.p("content", "message", "description"));
            for (String field : new String[] {"email", "mobile", "country_code", "first_name", "last_name"}) h.addProperty(field, req.p(field));
            store.add("help_requests", h);
            return ok("We will contact you");
        });
    }
}
