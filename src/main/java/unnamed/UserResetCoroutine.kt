/*
 * With a non-null id, this clears the user's stored account through the sync helper if the row has
 * one, then resets the user's fk in the database. refresh runs in every case, including a null id.
 */
package unnamed

import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.room.AppDatabase

class UserResetCoroutine(
    val userId: Long?,
    val activity: MainActivity,
    val syncHelper: CoroutineScopeHolder
) {
    suspend fun run() {
        if (userId != null) {
            val db = AppDatabase.getDatabase(activity.applicationContext)
            val entity = db.getUserDao().getUserById(userId)
            val account = entity?.account
            if (account != null) {
                syncHelper.clearAccount(account)
            }
            db.getUserDao().resetFkByUid(userId)
        }
        syncHelper.refresh()
    }
}
