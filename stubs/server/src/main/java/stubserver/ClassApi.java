// Stand-in API server (stubs/server): stands in for the app's hosts on 127.0.0.1; see StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import static stubserver.StubServer.*;

/** Classes (invite codes, members, names, admin, joining, quitting) and class notices. */
final class ClassApi {
    private ClassApi() {
    }

    /**
     * Registers every class and notice handler by path. Each handler reads the request through Req
     * and either returns its result or throws Fail with a code (201 or 202 here) and a message.
     */
    static void routes() {
        route("ClassInfo/CreateClass", r -> {
            JsonObject u = r.need();
            String teacher = r.text("TName", "请输入教师姓名");
            // The creator becomes both AdminID and the first member, listed under the teacher
            // name. TName and the admin member's Name are kept equal by ModClassTName,
            // ModClassMemberName and ClassTransfer.
            JsonObject c = obj("ID", nextId(classes.values(), 1001), "Name", r.text("Name", "请输入班级名称"),
                    "SName", r.text("SName", "请输入学校名称"), "TName", teacher, "Areas", r.text("Areas", "请选择所在地区"),
                    "InvCode", newInvCode(), "AllowJoin", 1, "AdminID", n(u, "ID"), "CreateDate", now(),
                    "IcoKey", "EduBox/Images/class1.png", "Members", array(Collections.singletonList(obj("UserID", n(u, "ID"), "Name", teacher))));
            // Classes are keyed by their numeric ID, which is what cls and DissolveClass look up
            // and remove by.
            classes.put(n(c, "ID"), c);
            return obj("ClassID", n(c, "ID"), "InvCode", s(c, "InvCode"));
        });
        route("ClassInfo/GetUserBuildClass", r -> {
            int uid = n(r.target(), "ID");
            List<JsonObject> out = new ArrayList<>();
            // Lists the classes the target user administers.
            for (JsonObject c : classes.values()) if (n(c, "AdminID") == uid) out.add(row(c));
            return out;
        });
        route("ClassInfo/GetUserJoinClass", r -> {
            int uid = n(r.target(), "ID");
            List<JsonObject> out = new ArrayList<>();
            // The admin is excluded, so a class never appears in both the built list and the
            // joined list of one user.
            for (JsonObject c : classes.values()) if (n(c, "AdminID") != uid && member(c, uid) != null) out.add(row(c));
            return out;
        });
        route("ClassInfo/GetClassInfo", r -> {
            JsonObject c = cls(r);
            JsonObject o = row(c);
            // Puts the ID back as a number over the string ID that row gives.
            o.addProperty("ID", n(c, "ID"));
            for (String k : new String[]{"SName", "CreateDate", "Areas"}) o.addProperty(k, s(c, k));
            o.addProperty("AllowJoin", n(c, "AllowJoin"));
            // StuCount leaves out the admin, while row's MemberCount counts everyone. For example,
            // an admin with three students gives MemberCount "4" and StuCount 3.
            o.addProperty("StuCount", students(c).size());
            return o;
        });
        route("ClassInfo/GetClassMemberList", r -> {
            JsonObject c = cls(r);
            List<JsonObject> out = new ArrayList<>();
            // The admin's row always comes first, followed by the students in the order they
            // joined.
            out.add(memberRow(c, member(c, n(c, "AdminID"))));
            for (JsonObject m : students(c)) out.add(memberRow(c, m));
            return out;
        });
        route("ClassInfo/ModClassName", r -> set(admin(r), "Name", r.text("Name", "请输入班级名称")));
        // The new school name is read from the Name parameter, the same one ModClassName uses.
        route("ClassInfo/ModClassSName", r -> set(admin(r), "SName", r.text("Name", "请输入学校名称")));
        route("ClassInfo/ModClassTName", r -> {
            JsonObject c = admin(r);
            String name = r.text("Name", "请输入教师姓名");
            // Renames the admin's member entry as well as TName, so the member list and the class
            // header agree.
            member(c, n(c, "AdminID")).addProperty("Name", name);
            return set(c, "TName", name);
        });
        route("ClassInfo/ModClassMemberName", r -> {
            // UserID names the member; the acting user (token) is that member or the class admin
            JsonObject c = cls(r);
            // A missing UserID becomes -1, which matches no member, so found fails with "not in
            // class".
            JsonObject m = found(member(c, r.i("UserID", -1)), "该用户不在班级中");
            int me = n(r.need(), "ID");
            if (me != n(m, "UserID") && me != n(c, "AdminID")) throw new Fail(202, "只能修改自己的名字");
            m.addProperty("Name", r.text("Name", "请输入名字"));
            // Keeps TName equal to the admin's member name when the admin is the one renamed.
            if (n(m, "UserID") == n(c, "AdminID")) c.addProperty("TName", s(m, "Name"));
            return "";
        });
        route("ClassInfo/ModAllowJoin", r -> set(admin(r), "AllowJoin", r.flag("AllowJoin")));
        route("ClassInfo/ClassTransfer", r -> {
            JsonObject c = admin(r);
            // The new admin only has to be a stored user; it need not already be a member.
            JsonObject to = found(r.user("NewUserID"), "该用户不存在");
            String teacher = r.text("TName", "请输入教师姓名");
            int old = n(c, "AdminID");
            if (n(to, "ID") == old) throw new Fail(201, "不能转让给自己");
            // the new admin heads the member list under the teacher name; the old admin leaves the class
            JsonArray members = c.getAsJsonArray("Members");
            // For example, members [A admin, S1, S2] transferred to S2 become [S2 under the new
            // teacher name, S1]. A is dropped from the class entirely.
            members.remove(member(c, old));
            // Drops S2's student entry so the new admin is not listed twice.
            if (member(c, n(to, "ID")) != null) members.remove(member(c, n(to, "ID")));
            JsonArray list = array(Collections.singletonList(obj("UserID", n(to, "ID"), "Name", teacher)));
            list.addAll(members);
            c.add("Members", list);
            c.addProperty("AdminID", n(to, "ID"));
            return set(c, "TName", teacher);
        });
        route("ClassInfo/DissolveClass", r -> {
            JsonObject c = admin(r);
            classes.remove(n(c, "ID"));
            for (Iterator<JsonObject> it = notices.iterator(); it.hasNext(); ) {
                // Removes the class's notices together with the class, so no notice is left
                // pointing at a missing ClassID.
                if (n(it.next(), "ClassID") == n(c, "ID")) it.remove();
            }
            return n(c, "ID");
        });
        route("ClassInfo/JoinClass", r -> {
            JsonObject u = r.need();
            String code = r.text("InvCode", "请输入邀请码").trim();
            String name = r.text("Name", "请输入学生姓名");
            JsonObject c = null;
            // The code is trimmed and compared case-insensitively. If codes were ever duplicated,
            // the last matching class would win; newInvCode avoids duplicates.
            for (JsonObject x : classes.values()) if (code.equalsIgnoreCase(s(x, "InvCode"))) c = x;
            if (c == null) throw new Fail(201, "邀请码不正确");
            // The checks run in order: the code, then AllowJoin, then existing membership. The
            // first one that fails decides the error.
            if (n(c, "AllowJoin") != 1) throw new Fail(202, "该班级暂不允许加入");
            if (member(c, n(u, "ID")) != null) throw new Fail(201, "你已在该班级中");
            c.getAsJsonArray("Members").add(obj("UserID", n(u, "ID"), "Name", name));
            // The class ID is returned as a string here, unlike CreateClass, which returns it as a
            // number.
            return obj("ID", String.valueOf(n(c, "ID")), "Name", s(c, "Name"), "SName", s(c, "SName"), "InvCode", s(c, "InvCode"));
        });
        route("ClassInfo/QuitClass", r -> {
            // UserIDStr lists who leaves: oneself, or any students when the admin removes them
            JsonObject c = cls(r);
            int me = n(r.need(), "ID");
            List<Integer> leaving = ids(r.text("UserIDStr", "请选择成员"));
            // Every ID is checked before anything is removed, so one bad ID leaves the class
            // unchanged. For example, an admin removing "5,7" where 7 is not a member fails with 5
            // still in the class.
            for (int id : leaving) {
                found(member(c, id), "该用户不在班级中");
                if (id == n(c, "AdminID")) throw new Fail(201, "管理员不能退出班级，请先转让或解散班级");
                if (id != me && me != n(c, "AdminID")) throw new Fail(202, "只有班级管理员可以移除成员");
            }
            for (int id : leaving) c.getAsJsonArray("Members").remove(member(c, id));
            return "";
        });
        route("ClassNotice/AddClassNotice", r -> {
            JsonObject u = r.need();
            String text = r.text("Contents", "请输入通知内容");
            List<JsonObject> to = new ArrayList<>();
            // Validates ownership of every listed class before writing any notice, so a single
            // foreign class means no notice is sent at all.
            for (int id : ids(r.text("ClassIDS", "请选择班级"))) {
                JsonObject c = found(classes.get(id), "班级不存在");
                if (n(c, "AdminID") != n(u, "ID")) throw new Fail(202, "只能给自己管理的班级发通知");
                to.add(c);
            }
            // A blank or missing PubDate means now. All the notices from one request share the
            // same time.
            String when = r.s("PubDate") == null || r.s("PubDate").trim().isEmpty() ? now() : r.s("PubDate");
            for (JsonObject c : to) notice(c, text, when);
            return "";
        });
        route("ClassNotice/GetClassNoticeList", r -> {
            // the notices one sent, and those of the classes one belongs to; newest first
            int uid = n(r.target(), "ID");
            List<JsonObject> out = new ArrayList<>();
            for (int k = notices.size() - 1; k >= 0; k--) {
                JsonObject x = notices.get(k);
                JsonObject c = classes.get(n(x, "ClassID"));
                // Because && binds tighter than ||, a notice is skipped when its class is gone, or
                // when the user neither sent it nor belongs to the class.
                if (c == null || n(x, "UserID") != uid && member(c, uid) == null) continue;
                JsonArray lookers = x.getAsJsonArray("Lookers");
                out.add(obj("ID", n(x, "ID"), "Contents", s(x, "Contents"), "LookCount", lookers.size(),
                        "ClassName", s(c, "Name"), "TName", s(x, "TName"), "CreateDate", s(x, "CreateDate"),
                        "isRead", n(x, "UserID") == uid || lookers.contains(new JsonPrimitive(uid))));
            }
            return r.page(out);
        });
        route("ClassNotice/LookClassNotice", r -> {
            int uid = n(r.need(), "ID");
            JsonObject x = found(byId(notices, r.i("ID", -1)), "通知不存在");
            JsonArray lookers = x.getAsJsonArray("Lookers");
            // Each reader is recorded once, and the sender is never added. LookCount therefore
            // counts other readers only.
            if (n(x, "UserID") != uid && !lookers.contains(new JsonPrimitive(uid))) lookers.add(uid);
            return "";
        });
    }

