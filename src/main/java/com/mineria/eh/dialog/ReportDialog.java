/*
 * Shows a report dialog where the user ticks one or more reasons loaded from the server and writes
 * up to 50 characters of detail. For type 3 only, the user also attaches up to three pictures
 * before submitting. Reasons come from reportContent into list, which backs a two-column grid, and
 * taps toggle their ids in idList. Pictures live in imgList, where an entry with index true is the
 * add tile that opens the picker; picked paths arrive through EventBus, deletions go through the
 * child-click listener, and both keep num and the n/3 counter in step. On confirm, type 3 uploads
 * the pictures first and sends the report with the returned values; other types send it directly.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.adapter.ReportAdapter;
import com.mineria.eh.adapter.SelectAdapter;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.ReportBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.SelectBean;
import com.mineria.eh.camera.TakePhotosActivity;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.SpannableUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.widget.EditTextDel;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * type and id are sent unchanged with the report; context must be an Activity because the picture
 * picker is started for a result on it.
 */
public class ReportDialog extends BaseDialog {
    @BindView(R.id.bt_confirm)
    QMUIRoundButton btConfirm;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_put_content)
    EditTextDel etPutContent;
    @BindView(R.id.tv_put_content_num)
    TextView tvPutContentNum;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.ry_img)
    RecyclerView ryImg;

    private ReportAdapter adapter;
    private SelectAdapter imgAdapter;
    /**
     * Backs adapter; reportContent replaces its contents in place, so the adapter keeps the same
     * list object.
     */
    private List<ReportBean> list = new ArrayList<>();
    /**
     * Backs imgAdapter: picked paths as Strings with index false, plus at most one add tile with
     * index true, appended last whenever fewer than three pictures are held.
     */
    private List<SelectBean> imgList = new ArrayList<>();
    /**
     * Ids of ticked reasons in the order they were ticked; joined into the category parameter on
     * submit.
     */
    private List<Integer> idList = new ArrayList<>();//举报id
    private Activity context;
    private int type;//1.宝贝,2.账号,3.消息
    private int id;
    /**
     * Passed to the picker as its limit, so it has to equal 3 minus the number of pictures
     * currently held.
     */
    private int num = 3;//还可以选择的图片数量

    public ReportDialog(Activity context, int type, int id) {
        super(context);
        this.context = context;
        this.type = type;
        this.id = id;
    }

    /**
     * Unregisters here because onStart registers. Picked images (event REPORT_CHOOSE_IMG) are only
     * received while the dialog is started.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_report;
    }

    @Override
    protected void initData() {
        // Types 1 and 2 hide the picture counter and grid; type 3 keeps them and later requires at
        // least one picture. Any other value leaves the layout's own title.
        switch (type) {
            case 1:
                tvImgNum.setVisibility(View.GONE);
                ryImg.setVisibility(View.GONE);
                tvTitle.setText("举报宝贝");
                break;
            case 2:
                tvImgNum.setVisibility(View.GONE);
                ryImg.setVisibility(View.GONE);
                tvTitle.setText("举报账号");
                break;
            case 3:
                tvTitle.setText("举报消息");
                break;
        }
        setDialog(false, context);
        setCanceledOnTouchOutside(true);

        // Starts loading reasons; its callback fills list and notifies adapter, which is assigned
        // a few lines below.
        reportContent();

        btConfirm.setChangeAlphaWhenPress(true);
        btConfirm.setChangeAlphaWhenDisable(true);

        recycler.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new ReportAdapter(R.layout.item_report, list);
        // includeEdge false puts spacing only between the two columns and none at the outer edges;
        // see GridSpacingItemDecoration.
        recycler.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(context, 40), false));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(chooseListener);

        // The grid starts with only the add tile, which counts as zero pictures.
        imgList.clear();
        imgList.add(new SelectBean(R.mipmap.icon_choose_img, true));
        ryImg.setLayoutManager(new GridLayoutManager(context, 3));
        ryImg.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 5), false));
        // The listeners below use imgAdapter.getData() and imgList interchangeably, relying on the
        // adapter holding this same list.
        imgAdapter = new SelectAdapter(R.layout.item_check_img, imgList);
        ryImg.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(chooseImgListener);
        imgAdapter.setOnItemChildClickListener(delImgListener);

        // Colors the first two characters, the one-digit count and its slash, in the black text
        // color.
        SpannableUtil.setColorSpannableString(tvImgNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
        SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
        etPutContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text resets the counter to 0/50.
                if (!TextUtils.isEmpty(s)) {
                    // Over 50 characters only a toast is shown; the text is kept and the counter
                    // keeps its last value.
                    if (s.toString().length() > 50) {
                        ToastUtils.showShort("最多输入50字！");
                        return;
                    }
                    tvPutContentNum.setText(s.toString().length() + "/50");
                    // From 10 characters the count has two digits, so three characters are
                    // colored, e.g. "23/" in "23/50".
                    if (s.toString().length() >= 10) {
                        SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 3, ResourcesUtil.getColor(R.color.text_black));
                    } else
                        SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
                } else {
                    tvPutContentNum.setText("0/50");
                    SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
                }
            }
        });
        // The clear button of EditTextDel resets the counter directly.
        etPutContent.setOnDeleteClickListener(() -> {
            tvPutContentNum.setText("0/50");
            SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
        });
    }

    /**
     * 选择图片
     */
    private BaseQuickAdapter.OnItemClickListener chooseImgListener = (adapter, view, position) -> {
        // Only the add tile opens the picker, and taps on a picture do nothing. The limit is num,
        // so with two pictures held at most one more can be picked.
        if (imgAdapter.getData().get(position).index)
            context.startActivityForResult(new Intent(context, TakePhotosActivity.class)
                    .putExtra("limit_key", num)
                    .putExtra("crop_key", false)
                    .putExtra("crop_height_key", 800)
                    .putExtra("crop_width_key", 800)
                    .putExtra("crop_rounded", true)
                    .putExtra("pick_type", TakePhotosActivity.PICK_TYPE_SELECT), TakePhotosActivity.TAKE_PHOTO_REQUEST_CODE);
    };

    /**
     * 删除图片
     */
    private BaseQuickAdapter.OnItemChildClickListener delImgListener = (adapter, view, position) -> {
        // Removes the tapped entry, then appends the add tile if none is left, as happens after
        // deleting one of a full set of three.
        imgAdapter.getData().remove(position);
        int tileCount = 0;
        for (int i = 0; i < imgAdapter.getData().size(); i++) {
            if (imgAdapter.getData().get(i).index) tileCount++;
        }
        if (tileCount == 0)
            imgList.add(imgList.size(), new SelectBean(R.mipmap.icon_choose_img, true));

        // imgList now includes the tile, so 4 minus its size equals 3 minus the pictures. For
        // example, deleting one of three pictures leaves two pictures plus the tile, size 3, so
        // num is 1 and the text is "2/3".
        num = 4 - imgList.size();//重新选择的图片数量
        tvImgNum.setText((imgList.size() - 1) + "/3");
        SpannableUtil.setColorSpannableString(tvImgNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
        imgAdapter.notifyDataSetChanged();
    };

    /**
     * 选择举报原因
     */
    private BaseQuickAdapter.OnItemClickListener chooseListener = (adapter, view, position) -> {
        // Toggles the tapped reason: a ticked one is unticked and its id removed from idList,
        // while an unticked one is ticked and its id appended. The whole grid is redrawn each
        // time.
        if (this.adapter.getData().get(position).isSelect) {
            for (int i = 0; i < idList.size(); i++) {
                if (idList.get(i) == this.adapter.getData().get(position).getId())
                    idList.remove(idList.get(i));
            }
            this.adapter.getData().get(position).isSelect = false;
            this.adapter.notifyDataSetChanged();
        } else {
            idList.add(this.adapter.getData().get(position).getId());
            this.adapter.getData().get(position).isSelect = true;
            this.adapter.notifyDataSetChanged();
            if (Constant.isDebug()) LogUtil.e("举报选择id：------" + GsonUtil.gsonToString(idList));
        }
    };

    @OnClick({R.id.bt_confirm})
    public void onViewClicked(View view) {
        // Checks run in order: a reason, then detail text, then a picture for type 3. The first
        // failure shows a toast and stops.
        if (idList.size() <= 0) {
            ToastUtils.showShort("请勾选举报内容");
            return;
        }
        if (TextUtils.isEmpty(etPutContent.getText())) {
            ToastUtils.showShort("输入举报详情");
            return;
        }
        List<String> imgPaths = new ArrayList<>();
        // Collects every entry except the add tile; the img of each holds the picked path.
        for (int i = 0; i < imgList.size(); i++) {
            if (!imgList.get(i).index)
                imgPaths.add((String) imgList.get(i).img);
        }
        if (type == 3 && imgPaths.size() <= 0) {
            ToastUtils.showShort("请选择举报图片");
            return;
        }
        LogUtil.e("举报id数组 未上传" + GsonUtil.gsonToString(imgPaths));
        // Type 3 shows the loading indicator, uploads, and sends the report from the upload
        // callback, and every outcome of that chain ends with dismissDialog. Other types send
        // without images, and putReport then leaves img out.
        if (type == 3) {
            showDialog();
            uploadFile(imgPaths);
        } else
            putReport(null);

    }

    /**
     * 举报列表
     */
    private void reportContent() {
        // Asks for the reasons of this type. On success list is replaced in place and the grid
        // redrawn; on failure the server message is shown and the grid stays empty.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        BaseBusiness.reportContent(context, params, new EhConsumer<List<ReportBean>>(context, false, false, true, true, false, "正在提交") {
            @Override
            public void onSuccess(Result<List<ReportBean>> baseResponse, List<ReportBean> data, String msg) {
                super.onSuccess(baseResponse, data, msg);
                ReportDialog.this.list.clear();
                ReportDialog.this.list.addAll(data);
                ReportDialog.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(BaseResponseFailedBean errorBean, int errorCode, String errorMessage) {
                super.onFailed(errorBean, errorCode, errorMessage);
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    /**
     * 提交举报
     */
    private void putReport(List<String> img) {
        // Sends type, id, the detail text and the ticked reason ids. The Gson output has its
        // brackets stripped, so an idList of [3,7] is sent as the category "3,7".
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        params.put("content", Objects.requireNonNull(etPutContent.getText()).toString());
        params.put("category", GsonUtil.gsonToString(idList).replace("[", "").replace("]", ""));
        if (type == 3)
            params.put("img", GsonUtil.gsonToString(img).replace("[", "").replace("]", "").replace("\"", ""));
        // Success closes both the report dialog and the loading indicator. Failure closes only the
        // indicator, so the filled-in dialog stays open for another try.
        BaseBusiness.putReport(context, params, new EhConsumer<Object>(context, false, false, true, true, false, "正在提交") {
            @Override
            public void onSuccess(Result<Object> baseResponse, Object data, String msg) {
                super.onSuccess(baseResponse, data, msg);
                ToastUtils.showShort(msg);
                ReportDialog.this.dismiss();
                ReportDialog.this.dismissDialog();
            }

            @Override
            public void onFailed(BaseResponseFailedBean errorBean, int errorCode, String errorMessage) {
                super.onFailed(errorBean, errorCode, errorMessage);
                ToastUtils.showShort(errorMessage);
                ReportDialog.this.dismissDialog();
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadFile(List<String> data) {
        // Uploads the local paths; on success the returned list, not the local paths, goes to
        // putReport. On failure only the indicator closes and no report is sent.
        BaseBusiness.uploadFile(context, data, new EhConsumer<List<String>>(context, false, false, true, true, false, "正在提交") {

            @Override
            public void onSuccess(Result<List<String>> baseResponse, List<String> data, String msg) {
                super.onSuccess(baseResponse, data, msg);
                ReportDialog.this.putReport(data);
            }

            @Override
            public void onFailed(BaseResponseFailedBean errorBean, int errorCode, String errorMessage) {
                super.onFailed(errorBean, errorCode, errorMessage);
                ReportDialog.this.dismissDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchOrRefresh(EventType event) {
        // Event REPORT_CHOOSE_IMG carries picked image paths. They are appended after the existing
        // entries, including the tile.
        if (event.getType() == EventType.REPORT_CHOOSE_IMG) {
            for (int i = 0; i < event.getList().size(); i++) {
                imgList.add(new SelectBean(event.getList().get(i), false));
            }

            //移除 index
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).index)
                    imgList.remove(i);
            }
            // Here imgList holds only pictures, so num is 3 minus their count. For example, [p1,
            // tile] plus two picks gives [p1, tile, p2, p3], then [p1, p2, p3], so num is 0, the
            // text is "3/3" and no tile is re-added.
            num = 3 - imgList.size();
            tvImgNum.setText(imgList.size() + "/3");
            SpannableUtil.setColorSpannableString(tvImgNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
            if (imgList.size() < 3)
                imgList.add(imgList.size(), new SelectBean(R.mipmap.icon_choose_img, true));
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置recyclerView之间的间距
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * 列数
         */
        private int spanCount;

        /**
         * 距离
         */
        private int spacing;

        /**
         * When true, the outer sides of the first and last columns also get spacing; both uses in
         * this dialog pass false.
         */
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        /**
         * Sets only left and right; top and bottom keep their defaults. With includeEdge false,
         * spanCount 3 and spacing 15, column 0 gets 0 and 10, column 1 gets 5 and 5, and column 2
         * gets 10 and 0. Each gap then totals 15, the outer edges are 0, and every item gives up
         * the same 10.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column comes from the adapter position alone, which holds when every item spans
            // one column.
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            // With includeEdge true the same numbers give 15/5, 10/10 and 5/15, so the outer edges
            // get 15 as well.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
        }
    }
}
