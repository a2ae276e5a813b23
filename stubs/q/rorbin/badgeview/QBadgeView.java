// Stands in for QBadgeView (q.rorbin:badgeview, not served): draws a number in a red dot at its target's top right corner.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Unlike the library, whose bindTarget wraps the target in a badge container, this stub leaves the
 * view tree alone and paints a drawable on the target's overlay, so this view itself is never
 * shown.
 */
public class QBadgeView extends View implements Badge {
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private int number;
    private float offsetX, offsetY;

    private final Drawable dot = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (number == 0 || target == null) return;
            String text = number > 99 ? "99+" : String.valueOf(number);
            paint.setTextSize(10 * density);
            float r = Math.max(8 * density, paint.measureText(text) / 2 + 4 * density);
            float cx = target.getWidth() - offsetX - r, cy = offsetY + r;
            paint.setColor(0xFFE84E40);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
    }

    @Override
    public Badge bindTarget(View target) {
        this.target = target;
        target.getOverlay().add(dot);
        // Keeps the dot's bounds equal to the target's size after each layout, because the badge's
        // corner is measured from the target's width.
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> dot.setBounds(0, 0, r - l, b - t));
        dot.setBounds(0, 0, target.getWidth(), target.getHeight());
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        dot.invalidateSelf();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float k = isDpValue ? density : 1;
        this.offsetX = offsetX * k;
        this.offsetY = offsetY * k;
        dot.invalidateSelf();
        return this;
    }
}
