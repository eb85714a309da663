/*
 * When clicked, posts ReadyState to the service request view model's state events LiveData and
 * leaves the response to that LiveData's observers.
 */
package app.cyretor.servicerequest;

import android.view.View;

import com.dranotix.malls.features.cyretor.presentation.servicerequest.CyreTorServiceRequestFragment;

public final class ServiceRequestClickListener implements View.OnClickListener {
    public final CyreTorServiceRequestFragment fragment;

    public ServiceRequestClickListener(CyreTorServiceRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public final void onClick(View view) {
        ((ServiceRequestViewModel) fragment.getViewModel()).getStateEvents().postValue(ServiceRequestState.ReadyState.INSTANCE);
    }
}
