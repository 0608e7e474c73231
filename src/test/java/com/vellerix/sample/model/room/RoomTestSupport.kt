/*
 * Test-only reset of the app's process-wide AppDatabase, done by reflection on its static instance
 * field.
 */
package com.vellerix.sample.model.room

import android.content.Context
import org.robolectric.RuntimeEnvironment

/**
 * The app keeps one AppDatabase for the process; each test starts from a new database file, so
 * this closes and forgets the previous one before the test's own getDatabase call.
 */
fun forgetDatabase(): Context {
    val context = RuntimeEnvironment.getApplication()
    val field = AppDatabase::class.java.getDeclaredField("instance")
    field.isAccessible = true
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
    // Deleting the file as well means the next getDatabase opens empty tables, not the previous
    // test's rows.
    context.deleteDatabase("sample_database")
    return context
}
