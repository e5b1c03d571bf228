/*
 * Carries a subject code, set once in the constructor and read through getSubject.
 */
package cn.com.dalvotec.xiangpi.event;

/**
 * Carries the subject the homework tab is to show.
 */
public class SubjectSelectEvent {

    private int subject;

    public SubjectSelectEvent(int subject) {
        this.subject = subject;
    }

    public int getSubject() {
        return subject;
    }
}
