/*
 * Full-screen photo viewer: initView takes a URL from the launching intent's photo_url extra,
 * passes it to GlideUtil to show in the PhotoView, and closes the screen when the photo is tapped.
 */
package com.mineria.eh.activity.photomodule;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.android.yfc.util.glide.GlideUtil;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

public class SinglePhotoActivity extends BaseActivity {

    private String url;

    @BindView(R.id.iv_photo)
    PhotoView ivPhoto;
    @BindView(R.id.rl_root)
    ConstraintLayout rlRoot;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_photo);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra leaves url null, and it is passed to GlideUtil unchanged.
        url = getIntent().getStringExtra("photo_url");
        GlideUtil.show(this, url, ivPhoto);

        changeToolBarColor(R.color.black_complete_font);
        ivPhoto.setOnClickListener(v -> {
            finish();
        });
    }
}
