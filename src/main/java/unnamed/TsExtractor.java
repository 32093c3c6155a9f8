/*
 * Extracts MPEG transport stream packets: each read call takes one 188-byte packet, finds the 0x47
 * sync byte, decodes the 4-byte header and hands the payload to the PayloadReader registered for
 * its PID. Once output has started and the stream length is known, read first estimates duration
 * from the first and last PCR through the DurationReader, publishes a seek map, then rewinds to
 * parse from the start. read returns 0 to continue, 1 when the caller must move input to
 * seekPosition.value, and -1 at end of input. seek resets timestamp adjusters, buffered bytes and
 * readers, and is refused in mode 2.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import io.bidmachine.media3.common.ParserException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements ContainerExtractor {
   public int bytesSkipped;
   public final ReaderFactory dependencies;
   public final int mode;
   public final int flags;
   public final ByteReader packetBuffer;
   public final DurationReader seekHelper;
   public final SparseBooleanArray seenPids;
   public final SparseBooleanArray seenStartPids;
   public final SparseArray payloadReaders;
   public final SparseIntArray continuityCounters;
   public final ParserFactory timestampAdjuster;
   public final List timestampAdjusters;
   public TsSeeker seeker;
   public int sectionCount;
   public boolean outputStarted;
   public boolean sentSeekMap;
   public boolean needsSeekReset;
   public ExtractorSink output;
   public int pcrPid;
   public PayloadReader pendingReader;

   public TsExtractor(int mode, int flags, ParserFactory timestampAdjuster, TimeAdjuster timestampAdjuster0, ReaderFactory dependencies) {
      super();
      this.dependencies = dependencies;
      this.mode = mode;
      this.flags = flags;
      this.timestampAdjuster = timestampAdjuster;
      // Modes 1 and 2 get a fixed single-element adjuster list; other modes get a growable list
      // that starts with the given adjuster.
      if (mode != 1 && mode != 2) {
         List adjusters = new ArrayList();
         this.timestampAdjusters = adjusters;
         adjusters.add(timestampAdjuster0);
      } else {
         this.timestampAdjusters = Collections.singletonList(timestampAdjuster0);
      }

      // 9400 bytes hold 50 packets of 188 bytes.
      this.packetBuffer = new ByteReader(new byte[9400], 0);
      SparseBooleanArray pids = new SparseBooleanArray();
      this.seenPids = pids;
      this.seenStartPids = new SparseBooleanArray();
      SparseArray readers = new SparseArray();
      this.payloadReaders = readers;
      this.continuityCounters = new SparseIntArray();
      this.seekHelper = new DurationReader(1);
      this.output = ExtractorSink.PLACEHOLDER;
      // -1 means no PCR PID is known yet; while it is not positive, duration reading finishes at
      // once.
      this.pcrPid = -1;
      pids.clear();
      readers.clear();
      SparseArray initialReaders = new SparseArray();
      int size = initialReaders.size();

      for(int i = 0; i < size; ++i) {
         this.payloadReaders.put(initialReaders.keyAt(i), (PayloadReader)initialReaders.valueAt(i));
      }

      // PID 0 carries the program association table in transport streams, so its reader is present
      // from the start.
      this.payloadReaders.put(0, new SectionReader(new JsonResult(this)));
      this.pendingReader = null;
   }

   @Override
   public final void init(ExtractorSink output) {
      // Unless bit 0 of flags is set, output is wrapped in a TranscodingOutput that uses the
      // timestamp adjuster.
      this.output = (this.flags & 1) == 0 ? new TranscodingOutput(output, this.timestampAdjuster) : output;
   }

   @Override
   public final int read(StreamInput input, Watermark seekPosition) throws ParserException {
      long fileLength = input.getLength();
      // Mode 2 turns off duration reading, continuity checks, the start-PID filter and seeking,
      // and is the only mode that fails on lost sync.
      int isMode2 = this.mode == 2 ? 1 : 0;
      if (this.outputStarted) {
         DurationReader durationReader = this.seekHelper;
         // Each duration step ends with 0 or 1, so the caller keeps calling read until
         // finishReadDuration marks the reader finished.
         if (fileLength != -1L && isMode2 == 0 && !durationReader.finished) {
            int pcrPid = this.pcrPid;
            TimeAdjuster pcrAdjuster = durationReader.pcrAdjuster;
            ByteReader buffer = durationReader.buffer;
            // Without a positive PCR PID there is no clock to measure, so duration reading ends
            // here.
            if (pcrPid <= 0) {
               durationReader.finishReadDuration(input);
               return 0;
            }

            if (!durationReader.lastPcrRead) {
               long inputLength = input.getLength();
               // Searches at most the last 112800 bytes (600 packets); a 50000-byte file gives
               // bytesToSearch 50000 and searchStart 0.
               int bytesToSearch = (int)Math.min(112800L, inputLength);
               long searchStart = inputLength - bytesToSearch;
               // Returning 1 asks the caller to seek to searchStart; the following call finds the
               // position matching and peeks the window.
               if (input.getPosition() != searchStart) {
                  seekPosition.value = searchStart;
                  return 1;
               }

               buffer.reset(bytesToSearch);
               input.resetPeekPosition();
               input.peekFully(buffer.data, 0, bytesToSearch);
               int start = buffer.position;
               int limit = buffer.limit;
               // Starts at the last position that still leaves a full packet in the window.
               int searchPosition = limit - 188;
               long lastPcr;
               // Scan backwards for a packet surrounded by five sync bytes that carries a PCR.
               search:
               while (true) {
                  if (searchPosition < start) {
                     // No PCR found anywhere in the window stores the unset sentinel
                     // -9223372036854775807, which ends duration reading on the next call.
                     lastPcr = -9223372036854775807L;
                     break;
                  }

                  byte[] data = buffer.data;
                  int offset = -4;
                  int syncCount = 0;
                  while (true) {
                     if (offset <= 4) {
                        // Checks the positions from four packets before to four packets after
                        // searchPosition; the run count resets on any miss or out-of-window
                        // position.
                        int checkPosition = offset * 188 + searchPosition;
                        if (checkPosition < start || checkPosition >= limit || data[checkPosition] != 71) {
                           syncCount = 0;
                           offset++;
                           continue;
                        }

                        if (++syncCount != 5) {
                           offset++;
                           continue;
                        }

                        // A PCR is read only after five consecutive sync bytes; if the packet has
                        // none, the search moves back one byte and starts over.
                        lastPcr = TsUtil.readPcr(buffer, searchPosition, pcrPid);
                        if (lastPcr != -9223372036854775807L) {
                           break;
                        }
                     }

                     searchPosition--;
                     continue search;
                  }

                  break;
               }

               durationReader.lastPcrValue = lastPcr;
               // With lastPcrRead set, the next call goes on to the first PCR, which is searched
               // from the start of the file.
               durationReader.lastPcrRead = true;
               return 0;
            }

            if (durationReader.lastPcrValue == -9223372036854775807L) {
               durationReader.finishReadDuration(input);
               return 0;
            }

            if (!durationReader.firstPcrRead) {
               int bytesToSearch = (int)Math.min(112800L, input.getLength());
               // The first PCR is searched near the file start, so input must sit at position 0
               // before peeking.
               if (input.getPosition() != 0L) {
                  seekPosition.value = 0L;
                  return 1;
               }

               buffer.reset(bytesToSearch);
               input.resetPeekPosition();
               input.peekFully(buffer.data, 0, bytesToSearch);
               int searchPosition = buffer.position;
               int limit = buffer.limit;
               long firstPcr;
               while (true) {
                  if (searchPosition >= limit) {
                     firstPcr = -9223372036854775807L;
                     break;
                  }

                  // Unlike the backward scan, every 0x47 byte is tried as a packet start without
                  // checking neighbouring sync bytes.
                  if (buffer.data[searchPosition] == 71) {
                     firstPcr = TsUtil.readPcr(buffer, searchPosition, pcrPid);
                     if (firstPcr != -9223372036854775807L) {
                        break;
                     }
                  }

                  searchPosition++;
               }

               durationReader.firstPcrValue = firstPcr;
               durationReader.firstPcrRead = true;
               return 0;
            }

            long firstPcrValue = durationReader.firstPcrValue;
            if (firstPcrValue == -9223372036854775807L) {
               durationReader.finishReadDuration(input);
               return 0;
            }

            long firstPositionUs = pcrAdjuster.adjustTsTimestamp(firstPcrValue);
            // Duration in microseconds is the adjusted last PCR minus the adjusted first PCR.
            durationReader.durationUs = pcrAdjuster.adjustTsTimestampGreaterThanPrevious(durationReader.lastPcrValue) - firstPositionUs;
            durationReader.finishReadDuration(input);
            return 0;
         }

         // The seek map is sent once: a TsSeeker when a duration was found, an unseekable map
         // otherwise.
         if (!this.sentSeekMap) {
            this.sentSeekMap = true;
            long durationUs = durationReader.durationUs;
            if (durationUs != -9223372036854775807L) {
               TimeAdjuster adjuster = durationReader.pcrAdjuster;
               int pcrPid = this.pcrPid;
               SeekConverter pcrReader = new SeekConverter(5, false);
               PcrSeeker timestampSeeker = new PcrSeeker(pcrPid, adjuster);
               // 940 equals five 188-byte packets.
               TsSeeker newSeeker = this.seeker = new TsSeeker(pcrReader, timestampSeeker, durationUs, durationUs + 1L, 0L, fileLength, 188L, 940);
               this.output.setSeekMap((SearchSeekMap)newSeeker.seekMap);
            } else {
               this.output.setSeekMap(new UnseekableMap(durationUs));
            }
         }

         // Set when output first started during a packet of a file with known length; after
         // duration and seek map are done, parsing restarts from position 0.
         if (this.needsSeekReset) {
            this.needsSeekReset = false;
            this.seek(0L, 0L);
            if (input.getPosition() != 0L) {
               seekPosition.value = 0L;
               return 1;
            }
         }

         SearchSeeker activeSeeker = this.seeker;
         // While the seeker has a pending seek, it drives input positioning instead of packet
         // parsing.
         if (activeSeeker != null && (SeekOperation)activeSeeker.pendingSeek != null) {
            return activeSeeker.handlePendingSeek(input, seekPosition);
         }
      }

      ByteReader packetBuffer = this.packetBuffer;
      byte[] buffer = packetBuffer.data;
      // When fewer than 188 bytes of space remain after position, unread bytes move to the front;
      // for example position 9300 and limit 9400 move 100 bytes to index 0.
      if (9400 - packetBuffer.position < 188) {
         int remaining = packetBuffer.bytesLeft();
         if (remaining > 0) {
            System.arraycopy(buffer, packetBuffer.position, buffer, 0, remaining);
         }

         packetBuffer.resetData(buffer, remaining);
      }

      // Keeps reading until at least one full packet is buffered, since a read may return fewer
      // bytes than requested.
      while(packetBuffer.bytesLeft() < 188) {
         int writePos = packetBuffer.limit;
         int bytesRead = input.read(buffer, writePos, 9400 - writePos);
         if (bytesRead == -1) {
            // At end of input, PES readers in state 3 with an unbounded payload get a final
            // consume with flag 1 and an empty buffer; in mode 2 this is skipped for MPEG video
            // readers and readers whose canFlush is false.
            for(int readerIndex = 0; readerIndex < this.payloadReaders.size(); ++readerIndex) {
               PayloadReader payloadReader = (PayloadReader)this.payloadReaders.valueAt(readerIndex);
               if (payloadReader instanceof PesPayloadReader) {
                  PesPayloadReader sectionReader = (PesPayloadReader)payloadReader;
                  boolean hasDataAvailable;
                  if (isMode2 != 0 && !sectionReader.canFlush()) {
                     hasDataAvailable = false;
                  } else {
                     hasDataAvailable = true;
                  }

                  if (sectionReader.state == 3 && sectionReader.payloadSize == -1 && (isMode2 == 0 || !(sectionReader.reader instanceof MpegVideoReader)) && hasDataAvailable) {
                     sectionReader.consume(1, new ByteReader());
                  }
               }
            }

            return -1;
         }

         packetBuffer.setLimit(writePos + bytesRead);
      }

      int start = packetBuffer.position;
      int limit = packetBuffer.limit;
      byte[] data = packetBuffer.data;
      int syncPosition = start;

      // Advances to the next 0x47 sync byte, or to limit when there is none.
      while(syncPosition < limit && data[syncPosition] != 71) {
         ++syncPosition;
      }

      packetBuffer.setPosition(syncPosition);
      int endOfPacket = syncPosition + 188;
      if (endOfPacket > limit) {
         // bytesSkipped grows across calls until a full packet is found; in mode 2 more than 376
         // bytes (two packets) without one fails parsing.
         bytesSkipped += syncPosition - start;
         if (this.mode == 2 && bytesSkipped > 376) {
            throw ParserException.b(null, "Cannot find sync byte. Most likely not a Transport Stream.");
         }
      } else {
         bytesSkipped = 0;
      }

      int currentLimit = packetBuffer.limit;
      if (endOfPacket > currentLimit) {
         // Returns 0 without consuming so the next call can buffer more data; position already
         // sits on the sync byte.
         return 0;
      } else {
         int header = packetBuffer.readInt();
         // Bit 0x800000 is the transport error indicator; such packets are dropped whole.
         if ((8388608 & header) != 0) {
            packetBuffer.setPosition(endOfPacket);
            return 0;
         } else {
            // Flag 1 is the payload unit start indicator (0x400000); pid is the 13-bit field in
            // mask 0x1FFF00 shifted down by 8.
            int packetFlags = (4194304 & header) != 0 ? 1 : 0;
            int pid = (2096896 & header) >> 8;
            boolean hasAdaptationField;
            // 0x20 marks an adaptation field and 0x10 a payload; packets without a payload never
            // reach a reader.
            if ((header & 32) != 0) {
               hasAdaptationField = true;
            } else {
               hasAdaptationField = false;
            }

            PayloadReader payloadReader = null;
            if ((header & 16) != 0) {
               payloadReader = (PayloadReader)this.payloadReaders.get(pid);
            }

            // Packets for PIDs without a registered reader are skipped.
            if (payloadReader == null) {
               packetBuffer.setPosition(endOfPacket);
               return 0;
            } else {
               if (this.mode != 2) {
                  int continuityCounter = header & 15;
                  // With no stored counter the default is current minus 1, so a PID's first packet
                  // counts as in order. Stored 7 then 7 is a duplicate and dropped; stored 5 then
                  // 7 is a gap and resets the reader; stored 15 then 0 wraps and is in order.
                  int previousCounter = this.continuityCounters.get(pid, continuityCounter - 1);
                  this.continuityCounters.put(pid, continuityCounter);
                  if (previousCounter == continuityCounter) {
                     packetBuffer.setPosition(endOfPacket);
                     return 0;
                  }

                  if (continuityCounter != (previousCounter + 1 & 15)) {
                     payloadReader.seek();
                  }
               }

               if (hasAdaptationField) {
                  // Flag 2 comes from bit 0x40 of the adaptation flags byte, the random access
                  // indicator; the rest of the field is skipped using its length minus the flags
                  // byte already read.
                  int adaptationFieldLength = packetBuffer.readUnsignedByte();
                  packetFlags |= (packetBuffer.readUnsignedByte() & 64) != 0 ? 2 : 0;
                  packetBuffer.skipBytes(adaptationFieldLength - 1);
               }

               boolean wasOutputStarted = this.outputStarted;
               boolean shouldConsume;
               // Before output starts, packets for PIDs already in seenStartPids are not consumed;
               // in mode 2 every packet is consumed.
               if (this.mode != 2 && !wasOutputStarted) {
                  shouldConsume = true;
                  if (this.seenStartPids.get(pid, false)) {
                     shouldConsume = false;
                  }
               } else {
                  shouldConsume = true;
               }

               if (shouldConsume) {
                  // The limit is narrowed to the packet end so the reader cannot run into the next
                  // packet, then restored.
                  packetBuffer.setLimit(endOfPacket);
                  payloadReader.consume(packetFlags, packetBuffer);
                  packetBuffer.setLimit(currentLimit);
               }

               // If consuming this packet started output and the length is known, a later read
               // rewinds and parses from the start.
               if (this.mode != 2 && !wasOutputStarted && this.outputStarted && fileLength != -1L) {
                  this.needsSeekReset = true;
               }

               packetBuffer.setPosition(endOfPacket);
               return 0;
            }
         }
      }
   }

   @Override
   public final void release() {
   }

   @Override
   public final void seek(long position, long timeUs) {
      SparseArray trackIdToReaderMap = this.payloadReaders;
      List adjusters = this.timestampAdjusters;
      // Seeking is refused in mode 2.
      Checks.checkState(this.mode != 2);
      int adjusterCount = adjusters.size();

      for(int i = 0; i < adjusterCount; ++i) {
         TimeAdjuster timestampAdjuster = (TimeAdjuster)adjusters.get(i);
         long offsetUs;
         synchronized (timestampAdjuster) {
            offsetUs = timestampAdjuster.timestampOffsetUs;
         }

         // An adjuster is reset when its offset is still unset, or when its first sample timestamp
         // is set, non-zero and different from timeUs.
         boolean resetAdjuster = offsetUs == -9223372036854775807L;
         if (!resetAdjuster) {
            long firstSampleUs = timestampAdjuster.getFirstSampleTimestampUs();
            if (firstSampleUs != -9223372036854775807L && firstSampleUs != 0L && firstSampleUs != timeUs) {
               resetAdjuster = true;
            } else {
               resetAdjuster = false;
            }
         }

         if (resetAdjuster) {
            timestampAdjuster.reset(timeUs);
         }
      }

      // Only a non-zero target time is passed to the seeker.
      if (timeUs != 0L) {
         SearchSeeker seek = this.seeker;
         if (seek != null) {
            seek.setSeekTargetUs(timeUs);
         }
      }

      // Clears buffered bytes, continuity history, every reader's state and the skip count so
      // parsing restarts cleanly at the new position.
      this.packetBuffer.reset(0);
      this.continuityCounters.clear();

      for(int i = 0; i < trackIdToReaderMap.size(); ++i) {
         PayloadReader payloadReader = (PayloadReader)trackIdToReaderMap.valueAt(i);
         payloadReader.seek();
      }

      this.bytesSkipped = 0;
   }

   @Override
   public final boolean sniff(StreamInput input) {
      byte[] scratch = this.packetBuffer.data;
      BufferedInput bufferedInput = (BufferedInput)input;
      // Peeks five packets (940 bytes) without consuming them.
      bufferedInput.peekFully(scratch, 0, 940, false);

      // A start position qualifies when five consecutive packets begin with a sync byte.
      startSearch:
      for(int startPos = 0; startPos < 188; ++startPos) {
         for(int offset = 0; offset < 5; ++offset) {
            if (scratch[offset * 188 + startPos] != 71) {
               continue startSearch;
            }
         }

         // Skips the bytes before the first packet start so reading begins on a sync byte;
         // startPos is tried from 0 to 187, one packet length.
         bufferedInput.skipFully(startPos);
         return true;
      }

      return false;
   }
}
