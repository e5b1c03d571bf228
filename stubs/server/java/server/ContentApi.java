/*
 * Builds content responses from the Seed held by the Store, filtering its lists by subject, stage
 * or parent id and walking trees with Seed.children and Seed.subtree. Mastery figures come from
 * the caller's results through Store.mastery and PracticeApi.tagged, and health-check counts from
 * results whose kind starts with "medical:". View counts are kept in the Store through addCount
 * and count. The static page methods serve books, resources, articles and topics by id without a
 * Call and return null when the id or page is unknown. Resource-library requests turn the stage
 * number around with zykStage before the seed is filtered.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.StubServer.arr;
import static server.StubServer.base;
import static server.StubServer.o;

/**
 * Subjects and the content trees (editions and chapters, knowledge points, exam points,
 * health-check nodes, bridging-course units), papers, videos, e-books, the resource library,
 * articles, the home feed, feedback and update info.
 */
final class ContentApi {

    private final Store store;
    private final Seed seed;

    ContentApi(Store store) {
        this.store = store;
        this.seed = store.seed;
    }

    // ---- subjects ----

    private List<Seed.Subject> subjects(int edu) {
        List<Seed.Subject> list = new ArrayList<>();
        for (Seed.Subject s : seed.subjects) {
            if (edu == 0 || s.stages.contains(edu)) {
                list.add(s);
            }
        }
        return list;
    }

