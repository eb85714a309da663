/*
 * Shows the confirm-details info text in an InfoBottomSheetFragment. On click it reads the string
 * resource, puts it in the sheet's argument bundle and shows the sheet on the parent fragment
 * manager.
 */
package app.cyretor.confirmdetails;

import android.os.Bundle;
import android.view.View;

import app.mall.ui.InfoBottomSheetFragment;
import com.belongi.citycenter.R;
import com.dranotix.malls.features.cyretor.presentation.servicerequest.confirmdetails.CyreTorConfirmDetailsFragment;

public final class ShowDescriptionClickListener implements View.OnClickListener {
    public final CyreTorConfirmDetailsFragment fragment;

    public ShowDescriptionClickListener(CyreTorConfirmDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public final void onClick(View view) {
        String description = fragment.getString(R.string.men_lounge_confirmDetails_info);
        InfoBottomSheetFragment infoSheet = new InfoBottomSheetFragment();
        Bundle bundle = new Bundle();
        // The text goes in as fragment arguments, which the system keeps when it recreates the
        // sheet, unlike a value set through a field.
        bundle.putString("description", description);
        infoSheet.setArguments(bundle);
        // The tag "ContactDetailsInfo" is the name under which the fragment manager holds the
        // sheet.
        infoSheet.show(fragment.getParentFragmentManager(), "ContactDetailsInfo");
    }
}
