/*
 * Shows one question with options inside a WebView built from an asset HTML template, and links it
 * to the hosting TestActivity. loadPage runs after ButterKnife binding in onActivityCreated and
 * fills the template from the argument bean and any cached answer. When the page finishes loading,
 * Java calls the page's Init, SetFav and show/hide functions. The page calls back through the
 * "Android" interface on a thread other than the UI thread, so those callbacks post UI work
 * through the shared Handler. answerAfter passes each answer either to the parent TestXFragment
 * for a child item or to TestActivity.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.cache.AnswerCache;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.VideoPlayActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.bean.AnswerABean;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.ChildAnswerABean;
import cn.com.dalvotec.xiangpi.bean.TestBBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;

import com.baidu.mobstat.StatService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript调用Java方法：ShowTestErrorDialog、OnVideoClicked、OnFavClicked、
 * answerAfter、onLoadFinished
 * 
 * Java调用JavaScript方法： Init、SetFav、SetShowHideFav、SetShowHideVideo、PostAnswer
 */
public class TestBFragment extends Fragment {
	/**
	 * These fields are filled by the generated ViewBinder and set to null again in onDestroyView,
	 * which is why later callbacks check them for null.
	 */
	@Bind(R.id.webView)
	WebView mWebView;
	@Bind(R.id.loadingLayout)
	LinearLayout loadLayout;
	@Bind(R.id.submitLayout)
	RelativeLayout submitLayout;

	/**
	 * Read from the arguments in loadPage. Its user answer may be replaced from the answer cache,
	 * and its collection flag follows the result of favourite calls.
	 */
	private TestBBean testBean;
	private int itemIndex;
	private boolean isChild;
	private boolean isWork;
	/**
	 * Set by answerAfter. onPageFinished passes it to Init, so an answer given in this instance is
	 * restored if the page loads again.
	 */
	private String submittedAnswer;

	/**
	 * Bound to the looper of the thread that creates the fragment. Callbacks from the JavaScript
	 * bridge post to it to get back onto that thread.
	 */
	private Handler handler = new Handler();

