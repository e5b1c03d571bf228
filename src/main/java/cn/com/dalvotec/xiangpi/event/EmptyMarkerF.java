/*
 * Has no fields or methods; only its type distinguishes an instance.
 */
package cn.com.dalvotec.xiangpi.event;

public class EmptyMarkerF {
}
