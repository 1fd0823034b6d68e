// Stand-in for a sticky section headers library that is not served here: an item decoration that
// leaves room above each section's first row and draws the section's header there. When sticky,
// the header of the section at the top stays at the top while scrolling, until the next section's
// header pushes it up.
package a.a.a.a.a;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class b extends RecyclerView.ItemDecoration {

    private final a adapter;
    private final boolean sticky;
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public b(a adapter, boolean sticky) {
        this.adapter = adapter;
        this.sticky = sticky;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
            outRect.set(0, header(parent, position).getHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean pinned = sticky && i == 0;
            if (!pinned && !isFirstInSection(position)) {
                continue;
            }
            View header = header(parent, position);
            int top = child.getTop() + (int) child.getTranslationY() - header.getHeight();
            if (pinned) {
                top = Math.max(parent.getPaddingTop(), top);
                // The next section's header pushes the pinned one up.
                for (int j = i + 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && isFirstInSection(nextPosition)) {
                        int nextTop = next.getTop() + (int) next.getTranslationY()
                                - header(parent, nextPosition).getHeight();
                        top = Math.min(top, nextTop - header.getHeight());
                        break;
                    }
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean isFirstInSection(int position) {
        return position == 0 || adapter.a(position) != adapter.a(position - 1);
    }

    /** The header view of the row's section, created and bound once per header id, measured to the list's width. */
    private View header(RecyclerView parent, int position) {
        long id = adapter.a(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.a(parent);
            adapter.b(holder, position);
            headers.put(id, holder);
        }
        View view = holder.itemView;
        // The layout manager knows the list's width already while the list is first measured.
        int width = Math.max(0, parent.getLayoutManager().getWidth() - parent.getPaddingLeft() - parent.getPaddingRight());
        if (view.isLayoutRequested() || view.getWidth() != width) {
            int heightSpec;
            if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }
}
