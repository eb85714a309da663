/*
 * Rebuilds the edit-card screen's navigation argument from a Bundle. fromBundle reads the required
 * "card" key and wraps its value in EditCardFragmentArgs.
 */
package app.cards.editcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import java.io.Serializable

data class EditCardFragmentArgs(
    val card: Card?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditCardFragmentArgs {
      // The class loader is set first so that a parcelled Card can be recreated from the bundle.
      bundle.setClassLoader(EditCardFragmentArgs::class.java.classLoader)
      val __card : Card?
      if (bundle.containsKey("card")) {
        // Card must implement Parcelable or Serializable; if it implements neither, reading fails
        // with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
            Serializable::class.java.isAssignableFrom(Card::class.java)) {
          __card = bundle.get("card") as Card?
        } else {
          throw UnsupportedOperationException(Card::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
      }
      return EditCardFragmentArgs(__card)
    }
  }
}
