/*
 * Adds no members; a separate Serializable subtype of BaseTestBean.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

public class TestNBean extends BaseTestBean implements Serializable {
}
