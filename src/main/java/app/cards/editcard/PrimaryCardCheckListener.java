/*
 * Reacts when the user toggles the primary-card switch for one card. It first posts a loading
 * state to the view model's update-card state. It then sends an update request carrying the new
 * flag for the card's uuid, runs it on the io scheduler and delivers its results on the main
 * thread. Each value goes to the result handler and any error to the error handler. When the
 * switch is turned on, it also sets a fragment result on the parent fragment manager.
 */
package app.cards.editcard;

import android.widget.CompoundButton;

import androidx.core.os.BundleKt;

import app.rx.mapping2.CardsUseCase;
import app.states.AddressUiState;

import com.dranotix.malls.features.calnedex.data.model.cards.Card;
import com.dranotix.malls.features.calnedex.data.model.cards.UpdateCardRequest;
import com.dranotix.malls.features.calnedex.presentation.cards.editcard.EditCardFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

public final class PrimaryCardCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EditCardFragment fragment;
    public final Card card;

    public PrimaryCardCheckListener(EditCardFragment fragment, Card card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isPrimary) {
        // Only changes made while the button is pressed go on, so a setChecked call from code
        // while binding the view sends no request.
        if (buttonView.isPressed()) {
            UpdateCardRequest updateCardRequest = new UpdateCardRequest(isPrimary);
            String uuid = card != null ? card.getUuid() : null;
            EditCardViewModel viewModel = (EditCardViewModel) fragment.getViewModel();
            viewModel.getUpdateCardState().postValue(AddressUiState.LoadingState.INSTANCE);
            // With a null card or a null uuid, no request is sent, but the loading state above has
            // already been posted.
            if (uuid != null) {
                CardsUseCase cardsUseCase = viewModel.getCardsUseCase();
                Observable withLoading = cardsUseCase.updateCard(uuid, updateCardRequest);
                Observable scheduled = withLoading.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                UpdateCardResultHandler onResult = new UpdateCardResultHandler(viewModel);
                UpdateCardResultConsumer onNext = new UpdateCardResultConsumer(onResult);
                UpdateCardErrorHandler onFailure = new UpdateCardErrorHandler(viewModel);
                // Completion and subscription use empty callbacks, so only values and errors reach
                // the view model through the two wrapped handlers.
                Disposable disposable = scheduled.subscribe(onNext, new UpdateCardErrorConsumer(onFailure), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                // The subscription is kept in the view model's disposables instead of being
                // dropped.
                viewModel.getDisposables().add(disposable);
            }

            // The result is set only when the card becomes primary; turning the switch off sends
            // no result, and the bundle is always empty.
            if (isPrimary) {
                int resultCode = EditCardFragment.resultCode;
                fragment.getParentFragmentManager().setFragmentResult(
                    "card_primary_selected",
                    BundleKt.bundleOf(new Pair[0])
                );
            }
        }
    }
}
