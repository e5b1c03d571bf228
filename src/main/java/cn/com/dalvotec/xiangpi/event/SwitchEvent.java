package cn.com.dalvotec.xiangpi.event;

/**
 * Asks the homework tab to switch to the join-class page.
 */
public class SwitchEvent {
}
