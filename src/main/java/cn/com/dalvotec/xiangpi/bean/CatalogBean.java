/*
 * A two-level table of contents: each entry has a title and a page index, and its children use the
 * same pair. childList stays null when not filled.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.util.List;

/**
 * One catalogue entry of a book, with its child entries.
 */
public class CatalogBean {

    private String title;

    private int pageIndex;

    private List<CBean> childList;

    public List<CBean> getChildList() {
        return childList;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getTitle() {
        return title;
    }

    /**
     * CBean has no child list of its own, so nesting stops at two levels.
     */
    public static class CBean {

        private String title;

        private int pageIndex;

        public int getPageIndex() {
            return pageIndex;
        }

        public String getTitle() {
            return title;
        }
    }
}
