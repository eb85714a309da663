/*
 * Binds PermissionView to BasePresenter2 and BackStackAware, adding no members of its own.
 */
package i.a0.a.g.n.map.permission

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.homescreen.map.permissionsDialog.PermissionView

class PermissionPresenter : BasePresenter2<PermissionView>(), BackStackAware<PermissionView> {
}