    /** Seeds notices from the first class's teacher, an hour apart. */
    static void seed() {
        // Uses the first class in the map's iteration order and throws if there are no classes.
        JsonObject c = classes.values().iterator().next();
        JsonArray texts = cat.getAsJsonObject("seed").getAsJsonArray("texts");
        for (int k = 0, count = n(cat.getAsJsonObject("seed"), "notices"); k < count; k++) {
            // Seed k of count is dated (count - k) hours ago. With count 3, the notices fall 3h,
            // 2h and 1h ago, so later seeds are newer. The texts cycle through k % texts.size().
            notice(c, "通知：" + texts.get(k % texts.size()).getAsString(), date(System.currentTimeMillis() - (count - k) * 3600_000L));
        }
    }

    private static void notice(JsonObject c, String text, String when) {
        // UserID and TName are copied from the class at send time, so later renames or transfers
        // do not change existing notices.
        notices.add(obj("ID", nextId(notices, 1), "ClassID", n(c, "ID"), "UserID", n(c, "AdminID"), "Contents", text,
                "CreateDate", when, "TName", s(c, "TName"), "Lookers", new JsonArray()));
    }

    static JsonObject cls(Req r) {
        // A missing ClassID becomes -1 and fails as "class does not exist".
        return found(classes.get(r.i("ClassID", -1)), "班级不存在");
    }

