// Stand-in API server (stubs/server): stands in for the app's hosts on 127.0.0.1; see StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.StubServer.*;

/** Course tab: banners, ages, docs, micro-courses and their comments, articles, albums and stories, counts. */
final class CourseApi {
    private CourseApi() {
    }

    /**
     * Catalog routes return the cat entries as stored, with no filtering.
     */
    static void routes() {
        route("AppCommon/GetBanners", r -> cat.get("banners"));
        route("AppCommon/GetAges", r -> cat.get("ages"));
        route("AppCommon/GetOfficialDocTypeInfo", r -> cat.get("docTypes"));
        route("OfficialDoc/GetOfficialDocList", r -> {
            int type = r.i("DocTypeID", 0);
            int age = r.i("AgeID", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : rows("docs")) {
                // AgeID 0 marks a doc for every age
                if ((type <= 0 || n(d, "DocTypeID") == type) && (age <= 0 || n(d, "AgeID") == 0 || n(d, "AgeID") == age)) out.add(d);
            }
            return r.page(out);
        });
        // Wraps the single document in a one-item list.
        route("OfficialDoc/GetOfficialDocInfo", r -> Collections.singletonList(found(byId(rows("docs"), r.i("ID", -1)), "文档不存在")));
        route("Course/GetCourseList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : rows("courses")) out.add(course(c));
            return r.page(out);
        });
        route("Course/GetCourseDetail", r -> course(found(byId(rows("courses"), r.i("CourseID", -1)), "课程不存在")));
        // Both the Course and OfficialStory count paths resolve the ID through countable, so
        // either path can increment a course, an album or story, or a track.
        route("Course/AddPlayCount", r -> inc(countable(r), "PlayCount"));
        route("Course/AddLikeCount", r -> inc(countable(r), "LikeCount"));
        route("OfficialStory/AddPlayCount", r -> inc(countable(r), "PlayCount"));
        route("OfficialStory/AddLikeCount", r -> inc(countable(r), "LikeCount"));
        route("Course/GetCourseComments", r -> r.page(shown(comments, "RelationID", r.i("CourseID", -1))));
        // Returns only the new comment's ID.
        route("Course/AddCourseComments", r -> n(comment(comments, r), "ID"));
        route("Course/DelCourseComments", r -> {
            JsonObject u = r.need();
            JsonObject c = found(byId(comments, r.i("ID", -1)), "评论不存在");
            // Only the writer may delete; the item's owner has no such right.
            if (n(c, "UserID") != n(u, "ID")) throw new Fail(202, "只能删除自己的评论");
            comments.remove(c);
            return "";
        });
        route("ParentClass/GetArticleList", r -> r.page(rows("articles")));
        route("ParentClass/GetArticleInfo", r -> found(byId(rows("articles"), r.i("ID", -1)), "文章不存在"));
        route("ParentClass/AddLikeCount", r -> inc(found(byId(rows("articles"), r.i("ID", -1)), "文章不存在"), "LikeCount"));
        route("OfficialStory/GetAlbumTypes", r -> cat.get("albumTypes"));
        route("OfficialStory/GetAlbumList", r -> r.page(albums("albums", r.i("AlbumTypeID", 0), false)));
        route("OfficialStory/GetSingleAlbumList", r -> r.page(albums("stories", r.i("AlbumTypeID", 0), false)));
        // The recommended list ignores AlbumTypeID.
        route("OfficialStory/GetRecAlbumList", r -> r.page(albums("albums", 0, true)));
        route("OfficialStory/GetAlbumDetail", r -> {
            // Works on a deep copy so the added counts never reach the stored album. WorksCount
            // and RecordCount both equal the track count.
            JsonObject a = found(album(r.i("AlbumID", -1)), "专辑不存在").deepCopy();
            a.addProperty("WorksCount", a.getAsJsonArray("SoundList").size());
            a.addProperty("RecordCount", a.getAsJsonArray("SoundList").size());
            return a;
        });
        route("OfficialStory/GetStoryDetail", r -> found(track(r.i("StoryID", -1)), "故事不存在"));
    }

    /** Seeds comments on the first micro-course. */
    static void seed() {
        // Throws if the catalog has no courses.
        seedComments(comments, n(rows("courses").get(0), "ID"));
    }

    /** Seeded comments on one item from the seeded parents, the last one a voice comment. */
    static void seedComments(List<JsonObject> into, int relation) {
        JsonObject seed = cat.getAsJsonObject("seed");
        JsonArray texts = seed.getAsJsonArray("texts");
        List<JsonObject> people = new ArrayList<>(users.values());
        for (int k = 0, count = n(seed, "comments"); k < count; k++) {
            boolean voice = k == count - 1;
            // Writers skip index 0 of the users' iteration order and rotate through the rest. With
            // four users, k picks indexes 1, 2, 3, 1 and so on. At least two users are needed, or
            // the modulo divides by zero.
            comment(into, n(people.get(1 + k % (people.size() - 1)), "ID"), relation, voice ? 1 : 0,
                    voice ? s(seed, "voice") : texts.get(k % texts.size()).getAsString(), voice ? Media.SECONDS : 0,
                    date(System.currentTimeMillis() - (count - k) * 3600_000L));
        }
    }

    private static JsonObject course(JsonObject c) {
        JsonObject o = c.deepCopy();
        int count = 0;
        // Counts matches in the course comments list only.
        for (JsonObject m : comments) if (n(m, "RelationID") == n(c, "ID")) count++;
        o.addProperty("CommentsCount", count);
        return o;
    }

    /** What a like or play count names by ID: a micro-course, an album or single story, or a track. */
    private static JsonObject countable(Req r) {
        int id = r.i("ID", -1);
        // Lookup order is course, then album or story, then track. If IDs collide, the first hit
        // gets the increment.
        JsonObject o = byId(rows("courses"), id);
        if (o == null) o = album(id);
        if (o == null) o = track(id);
        return found(o, "内容不存在");
    }

    /** Stores a comment (course or work): TypeID 0 text, else voice with Contents the audio key and TLen seconds. */
    static JsonObject comment(List<JsonObject> into, int user, int relation, int type, String contents, int tLen, String date) {
        JsonObject c = obj("ID", nextId(into, 1), "RelationID", relation, "UserID", user, "TypeID", type,
                "Contents", contents, "TLen", tLen, "CreateDate", date);
        into.add(c);
        return c;
    }

    /** Stores the comment a request sends, by the acting user. */
    static JsonObject comment(List<JsonObject> into, Req r) {
        // RelationID and TypeID default to 0. Empty Contents fails before anything is stored.
        return comment(into, n(r.need(), "ID"), r.i("RelationID", 0), r.i("TypeID", 0),
                r.text("Contents", "评论内容不能为空"), r.i("TLen", 0), now());
    }

    /** The comments on one item, newest first, with the writer's current name and avatar. */
    static List<JsonObject> shown(List<JsonObject> all, String key, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (int k = all.size() - 1; k >= 0; k--) {
            JsonObject c = all.get(k);
            if (n(c, key) != id) continue;
            // The writer's name and avatar are added to a copy, so the stored comment stays plain
            // and always shows the writer's current profile. An unknown writer shows "".
            JsonObject o = c.deepCopy();
            JsonObject u = users.get(n(c, "UserID"));
            o.addProperty("NickName", u == null ? "" : s(u, "NickName"));
            o.addProperty("HeadImgKey", u == null ? "" : s(u, "HeadImgKey"));
            out.add(o);
        }
        return out;
    }

    /** Albums (or single stories) of a type (0 = all, or the recommended ones), without their track lists. */
    private static List<JsonObject> albums(String key, int type, boolean recommended) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows(key)) {
            // In recommended mode, only Rec == 1 passes. Otherwise an item is dropped only when
            // type > 0 and its AlbumTypeID differs.
            if (recommended ? n(a, "Rec") != 1 : type > 0 && n(a, "AlbumTypeID") != type) continue;
            JsonObject o = a.deepCopy();
            // The track list is removed from the copy only. It must be non-empty, since AudioTime
            // is taken from its first track.
            JsonArray sounds = (JsonArray) o.remove("SoundList");
            o.addProperty("WorksCount", sounds.size());
            o.addProperty("AudioTime", n(sounds.get(0).getAsJsonObject(), "AudioTime"));
            out.add(o);
        }
        return out;
    }

    static JsonObject album(int id) {
        JsonObject a = byId(rows("albums"), id);
        // Albums are searched before single stories.
        return a != null ? a : byId(rows("stories"), id);
    }

    static JsonObject track(int id) {
        for (String key : new String[]{"albums", "stories"}) {
            for (JsonObject a : rows(key)) {
                // Searches each album's SoundList, then each story's, and returns the first track
                // with that ID.
                JsonObject t = byId(objects(a.getAsJsonArray("SoundList")), id);
                if (t != null) return t;
            }
        }
        return null;
    }
}
