/*
 * Shared key strings, so the screen that sends the Intent and the web screen agree on each extra's
 * name.
 */
package cn.com.dalvotec.xiangpi.app;

/**
 * Intent extra keys of the web page screen.
 */
public interface IActionConstants {
    String PARAM_URL = "url";
    String PARAM_TITLE = "title";
    String PARAM_SHOW_NAV_BAR = "showNavBar";
}
