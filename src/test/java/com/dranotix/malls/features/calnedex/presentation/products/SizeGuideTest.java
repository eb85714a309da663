/*
 * Opens a product page directly through the activity's intent extras, taps the size label, and
 * checks the size guide fragment that loads the product's size chart. sizeGuideOf assigns the nav
 * host to the base's host field before waiting on screen(). It then waits, in order, for the page,
 * the navigation and the chart request. column flattens the texts of a picker's attached rows in
 * child order.
 */
package com.dranotix.malls.features.calnedex.presentation.products;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.products.sizeguide.SizeGuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.product.sizeguide.SizeGuideViewModel;
import app.start.AppRun;
import app.states.AddressUiState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The product page's size label opens the size guide (smbu/v1/product/{id}/sizechart), two measures of the
 * chart side by side; each side's picker offers the measures the other side does not show.
 */
@RunWith(RobolectricTestRunner.class)
public class SizeGuideTest extends ShopTestBase {

    /** With a mall chosen at the app's start, opens the product's page and taps its size label. */
    private View sizeGuideOf(String productId, String name) throws Exception {
        // Chooses a mall before the shop activity starts.
        AppRun.launchWithDefaultMall("ccm");
        // DESTINATION names the fragment class to start at, and the product and store ids go in as
        // strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)
                .putExtra("DESTINATION", "com.dranotix.malls.features.calnedex.presentation.products.details.SMBProductDetailsFragmentNew")
                .putExtra("product_id", productId)
                .putExtra("store_id", "501");
        CalneDexActivity shop = Robolectric.buildActivity(CalneDexActivity.class, intent).setup().get();
        // Set before screen() is polled below.
        host = (NavHostFragment) shop.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        View screen = shop.getWindow().getDecorView();
        // The wait needs the product name and a visible size label, because clicking a label that
        // is not yet shown would not open the guide.
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, name) != null
                && screen.findViewById(R.id.textSizeLabel) != null && screen.findViewById(R.id.textSizeLabel).getVisibility() == View.VISIBLE, 10_000));
        // performClick goes straight to the label's click listener.
        screen.findViewById(R.id.textSizeLabel).performClick();
        assertTrue(AppRun.await(() -> screen() instanceof SizeGuideFragment, 10_000));
        // The request line must match exactly, including the product id passed in.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("GET /smbu/v1/product/" + productId + "/sizechart"), 10_000));
        return screen;
    }

    /**
     * Reads only the children currently attached to the RecyclerView, so rows scrolled out of view
     * are left out.
     */
    private static List<String> column(View screen, int id) {
        RecyclerView list = screen.findViewById(id);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            values.addAll(AppRun.texts(list.getChildAt(i)));
        }
        return values;
    }

    @Test
    public void theSizeLabelOpensTheProductsSizeChart() throws Exception {
        View screen = sizeGuideOf("7006", "Oxford shirt");
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Chest") != null, 10_000));
        // The chart loaded leaves the size guide idle, not in its error state.
        SizeGuideViewModel model = ((SizeGuideFragment) screen()).getViewModel();
        // The state is compared by identity with the IdleState singleton; the message shows the
        // actual state when it is not idle.
        assertTrue(String.valueOf(model.state.getValue()), AppRun.await(() -> model.state.getValue() == AddressUiState.IdleState.INSTANCE, 5_000));
        // The first side starts on the Size measure.
        assertEquals("Size", ((TextView) screen.findViewById(R.id.textPickerFirstOption)).getText().toString());
        assertEquals(List.of("S", "M", "L", "XL"), column(screen, R.id.RecyclerFirstPickerView));
        // The second column lists the other measure shown, one value for each size row.
        assertEquals(List.of("96", "102", "108", "114"), column(screen, R.id.RecyclerSecondPickerView));
    }

    @Test
    public void aSidesPickerLeavesOutTheMeasureShownOnTheOtherSide() throws Exception {
        View screen = sizeGuideOf("7001", "Linen midi dress");
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Bust") != null, 10_000));
        // Tapping the first side's label opens its picker as a dialog.
        AppRun.tap(screen.findViewById(R.id.textPickerFirstOption));
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        // The picker's rows are searched in the dialog's own window, not in the activity's.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(picker, "Waist") != null, 10_000));
        // The picker lists Size and Waist but not Bust, which this product's chart shows on the
        // other side.
        assertEquals(List.of("Size", "Waist"), AppRun.texts(picker.findViewById(R.id.pickerRecyclerView)));

        AppRun.tap(AppRun.viewWithText(picker, "Waist"));
        // contentEquals compares the label's CharSequence without converting it to a String first.
        assertTrue(AppRun.await(() -> "Waist".contentEquals(((TextView) screen.findViewById(R.id.textPickerFirstOption)).getText()), 10_000));
        // Both columns are read again after the switch.
        assertEquals(List.of("66", "72", "78"), column(screen, R.id.RecyclerFirstPickerView));
        assertEquals(List.of("84", "90", "96"), column(screen, R.id.RecyclerSecondPickerView));
    }
}
