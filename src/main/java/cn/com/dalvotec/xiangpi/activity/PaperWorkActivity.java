/*
 * Shows one paper homework task, found by the objectId passed in the intent. It lets the student
 * attach photos from the camera or gallery, delete uploaded answers, and submit. Each ApiClient
 * request runs on a new Thread and posts its result through the shared Handler, so views change
 * only on the main thread. onCreate restores photoUri, binds the views and then calls initView.
 * initView starts the load before it creates imageAdapter. This still works because the posted
 * showWorkTest can run only after onCreate has returned. The camera path is kept in photoUri
 * between starting the capture and onActivityResult.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ImageAdapter;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.OnPositionClickListener;
import cn.com.dalvotec.xiangpi.bean.DelHomeWorkAnswerBean;
import cn.com.dalvotec.xiangpi.bean.WorkTestInfoBean;
import cn.com.dalvotec.xiangpi.bean.WorkTestListBean;
import cn.com.dalvotec.xiangpi.event.EmptyMarkerH;
import cn.com.dalvotec.xiangpi.util.BitmapUtil;
import cn.com.dalvotec.xiangpi.view.ChoosePhotoDialog;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.LoadingDialog;
import cn.com.dalvotec.xiangpi.view.WrapHeightGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PaperWorkActivity extends BaseScanActivity  {
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.img_overdue)
    ImageView mImgOverdue;
    @Bind(R.id.unfinished)
    TextView mUnfinished;
    @Bind(R.id.finish)
    TextView mFinish;
    @Bind(R.id.correcting)
    TextView mCorrecting;
    @Bind(R.id.tv_tip_time)
    TextView mTvTipTime;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.gridView)
    WrapHeightGridView mGridView;
    @Bind(R.id.loadingLayout)
    LinearLayout loadingLayout;
    @Bind(R.id.btn_submit)
    Button submit;
    @Bind(R.id.submitLayout)
    LinearLayout submitLayout;
    @Bind(R.id.descLayout)
    LinearLayout descLayout;
    @Bind(R.id.desc)
    TextView desc;
    @Bind(R.id.deleteLayout)
    LinearLayout deleteLayout;

    /**
     * Holds the grid's images. submit decides whether anything has been uploaded from its count,
     * and delete and showWorkTest replace its contents.
     */
    private ImageAdapter imageAdapter;
    /**
     * The same listener instance is passed to ChoosePhotoDialog once permission is granted, so
     * both routes start the same intents.
     */
    private OnPositionClickListener photoListener;

    /**
     * Created with the activity on the main thread, so runnables posted from worker threads run
     * there and can update views.
     */
    private Handler handler = new Handler();

    private LoadingDialog loadingDialog;
    /**
     * Read from the "objectId" intent extra and sent with every load, delete and submit request.
     * It stays null if the extra is missing.
     */
    private String objectId;
    /**
     * Picks the highlighted status with this precedence: expired, then corrected, then finished,
     * then unfinished. For example, a task that is both expired and corrected only shows the
     * overdue image with all three buttons grey. In the expired branch, submitLayout and
     * descLayout keep whatever visibility they already had.
     */
    private void showWorkTest(WorkTestInfoBean testBean) {
        loadingLayout.setVisibility(View.GONE);
        mTitle.setText(testBean.getTitle());
        mTvTipTime.setText(testBean.getEndTime());
        // The task content is put into the sentence and the whole sentence is wrapped in literal
        // double quotes.
        tvTip.setText(String.format("\"请同学们把%s的作业交上来\"",testBean.getContent()));
        if(testBean.isExpired()){
            mImgOverdue.setVisibility(View.VISIBLE);
            mUnfinished.setBackgroundResource(R.drawable.bg_btn_white);
            mFinish.setBackgroundResource(R.drawable.bg_btn_white);
            mCorrecting.setBackgroundResource(R.drawable.bg_btn_white);
            mUnfinished.setTextColor(ContextCompat.getColor(this,R.color.grayDc));
            mFinish.setTextColor(ContextCompat.getColor(this,R.color.grayDc));
            mCorrecting.setTextColor(ContextCompat.getColor(this,R.color.grayDc));
        } else{
            mImgOverdue.setVisibility(View.GONE);
            // A corrected task can no longer be submitted, so the submit area is hidden and the
            // teacher's comment is shown in its place.
            if(testBean.isCorrect()){
                mUnfinished.setBackgroundResource(R.drawable.bg_btn_white);
                mFinish.setBackgroundResource(R.drawable.bg_btn_white);
                mCorrecting.setBackgroundResource(R.drawable.bg_btn_green);
                mUnfinished.setTextColor(ContextCompat.getColor(this,R.color.grayDc));
                mFinish.setTextColor(ContextCompat.getColor(this,R.color.grayDc));
                mCorrecting.setTextColor(ContextCompat.getColor(this,R.color.green));
                submitLayout.setVisibility(View.GONE);
                descLayout.setVisibility(View.VISIBLE);
                desc.setText(testBean.getComment());
            } else{
                submitLayout.setVisibility(View.VISIBLE);
                descLayout.setVisibility(View.GONE);
                // An already submitted task keeps the submit button but turns it orange and
                // relabels it "重新提交" (resubmit).
                if(testBean.isFinish()){
                    mUnfinished.setBackgroundResource(R.drawable.bg_btn_white);
                    mFinish.setBackgroundResource(R.drawable.bg_btn_green);
                    mCorrecting.setBackgroundResource(R.drawable.bg_btn_white);
                    mUnfinished.setTextColor(ContextCompat.getColor(this,R.color.grayDc));
                    mFinish.setTextColor(ContextCompat.getColor(this,R.color.green));
                    mCorrecting.setTextColor(ContextCompat.getColor(this,R.color.grayDc));
                    submit.setBackgroundResource(R.drawable.bg_orange_button);
                    submit.setText("重新提交");
                } else{
                    mUnfinished.setBackgroundResource(R.drawable.bg_btn_green);
                    mFinish.setBackgroundResource(R.drawable.bg_btn_white);
                    mCorrecting.setBackgroundResource(R.drawable.bg_btn_white);
                    mUnfinished.setTextColor(ContextCompat.getColor(this,R.color.green));
                    mFinish.setTextColor(ContextCompat.getColor(this,R.color.grayDc));
                    mCorrecting.setTextColor(ContextCompat.getColor(this,R.color.grayDc));
                    submit.setBackgroundResource(R.drawable.bg_green_button);
                }
            }
        }
        // Delete is offered only when answer files exist and the task is not corrected. For
        // example, two files on an uncorrected task show it, while a null or empty list hides it.
        deleteLayout.setVisibility(testBean.getFileList()!=null && testBean.getFileList().size() > 0 && !testBean.isCorrect() ? View.VISIBLE : View.GONE);
        imageAdapter.setImages(testBean.getFileList(), testBean.isCorrect());
    }
    private void addImage(String imagePath){
        imageAdapter.addImage(imagePath);
    }
    private void initView() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("纸质作业");
        loadingDialog = LoadingDialog.getInstance(this);
        loadingDialog.setSpinnerStyle(ProgressDialog.STYLE_SPINNER);
        // Must be read before loadWorkTest, because the request sends objectId.
        objectId = getIntent().getStringExtra("objectId");
        loadWorkTest();
        // The listener is also kept in photoListener so the permission callback can open the photo
        // dialog with the same handling. Code 7001 starts the camera and 7003 the gallery; their
        // results come back as 7001 and 7004.
        imageAdapter = new ImageAdapter(this,photoListener = new OnPositionClickListener() {
            @Override
            public void onPositionClick(int code) {
                switch (code){
                    case 7001://拍照
                        // Each photo gets a file under AppConfig.externalRootDir named IMG_ plus a
                        // timestamp down to the second. Two shots taken in the same second would
                        // therefore use the same name.
                        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
                        String imgeName = "IMG_"+timeStamp+".jpg";
                        File file = new File(AppConfig.externalRootDir +"/"+imgeName);
                        // Stored in a field because the result for request 7001 is read from
                        // photoUri, not from the returned intent.
                        photoUri = Uri.fromFile(file);
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(getImageByCamera, 7001);
                        break;
                    case 7003://相册
                        Intent picIntent = new Intent(Intent.ACTION_PICK);
                        picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(picIntent,7004);
                        break;
                }
            }
        });
        mGridView.setAdapter(imageAdapter);
    }
    /**
     * A null response and a response with isSuccess false are handled the same way. Both show a
     * toast and leave loadingLayout visible, because only showWorkTest hides it.
     */
    private void loadWorkTest(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                final WorkTestListBean workTestListBean = ApiClient.getInstance().getWorkTestList(objectId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(workTestListBean!=null && workTestListBean.isSuccess()){
                            showWorkTest(workTestListBean.getTestInfoBean());
                        } else{
                            Toast.makeText(PaperWorkActivity.this, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
    /**
     * Public so code outside this class that holds the activity can read the task id.
     */
    public String getObjectId(){
        return objectId;
    }

    /**
     * Public counterpart to the visibility rule in showWorkTest, letting code outside this class
     * show or hide the delete button.
     */
    public void setDeleteVisible(boolean visible){
        deleteLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.deleteLayout)
    void delete(){
        loadingDialog.setMessage("正在删除...");
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final DelHomeWorkAnswerBean delBean = ApiClient.getInstance().deleteHomeWorkAnswer(objectId,-1);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if(delBean!=null && delBean.isSuccess()){
                            imageAdapter.setImages(null,false);
                            deleteLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).start();
    }
    @OnClick(R.id.itvLeft)
    void left(){
        finish();
    }
    private Uri photoUri;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks add nothing. Any OK result does reach addImage, even if no
        // path was resolved.
        if(resultCode==RESULT_OK){
            // Stays empty for any other request code, and for a gallery result without data;
            // addImage then receives "".
            String imagePath = "";
            switch (requestCode){
                case 7001://相机
                    imagePath = photoUri.getPath();
                    break;
                case 7004://相册
                    if(data!=null && data.getData() != null){
                        // Gallery URIs are turned into file paths differently from API level 19
                        // (KitKat) onward, so the matching BitmapUtil helper is chosen at run
                        // time.
                        if (android.os.Build.VERSION.SDK_INT >= 19) {
                            imagePath = BitmapUtil.getPathAfterKitKat(this, data);
                        } else {
                            imagePath = BitmapUtil.getPathBeforeKitKat(this, data);
                        }
                    }
                    break;
            }
            addImage(imagePath);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring photoUri here means a camera result that arrives after the activity was
        // recreated still finds the file path.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        setContentView(R.layout.activity_paper_work);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera URI so it can survive the activity being destroyed while the
        // camera is open.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled. When its first permission is granted, the photo choice
        // dialog opens with photoListener.
        switch (requestCode){
            case 0:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    new ChoosePhotoDialog(this,photoListener).show();
                }
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    void submit(){
        // A count of 0 or 1 is treated as no uploaded picture, so one adapter item is not counted
        // as a photo.
        if(imageAdapter.getCount() <= 1){
            Toast.makeText(this,"当前未上传图片，请上传图片后提交!",Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.setMessage("正在提交...");
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final DelHomeWorkAnswerBean delHomeWorkAnswerBean = ApiClient.getInstance().submitHomeWork(objectId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if(delHomeWorkAnswerBean != null && delHomeWorkAnswerBean.isSuccess()){
                            Toast.makeText(PaperWorkActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                            // The EmptyMarkerH event is posted on the default EventBus before
                            // finish, so subscribers learn of the submission while this screen
                            // closes.
                            de.greenrobot.event.EventBus.getDefault().post(new EmptyMarkerH());
                            finish();
                        } else{
                            Toast.makeText(PaperWorkActivity.this,"提交失败，请稍后再试!",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
