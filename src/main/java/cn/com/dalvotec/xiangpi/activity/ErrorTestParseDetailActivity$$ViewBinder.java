/*
 * Connects the wrong-question detail screen's views and clicks to the activity. bind finds each
 * required view by id and stores 22 of them in activity fields. It also attaches five listeners,
 * each a small inner class holding the binder and target that forwards onClick to one activity
 * method: left, showOtherAnswer, previous, next or switchAnswer. unbind nulls the same 22 fields.
 * The three views that only get click handlers are kept in no field, so unbind has nothing to
 * clear for them.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.com.dalvotec.xiangpi.R;

public class ErrorTestParseDetailActivity$$ViewBinder<T extends ErrorTestParseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, the description names both the field and the method in the failure
    // message.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'left'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The listener must be set here, while `view` still refers to itvLeft, because the next line
    // reassigns it.
    view.setOnClickListener(new LeftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.currentIndex, "field 'currentIndex'");
    target.currentIndex = finder.castView(view, R.id.currentIndex, "field 'currentIndex'");
    view = finder.findRequiredView(source, R.id.totalNum, "field 'totalNum'");
    target.totalNum = finder.castView(view, R.id.totalNum, "field 'totalNum'");
    view = finder.findRequiredView(source, R.id.testImg, "field 'testImg'");
    target.testImg = finder.castView(view, R.id.testImg, "field 'testImg'");
    view = finder.findRequiredView(source, R.id.myAnswerImg, "field 'myAnswerImg'");
    target.myAnswerImg = finder.castView(view, R.id.myAnswerImg, "field 'myAnswerImg'");
    // showOtherAnswer is both a stored Button field and a click target. The field is assigned
    // first, then its clicks are routed to the activity method of the same name.
    view = finder.findRequiredView(source, R.id.showOtherAnswer, "field 'showOtherAnswer' and method 'showOtherAnswer'");
    target.showOtherAnswer = finder.castView(view, R.id.showOtherAnswer, "field 'showOtherAnswer'");
    view.setOnClickListener(new ShowOtherAnswerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.otherAnswerImg, "field 'otherAnswerImg'");
    target.otherAnswerImg = finder.castView(view, R.id.otherAnswerImg, "field 'otherAnswerImg'");
    view = finder.findRequiredView(source, R.id.otherAnswerLayout, "field 'otherAnswerLayout'");
    target.otherAnswerLayout = finder.castView(view, R.id.otherAnswerLayout, "field 'otherAnswerLayout'");
    view = finder.findRequiredView(source, R.id.testNo, "field 'testNo'");
    target.testNo = finder.castView(view, R.id.testNo, "field 'testNo'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.noTestImg, "field 'noTestImg'");
    target.noTestImg = finder.castView(view, R.id.noTestImg, "field 'noTestImg'");
    view = finder.findRequiredView(source, R.id.myAnswer, "field 'myAnswer'");
    target.myAnswer = finder.castView(view, R.id.myAnswer, "field 'myAnswer'");
    view = finder.findRequiredView(source, R.id.rightAnswer, "field 'rightAnswer'");
    target.rightAnswer = finder.castView(view, R.id.rightAnswer, "field 'rightAnswer'");
    view = finder.findRequiredView(source, R.id.noMyAnswerImg, "field 'noMyAnswerImg'");
    target.noMyAnswerImg = finder.castView(view, R.id.noMyAnswerImg, "field 'noMyAnswerImg'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.goodName, "field 'goodName'");
    target.goodName = finder.castView(view, R.id.goodName, "field 'goodName'");
    view = finder.findRequiredView(source, R.id.answerLayout, "field 'answerLayout'");
    target.answerLayout = finder.castView(view, R.id.answerLayout, "field 'answerLayout'");
    view = finder.findRequiredView(source, R.id.answerLine, "field 'answerLine'");
    // answerLine is declared as a plain View, so it is assigned directly without castView.
    target.answerLine = view;
    view = finder.findRequiredView(source, R.id.tv_myAnswer, "field 'tvMyAnswer'");
    // The layout id is tv_myAnswer, while the field is tvMyAnswer; the id and the field name are
    // matched here, not by spelling.
    target.tvMyAnswer = finder.castView(view, R.id.tv_myAnswer, "field 'tvMyAnswer'");
    view = finder.findRequiredView(source, R.id.myAnswerLayout, "field 'myAnswerLayout'");
    target.myAnswerLayout = finder.castView(view, R.id.myAnswerLayout, "field 'myAnswerLayout'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
    // The loadingLayout id is stored in the field loadLayout; here too, the id and the field name
    // differ.
    target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
    // previousLayout, nextLayout and switchAnswer get only a listener. No field keeps them, which
    // is why they do not appear in unbind.
    view = finder.findRequiredView(source, R.id.previousLayout, "method 'previous'");
    ((View) view).setOnClickListener(new PreviousClickListener(this,target));
    view = finder.findRequiredView(source, R.id.nextLayout, "method 'next'");
    ((View) view).setOnClickListener(new NextClickListener(this,target));
    view = finder.findRequiredView(source, R.id.switchAnswer, "method 'switchAnswer'");
    ((View) view).setOnClickListener(new SwitchAnswerClickListener(this,target));
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.currentIndex = null;
    target.totalNum = null;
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
    target.loadLayout = null;
  }

    /**
     * Forwards itvLeft clicks to left(), which finishes the activity. Like the other listeners
     * below, it stores the binder but reads only target.
     */
    class LeftClickListener implements View.OnClickListener {

        ErrorTestParseDetailActivity$$ViewBinder binder;
        ErrorTestParseDetailActivity target;

        public LeftClickListener(ErrorTestParseDetailActivity$$ViewBinder binder, ErrorTestParseDetailActivity target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            target.left();
        }
    }

    /**
     * Forwards taps on the showOtherAnswer button to the activity method of the same name.
     */
    class ShowOtherAnswerClickListener implements View.OnClickListener {

        ErrorTestParseDetailActivity$$ViewBinder binder;
        ErrorTestParseDetailActivity target;

        public ShowOtherAnswerClickListener(ErrorTestParseDetailActivity$$ViewBinder binder, ErrorTestParseDetailActivity target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            target.showOtherAnswer();
        }
    }

    /**
     * Forwards taps on previousLayout to previous(), which does nothing while the activity's ready
     * flag is false.
     */
    class PreviousClickListener implements View.OnClickListener {

        ErrorTestParseDetailActivity$$ViewBinder binder;
        ErrorTestParseDetailActivity target;

        public PreviousClickListener(ErrorTestParseDetailActivity$$ViewBinder binder, ErrorTestParseDetailActivity target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            target.previous();
        }
    }

    /**
     * Forwards taps on nextLayout to next(); it is gated by the same ready flag as previous.
     */
    class NextClickListener implements View.OnClickListener {

        ErrorTestParseDetailActivity$$ViewBinder binder;
        ErrorTestParseDetailActivity target;

        public NextClickListener(ErrorTestParseDetailActivity$$ViewBinder binder, ErrorTestParseDetailActivity target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            target.next();
        }
    }

    /**
     * Forwards taps on the switchAnswer view. In the activity, switchAnswer simply calls
     * showOtherAnswer, so both controls behave the same.
     */
    class SwitchAnswerClickListener implements View.OnClickListener {

        ErrorTestParseDetailActivity$$ViewBinder binder;
        ErrorTestParseDetailActivity target;

        public SwitchAnswerClickListener(ErrorTestParseDetailActivity$$ViewBinder binder, ErrorTestParseDetailActivity target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            target.switchAnswer();
        }
    }
}
