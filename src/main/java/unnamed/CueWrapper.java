/*
 * Builds a Cue from text, alignment and position values, and stores an index beside it.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CueWrapper {
    public static final CueStyle defaultStyle = new CueStyle(9);
    public final Cue cue;
    public final int cueIndex;

    public CueWrapper(SpannableStringBuilder spannableStringBuilder, Layout.Alignment alignment, float f, int i, float f2, int i2, boolean z, int i3, int i4) {
        // When z is false, i3 is ignored and a fixed colour constant is passed instead. The unset
        // slots get Integer.MIN_VALUE or -Float.MAX_VALUE.
        this.cue = new Cue(spannableStringBuilder, alignment, null, null, f, 0, i, f2, i2, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, z, z ? i3 : -16777216, Integer.MIN_VALUE, 0.0f);
        this.cueIndex = i4;
    }
}
