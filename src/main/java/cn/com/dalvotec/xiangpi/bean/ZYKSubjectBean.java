package cn.com.dalvotec.xiangpi.bean;

/**
 * One subject of the resource library: its id, name and enName, as BaseSubjectBean holds them.
 */
public class ZYKSubjectBean extends BaseSubjectBean {
}
