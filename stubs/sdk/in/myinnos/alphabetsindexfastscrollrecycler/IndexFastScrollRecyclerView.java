// Stand-in for in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView (the
// alphabets-index fast-scroll RecyclerView library, served only by JitPack, not by the registries
// here). A RecyclerView that draws its adapter's SectionIndexer sections as a bar along the right
// edge; touching the bar scrolls to the touched section. The letter preview bubble is not drawn, so
// its settings (and the bar's transparency, stroke and highlight) are accepted and not used.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean indexBarVisible = true;
    private float indexBarWidth = 40f;
    private float indexBarMargin = 20f;
    private float indexTextSize = 12f;

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        Object[] sections = adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
        return sections == null ? new Object[0] : sections;
    }

    private float barLeft() {
        return getWidth() - indexBarMargin - indexBarWidth;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Only the section texts are drawn, all in the paint's one colour; the real library also
        // paints a rounded background behind the bar, which this stub leaves out.
        Object[] sections = sections();
        if (!indexBarVisible || sections.length == 0) {
            return;
        }
        float step = (getHeight() - 2 * indexBarMargin) / sections.length;
        paint.setTextSize(indexTextSize * getResources().getDisplayMetrics().scaledDensity);
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), barLeft() + indexBarWidth / 3, indexBarMargin + step * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] sections = sections();
        if (indexBarVisible && sections.length > 0 && event.getX() >= barLeft()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                float step = (getHeight() - 2 * indexBarMargin) / sections.length;
                int section = Math.max(0, Math.min(sections.length - 1, (int) ((event.getY() - indexBarMargin) / step)));
                int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
                if (position >= 0 && getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setIndexTextSize(int size) {
        indexTextSize = size;
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBarVisible = visible;
    }

    public void setIndexbarWidth(float width) {
        indexBarWidth = width;
    }

    public void setIndexbarMargin(float margin) {
        indexBarMargin = margin;
    }

    public void setIndexBarTextColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setIndexBarTransparentValue(float value) {
    }

    public void setPreviewPadding(int padding) {
    }

    public void setPreviewTextSize(int size) {
    }

    public void setPreviewColor(int colorRes) {
    }

    public void setPreviewTextColor(int colorRes) {
    }

    public void setPreviewTransparentValue(float value) {
    }

    public void setIndexBarStrokeVisibility(boolean visible) {
    }

    public void setIndexbarHighLightTextColor(int colorRes) {
    }

    public void setIndexBarHighLightTextVisibility(boolean visible) {
    }
}
