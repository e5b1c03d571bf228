/*
 * Shows and edits the signed-in user's profile. onCreate prepares the avatar file and starts
 * loadUserInfo, which fetches the profile on a worker thread and posts fillUserInfoViews through
 * handler. Each row opens a dialog or another activity. Results come back either through
 * onActivityResult, keyed by the request codes used when starting them, or through EventBus
 * main-thread events for area and gender. The avatar path runs from gallery or camera to the
 * system crop, which writes avatarFile, and then to uploadAvatar, which sends that same file.
 * hasChanges is posted as a BooleanWrapper when the screen is left by the back icon or the back
 * key.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.app.OnPositionClickListener;
import cn.com.dalvotec.xiangpi.bean.AreaBean;
import cn.com.dalvotec.xiangpi.bean.AreaListBean;
import cn.com.dalvotec.xiangpi.bean.AvatarBean;
import cn.com.dalvotec.xiangpi.bean.ProfileBean;
import cn.com.dalvotec.xiangpi.bean.UserInfoBean;
import cn.com.dalvotec.xiangpi.event.BooleanWrapper;
import cn.com.dalvotec.xiangpi.event.GenderEvent;
import cn.com.dalvotec.xiangpi.event.EmptyMarkerB;
import cn.com.dalvotec.xiangpi.event.StringWrapper;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.ChooseGenderDialog;
import cn.com.dalvotec.xiangpi.view.ChoosePhotoDialog;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The view fields stay non-private because the generated ViewBinder assigns them directly.
 */
