/*
 * Puts a label in front of a TextView's text. A ReplacementSpan measures and paints the tag
 * characters itself: the text is drawn at three quarters of the normal size, on a rounded coloured
 * box that is centred on the surrounding line.
 */
package framework.mvp1.base.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * 文字前加标签: shows a small rounded tag in front of a TextView's text.
 */
public class TextXuanHangUtil {

    /**
     * Opaque colour in ARGB form.
     */
    private static final int TAG_COLOR = 0xFF3F78E8;

    /**
     * Sets "tag text" on the view, the tag drawn as a rounded label.
     */
    public static void addTagToTextView(Context context, TextView textView, String text, String tag) {
        // The span covers only [0, tag.length), so the space and the text keep the view's own
        // style. Example: tag "新", text "abc" puts the span on index 0 only.
        SpannableString spannable = new SpannableString(tag + " " + text);
        spannable.setSpan(new TagSpan(context), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Draws its text smaller, white on a rounded TAG_COLOR box.
     */
    private static class TagSpan extends ReplacementSpan {
        private final float padding;
        private final float radius;

        TagSpan(Context context) {
            // 4 dp and 2 dp converted to px once per span.
            padding = ResourceUtils.dip2px2(context, 4);
            radius = ResourceUtils.dip2px2(context, 2);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint tagPaint = tagPaint(paint);
            // Reserves the tag text's width plus padding on both sides; fm is left as it is, so
            // the line height does not change.
            return (int) (tagPaint.measureText(text, start, end) + padding * 2);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint tagPaint = tagPaint(paint);
            Paint.FontMetrics metrics = tagPaint.getFontMetrics();
            float width = tagPaint.measureText(text, start, end) + padding * 2;
            float textHeight = metrics.descent - metrics.ascent;
            // Middle of the surrounding text's glyph band, since ascent is negative and descent
            // positive relative to baseline y.
            float centerY = y + (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2;
            // Box height is the small text's height plus one padding in total, split above and
            // below.
            RectF rect = new RectF(x, centerY - textHeight / 2 - padding / 2, x + width, centerY + textHeight / 2 + padding / 2);
            Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
            bg.setColor(TAG_COLOR);
            canvas.drawRoundRect(rect, radius, radius, bg);
            tagPaint.setColor(0xFFFFFFFF);
            // Places the baseline so the smaller text's middle falls on centerY.
            canvas.drawText(text, start, end, x + padding, centerY - (metrics.ascent + metrics.descent) / 2, tagPaint);
        }

        private Paint tagPaint(Paint paint) {
            // Works on a copy, so the caller's paint keeps its size and colour; for example, 16 px
            // text becomes 12 px.
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(paint.getTextSize() * 0.75f);
            return tagPaint;
        }
    }
}
