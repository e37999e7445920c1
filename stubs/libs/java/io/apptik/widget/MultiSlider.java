// Stand-in for the MultiSlider widget library, which is not served: a small working range slider
// with only the members the app calls. Thumbs sit on a horizontal track; a touch drags the nearest.
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal range slider, drawn as a grey track with one green circle per thumb, that starts
 * with two thumbs at 0 and 100. A touch-down picks the thumb drawn nearest the touch (the earlier
 * one on a tie) and reports the start of tracking. Each move, and the final up or cancel, maps x
 * back to a value through setValue, which rounds it to the step, clamps it to min and max and
 * tells the value listener. Up or cancel then reports the end of tracking.
 */
public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public interface OnTrackingChangeListener {
        void onStartTrackingTouch(MultiSlider multiSlider, Thumb thumb, int value);

        void onStopTrackingTouch(MultiSlider multiSlider, Thumb thumb, int value);
    }

    public class Thumb {
        private int value;
        private Object tag;

        public int getValue() {
            return value;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }
    }

    private final List<Thumb> thumbs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min = 0;
    private int max = 100;
    private int step = 1;
    private Thumb dragged;
    private OnThumbValueChangeListener onThumbValueChangeListener;
    private OnTrackingChangeListener onTrackingChangeListener;

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        addThumbOnPos(0, min);
        addThumbOnPos(1, max);
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = Math.max(1, step);
    }

    public Thumb getThumb(int index) {
        return thumbs.get(index);
    }

    public void removeThumb(int index) {
        thumbs.remove(index);
        invalidate();
    }

    public void addThumbOnPos(int index, int value) {
        Thumb thumb = new Thumb();
        thumb.value = Math.max(min, Math.min(max, value));
        thumbs.add(index, thumb);
        invalidate();
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        onThumbValueChangeListener = listener;
    }

    public void setOnTrackingChangeListener(OnTrackingChangeListener listener) {
        onTrackingChangeListener = listener;
    }

    /** Moves the thumb to value, kept within min and max and on a step, and tells the listener. */
    public void setValue(Thumb thumb, int value) {
        int stepped = min + Math.round((float) (value - min) / step) * step;
        thumb.value = Math.max(min, Math.min(max, stepped));
        if (onThumbValueChangeListener != null) {
            onThumbValueChangeListener.onValueChanged(this, thumb, thumbs.indexOf(thumb), thumb.value);
        }
        invalidate();
    }

    private float toX(int value) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (max == min ? 0 : width * (float) (value - min) / (max - min));
    }

    private int toValue(float x) {
        int width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        return min + Math.round((x - getPaddingLeft()) / width * (max - min));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (Thumb thumb : thumbs) {
                    if (dragged == null || Math.abs(toX(thumb.value) - event.getX()) < Math.abs(toX(dragged.value) - event.getX())) {
                        dragged = thumb;
                    }
                }
                if (dragged != null && onTrackingChangeListener != null) {
                    onTrackingChangeListener.onStartTrackingTouch(this, dragged, dragged.value);
                }
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) setValue(dragged, toValue(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != null) {
                    setValue(dragged, toValue(event.getX()));
                    if (onTrackingChangeListener != null) {
                        onTrackingChangeListener.onStopTrackingTouch(this, dragged, dragged.value);
                    }
                }
                dragged = null;
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(0xFFBDBDBD);
        paint.setStrokeWidth(y / 4);
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        paint.setColor(0xFF2E7D32);
        for (Thumb thumb : thumbs) {
            canvas.drawCircle(toX(thumb.value), y, y / 2, paint);
        }
    }
}
