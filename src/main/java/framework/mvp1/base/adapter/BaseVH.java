/*
 * Gives a RecyclerView row holder cached view look-ups. Each id is searched in the row with
 * findViewById once and kept in a SparseArray. The setters fetch their view through getView and
 * return the holder, so calls can be chained.
 */
package framework.mvp1.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view look-ups of a row holder: views by id (cached), and setters for their text, colour and image.
 */
public class BaseVH extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseVH(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <X extends View> X getView(int viewId) {
        // A cached null counts as a miss, so an id that is absent from the row is searched again
        // on every call. The unchecked cast means a wrong X fails at the caller with
        // ClassCastException.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (X) view;
    }

    public BaseVH setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseVH setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public BaseVH setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }
}
