package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/** Everything the server holds: the seed content and the users' state, in memory only. */
final class Store {

    /** The JSON keys of the app's BaseBean (success flag and message). */
    static final String OK = "success";
    static final String MSG = "message";

    static final SecureRandom RANDOM = new SecureRandom();

    /** A user account. The seed file gives the account fields; the rest is state made while running. */
    static final class User {
        int id, gender, eduLevel, schoolId, classId, stuId;
        String phone, email, idCard, account, password, nickName, realName, grade, areaCode, stuName, qq;
        boolean canChangeSchool = true;
        /** 1 normal user; more than 1 is VIP. Never read from the seed: only payment or a test sets it. */
        transient int vipType = 1;
        transient String avatar;
        transient int avatarVersion;
        /** The last answer to each question, by question objId. */
        transient Map<String, Answer> answers = new HashMap<>();
        /** The error book, by question objId, newest last. */
        transient LinkedHashMap<String, ErrorEntry> errors = new LinkedHashMap<>();
        transient List<Collect> collections = new ArrayList<>();
        /** The last reported level per report target ("type:id"), for isLevelUp. */
        transient Map<String, Integer> levels = new HashMap<>();
        /** Finished tests of the chart reports, oldest first. */
        transient List<Result> results = new ArrayList<>();
        transient Map<String, Work> works = new HashMap<>();
        transient int videoPlays;
    }

    static final class Answer {
        boolean right;
        String text;
    }

    static final class ErrorEntry {
        int id, tid;
        long time;
        int trainCount, trainCorrectCount;
    }

    /** A collection entry: type 1 question, 2 paper, 3 video (objId = video id, subId = its group). */
    static final class Collect {
        int id, type;
        String objId, subId;
        long time;
    }

    static final class Result {
        String kind, title;
        float accuracy;
        long time;
    }

    /** A user's homework: answers given, photos handed in, whether it is finished. */
    static final class Work {
        Map<String, Answer> answers = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        boolean finished;
    }

    static final class Sms {
        String code;
        long time;
    }

    static final class Order {
        String no;
        int userId, productType;
        /** "1" unpaid, "2" paid. */
        String status = "1";
        long time;
    }

    static final class Feedback {
        String json;
    }

    /** A generated test (exam-point or health-check) whose code comes back with the answers. */
    static final class Session {
        String code, kind, title;
        List<Integer> tids = new ArrayList<>();
        /** The node (health-check node or exam point) each question was picked for. */
        Map<Integer, Integer> nodeOf = new HashMap<>();
    }

    /** A photo search: the uploaded image and, once done, the questions found. */
    static final class Recognition {
        int id, userId, type, subject, edu;
        String key, pushClientId, file;
        long time, readyAt;
        List<Integer> tids = new ArrayList<>();
    }

    final Seed seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    final List<Recognition> recognitions = new ArrayList<>();
    /** Uploaded files by path, each as {content type, bytes}. */
    final Map<String, Object[]> files = new HashMap<>();
    /** View and play counters: "rec:<id>", "article:<id>", "video:<group>/<id>". */
    final Map<String, Integer> counts = new HashMap<>();
    /** When the seed was loaded: homework dates are counted from here. */
    final long startTime = System.currentTimeMillis();
    private int nextId = 1000;
    /** The server's RSA key pair, made at start: the app encrypts the student-number lookup with its public key. */
    final KeyPair keys = rsaKeys();

    Store(Seed seed) {
        this.seed = seed;
        for (User u : seed.users) {
            users.put(u.id, u);
            nextId = Math.max(nextId, u.id + 1);
        }
        for (Seed.Rec r : seed.recommend) {
            counts.put("rec:" + r.id, r.viewCount);
        }
        for (Seed.Article a : seed.articles) {
            counts.put("article:" + a.id, a.readCount);
        }
    }

    private static KeyPair rsaKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    int nextId() {
        return nextId++;
    }

