/*
 * Value type holding a timestamp in microseconds taken from a Watermark; equality and hashing use
 * that timestamp alone. The static block builds one instance and computes the field keys 0 to 6
 * when the class loads.
 */
package unnamed;

public class TimestampValue {
	public final long timestampUs;

	static {
		Watermark builder = new Watermark();
		new TimestampValue(builder);
		MediaUtils.fieldKey(0);
		MediaUtils.fieldKey(1);
		MediaUtils.fieldKey(2);
		MediaUtils.fieldKey(3);
		MediaUtils.fieldKey(4);
		MediaUtils.fieldKey(5);
		MediaUtils.fieldKey(6);
	}

	public TimestampValue(Watermark builder) {
		builder.getClass();
		int apiLevel = MediaUtils.apiLevel;
		this.timestampUs = builder.value;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else {
			if(other instanceof TimestampValue && this.timestampUs == ((TimestampValue)other).timestampUs) {
				return true;
			}

			return false;
		}
	}

	@Override
	public final int hashCode() {
		long realTimestampUs = this.timestampUs;
		// Folds the 64 bits into an int, then multiplies by 31 three times: a timestamp of 1
		// hashes to 29791.
		return (int)(realTimestampUs ^ realTimestampUs >>> 32) * 31 * 31 * 31;
	}
}
