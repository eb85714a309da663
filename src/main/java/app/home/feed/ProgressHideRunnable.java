package app.home.feed;

import com.landerel.maf.screens.homescreen.home.moehome.HomeMoePresenterImpl;
import smbu.client.SdkHolder;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressHideRunnable implements Action {
    // Clears the loaded products and the guest session, loads them again, then hides the progress indicator.
    @Override
    public final void run() {
        HomeMoePresenterImpl this$0 = host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setNewIn(null);
        // sessionId is a static field, so this clears it for every user of SdkHolder.
        SdkHolder.INSTANCE.setSessionId(null);
        this$0.refresh();
        // This runs last, so the state and session are already cleared when the view updates.
        this$0.getView().hideProgress();
    }

    public ProgressHideRunnable(HomeMoePresenterImpl host) {
        this.host = host;
    }

    public final HomeMoePresenterImpl host;
}
