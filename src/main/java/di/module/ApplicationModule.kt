/*
 * Holds the Application, exposed as a plain Java field.
 */
package di.module

import android.app.Application

class ApplicationModule(@JvmField val application: Application)
