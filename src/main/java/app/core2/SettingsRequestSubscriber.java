/*
 * On subscription, shows the session-expired dialog through FragmentUtils, using the
 * ErrorHandler's context. The emitter is never signalled, so the Observable emits nothing and
 * never terminates.
 */
package app.core2;

public final class SettingsRequestSubscriber implements io.reactivex.ObservableOnSubscribe<Object> {
    public final ErrorHandler owner;

    public SettingsRequestSubscriber(ErrorHandler errorHandler) {
        this.owner = errorHandler;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<Object> it) {
        ErrorHandler errorHandler = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorHandler, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // The context is read when subscription happens, not when this object is constructed.
        app.dialog.FragmentUtils.showSessionExpiredDialog(errorHandler.context);
    }
}
