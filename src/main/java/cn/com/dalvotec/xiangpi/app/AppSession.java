/*
 * A lazily created singleton that lives only as long as the process and forgets everything when
 * the process ends, unlike AppPrefs.
 */
package cn.com.dalvotec.xiangpi.app;

import java.util.HashMap;
import java.util.Map;

/**
 * State kept in memory while the app runs: the grade and subject of the score pages and the last
 * error count seen for each subject.
 */
public class AppSession {
    private static AppSession instance;

    private int gradeId = 0;
    private int subject = 0;
    private int subjectIndex = -1;
    /**
     * Keyed by subject name; saving again under the same name replaces the earlier count.
     */
    private Map<String, Integer> errorCounts = new HashMap<>();

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getSubject() {
        return subject;
    }

    /**
     * -1 when no subject was chosen.
     */
    public int getSubjectIndex() {
        return subjectIndex;
    }

    /**
     * 0 when no count was saved for the subject.
     */
    public int getErrorCount(String subjectName) {
        // The null check keeps unboxing from throwing for an unknown name. Example:
        // getErrorCount("x") is 0 before any save, and 3 after saveErrorCount("x", 3).
        Integer count = errorCounts.get(subjectName);
        return count == null ? 0 : count;
    }

    public void saveErrorCount(String subjectName, int count) {
        errorCounts.put(subjectName, count);
    }
}
