/*
 * Intercepts content commits from an input method: the content is offered to a listener first, and
 * the wrapped target connection's own commitContent runs only when the listener returns false.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentConnection extends InputConnectionWrapper {

    public final ContentCommitListener listener;

    public CommitContentConnection(InputConnection target, ContentCommitListener listener) {
        super(target, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(  InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ContentPayload payload;
        // Below API 25 (N_MR1), or with no content info, the listener receives a null payload.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            payload = new ContentPayload(new InputContentHolder(inputContentInfo), 6);
        } else {
            payload = null;
        }
        
        return listener.onCommitContent(payload, flags, opts)
                || super.commitContent(inputContentInfo, flags, opts);
    }
}
