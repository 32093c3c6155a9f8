// Stand-in for the ExoMedia library (not served): receives the stream's timed metadata (e.g. ICY titles).
package com.devbrackets.android.exomedia.listener;

import androidx.media3.common.Metadata;

public interface MetadataListener {
    void onMetadata(Metadata metadata);
}
