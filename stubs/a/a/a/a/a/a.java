// Stand-in for a sticky section headers library that is not served here: the adapter side of the
// section headers that the item decoration b draws above each section's first row.
package a.a.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface a {

    /** The header id of the row at this position; rows in a run with one id form a section. */
    long a(int position);

    /** Creates a holder for a section header. */
    RecyclerView.ViewHolder a(ViewGroup parent);

    /** Binds the header of the section that the row at this position belongs to. */
    void b(RecyclerView.ViewHolder holder, int position);
}
