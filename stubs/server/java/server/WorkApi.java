package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.arr;
import static server.StubServer.base;
import static server.StubServer.o;

/** Class and homework, and the school-exam score service (DataService and the exam analyses). */
final class WorkApi {

    private static final long DAY = 24L * 3600 * 1000;

    private final Store store;
    private final Seed seed;

    WorkApi(Store store) {
        this.store = store;
        this.seed = store.seed;
    }

    // ---- class ----

    public JsonObject getClassInfo(StubServer.Call c) {
        Store.User u = c.need();
        Seed.Klass k = seed.klass(u.classId);
        if (k == null) {
            return o("a", false, "b", "您还没有加入班级");
        }
        List<JsonElement> teachers = new ArrayList<>();
        for (Seed.Teacher t : k.teachers) {
            teachers.add(o("g", t.subject, "h", t.realName));
        }
        return o("a", true, "b", "", "c", o("d", k.id, "e", k.name, "f", k.inviteCode, "g", k.schoolName,
                "h", k.edu, "i", k.grade, "j", arr(teachers)));
    }

    public JsonObject deleteClass(StubServer.Call c) {
        Store.User u = c.need();
        if (seed.klass(u.classId) == null) {
            return base(false, "您还没有加入班级");
        }
        u.classId = 0;
        return base(true, "已退出班级");
    }

    // ---- homework: dates count from the server's start (created daysAgo, due in dueInDays) ----

    private long created(Seed.Homework h) {
        return store.startTime - h.daysAgo * DAY;
    }

    private long due(Seed.Homework h) {
        return store.startTime + h.dueInDays * DAY;
    }

    private List<Seed.Homework> homework(Store.User u, int subject) {
        List<Seed.Homework> list = new ArrayList<>();
        for (Seed.Homework h : seed.homework) {
            if (h.classId == u.classId && u.classId > 0 && (subject == 0 || h.subject == subject)) {
                list.add(h);
            }
        }
        Collections.sort(list, new Comparator<Seed.Homework>() {
            @Override
            public int compare(Seed.Homework a, Seed.Homework b) {
                return a.daysAgo - b.daysAgo;
            }
        });
        return list;
    }

    /** The homework of the user's class, or a refusal. */
    private Seed.Homework mine(Store.User u, String id) {
        Seed.Homework h = seed.homework(id);
        if (h == null || h.classId != u.classId) {
            throw new StubServer.Refused("作业不存在");
        }
        return h;
    }

    private Store.Work work(Store.User u, Seed.Homework h) {
        Store.Work w = u.works.get(h.id);
        if (w == null) {
            w = new Store.Work();
            u.works.put(h.id, w);
        }
        return w;
    }

