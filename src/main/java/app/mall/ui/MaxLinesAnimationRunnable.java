/*
 * Animates a title TextView's maxLines property up to its current line count over the expandable
 * view's animation duration, so a clamped title grows to show every line. It runs as a Runnable so
 * the line count is read when it executes.
 */
package app.mall.ui;

import android.animation.ObjectAnimator;

import app.databinding2.ImageButtonTextBindingBase;

import com.dranotix.malls.commons.ui_components.ExpandableView;

public final class MaxLinesAnimationRunnable implements Runnable {
    public final ImageButtonTextBindingBase item;
    public final ExpandableView expandableView;

    public MaxLinesAnimationRunnable(ImageButtonTextBindingBase item, ExpandableView expandableView) {
        this.item = item;
        this.expandableView = expandableView;
    }

    @Override
    public final void run() {
        ImageButtonTextBindingBase binding = this.item;
        // With a single value, ObjectAnimator starts from the property's current value, so
        // maxLines moves from its present limit to the full line count.
        ObjectAnimator animator = ObjectAnimator.ofInt(binding.titleText, "maxLines", new int[]{binding.titleText.getLineCount()});
        animator.setDuration(this.expandableView.getAnimationDuration());
        animator.start();
    }
}
