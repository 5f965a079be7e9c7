/*
 * Compound view showing a number with two buttons (addButton, subtractButton). A CounterHandler
 * owns the count and bounds, which come from the startNumber and endNumber attributes. The handler
 * calls back into this view, which writes the value into the text field and passes the new and old
 * values to an optional IncrementButtonListener. The old value is parsed back from the shown text,
 * so that text must always hold an integer.
 */
package com.garmevan.jwreport.utils.increment;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.garmevan.jwreport.R;
import com.garmevan.jwreport.databinding.IncrementButtonBinding;

public class IncrementButton extends RelativeLayout implements CounterListener {
    private IncrementButtonBinding mBinding;
    private IncrementButtonListener mIncrementButtonListener;
    private CounterHandler mCounterHandler;

    public void setIncrementButtonListener(IncrementButtonListener mIncrementButtonListener){
        this.mIncrementButtonListener = mIncrementButtonListener;
    }

    public IncrementButton(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public IncrementButton(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context, attr, 0);
    }

    public IncrementButton(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initView(context, attr, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // In the layout editor nothing is inflated and no handler is built.
        if (isInEditMode()) return;

        int startNumber = 0;
        int endNumber = 0;
        if (attrs != null) {
            TypedArray styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.IncrementButton,
                    defStyle, 0);
            // startNumber is both start and lower bound, endNumber the upper bound, which defaults
            // to Integer.MAX_VALUE. Without attributes both bounds are 0.
            startNumber = styleAttributes.getInt(R.styleable.IncrementButton_startNumber, 0);
            endNumber = styleAttributes.getInt(R.styleable.IncrementButton_endNumber, Integer.MAX_VALUE);
            styleAttributes.recycle();
        }

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                com.andrefrsousa.tools.ministrypad.R.layout.increment_button, this, true);

        mBinding.numberCounter.setText(String.valueOf(startNumber));

        // Without XML attributes both bounds are 0, so the count can't move: 0 + 1 > 0 blocks
        // increment, 0 - 1 < 0 blocks decrement, and wrapping is off.
        mCounterHandler = new CounterHandler.Builder()
                .setIncrementView(mBinding.addButton)
                .setDecrementView(mBinding.subtractButton)
                .setStartValue(startNumber)
                .setMinValue(startNumber)
                .setMaxValue(endNumber)
                .setWrapAround(false)
                .setRepeatDelay(100)
                .setStep(1)
                .setListener(this)
                .build();
    }
    /**
     * Only the lower bound changes; the current value isn't moved into range.
     */
    public void setMinRange(int min) {
        mCounterHandler.setMinValue(min);
    }

    /**
     * Updates handler and text together but doesn't call the IncrementButtonListener.
     */
    public void setStartNumber(int start) {
        mCounterHandler.setValue(start);
        mBinding.numberCounter.setText(String.valueOf(start));
    }

    /**
     * Integer.valueOf throws NumberFormatException if the text isn't an integer. Only the text
     * changes, so a direct call leaves the handler's next step starting from its own value.
     */
    public void setNumber(int number) {
        int oldValue = Integer.valueOf(String.valueOf(mBinding.numberCounter.getText()));
        mBinding.numberCounter.setText(String.valueOf(number));

        if(mIncrementButtonListener != null){
            mIncrementButtonListener.onValueChange(this,number, oldValue);
        }
    }

    /**
     * Parses the displayed text, not the handler's value.
     */
    public int getNumber() {
        return Integer.valueOf(mBinding.numberCounter.getText().toString());
    }

    /**
     * The handler calls both methods with the start value while initView builds it; no
     * IncrementButtonListener can be set by then, so only the text is rewritten.
     */
    @Override
    public void onIncrement(View view, int newValue) {
        setNumber(newValue);
    }

    @Override
    public void onDecrement(View view, int newValue) {
        setNumber(newValue);
    }
}
