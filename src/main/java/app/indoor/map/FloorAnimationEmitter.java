/*
 * Builds a Single that, when subscribed, animates the floor card from its current on-screen width
 * to a target width over 300 ms. An update listener built from the owner receives each animated
 * value, and the emitter is handed to AnimationEndSuccessListener; subscribe itself never calls
 * the emitter, so the Single's result comes from that listener.
 */
package app.indoor.map;

import android.animation.ValueAnimator;

import androidx.cardview.widget.CardView;

import com.belongi.citycenter.R;
import com.landerel.maf.view.FloorButton;

/**
 * Animates the width of the floor card from its current width to the target width
 */
public final class FloorAnimationEmitter implements io.reactivex.SingleOnSubscribe<Boolean> {
    public final FloorButton owner;
    public final int targetWidth;

    public FloorAnimationEmitter(FloorButton owner, int targetWidth) {
        this.owner = owner;
        this.targetWidth = targetWidth;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Boolean> it) {
        ValueAnimator animator = new ValueAnimator();
        // The start width is read at subscribe time, so each subscription starts from whatever
        // width the card has then; a card not yet laid out reports 0.
        int currentWidth = ((CardView) owner.findViewById(R.id.cardFloorButton)).getWidth();
        animator.setIntValues(currentWidth, targetWidth);
        animator.addUpdateListener(new FloorWidthAnimator(owner));
        animator.addListener(new AnimationEndSuccessListener(it));
        animator.setDuration(300L);
        animator.start();
    }
}
