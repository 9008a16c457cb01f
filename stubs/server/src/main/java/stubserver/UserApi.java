// Stand-in API server (stubs/server): stands in for the app's hosts on 127.0.0.1; see StubServer.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubserver.StubServer.*;

/** User centre: SMS code, login, token, profile, settings, feedback, FAQ, system messages, family list. */
final class UserApi {
    /**
     * Text fields that UpdateUserInfo copies as sent whenever they are present.
     */
    private static final String[] PROFILE = {"HeadImgKey", "NickName", "PersonalSign", "School", "Address"};

    private UserApi() {
    }

    static void routes() {
        route("UserInfo/GetVCode", r -> {
            String phone = r.s("Mobile") == null ? "" : r.s("Mobile").trim();
            // Accepts 11 digits starting with 1. A new request for the same phone replaces the
            // earlier code.
            if (!phone.matches("1\\d{10}")) throw new Fail(201, "请输入正确的手机号");
            String code = String.format("%06d", RND.nextInt(1000000));
            codes.put(phone, code);
            // stands in for the SMS gateway
            System.out.println("[stub-server] SMS to " + phone + ": verification code " + code);
            return "";
        });
        // Logs in with UserName as the phone and VCode as the code.
        route("UserInfo/UserLogin", r -> login(r.s("UserName"), r.s("VCode")));
        route("Tickets/AccesssToken", r -> {
            // AppKey and AppSecret act as phone and SMS code. The code is not removed afterwards,
            // so it keeps working for later logins.
            JsonObject u = login(r.s("AppKey"), r.s("AppSecret"));
            // A random UUID with its dashes removed, giving 32 hex characters, which maps to the
            // user's ID in tokens.
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, n(u, "ID"));
            return token;
        });
        route("UserInfo/GetUserInfo", r -> found(r.user("UserID"), "用户不存在"));
        route("UserInfo/UpdateUserInfo", r -> {
            JsonObject u = r.need();
            // An empty NickName is rejected only when it is sent; absent fields leave the profile
            // unchanged.
            if (r.s("NickName") != null && r.s("NickName").trim().isEmpty()) throw new Fail(201, "昵称不能为空");
            if (r.s("Gender") != null) u.addProperty("Gender", r.flag("Gender"));
            for (String k : PROFILE) {
                if (r.s(k) != null) u.addProperty(k, r.s(k));
            }
            return "";
        });
        route("UserInfo/SetAcceptMsg", r -> {
            r.need().addProperty("AcceptMsg", r.flag("AcceptMsg"));
            return "";
        });
        route("UserInfo/SetNoWiFiCanPlay", r -> {
            r.need().addProperty("NoWiFiCanPlay", r.flag("NoWiFiCanPlay"));
            return "";
        });
        route("UserInfo/FeedBack", r -> {
            // Feedback also works without a user, and is then stored with UserID 0.
            JsonObject u = r.me();
            feedback.add(obj("ID", nextId(feedback, 1), "UserID", u == null ? 0 : n(u, "ID"), "TypeID", r.s("TypeID"),
                    "Contents", r.text("Contents", "请输入反馈内容"), "ContactInfo", r.s("ContactInfo"), "CreateDate", now()));
            return "";
        });
        route("AppCommon/GetFaqAll", r -> r.page(rows("faq")));
        route("AppCommon/GetFaqList", r -> r.page(rows("faq")));
        route("AppCommon/GetFaqDetail", r -> found(byId(rows("faq"), r.i("ID", -1)), "问题不存在"));
        route("AppCommon/GetSysMsg", r -> r.page(messages.get(n(r.target(), "ID"))));
        route("AppCommon/GetTuDouFamily", r -> cat.get("family"));
    }

    /** Checks the SMS code sent to this phone; returns its user, made at the first login. */
    private static JsonObject login(String phone, String code) {
        phone = phone == null ? "" : phone.trim();
        if (phone.isEmpty()) throw new Fail(201, "请输入手机号");
        String sent = codes.get(phone);
        if (sent == null) throw new Fail(202, "请先获取验证码");
        // The code is trimmed before comparing; a phone with no code fails with "get a code
        // first".
        if (code == null || !sent.equals(code.trim())) throw new Fail(201, "验证码错误");
        for (JsonObject u : users.values()) {
            if (phone.equals(s(u, "UserName"))) return u;
        }
        // A new user gets an ID from nextId on base 10001 and a nickname ending in the phone's
        // last four digits.
        return add(obj("ID", nextId(users.values(), 10001), "UserName", phone, "NickName", "用户" + phone.substring(phone.length() - 4)));
    }

    /** Stores a user (profile defaults filled in) with its own copy of the system messages, newest first. */
    static JsonObject add(JsonObject u) {
        Object[] defaults = {"HeadImgKey", "", "Gender", 1, "PersonalSign", "", "School", "", "Address", "", "NoWiFiCanPlay", 0, "AcceptMsg", 1};
        for (int k = 0; k < defaults.length; k += 2) {
            // Only keys the user lacks receive defaults, so values that are already set are kept.
            if (!u.has((String) defaults[k])) u.add((String) defaults[k], GSON.toJsonTree(defaults[k + 1]));
        }
        users.put(n(u, "ID"), u);
        List<JsonObject> box = new ArrayList<>();
        box.add(obj("ID", 0, "Contents", "欢迎你，" + s(u, "NickName") + "！", "CreateDate", now(), "read", false));
        List<JsonObject> all = rows("sysMsgs");
        for (int k = all.size() - 1; k >= 0; k--) {
            // Copies each system message so every user has independent read flags. The welcome
            // message (ID 0) comes first, followed by the sysMsgs rows in reverse order.
            JsonObject m = all.get(k).deepCopy();
            m.addProperty("read", false);
            box.add(m);
        }
        messages.put(n(u, "ID"), box);
        return u;
    }
}
