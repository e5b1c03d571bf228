package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StubServer.arr;
import static server.StubServer.base;
import static server.StubServer.o;

/**
 * Questions (generated from the question bank by chapter, knowledge point, exam point, health-check
 * node, paper, topic, course), answers and the reports computed from them.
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
                "rightAnswer", answer(q), "isAllObjective", objective(q), "IsCollection", NotebookApi.collected(u, 1, q.obj),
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
                "l", q.edu, "n", objective(q), "o", NotebookApi.collected(u, 1, q.obj), "p", q.video != null, "q", q.video,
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
                "testCount", p.tids.size(), "isCollection", NotebookApi.collected(c.user, 2, p.id),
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
        Store.Session s = session("U", "upscore:" + point.id, point.title);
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
        List<String> ids = new ArrayList<>();
        List<Seed.Q> qs = new ArrayList<>();
        Map<Integer, Integer> nodeOf = new HashMap<>();
        for (String id : c.s("medicalIdsCsv").split(",")) {
            Seed.Node node = id.trim().isEmpty() ? null : Seed.node(tree, Integer.parseInt(id.trim()));
            if (node == null) {
                continue;
            }
            List<Seed.Q> own = tagged(seed, tag, Seed.subtree(tree, node.id));
            own.removeAll(qs);
            for (Seed.Q q : pick(own, c.user, 2)) {
                qs.add(q);
                nodeOf.put(q.tid, node.id);
            }
            names.add(node.name);
            ids.add(String.valueOf(node.id));
        }
        if (qs.isEmpty()) {
            return StubServer.GSON.toJson(StubServer.fail("所选知识点暂无题目"));
        }
        Store.Session s = session("M", "medical:" + join(ids, ","), join(names, "、"));
        for (Seed.Q q : qs) {
            s.tids.add(q.tid);
        }
        s.nodeOf.putAll(nodeOf);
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

    private Store.Session session(String prefix, String kind, String title) {
        Store.Session s = new Store.Session();
        s.code = prefix + store.nextId() + Long.toHexString(Store.RANDOM.nextLong() & 0xffffffL);
        s.kind = kind;
        s.title = title;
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

    /**
     * The user's answer as the app shows it back in userAnswer: the text, the JSON of the parts,
     * or for a composite question the whole answer with its parts in "aws".
     */
    static String answerText(JsonObject answer) {
        JsonElement aws = answer.get("aws");
        if (aws == null || aws.isJsonNull()) {
            return null;
        }
        if (aws.isJsonObject() && aws.getAsJsonObject().has("aw") && aws.getAsJsonObject().get("aw").isJsonPrimitive()) {
            return aws.getAsJsonObject().get("aw").getAsString();
        }
        return StubServer.GSON.toJson(aws.isJsonArray() ? answer : aws);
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
        int id = num(req, "objId");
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

    static String join(List<String> parts, String sep) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            sb.append(sb.length() == 0 ? "" : sep).append(p);
        }
        return sb.toString();
    }
}
