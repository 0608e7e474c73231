/*
 * Calls resetFkByUid with the entity's id on the app database's user DAO, then loads
 * getUsersWithFk and assigns the list to users. The reset runs before the reload, so the published
 * list reflects it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.UserEntity

class UserLoadCoroutine(val activity: MainActivity, val entity: UserEntity, val users: MutableState<List<UserEntity>>) {


    suspend fun run() {

        val context = activity.applicationContext

        val db = AppDatabase.getDatabase(context)
        val userDao = db.getUserDao()


        userDao.resetFkByUid(entity.id)
        val usersWithFk = db.getUserDao().getUsersWithFk()
        users.value = usersWithFk
    }



}
