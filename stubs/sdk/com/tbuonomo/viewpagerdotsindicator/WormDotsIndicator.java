// Stand-in for com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator (dotsindicator library, not on
// the class path): one dot per page of the attached ViewPager2, the current page's dot filled.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Repaints one circle per adapter item of the attached ViewPager2 on page selection or adapter
 * onChanged: filled in dotsColor for the current page, stroked otherwise.
 */
public class WormDotsIndicator extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 viewPager2;
    private int dotsColor = Color.WHITE;
    private int strokeDotsColor = Color.LTGRAY;
    private float dotsSize;
    private float dotsSpacing;

    public WormDotsIndicator(Context context) {
        this(context, null);
    }

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WormDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dot size is fixed at 8 dp and spacing at 4 dp, whereas the library reads these from XML
        // attributes.
        float density = context.getResources().getDisplayMetrics().density;
        dotsSize = 8 * density;
        dotsSpacing = 4 * density;
        setWillNotDraw(false);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    invalidate();
                }
            });
        }
        invalidate();
    }

    public void setDotsColor(int color) {
        this.dotsColor = color;
        invalidate();
    }

    public void setStrokeDotsColor(int color) {
        this.strokeDotsColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager2 == null || viewPager2.getAdapter() == null) {
            return;
        }
        int count = viewPager2.getAdapter().getItemCount();
        int current = viewPager2.getCurrentItem();
        float radius = dotsSize / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float x = getPaddingLeft() + radius + i * (dotsSize + dotsSpacing);
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == current ? dotsColor : strokeDotsColor);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
