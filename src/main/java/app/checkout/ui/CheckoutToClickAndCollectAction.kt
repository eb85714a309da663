/*
 * Describes the move from checkout to the click-and-collect screen and carries the collection
 * locations as a parcelable array under one key.
 */
package app.checkout.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.ClickAndCollectModel

public class CheckoutToClickAndCollectAction(
  public val collectionLocationsList: Array<ClickAndCollectModel>,
) : NavDirections {
  public override val arguments: Bundle get() {
    val result = Bundle()
    // putParcelableArray takes an array of Parcelable, so ClickAndCollectModel elements are stored
    // as Parcelables.
    result.putParcelableArray("collectionLocationsList", this.collectionLocationsList)
    return result
  }

  public override val actionId: Int get() = R.id.action_checkoutFragment_to_clickAndCollectFragment

  /**
   * Overridden because default equality on an array field compares references. contentEquals
   * compares element by element, so two actions with equal location lists are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CheckoutToClickAndCollectAction

    if (!collectionLocationsList.contentEquals(other.collectionLocationsList)) return false

    return true
  }

  /**
   * Uses contentHashCode so the hash agrees with the content-based equals.
   */
  public override fun hashCode(): Int {
    var result = collectionLocationsList.contentHashCode()
    return result
  }

  /**
   * contentToString prints the elements themselves instead of the array's identity.
   */
  public override fun toString(): String {
    return "ActionCheckoutFragmentToClickAndCollectFragment(" +
        "collectionLocationsList=${collectionLocationsList.contentToString()}" +
        ")"
  }
}
