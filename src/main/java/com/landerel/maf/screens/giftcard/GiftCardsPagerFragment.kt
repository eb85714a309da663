/*
 * Shows one gift card passed in through the fragment arguments and offers a button to buy it.
 * onCreate builds the presenter and managers from the activity component, then stores the card
 * read under "KEY_GIFT_CARD" in the presenter. onViewCreated reads the card back from the
 * presenter to fill the title, descriptions and image. The buy click goes through
 * navigationInterface, which onAttach sets only when the host context is a NavigationRouter. A
 * remote config flag controls whether the buy button is visible.
 */
package com.landerel.maf.screens.giftcard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.giftcard.GiftCard
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.di.component.AppComponent
import app.giftcard.GiftCardSelection
import app.giftcard.GiftCardSelectionImpl
import app.home.NavigationRouter
import app.ui.util.getImageLoader
import app.ui.util.setHtmlText
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import java.util.Objects

class GiftCardsPagerFragment : BaseMvpFragment<GiftCardsPagerView, GiftCardSelection>(), GiftCardsPagerView {
   /**
    * Stays null when the host does not implement NavigationRouter; the buy click checks for null
    * and then does nothing.
    */
   private var navigationInterface: NavigationRouter? = null

   public override fun onAttach(context: Context) {
      super.onAttach(context)
      // The safe cast gives null instead of throwing when the context is not a NavigationRouter.
      this.navigationInterface = context as? NavigationRouter
   }

   /**
    * Always null for this screen, while the balance query screen returns a string resource here.
    */
   public override val firebaseScreenName: Int? get() {
      return null
   }

   public override fun onCreate(savedInstanceState: Bundle?) {
      // Inject dependencies from the activity component
      val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
      // Fails fast with a NullPointerException if the activity presenter is missing; the value is
      // not otherwise used here.
      Objects.requireNonNull(component.activityPresenter)
      this.injectedPresenter = GiftCardSelectionImpl()
      this.analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
      this.ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
      this.remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
      // All injected fields are assigned before the base onCreate runs, and the card is handed to
      // presenter only after it.
      super.onCreate(savedInstanceState)
      presenter.setSelectedCard(getParamsSafe<GiftCard>("KEY_GIFT_CARD"))
   }

   public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.fragment_gift_cards_pager, container, false)
   }

   public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val textTitle: TextView = view.findViewById(R.id.textTitle)
      // With no selected card this passes null, which TextView shows as empty text.
      textTitle.setText(presenter.getSelectedCard()?.title)

      val textDescription: TextView = view.findViewById(R.id.textDescription)
      // A missing card or description falls back to an empty string, so the HTML helper always
      // gets a non-null value.
      textDescription.setHtmlText(presenter.getSelectedCard()?.description ?: "")

      val textSubDescription: TextView = view.findViewById(R.id.textSubDescription)
      textSubDescription.setHtmlText(presenter.getSelectedCard()?.subDescription ?: "")

      // The image view is treated as optional: if the layout has none, no image is loaded.
      val imageGiftCard: ImageView? = view.findViewById(R.id.imageGiftCard)
      if (imageGiftCard != null) {
         val imageLoader = getImageLoader()
         imageLoader.load(presenter.getSelectedCard()?.image).into(imageGiftCard)
      }

      val buttonBuyGiftCard: View = view.findViewById(R.id.buttonBuyGiftCard)
      buttonBuyGiftCard.setOnSafeClickListener {
         val router = navigationInterface
         if (router != null) {
            // The web screen title is read back from the shown title view, so it matches what the
            // user saw, or is empty if the card had no title.
            val title = view.findViewById<TextView>(R.id.textTitle).text.toString()
            // A missing card or buy link becomes an empty string rather than null.
            val buyLink = presenter?.getSelectedCard()?.buyLink ?: ""
            router.openWebActivity(title, buyLink, getString(R.string.sn_buy_gift_card))
         }
      }
      val buttonVisibility: View = view.findViewById(R.id.buttonBuyGiftCard)
      // The remote config flag "giftcard_button_visibility" decides the visibility of the same buy
      // button.
      buttonVisibility.setVisibleOrGone(remoteConfigManager.isFlagEnabled("giftcard_button_visibility"))
   }

   companion object
}
