/*
 * Presenter for DefaultView that adds nothing to its inherited supertypes.
 */
package app.ui.bottomsheet

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.common.views.DefaultView

class DefaultScreen: BasePresenter2<DefaultView>(), BackStackAware<DefaultView> {


}
