/*
 * Data class for a stored user that adds account and passwd and hands its other fields to
 * BaseUser; perm and job stay mutable.
 */
package com.vellerix.sample.model.room

import unnamed.BaseUser

data class UserEntity(
    val id: Long = 0,
    /** Udid */
    val udid: Long,
    val wid: Long,
    /** Name */
    val name: String?,
    /** Perm */
    var perm: Byte,
    /** Job */
    var job: Byte,
    /** user account */
    val account: String?,
    /** user passwd */
    val passwd: String?,
    val fk: Long? = null
) : BaseUser(id, udid, wid, name, perm, job, fk)
