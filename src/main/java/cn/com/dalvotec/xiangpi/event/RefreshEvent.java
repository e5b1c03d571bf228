package cn.com.dalvotec.xiangpi.event;

/**
 * Asks the homework tab to show the page for the current subject again.
 */
public class RefreshEvent {
}
