/*
 * Groups a reader-state object chosen by id with a 256-entry int table, six int fields and a flag,
 * which start at zero and false. Id 1 gives a ByteReader, id 2 a TimeRange, and any other id a
 * FallbackReader.
 */
package unnamed;

public final class ObjectHolder
{
    public final Object state;
    public boolean flag;
    public int position;
    public int length;
    public int low;
    public int high;
    public int range;
    public int code;
    public final int[] table;

    public ObjectHolder(int id)
    {
        switch (id)
        {
            case 1 :
                state = new ByteReader();
                table = new int[256];
                break;

            case 2 : 
                state = new TimeRange();
                table = new int[256];
                break;

            default :
                state = new FallbackReader();
                table = new int[256];
                break;
        }
    }
}
