/*
 * Inflates a page layout; in onActivityCreated it switches on zoom for its PhotoView and lets
 * Glide load the page image into it. The load is tied to this fragment's lifecycle.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalvotec.xiangpi.R;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;

/**
 * One page of a book in LookBookAdapter's pager: the page image at the "url" argument, zoomable.
 */
public class LookBookFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_look_book, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PhotoView image = (PhotoView) getView().findViewById(R.id.lookBookImage);
        // enable() switches on the zoom gestures the page relies on.
        image.enable();
        // A "url" string argument is required. Glide.with(this) ties the request to the fragment,
        // so it is paused or cleared along with the fragment.
        Glide.with(this).load(getArguments().getString("url")).into(image);
    }
}
