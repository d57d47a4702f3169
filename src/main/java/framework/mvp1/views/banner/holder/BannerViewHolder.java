package framework.mvp1.views.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills one banner page. Banner calls createView and then onBind for the same page,
 * one page at a time.
 */
public interface BannerViewHolder {

    View createView(Context context);

    /**
     * data is the element of the page list at position.
     */
    void onBind(Context context, int position, Object data);
}
