/*
 * Adapts one StationDao_Impl operation into an Invokable, chosen by kind: 0 for selectAll, 1 for
 * selectById, 2 for insertAll, and any other value for deleteAll. The argument must be a
 * DbConnection; it is passed with the DAO to the static helper, and the helper's result is
 * returned unchanged.
 */
package unnamed;

import com.evroren.recradio.data.source.implementation.room.room.dao.StationDao_Impl;

public final class StationDaoFunction implements Invokable {
    public final int kind;
    public final StationDao_Impl dao;

    public StationDaoFunction(final StationDao_Impl stationDao, final int kind) {
        this.kind = kind;
        this.dao = stationDao;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final StationDao_Impl dao = this.dao;
        final DbConnection connection = (DbConnection) o;
        switch (kind) {
            default: {
                return StationDao_Impl.deleteAll(dao, connection);
            }
            case 0: {
                return StationDao_Impl.selectAll(dao, connection);
            }
            case 1: {
                return StationDao_Impl.selectById(dao, connection);
            }
            case 2: {
                return StationDao_Impl.insertAll(dao, connection);
            }
        }
    }
}
