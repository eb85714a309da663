/*
 * Presenter for the onboarding screen that adds no behaviour beyond BasePresenter2 and
 * BackStackAware.
 */
package app.onboarding

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.onboarding.OnBoardingView

class OnboardingPresenter : BasePresenter2<OnBoardingView>(), BackStackAware<OnBoardingView> {

}
