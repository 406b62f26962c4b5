// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/** Rows of title, last message and unread count; pinned rows have a grey background. */
public class ConversationListLayout extends ScrollView {
    private final LinearLayout rows;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * This list is a ScrollView, and setData throws away and rebuilds every row on each call. The
     * kit's conversation list is a RecyclerView.
     */
    public ConversationListLayout(Context context) {
        super(context);
        addView(rows = new LinearLayout(context));
        rows.setOrientation(LinearLayout.VERTICAL);
    }

    void setData(List<ConversationInfo> conversations) {
        rows.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (ConversationInfo info : conversations) {
            int position = rows.getChildCount();
            LinearLayout row = new LinearLayout(getContext());
            LinearLayout texts = new LinearLayout(getContext());
            TextView title = new TextView(getContext());
            TextView last = new TextView(getContext());
            TextView unread = new TextView(getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(title);
            texts.addView(last);
            row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            row.addView(unread);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setBackgroundColor(info.isTop() ? 0xFFEEEEEE : Color.WHITE);
            title.setText(info.getTitle());
            title.setTextSize(16);
            title.setTextColor(Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            last.setText(info.getLastMessage() == null ? "" : String.valueOf(info.getLastMessage().getExtra()));
            last.setTextColor(Color.DKGRAY);
            last.setSingleLine(true);
            unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            unread.setVisibility(info.getUnRead() > 0 ? VISIBLE : GONE);
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.RED);
            unread.setPadding(pad / 2, 0, pad / 2, 0);
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, info);
                }
            });
            row.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.OnItemLongClick(v, position, info);
                }
                return true;
            });
            rows.addView(row);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) { this.onItemClickListener = listener; }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) { this.onItemLongClickListener = listener; }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }
}
