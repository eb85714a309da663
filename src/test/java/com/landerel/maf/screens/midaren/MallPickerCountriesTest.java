/*
 * Robolectric test of the mall picker that the launcher activity shows after its permissions
 * dialog. It clears the static active mall, launches the app's launcher activity and, while the
 * permissions dialog is up, edits the mall list held by AppState. The picker built after continue
 * is tapped therefore sees two countries and one mall without a country. The helpers read the
 * picker's RecyclerView: countryRows keeps children that have a country name view, name reads that
 * view, and open counts a country as expanded when its inner mall list wraps its content.
 */
package com.landerel.maf.screens.midaren;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.data.usecases.malls.Country;
import com.landerel.maf.data.usecases.malls.Mall;
import com.landerel.maf.screens.homescreen.map.permissionsDialog.PermissionsDialog;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mall picker lists malls under their countries, the last country open, the others on tap. */
@RunWith(RobolectricTestRunner.class)
public class MallPickerCountriesTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /** The picker's country rows, in order. */
    private static List<View> countryRows(MallListDialogFragment picker) {
        // Only children currently attached to the RecyclerView are scanned, and country rows are
        // told apart from other children by having a country name view.
        RecyclerView list = picker.requireView().findViewById(R.id.recyclerMalls);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.textCountryName) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.textCountryName)).getText().toString();
    }

    private static boolean open(View row) {
        // Each country row holds its own mall list under the same id as the picker's list. A
        // collapsed country's list has a height other than WRAP_CONTENT.
        return row.findViewById(R.id.recyclerMalls).getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Test
    public void mallsAreGroupedByCountryAndMallsWithoutCountryAreLeftOut() throws Exception {
        // No active mall left by an earlier test in this JVM: the picker would open that mall's country.
        java.lang.reflect.Field active = AppState.class.getDeclaredField("ACTIVE_MALL");
        // ACTIVE_MALL is a static field of AppState, so reflection with a null target clears it.
        active.setAccessible(true);
        active.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher intent resolves to the app's launcher class, which is built and taken
        // through setup as on a normal start.
        FragmentActivity splash = (FragmentActivity) Robolectric.buildActivity(AppRun.launcherClass(launcher), launcher).setup().get();
        // The 30 second limit gives the launcher time to load the malls before the permissions
        // dialog appears.
        assertTrue(AppRun.await(() -> AppRun.shown(splash.getSupportFragmentManager(), PermissionsDialog.class) != null, 30_000));
        // The backend's malls are all in one country: move one to another country and drop another's country.
        List<Mall> malls = AppState.INSTANCE.getMallList();
        // The edits go into the list AppState returns, before continue is tapped, so the picker is
        // built from the changed list: ccs moves to Oman and ccd loses its country.
        malls.stream().filter(m -> m.getId().equals("ccs")).findFirst().get().setCountry(new Country("Oman", "+968", "OM", "OM", false, -1));
        malls.stream().filter(m -> m.getId().equals("ccd")).findFirst().get().setCountry(null);

        AppRun.shown(splash.getSupportFragmentManager(), PermissionsDialog.class).requireView().findViewById(R.id.buttonContinue).performClick();
        assertTrue(AppRun.await(() -> AppRun.shown(splash.getSupportFragmentManager(), MallListDialogFragment.class) != null, 5_000));
        MallListDialogFragment picker = AppRun.shown(splash.getSupportFragmentManager(), MallListDialogFragment.class);
        // Waits until both country rows are attached, since they may not be laid out the moment
        // the picker is shown.
        assertTrue(AppRun.await(() -> countryRows(picker).size() == 2, 2_000));

        List<View> rows = countryRows(picker);
        // Oman comes before the United Arab Emirates, so the open country, the last one, is the
        // United Arab Emirates.
        assertEquals(Arrays.asList("Oman", "United Arab Emirates"), Arrays.asList(name(rows.get(0)), name(rows.get(1))));
        assertTrue("the last country is open", open(rows.get(1)) && !open(rows.get(0)));
        assertTrue(AppRun.viewWithText(rows.get(1), "Mirdif Mall") != null);
        assertNull("Sharjah is under Oman", AppRun.viewWithText(rows.get(1), "Sharjah Mall"));
        assertNull("a mall without a country is not offered", AppRun.viewWithText(picker.requireView(), "Deira Mall"));

        // A tap on the first row's expand area should open Oman.
        rows.get(0).findViewById(R.id.layoutExpand).performClick();
        assertTrue("a tap opens Oman, with Sharjah in it", AppRun.await(() -> {
            // Layout is requested on each poll so that the expanded list's new height takes effect
            // and its malls get bound.
            picker.requireView().requestLayout();
            return AppRun.viewWithText(countryRows(picker).get(0), "Sharjah Mall") != null;
        }, 3_000));
    }
}
