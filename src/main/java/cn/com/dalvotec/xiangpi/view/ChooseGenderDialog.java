/*
 * Lets the user pick one of two gender values and saves it to the server. Each choice dismisses
 * the dialog at once and calls ApiClient.updateGender on a new background thread. The result goes
 * back through handler to the thread that built the dialog, which shows a toast. On success it
 * also posts a GenderEvent with the same value on the default EventBus. takePic sends 1,
 * chooseFromLocal sends 0, and cancel only dismisses.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.event.GenderEvent;
import de.greenrobot.event.EventBus;

public class ChooseGenderDialog extends Dialog {

    /**
     * Bound to the Looper of the thread that creates the dialog, so the posted toast and EventBus
     * call run on that thread and not on the worker.
     */
    private Handler handler = new Handler();
    private Context context;

    public ChooseGenderDialog(Context context) {
        this(context, 0);
    }

    public ChooseGenderDialog(Context context, int type) {
        super(context, R.style.ChoosePhotoDialogStyle);
        this.context = context;
    }

    @OnClick(R.id.layout1)
    public void takePic() {
        dismiss();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread. result may be null, and the else branch then shows a
                // fixed message in place of result.getMessage().
                final BaseBean result = ApiClient.getInstance().updateGender(1);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && result.isSuccess()) {
                            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                            // Subscribers get the new value only after the server reports success;
                            // on failure no event is posted.
                            EventBus.getDefault().post(new GenderEvent(1));
                        } else {
                            Toast.makeText(context, result == null ? "修改失败，请稍后再试!" : result.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        }).start();
    }

    @OnClick(R.id.layout2)
    public void chooseFromLocal() {
        dismiss();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseBean result = ApiClient.getInstance().updateGender(0);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && result.isSuccess()) {
                            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new GenderEvent(0));
                        } else {
                            Toast.makeText(context, result == null ? "修改失败，请稍后再试!" : result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        }).start();
    }

    @Override
    @OnClick(R.id.layout3)
    public void cancel() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_gender);
        ButterKnife.bind(this);

    }
}
