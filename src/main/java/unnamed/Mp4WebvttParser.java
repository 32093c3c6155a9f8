/*
 * Parses one MP4 WebVTT sample, a run of top-level boxes, into cues. Each vttc box is walked child
 * by child: an sttg child supplies cue settings, a payl child supplies the cue text, other
 * children are skipped, and the two are merged into one Cue. Top-level boxes of any other type are
 * skipped whole. All cues of the sample reach the output together as one CuesWithTiming.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

public final class Mp4WebvttParser implements SubtitleParser {
   public final ByteReader buffer;

   public Mp4WebvttParser(int variant) {
      // Variant 1 uses the no-argument ByteReader; variant 0 and any other value use a reader
      // sized 10.
      switch(variant) {
      case 0:
         this.buffer = new ByteReader(10);
         break;
      case 1:
         this.buffer = new ByteReader();
         break;
      default:
         this.buffer = new ByteReader(10);
      }

   }

   @Override
   public final int getCueReplacementBehavior() {
      return 2;
   }

   @Override
   public final void parse(byte[] data, int offset, int length, OutputOptions options, PlaybackListener output) {
      ByteReader buffer = this.buffer;
      // The limit is offset plus length, so bytesLeft counts only this sample even when data
      // extends past it.
      buffer.reset(data, length + offset);
      buffer.setPosition(offset);
      ArrayList cues = new ArrayList();

      while(buffer.bytesLeft() > 0) {
         ParserChecks.checkInput(buffer.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
         // A box size includes its 8-byte size and type header, hence the 8 subtracted below and
         // in the skip of non-vttc boxes.
         int remaining = buffer.readInt();
         // 'vttc' box
         if(buffer.readInt() == 1987343459) {
            remaining -= 8;
            CharSequence text = null;
            CueBuilder cueBuilder = null;

            while(remaining > 0) {
               // A vttc body with fewer than 8 bytes left cannot hold another child header, so it
               // is rejected through checkInput.
               ParserChecks.checkInput(remaining >= 8, "Incomplete vtt cue box header found.");
               int boxSize = buffer.readInt();
               int boxType = buffer.readInt();
               remaining -= 8;
               // Example: a child box of size 20 carries 12 payload bytes.
               int payloadLength = boxSize - 8;
               // The String is built straight from the reader's array at the current position,
               // which does not move the reader, so skipBytes then steps past the payload.
               String payload = new String(buffer.data, buffer.position, payloadLength, StandardCharsets.UTF_8);
               buffer.skipBytes(payloadLength);
               remaining -= payloadLength;
               // If a vttc box holds several sttg or payl children, the later child overwrites the
               // earlier one.
               if(boxType == 1937011815) {
                  // 'sttg' box: cue settings
                  CueInfoBuilder infoBuilder = new CueInfoBuilder();
                  WebvttCueParser.parseCueSettings(payload, infoBuilder);
                  cueBuilder = infoBuilder.toCueBuilder();
               } else if(boxType == 1885436268) {
                  // 'payl' box: cue text
                  text = WebvttCueParser.parseCueText((String)null, payload.trim(), Collections.emptyList());
               }
            }

            // A cue without a payl child gets empty text.
            if(text == null) {
               text = "";
            }

            Cue cue;
            if(cueBuilder != null) {
               cueBuilder.text = text;
               cue = cueBuilder.build();
            } else {
               CueInfoBuilder infoBuilder = new CueInfoBuilder();
               infoBuilder.text = text;
               cue = infoBuilder.toCueBuilder().build();
            }

            cues.add(cue);
         } else {
            buffer.skipBytes(remaining - 8);
         }
      }

      output.accept(new CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L));
   }
}
