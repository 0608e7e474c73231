/*
 * Declares user table access: insert, one-shot lists (all users, by fk, with any fk), lookups by
 * id or account, clearing one user's fk, and deleting all users.
 */
package com.vellerix.sample.model.room

import kotlinx.coroutines.flow.Flow

public interface UserDao {
    public suspend fun insert(user: UserEntity)

    public suspend fun getAllUsers(): List<UserEntity>

    public suspend fun getUsersByFk(fk: Long): List<UserEntity>

    public suspend fun getUsersWithFk(): List<UserEntity>

    public fun getUser(id: Long): Flow<UserEntity?>

    public suspend fun getUserById(id: Long): UserEntity?

    public fun getUserByAccount(account: String): Flow<UserEntity?>

    public suspend fun resetFkByUid(uid: Long)

    public suspend fun deleteAll()
}