    private static int[] yearMonth(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1};
    }

    /** The months that have homework of a subject, newest first. */
    public JsonObject getHomeWorkMonth(StubServer.Call c) {
        Store.User u = c.need();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Seed.Homework h : homework(u, c.i("subjectId"))) {
            int[] ym = yearMonth(created(h));
            String key = ym[0] + "-" + ym[1];
            counts.put(key, counts.containsKey(key) ? counts.get(key) + 1 : 1);
        }
        List<JsonElement> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            String[] ym = e.getKey().split("-");
            list.add(o("homeWorkCount", e.getValue(), "data",
                    o("year", Integer.parseInt(ym[0]), "month", Integer.parseInt(ym[1]))));
        }
        return o("a", true, "b", "", "c", arr(list));
    }

    /** One month's homework ("YYYY-M") of a subject. */
    public JsonObject getHomeWorks(StubServer.Call c) {
        Store.User u = c.need();
        List<Seed.Homework> all = new ArrayList<>();
        for (Seed.Homework h : homework(u, c.i("subjectId"))) {
            int[] ym = yearMonth(created(h));
            if ((ym[0] + "-" + ym[1]).equals(c.s("month"))) {
                all.add(h);
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Homework h : StubServer.page(all, c.i("page"), c.i("pageSize"))) {
            Store.Work w = work(u, h);
            int total = h.type == 2 ? h.tids.size() : 1;
            int answered = h.type == 2 ? w.answers.size() : w.files.isEmpty() ? 0 : 1;
            list.add(o("a", h.id, "b", h.type, "c", h.subject, "d", h.title, "e", w.finished,
                    "f", System.currentTimeMillis() > due(h), "g", Store.dateTime(created(h)),
                    "h", Store.dateTime(due(h)), "i", h.type == 2 && w.finished ? myPro(u, h) : 0,
                    "j", h.type == 2 && w.finished, "k", Store.date(due(h)) + " 截止",
                    "l", Math.round(100.0 * answered / total)));
        }
        return o("a", true, "b", all.isEmpty() ? "本月没有作业" : "", "g", arr(list));
    }

    /** Unfinished homework still open, per subject. */
    public JsonObject getIncompleteWorkCount(StubServer.Call c) {
        Store.User u = c.need();
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Seed.Homework h : homework(u, 0)) {
            if (!work(u, h).finished && System.currentTimeMillis() <= due(h)) {
                counts.put(h.subject, counts.containsKey(h.subject) ? counts.get(h.subject) + 1 : 1);
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            list.add(o("a", e.getKey(), "b", e.getValue()));
        }
        return o("a", true, "b", "", "g", arr(list));
    }

    /** The questions of an online homework with the user's earlier answers. */
    public JsonElement getWorkTests(StubServer.Call c) {
        Store.User u = c.need();
        Seed.Homework h = mine(u, c.s("homeworkObjectId"));
        Store.Work w = work(u, h);
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Q q : seed.questions(h.tids == null ? new ArrayList<Integer>() : h.tids)) {
            Store.Answer a = w.answers.get(q.obj);
            list.add(PracticeApi.question(q, u, a == null ? null : a.text));
        }
        return list.isEmpty() ? o("a", false, "b", "暂无数据") : arr(list);
    }

    /** Hands in an online homework (UserAnswerBean with hwId "e"). */
    public JsonObject submitWork(StubServer.Call c) {
        Store.User u = c.need();
        JsonObject bean = new JsonParser().parse(c.s("userAnswerJson")).getAsJsonObject();
        Seed.Homework h = mine(u, bean.has("e") ? bean.get("e").getAsString() : "");
        if (System.currentTimeMillis() > due(h)) {
            return base(false, "作业已过期");
        }
        Store.Work w = work(u, h);
        List<Object[]> answers = new PracticeApi(store).answers(c.s("userAnswerJson"));
        PracticeApi.record(u, answers);
        for (Object[] x : answers) {
            Seed.Q q = (Seed.Q) x[0];
            if (q != null && h.tids.contains(q.tid)) {
                Store.Answer a = new Store.Answer();
                a.right = (Boolean) x[2];
                a.text = PracticeApi.answerText((JsonObject) x[1]);
                w.answers.put(q.obj, a);
            }
        }
        w.finished = w.answers.size() == h.tids.size();
        return base(w.finished, w.finished ? "提交成功" : "还有题目未作答");
    }

    /** My accuracy in percent on a finished online homework. */
    private double myPro(Store.User u, Seed.Homework h) {
        Store.Work w = u.works.get(h.id);
        int right = 0;
        for (Store.Answer a : w.answers.values()) {
            right += a.right ? 1 : 0;
        }
        return Math.round(1000.0 * right / h.tids.size()) / 10.0;
    }

    /** The report of a finished online homework: my accuracy, the class average, my rank. */
    public JsonObject getHomeWorkReport(StubServer.Call c) {
        Store.User u = c.need();
        Seed.Homework h = mine(u, c.s("homeworkObjectId"));
        Store.Work w = work(u, h);
        if (h.type != 2 || !w.finished) {
            return o("a", false, "b", "作业还没有完成");
        }
        double mine = myPro(u, h);
        double sum = 0;
        int done = 0;
        int rank = 1;
        for (Store.User other : store.users.values()) {
            Store.Work ow = other.works.get(h.id);
            if (other.classId == h.classId && ow != null && ow.finished) {
                double p = myPro(other, h);
                sum += p;
                done++;
                rank += p > mine ? 1 : 0;
            }
        }
        List<JsonElement> ids = new ArrayList<>();
        for (Seed.Q q : seed.questions(h.tids)) {
            Store.Answer a = w.answers.get(q.obj);
            ids.add(o("a", q.obj, "b", a != null && a.right ? 1 : 0));
        }
        return o("a", true, "b", "", "c", o("d", Math.round(10 * sum / done) / 10.0, "e", mine, "f", rank),
                "d", arr(ids), "e", h.teacher, "f", mine == 100 ? "全部正确，继续保持！" : "订正错题，巩固知识点。");
    }

    /** orderId 0: every wrong question of a finished homework; n: its n-th question (1-based). */
    public JsonElement getTestInfo(StubServer.Call c) {
        Store.User u = c.need();
        Seed.Homework h = mine(u, c.s("homeworkObjectId"));
        Store.Work w = work(u, h);
        List<Seed.Q> qs = seed.questions(h.tids == null ? new ArrayList<Integer>() : h.tids);
        List<JsonElement> list = new ArrayList<>();
        for (int i = 0; i < qs.size(); i++) {
            Store.Answer a = w.answers.get(qs.get(i).obj);
            if (c.i("orderId") == i + 1 || (c.i("orderId") == 0 && (a == null || !a.right))) {
                list.add(PracticeApi.question(qs.get(i), u, a == null ? null : a.text));
            }
        }
        return list.isEmpty() ? o("a", false, "b", "没有错题") : arr(list);
    }

    /** A photo homework: its task, the photos handed in, and its state. */
    public JsonObject getWorkTestList(StubServer.Call c) {
        Store.User u = c.need();
        Seed.Homework h = mine(u, c.s("homeworkObjectId"));
        Store.Work w = work(u, h);
        List<JsonElement> files = new ArrayList<>();
        for (String path : w.files) {
            files.add(o("id", path.substring(path.lastIndexOf('/') + 1), "path", path, "thumb", path));
        }
        List<JsonElement> tests = new ArrayList<>();
        for (Seed.Q q : seed.questions(h.tids == null ? new ArrayList<Integer>() : h.tids)) {
            tests.add(PracticeApi.testBean(q, u));
        }
        JsonObject info = o("a", h.title, "b", h.content == null ? "" : h.content, "c", h.type,
                "d", h.type == 3 ? "纸质作业" : "在线作业", "e", arr(tests), "f", "", "g", arr(files), "h", w.finished, "i", false,
                "j", System.currentTimeMillis() > due(h), "k", Store.dateTime(due(h)));
        return o("a", true, "b", "", "g", info);
    }

    public JsonObject getHomeWorkDetail(StubServer.Call c) {
        return getWorkTestList(c);
    }

    public JsonObject uploadHomeWorkAnswer(StubServer.Call c) {
        Store.User u = c.need();
        Seed.Homework h = mine(u, c.s("homeworkObjectId"));
        Store.Work w = work(u, h);
        if (w.finished || System.currentTimeMillis() > due(h)) {
            return o("a", false, "b", w.finished ? "作业已提交" : "作业已过期");
        }
        String path = store.putFile("homework", c.s("localImagePath"), c.file());
        w.files.add(path);
        return o("a", true, "b", "上传成功", "c", o("id", path.substring(path.lastIndexOf('/') + 1), "path", path,
                "thumb", path));
    }

    /** Deletes one photo (by its index) or all of them (-1). */
    public JsonObject deleteHomeWorkAnswer(StubServer.Call c) {
        Store.User u = c.need();
        Store.Work w = work(u, mine(u, c.s("homeworkObjectId")));
        int index = c.i("imageIndex");
        if (w.finished || index < -1 || index >= w.files.size()) {
            return base(false, w.finished ? "作业已提交" : "图片不存在");
        }
        if (index == -1) {
            w.files.clear();
        } else {
            w.files.remove(index);
        }
        return base(true, "删除成功");
    }

    public JsonObject submitHomeWork(StubServer.Call c) {
        Store.User u = c.need();
        Seed.Homework h = mine(u, c.s("homeworkObjectId"));
        Store.Work w = work(u, h);
        if (w.files.isEmpty()) {
            return base(false, "请先上传作业图片");
        }
        if (System.currentTimeMillis() > due(h)) {
            return base(false, "作业已过期");
        }
        w.finished = true;
        return base(true, "提交成功");
    }

    // ---- school-exam scores (score service) ----

    private static float total(Seed.Student s, int subjectIndex) {
        float sum = 0;
        for (float m : s.marks.get(subjectIndex)) {
            sum += m;
        }
        return sum;
    }

    private static float total(Seed.Student s) {
        float sum = 0;
        for (int i = 0; i < s.marks.size(); i++) {
            sum += total(s, i);
        }
        return sum;
    }

    private static Seed.Student student(Seed.ExamGroup g, int stuId) {
        for (Seed.Student s : g.students) {
            if (s.stuId == stuId) {
                return s;
            }
        }
        return null;
    }

    /**
     * Statistics of one score (subject index, or -1 for the total) among the group's students:
     * {classAvg, gradeAvg, classMax, gradeMax, classRank, gradeRank, classCount, gradeCount,
     * classBeatRate, gradeBeatRate} (beat rate = share of the others scoring lower, in percent).
     */
    private static float[] stats(Seed.ExamGroup g, Seed.Student me, int subject) {
        float mine = subject < 0 ? total(me) : total(me, subject);
        float[] r = new float[10];
        float classSum = 0;
        float gradeSum = 0;
        int classLower = 0;
        int gradeLower = 0;
        r[4] = 1;
        r[5] = 1;
        for (Seed.Student s : g.students) {
            float v = subject < 0 ? total(s) : total(s, subject);
            boolean sameClass = s.classId == me.classId;
            gradeSum += v;
            r[3] = Math.max(r[3], v);
            r[7]++;
            r[5] += v > mine ? 1 : 0;
            gradeLower += v < mine ? 1 : 0;
            if (sameClass) {
                classSum += v;
                r[2] = Math.max(r[2], v);
                r[6]++;
                r[4] += v > mine ? 1 : 0;
                classLower += v < mine ? 1 : 0;
            }
        }
        r[0] = Math.round(10 * classSum / r[6]) / 10f;
        r[1] = Math.round(10 * gradeSum / r[7]) / 10f;
        r[8] = r[6] > 1 ? Math.round(1000f * classLower / (r[6] - 1)) / 10f : 100;
        r[9] = r[7] > 1 ? Math.round(1000f * gradeLower / (r[7] - 1)) / 10f : 100;
        return r;
    }

    private static String degree(float score, float full) {
        float rate = full == 0 ? 0 : score / full;
        return rate >= 0.9 ? "A" : rate >= 0.75 ? "B" : rate >= 0.6 ? "C" : "D";
    }

    private List<Seed.ExamGroup> groupsOf(int stuId) {
        List<Seed.ExamGroup> list = new ArrayList<>();
        for (Seed.ExamGroup g : seed.examGroups) {
            if (student(g, stuId) != null) {
                list.add(g);
            }
        }
        Collections.sort(list, new Comparator<Seed.ExamGroup>() {
            @Override
            public int compare(Seed.ExamGroup a, Seed.ExamGroup b) {
                return b.date.compareTo(a.date);
            }
        });
        return list;
    }

    /** DataService: the student's school-exam totals, newest exam first (ExamGroupSummaryListBean). */
    public JsonObject getStuTotalScores(StubServer.Call c) {
        Store.User u = c.need();
        List<JsonElement> list = new ArrayList<>();
        for (Seed.ExamGroup g : StubServer.page(groupsOf(u.stuId), c.i("page"), c.i("pageSize"))) {
            Seed.Student me = student(g, u.stuId);
            List<JsonElement> subjects = new ArrayList<>();
            float full = 0;
            for (int i = 0; i < g.subjects.size(); i++) {
                Seed.ExamSubject es = g.subjects.get(i);
                float[] st = stats(g, me, i);
                full += es.full;
                subjects.add(o("a", es.examId, "b", g.name, "c", degree(total(me, i), es.full), "d", total(me, i),
                        "e", st[0], "f", st[1], "g", st[2], "h", st[3], "i", (int) st[4], "j", (int) st[5],
                        "k", (int) st[6], "l", (int) st[7], "m", st[8], "n", st[9], "o", es.name,
                        "r", es.name + "得分率" + Math.round(100 * total(me, i) / es.full) + "%",
                        "subjectId", subjectId(es.name)));
            }
            float[] st = stats(g, me, -1);
            float score = total(me);
            list.add(o("a", g.id, "b", g.name, "c", degree(score, full), "d", score, "e", st[0], "f", st[1],
                    "g", st[2], "h", st[3], "i", (int) st[4], "j", (int) st[5], "k", (int) st[6], "l", (int) st[7],
                    "m", st[8], "n", st[9], "o", arr(subjects), "p", full, "q", Math.round(1000 * score / full) / 1000f,
                    "r", g.name + "总分" + score + "分", "s", "班级第" + (int) st[4] + "名，年级第" + (int) st[5] + "名",
                    "v", "超过了年级" + st[9] + "%的同学", "w", "班级平均分" + st[0] + "分"));
        }
        return o("a", true, "b", 1, "c", "", "d", arr(list));
    }

    /**
     * DataService: the questions of one exam paper with the student's marks (testType 1: the ones
     * that lost marks only, as the app's wrong-question lists ask), as ExamTestListBean.
     */
    public JsonObject getExamTests(StubServer.Call c) {
        Store.User u = c.need();
        for (Seed.ExamGroup g : seed.examGroups) {
            for (int i = 0; i < g.subjects.size(); i++) {
                Seed.ExamSubject es = g.subjects.get(i);
                Seed.Student me = student(g, u.stuId);
                if (es.examId != c.i("examId") || me == null) {
                    continue;
                }
                List<JsonElement> all = new ArrayList<>();
                for (int q = 0; q < es.items.size(); q++) {
                    Seed.ExamItem item = es.items.get(q);
                    float mark = me.marks.get(i).get(q);
                    if (c.i("testType") == 1 && mark >= item.full) {
                        continue;
                    }
                    String answer = item.objective == 1 && me.answers != null ? me.answers.get(i).get(q) : null;
                    all.add(o("a", item.no, "b", item.full, "c", mark, "d", mark < item.full ? 1 : 0,
                            "e", Integer.parseInt(g.date.substring(0, 4)), "f", 0, "g", 0, "h", null, "i", 0,
                            "j", null, "k", answer, "l", item.rightAnswer, "m", item.objective, "n", q + 1,
                            "o", item.difficulty, "p", es.examId, "q", es.name, "r", es.examId * 100 + q + 1));
                }
                return o("a", true, "b", 1, "c", "", "d", arr(StubServer.page(all, c.i("page"), c.i("pageSize"))));
            }
        }
        return o("a", false, "b", 0, "c", "没有这次考试的成绩");
    }

    /** The id of the catalogue subject of this name, 0 when there is none. */
    private int subjectId(String name) {
        for (Seed.Subject s : seed.subjects) {
            if (s.name.equals(name)) {
                return s.id;
            }
        }
        return 0;
    }

    /**
     * The student's wrong questions (marks lost) over all school exams, counted per subject in
     * the order the subjects first appear (ScoreErrorTestBean).
     */
    public JsonObject getScoreErrorTests(StubServer.Call c) {
        Store.User u = c.need();
        List<Seed.ExamGroup> groups = groupsOf(u.stuId);
        Map<String, Integer> perSubject = wrongPerSubject(groups, u.stuId);
        int wrong = 0;
        List<JsonElement> subjects = new ArrayList<>();
        for (Map.Entry<String, Integer> e : perSubject.entrySet()) {
            subjects.add(o("name", e.getKey(), "count", e.getValue()));
            wrong += e.getValue();
        }
        JsonObject data = o("examCount", groups.size(), "subjectCount", perSubject.size(), "wrongCount", wrong,
                "subjectList", arr(subjects));
        JsonObject answer = base(true, "");
        answer.add("data", data);
        return answer;
    }

    /** The questions that lost marks, per subject name, over these exams. */
    private static Map<String, Integer> wrongPerSubject(List<Seed.ExamGroup> groups, int stuId) {
        Map<String, Integer> perSubject = new LinkedHashMap<>();
        for (Seed.ExamGroup g : groups) {
            Seed.Student me = student(g, stuId);
            for (int i = 0; i < g.subjects.size(); i++) {
                Seed.ExamSubject es = g.subjects.get(i);
                int count = 0;
                for (int q = 0; q < es.items.size(); q++) {
                    count += me.marks.get(i).get(q) < es.items.get(q).full ? 1 : 0;
                }
                Integer before = perSubject.get(es.name);
                perSubject.put(es.name, (before == null ? 0 : before) + count);
            }
        }
        return perSubject;
    }

    /** The web report of one exam (AppConfig.YK_REPORT_URL) for the token's user; null = not found. */
    String examReportPage(int examGroupId, String token) {
        Store.User u = store.users.get(store.tokens.get(token));
        for (Seed.ExamGroup g : groupsOf(u.stuId)) {
            if (g.id == examGroupId) {
                Seed.Student me = student(g, u.stuId);
                float[] st = stats(g, me, -1);
                StringBuilder html = page(g.name).append("<p>总分 ").append(total(me)).append("，班级第")
                        .append((int) st[4]).append("名，年级第").append((int) st[5]).append("名</p><ul>");
                for (int i = 0; i < g.subjects.size(); i++) {
                    html.append("<li>").append(g.subjects.get(i).name).append(" ").append(total(me, i))
                            .append(" / ").append(g.subjects.get(i).full).append("</li>");
                }
                return html.append("</ul></body></html>").toString();
            }
        }
        return null;
    }

    /** The web error book of the score service (AppConfig.ERROR_BOOK_URL) for the token's user. */
    String errorBookPage(String token) {
        Store.User u = store.users.get(store.tokens.get(token));
        StringBuilder html = page("错题本").append("<ul>");
        for (Map.Entry<String, Integer> e : wrongPerSubject(groupsOf(u.stuId), u.stuId).entrySet()) {
            html.append("<li>").append(e.getKey()).append(" 错题 ").append(e.getValue()).append(" 道</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    private static StringBuilder page(String title) {
        return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3>");
    }

    /** Beat rate per subject in the previous exam (last) and the latest one (next). */
    public JsonObject getExamGroupBeatRate(StubServer.Call c) {
        Store.User u = c.need();
        List<Seed.ExamGroup> groups = groupsOf(c.i("stuId") > 0 ? c.i("stuId") : u.stuId);
        if (groups.size() < 2) {
            return o("a", false, "b", 0, "c", "至少需要两次考试");
        }
        Seed.ExamGroup latest = groups.get(0);
        Seed.ExamGroup previous = groups.get(1);
        List<JsonElement> list = new ArrayList<>();
        int up = 0;
        for (int i = 0; i < latest.subjects.size(); i++) {
            String name = latest.subjects.get(i).name;
            for (int j = 0; j < previous.subjects.size(); j++) {
                if (previous.subjects.get(j).name.equals(name)) {
                    float last = stats(previous, student(previous, u.stuId), j)[9];
                    float next = stats(latest, student(latest, u.stuId), i)[9];
                    up += next > last ? 1 : 0;
                    list.add(o("a", name, "b", last, "c", next));
                }
            }
        }
        return o("a", true, "b", 1, "c", "", "d", arr(list), "g", "与上次考试相比，" + up + "个科目的击败率提高了");
    }

    /** {group, subject index} of an exam paper id, or null. */
    private Object[] exam(int examId) {
        for (Seed.ExamGroup g : seed.examGroups) {
            for (int i = 0; i < g.subjects.size(); i++) {
                if (g.subjects.get(i).examId == examId) {
                    return new Object[]{g, i};
                }
            }
        }
        return null;
    }

    /** The grade's average mark of one question. */
    private static float average(Seed.ExamGroup g, int subject, int item) {
        float sum = 0;
        for (Seed.Student s : g.students) {
            sum += s.marks.get(subject).get(item);
        }
        return Math.round(10 * sum / g.students.size()) / 10f;
    }

    /** Score rate by difficulty (easy, medium, hard, in percent) and my mark per question against the grade's. */
    public JsonObject getExamSF(StubServer.Call c) {
        Store.User u = c.need();
        Object[] e = exam(c.i("examId"));
        Seed.Student me = e == null ? null : student((Seed.ExamGroup) e[0], u.stuId);
        if (me == null) {
            return o("a", false, "b", 0, "c", "没有这次考试的成绩");
        }
        Seed.ExamGroup g = (Seed.ExamGroup) e[0];
        int si = (Integer) e[1];
        Seed.ExamSubject es = g.subjects.get(si);
        Map<String, float[]> rate = new LinkedHashMap<>();
        for (String level : new String[]{"易", "中", "难"}) {
            rate.put(level, new float[2]);
        }
        List<JsonElement> items = new ArrayList<>();
        for (int q = 0; q < es.items.size(); q++) {
            Seed.ExamItem item = es.items.get(q);
            float mark = me.marks.get(si).get(q);
            float[] r = rate.get(item.difficulty);
            if (r != null) {
                r[0] += mark;
                r[1] += item.full;
            }
            items.add(o("a", item.no, "b", mark, "c", average(g, si, q)));
        }
        float[] simple = rate.get("易");
        float[] medium = rate.get("中");
        float[] hard = rate.get("难");
        JsonObject sf = o("a", pct(simple), "b", pct(medium), "c", pct(hard), "d", arr(items));
        return o("a", true, "b", 1, "c", "", "d", sf, "g", es.name + "：容易题得分率" + pct(simple) + "%，难题得分率" + pct(hard) + "%");
    }

    private static float pct(float[] r) {
        return r[1] == 0 ? 0 : Math.round(1000 * r[0] / r[1]) / 10f;
    }

    /** My marks on the objective and the subjective questions of one exam paper. */
    public JsonObject getExamDSF(StubServer.Call c) {
        Store.User u = c.need();
        Object[] e = exam(c.i("examId"));
        Seed.Student me = e == null ? null : student((Seed.ExamGroup) e[0], u.stuId);
        if (me == null) {
            return o("a", false, "b", 0, "c", "没有这次考试的成绩");
        }
        int si = (Integer) e[1];
        Seed.ExamSubject es = ((Seed.ExamGroup) e[0]).subjects.get(si);
        float[][] parts = new float[2][2];
        for (int q = 0; q < es.items.size(); q++) {
            int kind = es.items.get(q).objective == 1 ? 0 : 1;
            parts[kind][0] += es.items.get(q).full;
            parts[kind][1] += me.marks.get(si).get(q);
        }
        List<JsonElement> list = new ArrayList<>();
        list.add(o("a", "客观题", "b", parts[0][0], "c", parts[0][1]));
        list.add(o("a", "主观题", "b", parts[1][0], "c", parts[1][1]));
        return o("a", true, "b", 1, "c", "", "d", arr(list));
    }

    /** My grade rank and score rate (percent) in this subject over the exams I took, oldest first. */
    public JsonObject getExamJZL(StubServer.Call c) {
        Store.User u = c.need();
        Object[] e = exam(c.i("examId"));
        if (e == null) {
            return o("a", false, "b", 0, "c", "没有这次考试的成绩");
        }
        String subject = ((Seed.ExamGroup) e[0]).subjects.get((Integer) e[1]).name;
        List<Seed.ExamGroup> groups = groupsOf(u.stuId);
        Collections.reverse(groups);
        List<JsonElement> list = new ArrayList<>();
        for (Seed.ExamGroup g : groups) {
            for (int i = 0; i < g.subjects.size(); i++) {
                if (g.subjects.get(i).name.equals(subject)) {
                    Seed.Student me = student(g, u.stuId);
                    float[] st = stats(g, me, i);
                    list.add(o("a", (int) st[5], "b", (int) st[7], "c", g.date,
                            "d", Math.round(100 * total(me, i) / g.subjects.get(i).full)));
                }
            }
        }
        return o("a", true, "b", 1, "c", "", "d", arr(list), "g", subject + "共参加" + list.size() + "次考试");
    }

    /** The answer of the student with the best mark on a question (its answer sheet image). */
    public JsonObject getGoodStuAnswer(StubServer.Call c) {
        c.need();
        Object[] e = exam(c.i("examId"));
        int item = c.i("questionId") - c.i("examId") * 100 - 1;
        if (e == null || item < 0 || item >= ((Seed.ExamGroup) e[0]).subjects.get((Integer) e[1]).items.size()) {
            return o("a", false, "b", 0, "c", "没有这道题");
        }
        Seed.Student best = null;
        for (Seed.Student s : ((Seed.ExamGroup) e[0]).students) {
            if (best == null || s.marks.get((Integer) e[1]).get(item) > best.marks.get((Integer) e[1]).get(item)) {
                best = s;
            }
        }
        return o("a", true, "b", 1, "c", "", "d", o("a", best.name,
                "b", c.base + "/exam/" + c.i("examId") + "/" + c.i("questionId") + "/" + best.stuId + ".png"));
    }

    /** The score distribution of an exam (total score in five bands), marking the user's band. */
    public JsonObject getExamGroupLevel(StubServer.Call c) {
        Store.User u = c.need();
        for (Seed.ExamGroup g : seed.examGroups) {
            Seed.Student me = student(g, u.stuId);
            if (g.id != c.i("examGroupId") || me == null) {
                continue;
            }
            float full = 0;
            for (Seed.ExamSubject es : g.subjects) {
                full += es.full;
            }
            int myBand = Math.min(4, (int) (5 * total(me) / full));
            List<JsonElement> bands = new ArrayList<>();
            for (int b = 0; b < 5; b++) {
                int people = 0;
                for (Seed.Student s : g.students) {
                    people += Math.min(4, (int) (5 * total(s) / full)) == b ? 1 : 0;
                }
                bands.add(o("a", people, "b", Math.round(full * b / 5), "c", b == myBand ? 1 : 0));
            }
            return o("a", true, "b", 1, "c", "", "d", arr(Collections.singletonList((JsonElement) o("a", myBand + 1, "b", arr(bands)))),
                    "g", "你的总分在第" + (myBand + 1) + "档（共5档）");
        }
        return o("a", false, "b", 0, "c", "没有这次考试的成绩");
    }
}