public class UserInfoActivity extends BaseActivity {
    @Bind(R.id.civAvatar)
    CircleImageView civAvatar;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_user_level)
    TextView tvUserLevel;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_school)
    TextView tvSchool;
    @Bind(R.id.tv_edu)
    TextView tvEdu;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.itv_gender)
    IconView itvGender;

    /**
     * This field is static and is overwritten on every checkAndRequestPermissions call, so only
     * the most recent request's callback receives the permission result.
     */
    private static PermissionCallback permissionCallback;
    /**
     * Set by profile edits and by view updates such as loadAvatar and setGenderView. It is sent in
     * a BooleanWrapper when the screen is left.
     */
    private boolean hasChanges = false;
    /**
     * Created with the activity on the main thread, so runnables posted from worker threads run on
     * the UI thread.
     */
    private Handler handler = new Handler();
    private Uri capturedUri;
    /**
     * Set in openCamera and read when result 7001 starts the crop.
     */
    private File capturedFile;
    /**
     * Province, city and county ids, filled by loadArea in that order. areaIds[0] must be above
     * zero before the school picker opens.
     */
    private int[] areaIds = {0, 0, 0};
    /**
     * Becomes 1, 2 or 3 once setEduLevelText maps a known grade code. Zero means no grade yet and
     * blocks the school picker.
     */
    private int eduLevel = 0;
    private int schoolId = 0;
    private UserInfoBean userInfo;
    /**
     * Both this field and avatarUploadPath name handimg.jpg under AppConfig.externalRootDir. The
     * crop writes here, and the upload reads the same file by its path string.
     */
    private File avatarFile;
    private String avatarUploadPath;


    /**
     * Finds the MediaStore row whose _data column equals the file's absolute path and returns the
     * external images uri with that row id appended. When no row matches but the file exists, a
     * new row is inserted and its uri returned. Otherwise the result is null.
     */
    public static Uri getMediaUri(Context context, File file) {
        Uri resUri = null;
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"_id"}, "_data=? ",
                        new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            resUri = Uri.withAppendedPath(
                    Uri.parse("content://media/external/images/media"), ""
                            + id);
        } else if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            resUri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return resUri;
    }

    /**
     * 删除文件(如果存在)并重新创建
     */
    private File recreateFile(File parentDir, String childPath) {
        File f = new File(parentDir, childPath);
        if (f.exists()) f.delete();
        // On IOException the stack trace is printed and the File is still returned, so the caller
        // gets the path whether or not creation succeeded.
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results stop here, so every case below handles a success only.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // Camera capture finished: crop the photo that openCamera wrote to capturedFile.
            case 7001:
                try {
                    startCrop(capturedFile, 350);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Crop finished: the cropped image now sits in avatarFile, which uploadAvatar sends by
            // path.
            case 7002:
                if (resultCode == RESULT_OK) {
                    try {
                        uploadAvatar();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 8005:
                String phone = data.getStringExtra("phone");
                tvPhone.setText(phone);
                break;
            case 8009:
                String grade = data.getStringExtra("grade");
                setEduLevelText(grade);
                break;
            // Gallery pick. On API 19 and newer the uri may be a document uri, which
            // getPathFromUri resolves; older versions query the uri directly.
            case 7003:
                if (data == null || data.getData() == null) return;
                if (Build.VERSION.SDK_INT >= 19) {
                    cropPickedImageKitKat(data);
                } else {
                    cropPickedImageLegacy(data);
                }
                break;
            // The nickname and real name screens return the new text, and only these two cases set
            // hasChanges here.
            case 8007:
                tvNickName.setText(data.getStringExtra("nickName"));
                hasChanges = true;
                break;
            case 8011:
                tvName.setText(data.getStringExtra("realName"));
                hasChanges = true;
                break;
            case 8010:
                // The school id is kept for the next SetSchoolActivity launch and defaults to 0
                // when the extra is missing.
                schoolId = data.getIntExtra("schoolId", 0);
                tvSchool.setText(data.getStringExtra("schoolName"));
                break;
        }
    }

    /**
     * Resolves a picked image uri to a file path. Document uris from the media provider are looked
     * up by row id, and those from the downloads provider by download id. Plain content uris are
     * queried directly and file uris give their path. Any other form returns null.
     */
    private String getPathFromUri(Uri data) {
        String path = null;
        if (DocumentsContract.isDocumentUri(this, data)) {
            String documentId = DocumentsContract.getDocumentId(data);
            if ("com.android.providers.media.documents".equals(data.getAuthority())) {
                // Media document ids have the form type:id, so for image:42 the part after the
                // colon, 42, becomes the selection _id=42.
                String id = documentId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                path = getDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(data.getAuthority())) {
                // Download document ids are parsed as a long; a non-numeric id gives null.
                long downloadId;
                try {
                    downloadId = Long.parseLong(documentId);
                } catch (NumberFormatException e) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), downloadId);
                path = getDataColumn(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(data.getScheme())) {
            path = getDataColumn(data, null);
        } else if ("file".equalsIgnoreCase(data.getScheme())) {
            path = data.getPath();
        }
        return path;
    }

    /**
     * Returns the _data column of the first matching row. It returns null when the cursor is null
     * or empty, and it closes any cursor it opened.
     */
    private String getDataColumn(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }


    /**
     * The TargetApi annotation matches the API 19 check in onActivityResult, which is the only
     * caller.
     */
    @TargetApi(19)
    private void cropPickedImageKitKat(Intent data) {
        String path = getPathFromUri(data.getData());
        if (path == null) return;
        startCrop(new File(path), 350);
    }

    private void cropPickedImageLegacy(Intent data) {
        Uri uri = data.getData();
        String path = getDataColumn(uri, null);
        Log.i("TAG", "file://" + path + "\u9009\u62e9\u56fe\u7247\u7684URI" + uri);
        if (path == null) return;
        startCrop(new File(path), 350);  //开启照片裁剪 ，需要一个文件
    }

    //启动系统裁剪，裁剪照片时需要
    private void startCrop(File f, int px) {
        final String CROP_ACTION = "com.android.camera.action.CROP";
        Log.i("TAG", getMediaUri(this, f) + "\u88c1\u526a\u7167\u7247\u7684\u771f\u5b9e\u5730\u5740");
        // Asks for a 1:1 crop saved as a 180 by 180 JPEG into avatarFile, with no bitmap returned
        // in the intent. Result 7002 then starts the upload.
        try {
            Intent intent = new Intent(CROP_ACTION);
            // getMediaUri supplies a content uri for the file. It is null when the file is neither
            // indexed nor present.
            intent.setDataAndType(getMediaUri(this, f), "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 180);
            intent.putExtra("outputY", 180);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra("output", Uri.fromFile(avatarFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, 7002);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Your device doesn't support the crop action!",
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Routing the back key through the back icon's handler makes both exits post the
        // hasChanges event.
        itvBackClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // The isRegistered guard prevents a double registration; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        avatarUploadPath = AppConfig.externalRootDir + "/handimg.jpg";
        // The crop target is deleted and recreated empty on each launch, so an earlier avatar
        // image is not reused.
        avatarFile = recreateFile(new File(AppConfig.externalRootDir), "handimg.jpg");
        loadUserInfo();
    }

    private void loadUserInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread so getProfile does not block the UI. If it returns null
                // or has no user info, nothing is posted and the views keep their layout values.
                ProfileBean profile = ApiClient.getInstance().getProfile();
                if (profile != null && profile.getUserInfoBean() != null) {
                    // userInfo and schoolId are assigned before the post, so fillUserInfoViews
                    // sees them when it runs.
                    userInfo = profile.getUserInfoBean();
                    schoolId = userInfo.getSchoolId();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            fillUserInfoViews();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Must run on the main thread after userInfo is set. Null or empty strings show as empty text,
     * except the school name, which is set as returned.
     */
    private void fillUserInfoViews() {
        loadAvatar(userInfo.getAvatar());
        tvNickName.setText(TextUtils.isEmpty(userInfo.getNickName()) ? "" : userInfo.getNickName());
        setGenderView(userInfo.getGender());
        tvUserLevel.setText(CommonUtils.getUserTypeName(userInfo.getVipType()));
        tvPhone.setText(TextUtils.isEmpty(userInfo.getPhone()) ? "" : userInfo.getPhone());
        tvName.setText(TextUtils.isEmpty(userInfo.getRealName()) ? "" : userInfo.getRealName());
        loadArea(userInfo.getAreaCode());
        setEduLevelText(userInfo.getGrade());
        tvSchool.setText(userInfo.getSchoolName());
    }

    public void onEventMainThread(StringWrapper e) {
        // An area code received by event reloads both the area text and areaIds.
        String areaCode = e.getText();
        loadArea(areaCode);
    }

    public void onEventMainThread(GenderEvent w) {
        // The gender is stored in userInfo before loadAvatar because loadAvatar picks its
        // placeholder from userInfo's gender.
        if (userInfo != null) userInfo.setGender(w.getValue());
        setGenderView(w.getValue());
        if (userInfo != null) loadAvatar(userInfo.getAvatar());
    }

    /**
     * Expects userInfo to be loaded, since the placeholder comes from its gender: 1 gives the male
     * image and any other value the female one. The server path is appended to a fixed host
     * prefix. Disk and memory caches are both skipped, so a new avatar uploaded under the same
     * path is fetched again.
     */
    private void loadAvatar(String path) {
        hasChanges = true;
        int id = userInfo.getGender() == 1 ? R.drawable.avatar_male : R.drawable.avatar_female;
        Glide.with(UserInfoActivity.this)
                .load("http://www.eduapp.example" + path)
                .placeholder(id)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .crossFade(0)
                .into(civAvatar);
    }

    @OnClick(R.id.fl_avatar)
    void civAvatarClicked() {
        new ChoosePhotoDialog(this, new OnPositionClickListener() {
            @Override
            public void onPositionClick(int position) {
                // The dialog reports the choice with the same numbers used as request codes, 7001
                // for camera and 7003 for gallery. Other values are ignored.
                switch (position) {
                    case 7001:
                        requestCameraPermission();
                        break;
                    case 7003:
                        requestGalleryPermission();
                        break;
                }
            }
        }).show();
    }

    /**
     * Opens the gallery only when both storage permissions are granted. A denial leaves the screen
     * unchanged.
     */
    private void requestGalleryPermission() {
        checkAndRequestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                },
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openGallery();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }

    /**
     * Requests the camera permission together with both storage permissions; openCamera runs only
     * if all are granted.
     */
    private void requestCameraPermission() {
        checkAndRequestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                },
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openCamera();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }

    /**
     * Receives the outcome of checkAndRequestPermissions: onGranted when nothing is missing, or
     * onDenied with the permissions that were refused.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied(List<String> deniedPermissions);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 7003);
    }

    private void openCamera() {
        // The file name is IMG_ followed by a 14-digit local timestamp down to the second, with no
        // extension.
        String fileName = "IMG_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        capturedFile = new File(AppConfig.externalRootDir + "/" + fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 大于N，权限过严会崩溃
        if (Build.VERSION.SDK_INT < 24) {
            capturedUri = Uri.fromFile(capturedFile);
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getUriForFile throws IllegalArgumentException when no FileProvider with this
            // authority covers the file's directory.
            capturedUri = FileProvider.getUriForFile(UserInfoActivity.this, "com.dalvotec.app", capturedFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);
        startActivityForResult(intent, 7001);
    }


    /**
     * Uploads the cropped file at avatarUploadPath on a worker thread and handles the reply on the
     * main thread. A succeeded AvatarBean reloads the avatar from its returned path; a null or
     * failed one shows a failure toast.
     */
    void uploadAvatar() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println(AppConfig.avatarFile);
                final AvatarBean avatar = ApiClient.getInstance().uploadAvatar(avatarUploadPath);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (avatar != null && avatar.isSucceed()) {
                            loadAvatar(avatar.getPath());
                            Toast.makeText(UserInfoActivity.this, "\u4e0a\u4f20\u6210\u529f", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(UserInfoActivity.this, "\u4e0a\u4f20\u5934\u50cf\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The StatService calls are paired across onResume and onPause so each visit to this page
        // is measured.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered while the activity is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 1 is the one checkAndRequestPermissions uses. An empty grantResults, as
            // when the request is interrupted, calls neither callback method. Example: permissions
            // CAMERA and READ_EXTERNAL_STORAGE with results granted and denied call onDenied with
            // just READ_EXTERNAL_STORAGE.
            case 1:
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        permissionCallback.onGranted();
                    } else {
                        permissionCallback.onDenied(deniedPermissions);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the callback first so onRequestPermissionsResult can reach it later. Only permissions
     * not yet granted are requested. If none are missing, onGranted runs at once on the calling
     * thread.
     */
    public void checkAndRequestPermissions(String[] permissions, PermissionCallback callback) {
        permissionCallback = callback;
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        if (deniedPermissions.isEmpty()) {
            permissionCallback.onGranted();
        } else {
            ActivityCompat.requestPermissions(this,
                    deniedPermissions.toArray(new String[deniedPermissions.size()]), 1);
        }
    }

    @OnClick({R.id.itvBack})
    void itvBackClicked() {
        // Posting before finish lets subscribers receive hasChanges while this screen is still
        // closing.
        EventBus.getDefault().post(new BooleanWrapper(hasChanges));
        finish();
    }

    @OnClick(R.id.genderLayout)
    void setGender() {
        // Only shows the dialog and reads no result itself.
        new ChooseGenderDialog(this).show();
    }

    /**
     * Gender 0 shows the pink icon colour and the pink badge background on the user level; any
     * other value shows the yellow ones. It also sets hasChanges.
     */
    void setGenderView(int gender) {
        hasChanges = true;
        if (gender == 0) {
            itvGender.setTextColor(ContextCompat.getColor(this, R.color.pinkFFBBE2));
            itvGender.setText(R.string.E612);
            tvGender.setText("\u5973");
            tvUserLevel.setBackgroundResource(R.drawable.bg_pink_radius);
        } else {
            itvGender.setTextColor(ContextCompat.getColor(this, R.color.yellowFFCC00));
            itvGender.setText(R.string.E613);
            tvGender.setText("\u7537");
            tvUserLevel.setBackgroundResource(R.drawable.bg_yellow_radius);
        }
    }

    @OnClick(R.id.tv_nick_name)
    void setNickName() {
        Intent intent = new Intent(this, SetNickNameActivity.class);
        // The current text is passed so the editor starts from it, and the new value returns under
        // request code 8007.
        intent.putExtra("nickName", tvNickName.getText().toString());
        startActivityForResult(intent, 8007);
    }

    @OnClick(R.id.nameLayout)
    void setRealName() {
        Intent intent = new Intent(this, SetRealNameActivity.class);
        intent.putExtra("realName", tvName.getText().toString());
        startActivityForResult(intent, 8011);
    }

    @OnClick(R.id.areaLayout)
    void itemAreaClicked() {
        // When AppConfig.autoSync is false the area is locked and only a toast appears. The area
        // screen is started without a request code, so onActivityResult has no case for it.
        if (!AppConfig.autoSync) {
            Toast.makeText(this, "\u8be5\u8d26\u53f7\u5df2\u7ed1\u5b9a\u5b66\u6821\uff0c\u4e0d\u80fd\u4fee\u6539\u5730\u533a!", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, AreaListActivity.class));
        }
    }

    /**
     * Does nothing for a null or empty code. A failed lookup shows empty text and clears the ids.
     */
    void loadArea(final String areaCode) {
        if (!TextUtils.isEmpty(areaCode)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Example: three AreaBeans named A, B and C with ids 11, 22 and 33 produce the
                    // text A/B/C and areaIds {11, 22, 33}. A single bean gives A and, after the
                    // clearing loop, {11, 0, 0}.
                    int counter = 0;
                    String area = "";
                    AreaListBean areaListBean = ApiClient.getInstance().getArea(areaCode);
                    if (areaListBean != null && areaListBean.isSucceed()) {
                        for (AreaBean bean : areaListBean.getAreaList()) {
                            if (counter == 0) {
                                area = bean.getAreaName();
                            } else {
                                area += "/" + bean.getAreaName();
                            }
                            areaIds[counter] = bean.getAreaId();
                            counter++;
                        }
                    }
                    // Levels the lookup did not fill are cleared, so no id is left from an earlier
                    // lookup.
                    for (int i = counter; i < areaIds.length; i++) areaIds[i] = 0;
                    // A final copy is needed to hand the text to the main-thread runnable.
                    final String text = area;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tvArea.setText(text);
                        }
                    });
                }
            }).start();
        }
    }

    @OnClick(R.id.eduLayout)
    void itemGradeClicked() {
        startActivityForResult(new Intent(this, SetGradeActivity.class), 8009);
    }

    /**
     * Maps grade codes to display text and eduLevel: G1 to G3 set 1, C1 to C3 set 2, and X1 to X6
     * set 3. A null, empty or unknown code shows empty text and leaves eduLevel as it was.
     */
    public void setEduLevelText(String gradeBean) {
        String text = "";
        if (!TextUtils.isEmpty(gradeBean)) {
            switch (gradeBean) {
                case "G1":
                    eduLevel = 1;
                    text = "\u9ad8\u4e00";
                    break;
                case "G2":
                    eduLevel = 1;
                    text = "\u9ad8\u4e8c";
                    break;
                case "G3":
                    eduLevel = 1;
                    text = "\u9ad8\u4e09";
                    break;
                case "C1":
                    eduLevel = 2;
                    text = "\u521d\u4e00";
                    break;
                case "C2":
                    eduLevel = 2;
                    text = "\u521d\u4e8c";
                    break;
                case "C3":
                    eduLevel = 2;
                    text = "\u521d\u4e09";
                    break;
                case "X1":
                    eduLevel = 3;
                    text = "\u4e00\u5e74\u7ea7";
                    break;
                case "X2":
                    eduLevel = 3;
                    text = "\u4e8c\u5e74\u7ea7";
                    break;
                case "X3":
                    eduLevel = 3;
                    text = "\u4e09\u5e74\u7ea7";
                    break;
                case "X4":
                    eduLevel = 3;
                    text = "\u56db\u5e74\u7ea7";
                    break;
                case "X5":
                    eduLevel = 3;
                    text = "\u4e94\u5e74\u7ea7";
                    break;
                case "X6":
                    eduLevel = 3;
                    text = "\u516d\u5e74\u7ea7";
                    break;
            }

        }
        tvEdu.setText(text);
    }

    @OnClick(R.id.schoolLayout)
    void itemSchoolClicked() {
        if (!AppConfig.autoSync) {
            Toast.makeText(this, "\u8be5\u8d26\u53f7\u5df2\u7ed1\u5b9a\u5b66\u6821\uff0c\u4e0d\u80fd\u4fee\u6539\u5b66\u6821!", Toast.LENGTH_SHORT).show();
        } else {
            // The area and grade are required first because eduLevel and the three area ids are
            // passed to the school screen, along with the current schoolId.
            if (areaIds[0] <= 0) {
                Toast.makeText(this, "\u8bf7\u5148\u8bbe\u7f6e\u5730\u533a", Toast.LENGTH_SHORT).show();
            } else if (eduLevel <= 0) {
                Toast.makeText(this, "\u8bf7\u5148\u8bbe\u7f6e\u5e74\u7ea7", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, SetSchoolActivity.class);
                intent.putExtra("eduLevel", eduLevel);
                intent.putExtra("province", areaIds[0]);
                intent.putExtra("city", areaIds[1]);
                intent.putExtra("county", areaIds[2]);
                intent.putExtra("school", schoolId);
                startActivityForResult(intent, 8010);
            }
        }
    }

    @OnClick(R.id.phoneLayout)
    void setPhone() {
        // Does nothing until loadUserInfo has set userInfo. A phone number can be set only while
        // none is stored.
        if (userInfo == null) return;
        if (!TextUtils.isEmpty(userInfo.getPhone())) {
            Toast.makeText(this, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4fee\u6539!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, SetPhoneActivity.class);
            startActivityForResult(intent, 8005);
        }
    }

    @OnClick(R.id.passLayout)
    void updatePassword() {
        // Started without a request code, so this screen does not react to a password change.
        Intent intent = new Intent(this, ChangePassActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.exitLayout)
    void itemSignOutClicked() {
        // Stored state and sync flags are cleared before EmptyMarkerB is posted, so its receivers
        // see the signed-out state.
        AppPrefs.getInstance().clearAll();
        AppConfig.pendingUpdate = false;
        AppConfig.syncing = false;
        EventBus.getDefault().post(new EmptyMarkerB());
        finish();
    }
}
