/*
 * Adds no members; it only gives BaseTestBean a distinct Serializable subtype.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

public class TestCBean extends BaseTestBean implements Serializable {
}
