package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's content, read once at start from the seed file (stubs/server/seed.json). The field
 * names here are the seed file's keys; see its "_readme" for what each list holds.
 */
final class Seed {

    static final class Subject {
        int id;
        String name, eName, code;
        List<Integer> stages;
    }

    static final class Area {
        int id, parentId;
        String name, code;
    }

    static final class School {
        int id, edu, areaId, isEnable;
        String name;
    }

    /** A node of a tree: textbook editions/books/chapters/sections, knowledge points, health-check nodes. */
    static final class Node {
        int id, parentId, subject, edu;
        String name;
    }

    /** An exam point (考点) with its knowledge card texts. */
    static final class Point {
        int id, parentId, subject, edu, stars;
        String title, text1, text2;
    }

    /** A question. type: A single choice, B multiple choice, C true/false, D blanks, N free answer, X combined. */
    static final class Q {
        int tid, subject, edu;
        String obj, type, title, answer, explain, video, modified;
        List<String> options, blanks;
        List<Integer> chapters, knowledge, points, medical;
        List<Q> children;
    }

    static final class Paper {
        String id, title, grade, modified;
        int paperId, subject, edu, year;
        List<Integer> tids;
    }

    static final class Topic {
        int id, subject;
        String title, intro;
        List<TopicPoint> points;
    }

    static final class TopicPoint {
        int id, kd;
        String title;
        List<Integer> tids;
    }

    /** A bridging-course unit; units with tests are leaves (one test per stage). */
    static final class Course {
        int nodeId, parentId, subject;
        String title;
        List<CourseTest> tests;
    }

    static final class CourseTest {
        int id, edu;
        List<Integer> tids;
    }

    static final class Lesson {
        String id, teacherName, title, headImg, centerImg, desc, schoolName, date;
        int subject;
    }

    static final class Champion {
        String id, name, headUrl, highSchool, university, score;
    }

    static final class VideoGroup {
        String id, desc;
        List<Video> videos;
    }

    static final class Video {
        String id, title, url;
    }

    static final class Book {
        int subject, pages, freePages;
        List<Chapter> catalog;
    }

    static final class Chapter {
        String title;
        int page;
        List<Chapter> children;
    }

    static final class Resource {
        int id, chapter, pages;
        String title, ext, time, text;
    }

    static final class Article {
        int id, typeId, readCount;
        String title, typeName, createTime, content, imgUrl, topImg;
        boolean isNew, isTop;
    }

    /** A home-feed item: kind 1 banner, 2 list; dateType as the app reads it. */
    static final class Rec {
        int id, kind, dateType, viewCount, topic;
        String img, updTime, paper, group, article, url;
        Map<String, Object> data;
    }

    static final class Klass {
        int id, edu;
        String name, inviteCode, schoolName, grade;
        List<Teacher> teachers;
    }

    static final class Teacher {
        int subject;
        String realName;
    }

    /** Homework of a class: type 2 online questions, 3 answers handed in as photos. */
    static final class Homework {
        String id, title, content, teacher;
        int classId, subject, type, daysAgo, dueInDays;
        List<Integer> tids;
    }

    static final class Product {
        int productType, vipType;
        String level, describes, price;
    }

    static final class Update {
        int versionCode;
        String versionName, message, downloadUrl;
    }

    /** A school exam (score service): its subject papers and the students' marks. */
    static final class ExamGroup {
        int id;
        String name, date;
        List<ExamSubject> subjects;
        List<Student> students;
    }

    static final class ExamSubject {
        int examId;
        String name;
        float full;
        List<ExamItem> items;
    }

    static final class ExamItem {
        String no, rightAnswer, difficulty;
        float full;
        int objective;
    }

    static final class Student {
        int stuId, classId;
        String name;
        /** Marks per question, one list per subject in the group's subject order. */
        List<List<Float>> marks;
        /** The student's answers to the objective questions, by subject order then question. */
        List<List<String>> answers;
    }

    /** A student on a school's register: the student number the lookup finds, and the score-service student. */
    static final class Enrolled {
        int schoolId, stuId;
        String no, name;
    }

    List<Store.User> users;
    List<Subject> subjects;
    List<Area> areas;
    List<School> schools;
    List<Node> chapters, knowledge, medical;
    List<Point> points;
    List<Q> questions;
    List<Paper> papers;
    List<Topic> topics;
    List<Course> courses;
    List<Lesson> lessons;
    List<Champion> champions;
    List<VideoGroup> videoGroups;
    List<Book> books;
    List<Resource> resources;
    List<Article> articles;
    List<Rec> recommend;
    List<Klass> classes;
    List<Homework> homework;
    List<Product> products;
    List<Integer> errorCategories;
    List<ExamGroup> examGroups;
    List<Enrolled> students;
    Update update;

    // indexes, built after loading
    transient Map<Integer, Q> byTid = new HashMap<>();
    transient Map<String, Q> byObj = new HashMap<>();

    static Seed load(File file) throws IOException {
        Seed seed;
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            seed = StubServer.GSON.fromJson(in, Seed.class);
        }
        seed.byTid = new HashMap<>();
        seed.byObj = new HashMap<>();
        for (Q q : seed.questions) {
            seed.byTid.put(q.tid, q);
            seed.byObj.put(q.obj, q);
            for (Q child : q.children == null ? new ArrayList<Q>() : q.children) {
                seed.byTid.put(child.tid, child);
                seed.byObj.put(child.obj, child);
            }
        }
        return seed;
    }

    Q question(int tid) {
        return byTid.get(tid);
    }

    List<Q> questions(List<Integer> tids) {
        List<Q> list = new ArrayList<>();
        for (int tid : tids) {
            if (byTid.containsKey(tid)) {
                list.add(byTid.get(tid));
            }
        }
        return list;
    }

    static Node node(List<Node> nodes, int id) {
        for (Node n : nodes) {
            if (n.id == id) {
                return n;
            }
        }
        return null;
    }

    static List<Node> children(List<Node> nodes, int parentId) {
        List<Node> list = new ArrayList<>();
        for (Node n : nodes) {
            if (n.parentId == parentId) {
                list.add(n);
            }
        }
        return list;
    }

    /** The node and every node below it. */
    static List<Integer> subtree(List<Node> nodes, int id) {
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            for (Node n : nodes) {
                if (n.parentId == ids.get(i)) {
                    ids.add(n.id);
                }
            }
        }
        return ids;
    }

    Subject subject(int id) {
        for (Subject s : subjects) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    Paper paper(String id) {
        for (Paper p : papers) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    Area area(int id) {
        for (Area a : areas) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    Area areaByCode(String code) {
        for (Area a : areas) {
            if (a.code.equals(code)) {
                return a;
            }
        }
        return null;
    }

    School school(int id) {
        for (School s : schools) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    VideoGroup group(String id) {
        for (VideoGroup g : videoGroups) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    Klass klass(int id) {
        for (Klass k : classes) {
            if (k.id == id) {
                return k;
            }
        }
        return null;
    }

    Homework homework(String id) {
        for (Homework h : homework) {
            if (h.id.equals(id)) {
                return h;
            }
        }
        return null;
    }

    Article article(int id) {
        for (Article a : articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }
}
