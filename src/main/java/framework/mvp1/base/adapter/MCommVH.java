package framework.mvp1.base.adapter;

import android.content.Context;
import android.view.View;

/**
 * A row holder of the common adapters: the row's views are set up once through initViews when the
 * holder is made. (T only types the holder for its callers; the view look-ups live in BaseVH so
 * that a raw MCommVH keeps their generic types.)
 */
public class MCommVH<T> extends BaseVH {

    public MCommVH(View itemView, Context context, MCommVHInterface mcvhi, int viewType) {
        super(itemView);
        mcvhi.initViews(context, this, itemView);
    }

    /**
     * The row of a list: its layout, the one-time set-up of a new holder, and the binding of an item.
     */
    public interface MCommVHInterface<T> {
        int setLayout();

        void initViews(Context context, MCommVH holder, View itemView);

        void bindData(Context context, MCommVH holder, int position, T item);
    }
}
