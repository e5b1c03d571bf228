package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import static server.PracticeApi.allTitle;
import static server.PracticeApi.answer;
import static server.PracticeApi.internalType;
import static server.PracticeApi.tagged;
import static server.PracticeApi.testBean;
import static server.PracticeApi.title;
import static server.StubServer.arr;
import static server.StubServer.base;
import static server.StubServer.o;

/** The user's own lists: the error book, favourites and collections, text search and photo search. */
final class NotebookApi {

    private final Store store;
    private final Seed seed;

    NotebookApi(Store store) {
        this.store = store;
        this.seed = store.seed;
    }

    // ---- error book ----

    public JsonObject addWrongTest(StubServer.Call c) {
        Store.User u = c.need();
        Seed.Q q = seed.question(c.i("tid"));
        if (q == null) {
            return base(false, "试题不存在");
        }
        Store.ErrorEntry e = u.errors.remove(q.obj);
        if (e == null) {
            e = new Store.ErrorEntry();
            e.id = store.nextId();
            e.tid = q.tid;
        }
        e.time = System.currentTimeMillis();
        u.errors.put(q.obj, e);
        return base(true, "已加入错题本");
    }

    /** category: the popup's index; seed errorCategories maps it to a subject (0 = all). */
    public JsonObject getErrorTests(StubServer.Call c) {
        Store.User u = c.need();
        int category = c.i("category");
        int subject = category >= 0 && category < seed.errorCategories.size() ? seed.errorCategories.get(category) : 0;
        List<Store.ErrorEntry> all = new ArrayList<>(u.errors.values());
        Collections.reverse(all);
        List<JsonElement> list = new ArrayList<>();
        for (Iterator<Store.ErrorEntry> it = all.iterator(); it.hasNext(); ) {
            int questionSubject = seed.question(it.next().tid).subject;
            if (subject != 0 && questionSubject != subject) {
                it.remove();
            }
        }
        for (Store.ErrorEntry e : StubServer.page(all, c.i("page"), c.i("pageSize"))) {
            Seed.Q q = seed.question(e.tid);
            list.add(o("a", String.valueOf(e.id), "b", u.id, "c", q.obj, "d", internalType(q), "e", q.edu,
                    "f", q.subject, "g", allTitle(q), "h", e.trainCount, "i", e.trainCorrectCount,
                    "j", Store.dateTime(e.time), "k", answer(q), "l", q.explain));
        }
        return o("a", true, "b", all.isEmpty() ? "错题本里还没有题目" : "", "g", arr(list));
    }

    /** mode 0: empty the error book; mode 1: delete the entry errorId (of question testId). */
    public JsonObject deleteErrorTests(StubServer.Call c) {
        Store.User u = c.need();
        if (c.i("mode") == 0) {
            u.errors.clear();
            return base(true, "已清空错题本");
        }
        for (Iterator<Store.ErrorEntry> it = u.errors.values().iterator(); it.hasNext(); ) {
            Store.ErrorEntry e = it.next();
            if (String.valueOf(e.id).equals(c.s("errorId"))
                    && (c.s("testId").isEmpty() || seed.question(e.tid).obj.equals(c.s("testId")))) {
                it.remove();
                return base(true, "删除成功");
            }
        }
        return base(false, "错题不存在");
    }

    // ---- favourites and collections: type 1 question, 2 paper, 3 video ----

    static boolean collected(Store.User u, int type, String objId) {
        return find(u, type, objId, null) != null;
    }

    static boolean videoCollected(Store.User u, String groupId, String videoId) {
        return find(u, 3, videoId, groupId) != null;
    }

    private static Store.Collect find(Store.User u, int type, String objId, String subId) {
        if (u == null) {
            return null;
        }
        for (Store.Collect col : u.collections) {
            if (col.type == type && col.objId.equals(objId) && (subId == null || subId.equals(col.subId))) {
                return col;
            }
        }
        return null;
    }

    private JsonObject collect(StubServer.Call c, int type, String objId, String subId) {
        Store.User u = c.need();
        boolean exists = type == 1 ? seed.byObj.containsKey(objId) : type == 2 ? seed.paper(objId) != null
                : seed.group(subId) != null && video(subId, objId) != null;
        if (!exists) {
            return base(false, "收藏的内容不存在");
        }
        if (find(u, type, objId, subId) == null) {
            Store.Collect col = new Store.Collect();
            col.id = store.nextId();
            col.type = type;
            col.objId = objId;
            col.subId = subId;
            col.time = System.currentTimeMillis();
            u.collections.add(col);
        }
        return base(true, "收藏成功");
    }

    private JsonObject uncollect(StubServer.Call c, int type, String objId, String subId) {
        Store.User u = c.need();
        Store.Collect col = find(u, type, objId, subId);
        if (col == null) {
            return base(false, "没有收藏过");
        }
        u.collections.remove(col);
        return base(true, "已取消收藏");
    }

