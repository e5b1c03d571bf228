/*
 * Declares no members of its own; a distinct Serializable subtype of BaseTestBean.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

public class TestEBean extends BaseTestBean implements Serializable {
}
