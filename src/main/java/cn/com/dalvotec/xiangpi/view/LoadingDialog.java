/*
 * Builds a modal, title-less, transparent dialog that shows an animated spinner with a message,
 * and keeps one shared instance per context through getInstance. setSpinnerStyle picks the spinner
 * frames, and its AnimationDrawable is started each time the window focus changes. show() displays
 * the dialog only while its Activity is not finishing. Otherwise it drops the shared instance, so
 * the next getInstance call builds a fresh one.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalvotec.xiangpi.R;

/**
 * Progress dialog using spinner image
 */
public class LoadingDialog extends Dialog {
    View rootView;
    ImageView progressSpinnerView;
    ImageView successView;
    ImageView failureView;
    TextView messageView;
    AnimationDrawable animationDrawable;
    Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);

        this.context = context;

        rootView = getLayoutInflater().inflate(R.layout.dialog_progress, null);

        messageView = (TextView) rootView.findViewById(R.id.textview_message);
        successView = (ImageView) rootView.findViewById(R.id.imageview_success);
        failureView = (ImageView) rootView.findViewById(R.id.imageview_failure);
        progressSpinnerView = (ImageView) rootView.findViewById(R.id.imageview_progress_spinner);
        // The spinner is chosen before the content is set, so animationDrawable is assigned before
        // the window can gain focus.
        setSpinnerStyle(0);

        setContentView(rootView);
    }

    /**
     * The shared dialog, kept together with the context it was built with.
     */
    static LoadingDialog instance;

    public static LoadingDialog getInstance(Context context) {

        // Later calls with the same context return that same dialog, until show() clears it. A
        // different context builds a new dialog, so a destroyed Activity's window is not reused.
        if (instance == null || instance.context != context) {
            instance = new LoadingDialog(context);
        }

        return instance;
    }

    /**
     * Set progress spinner style {0 : fading round spinner, 1 : gear spinner, 2 : round spinner}
     */
    public void setSpinnerStyle(int spinnerStyle) {
        switch (spinnerStyle) {
            case 0:
                progressSpinnerView.setImageResource(R.drawable.round_spinner_fade);
                break;
            case 1:
                progressSpinnerView.setImageResource(R.drawable.gear_spinner);
                break;
            case 2:
                progressSpinnerView.setImageResource(R.drawable.round_spinner);
                break;
            default:
                progressSpinnerView.setImageResource(R.drawable.round_spinner_fade);
                break;
        }
        // This cast needs each chosen drawable to be an animation, and an unknown style number
        // falls back to the style 0 drawable.
        animationDrawable = (AnimationDrawable) progressSpinnerView.getDrawable();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs both on gaining and on losing focus, and posting delays start() until the spinner
        // view's message queue reaches it.
        progressSpinnerView.post(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        });
    }

    @Override
    public void show() {
        // The context must be an Activity, or this cast throws ClassCastException.
        if (!((Activity) context).isFinishing()) {
            super.show();
        } else
            instance = null;
    }

}
