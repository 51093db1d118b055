// Stand-in for an obfuscated library that the code uses without giving its real name.
package d.b.a.e;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's scroll listener that keeps the callback it is given.
 */
public class a extends RecyclerView.OnScrollListener {

    private d.b.a.d.a callback;

    public void e(d.b.a.d.a callback) {
        this.callback = callback;
    }
}
