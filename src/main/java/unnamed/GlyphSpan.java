/*
 * Replaces a span of text with a single glyph taken from a CodepointTable, sized to the
 * surrounding font. getSize reads the glyph's stored height and width from the table's metadata,
 * derives a scale from the paint's ascent-to-descent height, and stores the scaled advance. draw
 * then uses that advance for any background box and draws the glyph's two chars from the table's
 * shared buffer in the table's typeface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics;
    public final CodepointTable rasterizer;
    /**
     * Width set by getSize; until then it is -1, which draw would use for the background box.
     */
    public short advance = -1;
    public float scale = 1.0f;
    /**
     * Scratch paint created on first need and reused whenever other spans have to be applied.
     */
    public TextPaint textPaint = null;

    public GlyphSpan(CodepointTable rasterizer) {
        Paint.FontMetricsInt fontMetricsInt = new Paint.FontMetricsInt();
        this.fontMetrics = fontMetricsInt;
        NullChecks.requireNonNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint backgroundPaint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] spans = (CharacterStyle[]) ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // Extra work is needed only when some CharacterStyle other than this span covers the
            // range.
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                TextPaint backgroundPaint2 = this.textPaint;
                if (backgroundPaint2 == null) {
                    backgroundPaint2 = new TextPaint();
                    this.textPaint = backgroundPaint2;
                }
                // The caller's paint is copied first so the draw-state spans below change only the
                // scratch copy.
                backgroundPaint2.set(paint);
                for (CharacterStyle span : spans) {
                    boolean updateMetrics = span instanceof MetricAffectingSpan;
                    if (!updateMetrics) {
                        span.updateDrawState(backgroundPaint2);
                    }
                }
                backgroundPaint = backgroundPaint2;
            } else if (paint instanceof TextPaint) {
                backgroundPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            backgroundPaint = (TextPaint) paint;
        }
        if (backgroundPaint != null && backgroundPaint.bgColor != 0) {
            float right = x + this.advance;
            // Colour and style are saved and put back because the paint may be the caller's own
            // object.
            int oldColor = backgroundPaint.getColor();
            Paint.Style oldStyle = backgroundPaint.getStyle();
            backgroundPaint.setColor(backgroundPaint.bgColor);
            backgroundPaint.setStyle(Paint.Style.FILL);
            // The box runs from x across the stored advance, and from the line's top to its
            // bottom.
            canvas.drawRect(x, top, right, bottom, backgroundPaint);
            backgroundPaint.setStyle(oldStyle);
            backgroundPaint.setColor(oldColor);
        }
        GlyphRegistry.getInstance();
        float b = y;
        Paint paintToDraw = backgroundPaint == null ? paint : backgroundPaint;
        CodepointTable characterTable = this.rasterizer;
        ContextHolder bufferedCharacter = characterTable.buffer;
        Typeface restoreTypeface = (Typeface) bufferedCharacter.typeface;
        // The paint's typeface is swapped for the table's and restored after drawing, leaving the
        // paint as it came.
        Typeface oldTypeface = paintToDraw.getTypeface();
        paintToDraw.setTypeface(restoreTypeface);
        // each glyph occupies two chars in the shared buffer
        int charCount = characterTable.slot * 2;
        canvas.drawText((char[]) bufferedCharacter.chars, charCount, 2, x, b, paintToDraw);
        paintToDraw.setTypeface(oldTypeface);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt);
        // Example: ascent -40 and descent 10 give a height of 50; a stored height of 100 makes
        // scale 0.5, and a stored width of 80 then gives an advance of 40.
        float textPaintHeight = Math.abs(fontMetricsInt.descent - fontMetricsInt.ascent) * 1.0f;
        CodepointTable characterTable = this.rasterizer;
        // the glyph's stored height (metadata field 14) is scaled to the font's line height
        MetadataTable heightTable = characterTable.getMetadata();
        // A field offset of 0 means the field is absent and its value is read as 0.
        int heightOffset = heightTable.fieldOffset(14);
        this.scale = textPaintHeight / (heightOffset != 0 ? ((ByteBuffer) heightTable.byteBuffer).getShort(heightOffset + heightTable.position) : (short) 0);
        MetadataTable unusedTable = characterTable.getMetadata();
        int unusedOffset = unusedTable.fieldOffset(14);
        if (unusedOffset != 0) {
            ((ByteBuffer) unusedTable.byteBuffer).getShort(unusedOffset + unusedTable.position);
        }
        // the stored width (metadata field 12) gives the advance after scaling
        MetadataTable widthTable = characterTable.getMetadata();
        int widthOffset = widthTable.fieldOffset(12);
        this.advance = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthTable.byteBuffer).getShort(widthOffset + widthTable.position) : (short) 0) * this.scale);
        // fm gets the paint's own metrics so the line keeps the font's height whatever the glyph's
        // size.
        if (fm != null) {
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.top = fontMetricsInt.top;
            fm.bottom = fontMetricsInt.bottom;
        }
        // The returned width is the advance truncated to a short.
        return this.advance;
    }
}
