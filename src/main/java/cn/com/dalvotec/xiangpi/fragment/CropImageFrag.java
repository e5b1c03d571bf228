/*
 * Shows the photo whose path CameraActivity holds, lets the user crop it, and gives the saved crop
 * to CameraActivity for recognition. onActivityCreated binds the views and then loads the image.
 * OK turns the crop back upright, saves and processes the file, and calls openRecognize. Cancel
 * goes back.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.CameraActivity;
import cn.com.dalvotec.xiangpi.util.BitmapUtil;
import cn.com.dalvotec.xiangpi.util.BitmapUtils;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import com.edmodo.cropper.CropImageView;

import com.baidu.mobstat.StatService;

public class CropImageFrag extends Fragment {
    @Bind(R.id.crop_view)
    CropImageView crop_view;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    int tipOffset = 0;
    int extraOffset = 0;

    private void initCropView() {
        Point p = new Point();
        CameraActivity activity = (CameraActivity) this.getActivity();
        activity.getWindowManager().getDefaultDisplay().getSize(p);
        // Places the tip label 63dp above the vertical centre. On a 1920px-tall screen with 63dp
        // as 189px, its top sits at 771.
        tv_tip.setY((p.y / 2) - CommonUtils.dpToPx(activity, 63));
        try {
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(activity.getPhotoPath(), 0, 0);
            // The image is shown turned 90 degrees, and btn_okClicked undoes this with a
            // 270-degree turn on the cropped result.
            crop_view.setImageBitmap(BitmapUtil.rotateBitmap(bitmap, 90));
            bitmap.recycle();
        } catch (Exception e) {
            Toast.makeText(this.getActivity(), "该图片为云存储，请选择其他图片", Toast.LENGTH_LONG).show();
            this.getActivity().getFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crop, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, this.getView());

        initCropView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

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

    @OnClick(R.id.btn_cancel)
    void btn_cancelClicked() {
        this.getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_ok)
    void btn_okClicked() {
        Bitmap croppedImage = crop_view.getCroppedImage();
        Bitmap bitmap = BitmapUtil.rotateBitmap(croppedImage, 270);
        String bms = BitmapUtils.saveBitmap(this.getActivity(), bitmap);
        // Reads and rewrites the same saved file in place before recognition.
        BitmapUtil.processImageFile(bms, bms);

        // Both bitmaps are recycled only after the file has been written and processed.
        croppedImage.recycle();
        bitmap.recycle();

        ((CameraActivity) this.getActivity()).openRecognize(bms);
    }
}
