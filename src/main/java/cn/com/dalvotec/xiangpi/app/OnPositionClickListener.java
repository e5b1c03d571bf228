/*
 * A callback that tells its listener which list position was clicked.
 */
package cn.com.dalvotec.xiangpi.app;

public interface OnPositionClickListener {
    void onPositionClick(int position);
}
