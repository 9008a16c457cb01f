// Stand-in API server (stubs/server): stands in for the app's hosts on 127.0.0.1; see StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

/** Homework: guide documents, works per class, completion per student, plays, likes and comments on works. */
final class WorkApi {
    private static final long DAY = 24 * 3600_000L;

    private WorkApi() {
    }

    static void routes() {
        route("AppCommon/GetWorkDocTypeInfo", r -> cat.get("workDocTypes"));
        route("School/GetWorkDocList", r -> {
            int type = r.i("DocTypeID", 0);
            int age = r.i("AgeID", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : rows("workDocs")) {
                // AgeID 0 marks a document for every age
                if ((type <= 0 || n(d, "DocTypeID") == type) && (age <= 0 || n(d, "AgeID") == 0 || n(d, "AgeID") == age)) out.add(doc(d));
            }
            return r.page(out);
        });
        route("School/CreateWorkInfo", r -> {
            JsonObject u = r.need();
            List<Integer> to = ids(r.text("ClassIDS", "请选择班级"));
            for (int id : to) {
                if (n(found(classes.get(id), "班级不存在"), "AdminID") != n(u, "ID")) throw new Fail(202, "只能给自己管理的班级布置作业");
            }
            JsonObject d = found(byId(rows("workDocs"), r.i("RelationID", -1)), "请选择指导文档");
            String pub = text(r.s("PubDate"), now());
            String end = text(r.s("EndDate"), date(System.currentTimeMillis() + 7 * DAY));
            return n(work(n(u, "ID"), to, d, r.i("TypeID", 1), text(r.s("ImgKeys"), ""), text(r.s("VideoKeys"), ""),
                    pub, end, text(r.s("Description"), ""), now()), "ID");
        });
        route("School/GetTeacherWorkList", r -> {
            int uid = n(r.target(), "ID");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject w : newestFirst()) {
                if (n(w, "UserID") == uid) for (JsonObject c : classesOf(w)) items.add(item(w, c, 0));
            }
            return r.page(grouped(items));
        });
        route("School/GetStuWorkList", r -> {
            int uid = n(r.target(), "ID");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject w : newestFirst()) {
                for (JsonObject c : classesOf(w)) {
                    if (n(c, "AdminID") != uid && ClassApi.member(c, uid) != null) items.add(item(w, c, uid));
                }
            }
            // the parent's list counts its page in days (the app ends paging when a page has fewer days than PageSize)
            return r.page(grouped(items));
        });
        route("School/GetWorkDetail", r -> {
            JsonObject w = work(r, "WorkID");
            List<String> names = new ArrayList<>();
            for (JsonObject c : classesOf(w)) names.add(s(c, "Name"));
            JsonObject o = detail(w);
            o.add("ClassList", array(names));
            return o;
        });
        route("School/DeleteWorkInfo", r -> {
            JsonObject u = r.need();
            JsonObject w = work(r, "ID");
            if (n(w, "UserID") != n(u, "ID")) throw new Fail(202, "只能删除自己布置的作业");
            int id = n(w, "ID");
            works.remove(id);
            done.keySet().removeIf(k -> k.startsWith(id + "/"));
            workComments.removeIf(c -> n(c, "RelationID") == id);
            return "";
        });
        route("School/GetWorkAchieved", r -> {
            // one row per student of the class (ClassID, or every class of the work when none is given)
            JsonObject w = work(r, "WorkID");
            int only = r.i("ClassID", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : classesOf(w)) {
                if (only > 0 && n(c, "ID") != only) continue;
                for (JsonObject m : ClassApi.students(c)) {
                    JsonObject d = state(w, c, n(m, "UserID"), false);
                    JsonObject u = users.get(n(m, "UserID"));
                    out.add(obj("UserID", n(m, "UserID"), "UserName", s(m, "Name"), "HeadImgKey", u == null ? "" : s(u, "HeadImgKey"),
                            "IsListen", n(d, "IsListen"), "IsRead", String.valueOf(n(d, "IsRead")),
                            "TypeID", n(d, "IsDone") == 1 ? String.valueOf(n(d, "TypeID")) : "",
                            "ImgKeys", s(d, "ImgKeys"), "VideoKeys", s(d, "VideoKeys")));
                }
            }
            return r.page(out);
        });
        route("School/GetStuWorkDetail", r -> {
            JsonObject w = work(r, "WorkID");
            int uid = n(r.target(), "ID");
            JsonObject d = state(w, classFor(w, uid, r.i("ClassID", -1)), uid, false);
            List<JsonObject> talk = CourseApi.shown(workComments, "RelationID", n(w, "ID"));
            boolean commented = false;
            for (JsonObject c : talk) commented |= n(c, "UserID") == uid;
            JsonObject o = detail(w);
            for (String k : new String[]{"IsListen", "IsRead", "IsDone"}) o.addProperty(k, n(d, k));
            o.addProperty("CompleteTypeID", n(d, "TypeID"));
            o.addProperty("CompleteFileKeys", n(d, "IsDone") == 1 ? s(d, "ImgKeys") : "");
            o.addProperty("CompleteID", String.valueOf(n(d, "ID")));
            o.addProperty("WorkID", String.valueOf(n(w, "ID")));
            o.addProperty("IsComment", commented ? "1" : "0");
            o.addProperty("CommentsCount", String.valueOf(talk.size()));
            o.addProperty("LikeCount", String.valueOf(n(w, "LikeCount")));
            o.addProperty("PlayCount", String.valueOf(n(w, "PlayCount")));
            return o;
        });
        route("School/CompleteRead", r -> mark(r, "IsRead"));
        route("School/CompleteListen", r -> mark(r, "IsListen"));
        route("School/CompleteDo", r -> {
            String images = text(r.s("ImgKeys"), "");
            String videos = text(r.s("VideoKeys"), "");
            if (images.isEmpty() && videos.isEmpty()) throw new Fail(201, "请上传作业");
            JsonObject d = state(r);
            d.addProperty("IsDone", 1);
            d.addProperty("TypeID", r.i("TypeID", 1));
            d.addProperty("ImgKeys", images);
            d.addProperty("VideoKeys", videos);
            return "";
        });
        route("School/StuWorkPlay", r -> String.valueOf(inc(work(r, "ID"), "PlayCount")));
        route("School/StuWorkLike", r -> String.valueOf(inc(work(r, "ID"), "LikeCount")));
        route("School/GetStuWorkComments", r -> r.page(CourseApi.shown(workComments, "RelationID", r.i("StuWorkID", -1))));
        route("School/AddStuWorkComments", r -> {
            work(r, "RelationID");
            return n(CourseApi.comment(workComments, r), "ID");
        });
    }

    /** Seeds works from the first class's teacher, two a day over the last days (the older ones ended), some done. */
    static void seed() {
        JsonObject c = classes.values().iterator().next();
        JsonObject seed = cat.getAsJsonObject("seed");
        JsonArray texts = seed.getAsJsonArray("texts");
        JsonArray images = seed.getAsJsonArray("workImages");
        List<JsonObject> docs = rows("workDocs");
        List<Integer> to = new ArrayList<>();
        to.add(n(c, "ID"));
        int count = n(seed, "works");
        for (int k = 0; k < count; k++) {
            long at = System.currentTimeMillis() - (count - 1 - k) / 2 * DAY - (count - k) * 60_000L;
            JsonObject w = work(n(c, "AdminID"), to, docs.get(k % docs.size()), 1, images.get(0).getAsString() + "," + images.get(1).getAsString(),
                    "", date(at), date(at + 3 * DAY), texts.get(k % texts.size()).getAsString(), date(at));
            if (k >= count - 3) {
                JsonObject d = state(w, c, n(ClassApi.students(c).get(0), "UserID"), true);
                for (String f : new String[]{"IsRead", "IsListen", "IsDone", "TypeID"}) d.addProperty(f, 1);
                d.addProperty("ImgKeys", images.get(0).getAsString());
            }
        }
        CourseApi.seedComments(workComments, n(newestFirst().get(0), "ID"));
    }

    private static JsonObject work(int teacher, List<Integer> to, JsonObject doc, int type, String images, String videos,
                                   String pub, String end, String description, String created) {
        JsonObject w = obj("ID", nextId(works.values(), 7001), "UserID", teacher, "ClassIDs", array(to), "TypeID", type,
                "DocID", n(doc, "ID"), "ImgKeys", images, "VideoKeys", videos, "PubDate", pub, "EndDate", end,
                "Description", description, "CreateDate", created, "LikeCount", 0, "PlayCount", 0);
        works.put(n(w, "ID"), w);
        return w;
    }

    private static JsonObject work(Req r, String key) {
        return found(works.get(r.i(key, -1)), "作业不存在");
    }

    private static List<JsonObject> newestFirst() {
        List<JsonObject> out = new ArrayList<>(works.values());
        Collections.reverse(out);
        return out;
    }

    /** The work's classes that still exist. */
    private static List<JsonObject> classesOf(JsonObject w) {
        List<JsonObject> out = new ArrayList<>();
        for (int k = 0; k < w.getAsJsonArray("ClassIDs").size(); k++) {
            JsonObject c = classes.get(w.getAsJsonArray("ClassIDs").get(k).getAsInt());
            if (c != null) out.add(c);
        }
        return out;
    }

    /** The class of the work that the user is a student of (ClassID when given). */
    private static JsonObject classFor(JsonObject w, int uid, int classId) {
        for (JsonObject c : classesOf(w)) {
            if ((classId <= 0 || n(c, "ID") == classId) && n(c, "AdminID") != uid && ClassApi.member(c, uid) != null) return c;
        }
        throw new Fail(202, "不是该作业班级的学生");
    }

    /** One student's completion of a work in a class; stored only when create is true. */
    private static JsonObject state(JsonObject w, JsonObject c, int uid, boolean create) {
        String key = n(w, "ID") + "/" + n(c, "ID") + "/" + uid;
        JsonObject d = done.get(key);
        if (d == null) {
            d = obj("ID", create ? nextId(done.values(), 1) : 0, "IsRead", 0, "IsListen", 0, "IsDone", 0, "TypeID", 0, "ImgKeys", "", "VideoKeys", "");
            if (create) done.put(key, d);
        }
        return d;
    }

    /** The acting user's completion of the work (WorkID, ClassID) a Complete* request names. */
    private static JsonObject state(Req r) {
        int uid = n(r.need(), "ID");
        JsonObject w = work(r, "WorkID");
        return state(w, classFor(w, uid, r.i("ClassID", -1)), uid, true);
    }

    private static String mark(Req r, String field) {
        state(r).addProperty(field, 1);
        return "";
    }

    /** A homework row (HomeworkItemInfo): one work in one class, with the user's IsDone. */
    private static JsonObject item(JsonObject w, JsonObject c, int uid) {
        int complete = 0;
        for (JsonObject m : ClassApi.students(c)) complete += n(state(w, c, n(m, "UserID"), false), "IsDone");
        return obj("ID", n(w, "ID"), "ClassID", n(c, "ID"), "Name", s(c, "Name"), "IcoKey", s(c, "IcoKey"),
                "StuCount", ClassApi.students(c).size(), "CompleteCount", complete, "PubDate", s(w, "PubDate"),
                "EndDate", s(w, "EndDate"), "Description", s(w, "Description"), "TypeID", n(w, "TypeID"),
                "IsDone", uid > 0 ? n(state(w, c, uid, false), "IsDone") : 0, "CreateDate", s(w, "CreateDate"));
    }

    /** Rows grouped by the day they were made (HomeworkListInfo: CreateDate and lower-case data); pages count days, as the app counts them. */
    private static List<JsonObject> grouped(List<JsonObject> items) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject i : items) {
            String day = s(i, "CreateDate").substring(0, 10);
            if (!days.containsKey(day)) days.put(day, new JsonArray());
            days.get(day).add(i);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) out.add(obj("CreateDate", e.getKey(), "data", e.getValue()));
        return out;
    }

    /** The fields a work's detail shares between the teacher's and the student's view. */
    private static JsonObject detail(JsonObject w) {
        JsonObject doc = byId(rows("workDocs"), n(w, "DocID"));
        JsonObject story = doc == null ? null : CourseApi.track(n(doc, "SoundID"));
        return obj("PubDate", s(w, "PubDate"), "EndDate", s(w, "EndDate"), "Description", s(w, "Description"),
                "ImgKeys", s(w, "ImgKeys"), "VideoKeys", s(w, "VideoKeys"), "TypeID", n(w, "TypeID"),
                "DocID", n(w, "DocID"), "DocName", doc == null ? "" : s(doc, "Name"),
                "SoundID", story == null ? 0 : n(story, "ID"), "SoundImgKey", story == null ? "" : s(story, "ImgKey"),
                "SoundKey", story == null ? "" : s(story, "SoundKey"));
    }

    /** A guide document (CourseDocumentInfo) with its story's name, cover, sound and length; lower-case isRead. */
    private static JsonObject doc(JsonObject d) {
        JsonObject t = CourseApi.track(n(d, "SoundID"));
        return obj("ID", n(d, "ID"), "Name", s(d, "Name"), "SoundID", String.valueOf(n(d, "SoundID")),
                "SoundName", t == null ? "" : s(t, "Name"), "ImgKey", t == null ? "" : s(t, "ImgKey"),
                "SoundKey", t == null ? "" : s(t, "SoundKey"), "AudioTime", t == null ? 0 : n(t, "AudioTime"), "isRead", 0);
    }

    private static String text(String v, String def) {
        return v == null || v.trim().isEmpty() ? def : v;
    }
}
