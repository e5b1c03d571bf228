package cn.com.dalvotec.xiangpi.event;

/**
 * Asks the homework screen to show the page for the stored class id again.
 */
public class ClassReloadEvent {
}
