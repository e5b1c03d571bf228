/*
 * A TextView that draws its text with the iconfont.ttf typeface from the app assets, so icon
 * glyphs can be set as text.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconView extends TextView {

    private Context context;

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initTypeface();
    }

    public IconView(Context context) {
        super(context);
        this.context = context;
        initTypeface();
    }

    private void initTypeface(){
        // Each constructor loads the font again from the assets, so every instance creates its own
        // Typeface.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        setTypeface(font);
    }
}
