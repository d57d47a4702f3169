/*
 * Shows a paged list of comments for the current id and lets the user post a new one. The list
 * reloads when a RefreshPinglunEvent or MuluEvent arrives on the default EventBus; the fragment
 * registers in baseInitialization and unregisters in onDestroy. viewInitialization reads the id
 * argument and wires the adapter, refresh/load-more, the send button and a text watcher. Every
 * load goes through PingLunPresenter.getPinglunList, with true for page 1 and false for the next
 * page. Results return through setPinglunList, and succese clears the input after a successful
 * post.
 */
package com.lorberix.agency.app.module.home.collegedetail.pinglun;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.college.shipin.frag.VideoBean;
import com.lorberix.agency.common.eventbus.MuluEvent;
import com.lorberix.agency.common.eventbus.RefreshPinglunEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PingLunFrag extends MvpFrag<PingLunView, PingLunModel, PingLunPresenter> implements PingLunView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    ;

    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_pinglun)
    EditText etPinglun;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;

    private MCommAdapter<VideoBean.CommentBean> adapter;

    @Override
    public PingLunPresenter initPresenter() {
        return new PingLunPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_pinglun;
    }

    @Override
    public void baseInitialization() {
        // Paired with the unregister call in onDestroy; without this registration neither
        // @Subscribe method below receives events.
        EventBus.getDefault().register(this);

    }

    /**
     * Delivered on the main thread; reloads the first page for the current id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPinglun(RefreshPinglunEvent event) {
        presenter.getPinglunList(id, true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNUlu(MuluEvent muluEvent) {
        // Fired when MuLuFrag selects another entry. The new id is kept, so later refreshes,
        // load-mores and posts use it, and page 1 is loaded for it right away.
        id = muluEvent.getId();
        presenter.getPinglunList(id, true);

    }

    public static PingLunFrag newInstance(String id) {
        PingLunFrag frag = new PingLunFrag();

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        frag.setArguments(bundle);
        return frag;
    }

    private String id;


    @Override
    public void viewInitialization() {
        // Reads the "id" key written by newInstance; a MuluEvent may replace this value later.
        id = getArguments().getString("id");
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        adapter = new MCommAdapter<VideoBean.CommentBean>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
                if (isNoData) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<VideoBean.CommentBean>() {
            @Override
            public int setLayout() {
                return R.layout.item_pinglun;
            }

            @Override
            public void initViews(Context mContext, MCommVH holder, View view) {

            }

            @Override
            public void bindData(Context mContext, MCommVH holder, int position, VideoBean.CommentBean bean) {
                CircleImageView iv_logo = (CircleImageView) holder.getView(R.id.iv_logo);

                GlideUtils.loadImage(getMContext(), bean.getEmployee().getAvatar_path(), iv_logo, R.mipmap.ic_moren_userlogo);

                holder.setText(R.id.tv_name, bean.getEmployee().getEmployee_name());
                holder.setText(R.id.tv_zhiwei, bean.getEmployee().getPost());
                holder.setText(R.id.tv_time, bean.getCreate_time());
                holder.setText(R.id.tv_pinglun_content, bean.getContent());

            }


        });

        // Pull-down asks for page 1 and replaces the rows; pull-up asks for the page after the
        // last one requested and appends to the rows.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                presenter.getPinglunList(id, true);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getPinglunList(id, false);

            }
        });
        tvFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the current input text for the current id; the watcher below hides this
                // button whenever the text is empty.
                presenter.postPinglun(id, etPinglun.getText().toString());


            }
        });
        etPinglun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty is true for "", so clearing the input in succese also hides
                // the send button again.
                if (TextUtils.isEmpty(s.toString())) {
                    tvFabu.setVisibility(View.GONE);

                } else {
                    tvFabu.setVisibility(View.VISIBLE);

                }

            }
        });
        recycler.setAdapter(adapter);

    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public void doBusiness() {
        presenter.getPinglunList(id, true);

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }


    @Override
    public void setPinglunList(boolean isRset, List<VideoBean.CommentBean> list) {
        // Both finish calls run whichever gesture started the request, so either animation stops.
        // isRset then chooses between replace and append. For example, after two load-mores the
        // list holds pages 1 to 3, and a refresh brings it back to page 1 only.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (isRset) {
            adapter.setData(list);
        }else {
            adapter.addData(list);

        }
    }

    @Override
    public void succese() {
        // Clearing the text fires the watcher, which hides the send button until the user types
        // again.
        etPinglun.setText("");
    }
}
