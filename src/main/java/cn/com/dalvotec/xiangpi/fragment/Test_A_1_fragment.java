/*
 * Shows one single-choice question in a WebView and colours four native option rows to mark the
 * user's pick. onCreateView inflates the layout and collects the option text and icon views into
 * parallel arrays, where index 0 to 3 stands for A to D. onActivityCreated then binds the views
 * and calls loadContent, which fills an HTML template from the TestBean in the arguments and
 * reapplies the colours of any earlier answer. The option click handlers accept one answer per
 * fragment and record it through TestActivity, and showContent swaps the loading layout for the
 * page. submitAnswer reports a result to AnswerRepository and posts the response back through
 * handler.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.app.AppSession;
import cn.com.dalvotec.xiangpi.app.AnswerRepository;
import cn.com.dalvotec.xiangpi.app.JsBridge;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.util.AssetLoader;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class Test_A_1_fragment extends Fragment {

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;

    /**
     * Read from the arguments in loadContent and null until then, so the click handlers and
     * submitAnswer rely on loadContent having run.
     */
    TestBean testBean;
    /**
     * Created with no arguments, so it posts to the Looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();
    /**
     * Becomes true once any answer is known, either from the bean or from a click; every option
     * handler does nothing while it is true, which limits the user to one answer.
     */
    private boolean answered;
    /**
     * Letter A to D of the option clicked in this fragment instance; it outlives a view rebuild,
     * so loadContent can recolour the choice when the view is created again.
     */
    private String selectedOption;
    /**
     * Both arrays are filled in onCreateView in A, B, C, D order, and all the colouring code
     * indexes them by that letter position.
     */
    private IconView[] optionIcons;
    private TextView[] optionTexts;

    /**
     * Builds the page by replacing placeholders in test_normal.html with the bean's title and tId
     * and the chosen CSS and JS, loads it, then colours any earlier answer. It needs optionTexts
     * and optionIcons from onCreateView and arguments that hold testBean.
     */
    private void loadContent() {
        // Hidden until showContent runs, while the loading layout covers the page as it loads.
        mWebView.setVisibility(View.INVISIBLE);

        testBean = (TestBean) getArguments().get("testBean");

        String content = AssetLoader.readAsset(getActivity(), "test_normal.html");
        content = content.replace("<!--TITLE-->", testBean.getHtmlTitle());
        content = content.replace("<!--TID-->", String.valueOf(testBean.gettId()));

        // Content that carries math/tex markup gets the MathJax script and the math CSS; otherwise
        // the plain script is used and the stylesheet is picked by subject below.
        if (content.contains("math/tex")){
            String cssContent = AssetLoader.readAsset(getActivity(), "math_css.txt");
            String jsContent = AssetLoader.readAsset(getActivity(), "mathjax_js.txt");

            content = content.replace("<!--ADD_CSS-->", cssContent);
            content = content.replace("<!--ADD_JS-->", jsContent);
        }else {
            String jsContent = AssetLoader.readAsset(getActivity(), "normal_js.txt");
            String cssContent = "";
            // Subjects 2, 4 and 5 take math_css.txt even without math/tex markup; any other value
            // takes normal_css.txt.
            switch (testBean.getSubjects()) {
                case 2:
                        cssContent = AssetLoader.readAsset(getActivity(), "math_css.txt");
                    break;
                case 4:
                        cssContent = AssetLoader.readAsset(getActivity(), "math_css.txt");
                    break;
                case 5:
                        cssContent = AssetLoader.readAsset(getActivity(), "math_css.txt");
                    break;
                default:
                    cssContent = AssetLoader.readAsset(getActivity(), "normal_css.txt");

                    break;
            }

            content = content.replace("<!--ADD_CSS-->", cssContent);
            content = content.replace("<!--ADD_JS-->", jsContent);
        }

        // The client, the long-click listener and the "Android" JavaScript interface are attached
        // before the load call, so they are in place when the page starts running.
        mWebView.setWebViewClient(new ContentWebViewClient(this));
        mWebView.setOnLongClickListener(new ContentLongClickListener(this));
        mWebView.addJavascriptInterface(new JsBridge(this), "Android");

        // The asset base URL makes relative paths in the template resolve against the app's assets
        // folder.
        mWebView.loadDataWithBaseURL("file:///android_asset/test_normal.html",
                content, "text/html", "UTF-8", null);


        // A stored answer on the bean marks the question answered. For example, stored B with
        // correct answer D turns row 3 green and row 1 red, while a stored answer equal to the
        // correct one only turns that row green.
        if (!TextUtils.isEmpty(testBean.getThisUserAnswer())) {
            answered = true;
            if (testBean.getThisUserAnswer().equals(testBean.getAnswer())) {
                highlightAnswer(testBean.getThisUserAnswer());
            } else {
                highlightAnswer(testBean.getAnswer());
                switch (testBean.getThisUserAnswer()){
                    case "A":
                        optionTexts[0].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        optionIcons[0].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        break;
                    case "B":
                        optionTexts[1].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        optionIcons[1].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        break;
                    case "C":
                        optionTexts[2].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        optionIcons[2].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));

                        break;
                    case "D":
                        optionTexts[3].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        optionIcons[3].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        break;
                }
            }
        }

        // Repeats the colouring for an answer picked in this fragment instance, because a newly
        // inflated view starts with its layout colours. It runs after the stored-answer block, so
        // its colours win where both blocks touch the same row.
        if (!TextUtils.isEmpty(selectedOption)) {//If the user has already selected an answer.
            answered = true;
            if (selectedOption.equals(testBean.getAnswer())) {
                highlightAnswer(selectedOption);
            } else {
                highlightAnswer(testBean.getAnswer());
                switch (selectedOption){
                    case "A":
                        optionTexts[0].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        optionIcons[0].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        break;
                    case "B":
                        optionTexts[1].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        optionIcons[1].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        break;
                    case "C":
                        optionTexts[2].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        optionIcons[2].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));

                        break;
                    case "D":
                        optionTexts[3].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        optionIcons[3].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                        break;
                }
            }
        }
    }

    /**
     * Swaps the loading layout for the web page; the null checks cover calls made after unbind has
     * cleared the view fields. The guide is shown through TestActivity only while AppSession
     * reports it unseen, and the flag is set right after, so it appears once per flag. The host
     * activity must be a TestActivity.
     */
    public void showContent() {
        if (mWebView != null) {
            mWebView.setVisibility(View.VISIBLE);
        }
        if (loadLayout != null) {
            loadLayout.setVisibility(View.GONE);
        }

        if (!AppSession.getInstance().isGuideShown()) {
            ((TestActivity) getActivity()).showGuide();
            AppSession.getInstance().setGuideShown(true);
        }
    }


    /**
     * Handles a tap on option A once per fragment. A right pick turns row 0 green and calls
     * onRightAnswer; a wrong pick turns row 0 red, greens the correct row, shows the right answer
     * and saves the question as wrong. It then sets answered and selectedOption before calling
     * saveAnswer with tId, A and the result.
     */
    @OnClick(R.id.option_a_layout)
    void option_a() {
        boolean correct = false;
        if (!answered) {
            // Putting the literal first keeps a null answer on the bean from throwing; such an
            // answer simply counts as wrong.
            if ("A".equals(testBean.getAnswer())) {
                optionTexts[0].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                optionIcons[0].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                correct = true;

                ((TestActivity) getActivity()).onRightAnswer();
            } else {
                optionTexts[0].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                optionIcons[0].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                correct = false;

                // Row 0 has just turned red and the correct answer differs from A, so this green
                // lands on a different row.
                highlightAnswer(testBean.getAnswer());
                ((TestActivity) getActivity()).showRightAnswer(testBean.getAnswer());
                ((TestActivity) getActivity()).saveWrongTest(testBean);
            }

            // Set on both branches, so later taps are ignored and loadContent can recolour this
            // pick after a view rebuild.
            answered = true;
            selectedOption = "A";
            ((TestActivity) getActivity()).saveAnswer(testBean.gettId(), "A", correct);
        }
    }

    /**
     * Same flow as option_a for letter B and row index 1.
     */
    @OnClick(R.id.option_b_layout)
    void option_b() {
        boolean correct = false;
        if (!answered) {
            if ("B".equals(testBean.getAnswer())) {
                optionTexts[1].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                optionIcons[1].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                correct = true;
                ((TestActivity) getActivity()).onRightAnswer();
            } else {
                optionTexts[1].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                optionIcons[1].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                correct = false;

                highlightAnswer(testBean.getAnswer());
                ((TestActivity) getActivity()).showRightAnswer(testBean.getAnswer());
                ((TestActivity) getActivity()).saveWrongTest(testBean);
            }

            answered = true;
            selectedOption = "B";
            ((TestActivity) getActivity()).saveAnswer(testBean.gettId(), "B", correct);
        }
    }

    /**
     * Same flow as option_a for letter C and row index 2.
     */
    @OnClick(R.id.option_c_layout)
    void option_c() {
        boolean correct = false;
        if (!answered) {
            if ("C".equals(testBean.getAnswer())) {
                optionTexts[2].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                optionIcons[2].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                correct = true;

                ((TestActivity) getActivity()).onRightAnswer();
            } else {
                optionTexts[2].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                optionIcons[2].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                correct = false;

                highlightAnswer(testBean.getAnswer());
                ((TestActivity) getActivity()).showRightAnswer(testBean.getAnswer());
                ((TestActivity) getActivity()).saveWrongTest(testBean);
            }

            answered = true;
            selectedOption = "C";
            ((TestActivity) getActivity()).saveAnswer(testBean.gettId(), "C", correct);
        }
    }

    /**
     * Same flow as option_a for letter D and row index 3.
     */
    @OnClick(R.id.option_d_layout)
    void option_d() {
        boolean correct = false;
        if (!answered) {
            if ("D".equals(testBean.getAnswer())) {
                optionTexts[3].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                optionIcons[3].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                correct = true;

                ((TestActivity) getActivity()).onRightAnswer();
            } else {
                optionTexts[3].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                optionIcons[3].setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
                correct = false;

                highlightAnswer(testBean.getAnswer());
                ((TestActivity) getActivity()).showRightAnswer(testBean.getAnswer());
                ((TestActivity) getActivity()).saveWrongTest(testBean);
            }

            answered = true;
            selectedOption = "D";
            ((TestActivity) getActivity()).saveAnswer(testBean.gettId(), "D", correct);
        }
    }

    /**
     * Runs after onCreateView, so the option arrays already exist when loadContent colours them;
     * views are bound again on getView() first.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ButterKnife.bind(this, getView());

        loadContent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view.
        View view = inflater.inflate(R.layout.fragment_test_a_1, container, false);

        ButterKnife.bind(this, view);

        // The order A, B, C, D matters, since the handlers and highlightAnswer index these arrays
        // by letter position.
        optionTexts = new TextView[]
                {(TextView) view.findViewById(R.id.tv_options_a), (TextView) view.findViewById(R.id.tv_options_b), (TextView) view.findViewById(R.id.tv_options_c), (TextView) view.findViewById(R.id.tv_options_d)};

        optionIcons = new IconView[]
                {(IconView) view.findViewById(R.id.icon_option_a), (IconView) view.findViewById(R.id.icon_option_b), (IconView) view.findViewById(R.id.icon_option_c), (IconView) view.findViewById(R.id.icon_option_d)};

        return view;
    }


    /**
     * Unbinding nulls mWebView and loadLayout, which is why showContent checks them for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    /**
     * Pause and resume are reported to StatService as a matching pair.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * Turns the row for a letter A to D green; any other string, including an empty one, changes
     * nothing. The argument must not be null, because switching on a null String throws
     * NullPointerException.
     */
    void highlightAnswer(String answer) {
        switch (answer) {
            case "A":
                optionTexts[0].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                optionIcons[0].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                break;
            case "B":
                optionTexts[1].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                optionIcons[1].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                break;
            case "C":
                optionTexts[2].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                optionIcons[2].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                break;
            case "D":
                optionTexts[3].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                optionIcons[3].setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                break;
            default:
                break;
        }
    }


    /**
     * Sends the result for the bean's id to AnswerRepository on the calling thread, with the
     * literal 1 as the second argument, then posts a runnable that carries the returned BaseBean
     * to handler, so the follow-up runs on the handler's thread. It needs testBean, which
     * loadContent sets.
     */
    public void submitAnswer(boolean isRight) {
        if (isRight) {
            BaseBean baseBean = AnswerRepository.getInstance().submitRightAnswer(testBean.getId(), 1);
            handler.post(new SubmitRightRunnable(this, baseBean));
        } else {
            BaseBean baseBean = AnswerRepository.getInstance().submitWrongAnswer(testBean.getId(), 1);
            handler.post(new SubmitWrongRunnable(this, baseBean));
        }
    }
}
