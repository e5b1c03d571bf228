package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.CRC32;

import static server.StubServer.arr;
import static server.StubServer.base;
import static server.StubServer.o;

/**
 * Questions (generated from the question bank by chapter, knowledge point, exam point, health-check
 * node, paper, topic, course), answers and the reports computed from them, the error book,
 * favourites and collections, text search and photo search.
 */
final class PracticeApi {

    private final Store store;
    private final Seed seed;

    PracticeApi(Store store) {
        this.store = store;
        this.seed = store.seed;
    }

    // ---- question JSON ----

    static String internalType(Seed.Q q) {
        if (!"X".equals(q.type)) {
            return q.type;
        }
        StringBuilder t = new StringBuilder();
        for (Seed.Q child : q.children) {
            t.append(child.type);
        }
        return t.toString();
    }

    static String typeName(Seed.Q q) {
        switch (q.type) {
            case "A": return "单选题";
            case "B": return "多选题";
            case "C": return "判断题";
            case "D": return "填空题";
            case "X": return "综合题";
            default: return "解答题";
        }
    }

    /** The question text; "{n}" in the seed stands for the n-th blank of a D question. */
    static String title(Seed.Q q) {
        return q.title.replaceAll("\\{(\\d+)\\}", "<input id=\"ia$1\" class=\"blank\" readonly=\"readonly\"/>");
    }

    /** The question text with its options, for screens that show the whole question. */
    static String allTitle(Seed.Q q) {
        StringBuilder t = new StringBuilder(title(q));
        if (q.options != null) {
            for (int i = 0; i < q.options.size(); i++) {
                t.append("<br/>").append((char) ('A' + i)).append(". ").append(q.options.get(i));
            }
        }
        if (q.children != null) {
            for (int i = 0; i < q.children.size(); i++) {
                t.append("<br/>(").append(i + 1).append(") ").append(allTitle(q.children.get(i)));
            }
        }
        return t.toString();
    }

    /** The right answer as the app compares it (D: the blanks joined with "; "). */
    static String answer(Seed.Q q) {
        if ("D".equals(q.type)) {
            StringBuilder a = new StringBuilder();
            for (String b : q.blanks) {
                a.append(a.length() == 0 ? "" : "; ").append(b);
            }
            return a.toString();
        }
        if ("X".equals(q.type)) {
            StringBuilder a = new StringBuilder();
            for (int i = 0; i < q.children.size(); i++) {
                a.append(i == 0 ? "" : "  ").append('(').append(i + 1).append(") ").append(answer(q.children.get(i)));
            }
            return a.toString();
        }
        return q.answer;
    }

    static boolean objective(Seed.Q q) {
        if ("X".equals(q.type)) {
            for (Seed.Q child : q.children) {
                if (!objective(child)) {
                    return false;
                }
            }
            return true;
        }
        return !"N".equals(q.type);
    }

    /** A question as the app's BaseTestBean (and TestA/B/D/XBean) fields. */
    static JsonObject question(Seed.Q q, Store.User u, String userAnswer) {
        JsonObject j = o("tid", q.tid, "eduLevel", q.edu, "subjectId", q.subject, "externalTypeName", typeName(q),
                "internalType", internalType(q), "htmlTitle", title(q), "allHtmlTitle", allTitle(q), "objId", q.obj,
                "explain", q.explain, "videoUrl", q.video, "videoTryUrl", q.video, "modifyDateTimeStr", q.modified,
                "rightAnswer", answer(q), "isAllObjective", objective(q), "IsCollection", collected(u, 1, q.obj),
                "dataVersion", 1, "isHaveVideo", q.video != null, "userAnswer", userAnswer);
        if (q.options != null) {
            List<JsonElement> options = new ArrayList<>();
            for (int i = 0; i < q.options.size(); i++) {
                options.add(o("optionKey", String.valueOf((char) ('A' + i)), "optionValue", q.options.get(i)));
            }
            j.add("optionList", arr(options));
        }
        if (q.blanks != null) {
            List<JsonElement> blanks = new ArrayList<>();
            for (int i = 0; i < q.blanks.size(); i++) {
                blanks.add(o("answer", q.blanks.get(i), "order", i + 1));
            }
            j.addProperty("inputCount", q.blanks.size());
            j.add("rightAnswerList", arr(blanks));
        }
        if (q.children != null) {
            List<JsonElement> children = new ArrayList<>();
            for (Seed.Q child : q.children) {
                children.add(question(child, u, null));
            }
            j.addProperty("commTitle", title(q));
            j.addProperty("isOptional", false);
            j.addProperty("optionalCount", 0);
            j.add("childTestList", arr(children));
        }
        return j;
    }

