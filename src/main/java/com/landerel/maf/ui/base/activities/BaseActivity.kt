/*
 * Base activity that reaches the app's dependency graph through the application object and gives
 * default implementations of the screen contract's progress and session hooks. It also adds
 * helpers for adding fragments and for showing an error dialog as an Observable. Progress calls go
 * through dialogsManager, which must be injected or assigned before showProgress or hideProgress
 * run. parentView is resolved only in onPostCreate, so it is null before then.
 */
package com.landerel.maf.ui.base.activities

import android.app.AlertDialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ContentFrameLayout
import androidx.fragment.app.Fragment

import com.belongi.citycenter.R
import com.landerel.maf.common.CustomApplication

import app.di.component.AssistedCreator
import app.di.modules.ActivityCallback
import app.di.modules.ActivityPresenter
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.midaren.navigation.DialogsManager
import app.ui.util.setDialogOnShowListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), BaseScreenContract {
    /**
     * Being lateinit, any read before injection or assignment throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var dialogsManager: DialogsManager

    var parentView: View? = null

    // Prefers the first child of the content frame, falling back to the content view itself.
    private fun findParentView() {
        val view = findViewById<View>(android.R.id.content)
        if (view is ContentFrameLayout) {
            if (view.childCount > 0) {
                this.parentView = view.getChildAt(0)
            }
        }

        // This fallback covers a content view that is not a ContentFrameLayout, or an empty frame;
        // a second call keeps any value already set.
        if (this.parentView == null) {
            this.parentView = view
        }
    }

    private val applicationComponent: AssistedCreator
        get() = (application as CustomApplication).appComponent()

    /**
     * Each read builds a new activity component around this activity, so callers needing one
     * instance should keep the result.
     */
    val presentationComponent: ActivityCallback
        get() = applicationComponent.activityComponent(ActivityPresenter(this))

    /**
     * Runs after onCreate and onStart, by which time setContentView has attached the layout the
     * lookup inspects.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        findParentView()
    }

    fun addFragment(containerViewId: Int, fragment: Fragment) {
        // The fragment is tagged with its class name and kept off the back stack, so Back does not
        // remove it.
        supportFragmentManager.beginTransaction().add(containerViewId, fragment, fragment.javaClass.name).disallowAddToBackStack()
                .commit()
    }

    /**
     * Each access creates a new ErrorHandler for this activity.
     */
    open val errorHandler: ErrorHandler
        get() = ErrorHandler(this)

    open fun showError() {

    }

    open fun showProgress() {
        dialogsManager.showLoadingDialog()
    }

    open fun hideProgress() {
        dialogsManager.dismissLoadingDialog()
    }

    open fun authenticationDisabled() {
    }

    open fun configureForLoggedInSession() {
    }

    open fun configureForLoggedOutSession() {
    }

    /**
     * Emits 1 and completes only when OK is tapped; dismissing the dialog by Back or an outside
     * tap emits nothing and never completes. The dialog is built on the main thread, and
     * downstream receives on an io thread.
     */
    fun showErrorMesasge(title: String?, message: String): Observable<Any> {
        return Observable.create<Any> { emitter ->
            val alertDialog = AlertDialog.Builder(this@BaseActivity).setTitle(title)
                    .setMessage(message).setCancelable(true).setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        emitter.onNext(1)

                        emitter.onComplete()
                    }.create()
            alertDialog.setDialogOnShowListener()
            alertDialog.show()
        }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
    }
}
