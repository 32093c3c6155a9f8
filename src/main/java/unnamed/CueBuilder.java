/*
 * Accumulates one caption cue's text and styling, then turns it into a positioned Cue. Characters
 * enter text through appendChar and leave through deleteLast. lines holds earlier rows, and
 * styleSpans marks where each style change starts in text. buildSpannedText turns those markers
 * into underline, italic and color spans. buildCue stacks the earlier lines above that result and
 * derives alignment, horizontal position and line from the padding fields, row and mode.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;

public final class CueBuilder {

    public final ArrayList styleSpans = new ArrayList();

    public final ArrayList lines = new ArrayList();

    public final StringBuilder text = new StringBuilder();

    public int mode;

    public int row;

    public int indent;

    public int tabOffset;

    public int baseRow;

    public CueBuilder(int mode, int baseRow) {
        this.mode = mode;
        this.styleSpans.clear();
        this.lines.clear();
        this.text.setLength(0);
        this.row = 15;
        this.indent = 0;
        this.tabOffset = 0;
        this.baseRow = baseRow;
    }

    /**
     * Caps the current row at 32 characters; further characters are silently dropped.
     */
    public final void appendChar(char ch) {
        final StringBuilder text = this.text;
        if (text.length() < 32) {
            text.append(ch);
        }
    }

    /**
     * Returns null when there are no lines and the current text is empty. An align of
     * Integer.MIN_VALUE asks for automatic alignment, which can differ from 0 only in mode 2.
     */
    public final Cue buildCue(int align) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < this.lines.size(); ++i) {
            spannableStringBuilder.append((CharSequence) lines.get(i));
            spannableStringBuilder.append('\n');
        }
        spannableStringBuilder.append(this.buildSpannedText());
        if (spannableStringBuilder.length() == 0) {
            return null;
        }
        // Example: indent 4, tabOffset 0 and 10 characters give leftPadding 4, rightPadding 18 and
        // delta -14, so mode 2 picks align 0 and position becomes 4 / 32 * 0.8 + 0.1 = 0.2. The
        // length also counts earlier lines and their newlines.
        final int leftPadding = this.indent + this.tabOffset;
        final int rightPadding = 32 - leftPadding - spannableStringBuilder.length();
        final int paddingDelta = leftPadding - rightPadding;
        if (align == Integer.MIN_VALUE) {
            if (this.mode == 2 && (Math.abs(paddingDelta) < 3 || rightPadding < 0)) {
                align = 1;
            } else if (this.mode == 2 && paddingDelta > 0) {
                align = 2;
            } else {
                align = 0;
            }
        }
        float position;
        if (align != 1) {
            if (align == 2) {
                position = 32 - rightPadding;
            } else {
                position = leftPadding;
            }
            position = position / 32.0f * 0.8f + 0.1f;
        } else {
            position = 0.5f;
        }
        int line = this.row;
        if (line > 7) {
            line -= 17;
        } else if (this.mode == 1) {
            line -= this.baseRow - 1;
        }
        return new Cue(spannableStringBuilder, Layout.Alignment.ALIGN_NORMAL, null, null, line, 1, Integer.MIN_VALUE, position, align, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f);
    }

    /**
     * Walks styleSpans in order, and each marker's run ends where the next one starts, or at the
     * text's end. Underline and italic runs open at the first marker that turns them on and close
     * at the first that turns them off. A color span is written only when the color changes,
     * covering the range since the previous change. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final SpannableString buildSpannedText() {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.text);
        final int length = spannableStringBuilder.length();
        int underlineStart = -1;
        int italicStart = -1;
        int color = -1;
        int nextColor = -1;
        int colorStart = 0;
        boolean italic = false;
        for (int j = 0; j < this.styleSpans.size(); ++j) {
            final CueStyle cueStyle = (CueStyle) styleSpans.get(j);
            final boolean underline = cueStyle.underline;
            final int style = cueStyle.style;
            // style 8 keeps the previous style, style 7 keeps the previous color
            if (style != 8) {
                italic = style == 7;
                if (!italic) {
                    // style indexes CaptionDecoder.COLORS, so any value other than 7 and 8 must
                    // lie inside that array.
                    nextColor = CaptionDecoder.COLORS[style];
                }
            }
            final int start = cueStyle.start;
            int nextStart;
            if (j + 1 < this.styleSpans.size()) {
                nextStart = ((CueStyle) styleSpans.get(j + 1)).start;
            } else {
                nextStart = length;
            }
            // A marker with an empty run is skipped, but its italic and color still carry into the
            // next marker because they were read before this check.
            if (start == nextStart) {
                continue;
            }
            if (underlineStart != -1 && !underline) {
                SpanUtils.applyUnderline(spannableStringBuilder, underlineStart, start, 33);
                underlineStart = -1;
            } else if (underlineStart == -1 && underline) {
                underlineStart = start;
            }
            if (italicStart != -1 && !italic) {
                SpanUtils.applyStyle(2, spannableStringBuilder, italicStart, start, 33);
                italicStart = -1;
            } else if (italicStart == -1 && italic) {
                italicStart = start;
            }
            if (nextColor != color) {
                if (color != -1) {
                    SpanUtils.applyColor(color, spannableStringBuilder, colorStart, start, 33);
                }
                color = nextColor;
                colorStart = start;
            }
        }
        // Runs still open after the loop are closed at the text's end, unless they would be empty.
        if (underlineStart != -1 && underlineStart != length) {
            SpanUtils.applyUnderline(spannableStringBuilder, underlineStart, length, 33);
        }
        if (italicStart != -1 && italicStart != length) {
            SpanUtils.applyStyle(2, spannableStringBuilder, italicStart, length, 33);
        }
        if (colorStart != length && color != -1) {
            SpanUtils.applyColor(color, spannableStringBuilder, colorStart, length, 33);
        }
        return new SpannableString(spannableStringBuilder);
    }

    /**
     * Removes the last character and pulls back each trailing marker that started at the old end,
     * stopping at the first earlier one. With length 5 and markers at 2, 5 and 5, the markers
     * become 2, 4 and 4. Empty text is left untouched.
     */
    public final void deleteLast() {
        final StringBuilder text = this.text;
        final int length = text.length();
        if (length > 0) {
            text.delete(length - 1, length);
            for (int i = this.styleSpans.size() - 1; i >= 0; --i) {
                final CueStyle cueStyle = (CueStyle) styleSpans.get(i);
                if (cueStyle.start == length) {
                    --cueStyle.start;
                } else {
                    return;
                }
            }
        }
    }

    public final boolean isEmpty() {
        return this.styleSpans.isEmpty() && this.lines.isEmpty() && this.text.length() == 0;
    }

}
