/*
 * Executes one of nine prepared SQL statements, or a default user lookup, against a DbConnection,
 * with the stored key as the only bound parameter. The constructor fixes both the statement choice
 * and the key, so invoke receives only the connection. Every branch follows the same shape:
 * prepare, bind parameter 1, step once or in a loop, map columns by name into OrderShopEntity,
 * ShopEntity or UserEntity, and close the statement in finally. Writes touch order_shop and user:
 * setting sync, deleting a row, or clearing fk. Reads of the same tables return one entity, null,
 * or a list.
 */
package unnamed;

import com.vellerix.sample.model.room.OrderShopEntity;
import com.vellerix.sample.model.room.ShopEntity;
import com.vellerix.sample.model.room.UserEntity;

import java.util.ArrayList;
import kotlin.Unit;

/**
 * Runs one of several queries bound to a single long argument; {@code queryIndex} picks the query.
 */
public final class RoomDaoKeyQuery implements DbBlock {
    /**
     * Values 0 to 8 pick a statement; any other value, including a negative one, runs the default
     * single-user lookup.
     */
    public final int queryIndex;
    /**
     * Bound as the only parameter of every query; it is matched against idloc, fk or id depending
     * on queryIndex.
     */
    public final long key;

    /**
     * Both values are stored as given, with no checks, and both are final, so one instance runs
     * the same statement with the same key on every invoke call.
     */
    public RoomDaoKeyQuery(int queryIndex, long key) {
        this.queryIndex = queryIndex;
        this.key = key;
    }

