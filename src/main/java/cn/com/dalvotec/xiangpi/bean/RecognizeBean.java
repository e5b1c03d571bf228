/*
 * Adds the task's numeric id and its text key to BaseBean; each reads 0 or null when absent.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * Result of queueing a photo for recognition: the task to poll.
 */
public class RecognizeBean extends BaseBean {

    private int taskId;

    private String taskKey;

    public int getTaskId() {
        return taskId;
    }

    public String getTaskKey() {
        return taskKey;
    }
}
