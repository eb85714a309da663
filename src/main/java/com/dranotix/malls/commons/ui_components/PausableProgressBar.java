/*
 * Draws one story segment as a front view that grows from its left edge to full width over a set
 * number of milliseconds, with a second view that is shown only by setActive(true). start builds
 * and runs the scale animation and, through the listener, tells the parent strip which story is
 * showing and when it has ended. setActive stops a running animation early and reports the end
 * itself. The listener is typed as the empty ProgressListener, but both places that use it cast it
 * to StoryProgressCallback, so any other implementation fails with ClassCastException.
 */
package com.dranotix.malls.commons.ui_components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

import app.mall.ui.StoryProgressCallback;

public final class PausableProgressBar extends FrameLayout {

  public View frontProgress;
  public View maxProgress;

  public ProgressAnimation progressAnimation;
  /**
   * The value is in milliseconds, as passed to Animation.setDuration, and stays 2000 until a
   * caller changes it. It is read only when start builds the animation, so a change takes effect
   * on the next start.
   */
  public long duration = 2000L;

  @Nullable
  public ProgressListener listener;

  public interface ProgressListener {}

  public PausableProgressBar(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The inflated layout must contain front_progress and max_progress; otherwise these fields are
    // null and start or setActive fails.
    LayoutInflater.from(context).inflate(R.layout.pausable_progress, this);
    frontProgress = findViewById(R.id.front_progress);
    maxProgress = findViewById(R.id.max_progress);
  }

  public PausableProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public final void setActive(boolean active) {
    if(active){
      maxProgress.setBackgroundResource(R.color.progress_max_active);
    }
    maxProgress.setVisibility(active ? VISIBLE : GONE);
    if(progressAnimation != null) {
      // Detaching the listener first keeps cancel from running onAnimationEnd, so onFinished is
      // reported once, by the call below.
      progressAnimation.setAnimationListener(null);
      progressAnimation.cancel();

      if (listener != null) {
        ((StoryProgressCallback) listener).onFinished();
      }
    }
  }

  public void start() {
    maxProgress.setVisibility(View.GONE);

    // X scales from 0 to 1 while Y stays at 1, pivoting on absolute x = 0, so the bar widens from
    // its left edge. With the linear interpolator and the default 2000 ms, the bar is half width
    // at 1000 ms.
    progressAnimation = new ProgressAnimation(0F, 1F, 1F, 1F,
        Animation.ABSOLUTE, 0F,
        Animation.RELATIVE_TO_SELF, 0F);

    progressAnimation.setDuration(duration);
    progressAnimation.setInterpolator(new LinearInterpolator());
    progressAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
        frontProgress.setVisibility(View.VISIBLE);
        if (listener != null) {
          // Mark this bar's story as the current one in its parent view.
          StoryProgressCallback callback = (StoryProgressCallback) listener;
          callback.progressView.currentIndex = callback.index;
        }
      }
      @Override public void onAnimationEnd(Animation animation) {
        if (listener != null) {
          ((StoryProgressCallback) listener).onFinished();
        }
      }
      @Override public void onAnimationRepeat(Animation animation) {}
    });
    // Holds the final, full-width transformation after the animation ends.
    progressAnimation.setFillAfter(true);
    frontProgress.startAnimation(progressAnimation);
  }

  public class ProgressAnimation extends ScaleAnimation {
    public ProgressAnimation(
        float fromX, float toX,
        float fromY, float toY,
        int pivotXType, float pivotXValue,
        int pivotYType, float pivotYValue
    ) {
      super(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
    }

    @Override
    public boolean getTransformation(
        long currentTime,
        Transformation outTransformation,
        float scale) {
      // Delegates unchanged, so the bar moves exactly as a plain ScaleAnimation would.
      return super.getTransformation(currentTime, outTransformation, scale);
    }
  }
}
