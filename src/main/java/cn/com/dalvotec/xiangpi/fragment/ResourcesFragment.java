/*
 * Reads its two arguments in onActivityCreated and branches once on whether the resource has a
 * preview. The image branch builds the page address and loads it with a listener whose two
 * callbacks both hide the activity's loading view. Since both return false, Glide still does its
 * usual handling of the image or error. The text branch hides the loading view at once.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ReadOfficeActivity;
import cn.com.dalvotec.xiangpi.bean.ResourcesBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * One page of ReadOfficeActivity's preview of a resource ("resources", a ResourcesBean, and the
 * 1-based page "index"). With a preview it shows the page's image, whose address is the
 * resource's path with "{0}" replaced by the page number; without one it shows the preview text.
 * Once the page is shown, or its image failed, the activity hides its loading view.
 */
public class ResourcesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resources, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The "resources" argument must be set; it is used without a null check.
        ResourcesBean resources = (ResourcesBean) getArguments().getSerializable("resources");
        // Bundle.getInt yields 0 when "index" is missing, which is not a valid 1-based page.
        int index = getArguments().getInt("index");
        // The cast requires the host to be a ReadOfficeActivity. The variable is final so the
        // listener below can call it.
        final ReadOfficeActivity activity = (ReadOfficeActivity) getActivity();

        if (resources.isHasPreview()) {
            ImageView image = (ImageView) getView().findViewById(R.id.resourceImage);
            image.setVisibility(View.VISIBLE);
            // Example: a path of p/{0}.png with index 3 loads p/3.png. Every occurrence of "{0}"
            // is replaced, not only the first.
            Glide.with(this).load(resources.getPath().replace("{0}", String.valueOf(index)))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            activity.hideLoading();
                            // Returning false lets Glide go on with its own failure handling for
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            activity.hideLoading();
                            // Returning false lets Glide set the drawable into the image view
                            // itself.
                            return false;
                        }
                    })
                    .into(image);
        } else {
            getView().findViewById(R.id.resourceTextLayout).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.resourceText)).setText(resources.getPreviewText());
            // There is nothing to load in this branch, so the loading view is hidden right away.
            activity.hideLoading();
        }
    }
}
