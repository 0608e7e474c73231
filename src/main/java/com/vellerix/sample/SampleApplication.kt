/*
 * Sets the API base address on ApiConfig when the process starts, before any activity is created.
 */
package com.vellerix.sample

import android.app.Application
import android.content.Context
import unnamed.ApiConfig

class SampleApplication : Application() {
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    override fun onCreate() {
        super.onCreate()
        ApiConfig.baseUrl = "https://api.sample-shop.example"
    }
}
