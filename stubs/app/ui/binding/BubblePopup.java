package app.ui.binding;

/*
 * Stand-in for HappyBubble's BubbleDialog (com.xujiaji.happybubble, served only from JitPack),
 * under the names DialogHelper calls: a dialog that shows its content inside a BubbleView next to
 * the view it is attached to.
 */

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubblePopup extends Dialog {
    /**
     * Only above or below the anchor here; HappyBubble's BubbleDialog also has left and right
     * positions.
     */
    public enum Direction { TOP, BOTTOM }

    private View content;
    private BubbleView bubble;
    private View anchor;
    private Direction direction = Direction.TOP;

    public BubblePopup(Context context) {
        super(context);
    }

    public void setContent(View content) {
        this.content = content;
    }

    /** Readies the window: no title, a clear background, no dimming. */
    public void prepare() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public BubblePopup setDirection(Direction direction) {
        this.direction = direction;
        return this;
    }

    public BubblePopup setBubble(BubbleView bubble) {
        this.bubble = bubble;
        return this;
    }

    public BubblePopup attachTo(View anchor) {
        this.anchor = anchor;
        return this;
    }

    @Override
    public void show() {
        if (bubble == null) {
            bubble = new BubbleView(getContext());
        }
        bubble.setLookDown(direction == Direction.TOP);
        if (content != null && content.getParent() == null) {
            bubble.addView(content);
        }
        setContentView(bubble);
        Window window = getWindow();
        if (window != null && anchor != null) {
            bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.x = location[0] + anchor.getWidth() / 2 - bubble.getMeasuredWidth() / 2;
            params.y = direction == Direction.TOP
                    ? location[1] - bubble.getMeasuredHeight()
                    : location[1] + anchor.getHeight();
            window.setAttributes(params);
        }
        super.show();
    }
}
