/*
 * Immutable holder of an index, a count and a Function1 config.
 */
package unnamed;

public final class RequestKey2 {
	public final Function1 config;
	public final int index;
	public final int count;

	public RequestKey2(int index, int count, Function1 config) {
		super();
		this.index = index;
		this.count = count;
		this.config = config;
	}
}