    /**
     * Expects a DbConnection, otherwise a ClassCastException is rethrown. Writes return
     * Unit.INSTANCE, single-row reads return an entity or null, and list reads return a list
     * that is empty, never null, when nothing matches.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            // The cast runs before the switch, so a wrong argument fails before any statement is
            // prepared. invoke closes only the statements it prepares; the connection stays open
            // and is left to the caller.
            DbConnection connection = (DbConnection) o;
            switch (queryIndex) {
                case 0: {
                    // No matching idloc is not an error; the update simply touches no row.
                    DbStatement statement = connection.prepare("UPDATE order_shop SET sync = 16 WHERE idloc = ?");
                    try {
                        // Parameters are numbered from 1, so index 1 is the single placeholder.
                        // Binding the key, rather than building it into the SQL, leaves the
                        // statement text the same for every key.
                        statement.bindLong(1, key);
                        // One step executes the update; its boolean result is not needed because
                        // an UPDATE yields no rows. Afterwards, variant 1 with the same key reads
                        // sync as 16.
                        statement.step();
                    } finally {
                        // Closing in finally releases the statement even when bind or step throws;
                        // every branch keeps this shape.
                        statement.close();
                    }
                    // No row count is returned, so callers cannot tell whether any row matched.
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Reads one order_shop row by idloc. After variant 2 has deleted that idloc,
                    // this returns null.
                    DbStatement statement = connection.prepare("SELECT * FROM order_shop WHERE idloc = ?");
                    // Stays null unless step finds a row, so a missing idloc never throws here.
                    OrderShopEntity _result = null;
                    try {
                        statement.bindLong(1, key);
                        // Indices are resolved by name before stepping, so the mapping does not
                        // depend on the column order SELECT * yields.
                        int _columnIndexOfIdloc = DbStatementUtil.getColumnIndex(statement, "idloc");
                        int _columnIndexOfId = DbStatementUtil.getColumnIndex(statement, "id");
                        int _columnIndexOfOid = DbStatementUtil.getColumnIndex(statement, "oid");
                        int _columnIndexOfSid = DbStatementUtil.getColumnIndex(statement, "sid");
                        int _columnIndexOfSync = DbStatementUtil.getColumnIndex(statement, "sync");
                        // Only the first row is read; with no match the result stays null.
                        if (statement.step()) {
                            // idloc, id, oid and sid are read as plain longs with no isNull check,
                            // unlike the nullable columns mapped in the shop and user branches.
                            long _tmpIdloc = statement.getLong(_columnIndexOfIdloc);
                            long _tmpId = statement.getLong(_columnIndexOfId);
                            long _tmpOid = statement.getLong(_columnIndexOfOid);
                            long _tmpSid = statement.getLong(_columnIndexOfSid);
                            // Narrowed long to int to byte; values outside -128..127 wrap, e.g.
                            // 200 is read as -56, while 16 fits unchanged.
                            byte _tmpSync = (byte) (int) statement.getLong(_columnIndexOfSync);
                            // Arguments follow the entity's constructor order: idloc, id, oid,
                            // sid, sync.
                            _result = new OrderShopEntity(_tmpIdloc, _tmpId, _tmpOid, _tmpSid, _tmpSync);
                        }
                    } finally {
                        statement.close();
                    }
                    return _result;
                }
                case 2: {
                    // Deleting an idloc that has no row is a no-op.
                    DbStatement statement = connection.prepare("DELETE FROM order_shop WHERE idloc = ?");
                    try {
                        statement.bindLong(1, key);
                        // One step runs the delete, and no count of removed rows is read.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Returns every shop with this fk, in the order the statement yields them.
                    DbStatement statement = connection.prepare("SELECT * FROM shop WHERE fk = ?");
                    // Declared before try and assigned inside it, so the list built there can be
                    // returned after finally has closed the statement.
                    ArrayList<ShopEntity> _result;
                    try {
                        statement.bindLong(1, key);
                        // The lookups run once, before the first step, and each index is reused
                        // for every row the loop reads.
                        int _columnIndexOfId = DbStatementUtil.getColumnIndex(statement, "id");
                        int _columnIndexOfName = DbStatementUtil.getColumnIndex(statement, "name");
                        int _columnIndexOfBox = DbStatementUtil.getColumnIndex(statement, "box");
                        int _columnIndexOfG = DbStatementUtil.getColumnIndex(statement, "g");
                        int _columnIndexOfMark = DbStatementUtil.getColumnIndex(statement, "mark");
                        int _columnIndexOfDisplayIndex = DbStatementUtil.getColumnIndex(statement, "displayIndex");
                        int _columnIndexOfFk = DbStatementUtil.getColumnIndex(statement, "fk");
                        // Created only after every column lookup has succeeded. When no shop has
                        // this fk, the loop body never runs and this empty list is returned.
                        _result = new ArrayList<>();
                        // Each step moves to the next row, and the loop ends when step returns
                        // false, so every matching row is read.
                        while (statement.step()) {
                            // id is read with no null check; only name, box, g and fk are treated
                            // as nullable.
                            long _tmpId = statement.getLong(_columnIndexOfId);
                            // SQL NULL in name or box becomes Java null; getString is only called
                            // on non-NULL columns.
                            String _tmpName = statement.isNull(_columnIndexOfName) ? null : statement.getString(_columnIndexOfName);
                            String _tmpBox = statement.isNull(_columnIndexOfBox) ? null : statement.getString(_columnIndexOfBox);
                            // Boxed so a NULL g stays null; a present value is narrowed to int,
                            // dropping the high 32 bits.
                            Integer _tmpG = statement.isNull(_columnIndexOfG) ? null : Integer.valueOf((int) statement.getLong(_columnIndexOfG));
                            // mark and displayIndex have no null check and are narrowed to int the
                            // same way.
                            int _tmpMark = (int) statement.getLong(_columnIndexOfMark);
                            // Example of the int narrowing: a stored 4294967297 keeps only its low
                            // 32 bits and is read as 1, and 2147483648 becomes -2147483648.
                            int _tmpDisplayIndex = (int) statement.getLong(_columnIndexOfDisplayIndex);
                            // Boxed so a NULL fk maps to null rather than a number.
                            Long _tmpFk = statement.isNull(_columnIndexOfFk) ? null : Long.valueOf(statement.getLong(_columnIndexOfFk));
                            // Arguments follow the ShopEntity constructor order: id, name, box, g,
                            // mark, displayIndex, fk.
                            _result.add(new ShopEntity(_tmpId, _tmpName, _tmpBox, _tmpG, _tmpMark, _tmpDisplayIndex, _tmpFk));
                        }
                    } finally {
                        statement.close();
                    }
                    // Returned after the statement is closed: never null, though possibly empty.
                    return _result;
                }
                case 4: {
                    // Single shop by id; null when no row matches.
                    DbStatement statement = connection.prepare("SELECT * FROM shop WHERE id = ?");
                    ShopEntity _result = null;
                    try {
                        statement.bindLong(1, key);
                        int _columnIndexOfId = DbStatementUtil.getColumnIndex(statement, "id");
                        int _columnIndexOfName = DbStatementUtil.getColumnIndex(statement, "name");
                        int _columnIndexOfBox = DbStatementUtil.getColumnIndex(statement, "box");
                        int _columnIndexOfG = DbStatementUtil.getColumnIndex(statement, "g");
                        int _columnIndexOfMark = DbStatementUtil.getColumnIndex(statement, "mark");
                        int _columnIndexOfDisplayIndex = DbStatementUtil.getColumnIndex(statement, "displayIndex");
                        int _columnIndexOfFk = DbStatementUtil.getColumnIndex(statement, "fk");
                        // Only the first matching row is read. If more rows shared this id, they
                        // would never be stepped to, and close would drop them.
                        if (statement.step()) {
                            long _tmpId = statement.getLong(_columnIndexOfId);
                            String _tmpName = statement.isNull(_columnIndexOfName) ? null : statement.getString(_columnIndexOfName);
                            String _tmpBox = statement.isNull(_columnIndexOfBox) ? null : statement.getString(_columnIndexOfBox);
                            Integer _tmpG = statement.isNull(_columnIndexOfG) ? null : Integer.valueOf((int) statement.getLong(_columnIndexOfG));
                            int _tmpMark = (int) statement.getLong(_columnIndexOfMark);
                            int _tmpDisplayIndex = (int) statement.getLong(_columnIndexOfDisplayIndex);
                            Long _tmpFk = statement.isNull(_columnIndexOfFk) ? null : Long.valueOf(statement.getLong(_columnIndexOfFk));
                            // Same column mapping as the fk list, applied to a single row.
                            _result = new ShopEntity(_tmpId, _tmpName, _tmpBox, _tmpG, _tmpMark, _tmpDisplayIndex, _tmpFk);
                        }
                    } finally {
                        statement.close();
                    }
                    return _result;
                }
                case 5: {
                    // Same query and row mapping as case 3, so indices 3 and 5 give identical
                    // results.
                    DbStatement statement = connection.prepare("SELECT * FROM shop WHERE fk = ?");
                    ArrayList<ShopEntity> _result;
                    try {
                        statement.bindLong(1, key);
                        int _columnIndexOfId = DbStatementUtil.getColumnIndex(statement, "id");
                        int _columnIndexOfName = DbStatementUtil.getColumnIndex(statement, "name");
                        int _columnIndexOfBox = DbStatementUtil.getColumnIndex(statement, "box");
                        int _columnIndexOfG = DbStatementUtil.getColumnIndex(statement, "g");
                        int _columnIndexOfMark = DbStatementUtil.getColumnIndex(statement, "mark");
                        int _columnIndexOfDisplayIndex = DbStatementUtil.getColumnIndex(statement, "displayIndex");
                        int _columnIndexOfFk = DbStatementUtil.getColumnIndex(statement, "fk");
                        _result = new ArrayList<>();
                        while (statement.step()) {
                            long _tmpId = statement.getLong(_columnIndexOfId);
                            String _tmpName = statement.isNull(_columnIndexOfName) ? null : statement.getString(_columnIndexOfName);
                            String _tmpBox = statement.isNull(_columnIndexOfBox) ? null : statement.getString(_columnIndexOfBox);
                            Integer _tmpG = statement.isNull(_columnIndexOfG) ? null : Integer.valueOf((int) statement.getLong(_columnIndexOfG));
                            int _tmpMark = (int) statement.getLong(_columnIndexOfMark);
                            int _tmpDisplayIndex = (int) statement.getLong(_columnIndexOfDisplayIndex);
                            Long _tmpFk = statement.isNull(_columnIndexOfFk) ? null : Long.valueOf(statement.getLong(_columnIndexOfFk));
                            _result.add(new ShopEntity(_tmpId, _tmpName, _tmpBox, _tmpG, _tmpMark, _tmpDisplayIndex, _tmpFk));
                        }
                    } finally {
                        statement.close();
                    }
                    // As in case 3, this is an empty list rather than null when no shop has this
                    // fk.
                    return _result;
                }
                case 6: {
                    // Single user by id; only the first row is read, null when none match.
                    DbStatement statement = connection.prepare("SELECT * FROM user WHERE id = ?");
                    UserEntity _result = null;
                    try {
                        statement.bindLong(1, key);
                        // The nine user columns are resolved once, before the single step, in the
                        // order the UserEntity constructor takes them.
                        int _columnIndexOfId = DbStatementUtil.getColumnIndex(statement, "id");
                        int _columnIndexOfUdid = DbStatementUtil.getColumnIndex(statement, "udid");
                        int _columnIndexOfWid = DbStatementUtil.getColumnIndex(statement, "wid");
                        int _columnIndexOfName = DbStatementUtil.getColumnIndex(statement, "name");
                        int _columnIndexOfPerm = DbStatementUtil.getColumnIndex(statement, "perm");
                        int _columnIndexOfJob = DbStatementUtil.getColumnIndex(statement, "job");
                        int _columnIndexOfAccount = DbStatementUtil.getColumnIndex(statement, "account");
                        int _columnIndexOfPasswd = DbStatementUtil.getColumnIndex(statement, "passwd");
                        int _columnIndexOfFk = DbStatementUtil.getColumnIndex(statement, "fk");
                        if (statement.step()) {
                            long _tmpId = statement.getLong(_columnIndexOfId);
                            // udid and wid are read as longs with no isNull check.
                            long _tmpUdid = statement.getLong(_columnIndexOfUdid);
                            long _tmpWid = statement.getLong(_columnIndexOfWid);
                            String _tmpName = statement.isNull(_columnIndexOfName) ? null : statement.getString(_columnIndexOfName);
                            // perm and job are narrowed to byte and wrap outside -128..127, like
                            // sync.
                            byte _tmpPerm = (byte) (int) statement.getLong(_columnIndexOfPerm);
                            // Example: a job of 130 is read as -126, since 130 - 256 = -126, while
                            // a perm of 3 is unchanged.
                            byte _tmpJob = (byte) (int) statement.getLong(_columnIndexOfJob);
                            String _tmpAccount = statement.isNull(_columnIndexOfAccount) ? null : statement.getString(_columnIndexOfAccount);
                            String _tmpPasswd = statement.isNull(_columnIndexOfPasswd) ? null : statement.getString(_columnIndexOfPasswd);
                            Long _tmpFk = statement.isNull(_columnIndexOfFk) ? null : Long.valueOf(statement.getLong(_columnIndexOfFk));
                            // Arguments follow UserEntity's constructor order: id, udid, wid,
                            // name, perm, job, account, passwd, fk.
                            _result = new UserEntity(_tmpId, _tmpUdid, _tmpWid, _tmpName, _tmpPerm, _tmpJob, _tmpAccount, _tmpPasswd, _tmpFk);
                        }
                    } finally {
                        statement.close();
                    }
                    return _result;
                }
                case 7: {
                    // fk is set to NULL, so later reads of this row return null and no fk lookup
                    // finds it.
                    DbStatement statement = connection.prepare("UPDATE user SET fk = NULL WHERE id = ?");
                    try {
                        statement.bindLong(1, key);
                        // The step executes the update, and there is no result row to read.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    // Returns Unit.INSTANCE whether or not a user with this id existed. Running it
                    // twice for the same id leaves the same state as running it once.
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Returns every user with this fk; empty list when none match.
                    DbStatement statement = connection.prepare("SELECT * FROM user WHERE fk = ?");
                    ArrayList<UserEntity> _result;
                    try {
                        statement.bindLong(1, key);
                        int _columnIndexOfId = DbStatementUtil.getColumnIndex(statement, "id");
                        int _columnIndexOfUdid = DbStatementUtil.getColumnIndex(statement, "udid");
                        int _columnIndexOfWid = DbStatementUtil.getColumnIndex(statement, "wid");
                        int _columnIndexOfName = DbStatementUtil.getColumnIndex(statement, "name");
                        int _columnIndexOfPerm = DbStatementUtil.getColumnIndex(statement, "perm");
                        int _columnIndexOfJob = DbStatementUtil.getColumnIndex(statement, "job");
                        int _columnIndexOfAccount = DbStatementUtil.getColumnIndex(statement, "account");
                        int _columnIndexOfPasswd = DbStatementUtil.getColumnIndex(statement, "passwd");
                        int _columnIndexOfFk = DbStatementUtil.getColumnIndex(statement, "fk");
                        _result = new ArrayList<>();
                        while (statement.step()) {
                            long _tmpId = statement.getLong(_columnIndexOfId);
                            long _tmpUdid = statement.getLong(_columnIndexOfUdid);
                            long _tmpWid = statement.getLong(_columnIndexOfWid);
                            String _tmpName = statement.isNull(_columnIndexOfName) ? null : statement.getString(_columnIndexOfName);
                            // perm and job wrap as in case 6; for instance, a stored -129 becomes
                            // 127.
                            byte _tmpPerm = (byte) (int) statement.getLong(_columnIndexOfPerm);
                            byte _tmpJob = (byte) (int) statement.getLong(_columnIndexOfJob);
                            String _tmpAccount = statement.isNull(_columnIndexOfAccount) ? null : statement.getString(_columnIndexOfAccount);
                            String _tmpPasswd = statement.isNull(_columnIndexOfPasswd) ? null : statement.getString(_columnIndexOfPasswd);
                            // Every user returned here has a non-null fk equal to key, because fk
                            // = ? is never true in SQL for a NULL fk.
                            Long _tmpFk = statement.isNull(_columnIndexOfFk) ? null : Long.valueOf(statement.getLong(_columnIndexOfFk));
                            _result.add(new UserEntity(_tmpId, _tmpUdid, _tmpWid, _tmpName, _tmpPerm, _tmpJob, _tmpAccount, _tmpPasswd, _tmpFk));
                        }
                    } finally {
                        statement.close();
                    }
                    // Empty, never null, when no user has this fk.
                    return _result;
                }
                default: {
                    // Same mapping as case 6; LIMIT 1 caps the query itself at one row.
                    DbStatement statement = connection.prepare("SELECT * FROM user WHERE id = ? LIMIT 1");
                    UserEntity _result = null;
                    try {
                        statement.bindLong(1, key);
                        int _columnIndexOfId = DbStatementUtil.getColumnIndex(statement, "id");
                        int _columnIndexOfUdid = DbStatementUtil.getColumnIndex(statement, "udid");
                        int _columnIndexOfWid = DbStatementUtil.getColumnIndex(statement, "wid");
                        int _columnIndexOfName = DbStatementUtil.getColumnIndex(statement, "name");
                        int _columnIndexOfPerm = DbStatementUtil.getColumnIndex(statement, "perm");
                        int _columnIndexOfJob = DbStatementUtil.getColumnIndex(statement, "job");
                        int _columnIndexOfAccount = DbStatementUtil.getColumnIndex(statement, "account");
                        int _columnIndexOfPasswd = DbStatementUtil.getColumnIndex(statement, "passwd");
                        int _columnIndexOfFk = DbStatementUtil.getColumnIndex(statement, "fk");
                        // So queryIndex 6, 9 or -1 with the same key returns the same user, or
                        // null in every case.
                        if (statement.step()) {
                            long _tmpId = statement.getLong(_columnIndexOfId);
                            long _tmpUdid = statement.getLong(_columnIndexOfUdid);
                            long _tmpWid = statement.getLong(_columnIndexOfWid);
                            String _tmpName = statement.isNull(_columnIndexOfName) ? null : statement.getString(_columnIndexOfName);
                            byte _tmpPerm = (byte) (int) statement.getLong(_columnIndexOfPerm);
                            byte _tmpJob = (byte) (int) statement.getLong(_columnIndexOfJob);
                            String _tmpAccount = statement.isNull(_columnIndexOfAccount) ? null : statement.getString(_columnIndexOfAccount);
                            String _tmpPasswd = statement.isNull(_columnIndexOfPasswd) ? null : statement.getString(_columnIndexOfPasswd);
                            Long _tmpFk = statement.isNull(_columnIndexOfFk) ? null : Long.valueOf(statement.getLong(_columnIndexOfFk));
                            _result = new UserEntity(_tmpId, _tmpUdid, _tmpWid, _tmpName, _tmpPerm, _tmpJob, _tmpAccount, _tmpPasswd, _tmpFk);
                        }
                    } finally {
                        statement.close();
                    }
                    return _result;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged, so invoke needs no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is wrapped; the throw always exits,
        // and the RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
