/*
 * Wraps the Android Application so the providers in this package can reach it through one value.
 */
package app.auth.di2

import android.app.Application

class ApplicationModule(val application: Application)
