/*
 * Binds the seven views of the TestXFragment layout into that fragment's fields and later clears
 * them. bind finds each view by id through the Finder and casts it to the field's type. unbind
 * sets every field back to null. The fragment's callbacks rely on that null, so they check a view
 * before touching it.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.SlideImageView;

public class TestXFragment$$ViewBinder<T extends TestXFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is missing from source, so
    // every id below must exist in the layout. castView then casts the found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.slideView, "field 'slideView'");
    target.slideView = finder.castView(view, R.id.slideView, "field 'slideView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
    view = finder.findRequiredView(source, R.id.testType, "field 'testType'");
    target.testType = finder.castView(view, R.id.testType, "field 'testType'");
    view = finder.findRequiredView(source, R.id.currentIndex, "field 'currentIndex'");
    target.currentIndex = finder.castView(view, R.id.currentIndex, "field 'currentIndex'");
    view = finder.findRequiredView(source, R.id.countIndex, "field 'countIndex'");
    target.countIndex = finder.castView(view, R.id.countIndex, "field 'countIndex'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared here, so the fragment does not keep views after its view
    // is destroyed. A field added to bind must also be cleared here.
    target.mWebView = null;
    target.mViewPager = null;
    target.slideView = null;
    target.loadLayout = null;
    target.testType = null;
    target.currentIndex = null;
    target.countIndex = null;
  }
}
