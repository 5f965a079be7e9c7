/*
 * Keeps an integer counter driven by two views. A tap on the increment or decrement view moves it
 * by one step, and a long press starts a timer that steps every repeatDelay ms until the touch
 * ends. The Builder collects the settings and build() wires the views. Each change goes through
 * increment() or decrement(), which clamp or wrap at the bounds and report through
 * CounterListener. The repeat timer and the touch handlers share the incrementing and decrementing
 * flags, and those flags alone stop the timer.
 */
package com.garmevan.jwreport.utils.increment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class CounterHandler {
    /**
     * A bound of -1 means unset: increment() and decrement() skip the check at that end, and
     * wrapping lands on 0 instead of it, so -1 can't serve as a real bound.
     */
    private int minValue = -1;
    private int maxValue = -1;
    private int value = 0;
    private int step = 1;
    private int repeatDelay = 50;
    private boolean wrapAround = false;

    private View incrementView;
    private View decrementView;
    private CounterListener listener;

    // these are only used for repeating add/sub when a button is held down
    private boolean incrementing = false;
    private boolean decrementing = false;
    /**
     * A no-argument Handler uses the Looper of the thread that builds this object, so build()
     * needs a thread that has one, such as the UI thread; repeats run on that thread.
     */
    private Handler handler = new Handler();
    private Runnable repeatRunnable;

    /**
     * Both views must be set on the Builder, since binding calls methods on them. With a listener,
     * the start value is reported once through onIncrement and once through onDecrement.
     */
    private CounterHandler(Builder builder) {
        incrementView = builder.incrementView;
        decrementView = builder.decrementView;
        minValue = builder.minValue;
        maxValue = builder.maxValue;
        value = builder.startValue;
        step = builder.step;
        repeatDelay = builder.repeatDelay;
        wrapAround = builder.wrapAround;
        listener = builder.listener;

        bindDecrementView();
        bindIncrementView();

        if (listener != null) {
            listener.onIncrement(incrementView, value);
            listener.onDecrement(decrementView, value);
        }

        // Steps once per run and reposts itself while a flag is set; once a touch handler clears
        // the flag, the next run does nothing and the chain ends. Incrementing wins if both flags
        // are set.
        repeatRunnable = new Runnable() {
            @Override
            public void run() {
                if (incrementing) {
                    increment();
                    handler.postDelayed(this, repeatDelay);
                } else if (decrementing) {
                    decrement();
                    handler.postDelayed(this, repeatDelay);
                }
            }
        };
    }

    /**
     * Doesn't move the current value into range; it only affects later steps.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * Sets where the next step starts, without clamping or calling the listener.
     */
    public void setValue(int value) {
        this.value = value;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindIncrementView() {
        incrementView.setOnClickListener(view -> {
            onIncrementClick(view);
        });

        incrementView.setOnLongClickListener(view -> {
            return onIncrementLongClick(view);
        });

        incrementView.setOnTouchListener((view, event) -> {
            return onIncrementTouch(view, event);
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindDecrementView() {
        decrementView.setOnClickListener(view -> {
            onDecrementClick(view);
        });

        decrementView.setOnLongClickListener(view -> {
            return onDecrementLongClick(view);
        });

        decrementView.setOnTouchListener((view, event) -> {
            return onDecrementTouch(view, event);
        });
    }

    private void onIncrementClick(View view) {
        increment();
    }

    private void onDecrementClick(View view) {
        decrement();
    }

    /**
     * The repeat chain starts one repeatDelay after the long press.
     */
    private boolean onIncrementLongClick(View view) {
        incrementing = true;
        handler.postDelayed(repeatRunnable, repeatDelay);
        return false;
    }

    private boolean onDecrementLongClick(View view) {
        decrementing = true;
        handler.postDelayed(repeatRunnable, repeatDelay);
        return false;
    }

    /**
     * Returning false lets the view keep handling the touch, so click and long-press detection
     * still work; release or cancel only clears the repeat flag.
     */
    private boolean onIncrementTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (incrementing) {
                incrementing = false;
            }
        }
        return false;
    }

    private boolean onDecrementTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (decrementing) {
                decrementing = false;
            }
        }
        return false;
    }

    /**
     * Example with max 10, step 2 and value 9: 9 + 2 > 10, so without wrapAround the value stays 9
     * and nothing is reported; with wrapAround and min 3 it becomes 3, or 0 if min is unset. With
     * max unset the step is always added.
     */
    private void increment() {
        int newValue = value;

        if (maxValue != -1 && newValue + step > maxValue) {
            if (wrapAround) {
                newValue = minValue == -1 ? 0 : minValue;
            }
        } else {
            newValue += step;
        }

        if (newValue != value) {
            if (listener != null) {
                value = newValue;
                listener.onIncrement(incrementView, value);
            }
        }
    }

    /**
     * Example with min 0, step 2 and value 1: 1 - 2 < 0, so the value stays 1 without wrapAround,
     * or becomes max (0 if unset) with it.
     */
    private void decrement() {
        int newValue = value;

        if (minValue != -1 && newValue - step < minValue) {
            if (wrapAround) {
                newValue = maxValue == -1 ? 0 : maxValue;
            }
        } else {
            newValue -= step;
        }

        if (newValue != value) {
            if (listener != null) {
                value = newValue;
                listener.onDecrement(decrementView, value);
            }
        }
    }

    /**
     * Defaults match the handler's own fields: no bounds, start 0, step 1, 50 ms repeat, no
     * wrapping.
     */
    public static class Builder {
        private int minValue = -1;
        private int maxValue = -1;
        private int startValue = 0;
        private int step = 1;
        private int repeatDelay = 50; // the delay used for rapid firing, in ms
        private boolean wrapAround;
        private CounterListener listener;
        private View incrementView;
        private View decrementView;

        public Builder() {
        }

        public Builder setIncrementView(View incrementView) {
            this.incrementView = incrementView;
            return this;
        }

        public Builder setDecrementView(View decrementView) {
            this.decrementView = decrementView;
            return this;
        }

        public Builder setMinValue(int minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder setMaxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder setStartValue(int startValue) {
            this.startValue = startValue;
            return this;
        }

        public Builder setStep(int step) {
            this.step = step;
            return this;
        }

        public Builder setRepeatDelay(int repeatDelay) {
            this.repeatDelay = repeatDelay;
            return this;
        }

        /**
         * After going past a range end point, wrap around to the other end point, or stop at the end point
         */
        public Builder setWrapAround(boolean wrapAround) {
            this.wrapAround = wrapAround;
            return this;
        }

        public Builder setListener(CounterListener listener) {
            this.listener = listener;
            return this;
        }

        public CounterHandler build() {
            return new CounterHandler(this);
        }
    }
}