    private Seed.Video video(String groupId, String videoId) {
        for (Seed.Video v : seed.group(groupId).videos) {
            if (v.id.equals(videoId)) {
                return v;
            }
        }
        return null;
    }

    private static int collectType(StubServer.Call c) {
        int type = c.i("collectType");
        if (type != 1 && type != 2) {
            throw new StubServer.Refused("收藏类型不正确");
        }
        return type;
    }

    public JsonObject addFavorite(StubServer.Call c) {
        return collect(c, collectType(c), c.s("questionObjId"), null);
    }

    public JsonObject deleteFavorite(StubServer.Call c) {
        return uncollect(c, collectType(c), c.s("questionObjId"), null);
    }

    public JsonObject addCollection(StubServer.Call c) {
        return collect(c, collectType(c), c.s("objId"), null);
    }

    public JsonObject removeCollection(StubServer.Call c) {
        return uncollect(c, collectType(c), c.s("objId"), null);
    }

    public JsonObject collectVideo(StubServer.Call c) {
        return collect(c, 3, c.s("videoId"), c.s("groupId"));
    }

    public JsonObject cancelCollectVideo(StubServer.Call c) {
        return uncollect(c, 3, c.s("videoId"), c.s("groupId"));
    }

    public JsonObject addVideoCollection(StubServer.Call c) {
        return collect(c, 3, c.s("videoId"), c.s("parentId"));
    }

    public JsonObject removeVideoCollection(StubServer.Call c) {
        return uncollect(c, 3, c.s("videoId"), c.s("parentId"));
    }

    public JsonObject deleteCollect(StubServer.Call c) {
        Store.User u = c.need();
        int removed = 0;
        for (Iterator<Store.Collect> it = u.collections.iterator(); it.hasNext(); ) {
            if (it.next().type == c.i("type")) {
                it.remove();
                removed++;
            }
        }
        return base(true, "已删除" + removed + "条收藏");
    }

    public JsonObject deleteFavoriteById(StubServer.Call c) {
        Store.User u = c.need();
        for (Iterator<Store.Collect> it = u.collections.iterator(); it.hasNext(); ) {
            if (it.next().id == c.i("collectionRowId")) {
                it.remove();
                return base(true, "删除成功");
            }
        }
        return base(false, "收藏不存在");
    }

