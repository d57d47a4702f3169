/*
 * Keeps one list of items and draws every item with the same row. onCreateViewHolder inflates the
 * layout that the MCommVHInterface names and builds an MCommVH, which runs initViews.
 * onBindViewHolder hands the item at that position to bindData. setData and addData change the
 * list, redraw all rows and tell the optional MCommAdapterInterface whether the list is now empty.
 */
package framework.mvp1.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-type RecyclerView adapter: the row comes from the MCommVHInterface; isNoData is told after
 * each setData/addData whether the list is empty.
 */
public class MCommAdapter<T> extends RecyclerView.Adapter<MCommVH> {

    private final Context context;
    private final MCommAdapterInterface adapterInterface;
    private final MCommVH.MCommVHInterface<T> mcvhi;
    private final List<T> beanList = new ArrayList<>();

    public MCommAdapter(Context context, MCommAdapterInterface adapterInterface, MCommVH.MCommVHInterface<T> mcvhi) {
        this.context = context;
        this.adapterInterface = adapterInterface;
        this.mcvhi = mcvhi;
    }

    @Override
    public MCommVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on, but with no getItemViewType override it is always 0.
        return new MCommVH(LayoutInflater.from(context).inflate(mcvhi.setLayout(), parent, false), context, mcvhi, viewType);
    }

    @Override
    public void onBindViewHolder(MCommVH holder, int position) {
        mcvhi.bindData(context, holder, position, beanList.get(position));
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void setData(List<T> list) {
        // Clearing first makes setData a replace; a null list then leaves the adapter empty and
        // reports noData as true.
        beanList.clear();
        addData(list);
    }

    public void addData(List<T> list) {
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
        if (adapterInterface != null) {
            adapterInterface.isNoData(beanList.isEmpty());
        }
    }

    /**
     * Hands out the live list itself; editing it directly skips notifyDataSetChanged and the
     * isNoData report.
     */
    public List<T> getBeanList() {
        return beanList;
    }

    public interface MCommAdapterInterface {
        void isNoData(boolean noData);
    }
}
