/*
 * Exposes an Android SQLiteStatement through the DbStatement interface; each method forwards
 * directly, so executeInsert returns the new row ID or -1 and executeUpdateDelete the number of
 * affected rows.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements DbStatement {
   public final SQLiteStatement statement;

   public SqliteStatementWrapper(SQLiteStatement statement) {
      super(statement);
      this.statement = statement;
   }

   @Override
   public final long executeInsert() {
      return this.statement.executeInsert();
   }

   @Override
   public final void execute() {
      this.statement.execute();
   }

   @Override
   public final int executeUpdateDelete() {
      return this.statement.executeUpdateDelete();
   }
}