    public JsonObject getSubjectsByEduLevel(StubServer.Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Subject s : subjects(c.i("eduLevel"))) {
            list.add(o("a", s.id, "b", s.eName, "c", s.name));
        }
        return o("a", true, "b", "", "g", arr(list));
    }

    /** Subjects of the exam-point practice and the health check. */
    public JsonObject getSubjects(StubServer.Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Subject s : subjects(c.i("eduLevel"))) {
            list.add(o("subjectId", String.valueOf(s.id), "subjectCode", s.code, "name", s.name));
        }
        return o("a", true, "b", "", "g", arr(list));
    }

    /**
     * The resource library (预习系统) numbers the school stages the other way round: 3 senior, 2
     * junior, 1 primary (SubjectFragment type 7, ZYKEditionListActivity's title); the seed's 1 is senior.
     */
    private static int zykStage(StubServer.Call c) {
        return c.i("eduLevel") == 0 ? 0 : 4 - c.i("eduLevel");
    }

    public JsonArray getZykSubjects(StubServer.Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Subject s : subjects(zykStage(c))) {
            list.add(o("id", s.id, "name", s.name, "enName", s.eName));
        }
        return arr(list);
    }

    // ---- textbook editions, books, chapters (practice by chapter) ----

    public JsonObject getEditionList(StubServer.Call c) {
        return versionList(c.user, top(seed.chapters, c.i("subjectId"), c.i("eduLevel")));
    }

    public JsonObject getChapterChildList(StubServer.Call c) {
        return versionList(c.user, Seed.children(seed.chapters, c.i("parentNodeId")));
    }

    private JsonObject versionList(Store.User u, List<Seed.Node> nodes) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Node n : nodes) {
            float master = Math.round(Store.mastery(u, PracticeApi.tagged(seed, "chapters", Seed.subtree(seed.chapters, n.id))) * 2) / 2f;
            list.add(o("a", n.id, "b", n.parentId, "c", n.edu, "d", n.subject, "e", n.name,
                    "f", !Seed.children(seed.chapters, n.id).isEmpty(), "g", String.valueOf(n.id), "h", master));
        }
        return o("a", true, "b", list.isEmpty() ? "暂无数据" : "", "g", arr(list));
    }

    private static List<Seed.Node> top(List<Seed.Node> nodes, int subject, int edu) {
        List<Seed.Node> list = new ArrayList<>();
        for (Seed.Node n : nodes) {
            if (n.parentId == 0 && n.subject == subject && (edu == 0 || n.edu == edu)) {
                list.add(n);
            }
        }
        return list;
    }

    // ---- knowledge points ----

    public JsonObject getKnowPointParentNodes(StubServer.Call c) {
        return knowledgeList(top(seed.knowledge, c.i("subjectId"), c.i("eduLevel")));
    }

    public JsonObject getKnowPointChildNodes(StubServer.Call c) {
        return knowledgeList(Seed.children(seed.knowledge, c.i("parentId")));
    }

    private JsonObject knowledgeList(List<Seed.Node> nodes) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Node n : nodes) {
            list.add(o("a", n.id, "b", n.parentId, "c", n.edu, "d", n.subject,
                    "e", !Seed.children(seed.knowledge, n.id).isEmpty(), "f", n.name));
        }
        return o("a", true, "b", list.isEmpty() ? "暂无数据" : "", "g", arr(list));
    }

    // ---- exam points (考点) ----

    public JsonObject getExamPointsBySubject(StubServer.Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Point p : seed.points) {
            if (p.parentId == 0 && p.subject == c.i("subjectId") && p.edu == c.i("eduLevel")) {
                list.add(o("a", p.id, "b", p.title, "c", pointMaster(c.user, p.id), "d", hasChildPoint(p.id) ? 1 : 0));
            }
        }
        return o("a", true, "b", list.isEmpty() ? "暂无数据" : "", "g", arr(list));
    }

    /** The knowledge card of an exam point and its sub-points. */
    public JsonObject getExamPointDescription(StubServer.Call c) {
        Seed.Point p = point(c.i("scoreId"));
        if (p == null) {
            return o("a", false, "b", "没有这个考点");
        }
        List<JsonElement> cards = new ArrayList<>();
        for (Seed.Point child : seed.points) {
            if (child.parentId == p.id) {
                int count = PracticeApi.tagged(seed, "points", Collections.singletonList(child.id)).size();
                cards.add(o("g", child.id, "h", child.title, "i", count + "题", "j", child.stars,
                        "k", pointMaster(c.user, child.id)));
            }
        }
        JsonObject card = o("a", p.id, "b", p.title, "c", pointMaster(c.user, p.id), "d", p.text1, "e", p.text2,
                "f", arr(cards));
        return o("a", true, "b", "", "c", card);
    }

    Seed.Point point(int id) {
        for (Seed.Point p : seed.points) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private boolean hasChildPoint(int id) {
        for (Seed.Point p : seed.points) {
            if (p.parentId == id) {
                return true;
            }
        }
        return false;
    }

    private int pointMaster(Store.User u, int pointId) {
        List<Integer> ids = new ArrayList<>();
        ids.add(pointId);
        for (Seed.Point p : seed.points) {
            if (p.parentId == pointId) {
                ids.add(p.id);
            }
        }
        return Math.round(Store.mastery(u, PracticeApi.tagged(seed, "points", ids)));
    }

    // ---- health check (体检) trees ----

    /**
     * flag 2 (synchronised with the textbook): the editions with their books; otherwise the
     * health-check nodes of the subject with their children.
     */
    public JsonObject getExamTree(StubServer.Call c) {
        List<Seed.Node> tree = c.i("flag") == 2 ? seed.chapters : seed.medical;
        return medicalList(c.user, tree, top(tree, c.i("subjectId"), c.i("eduLevel")));
    }

    /** The chapters under a textbook node, with their sections. */
    public JsonObject getChapterTree(StubServer.Call c) {
        return medicalList(c.user, seed.chapters, Seed.children(seed.chapters, c.i("nodeId")));
    }

    private JsonObject medicalList(Store.User u, List<Seed.Node> tree, List<Seed.Node> nodes) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Node n : nodes) {
            List<JsonElement> children = new ArrayList<>();
            for (Seed.Node child : Seed.children(tree, n.id)) {
                children.add(o("a", child.id, "b", child.parentId, "c", child.name,
                        "d", Seed.children(tree, child.id).isEmpty() ? 0 : 1));
            }
            list.add(o("a", n.id, "b", n.name, "c", children.isEmpty() ? 0 : 1, "d", arr(children),
                    "e", checks(u, Seed.subtree(tree, n.id))));
        }
        return o("a", true, "b", list.isEmpty() ? "暂无数据" : "", "g", arr(list));
    }

    /** How many health checks the user has done on a node (or on nodes below it). */
    private int checks(Store.User u, List<Integer> nodes) {
        int n = 0;
        for (Store.Result r : u == null ? new ArrayList<Store.Result>() : u.results) {
            if (r.kind.startsWith("medical:")) {
                for (String id : r.kind.substring("medical:".length()).split(",")) {
                    if (nodes.contains(Integer.valueOf(id))) {
                        n++;
                        break;
                    }
                }
            }
        }
        return n;
    }

    // ---- bridging course ("advance") units ----

    public JsonObject getCourseList(StubServer.Call c) {
        List<Seed.Course> all = new ArrayList<>();
        for (Seed.Course u : seed.courses) {
            if (u.parentId == 0 && u.subject == c.i("subjectId")) {
                all.add(u);
            }
        }
        return courseList(StubServer.page(all, c.i("page"), c.i("pageSize")));
    }

    /** The units of a chapter: the app sends the ids its chapter listed in "c", comma-separated. */
    public JsonObject getCoursesChildList(StubServer.Call c) {
        List<Seed.Course> list = new ArrayList<>();
        for (Seed.Course u : seed.courses) {
            if (("," + c.s("parentId") + ",").contains("," + u.nodeId + ",")) {
                list.add(u);
            }
        }
        return courseList(list);
    }

    private JsonObject courseList(List<Seed.Course> units) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Course u : units) {
            List<JsonElement> tests = new ArrayList<>();
            for (Seed.CourseTest t : u.tests == null ? new ArrayList<Seed.CourseTest>() : u.tests) {
                tests.add(o("a", t.id, "b", t.edu));
            }
            List<JsonElement> children = new ArrayList<>();
            for (Seed.Course unit : seed.courses) {
                if (unit.parentId == u.nodeId) {
                    children.add(o("a", unit.nodeId));
                }
            }
            list.add(o("a", u.title, "b", u.subject, "d", u.nodeId, "isShowBtn", !tests.isEmpty(),
                    "c", arr(u.parentId == 0 ? children : tests)));
        }
        return o("a", true, "b", list.isEmpty() ? "暂无数据" : "", "g", arr(list));
    }

    // ---- latest papers ----

    /** keyword: a grade code (G1..X6) or words of the title; subjectId 0 = every subject. */
    public JsonObject getNewPaper(StubServer.Call c) {
        List<Seed.Paper> all = new ArrayList<>();
        String keyword = c.s("keyword");
        for (Seed.Paper p : seed.papers) {
            if ((c.i("eduLevel") == 0 || p.edu == c.i("eduLevel")) && (c.i("subjectId") == 0 || p.subject == c.i("subjectId"))
                    && (keyword.isEmpty() || keyword.equals(p.grade) || p.title.contains(keyword))) {
                all.add(p);
            }
        }
        Collections.sort(all, new Comparator<Seed.Paper>() {
            @Override
            public int compare(Seed.Paper a, Seed.Paper b) {
                return b.modified.compareTo(a.modified);
            }
        });
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Paper p : StubServer.page(all, c.i("page"), c.i("pageSize"))) {
            list.add(o("a", p.id, "b", p.paperId, "c", p.title, "d", p.year, "g", p.tids.size(), "j", p.subject,
                    "f", p.modified, "i", NotebookApi.collected(c.user, 2, p.id)));
        }
        return o("a", true, "b", all.isEmpty() ? "暂无试题" : "", "g", arr(list));
    }

    // ---- videos ----

    public JsonObject getFirstLessons(StubServer.Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Lesson l : seed.lessons) {
            if (l.subject == c.i("subjectId")) {
                Seed.VideoGroup g = seed.group(l.id);
                list.add(o("a", l.teacherName, "b", l.title, "c", l.headImg, "d", l.centerImg, "e", l.desc,
                        "f", g == null ? 0 : g.videos.size(), "g", l.schoolName, "h", l.date, "i", l.id,
                        "j", seed.subject(l.subject).name));
            }
        }
        return o("a", true, "b", list.isEmpty() ? "暂无课程" : "", "c", arr(list));
    }

    public JsonObject getChampionVideos(StubServer.Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Champion ch : seed.champions) {
            list.add(o("id", ch.id, "name", ch.name, "headUrl", ch.headUrl, "highSchool", ch.highSchool,
                    "university", ch.university, "score", ch.score));
        }
        return o("a", true, "b", "", "g", arr(list));
    }

    /** A video group (a first-lesson course or a top scorer's lectures). */
    public JsonObject getVideoList(StubServer.Call c) {
        Seed.VideoGroup g = seed.group(c.s("objId"));
        if (g == null) {
            return o(Store.OK, false, Store.MSG, "没有这个视频");
        }
        List<JsonElement> videos = new ArrayList<>();
        for (Seed.Video v : g.videos) {
            videos.add(o("a", v.id, "b", v.title, "c", v.url, "d", NotebookApi.videoCollected(c.user, g.id, v.id)));
        }
        return o(Store.OK, true, Store.MSG, "", "videoGroup", o("a", g.id, "b", g.desc, "c", arr(videos)));
    }

    public JsonObject recordVideoPlay(StubServer.Call c) {
        if (seed.group(c.s("objId")) == null) {
            return base(false, "没有这个视频");
        }
        store.addCount("video:" + c.s("objId") + "/" + c.s("videoId"));
        return base(true, "");
    }

    public JsonObject reportVideoPlay(StubServer.Call c) {
        store.addCount("video:single");
        if (c.user != null) {
            c.user.videoPlays++;
        }
        return base(true, "");
    }

    // ---- e-books ----

    /** The e-book of a subject; a user who has not paid gets only its free pages. */
    public JsonObject getCatalog(StubServer.Call c) {
        Seed.Book book = book(c.i("subjectId"));
        if (book == null) {
            return o("a", false, "b", "暂无书籍");
        }
        boolean vip = c.user != null && c.user.vipType > 1;
        int total = vip ? book.pages : Math.min(book.freePages, book.pages);
        String url = c.base + "/book/" + book.subject + "/{0}.png" + (vip ? "?token=" + token(c.user) : "");
        return o("a", true, "b", "", "c", url, "d", total, "e", catalog(book.catalog, total, true));
    }

    private JsonArray catalog(List<Seed.Chapter> chapters, int total, boolean top) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Chapter ch : chapters == null ? new ArrayList<Seed.Chapter>() : chapters) {
            if (ch.page <= total) {
                JsonObject item = o("title", ch.title, "pageIndex", ch.page + 1);
                if (top) {
                    item.add("childList", catalog(ch.children, total, false));
                }
                list.add(item);
            }
        }
        return arr(list);
    }

    private Seed.Book book(int subject) {
        for (Seed.Book b : seed.books) {
            if (b.subject == subject) {
                return b;
            }
        }
        return null;
    }

    private String token(Store.User u) {
        for (Map.Entry<String, Integer> e : store.tokens.entrySet()) {
            if (e.getValue() == u.id) {
                return e.getKey();
            }
        }
        return "";
    }

    /** A page image of an e-book; pages past the free ones only with a VIP's token. */
    static Object[] bookPage(Store store, int subject, int page, String token) throws IOException {
        Seed.Book book = new ContentApi(store).book(subject);
        Integer userId = token == null ? null : store.tokens.get(token);
        boolean vip = userId != null && store.users.get(userId).vipType > 1;
        if (book == null || page < 1 || page > book.pages || (page > book.freePages && !vip)) {
            return null;
        }
        return new Object[]{"image/png", Store.png(600, 800, new Color(250, 248, 240), page)};
    }

    // ---- resource library (预习系统): editions > books > chapters, documents ----

    public JsonArray getZykEditions(StubServer.Call c) {
        return idNames(top(seed.chapters, c.i("subjectId"), zykStage(c)));
    }

    public JsonArray getBookChapterDetail(StubServer.Call c) {
        return idNames(Seed.children(seed.chapters, c.i("editionId")));
    }

    public JsonArray getBookChapters(StubServer.Call c) {
        return idNames(Seed.children(seed.chapters, c.i("parentId")));
    }

    private static JsonArray idNames(List<Seed.Node> nodes) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Node n : nodes) {
            list.add(o("id", n.id, "name", n.name));
        }
        return arr(list);
    }

    /** The documents of a chapter and its sections; type 0 = every file type. */
    public JsonArray getResourcesByChapter(StubServer.Call c) {
        // ZYKResourcesAdapter.loadResources hands the chapter id on in the subjectId place (and the
        // list's filter in the chapterId place).
        List<Integer> nodes = Seed.subtree(seed.chapters, c.i("subjectId"));
        List<Seed.Resource> all = new ArrayList<>();
        for (Seed.Resource r : seed.resources) {
            if (nodes.contains(r.chapter)) {
                all.add(r);
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Resource r : StubServer.page(all, c.i("page"), c.i("pageSize"))) {
            list.add(o("id", r.id, "title", r.title, "fileExt", r.ext, "time", r.time));
        }
        return arr(list);
    }

    public JsonObject getResourceContent(StubServer.Call c) {
        Seed.Resource r = resource(seed, c.i("resourceId"));
        if (r == null) {
            return o("a", 0, "d", false);
        }
        return o("a", r.id, "b", c.base + "/res/" + r.id + "/{0}.png", "c", r.ext, "d", r.pages > 0,
                "e", r.pages, "f", r.text);
    }

    /** The download address, JSON-quoted (the caller strips the first and last character). */
    public String getResourceFilePath(StubServer.Call c) {
        Seed.Resource r = resource(seed, c.i("resourceId"));
        return StubServer.GSON.toJson(r == null ? "" : c.base + "/files/res/" + r.id + "." + r.ext);
    }

    private static Seed.Resource resource(Seed seed, int id) {
        for (Seed.Resource r : seed.resources) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    static String resourceText(Store store, int id) {
        Seed.Resource r = resource(store.seed, id);
        return r == null ? null : r.title + "\n\n" + r.text + "\n";
    }

    static Object[] resourcePage(Store store, int id, int page) throws IOException {
        Seed.Resource r = resource(store.seed, id);
        if (r == null || page < 1 || page > r.pages) {
            return null;
        }
        return new Object[]{"image/png", Store.png(600, 800, Color.WHITE, page)};
    }

    // ---- discovery articles ----

    private JsonObject discovery(Seed.Article a) {
        return o("a", a.id, "b", a.title, "c", a.typeId, "d", a.typeName, "e", a.createTime, "f", a.content,
                "g", a.imgUrl, "h", store.count("article:" + a.id), "j", a.topImg, "k", a.isNew, "l", a.isTop);
    }

    private List<Seed.Article> articlesNewestFirst() {
        List<Seed.Article> all = new ArrayList<>(seed.articles);
        Collections.sort(all, new Comparator<Seed.Article>() {
            @Override
            public int compare(Seed.Article a, Seed.Article b) {
                return b.createTime.compareTo(a.createTime);
            }
        });
        return all;
    }

    public JsonArray getArticles(StubServer.Call c) {
        List<Seed.Article> all = new ArrayList<>();
        for (Seed.Article a : articlesNewestFirst()) {
            if (c.i("typeId") == 0 || a.typeId == c.i("typeId")) {
                all.add(a);
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Article a : StubServer.page(all, c.i("page"), c.i("pageSize"))) {
            list.add(discovery(a));
        }
        return arr(list);
    }

    /** The featured articles (those with a banner image), pinned ones first. */
    public JsonArray getRecommendArticles(StubServer.Call c) {
        List<JsonElement> pinned = new ArrayList<>();
        List<JsonElement> other = new ArrayList<>();
        for (Seed.Article a : articlesNewestFirst()) {
            if (a.topImg != null && !a.topImg.isEmpty()) {
                (a.isTop ? pinned : other).add(discovery(a));
            }
        }
        pinned.addAll(other);
        return arr(pinned.subList(0, Math.min(pinned.size(), c.i("count") <= 0 ? 5 : c.i("count"))));
    }

    /** One article (ArticleBean), or JSON null (the caller gets no article) when there is none. */
    public JsonElement getArticle(StubServer.Call c) {
        Seed.Article a = seed.article(c.i("articleId"));
        if (a == null) {
            return JsonNull.INSTANCE;
        }
        List<JsonElement> related = new ArrayList<>();
        for (Seed.Article x : articlesNewestFirst()) {
            if (x.id != a.id && x.typeId == a.typeId && related.size() < 3) {
                related.add(discovery(x));
            }
        }
        return o("title", a.title, "typeName", a.typeName, "createTime", a.createTime,
                "readCount", store.count("article:" + a.id), "content", a.content, "imgUrl", a.imgUrl,
                "shareUrl", c.base + "/page/article/" + a.id, "top", a.isTop, "isNew", a.isNew,
                "recommendList", arr(related));
    }

    public JsonObject addArticleView(StubServer.Call c) {
        if (seed.article(c.i("articleId")) == null) {
            return base(false, "文章不存在");
        }
        store.addCount("article:" + c.i("articleId"));
        return base(true, "");
    }

    static String articlePage(Store store, int id) {
        Seed.Article a = store.seed.article(id);
        return a == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + a.title
                + "</title></head><body><h3>" + a.title + "</h3><p>" + a.createTime + " " + a.typeName + "</p>"
                + a.content + "</body></html>";
    }

    // ---- home feed ----

    /** kind 1: banners; kind 2: the recommendation list. dataJson holds the item's details. */
    public JsonObject getRecommend(StubServer.Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Rec r : seed.recommend) {
            if (r.kind == c.i("kind")) {
                list.add(recommend(c, r));
            }
        }
        return o("a", true, "b", "", "g", arr(list));
    }

    private JsonObject recommend(StubServer.Call c, Seed.Rec r) {
        JsonObject data = StubServer.GSON.toJsonTree(r.data).getAsJsonObject();
        data.addProperty("Id", r.id);
        data.addProperty("ViewCount", store.count("rec:" + r.id));
        data.addProperty("DateTime", r.updTime);
        String source = null;
        if (r.paper != null) {
            Seed.Paper p = seed.paper(r.paper);
            data.addProperty("Ids", p.id);
            data.addProperty("Title", p.title);
            data.addProperty("Subject", seed.subject(p.subject).name);
        }
        if (r.url != null) {
            data.addProperty("Url", r.url);
        }
        if (r.group != null) {
            Seed.VideoGroup g = seed.group(r.group);
            List<JsonElement> videos = new ArrayList<>();
            for (Seed.Video v : g.videos) {
                videos.add(o("id", v.id, "title", v.title, "url", v.url,
                        "collection", NotebookApi.videoCollected(c.user, g.id, v.id)));
            }
            data.addProperty("Ids", g.id);
            data.addProperty("Url", StubServer.GSON.toJson(arr(videos)));
        }
        if (r.article != null) {
            Seed.Article a = seed.article(Integer.parseInt(r.article));
            data.addProperty("Title", a.title);
            data.addProperty("TypeStr", a.typeName);
            source = c.base + "/page/article/" + a.id;
        }
        if (r.topic > 0) {
            source = c.base + "/page/special/" + r.topic;
        }
        return o("a", r.id, "b", r.kind, "c", r.dateType, "d", source, "e", r.img, "f", r.updTime,
                "g", StubServer.GSON.toJson(data));
    }

    public JsonObject updateRecIndexViewCount(StubServer.Call c) {
        if (!store.counts.containsKey("rec:" + c.i("recommendId"))) {
            return base(false, "没有这个推荐");
        }
        store.addCount("rec:" + c.i("recommendId"));
        return base(true, "");
    }

    /** The web page of a special topic: each point opens its practice through the app's bridge. */
    static String topicPage(Store store, int id) {
        for (Seed.Topic t : store.seed.topics) {
            if (t.id == id) {
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                        .append(t.title).append("</title></head><body><h3>").append(t.title).append("</h3><p>")
                        .append(t.intro).append("</p><ul>");
                for (Seed.TopicPoint p : t.points) {
                    html.append("<li><a href=\"javascript:Android.getTestByPoint(").append(p.id).append(',')
                            .append(p.kd).append(',').append(t.subject).append(")\">").append(p.title)
                            .append("</a> (").append(p.tids.size()).append("题)</li>");
                }
                return html.append("</ul></body></html>").toString();
            }
        }
        return null;
    }

    // ---- feedback, update ----

    /** Stores the feedback (FeedBackBean JSON: kind 2 general feedback, 1 an error in a question). */
    public JsonObject feedBack(StubServer.Call c) {
        JsonObject json;
        try {
            json = new JsonParser().parse(c.s("feedBackJson")).getAsJsonObject();
        } catch (RuntimeException e) {
            return base(false, "反馈内容格式不正确");
        }
        JsonElement content = json.get("content");
        if (content == null || !content.isJsonPrimitive() || content.getAsString().trim().isEmpty()) {
            return base(false, "请填写反馈内容");
        }
        Store.Feedback f = new Store.Feedback();
        f.json = c.s("feedBackJson");
        store.feedbacks.add(f);
        return base(true, "感谢您的反馈");
    }

    public JsonObject getAppUpdate(StubServer.Call c) {
        Seed.Update u = seed.update;
        return o("a", u.versionCode, "b", u.versionName, "c", u.message, "d", u.downloadUrl);
    }
}
