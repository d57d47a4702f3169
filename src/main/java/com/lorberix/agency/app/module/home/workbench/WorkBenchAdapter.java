/*
 * RecyclerView adapter that fills each item_lianghua row from a WorkBenchBean. The name goes into
 * a text view, and a CircleProgressBar takes its colour from the bean's hex string, its maximum
 * from getSetting and an animated value from getFinish.
 */
package com.lorberix.agency.app.module.home.workbench;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.workbench.bean.WorkBenchBean;
import com.lorberix.agency.views.my.CircleProgressBar;

import java.util.List;

public class WorkBenchAdapter extends BaseQuickAdapter<WorkBenchBean, BaseViewHolder>
{
    int[] colors = {0xff366fde, 0xffeb4848, 0xfffbc211, 0xff269569, 0xffdc3e3e};

    public WorkBenchAdapter(List<WorkBenchBean> data) {
        super(R.layout.item_lianghua, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBenchBean item)
    {
        helper.setText(R.id.tv_name, item.getName());

        try
        {
            // 解析色值
            int color = Integer.parseInt(item.getColor().substring(1),16);
            ((CircleProgressBar) helper.getView(R.id.cpb)).setPbFinishColor(color - 0x1000000);
        }
        catch (Exception e)
        {
            ((CircleProgressBar) helper.getView(R.id.cpb)).setPbFinishColor(0xff366fde);
        }
        ((CircleProgressBar) helper.getView(R.id.cpb)).setMaxProgress(item.getSetting());
        ((CircleProgressBar) helper.getView(R.id.cpb)).setAnimProgress(item.getFinish());
    }
}
