/*
 * Writes login data into the local database and logs each step under the DB_DEBUG tag. A user row
 * is inserted only when uid is present, and a main row only when fk is present. Each row is read
 * back once through its DAO to log what was stored. Afterwards both tables are dumped in full, and
 * the login data is converted with toMainBean.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.vellerix.common.model.dto.LoginDTO
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.MainEntity
import com.vellerix.sample.model.room.UserEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 保存登录信息到数据库
 * @param loginData 登录数据
 * @param account 登录账号
 */
suspend fun Context.saveLoginToDatabase(loginData: LoginDTO, account: String) {
    val db = AppDatabase[this]
    
    Log.d("DB_DEBUG", "=== 开始保存登录数据到数据库 ===")
    Log.d("DB_DEBUG", "loginData.uid: ${loginData.uid}")
    Log.d("DB_DEBUG", "loginData.fk: ${loginData.fk} (类型: ${loginData.fk?.javaClass?.simpleName})")
    Log.d("DB_DEBUG", "loginData.name: ${loginData.name}")
    
    // 验证 fk 字段
    if (loginData.fk == null) {
        // This is only a warning, so saving continues. A null fk also skips the main row below.
        Log.w("DB_DEBUG", "警告：loginData.fk 为 null！")
    } else if (loginData.fk == 0L) {
        Log.w("DB_DEBUG", "警告：loginData.fk 为 0！")
    }
    
    // 1. 保存用户信息
    loginData.uid?.let { uid ->
        val user = UserEntity(
            id = uid.toLong(),
            udid = loginData.udid ?: 0L,
            wid = loginData.wid ?: 0L,
            name = loginData.name,
            perm = (loginData.perm ?: 0).toByte(),
            job = loginData.job ?: 0,
            account = account,
            passwd = null, // 密码不存储
            fk = loginData.fk
        )
        Log.d("DB_DEBUG", "准备保存 UserEntity: $user")
        Log.d("DB_DEBUG", "UserEntity.fk: ${user.fk}")
        // Missing udid and wid are stored as zero. perm defaults to zero and is narrowed to a
        // Byte, so a perm of 300 is stored as 44.
        db.getUserDao().insert(user)
        // 立即验证保存的数据
        val savedUser = db.getUserDao().getUser(uid.toLong()).first()
        Log.d("DB_DEBUG", "已保存 User: $savedUser")
        Log.d("DB_DEBUG", "User.fk: ${savedUser?.fk}")
    }

    // 2. 保存主体信息（如果有 fk）
    loginData.fk?.let { fk ->
        val main = MainEntity(fk, loginData.name, null, null, tag = loginData.tag)
        Log.d("DB_DEBUG", "准备保存 MainEntity: $main")
        Log.d("DB_DEBUG", "MainEntity.id (fk): $fk")
        // After each insert, first() takes the DAO flow's first emission and stops collecting,
        // giving a one-time read of the row just written.
        db.getMainDao().insert(main)
        // 立即验证保存的数据
        val savedMain = db.getMainDao().getMain(fk).first()
        Log.d("DB_DEBUG", "已保存 Main: $savedMain")
    }
    
    // 查询并打印所有 User 表
    val allUsers = db.getUserDao().getAllUsers()
    Log.d("DB_DEBUG", "=== User 表所有数据 (共 ${allUsers.size} 条) ===")
    // A non-null password is printed as *** and a null one as null, so stored password values do
    // not appear in this dump.
    allUsers.forEachIndexed { index, user ->
        Log.d("DB_DEBUG", "User[$index]: id=${user.id}, udid=${user.udid}, wid=${user.wid}, " +
            "name=${user.name}, perm=${user.perm}, job=${user.job}, " +
            "account=${user.account}, passwd=${user.passwd?.let { "***" }}, fk=${user.fk}")
    }
    
    // 查询并打印所有 Main 表
    val allMains = db.getMainDao().getAll().first()
    Log.d("DB_DEBUG", "=== Main 表所有数据 (共 ${allMains.size} 条) ===")
    allMains.forEachIndexed { index, main ->
        Log.d("DB_DEBUG", "Main[$index]: id=${main.id}, name=${main.name}, g=${main.g}, box=${main.box}")
    }
    
    // 打印登录数据封装到 MainBean
    val mainBean = toMainBean(loginData)
    Log.d("DB_DEBUG", "=== 登录数据封装到 MainBean ===")
    // A null from toMainBean is only logged here; nothing else in this function uses the bean.
    if (mainBean != null) {
        Log.d("DB_DEBUG", "MainBean: uid=${mainBean.uid}, udid=${mainBean.udid}, wid=${mainBean.wid}")
        Log.d("DB_DEBUG", "MainBean: perm=${mainBean.perm}, job=${mainBean.job}, id=${mainBean.id}")
        Log.d("DB_DEBUG", "MainBean: name=${mainBean.name}, g=${mainBean.g}, box=${mainBean.box}")
    } else {
        Log.w("DB_DEBUG", "MainBean 封装失败，数据不完整")
    }
    Log.d("DB_DEBUG", "=== 保存完成 ===")
    
    scope.launch { }
}