    private static JsonObject admin(Req r) {
        // The user is required before the class is looked up, so an unauthenticated call fails
        // there first.
        JsonObject u = r.need();
        JsonObject c = cls(r);
        if (n(c, "AdminID") != n(u, "ID")) throw new Fail(202, "只有班级管理员可以操作");
        return c;
    }

    private static String set(JsonObject c, String field, Object value) {
        // Converts the value to JSON with GSON and returns "" as the empty success result that the
        // handlers pass back.
        c.add(field, GSON.toJsonTree(value));
        return "";
    }

    static JsonObject member(JsonObject c, int uid) {
        for (JsonElement m : c.getAsJsonArray("Members")) {
            // Returns the first member whose UserID matches, or null; callers wrap the result in
            // found where absence is an error.
            if (n(m.getAsJsonObject(), "UserID") == uid) return m.getAsJsonObject();
        }
        return null;
    }

    /** The members other than the admin (the class's students). */
    static List<JsonObject> students(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : objects(c.getAsJsonArray("Members"))) if (n(m, "UserID") != n(c, "AdminID")) out.add(m);
        return out;
    }

    private static JsonObject memberRow(JsonObject c, JsonObject m) {
        // The avatar is "" when the member's user is not stored. IDs and IsTeacher ("1" or "0")
        // are sent as strings.
        JsonObject u = users.get(n(m, "UserID"));
        return obj("UserID", String.valueOf(n(m, "UserID")), "UserName", s(m, "Name"), "HeadImgKey", u == null ? "" : s(u, "HeadImgKey"),
                "IsTeacher", n(m, "UserID") == n(c, "AdminID") ? "1" : "0");
    }

    /** A class as a list row (UserBuildClass / UserJoinClass). */
    private static JsonObject row(JsonObject c) {
        // InvCodeDate is the first ten characters of CreateDate. MemberCount includes the admin.
        return obj("ID", String.valueOf(n(c, "ID")), "Name", s(c, "Name"), "InvCode", s(c, "InvCode"),
                "InvCodeDate", s(c, "CreateDate").substring(0, 10), "IcoKey", s(c, "IcoKey"),
                "MemberCount", String.valueOf(c.getAsJsonArray("Members").size()), "TName", s(c, "TName"));
    }

    private static String newInvCode() {
        while (true) {
            // Produces a zero-padded six-digit code (42 becomes "000042") and draws again until no
            // class uses it.
            String code = String.format("%06d", RND.nextInt(1000000));
            boolean used = false;
            for (JsonObject c : classes.values()) used |= code.equals(s(c, "InvCode"));
            if (!used) return code;
        }
    }
}
