/*
 * Lets the user change their nickname and avatar. The avatar can be a default picked from a
 * horizontal list fetched on every resume, the stored avatar, or a single photo returned by
 * TakePhotosActivity. upHeadUrl holds whichever source was chosen last; updateUi sets it,
 * highlights the matching frame, and marks at most one list item selected. On submit, a value
 * containing "http" goes straight to the profile request, while anything else is uploaded first
 * and the first returned address is sent instead. A successful profile update closes the screen.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.CheckBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.camera.TakePhotosActivity;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.android.yfc.widget.EditTextDel;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.devio.takephoto.model.TImage;

//修改资料
public class ChangeUserInfoActivity extends BaseActivity {

  @BindView(R.id.rl_back)
  RelativeLayout rlBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.textView6)
  TextView textView6;
  @BindView(R.id.view8)
  View view8;
  @BindView(R.id.ry_head)
  RecyclerView ryHead;
  @BindView(R.id.tv_nick_name)
  TextView tvNickName;
  @BindView(R.id.et_nick_name)
  EditTextDel etNickName;
  @BindView(R.id.view9)
  View view9;
  @BindView(R.id.qmui_sq)
  QMUIRoundButton qmuiSq;
  @BindView(R.id.iv_more)
  ImageView ivMore;
  @BindView(R.id.iv_head)
  ImageView ivHead;
  @BindView(R.id.cl_head_bg)
  ConstraintLayout rlBg;
  @BindView(R.id.cl_bg)
  ConstraintLayout clBg;
  private HeadAdapter adapter;
  /**
   * Shared with the adapter, which reads its isSelect flags to colour each item frame; changes
   * show only after notifyDataSetChanged.
   */
  private List<CheckBean> list = new ArrayList<>();
  /**
   * Holds either a remote address or a local file path; the submit branch tells the two apart by
   * whether the text contains "http".
   */
  private String upHeadUrl = "";

  @Override
  public void addViewIntoContent() {
    setView(R.layout.ac_change_info);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, including the return from the photo picker, so the list entries are
    // replaced by fresh objects while upHeadUrl keeps the earlier choice.
    getDefaultAvatar();
  }

  @Override
  public void initView() {
    super.initView();
    qmuiSq.setChangeAlphaWhenPress(true);
    qmuiSq.setChangeAlphaWhenDisable(true);
    // Starts from the stored avatar, so submitting without picking anything resends the current
    // avatar.
    upHeadUrl = UserUtil.getAvatar();
    etNickName.setText(UserUtil.getNickname());
    GlideUtil.show(this, upHeadUrl, ivHead);
    tvTitle.setText("修改资料");
    initRy();
  }

  private void initRy() {
    ryHead.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    adapter = new HeadAdapter(R.layout.item_change_info, list);
    ryHead.setAdapter(adapter);
    // Passing false whitens the current-avatar frame and highlights only the tapped default.
    adapter.setOnItemClickListener((baseQuickAdapter, v, position) -> {
      updateUi(false, position, adapter.getData().get(position).image);
    });
  }

  @OnClick({R.id.cl_head_bg, R.id.qmui_sq, R.id.iv_more, R.id.rl_back, R.id.cl_bg})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cl_head_bg:
        // Position -1 matches no index, so every list item is deselected and the stored avatar
        // becomes the choice again.
        updateUi(true, -1, UserUtil.getAvatar());
        break;
      case R.id.cl_bg:
        QMUIKeyboardHelper.hideKeyboard(etNickName);
        break;
      case R.id.iv_more:
        // Asks for one image, cropped rounded to 200 by 200. Request code TAKE_PHOTO_REQUEST_CODE
        // must match onActivityResult.
        startActivityForResult(
            new Intent(this, TakePhotosActivity.class).putExtra("limit_key", 1)
                .putExtra("crop_key", true).putExtra("crop_height_key", 200)
                .putExtra("crop_width_key", 200)
                .putExtra("crop_rounded", true), TakePhotosActivity.TAKE_PHOTO_REQUEST_CODE);
        break;
      case R.id.qmui_sq:
        if (TextUtils.isEmpty(etNickName.getText())) {
          showToast("名称不能为空!");
          return;
        }
        // 网络地址直接提交，本地图片先上传
        if (upHeadUrl.contains("http")) {
          changeInfo(upHeadUrl);
        } else {
          uploadFile(upHeadUrl);
        }
        break;
      case R.id.rl_back:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * isUp picks which frame is highlighted: true for the stored avatar or a new photo, false for a
   * list item. For example, position 2 in a five-item list leaves index 2 selected and the other
   * four cleared.
   */
  private void updateUi(boolean isUp, int position, String url) {
    // 更新
    upHeadUrl = url;
    if (isUp) {
      rlBg.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_ra12_line_blue));
    } else {
      rlBg.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_ra12_line_white));
    }
    for (int i = 0; i < list.size(); i++) {
      if (i == position) {
        list.get(i).isSelect = true;
      } else {
        list.get(i).isSelect = false;
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == TakePhotosActivity.TAKE_PHOTO_REQUEST_CODE) {
      try {
        // A picker that returns no data would make this call throw; the catch below only logs it,
        // and the selection stays unchanged.
        List<TImage> tImages = (ArrayList<TImage>) data.getSerializableExtra("result_images");
        if (tImages != null && !tImages.isEmpty()) {
          // Only the first image is used, matching the limit of one requested in onViewClicked.
          String path = tImages.get(0).getOriginalPath();
          GlideUtil.show(this, path, ivHead);
          updateUi(true, -1, path);
        } else {
          ToastUtils.showLong("图片上传失败，请重新选择");
        }
      } catch (Exception e) {
        LogUtil.e(e);
      }
    }
  }

  private void uploadFile(String pathUrl) {
    // On success, the first returned address becomes the avatar sent with the nickname, so a photo
    // pick ends in two requests.
    BaseBusiness.uploadFile(this, pathUrl, "img", new EhConsumer<List<String>>(this, false) {
      @Override
      public void onSuccess(Result<List<String>> result, List<String> obj, String msg) {
        super.onSuccess(result, obj, msg);
        changeInfo(obj.get(0));
      }

      @Override
      public void onFailed(BaseResponseFailedBean bean, int state, String msg) {
        super.onFailed(bean, state, msg);
      }
    });
  }

  /**
   * Inner class so convert can use the activity as the Glide context; each frame's colour mirrors
   * the isSelect flag set by updateUi.
   */
  class HeadAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

    public HeadAdapter(int layoutResId, List<CheckBean> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
      GlideUtil.show(ChangeUserInfoActivity.this, item.image, (ImageView) helper.getView(R.id.iv_head));
      ConstraintLayout cl = helper.getView(R.id.cl_bg);
      if (item.isSelect) {
        cl.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_ra12_line_blue));
      } else {
        cl.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_ra12_line_white));
      }
    }
  }

  //获取默认头像
  private void getDefaultAvatar() {
    BaseBusiness.defaultAvatar(this, new EhConsumer<List<CheckBean>>(this, false) {
      @Override
      public void onSuccess(Result<List<CheckBean>> result, List<CheckBean> obj, String msg) {
        super.onSuccess(result, obj, msg);
        // Refills the same list instance the adapter holds instead of assigning a new list, which
        // the adapter would never see.
        list.clear();
        list.addAll(obj);
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onFailed(BaseResponseFailedBean bean, int state, String msg) {
        super.onFailed(bean, state, msg);
      }
    });
  }

  //修改信息
  private void changeInfo(String urlPath) {
    Map<String, Object> map = new HashMap<>();
    // The nickname is read when the request is built, so edits made while an upload is running are
    // included.
    map.put("nickname", Objects.requireNonNull(etNickName.getText()).toString());
    map.put("avatar", urlPath);
    BaseBusiness.profile(this, map, new EhConsumer<Object>(this, false) {
      @Override
      public void onSuccess(Result<Object> result, Object obj, String msg) {
        super.onSuccess(result, obj, msg);
        //返回上一页
        finish();
      }

      @Override
      public void onFailed(BaseResponseFailedBean bean, int state, String msg) {
        super.onFailed(bean, state, msg);
      }
    });
  }
}
