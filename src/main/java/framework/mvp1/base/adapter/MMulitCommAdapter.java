/*
 * Shows items of several row kinds from one list. The MCommAdapterInterface picks each item's view
 * type from its position and item, and builds the holder for that type. The shared
 * MCommVHInterface binds every item, whatever its type. setData replaces the list and addData
 * extends it, each followed by a full redraw and an empty-list report.
 */
package framework.mvp1.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A several-type RecyclerView adapter: the caller decides each item's type and builds the holder
 * for it; the binding goes through the MCommVHInterface.
 */
public class MMulitCommAdapter<T> extends RecyclerView.Adapter<MCommVH> {

    private final Context context;
    /**
     * Must not be null, unlike in MCommAdapter: getItemViewType, onCreateViewHolder and addData
     * all call it with no null check.
     */
    private final MCommAdapterInterface<T> adapterInterface;
    private final MCommVH.MCommVHInterface<T> mcvhi;
    private final List<T> beanList = new ArrayList<>();

    public MMulitCommAdapter(Context context, MCommAdapterInterface<T> adapterInterface, MCommVH.MCommVHInterface<T> mcvhi) {
        this.context = context;
        this.adapterInterface = adapterInterface;
        this.mcvhi = mcvhi;
    }

    @Override
    public int getItemViewType(int position) {
        return adapterInterface.getItemViewType(position, beanList.get(position));
    }

    @Override
    public MCommVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter inflates nothing itself. The interface gets the inflater, the parent, the
        // type and the row interface, and must return a holder that bindData can fill for that
        // type.
        return adapterInterface.onCreateViewHolder(LayoutInflater.from(context), parent, viewType, context, mcvhi);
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
        beanList.clear();
        addData(list);
    }

    public void addData(List<T> list) {
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
        // Runs after every setData or addData, including a null list; for example, setData(null)
        // reports true.
        adapterInterface.isNoData(beanList.isEmpty());
    }

    public List<T> getBeanList() {
        return beanList;
    }

    public interface MCommAdapterInterface<T> {
        MCommVH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType, Context context,
                                   MCommVH.MCommVHInterface mcvhi);

        int getItemViewType(int position, T item);

        void isNoData(boolean noData);
    }
}
