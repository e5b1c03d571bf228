package cn.com.dalvotec.xiangpi.event;

/**
 * Tells the homework tab that new homework has arrived.
 */
public class NewWorkEvent {
}
