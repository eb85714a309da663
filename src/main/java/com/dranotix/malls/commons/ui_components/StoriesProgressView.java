/*
 * Lays out a horizontal strip of PausableProgressBar segments, one per story, with a fixed gap
 * between neighbours. The count comes from the first entry of AttributeIds.ATTRS at construction,
 * or from setStoriesCount or setStoriesCountWithDurations, and each of these rebuilds every bar.
 * Durations and StoryProgressCallback listeners are attached to each bar after that, and a bar's
 * callback writes currentIndex back into this view when its animation starts. So after
 * setStoriesCount, call setStoryDuration, because fresh bars carry the 2000 ms default and no
 * listener.
 */
package com.dranotix.malls.commons.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mall.ui.AttributeIds;
import app.mall.ui.StoryProgressCallback;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {

  /**
   * A width of 0 with weight 1 makes the bars split equally the space left after the gaps.
   * Example: three stories give five children, two 5 px gaps and three equal bars. One params
   * object is shared by all bars, and another by all gaps.
   */
  public final LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F);
  public final LinearLayout.LayoutParams gapParams = new LinearLayout.LayoutParams(5, ViewGroup.LayoutParams.WRAP_CONTENT);
  @Nullable public StoriesListener listener;
  public final List<PausableProgressBar> bars = new ArrayList<>();

  /**
   * Every constructor sets this from the attribute, so -1 is replaced before use. currentIndex
   * stays -1 until a bar's animation starts.
   */
  public int storiesCount = -1;
  public int currentIndex = -1;

  public boolean isReversed = false;
  public boolean isPaused = false;

  public StoriesProgressView(Context context) {
    this(context, null);
  }

  public StoriesProgressView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public StoriesProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
  }

  public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
    setOrientation(LinearLayout.HORIZONTAL);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, AttributeIds.ATTRS);
    // Defaults to 0 when the attribute is absent, which builds no bars.
    storiesCount = typedArray.getInt(0, 0);
    typedArray.recycle();
    rebuildBars();
  }

  public void rebuildBars() {
    // The bars replaced here report no more: their running timers would move the slider a second time.
    for (PausableProgressBar bar : bars) {
      bar.listener = null;
    }
    bars.clear();
    removeAllViews();

    for (int i = 0; i < storiesCount; i++) {
      PausableProgressBar bar = new PausableProgressBar(getContext(), null);
      bar.setLayoutParams(barParams);
      bars.add(bar);

      addView(bar);
      // Gaps go only between bars, so n bars get n - 1 gaps.
      if (i + 1 < storiesCount) {
        View view = new View(getContext());
        view.setLayoutParams(gapParams);
        addView(view);
      }
    }
  }

  public void setStoriesListener(StoriesListener listener) {
    this.listener = listener;
  }

  public void setStoriesCount(int storiesCount) {
    this.storiesCount = storiesCount;
    rebuildBars();
  }

  public void setStoryDuration(long duration) {
    for (int i = 0; i < bars.size(); i++) {
      PausableProgressBar pausableProgressBar = bars.get(i);
      pausableProgressBar.duration = duration;
      // The index i lets the callback report which story is the current one.
      pausableProgressBar.listener = new StoryProgressCallback(this, i);
    }
  }

  public void setStoriesCountWithDurations(@NonNull long[] durations) {
    // An empty array leaves no bars, and start would then fail.
    storiesCount = durations.length;
    rebuildBars();
    for (int i = 0; i < bars.size(); i++) {
      bars.get(i).duration = durations[i];
      bars.get(i).listener = new StoryProgressCallback(this, i);
    }
  }

  public void start() {
    // Needs at least one bar, or bars.get(0) throws IndexOutOfBoundsException. Only the first bar
    // is started here.
    bars.get(0).start();
  }

  /** Same as start(), under the name the store details slider calls. */
  public void startStories() {
    start();
  }

  public boolean getIsPaused() {
    return isPaused;
  }

  public void setIsPaused(boolean paused) {
    isPaused = paused;
  }

  public boolean getIsReversed() {
    return isReversed;
  }

  public void setIsReversed(boolean reversed) {
    isReversed = reversed;
  }

  public int getCurrentIndex() {
    return currentIndex;
  }

  public List<PausableProgressBar> getBars() {
    // Returns the live list itself, which rebuildBars clears and refills.
    return bars;
  }

  public interface StoriesListener {
    void onNext();
    void onPrevious();
    void onComplete();
  }
}
