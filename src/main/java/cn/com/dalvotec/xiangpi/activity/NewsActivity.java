package cn.com.dalvotec.xiangpi.activity;

/**
 * A news item of the home feed: the web page of the "url" extra (IActionConstants.PARAM_URL),
 * titled with the page's own title.
 */
public class NewsActivity extends WebActivity {
}
