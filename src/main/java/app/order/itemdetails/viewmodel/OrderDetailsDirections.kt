/*
 * Builds the navigation requests that leave the order details screen. Each nested class pairs one
 * fixed action id with a Bundle, which its arguments getter fills under fixed string keys. The
 * destination must read the values back under those same keys. The Bundle is rebuilt on every read
 * of arguments. equals and hashCode follow the argument values, with arrays compared by contents,
 * so two requests with equal arguments count as equal. createAction has no action of its own and
 * reuses ActionGlobalProductListDirections.
 */
package app.order.itemdetails.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.common3.ActionGlobalProductListDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.ClickAndCollectModel
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct
import java.io.Serializable

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class OrderDetailsDirections {

  /**
   * Arguments go to ActionGlobalProductListDirections by position, so their order must match that
   * class's parameter order.
   */
  public companion object {
    // Only title, storeId and the three flags are forwarded; the other arguments are passed on as null.
    public fun  createAction(
      title: String? = null,
      categoryId: String? = null,
      storeId: String? = null,
      usingDeepLinks: Boolean = false,
      promotionId: String? = null,
      vendorSingleProductGroupId: String? = null,
      subTitle: String? = null,
      storeName: String? = null,
      enableSharedElementTransition: Boolean = false,
      feedPageTitle: String? = null,
      tabsTitles: String? = null,
      shopIds: String? = null,
      orderProductId: String? = null,
      clickAndCollectEnabled: Boolean = false,
    ): NavDirections = ActionGlobalProductListDirections(
      title,
      null,
      storeId,
      usingDeepLinks,
      null,
      null,
      null,
      null,
      enableSharedElementTransition,
      null,
      null,
      null,
      null,
      clickAndCollectEnabled
    )
  }

  public class DialogCancelItemAction(
    public val productOrder: OrderProduct
  ) : NavDirections {
    override val actionId: Int = R.id.action_orderDetailsFragment_to_dialogCancelItem

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared type OrderProduct, not on the runtime object, so every
        // instance takes the same branch. If a type were both, Parcelable would win.
        if (Parcelable::class.java.isAssignableFrom(OrderProduct::class.java)) {
          result.putParcelable("productOrder", this.productOrder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderProduct::class.java)) {
          result.putSerializable("productOrder", this.productOrder as Serializable)
        } else {
          // Reached only when OrderProduct implements neither interface. Reading arguments then
          // throws instead of returning a Bundle.
          throw UnsupportedOperationException(OrderProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only productOrder is compared, so any other NavDirections type is unequal even if its
      // action id matches.
      if (other == null || other !is DialogCancelItemAction) return false
      if (productOrder != other.productOrder) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = productOrder.hashCode()
      return result
    }

    public override fun toString(): String = "ActionOrderDetailsFragmentToDialogCancelItem(" +
        "productOrder=" + productOrder + ")"
  }

  /**
   * productId is required, while storeId and optionsIds may be null. Null values are still written
   * under their keys.
   */
  public class ProductDetailsAction(
    public val productId: String,
    public val storeId: String?,
    public val optionsIds: LongArray?
  ) : NavDirections {
    override val actionId: Int = R.id.action_orderDetailsFragment_to_SMBUProductDetailsFragmentNew

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The ids use snake-case keys but optionsIds uses camel case, and the receiver must match
        // each spelling exactly.
        result.putString("product_id", this.productId)
        result.putString("store_id", this.storeId)
        result.putLongArray("optionsIds", this.optionsIds)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ProductDetailsAction) return false
      if (productId != other.productId) return false
      if (storeId != other.storeId) return false
      // Arrays.equals compares contents and treats two null arrays as equal, so two requests
      // without options are equal.
      if (!java.util.Arrays.equals(optionsIds, other.optionsIds)) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = productId.hashCode()
      // With productId hash h and both nullables null, the result is 31 * (31 * h + 0) + 0 = 961 *
      // h.
      result = 31 * result + (storeId?.hashCode() ?: 0)
      result = 31 * result + (optionsIds?.contentHashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionOrderDetailsFragmentToSMBUProductDetailsFragmentNew(" +
        "productId=" + productId + ", " +
        "storeId=" + storeId + ", " +
        "optionsIds=" + optionsIds.contentToString() + ")"
  }

  /**
   * ReturnOrderData is packed like OrderProduct above: as Parcelable if its class implements it,
   * else as Serializable, else reading arguments throws.
   */
  public class ReturnOrderAction(
    public val returnOrderData: ReturnOrderData
  ) : NavDirections {
    override val actionId: Int = R.id.action_orderDetailsFragment_to_returnOrderFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReturnOrderData::class.java)) {
          result.putParcelable("returnOrderData", this.returnOrderData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReturnOrderData::class.java)) {
          result.putSerializable("returnOrderData", this.returnOrderData as Serializable)
        } else {
          throw UnsupportedOperationException(ReturnOrderData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ReturnOrderAction) return false
      if (returnOrderData != other.returnOrderData) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = returnOrderData.hashCode()
      return result
    }

    public override fun toString(): String = "ActionOrderDetailsFragmentToReturnOrderFragment(" +
        "returnOrderData=" + returnOrderData + ")"
  }

  public class ClickAndCollectAction(
    public val collectionLocationsList: Array<ClickAndCollectModel>
  ) : NavDirections {
    override val actionId: Int = R.id.action_orderDetailsFragment_to_clickAndCollectFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelableArray takes an array of Parcelable, so this compiles only while
        // ClickAndCollectModel is Parcelable. Unlike the other actions, there is no Serializable
        // fallback.
        result.putParcelableArray("collectionLocationsList", this.collectionLocationsList)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ClickAndCollectAction) return false
      // contentEquals compares element by element, so two separate arrays holding equal models in
      // the same order are equal, but a different order is not.
      if (!collectionLocationsList.contentEquals(other.collectionLocationsList)) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = collectionLocationsList.contentHashCode()
      return result
    }

    public override fun toString(): String =
        "ActionOrderDetailsFragmentToClickAndCollectFragment(" +
        "collectionLocationsList=" + collectionLocationsList.contentToString() + ")"
  }
}
