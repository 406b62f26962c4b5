/*
 * A stepper for a whole number of days, shown in an edit box as the number followed by 天, with a
 * decrease and an increase button on either side. The buttons, setAmount and the bound setters all
 * write text into the box, and every write comes back through afterTextChanged. That method parses
 * the text, stores it in amount, clamps it to min..maxAmount by rewriting the box and, once the
 * value is in range, tells the listener. The amount field is therefore kept in step with the box
 * by the text watcher rather than by the code that writes the text.
 */
package com.mineria.eh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mineria.eh.R;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 自定义的延长天数输入控件
 */
public class AmountView extends LinearLayout implements
        View.OnClickListener, TextWatcher {

    /**
     * Starts at 0, below the default min, until text is first written; from there the first
     * increase press shows 1天, and a decrease press only shows a toast.
     */
    private int amount = 0;
    private final EditText etAmount;
    private OnAmountChangeListener listener;
    private int maxAmount = 10000;//最大天数
    private int min = 1;//最小1

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        Button btnDecrease = findViewById(R.id.btnDecrease);
        etAmount = findViewById(R.id.etAmount);
        Button btnIncrease = findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        // The typed array is recycled right after the four sizes are read, so it must not be used
        // later in the constructor.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // The buttons default to WRAP_CONTENT; the 80 default for the edit box is raw pixels, not
        // dp.
        int btnWidth = a.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        int etWidth = a.getDimensionPixelSize(R.styleable.AmountView_etWidth, 80);
        int etTextSize = a.getDimensionPixelSize(R.styleable.AmountView_etTextSize, 0);
        int btnTextSize = a.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        a.recycle();

        // MATCH_PARENT makes the buttons and the edit box fill the view's height; both buttons
        // share one params object.
        LayoutParams layoutParams = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(layoutParams);
        btnIncrease.setLayoutParams(layoutParams);
        // A size of 0 means the attribute was absent, and the layout's own text size is kept;
        // sizes are applied as pixels because getDimensionPixelSize has already converted them.
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        // A new params object is needed here so the edit box width does not change the params the
        // buttons share.
        layoutParams = new LayoutParams(etWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(layoutParams);
        if (etTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    public int getGoodsStorage() {
        return maxAmount;
    }

    /**
     * Reapplies the current amount so the shown text is clamped to the new maximum at once; e.g.
     * amount 8 with a new maximum of 5 shows 5天, and the watcher then stores 5.
     */
    public void setGoodsStorage(int maxAmount) {
        this.maxAmount = maxAmount;
        setAmount(getAmount());
    }

    public int getMin() {
        return min;
    }

    /**
     * Like setGoodsStorage, reapplies the current amount so the box is clamped against the new
     * minimum.
     */
    public void setMin(int min) {
        this.min = min;
        setAmount(getAmount());
    }

    public int getAmount() {
        return this.amount;
    }

    /**
     * The field first takes the raw value, but setText runs afterTextChanged, which overwrites it
     * with the clamped one; e.g. setAmount(0) with min 1 shows 1天, leaves amount at 1 and tells
     * the listener 1.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        if (amount < min) {
            amount = min;
        } else if (amount > maxAmount) {
            amount = maxAmount;
        }
        etAmount.setText(amount + "天");
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.btnDecrease) {
            // Steps stay within min..maxAmount; at either end a toast is shown instead.
            if (this.amount > min) {
                // The new text also passes through afterTextChanged, which stores the same value
                // and notifies the listener.
                this.amount--;
                etAmount.setText(this.amount + "天");
            } else {
                ToastUtils.showShort("至少延长1天~");
            }
        } else if (vId == R.id.btnIncrease) {
            if (this.amount < maxAmount) {
                this.amount++;
                etAmount.setText(this.amount + "天");
            } else {
                ToastUtils.showShort("最多延长3天~");
            }
        }
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is expected as digits with an optional 天 suffix; empty or other text resets to
        // min.
        String amountS = editable.toString();
        // setText re-enters this method with the min text, and that second pass parses it and
        // notifies the listener.
        if (amountS.isEmpty()) {
            etAmount.setText(min + "天");
            return;
        }
        int a;
        try {
            // Every 天 is stripped, not only a trailing one; a number too large for int also ends
            // in the catch.
            a = Integer.parseInt(amountS.replace("天", ""));
        } catch (NumberFormatException e) {
            etAmount.setText(min + "天");
            return;
        }
        // Stored before the range check; an out-of-range value is replaced on the pass that
        // setText below starts, e.g. 20000 with the default maximum becomes 10000天 and amount ends
        // at 10000.
        this.amount = a;

        if (a > maxAmount) {
            etAmount.setText(maxAmount + "天");
            return;
        } else if (a < min) {
            etAmount.setText(min + "天");
            return;
        }

        // The listener only hears values inside min..maxAmount, because the out-of-range branches
        // return first.
        if (listener != null) {
            listener.onAmountChange(this, a);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
