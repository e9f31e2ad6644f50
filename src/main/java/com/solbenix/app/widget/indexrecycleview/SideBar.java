/*
 * A vertical strip that draws 27 index letters in equal cells and turns the finger's height into a
 * letter. dispatchTouchEvent maps each touch to a cell and reports each newly entered letter once
 * to the listener. It also shows that letter in the optional TextView and hides the TextView again
 * when the touch ends.
 */
package com.solbenix.app.widget.indexrecycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter bar beside an index list: A to Z and "#" from top to bottom. Touching a letter
 * reports it and shows it in the given TextView until the finger lifts.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * The cell under the finger, or -1 when none; it keeps moves within one cell from reporting
     * again.
     */
    private int touched = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits a quarter cell above the cell's bottom; with a height of 540 each
            // cell is 20 px, so A is drawn at y 15.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // y divided by the height, times 27, gives the cell: y 100 of 540 gives 5, which is F; a
        // zero height maps every touch to A.
        int index = getHeight() <= 0 ? 0 : (int) (event.getY() / getHeight() * LETTERS.length);
        // Touches above or below the view clamp to A or #.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            if (textView != null) {
                textView.setVisibility(INVISIBLE);
            }
        } else if (index != touched) {
            touched = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(VISIBLE);
            }
        }
        // Returning true takes the whole gesture, so the moves and the lift also come here.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