    /** A question as the app's TestBean (search results, photo search, paper homework). */
    static JsonObject testBean(Seed.Q q, Store.User u) {
        Store.Answer a = u == null ? null : u.answers.get(q.obj);
        return o("a", q.obj, "b", q.tid, "c", 1, "d", internalType(q), "e", allTitle(q), "f", typeName(q),
                "g", q.modified, "h", answer(q), "i", a == null ? null : a.text, "j", q.explain, "k", q.subject,
                "l", q.edu, "n", objective(q), "o", collected(u, 1, q.obj), "p", q.video != null, "q", q.video,
                "r", q.video);
    }

    private JsonArray questions(List<Seed.Q> qs, Store.User u) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Q q : qs) {
            list.add(question(q, u, null));
        }
        return arr(list);
    }

    /** The answer of a list-returning call: the questions, or a failure object when there are none. */
    private JsonElement questionList(List<Seed.Q> qs, Store.User u) {
        return qs.isEmpty() ? o("a", false, "b", "暂无数据") : questions(qs, u);
    }

    // ---- picking questions ----

    /** The questions whose tag list (chapters, knowledge, points, medical) holds one of the ids. */
    static List<Seed.Q> tagged(Seed seed, String tag, List<Integer> ids) {
        List<Seed.Q> list = new ArrayList<>();
        for (Seed.Q q : seed.questions) {
            List<Integer> tags = "chapters".equals(tag) ? q.chapters : "knowledge".equals(tag) ? q.knowledge
                    : "points".equals(tag) ? q.points : q.medical;
            if (tags != null && !Collections.disjoint(tags, ids)) {
                list.add(q);
            }
        }
        return list;
    }

    /** Up to count questions, the ones the user has not yet answered right first (new, then wrong). */
    static List<Seed.Q> pick(List<Seed.Q> candidates, final Store.User u, int count) {
        List<Seed.Q> list = new ArrayList<>(candidates);
        Collections.sort(list, new Comparator<Seed.Q>() {
            @Override
            public int compare(Seed.Q a, Seed.Q b) {
                return rank(a) - rank(b);
            }

            private int rank(Seed.Q q) {
                Store.Answer ans = u == null ? null : u.answers.get(q.obj);
                return ans == null ? 0 : ans.right ? 2 : 1;
            }
        });
        return list.subList(0, Math.min(list.size(), count <= 0 ? 5 : count));
    }

    public JsonElement getChapterTests(StubServer.Call c) {
        List<Seed.Q> qs = tagged(seed, "chapters", Seed.subtree(seed.chapters, c.i("chapterId")));
        return questionList(pick(qs, c.user, c.i("count")), c.user);
    }

    public JsonElement getKnowledgeTests(StubServer.Call c) {
        List<Seed.Q> qs = tagged(seed, "knowledge", Seed.subtree(seed.knowledge, c.i("knowledgeId")));
        return questionList(pick(qs, c.user, c.i("count")), c.user);
    }

    public JsonElement getPointTests(StubServer.Call c) {
        Seed.TopicPoint p = topicPoint(c.i("pointId"));
        return questionList(p == null ? new ArrayList<Seed.Q>() : seed.questions(p.tids), c.user);
    }

    public JsonElement getCourseTests(StubServer.Call c) {
        for (Seed.Course unit : seed.courses) {
            for (Seed.CourseTest t : unit.tests == null ? new ArrayList<Seed.CourseTest>() : unit.tests) {
                if (t.id == c.i("courseId")) {
                    return questionList(seed.questions(t.tids), c.user);
                }
            }
        }
        return questionList(new ArrayList<Seed.Q>(), c.user);
    }

    /** One paper with all its questions (NewTestInfoBean). */
    public JsonObject getNewTestInfo(StubServer.Call c) {
        Seed.Paper p = seed.paper(c.s("newTestId"));
        if (p == null) {
            return o("a", false, "b", "试卷不存在");
        }
        return o("objId", p.id, "paperId", p.paperId, "subjectId", p.subject, "title", p.title, "year", p.year,
                "testCount", p.tids.size(), "isCollection", collected(c.user, 2, p.id),
                "testList", questions(seed.questions(p.tids), c.user));
    }

    /** Exam-point practice (VIP only). Raw JSON: "b" the practice code, "c" the questions. */
    public String getUpScoreTests(StubServer.Call c) {
        Store.User u = c.need();
        if (u.vipType <= 1) {
            return StubServer.GSON.toJson(StubServer.fail("考点练习仅对VIP会员开放"));
        }
        List<Integer> ids = new ArrayList<>();
        ids.add(c.i("scoreId"));
        if (c.i("scoreType") == 1) {
            for (Seed.Point p : seed.points) {
                if (p.parentId == c.i("scoreId")) {
                    ids.add(p.id);
                }
            }
        }
        Seed.Point point = new ContentApi(store).point(c.i("scoreId"));
        List<Seed.Q> qs = pick(tagged(seed, "points", ids), u, c.i("count"));
        if (point == null || qs.isEmpty()) {
            return StubServer.GSON.toJson(StubServer.fail("暂无数据"));
        }
        Store.Session s = session("U", "upscore:" + point.id, u, point.title, c.i("subjectId"), c.i("eduLevel"));
        for (Seed.Q q : qs) {
            s.tids.add(q.tid);
            s.nodeOf.put(q.tid, firstTag(q.points, ids));
        }
        return StubServer.GSON.toJson(o("b", s.code, "c", questions(qs, u)));
    }

    /**
     * A health check of the chosen nodes (health-check nodes, or chapters when flag is 2): up to two
     * questions per node. Raw JSON: "b" the check's code, "c" the questions.
     */
    public String getMedicalTests(StubServer.Call c) {
        List<Seed.Node> tree = c.i("flag") == 2 ? seed.chapters : seed.medical;
        String tag = c.i("flag") == 2 ? "chapters" : "medical";
        List<String> names = new ArrayList<>();
        List<Seed.Q> qs = new ArrayList<>();
        Store.Session s = session("M", "medical", c.user, "", c.i("subjectId"), c.i("eduLevel"));
        for (String id : c.s("medicalIdsCsv").split(",")) {
            Seed.Node node = id.trim().isEmpty() ? null : Seed.node(tree, Integer.parseInt(id.trim()));
            if (node == null) {
                continue;
            }
            List<Seed.Q> own = tagged(seed, tag, Seed.subtree(tree, node.id));
            own.removeAll(qs);
            for (Seed.Q q : pick(own, c.user, 2)) {
                qs.add(q);
                s.tids.add(q.tid);
                s.nodeOf.put(q.tid, node.id);
            }
            names.add(node.name);
        }
        if (qs.isEmpty()) {
            store.sessions.remove(s.code);
            return StubServer.GSON.toJson(StubServer.fail("所选知识点暂无题目"));
        }
        s.title = join(names, "、");
        s.kind = "medical:" + c.s("medicalIdsCsv").replace(" ", "");
        return StubServer.GSON.toJson(o("b", s.code, "c", questions(qs, c.user)));
    }

    /**
     * Practice related to one question (by shared chapter, else knowledge point, else exam point).
     * Raw JSON: "e" 2 chapter, 3 knowledge, 1 exam point; "c" the questions.
     */
    public String getTestObjTests(StubServer.Call c) {
        Seed.Q q = seed.byObj.get(c.s("testObjId"));
        if (q == null) {
            return StubServer.GSON.toJson(StubServer.fail("试题不存在"));
        }
        String[] tags = {"chapters", "knowledge", "points"};
        List<?>[] values = {q.chapters, q.knowledge, q.points};
        int[] kinds = {2, 3, 1};
        for (int i = 0; i < tags.length; i++) {
            if (values[i] != null && !values[i].isEmpty()) {
                @SuppressWarnings("unchecked")
                List<Seed.Q> related = tagged(seed, tags[i], (List<Integer>) values[i]);
                related.remove(q);
                if (!related.isEmpty()) {
                    return StubServer.GSON.toJson(o("e", kinds[i], "c", questions(pick(related, c.user, 5), c.user)));
                }
            }
        }
        return StubServer.GSON.toJson(StubServer.fail("暂无相关练习"));
    }

    private Store.Session session(String prefix, String kind, Store.User u, String title, int subject, int edu) {
        Store.Session s = new Store.Session();
        s.code = prefix + store.nextId() + Long.toHexString(Store.RANDOM.nextLong() & 0xffffffL);
        s.kind = kind;
        s.title = title;
        s.userId = u == null ? 0 : u.id;
        s.subject = subject;
        s.edu = edu;
        store.sessions.put(s.code, s);
        return s;
    }

    private static int firstTag(List<Integer> tags, List<Integer> wanted) {
        for (int t : tags) {
            if (wanted.contains(t)) {
                return t;
            }
        }
        return wanted.get(0);
    }

    Seed.TopicPoint topicPoint(int id) {
        for (Seed.Topic t : seed.topics) {
            for (Seed.TopicPoint p : t.points) {
                if (p.id == id) {
                    return p;
                }
            }
        }
        return null;
    }

    // ---- answers ----

    /**
     * Grades a submitted answer (BaseAnswerBean JSON) against the question: A, B, C by the answer
     * text, D blank by blank; anything else (free answers, combined questions) by the sent flag.
     */
    static boolean grade(Seed.Q q, JsonObject answer) {
        boolean sent = answer.has("isRight") && answer.get("isRight").getAsBoolean();
        String text = answerText(answer);
        if (q == null || text == null) {
            return sent;
        }
        switch (q.type) {
            case "A":
            case "C":
                return text.trim().equals(q.answer);
            case "B":
                return sorted(text).equals(sorted(q.answer));
            case "D":
                List<String> blanks = new ArrayList<>();
                for (JsonElement e : answer.getAsJsonObject("aws").getAsJsonArray("aw")) {
                    blanks.add(e.getAsJsonObject().get("aw").getAsString().trim());
                }
                if (blanks.size() != q.blanks.size()) {
                    return false;
                }
                for (int i = 0; i < blanks.size(); i++) {
                    if (!blanks.get(i).equalsIgnoreCase(q.blanks.get(i).trim())) {
                        return false;
                    }
                }
                return true;
            default:
                return sent;
        }
    }

    private static String sorted(String s) {
        char[] chars = s.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    /** The user's answer as the app shows it back in userAnswer: the text, or the JSON of the parts. */
    static String answerText(JsonObject answer) {
        JsonElement aws = answer.get("aws");
        if (aws == null || aws.isJsonNull()) {
            return null;
        }
        if (aws.isJsonObject() && aws.getAsJsonObject().has("aw") && aws.getAsJsonObject().get("aw").isJsonPrimitive()) {
            return aws.getAsJsonObject().get("aw").getAsString();
        }
        return StubServer.GSON.toJson(aws);
    }

    /** The answers of a UserAnswerBean JSON ("b"), each with its question (null if unknown). */
    List<Object[]> answers(String userAnswerJson) {
        List<Object[]> list = new ArrayList<>();
        JsonObject bean = new JsonParser().parse(userAnswerJson).getAsJsonObject();
        if (!bean.has("b") || !bean.get("b").isJsonArray()) {
            return list;
        }
        for (JsonElement e : bean.getAsJsonArray("b")) {
            JsonObject a = e.getAsJsonObject();
            Seed.Q q = a.has("intId") ? seed.question(a.get("intId").getAsInt()) : null;
            if (q == null && a.has("tid") && a.get("tid").isJsonPrimitive()) {
                q = seed.byObj.get(a.get("tid").getAsString());
            }
            list.add(new Object[]{q, a, grade(q, a)});
        }
        return list;
    }

    /** Stores the answers as the user's latest answers and counts them in the error book. */
    static void record(Store.User u, List<Object[]> answers) {
        if (u == null) {
            return;
        }
        for (Object[] x : answers) {
            Seed.Q q = (Seed.Q) x[0];
            if (q == null) {
                continue;
            }
            Store.Answer a = new Store.Answer();
            a.right = (Boolean) x[2];
            a.text = answerText((JsonObject) x[1]);
            a.time = System.currentTimeMillis();
            u.answers.put(q.obj, a);
            Store.ErrorEntry err = u.errors.get(q.obj);
            if (err != null) {
                err.trainCount++;
                err.trainCorrectCount += a.right ? 1 : 0;
            }
        }
    }

    /** A finished practice (chapter 1, knowledge 2, paper 3, course 5): store the answers. */
    public JsonObject submitAnswers(StubServer.Call c) {
        List<Object[]> answers = answers(c.s("userAnswerJson"));
        if (answers.isEmpty()) {
            return base(false, "没有答案");
        }
        record(c.user, answers);
        return base(true, c.user == null ? "未登录，答案未保存" : "提交成功");
    }

    /**
     * The report of a finished practice: accuracy from the counts sent, the level from the user's
     * stored answers on the chapter / knowledge point / course, and two things to practise next.
     */
    public JsonObject submitTestReport(StubServer.Call c) {
        JsonObject req = new JsonParser().parse(c.s("reportRequestJson")).getAsJsonObject();
        int type = num(req, "type");
        int id = num(req, "id");
        int answered = num(req, "answeredCount");
        int ok = num(req, "okCount");
        int subject = num(req, "subjectId");
        int edu = num(req, "eduLevel");
        double right = answered == 0 ? 0 : (double) ok / answered;
        List<Seed.Q> target = type == 1 ? tagged(seed, "chapters", Seed.subtree(seed.chapters, id))
                : type == 2 ? tagged(seed, "knowledge", Seed.subtree(seed.knowledge, id)) : courseQuestions(id);
        Store.User u = c.user;
        int level = (int) (u == null || target.isEmpty() || type == 3 ? Math.floor(5 * right) : Store.mastery(u, target));
        boolean levelUp = false;
        int people = 0;
        if (u != null) {
            String key = type + ":" + id;
            Integer before = u.levels.get(key);
            levelUp = level > (before == null ? 0 : before);
            u.levels.put(key, Math.max(level, before == null ? 0 : before));
            for (Store.User other : store.users.values()) {
                people += other != u && Store.mastery(other, target) < Store.mastery(u, target) ? 1 : 0;
            }
        }
        JsonObject report = o("a", right, "b", recommendations(u, type, id, subject, edu), "c", edu, "d", subject,
                "e", people, "f", level, "g", levelUp);
        return o("a", true, "b", "", "c", report);
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private List<Seed.Q> courseQuestions(int courseTestId) {
        for (Seed.Course unit : seed.courses) {
            for (Seed.CourseTest t : unit.tests == null ? new ArrayList<Seed.CourseTest>() : unit.tests) {
                if (t.id == courseTestId) {
                    return seed.questions(t.tids);
                }
            }
        }
        return new ArrayList<>();
    }

    /** Two chapters / knowledge points (the least mastered with questions) or two papers to do next. */
    private JsonArray recommendations(final Store.User u, int type, int id, int subject, int edu) {
        List<JsonElement> list = new ArrayList<>();
        if (type == 3) {
            for (Seed.Paper p : seed.papers) {
                if (p.subject == subject && p.edu == edu && list.size() < 2) {
                    list.add(o("f", p.paperId, "g", p.id, "h", p.title, "i", Store.mastery(u, seed.questions(p.tids))));
                }
            }
            return arr(list);
        }
        if (type != 1 && type != 2) {
            return arr(list);
        }
        final List<Seed.Node> tree = type == 1 ? seed.chapters : seed.knowledge;
        final String tag = type == 1 ? "chapters" : "knowledge";
        Set<Integer> skip = new LinkedHashSet<>(Seed.subtree(tree, id));
        for (Seed.Node n = Seed.node(tree, id); n != null; n = Seed.node(tree, n.parentId)) {
            skip.add(n.id);
        }
        List<Seed.Node> candidates = new ArrayList<>();
        for (Seed.Node n : tree) {
            if (n.subject == subject && n.edu == edu && !skip.contains(n.id)
                    && Seed.children(tree, n.id).isEmpty() && !tagged(seed, tag, Collections.singletonList(n.id)).isEmpty()) {
                candidates.add(n);
            }
        }
        Collections.sort(candidates, new Comparator<Seed.Node>() {
            @Override
            public int compare(Seed.Node a, Seed.Node b) {
                return Float.compare(master(a), master(b));
            }

            private float master(Seed.Node n) {
                return Store.mastery(u, tagged(seed, tag, Collections.singletonList(n.id)));
            }
        });
        for (Seed.Node n : candidates.subList(0, Math.min(2, candidates.size()))) {
            float master = Store.mastery(u, tagged(seed, tag, Collections.singletonList(n.id)));
            list.add(o("f", n.id, "g", String.valueOf(n.id), "h", n.name, "i", Math.floor(master)));
        }
        return arr(list);
    }

    /** Grades a health check (tjType 2 = the VIP deep check) and draws its report. */
    public JsonObject submitMedicalResult(StubServer.Call c) {
        Store.Session s = store.sessions.get(c.s("medicalCode"));
        if (s == null || !s.kind.startsWith("medical:")) {
            return o("a", false, "b", "体检已失效，请重新开始");
        }
        if (c.i("tjType") == 2 && (c.user == null || c.user.vipType <= 1)) {
            return o("a", false, "b", "深度体检仅对VIP会员开放");
        }
        return result(c, s, answers(c.s("userAnswerJson")));
    }

    /** Grades an exam-point practice (with its code) or a special-topic practice (code null). */
    public JsonObject submitPracticeResult(StubServer.Call c) {
        List<Object[]> answers = answers(c.s("userAnswerJson"));
        Store.Session s = store.sessions.get(c.s("upScoreCode"));
        if (s != null && s.kind.startsWith("upscore:")) {
            return result(c, s, answers);
        }
        if (!c.s("upScoreCode").isEmpty()) {
            return o("a", false, "b", "练习已失效，请重新开始");
        }
        for (Seed.Topic t : seed.topics) {
            for (Seed.TopicPoint p : t.points) {
                for (Object[] a : answers) {
                    if (a[0] != null && p.tids.contains(((Seed.Q) a[0]).tid)) {
                        s = new Store.Session();
                        s.kind = "topic:" + p.id;
                        s.title = p.title;
                        for (int tid : p.tids) {
                            s.tids.add(tid);
                            s.nodeOf.put(tid, p.id);
                        }
                        return result(c, s, answers);
                    }
                }
            }
        }
        return o("a", false, "b", "没有答案");
    }

    /**
     * The chart report (MedicalResultBean) of a graded test: one row per question with its node,
     * the accuracy in percent, a 0-5 degree, and the user's recent results of the same kind.
     */
    private JsonObject result(StubServer.Call c, Store.Session s, List<Object[]> answers) {
        record(c.user, answers);
        List<JsonElement> rows = new ArrayList<>();
        int right = 0;
        for (int tid : s.tids) {
            boolean ok = false;
            for (Object[] a : answers) {
                ok |= a[0] != null && ((Seed.Q) a[0]).tid == tid && (Boolean) a[2];
            }
            right += ok ? 1 : 0;
            int nodeId = s.nodeOf.get(tid);
            Object[] node = nodeInfo(nodeId);
            rows.add(o("a", nodeId, "b", node[0], "c", node[1], "d", node[2], "e", tid, "f", ok));
        }
        float accuracy = Math.round(1000f * right / s.tids.size()) / 10f;
        Store.Result r = new Store.Result();
        r.kind = s.kind;
        r.title = s.title;
        r.accuracy = accuracy;
        r.time = System.currentTimeMillis();
        List<Store.Result> history = new ArrayList<>();
        if (c.user != null) {
            c.user.results.add(r);
            for (Store.Result x : c.user.results) {
                if (x.kind.split(":")[0].equals(s.kind.split(":")[0])) {
                    history.add(x);
                }
            }
        } else {
            history.add(r);
        }
        List<JsonElement> chart = new ArrayList<>();
        for (Store.Result x : history.subList(Math.max(0, history.size() - 5), history.size())) {
            chart.add(o("a", x.title, "b", x.accuracy, "c", Store.date(x.time)));
        }
        return o("a", true, "b", "", "c", accuracy, "d", Math.round(accuracy / 20), "e", s.title, "f", arr(rows),
                "g", arr(chart));
    }

    /** {parentId, name, hasChild 0/1} of a health-check node, chapter, exam point or topic point. */
    private Object[] nodeInfo(int id) {
        for (List<Seed.Node> tree : Arrays.asList(seed.medical, seed.chapters)) {
            Seed.Node n = Seed.node(tree, id);
            if (n != null) {
                return new Object[]{n.parentId, n.name, Seed.children(tree, id).isEmpty() ? 0 : 1};
            }
        }
        Seed.Point p = new ContentApi(store).point(id);
        if (p != null) {
            boolean parent = false;
            for (Seed.Point x : seed.points) {
                parent |= x.parentId == id;
            }
            return new Object[]{p.parentId, p.title, parent ? 1 : 0};
        }
        Seed.TopicPoint t = topicPoint(id);
        return new Object[]{0, t == null ? "" : t.title, 0};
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
            list.add(o("a", col.id, "b", col.objId, "c", col.subId, "d", content, "e", u.id, "f", col.type,
                    "g", subject, "h", edu, "i", String.valueOf(col.time), "j", 1, "k", Store.dateTime(col.time),
                    "l", answer, "m", explain));
        }
        return o("a", true, "b", all.isEmpty() ? "暂无收藏" : "", "g", arr(list));
    }

    // ---- search ----

    static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    /** Full-text search of the question bank (question text, options and explanation). */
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
        return o("a", true, "b", list.isEmpty() ? "没有找到相关试题" : "", "c", list.size(), "g", arr(list));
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

    static String join(List<String> parts, String sep) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            sb.append(sb.length() == 0 ? "" : sep).append(p);
        }
        return sb.toString();
    }
}
