package cn.com.dalvotec.xiangpi.bean;

/**
 * Result of redeeming a card.
 */
public class CardBindBean extends BaseBean {
}
