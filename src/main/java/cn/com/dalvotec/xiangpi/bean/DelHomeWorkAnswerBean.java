package cn.com.dalvotec.xiangpi.bean;

/**
 * Result of deleting a homework answer image or of handing in a homework.
 */
public class DelHomeWorkAnswerBean extends BaseBean {
}
