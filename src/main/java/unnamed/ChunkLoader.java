/*
 * Media chunk that pulls its data through the output's extractor, resumably: loadPosition counts
 * bytes already consumed, so a repeated load call opens the source at that offset. cancelLoad only
 * raises a flag that the read loop checks before each read.
 */
package unnamed;

import java.io.IOException;

public final class ChunkLoader extends MediaChunk {

	public OutputProvider seekTable;
	/**
	 * Written by cancelLoad and read by the load loop, possibly on another thread, hence volatile.
	 */
	public volatile boolean cancelled;
	public long loadPosition;

	public final ChunkOutput output;

	public ChunkLoader(MediaDataSource dataSource, DataSpecInfo dataSpec, androidx.media3.common.b format, int trackSelectionReason, Object trackSelectionData, ChunkOutput output) {
		super(dataSource, dataSpec, 2, format, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
		this.output = output;
	}

	@Override
	public final void cancelLoad() {
		this.cancelled = true;
	}

	@Override
	public final void load() throws IOException {
		// The output is set up only on the first attempt; a resumed load keeps its state.
		if(this.loadPosition == 0L) {

			this.output.init(this.seekTable, -9223372036854775807L, -9223372036854775807L);
		}

		try {
			long position = loadPosition;
			DataSpecInfo dataSpec = this.dataSpec.subrange(position);
			ForwardingDataSource dataSource;
			StreamReader inputReader = new StreamReader(dataSource = this.dataSource, dataSpec.position, dataSource.open(dataSpec));

			try {
				while(!this.cancelled) {
					int result = ((ExtractorHandle)this.output.extractor).read(inputReader, ChunkOutput.POSITION_HOLDER);
					// A read result of 1 fails the state check; 0 means read again, and any other
					// value ends the loop.
					CheckedValue.checkState(result != 1);
					if (result != 0) {
						break;
					}
				}
			}finally {
				// Runs even when a read throws, so a retry resumes: a spec at 1000 with the reader
				// at 5096 stores 4096.
				this.loadPosition = inputReader.position - this.dataSpec.position;
				Object lastFormat = this.output.lastFormat;
			}
		} finally {
			// The source is closed on every exit, normal or exceptional.
			DataSourceUtils.closeQuietly(this.dataSource);
		}

	}

}
