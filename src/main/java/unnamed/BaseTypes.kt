package unnamed

/** Supertype of the rows that carry an id and a name (MainEntity). */
open class BaseEntity(open val id: Long, open val name: String?)

/** Supertype of UserEntity: the account fields a login gives, declared by the subclass itself. */
open class BaseUser(id: Long, udid: Long, wid: Long, name: String?, perm: Byte, job: Byte, fk: Long?)

/** Supertype of MainBean: the login's ids and the canteen's id and name, declared by the subclass. */
open class BaseBean(uid: Long?, udid: Long?, wid: Long?, perm: Int?, job: Byte?, id: Long?, name: String?)
