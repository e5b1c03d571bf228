/*
 * Bundles a delete outcome for subscribers into one object; all three values are set once by the
 * constructor.
 */
package cn.com.dalvotec.xiangpi.event;

import cn.com.dalvotec.xiangpi.bean.BaseBean;

/**
 * Result of deleting search records: the server's answer, the item index (-1 for all) and the
 * tab the records belong to. bean may be null.
 */
public class SearchDeleteEvent {

    /**
     * May be null, so readers must check it before asking it for success or a message.
     */
    private BaseBean bean;

    /**
     * -1 means every record of the tab went; any other value is the position of the single record
     * removed.
     */
    private int itemIndex;

    /**
     * Lets a subscriber that shows several tabs tell which list to update.
     */
    private int tabPosition;

    public SearchDeleteEvent(BaseBean bean, int itemIndex, int tabPosition) {
        this.bean = bean;
        this.itemIndex = itemIndex;
        this.tabPosition = tabPosition;
    }

    public BaseBean getBean() {
        return bean;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