	private void loadPage() {
		mWebView.setVisibility(View.INVISIBLE);

		// The arguments must hold a TestBBean under "bean"; without it, the template steps below
		// fail on a null bean.
		Bundle mBundle = getArguments();
		testBean = (TestBBean) mBundle.get("bean");
		itemIndex = mBundle.getInt("index");
		isChild = mBundle.getBoolean("isChild");
		int parentTid = mBundle.getInt("parentTid");

		// Work mode (test type 4) keeps the submit button visible after answering and skips
		// right/wrong feedback in answerAfter.
		isWork = (((TestActivity) getActivity()).getTestType() == 4);

		// 如果是测试重做，读取试卷重做的答案
		if (((TestActivity) getActivity()).getTestType() == 3) {
			String mockExamId = ((TestActivity) getActivity()).getNewTestId();
			String answer = AnswerCache.getInstance(mockExamId).getAnswer(
					mockExamId, testBean.getTid());
			if (!TextUtils.isEmpty(answer)) {
				try {
					// The cached answer must be JSON with an object "aws" holding a string "aw".
					// Malformed data is only logged, and the bean's answer stays unchanged.
					JSONObject jsonObject = new JSONObject(answer);
					JSONObject aws = jsonObject.getJSONObject("aws");
					testBean.setUserAnswer(aws.getString("aw"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		// 如果是作业重做,读取本地缓存的答案
		if (((TestActivity) getActivity()).getTestType() == 4) {
			String doWorkId = ((TestActivity) getActivity()).getObjectId();
			String answer = AnswerCache.getInstance(doWorkId).getAnswer(
					doWorkId, testBean.getTid());
			if (!TextUtils.isEmpty(answer)) {
				try {
					JSONObject jsonObject = new JSONObject(answer);
					JSONObject aws = jsonObject.getJSONObject("aws");
					testBean.setUserAnswer(aws.getString("aw"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		String html = CommonUtils.readAssetFile(getActivity(), "test_b.html");
		// String.replace throws NullPointerException on a null replacement, so the title, right
		// answer, explain text and video URL used below must not be null. For a child item, the
		// parent's tid is put into TID.
		html = html.replace("<!--TITLE-->", testBean.getHtmlTitle())
				.replace("<!--RIGHT_ANSWER-->", testBean.getRightAnswer())
				.replace(
						"<!--ANSWER-->",
						TextUtils.isEmpty(testBean.getRightAnswer()) ? "暂无答案"
								: testBean.getRightAnswer())
				.replace(
						"<!--PARSE-->",
						TextUtils.isEmpty(testBean.getExplain()) ? "暂无解析"
								: testBean.getExplain())
				.replace("<!--TID-->",
						isChild ? String.valueOf(parentTid) : String
								.valueOf(testBean.getTid()))
				.replace("<!--TITLE_COLOR-->", isChild ? "#F5F5F5" : "#FFF")
				.replace("<!--IS_WORK-->", String.valueOf(isWork))
				.replace("<!--FLAG-->",
						String.valueOf(testBean.getSubjectId() == 20));

		// 设置视频
		if (testBean.isHaveVideo()) {
			// Without a video, the VIDEO_URL placeholder stays in the page as an HTML comment.
			html = html.replace("<!--VIDEO_URL-->", testBean.getVideoUrl());
		}

		StringBuilder optionsBuilder = new StringBuilder();
		// Each option becomes one list item whose id is "opt" plus its key. For example, key "A"
		// with value "x" yields <li id="optA" ...><div class="optionFlag">A</div><div
		// class="optionContent">x&nbsp;</div></li>.
		for (int i = 0; i < testBean.getOptionList().size(); i++) {
			optionsBuilder
					.append(String
							.format("<li id=\"opt%1$s\" onclick=\"SelectOption(this);\"><div class=\"optionFlag\">%1$s</div>",
									testBean.getOptionList().get(i)
											.getOptionKey()));
			optionsBuilder.append(String.format(
					"<div class=\"optionContent\">%s&nbsp;</div></li>",
					testBean.getOptionList().get(i).getOptionValue()));
		}
		html = html.replace("<!--OPTIONS-->", optionsBuilder.toString());

		// 加载显示公式的css、JS脚本
		if (html.contains("math/tex")) {
			String cssFlag = CommonUtils.readAssetFile(getActivity(),
					"math_css.txt");
			String jsFlag = CommonUtils.readAssetFile(getActivity(),
					"mathjax_js.txt");
			html = html.replace("<!--ADD_CSS-->", cssFlag);
			html = html.replace("<!--ADD_JS-->", jsFlag);
		} else {
			String jsFlag = CommonUtils.readAssetFile(getActivity(),
					"normal_js.txt");
			switch (testBean.getSubjectId()) {
			case 2:
			case 4:
			case 5:
				String cssFlag = CommonUtils.readAssetFile(getActivity(),
						"math_css.txt");
				html = html.replace("<!--ADD_CSS-->", cssFlag);
				break;
			default:
				cssFlag = CommonUtils.readAssetFile(getActivity(),
						"normal_css.txt");
				html = html.replace("<!--ADD_CSS-->", cssFlag);
				break;
			}
			html = html.replace("<!--ADD_JS-->", jsFlag);
		}

		// Returning true consumes long presses, so the WebView does not react to them.
		mWebView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// The page can finish after onDestroyView has nulled the binding, so nothing runs
				// then.
				if (mWebView != null) {
					// If both a cached answer and a submitted answer exist, Init runs twice and
					// the submitted answer, applied last, is what the page shows.
					if (!TextUtils.isEmpty(testBean.getUserAnswer())) {
						mWebView.loadUrl("javascript:Init("
								+ JSONObject.quote(testBean.getUserAnswer()) + ")");
						if (!isWork)
							setSubmitVisible(false);
					}
					if (!TextUtils.isEmpty(submittedAnswer)) {
						mWebView.loadUrl("javascript:Init("
								+ JSONObject.quote(submittedAnswer) + ")");
						if (!isWork)
							setSubmitVisible(false);
					}
					mWebView.loadUrl("javascript:SetFav("
							+ testBean.isCollection() + ")");
					// The favourite control is shown only for top-level items and only while
					// AppConfig.pendingUpdate is true.
					mWebView.loadUrl("javascript:SetShowHideFav("
							+ (!isChild && AppConfig.pendingUpdate) + ")");
					// 只有非空且不是swf的视频地址才可播放
					boolean isPlayable = !TextUtils.isEmpty(testBean.getVideoUrl())
							&& !testBean.getVideoUrl().endsWith(".swf");
					mWebView.loadUrl(
							"javascript:SetShowHideVideo("
									+ (AppConfig.pendingUpdate
											&& testBean.isHaveVideo() && isPlayable)
									+ ")");
					((TestActivity) getActivity()).showContent();
				}
			}
		});
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(this, "Android");
		mWebView.loadDataWithBaseURL("file:///android_asset/test_b.html", html,
				"text/html", "UTF-8", null);
	}

	private void setSubmitVisible(final boolean show) {
		// The change is posted, so it always runs on the handler's thread after the current
		// callback returns.
		handler.post(new Runnable() {
			@Override
			public void run() {
				submitLayout.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	/**
	 * 收藏的点击事件
	 * 
	 * @param isCollected
	 *            当前收藏状态
	 */
	@JavascriptInterface
	public void OnFavClicked(boolean isCollected) {
		// isCollected is the current state: true removes the favourite and false adds it. The
		// network call runs on the calling bridge thread, and only its result is posted. The page
		// flag and bean flag change only on success; a null result shows the busy message.
		if (isCollected) {
			final BaseBean result = ApiClient.getInstance().deleteFavorite(
					testBean.getObjId(), 1);
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (result != null) {
						if (result.isSuccess()) {
							mWebView.loadUrl("javascript:SetFav(false)");
							testBean.setCollection(false);
						}
						Toast.makeText(getActivity(), "取消收藏试题", Toast.LENGTH_SHORT)
								.show();
					} else {
						Toast.makeText(getActivity(), "服务器繁忙，请稍后再试！",
								Toast.LENGTH_SHORT).show();
					}
				}
			});
		} else {
			final BaseBean result = ApiClient.getInstance().addFavorite(
					testBean.getObjId(), 1);
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (result != null) {
						if (result.isSuccess()) {
							mWebView.loadUrl("javascript:SetFav(true)");
							testBean.setCollection(true);
						}
						Toast.makeText(getActivity(), "收藏试题成功",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getActivity(), "服务器繁忙，请稍后再试！",
								Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	/**
	 * 视频解析的点击事件
	 * 
	 * @param url
	 *            视频地址
	 */
	@JavascriptInterface
	public void OnVideoClicked(final String url) {
		// The access check runs on a new thread. Success opens VideoPlayActivity with the URL,
		// failure shows BuyVipDialog, and a null result does nothing.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final BaseBean bean = ApiClient.getInstance().getVideoIsView();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (bean != null) {
							if (bean.isSuccess()) {
								Intent intent = new Intent(getActivity(),
										VideoPlayActivity.class);
								intent.putExtra("title", "试题解析");
								intent.putExtra("videoUrl", url);
								getActivity().startActivity(intent);
							} else {
								BuyVipDialog buyVipDialog = new BuyVipDialog(
										getActivity());
								buyVipDialog.show();
							}
						}
					}
				});
			}
		}).start();
	}

	/**
	 * 试题纠错
	 * 
	 * @param tid
	 *            题目ID
	 * @param title
	 *            题目标题
	 */
	@JavascriptInterface
	public void ShowTestErrorDialog(String tid, String title) {
		((TestActivity) getActivity()).showErrorDialog(tid, title);
	}

	/**
	 * 回答本题后的行为
	 * 
	 * @param answer
	 *            答案
	 * @param right
	 *            本题正确或错误
	 */
	@JavascriptInterface
	public void answerAfter(String answer, boolean right) {
		// Stored first so that a later reload of the page can restore the answer through Init.
		submittedAnswer = answer;

		// Outside work mode, a right answer shows the yes layout; a wrong one shows the right
		// answer and, for top-level items only, is added to the wrong list.
		if (!isWork) {
			if (right) {
				((TestActivity) getActivity()).showYesLayout();
			} else {
				((TestActivity) getActivity()).showRightAnswer(testBean
						.getRightAnswer());
				if (!isChild) {
					((TestActivity) getActivity()).addWrong(testBean);
				}
			}
		}

		// A child item reports to the parent TestXFragment with its index as tnum. A top-level
		// item sends an AnswerABean whose tid is the bean's objId and whose intId is the bean's
		// tid.
		if (isChild) {
			ChildAnswerABean answerABean = new ChildAnswerABean();
			answerABean.setAw(answer);
			answerABean.setType(testBean.getInternalType());
			answerABean.setTnum(itemIndex);
			((TestXFragment) getParentFragment()).onChildAnswered(answerABean,
					right);
		} else {
			AnswerABean answerABean = new AnswerABean();
			answerABean.setIntId(testBean.getTid());
			answerABean.setTid(testBean.getObjId());
			answerABean.setType(testBean.getInternalType());
			answerABean.setAws(answerABean.getAnswerA(answer));
			answerABean.setIndex(itemIndex);
			answerABean.setRight(right);
			((TestActivity) getActivity()).onAnswered(answerABean, right);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Binding must come before loadPage, which uses mWebView and submitLayout. getView is
		// available here because onCreateView has already run.
		ButterKnife.bind(this, getView());

		loadPage();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_test_b, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		ButterKnife.unbind(this);
	}

	/**
	 * 页面加载完毕的回调
	 */
	@JavascriptInterface
	public void onLoadFinished() {
		// This undoes loadPage's hiding of the WebView and removes the loading layout. The tip
		// appears once: while isFirst is false it is shown, then the flag is set to true.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (mWebView != null)
					mWebView.setVisibility(View.VISIBLE);
				if (loadLayout != null)
					loadLayout.setVisibility(View.GONE);
				if (!AppPrefs.getInstance().isFirst()) {
					((TestActivity) getActivity()).showTip();
					AppPrefs.getInstance().setFirst(true);
				}
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pause and resume of this fragment are reported to Baidu StatService as a page.
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@OnClick(R.id.submitLayout)
	void postAnswer() {
		// Asks the page to submit its answer. The button is hidden unless the test type is 4,
		// where it stays visible for further submissions.
		mWebView.loadUrl("javascript:PostAnswer()");
		if (((TestActivity) getActivity()).getTestType() != 4) {
			submitLayout.setVisibility(View.GONE);
		}
	}
}