    User findUser(String identifier) {
        if (identifier == null || identifier.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (identifier.equals(u.phone) || identifier.equalsIgnoreCase(u.email == null ? "" : u.email)
                    || identifier.equalsIgnoreCase(u.idCard == null ? "" : u.idCard) || identifier.equals(u.account)) {
                return u;
            }
        }
        return null;
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    /** Makes a new SMS code for the phone and "sends" it: the console stands for the SMS gateway. */
    String sendSms(String phone) {
        Sms s = new Sms();
        s.code = String.format("%06d", RANDOM.nextInt(1000000));
        s.time = System.currentTimeMillis();
        sms.put(phone, s);
        System.out.println("[SMS] to " + phone + ": your verification code is " + s.code);
        return s.code;
    }

    /** Checks (and uses up) the code last sent to the phone; codes last ten minutes. */
    boolean useSms(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null || !s.code.equals(code) || System.currentTimeMillis() - s.time > 10 * 60 * 1000) {
            return false;
        }
        sms.remove(phone);
        return true;
    }

    Seed.Product product(int productType) {
        for (Seed.Product p : seed.products) {
            if (p.productType == productType) {
                return p;
            }
        }
        throw new StubServer.Refused("没有这个商品");
    }

    int count(String key) {
        Integer n = counts.get(key);
        return n == null ? 0 : n;
    }

    void addCount(String key) {
        counts.put(key, count(key) + 1);
    }

    /** A stored upload. */
    String putFile(String folder, String name, byte[] data) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        String path = "/uploads/" + folder + "/" + nextId() + "." + ext;
        files.put(path, new Object[]{"png".equals(ext) ? "image/png" : "image/jpeg", data});
        return path;
    }

    /**
     * The GET side: uploads, e-book pages, resource preview pages, the special-topic and article
     * pages, the score service's web reports, resource files. Null = not found (also for a bad number in the path).
     */
    Object[] file(String path, Map<String, String> query) throws IOException {
        if (files.containsKey(path)) {
            return files.get(path);
        }
        String[] p = path.split("/");
        if (p.length == 4 && "book".equals(p[1]) && p[3].endsWith(".png")) {
            return ContentApi.bookPage(this, Integer.parseInt(p[2]),
                    Integer.parseInt(p[3].substring(0, p[3].length() - 4)), query.get("token"));
        }
        if (p.length == 4 && "res".equals(p[1]) && p[3].endsWith(".png")) {
            return ContentApi.resourcePage(this, Integer.parseInt(p[2]), Integer.parseInt(p[3].substring(0, p[3].length() - 4)));
        }
        if (p.length == 5 && "exam".equals(p[1]) && p[4].endsWith(".png")) {
            // an answer-sheet image of the score service: a plain page marked with the question number
            int question = Integer.parseInt(p[3]) % 100;
            return new Object[]{"image/png", png(600, 300, Color.WHITE, question)};
        }
        if (p.length == 4 && "page".equals(p[1])) {
            String html = "special".equals(p[2]) ? ContentApi.topicPage(this, Integer.parseInt(p[3]))
                    : "article".equals(p[2]) ? ContentApi.articlePage(this, Integer.parseInt(p[3])) : null;
            return html == null ? null : new Object[]{"text/html; charset=UTF-8", StubServer.bytes(html)};
        }
        if (p.length == 3 && "report".equals(p[1]) && tokens.containsKey(query.get("token"))) {
            String html = "exam".equals(p[2]) ? new WorkApi(this).examReportPage(Integer.parseInt(query.get("examGroupId")), query.get("token"))
                    : "errorbook".equals(p[2]) ? new WorkApi(this).errorBookPage(query.get("token")) : null;
            return html == null ? null : new Object[]{"text/html; charset=UTF-8", StubServer.bytes(html)};
        }
        if (p.length == 4 && "files".equals(p[1]) && "res".equals(p[2])) {
            String text = ContentApi.resourceText(this, Integer.parseInt(p[3].replaceAll("\\..*", "")));
            return text == null ? null : new Object[]{"application/octet-stream", StubServer.bytes(text)};
        }
        return null;
    }

    // ---- small shared helpers ----

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static String dateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(StubServer.bytes(s))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain PNG of the given size and colour with n small marks (a page number without fonts). */
    static byte[] png(int width, int height, Color color, int marks) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < marks; i++) {
            g.fillRect(20 + (i % 10) * 24, 20 + (i / 10) * 24, 16, 16);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * How well a user knows a set of questions, 0 to 5: five times the share of them whose last
     * answer was right.
     */
    static float mastery(User u, List<Seed.Q> questions) {
        if (u == null || questions.isEmpty()) {
            return 0;
        }
        int right = 0;
        for (Seed.Q q : questions) {
            Answer a = u.answers.get(q.obj);
            if (a != null && a.right) {
                right++;
            }
        }
        return 5f * right / questions.size();
    }
}
