package app.cards.editcard;

import android.widget.CompoundButton;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import app.cards.service.CardsServiceHolder;
import app.rx.mapping2.CardResultMapper;
import app.rx.mapping2.CardsUseCase;
import app.rx.mapping2.MapFunction8;
import app.states.AddressUiState;
import app.ui.base.UiState;
import app.util.MiscHelpersKt;
import app.util2.AppUtils;

import com.dranotix.malls.features.calnedex.data.model.cards.Card;
import com.dranotix.malls.features.calnedex.data.model.cards.UpdateCardRequest;
import com.dranotix.malls.features.calnedex.presentation.cards.editcard.EditCardFragment;

import l.a.o_2;
import l.a.a0.Disposable;
import l.a.c0.b.Functions;
import l.a.h0.Schedulers;
import l.a.z.b.AndroidSchedulers;

import o.Pair;

/**
 * Handles the user toggling a card's primary switch. It sends an update request for the card and,
 * when switched on, posts a fragment result.
 */
public final class PrimaryCardCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EditCardFragment fragment;
    public final Card card;

    public PrimaryCardCheckListener(EditCardFragment fragment, Card card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isPrimary) {
        // isPressed keeps programmatic setChecked calls, such as binding saved state, from sending
        // a request.
        if (buttonView.isPressed()) {
            UpdateCardRequest updateCardRequest = new UpdateCardRequest(isPrimary);
            String uuid = card != null ? card.getUuid() : null;
            EditCardViewModel viewModel = (EditCardViewModel) fragment.getViewModel();
            // Loading is posted before the uuid check. A null card or uuid skips the request, but
            // not this post or the fragment result below.
            viewModel.updateCardState.postValue(AddressUiState.LoadingState.INSTANCE);
            if (uuid != null) {
                CardsUseCase cardsUseCase = viewModel.cardsUseCase;
                CardsServiceHolder cardsRepository = cardsUseCase.cardsRepository;
                o_2 response = cardsRepository.cardsService.updateCard(uuid, updateCardRequest).l();
                o_2 mapped = response.p(new MapFunction8(CardResultMapper.INSTANCE));
                o_2 withLoading = MiscHelpersKt.handleApiErrors(mapped).u(UiState.Loading.INSTANCE);
                o_2 scheduled = withLoading.y(Schedulers.c).q(AndroidSchedulers.mainThread());
                UpdateCardResultHandler onResult = new UpdateCardResultHandler(viewModel);
                PrimaryCardConsumerD onNext = new PrimaryCardConsumerD(onResult);
                UpdateCardErrorHandler onFailure = new UpdateCardErrorHandler(viewModel);
                Disposable disposable = scheduled.w(onNext, new PrimaryCardConsumerE(onFailure), Functions.c, Functions.d);
                // The subscription is kept in the view model's compositeDisposable, so it lives
                // only as long as that composite.
                AppUtils.addTo(disposable, "$this$addTo", viewModel.compositeDisposable, "compositeDisposable", disposable);
            }

            // Sent at once, not after the request succeeds. It is sent only when switched on and
            // carries an empty bundle.
            if (isPrimary) {
                int resultCode = EditCardFragment.resultCode;
                FragmentKt.setFragmentResult(
                    fragment,
                    "card_primary_selected",
                    BundleKt.bundleOf(new Pair[0])
                );
            }
        }
    }
}
