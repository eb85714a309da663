/*
 * Holds an AppCompatActivity, exposed to Java as a plain field.
 */
package app.di.modules

import androidx.appcompat.app.AppCompatActivity

class ActivityPresenter(@JvmField val activity: AppCompatActivity)