    public JsonObject getFavoriteList(StubServer.Call c) {
        Store.User u = c.need();
        List<Store.Collect> all = new ArrayList<>();
        for (int i = u.collections.size() - 1; i >= 0; i--) {
            if (u.collections.get(i).type == c.i("type")) {
                all.add(u.collections.get(i));
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (Store.Collect col : StubServer.page(all, c.i("page"), c.i("pageSize"))) {
            String content;
            int subject = 0;
            int edu = 0;
            String answer = null;
            String explain = null;
            if (col.type == 1) {
                Seed.Q q = seed.byObj.get(col.objId);
                content = allTitle(q);
                subject = q.subject;
                edu = q.edu;
                answer = answer(q);
                explain = q.explain;
            } else if (col.type == 2) {
                Seed.Paper p = seed.paper(col.objId);
                content = p.title;
                subject = p.subject;
                edu = p.edu;
            } else {
                content = video(col.subId, col.objId).title;
            }
            // A video's collectId is its group, which the app opens (VideoListActivity objId); collSubId the video.
            list.add(o("a", col.id, "b", col.type == 3 ? col.subId : col.objId, "c", col.type == 3 ? col.objId : col.subId, "d", content, "e", u.id, "f", col.type,
                    "g", subject, "h", edu, "i", String.valueOf(col.time), "j", 1, "k", Store.dateTime(col.time),
                    "l", answer, "m", explain));
        }
        return o("a", true, "b", all.isEmpty() ? "暂无收藏" : "", "g", arr(list));
    }

    // ---- search ----

    static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    /** Full-text search of the question bank (question text, options and explanation), 10 a page. */
    public JsonObject searchTestText(StubServer.Call c) {
        String keyword = c.s("keyword");
        if (keyword.isEmpty()) {
            return o("a", false, "b", "请输入搜索内容");
        }
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Q q : seed.questions) {
            if ((plain(allTitle(q)) + " " + q.explain).toLowerCase().contains(keyword.toLowerCase())) {
                list.add(testBean(q, c.user));
            }
        }
        List<JsonElement> rows = StubServer.page(list, c.i("page"), 10);
        return o("a", true, "b", rows.isEmpty() ? "没有找到相关试题" : "", "c", list.size(), "g", arr(rows));
    }

    // ---- photo search ----

    /**
     * Queues a photo search. The rule standing for recognition: when the image bytes, read as
     * text, hold the start of a question's text, that question is found exactly (type 1) with
     * related ones; otherwise three questions picked by the image's checksum (type 2).
     */
    public JsonObject enqueueRecognize(StubServer.Call c) {
        byte[] image = c.file();
        Store.Recognition r = new Store.Recognition();
        r.id = store.nextId();
        r.key = Long.toHexString(Store.RANDOM.nextLong());
        r.userId = c.user == null ? 0 : c.user.id;
        r.pushClientId = c.s("pushClientId");
        r.file = store.putFile("recognize", c.s("localImagePath"), image);
        r.time = System.currentTimeMillis();
        r.readyAt = r.time + 1500;
        String text = new String(image, StandardCharsets.UTF_8);
        for (Seed.Q q : seed.questions) {
            String t = plain(title(q));
            if (r.tids.isEmpty() && !t.isEmpty() && text.contains(t.substring(0, Math.min(12, t.length())))) {
                r.type = 1;
                r.tids.add(q.tid);
                for (Seed.Q other : tagged(seed, "knowledge", q.knowledge == null ? new ArrayList<Integer>() : q.knowledge)) {
                    if (other != q && r.tids.size() < 3) {
                        r.tids.add(other.tid);
                    }
                }
            }
        }
        if (r.tids.isEmpty()) {
            CRC32 crc = new CRC32();
            crc.update(image);
            int start = (int) (crc.getValue() % seed.questions.size());
            for (int i = 0; i < 3 && i < seed.questions.size(); i++) {
                r.tids.add(seed.questions.get((start + i) % seed.questions.size()).tid);
            }
            r.type = 2;
        }
        r.subject = seed.question(r.tids.get(0)).subject;
        r.edu = seed.question(r.tids.get(0)).edu;
        store.recognitions.add(r);
        return o(Store.OK, true, Store.MSG, "上传成功", "taskId", r.id, "taskKey", r.key);
    }

    private Store.Recognition recognition(int id, String key) {
        for (Store.Recognition r : store.recognitions) {
            if (r.id == id && r.key.equals(key)) {
                return r;
            }
        }
        return null;
    }

    /** "1" when the search is done, "0" while it runs, "-1" for an unknown task. */
    public String getExitsByTaskId(StubServer.Call c) {
        Store.Recognition r = recognition(c.i("taskId"), c.s("taskKey"));
        return r == null ? "-1" : System.currentTimeMillis() >= r.readyAt ? "1" : "0";
    }

    public JsonObject getRecognizeTestResult(StubServer.Call c) {
        return recognizeResult(c, recognition(c.i("taskId"), c.s("taskKey")));
    }

    public JsonObject getRecognizeTestByTest(StubServer.Call c) {
        return recognizeResult(c, recognition(c.i("searchRecordId"), c.s("fileId")));
    }

    private JsonObject recognizeResult(StubServer.Call c, Store.Recognition r) {
        if (r == null) {
            return o("a", false, "b", "没有这条搜题记录");
        }
        if (System.currentTimeMillis() < r.readyAt) {
            return o("a", false, "b", "正在识别");
        }
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Q q : seed.questions(r.tids)) {
            list.add(testBean(q, c.user));
        }
        return o("a", true, "b", "", "c", arr(list), "d", c.base + r.file, "e", r.type);
    }

    private boolean mine(StubServer.Call c, Store.Recognition r) {
        return (c.user != null && r.userId == c.user.id) || (!c.s("pushClientId").isEmpty() && c.s("pushClientId").equals(r.pushClientId));
    }

    /** The photo searches of this device or user; type 1 found exactly, 2 similar questions. */
    public JsonObject getTakePicList(StubServer.Call c) {
        List<Store.Recognition> all = new ArrayList<>();
        for (int i = store.recognitions.size() - 1; i >= 0; i--) {
            Store.Recognition r = store.recognitions.get(i);
            if (mine(c, r) && (c.i("type") == 0 || r.type == c.i("type"))) {
                all.add(r);
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (Store.Recognition r : StubServer.page(all, c.i("page"), c.i("pageSize"))) {
            list.add(o("a", r.id, "b", r.key, "c", r.file, "d", r.subject, "e", r.edu, "h", Store.dateTime(r.time),
                    "j", c.base + r.file, "k", r.type));
        }
        return o("a", true, "b", all.isEmpty() ? "暂无搜题记录" : "", "g", arr(list));
    }

    public JsonObject clearRecognizeTest(StubServer.Call c) {
        int removed = 0;
        for (Iterator<Store.Recognition> it = store.recognitions.iterator(); it.hasNext(); ) {
            Store.Recognition r = it.next();
            if (mine(c, r) && (c.i("type") == 0 || r.type == c.i("type"))) {
                it.remove();
                removed++;
            }
        }
        return base(true, "已删除" + removed + "条记录");
    }

    public JsonObject clearRecognizeTestById(StubServer.Call c) {
        for (Iterator<Store.Recognition> it = store.recognitions.iterator(); it.hasNext(); ) {
            Store.Recognition r = it.next();
            if (r.id == c.i("recordId") && mine(c, r)) {
                it.remove();
                return base(true, "删除成功");
            }
        }
        return base(false, "记录不存在");
    }
}
