/*
 * Implements UserDao by running SQL on connections that Room hands to each call. The insert
 * adapter field holds an INSERT OR REPLACE over nine columns and binds null properties as SQL
 * NULL. insert, resetFkByUid and deleteAll each run in a write transaction on a read-write
 * connection. Every reader maps rows by fixed column position into UserEntity, tests nullable
 * columns with isNull, and narrows perm and job to Byte. getUser and getUserByAccount are Flows
 * that re-run their query when the user table changes, so a write by this DAO makes them emit
 * again, while the other readers take one snapshot on a read-only connection.
 */
package com.vellerix.sample.model.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class UserDao_Impl(
  private val __db: RoomDatabase,
) : UserDao {
  /**
   * A row that collides with a stored one on a unique or primary key replaces it, so insert also
   * acts as an update of an existing user.
   */
  private val __insertAdapterOfUserEntity: EntityInsertAdapter<UserEntity> = object :
      EntityInsertAdapter<UserEntity>() {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `user` (`id`,`udid`,`wid`,`name`,`perm`,`job`,`account`,`passwd`,`fk`) VALUES (?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: UserEntity) {
      // id, udid and wid are non-null Longs and are bound directly. The nullable text columns and
      // fk below fall back to bindNull.
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.udid)
      statement.bindLong(3, entity.wid)
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpName)
      }
      // perm and job are widened from Byte to Long for binding. A Byte of -3 is stored as -3, and
      // reading narrows it back to the same Byte.
      statement.bindLong(5, entity.perm.toLong())
      statement.bindLong(6, entity.job.toLong())
      val _tmpAccount: String? = entity.account
      if (_tmpAccount == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpAccount)
      }
      val _tmpPasswd: String? = entity.passwd
      if (_tmpPasswd == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpPasswd)
      }
      // A null fk is stored as SQL NULL, which keeps the user out of both getUsersByFk and
      // getUsersWithFk.
      val _tmpFk: Long? = entity.fk
      if (_tmpFk == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpFk)
      }
    }
  }

  /**
   * Re-inserting a user with the same key replaces the whole row, so every column, fk included,
   * takes the new entity's value.
   */
  public override suspend fun insert(user: UserEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserEntity.insert(_connection, user)
  }

  /**
   * The query has no ORDER BY, so rows come back in whatever order SQLite produces, and callers
   * should not rely on that order.
   */
  public override suspend fun getAllUsers(): List<UserEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM user"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // These positions assume that SELECT * returns the columns in the same order the insert
      // adapter lists them. Inserting or reordering a table column would shift every index after
      // it.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUdid: Int = 1
      val _columnIndexOfWid: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfPerm: Int = 4
      val _columnIndexOfJob: Int = 5
      val _columnIndexOfAccount: Int = 6
      val _columnIndexOfPasswd: Int = 7
      val _columnIndexOfFk: Int = 8
      val _result: MutableList<UserEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: UserEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUdid: Long
        _tmpUdid = _stmt.getLong(_columnIndexOfUdid)
        val _tmpWid: Long
        _tmpWid = _stmt.getLong(_columnIndexOfWid)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpPerm: Int
        // The value is read as a Long, narrowed to Int here and to Byte in the constructor call,
        // so only the low 8 bits survive: a stored 200 comes back as -56.
        _tmpPerm = _stmt.getLong(_columnIndexOfPerm).toInt()
        val _tmpJob: Int
        _tmpJob = _stmt.getLong(_columnIndexOfJob).toInt()
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        val _tmpPasswd: String?
        if (_stmt.isNull(_columnIndexOfPasswd)) {
          _tmpPasswd = null
        } else {
          _tmpPasswd = _stmt.getText(_columnIndexOfPasswd)
        }
        // fk is the only nullable Long. NULL maps to null, and any other value is read as it is.
        val _tmpFk: Long?
        if (_stmt.isNull(_columnIndexOfFk)) {
          _tmpFk = null
        } else {
          _tmpFk = _stmt.getLong(_columnIndexOfFk)
        }
        // perm and job are converted to Byte here; every other value passes through unchanged.
        _item = UserEntity(
          id = _tmpId,
          udid = _tmpUdid,
          wid = _tmpWid,
          name = _tmpName,
          perm = _tmpPerm.toByte(),
          job = _tmpJob.toByte(),
          account = _tmpAccount,
          passwd = _tmpPasswd,
          fk = _tmpFk,
        )
        _result.add(_item)
      }
      // An empty table gives an empty list, never null.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * fk = ? never matches a NULL fk, so users whose fk was cleared by resetFkByUid are not
   * returned. An fk with no users gives an empty list.
   */
  public override suspend fun getUsersByFk(fk: Long): List<UserEntity> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM user WHERE fk = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, fk)
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUdid: Int = 1
      val _columnIndexOfWid: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfPerm: Int = 4
      val _columnIndexOfJob: Int = 5
      val _columnIndexOfAccount: Int = 6
      val _columnIndexOfPasswd: Int = 7
      val _columnIndexOfFk: Int = 8
      val _result: MutableList<UserEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: UserEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUdid: Long
        _tmpUdid = _stmt.getLong(_columnIndexOfUdid)
        val _tmpWid: Long
        _tmpWid = _stmt.getLong(_columnIndexOfWid)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpPerm: Int
        _tmpPerm = _stmt.getLong(_columnIndexOfPerm).toInt()
        val _tmpJob: Int
        _tmpJob = _stmt.getLong(_columnIndexOfJob).toInt()
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        val _tmpPasswd: String?
        if (_stmt.isNull(_columnIndexOfPasswd)) {
          _tmpPasswd = null
        } else {
          _tmpPasswd = _stmt.getText(_columnIndexOfPasswd)
        }
        val _tmpFk: Long?
        if (_stmt.isNull(_columnIndexOfFk)) {
          _tmpFk = null
        } else {
          _tmpFk = _stmt.getLong(_columnIndexOfFk)
        }
        _item = UserEntity(
          id = _tmpId,
          udid = _tmpUdid,
          wid = _tmpWid,
          name = _tmpName,
          perm = _tmpPerm.toByte(),
          job = _tmpJob.toByte(),
          account = _tmpAccount,
          passwd = _tmpPasswd,
          fk = _tmpFk,
        )
        _result.add(_item)
      }
      // The list holds rows in SQLite's own order, since this query has no ORDER BY either.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every user with any non-null fk, whatever its value. A user drops out as soon as
   * resetFkByUid clears their fk.
   */
  public override suspend fun getUsersWithFk(): List<UserEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM user WHERE fk IS NOT NULL"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUdid: Int = 1
      val _columnIndexOfWid: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfPerm: Int = 4
      val _columnIndexOfJob: Int = 5
      val _columnIndexOfAccount: Int = 6
      val _columnIndexOfPasswd: Int = 7
      val _columnIndexOfFk: Int = 8
      val _result: MutableList<UserEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: UserEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUdid: Long
        _tmpUdid = _stmt.getLong(_columnIndexOfUdid)
        val _tmpWid: Long
        _tmpWid = _stmt.getLong(_columnIndexOfWid)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpPerm: Int
        _tmpPerm = _stmt.getLong(_columnIndexOfPerm).toInt()
        val _tmpJob: Int
        _tmpJob = _stmt.getLong(_columnIndexOfJob).toInt()
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        val _tmpPasswd: String?
        if (_stmt.isNull(_columnIndexOfPasswd)) {
          _tmpPasswd = null
        } else {
          _tmpPasswd = _stmt.getText(_columnIndexOfPasswd)
        }
        val _tmpFk: Long?
        if (_stmt.isNull(_columnIndexOfFk)) {
          _tmpFk = null
        } else {
          _tmpFk = _stmt.getLong(_columnIndexOfFk)
        }
        _item = UserEntity(
          id = _tmpId,
          udid = _tmpUdid,
          wid = _tmpWid,
          name = _tmpName,
          perm = _tmpPerm.toByte(),
          job = _tmpJob.toByte(),
          account = _tmpAccount,
          passwd = _tmpPasswd,
          fk = _tmpFk,
        )
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs on first collection and again each time the user table is reported changed, emitting null
   * while no row has this id. Only the first stepped row is read.
   */
  public override fun getUser(id: Long): Flow<UserEntity?> = createFlow(__db, false, arrayOf("user")) {
      _connection ->
    val _sql: String = "SELECT * FROM user WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUdid: Int = 1
      val _columnIndexOfWid: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfPerm: Int = 4
      val _columnIndexOfJob: Int = 5
      val _columnIndexOfAccount: Int = 6
      val _columnIndexOfPasswd: Int = 7
      val _columnIndexOfFk: Int = 8
      val _result: UserEntity?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUdid: Long
        _tmpUdid = _stmt.getLong(_columnIndexOfUdid)
        val _tmpWid: Long
        _tmpWid = _stmt.getLong(_columnIndexOfWid)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpPerm: Int
        _tmpPerm = _stmt.getLong(_columnIndexOfPerm).toInt()
        val _tmpJob: Int
        _tmpJob = _stmt.getLong(_columnIndexOfJob).toInt()
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        val _tmpPasswd: String?
        if (_stmt.isNull(_columnIndexOfPasswd)) {
          _tmpPasswd = null
        } else {
          _tmpPasswd = _stmt.getText(_columnIndexOfPasswd)
        }
        val _tmpFk: Long?
        if (_stmt.isNull(_columnIndexOfFk)) {
          _tmpFk = null
        } else {
          _tmpFk = _stmt.getLong(_columnIndexOfFk)
        }
        _result = UserEntity(
          id = _tmpId,
          udid = _tmpUdid,
          wid = _tmpWid,
          name = _tmpName,
          perm = _tmpPerm.toByte(),
          job = _tmpJob.toByte(),
          account = _tmpAccount,
          passwd = _tmpPasswd,
          fk = _tmpFk,
        )
      } else {
        // With no matching row, the Flow emits null rather than throwing, for example right after
        // deleteAll.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same query and mapping as getUser, taken as one read-only snapshot. Returns null when the id
   * is absent.
   */
  public override suspend fun getUserById(id: Long): UserEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM user WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUdid: Int = 1
      val _columnIndexOfWid: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfPerm: Int = 4
      val _columnIndexOfJob: Int = 5
      val _columnIndexOfAccount: Int = 6
      val _columnIndexOfPasswd: Int = 7
      val _columnIndexOfFk: Int = 8
      val _result: UserEntity?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUdid: Long
        _tmpUdid = _stmt.getLong(_columnIndexOfUdid)
        val _tmpWid: Long
        _tmpWid = _stmt.getLong(_columnIndexOfWid)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpPerm: Int
        _tmpPerm = _stmt.getLong(_columnIndexOfPerm).toInt()
        val _tmpJob: Int
        _tmpJob = _stmt.getLong(_columnIndexOfJob).toInt()
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        val _tmpPasswd: String?
        if (_stmt.isNull(_columnIndexOfPasswd)) {
          _tmpPasswd = null
        } else {
          _tmpPasswd = _stmt.getText(_columnIndexOfPasswd)
        }
        val _tmpFk: Long?
        if (_stmt.isNull(_columnIndexOfFk)) {
          _tmpFk = null
        } else {
          _tmpFk = _stmt.getLong(_columnIndexOfFk)
        }
        _result = UserEntity(
          id = _tmpId,
          udid = _tmpUdid,
          wid = _tmpWid,
          name = _tmpName,
          perm = _tmpPerm.toByte(),
          job = _tmpJob.toByte(),
          account = _tmpAccount,
          passwd = _tmpPasswd,
          fk = _tmpFk,
        )
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * A user whose account is NULL can never be found, because the argument is non-null and NULL = ?
   * is not true. If several users share an account, only the first stepped row is returned, and
   * the query imposes no order.
   */
  public override fun getUserByAccount(account: String): Flow<UserEntity?> = createFlow(__db, false,
      arrayOf("user")) { _connection ->
    val _sql: String = "SELECT * FROM user WHERE account = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Because the account is bound as a parameter, quotes or other characters in it are matched
      // literally and never read as SQL.
      _stmt.bindText(_argIndex, account)
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUdid: Int = 1
      val _columnIndexOfWid: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfPerm: Int = 4
      val _columnIndexOfJob: Int = 5
      val _columnIndexOfAccount: Int = 6
      val _columnIndexOfPasswd: Int = 7
      val _columnIndexOfFk: Int = 8
      val _result: UserEntity?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUdid: Long
        _tmpUdid = _stmt.getLong(_columnIndexOfUdid)
        val _tmpWid: Long
        _tmpWid = _stmt.getLong(_columnIndexOfWid)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpPerm: Int
        _tmpPerm = _stmt.getLong(_columnIndexOfPerm).toInt()
        val _tmpJob: Int
        _tmpJob = _stmt.getLong(_columnIndexOfJob).toInt()
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        val _tmpPasswd: String?
        if (_stmt.isNull(_columnIndexOfPasswd)) {
          _tmpPasswd = null
        } else {
          _tmpPasswd = _stmt.getText(_columnIndexOfPasswd)
        }
        val _tmpFk: Long?
        if (_stmt.isNull(_columnIndexOfFk)) {
          _tmpFk = null
        } else {
          _tmpFk = _stmt.getLong(_columnIndexOfFk)
        }
        _result = UserEntity(
          id = _tmpId,
          udid = _tmpUdid,
          wid = _tmpWid,
          name = _tmpName,
          perm = _tmpPerm.toByte(),
          job = _tmpJob.toByte(),
          account = _tmpAccount,
          passwd = _tmpPasswd,
          fk = _tmpFk,
        )
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets fk to NULL for the row whose id column equals uid and leaves its other columns alone. An
   * unknown uid changes nothing.
   */
  public override suspend fun resetFkByUid(uid: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE user SET fk = NULL WHERE id = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, uid)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every user row in one statement inside a transaction. Open getUser and
   * getUserByAccount Flows then emit null.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE from user")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
      /**
       * No type converters are needed, so the list is empty.
       */
      public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
