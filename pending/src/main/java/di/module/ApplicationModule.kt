package di.module

import android.app.Application

class ApplicationModule(private val application: Application)
