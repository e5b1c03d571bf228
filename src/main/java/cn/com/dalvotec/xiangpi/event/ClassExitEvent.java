package cn.com.dalvotec.xiangpi.event;

/**
 * Posted when the user has left the class; the class id is 0 by then.
 */
public class ClassExitEvent {
}
