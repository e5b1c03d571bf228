/*
 * Wires a TestParseDetailFragment to its layout. It finds seventeen views by id, casts each to its
 * field's type and stores them on the target. It also attaches debounced click listeners that call
 * showOtherAnswer() and switchAnswer() on the target. switchAnswer's view gets only a listener and
 * is not kept in a field. unbind nulls the seventeen fields and does not touch the listeners.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class TestParseDetailFragment$$ViewBinder<T extends cn.com.dalvotec.xiangpi.fragment.TestParseDetailFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // A local that holds each view that needs both a field and a click listener, so that one
    // lookup serves both.
    View view;
    target.testImg = finder.castView((View) finder.findRequiredView(source, R.id.testImg, "field 'testImg'"), R.id.testImg, "field 'testImg'");
    target.myAnswerImg = finder.castView((View) finder.findRequiredView(source, R.id.myAnswerImg, "field 'myAnswerImg'"), R.id.myAnswerImg, "field 'myAnswerImg'");
    // The description names both the field and the method, because one lookup feeds both and a
    // failure would affect both.
    view = finder.findRequiredView(source, R.id.showOtherAnswer, "field 'showOtherAnswer' and method 'showOtherAnswer'");
    target.showOtherAnswer = finder.castView(view, R.id.showOtherAnswer, "field 'showOtherAnswer'");
    // ButterKnife's debouncing listener drops a second click that arrives before it re-enables
    // itself, so a quick double tap calls showOtherAnswer() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showOtherAnswer();
      }
    });
    target.otherAnswerImg = finder.castView((View) finder.findRequiredView(source, R.id.otherAnswerImg, "field 'otherAnswerImg'"), R.id.otherAnswerImg, "field 'otherAnswerImg'");
    target.otherAnswerLayout = finder.castView((View) finder.findRequiredView(source, R.id.otherAnswerLayout, "field 'otherAnswerLayout'"), R.id.otherAnswerLayout, "field 'otherAnswerLayout'");
    target.testNo = finder.castView((View) finder.findRequiredView(source, R.id.testNo, "field 'testNo'"), R.id.testNo, "field 'testNo'");
    target.score = finder.castView((View) finder.findRequiredView(source, R.id.score, "field 'score'"), R.id.score, "field 'score'");
    target.noTestImg = finder.castView((View) finder.findRequiredView(source, R.id.noTestImg, "field 'noTestImg'"), R.id.noTestImg, "field 'noTestImg'");
    target.myAnswer = finder.castView((View) finder.findRequiredView(source, R.id.myAnswer, "field 'myAnswer'"), R.id.myAnswer, "field 'myAnswer'");
    target.rightAnswer = finder.castView((View) finder.findRequiredView(source, R.id.rightAnswer, "field 'rightAnswer'"), R.id.rightAnswer, "field 'rightAnswer'");
    target.noMyAnswerImg = finder.castView((View) finder.findRequiredView(source, R.id.noMyAnswerImg, "field 'noMyAnswerImg'"), R.id.noMyAnswerImg, "field 'noMyAnswerImg'");
    target.layout = finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'");
    target.goodName = finder.castView((View) finder.findRequiredView(source, R.id.goodName, "field 'goodName'"), R.id.goodName, "field 'goodName'");
    target.answerLayout = finder.castView((View) finder.findRequiredView(source, R.id.answerLayout, "field 'answerLayout'"), R.id.answerLayout, "field 'answerLayout'");
    // This is not cast, because the answerLine field is declared as a plain View.
    target.answerLine = finder.findRequiredView(source, R.id.answerLine, "field 'answerLine'");
    target.tvMyAnswer = finder.castView((View) finder.findRequiredView(source, R.id.tv_myAnswer, "field 'tvMyAnswer'"), R.id.tv_myAnswer, "field 'tvMyAnswer'");
    target.myAnswerLayout = finder.castView((View) finder.findRequiredView(source, R.id.myAnswerLayout, "field 'myAnswerLayout'"), R.id.myAnswerLayout, "field 'myAnswerLayout'");
    // Only the click handler needs this view, so the lookup's description names just the method.
    view = finder.findRequiredView(source, R.id.switchAnswer, "method 'switchAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchAnswer();
      }
    });
  }

  /**
   * Only fields are cleared here. The listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.testImg = null;
    target.myAnswerImg = null;
    target.showOtherAnswer = null;
    target.otherAnswerImg = null;
    target.otherAnswerLayout = null;
    target.testNo = null;
    target.score = null;
    target.noTestImg = null;
    target.myAnswer = null;
    target.rightAnswer = null;
    target.noMyAnswerImg = null;
    target.layout = null;
    target.goodName = null;
    target.answerLayout = null;
    target.answerLine = null;
    target.tvMyAnswer = null;
    target.myAnswerLayout = null;
  }
}
