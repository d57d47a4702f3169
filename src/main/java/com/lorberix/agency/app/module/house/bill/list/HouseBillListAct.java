/*
 * Shows a two-column staggered grid of poster previews and opens one of two screens on tap.
 * startAct puts the house ID and type into the intent, and the presenter reads them in
 * baseInitialization. viewInitialization sets up the grid, doBusiness fetches the list, and the
 * list comes back through setBillList to the adapter. An item decoration spaces the columns
 * evenly, and each image is sized from the screen width so it keeps its preview's aspect ratio.
 */
package com.lorberix.agency.app.module.house.bill.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.bill.bean.HouseBillBean;
import com.lorberix.agency.app.module.house.bill.detail.HouseBillDetailAct;
import com.lorberix.agency.app.module.house.haibaoyingxiao.HaiBaoYingXiaoAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;

import java.util.List;

public class HouseBillListAct extends MvpAct<IHouseBillListView, IHouseBillListModel, HouseBillListPresenter> implements IHouseBillListView {
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rcv)
  RecyclerView rcv;
  @BindView(R.id.view_empty)
  View view_empty;

  /**
   * These hold the screen width and the 16dp margin, both in pixels; the decoration and the item
   * sizing both use them.
   */
  private int s_w, item_margin;

  private MCommAdapter<HouseBillBean> adapter;

  private String houseid;

  /**
   * house_type may be null; the presenter then falls back to "0".
   */
  public static void startAct(Context mContext, String houseid, String house_type) {
    Intent intent = new Intent(mContext, HouseBillListAct.class);
    intent.putExtra("houseid", houseid);
    intent.putExtra("house_type", house_type);
    mContext.startActivity(intent);
  }

  @Override
  public HouseBillListPresenter initPresenter() {
    return new HouseBillListPresenter();
  }

  @Override
  public void baseInitialization() {
    setStatusBarColor(Color.WHITE);
    presenter.getIntent(getIntent());
  }

  @Override
  public int setR_Layout() {
    return R.layout.act_house_billlist;
  }

  @Override
  public void viewInitialization() {
    s_w = ResourceUtils.getWindowsWidth(this);
    item_margin = ResourceUtils.dp2px(this, 16);
    setBackPress();
    setTitle("楼盘海报");
    // With refresh and load-more both off, the list is fetched only by doBusiness.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);

    rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The column from getSpanIndex (0 left, 1 right) sets the sides; the adapter position
        // finds the last row.
        int position = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int index = parent.getChildAdapterPosition(view);
        // Bottom padding goes only on the last row: with an even count that is the last two
        // positions, with an odd count only the last one. For 6 items, positions 4 and 5 get it;
        // for 5 items, only position 4.
        if (adapter.getItemCount() % 2 == 0) {
          if ((adapter.getItemCount() == index + 1) || (adapter.getItemCount() == index + 2)) {
            outRect.bottom = ResourceUtils.dip2px2(HouseBillListAct.this, 10);
          }
        } else if (adapter.getItemCount() == index + 1) {
          outRect.bottom = ResourceUtils.dip2px2(HouseBillListAct.this, 10);
        }
        outRect.top = ResourceUtils.dip2px2(HouseBillListAct.this, 10);
        // The left column gets the full margin on its left and half a margin toward the middle,
        // and the right column the reverse. The gap between columns, half plus half, therefore
        // equals each outer margin.
        if (position == 0) {
          outRect.left = item_margin;
          outRect.right = item_margin / 2;
        } else {
          outRect.left = item_margin / 2;
          outRect.right = item_margin;
        }
        Log.i("ttt", position + " " + outRect.left + " " + outRect.right);
      }
    });
    // The decoration above reads adapter only when laying out items, which happens after this
    // assignment and setAdapter.
    adapter = new MCommAdapter<HouseBillBean>(this, new MCommAdapter.MCommAdapterInterface() {
      @Override
      public void isNoData(boolean isNoData) {
        // When the adapter reports no data, the grid is swapped for the empty view.
        if (isNoData) {
          rcv.setVisibility(View.GONE);
          view_empty.setVisibility(View.VISIBLE);
        } else {
          rcv.setVisibility(View.VISIBLE);
          view_empty.setVisibility(View.GONE);
        }
      }
    }, new MCommVH.MCommVHInterface<HouseBillBean>() {
      @Override
      public int setLayout() {
        return R.layout.item_list_house_bill;
      }

      @Override
      public void bindData(Context mContext, MCommVH holder, int position, HouseBillBean houseBillBean) {
        ImageView iv_bill = (ImageView) holder.getView(R.id.iv_bill);
        // Sizing is skipped unless both preview dimensions and the screen width are positive,
        // which also keeps the ratio from dividing by zero.
        if (houseBillBean.preview_height > 0 && houseBillBean.preview_width > 0 && s_w > 0) {
          // A row spans three margins: the left edge, the two half gaps, and the right edge. On a
          // 1080px screen with a 48px margin, each item is (1080 - 144) / 2 = 468px wide. An
          // 800x1200 preview then gets 1200 / 800 × 468 = 702px of height.
          float item_w = (s_w - item_margin * 3) / 2;
          float item_h = (Float.valueOf(houseBillBean.preview_height) / Float.valueOf(houseBillBean.preview_width)) * item_w;
          // This cast requires the image's parent in the item layout to be a LinearLayout.
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_bill.getLayoutParams();
          layoutParams.height = (int) item_h;
          layoutParams.width = (int) item_w;
        }
        GlideUtils.loadImage(mContext, houseBillBean.preview_path, iv_bill, R.mipmap.ic_fangyuan_noimg2);
        holder.setText(R.id.tv_bill, houseBillBean.housing_poster_count + "人推广");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // If no house ID came with the intent, the tap passes the poster ID under "billId" to
            // HaiBaoYingXiaoAct. Otherwise it opens the detail screen for that house and poster.
            if (TextUtils.isEmpty(presenter.houseid)) {
              Bundle bundle = new Bundle();
              bundle.putString("billId", houseBillBean.getId());
              gotoActivity(HaiBaoYingXiaoAct.class, false, bundle);
            } else {
              HouseBillDetailAct.startAct(HouseBillListAct.this, presenter.houseid, houseBillBean.id);
            }
          }
        });
      }

      @Override
      public void initViews(Context mContext, MCommVH holder, View view) {

      }
    });
    // There are two vertical spans, so getSpanIndex in the decoration returns 0 or 1.
    rcv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    rcv.setAdapter(adapter);
  }

  @Override
  public void doBusiness() {
    presenter.getHouseBillList();
  }

  @Override
  public void doReleaseSomething() {

  }

  @Override
  public void doWakeUpBusiness() {

  }

  @Override
  public Context getMContext() {
    return this;
  }

  @Override
  public void setBillList(List<HouseBillBean> data) {
    adapter.setData(data);
  }
}
