/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package cn.com.dalvotec.xiangpi.bean;

public class BaseTestAnswerBean {

}
