/*
 * Draws a vertical column of section labels centred in the view and turns touches on it into
 * section indexes. setSections fills the label list and triggers a redraw. onDraw then recomputes
 * sectionHeight and totalHeight from the current height, and getIndexAt uses those same two values
 * to map a touch's y back to a label. While a finger is down, the view tints its background, shows
 * the floating TextView with the touched label and reports each index to the listener. Lifting or
 * cancelling clears the tint and hides the floating view after a short delay.
 */
package app.ui.binding;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段列表索引控件
 *
 */
public class SectionIndexView extends View {

    /**
     * Label size in scale-independent pixels, converted to pixels once in init.
     */
    public static final int TEXT_SIZE_SP = 14;
    public static final int TEXT_COLOR = 0xFF444444;
    /**
     * The height is split into this many slots whatever the number of labels, so with more labels
     * than this the column is taller than the view.
     */
    public static final int SECTION_DIVISOR = 30;
    public static final int HIGHLIGHT_BACKGROUND = 0x40000000;
    /**
     * Owned by the view; setSections copies into this list rather than keeping the caller's list.
     */
    public List<String> sections;

    public Paint paint;
    public OnSectionClickListener listener;
    public float textSize;
    public float totalHeight;
    /**
     * Both sizes are written by onDraw and read by getIndexAt; both are zero while there are no
     * labels.
     */
    public float sectionHeight;

    /**
     * Dereferenced on every handled touch, so it must be set through setFloatView before the view
     * receives touches while labels are present.
     */
    public TextView floatView;


    public interface OnSectionClickListener {
        void onSectionClick(int which);
    }

    public SectionIndexView(Context context) {
        super(context);
        init(context, null);
    }

    public SectionIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SectionIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SectionIndexView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    /**
     * Shared by every constructor; attrs is not read.
     */
    public final void init(Context context, AttributeSet attrs) {
        textSize = spToPx(context, TEXT_SIZE_SP);

        paint = new Paint();
        paint.setAntiAlias(true);
        // Centre alignment makes the x passed to drawText the horizontal middle of each label.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(TEXT_COLOR);
        paint.setTextSize(textSize);

        sections = new ArrayList<String>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2;
        float y;

        // This is integer division, so a 910 px tall view gives 30, not 30.33.
        sectionHeight = getHeight() / SECTION_DIVISOR;
        if (sections.size() > 0) {
            totalHeight = sectionHeight * sections.size();
            // Centres the column, moves down half a slot and then up half the text size to put
            // each baseline near its slot's middle. For example, with height 900 and 26 labels,
            // sectionHeight is 30 and totalHeight is 780, so paddingTop is 450 - 390 + 15 -
            // textSize/2.
            float paddingTop = getHeight() / 2 - totalHeight / 2 + sectionHeight / 2 - textSize / 2;

            for (int i = 0; i < sections.size(); i++) {
                y = paddingTop + sectionHeight * i;
                canvas.drawText(sections.get(i), x, y, paint);
            }
        } else {
            // Resetting the sizes keeps stale values from an earlier label set out of getIndexAt.
            sectionHeight = 0;
            totalHeight = 0;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no labels, touches fall through to the default View handling.
        if (sections != null && sections.size() >= 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true for DOWN claims the gesture, so the later MOVE, UP and CANCEL
                    // events are delivered here.
                    setBackgroundColor(HIGHLIGHT_BACKGROUND);
                    floatView.setVisibility(VISIBLE);
                    updateSelection(event);
                    return true;

                case MotionEvent.ACTION_MOVE:
                    updateSelection(event);
                    return true;

                case MotionEvent.ACTION_UP:
                    setBackgroundColor(Color.TRANSPARENT);
                    hideFloatViewDelayed();
                    return true;

                case MotionEvent.ACTION_CANCEL:
                    setBackgroundColor(Color.TRANSPARENT);
                    hideFloatViewDelayed();
                    return true;
            }
        }

        return super.onTouchEvent(event);
    }

    public OnSectionClickListener getOnClickSectionListener() {
        return listener;
    }

    public void setOnClickSectionListener(OnSectionClickListener listener) {
        this.listener = listener;
    }

    public TextView getFloatView() {
        return floatView;
    }

    public void setFloatView(TextView floatView) {
        this.floatView = floatView;
    }

    public void setSections(List<String> sections) {
        this.sections.clear();
        // Copies the entries, so later changes to the caller's list do not affect this view. The
        // view is redrawn with the new labels, which also sets the sizes touches are mapped with.
        this.sections.addAll(sections);
        invalidate();
    }

    /**
     * getIndexAt clamps into range, so the label and the listener always get a valid index; the
     * listener fires on every DOWN and MOVE, even when the index repeats.
     */
    public final void updateSelection(MotionEvent event) {
        int index = getIndexAt(event.getY());
        if (sections != null && sections.size() >= 1 && index < sections.size()) {
            String section = sections.get(index);
            floatView.setText(section);

            if (listener != null) {
                listener.onSectionClick(index);
            }
        }
    }

    public final void hideFloatViewDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                floatView.setVisibility(INVISIBLE);
            }
        }, 300);
    }

    /**
     * Worked example with height 900 and 26 labels: the offset is (900 - 780) / 2 = 60, and y =
     * 135 gives 75 / 30 = 2.5, truncated to 2. Touches above the column give 0 and touches below
     * give 25.
     */
    public final int getIndexAt(float y) {
        y -= (getHeight() - totalHeight) / 2.0f;
        int index = (int) (y / sectionHeight);
        // The cast truncates toward zero, so touches just above the column (up to one slot) also
        // land here and map to 0.
        if (index <= 0) {
            return 0;
        }

        if (index >= sections.size()) {
            return sections.size() - 1;
        }

        return index;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; 14 sp at scaledDensity 2.625 gives
     * 37.25, then 37.
     */
    public final int spToPx(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

}
