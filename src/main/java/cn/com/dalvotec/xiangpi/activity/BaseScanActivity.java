/*
 * Shows a full-screen, swipeable image viewer that grows out of a tapped thumbnail and shrinks
 * back into the current page's thumbnail. animateIn must run first: it finds the pager, fills it
 * with one zoomable PhotoView per URL, and animates it from the thumbnail's rectangle to the
 * container's bounds. animateOut runs on a photo tap or the back key. It recomputes the current
 * page's thumbnail rectangle through prepareThumbRect and animates back to it, or fades out when
 * that fails. The fields thumbRect, scale and finalScale carry geometry between these steps, and
 * currentAnimator lets each new animation cancel one still running.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;

import com.blocker.photo.HackyViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class BaseScanActivity extends BaseActivity {

    /**
     * Scale from the container size down to the thumbnail, kept so the exit animation shrinks to
     * the same size.
     */
    float finalScale;
    float scale;
    Rect thumbRect;
    public HackyViewPager viewPager;

    private View thumbView;
    private List<View> thumbViews = new ArrayList<>();
    private Animator currentAnimator;
    /**
     * PhotoViews by page position, filled as pages are created, so the back key can find the
     * current page's view.
     */
    public HashMap<Integer, View> photoViews = new HashMap<>();

    private int animDuration = 300;

    private PhotoPagerAdapter pagerAdapter;

    /**
     * Precondition: the layout holds R.id.expanded_image and R.id.container, and list holds one
     * thumbnail view per URL in the same order, since the exit looks thumbnails up by page
     * position.
     */
    public void animateIn(View fromView, List<String> imageUrls, int position, List<View> list) {
        thumbViews = list;
        thumbView = fromView;

        // 如果当前已经执行了动画，立即执行结束
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        viewPager = (HackyViewPager) findViewById(R.id.expanded_image);
        viewPager.setBackgroundColor(Color.parseColor("#000000"));
        pagerAdapter = new PhotoPagerAdapter(imageUrls, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);

        // 获得view的偏移量
        thumbRect = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();

        fromView.getGlobalVisibleRect(thumbRect);
        findViewById(R.id.container).getGlobalVisibleRect(finalBounds, globalOffset);
        // Both rectangles are shifted into the container's own coordinates so they can drive the
        // pager's X and Y.
        thumbRect.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Widens or heightens thumbRect to the container's aspect ratio around its center.
        // Example: a 100x100 thumbnail in a 1080x1920 container takes the else branch, so scale =
        // 100/1080 ≈ 0.0926 and startHeight ≈ 177.8. Top and bottom each move out by about 39
        // pixels, truncated to whole pixels.
        if ((float) finalBounds.width() / finalBounds.height() > (float) thumbRect.width() / thumbRect.height()) {
            scale = (float) thumbRect.height() / finalBounds.height();
            float startWidth = scale * finalBounds.width();
            float deltaWidth = (startWidth - thumbRect.width()) / 2;
            thumbRect.left -= deltaWidth;
            thumbRect.right += deltaWidth;
        } else {
            scale = (float) thumbRect.width() / finalBounds.width();
            float startHeight = scale * finalBounds.height();
            float deltaHeight = (startHeight - thumbRect.height()) / 2;
            thumbRect.top -= deltaHeight;
            thumbRect.bottom += deltaHeight;
        }
        viewPager.setVisibility(View.VISIBLE);

        AnimatorSet set = new AnimatorSet();
        // Top-left pivots make scaling grow from the point that the X and Y animators place, so at
        // the start the scaled pager covers thumbRect exactly. This one-millisecond set applies
        // the pivots at once and restores full alpha after a faded exit.
        set.setDuration(1);
        set.play(ObjectAnimator.ofFloat(viewPager, "pivotX", 0))
                .with(ObjectAnimator.ofFloat(viewPager, "pivotY", 0))
                .with(ObjectAnimator.ofFloat(viewPager, View.ALPHA, 1));
        set.start();


        // 准备入场动画
        AnimatorSet set1 = new AnimatorSet();

        ValueAnimator animator1 = ValueAnimator.ofFloat(1, 0);
        // Together these move the pager from thumbRect to the container bounds while scaling it
        // from scale up to 1 over animDuration.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(viewPager, View.X, thumbRect.left, finalBounds.left);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(viewPager, View.Y, thumbRect.top, finalBounds.top);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(viewPager, View.SCALE_X, scale, 1f);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(viewPager, View.SCALE_Y, scale, 1f);

        set1.play(animator1).with(animator2)
                .with(animator3).with(animator4).with(animator5);

        set1.setDuration(animDuration);
        set1.setInterpolator(new DecelerateInterpolator());
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                currentAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator = null;
            }
        });
        set1.start();
        currentAnimator = set1;
        finalScale = scale;
    }

    public void animateOut(final PhotoView view, final int position) {
        // Clears the black backdrop so only the shrinking image is seen during the exit.
        viewPager.setBackgroundColor(Color.parseColor("#00000000"));

        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        view.getDisplayRect();

        // Recomputes thumbRect and finalScale for the thumbnail of the current page, which may
        // differ from the one first tapped.
        boolean hasThumb = prepareThumbRect(position);

        // 准备结束动画
        AnimatorSet set = new AnimatorSet();
        ValueAnimator animator1 = ValueAnimator.ofFloat(0, 1);
        if (hasThumb) {
            // Single-value animators start from the pager's present position and scale, so the
            // exit also works after the user has swiped to another page.
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(viewPager, View.X, thumbRect.left);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(viewPager, View.Y, thumbRect.top);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(viewPager, View.SCALE_X, finalScale);
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(viewPager, View.SCALE_Y, finalScale);

            set.play(animator1).with(animator2).with(animator3).with(animator4).with(animator5);
        } else {
            // Without a thumbnail rectangle, the pager fades toward 0.1 alpha before being hidden.
            set.play(ObjectAnimator.ofFloat(viewPager, View.ALPHA, 0.1f)).with(animator1);
        }
        set.setDuration(animDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            // Cancel and end both hide the pager and clear currentAnimator; animateIn cancels
            // before making the pager visible, so its own visibility setting wins.
            @Override
            public void onAnimationCancel(Animator animation) {
                viewPager.clearAnimation();
                viewPager.setVisibility(View.GONE);
                currentAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewPager.clearAnimation();
                viewPager.setVisibility(View.GONE);
                currentAnimator = null;
            }
        });
        set.start();
        currentAnimator = set;
    }

    /**
     * 获取缩略图相对位置，判断是否显示
     */
    public boolean prepareThumbRect(int position) {
        View thumbView = thumbViews.get(position);

        // 获得view的偏移量
        thumbRect = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();

        try {
            // Only an exception here makes the method return false; the boolean result of
            // getGlobalVisibleRect is not used.
            thumbView.getGlobalVisibleRect(thumbRect);
        } catch (Exception e) {
            return false;
        }
        findViewById(R.id.container)
                .getGlobalVisibleRect(finalBounds, globalOffset);
        thumbRect.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Same aspect-ratio fit as in animateIn, so the exit target matches the current
        // thumbnail's shape.
        if ((float) finalBounds.width() / finalBounds.height() > (float) thumbRect.width() / thumbRect.height()) {
            scale = (float) thumbRect.height() / finalBounds.height();
            float startWidth = scale * finalBounds.width();
            float deltaWidth = (startWidth - thumbRect.width()) / 2;
            thumbRect.left -= deltaWidth;
            thumbRect.right += deltaWidth;
        } else {
            scale = (float) thumbRect.width() / finalBounds.width();
            float startHeight = scale * finalBounds.height();
            float deltaHeight = (startHeight - thumbRect.height()) / 2;
            thumbRect.top -= deltaHeight;
            thumbRect.bottom += deltaHeight;
        }

        finalScale = scale;
        return true;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig); // 别漏了这行哦
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Only the first press of the back key is intercepted; repeats and other keys go to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 如果大图查看visible
            if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
                // With the viewer open, back closes it through animateOut for the current page
                // instead of leaving the activity, and the method returns false.
                int position = viewPager.getCurrentItem();
                PhotoView photoView = (PhotoView) photoViews.get(position);
                animateOut(photoView, position);
            } else
                result = super.onKeyDown(keyCode, event);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Creates one PhotoView per URL on demand and removes it when the pager discards the page. The
     * page object is the view itself, which isViewFromObject checks by identity.
     */
    private class PhotoPagerAdapter extends PagerAdapter {
        List<String> imageUrls;
        private Context context;

        PhotoPagerAdapter(List<String> imageUrls, Context context) {
            this.imageUrls = imageUrls;
            this.context = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPhotoView(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public View createPhotoView(final ViewGroup container, final int position) {
            final PhotoView photoView = new PhotoView(container.getContext());
            // Disk and memory caching are both turned off, so each page that is created loads its
            // image again.
            Glide.with(BaseScanActivity.this)
                    .load(this.imageUrls.get(position)).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .crossFade(0)
                    .into(photoView);

            container.addView(photoView, ViewPager.LayoutParams.FILL_PARENT, ViewPager.LayoutParams.FILL_PARENT);
            // A tap on the photo closes the viewer for this page's position.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    animateOut(photoView, position);
                }
            });
            photoViews.put(position, photoView);
            return photoView;
        }
    }
}
