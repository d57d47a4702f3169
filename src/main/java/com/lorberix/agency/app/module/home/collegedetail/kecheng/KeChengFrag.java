/*
 * Shows the first tab of the detail screen: video title and intro, author, course intro, a row of
 * fixed tags, a list of comments and a box for posting a new comment. doBusiness asks
 * KeChengPresenter for the detail by id, and setKeCheng fills the views and, on the first response
 * for an id, has CollegeDetailAct start the video. Posting goes through postPinglun; on success
 * pinglunSuccese clears the box, reloads and posts RefreshPinglunEvent. EventBus events also
 * reload: MuluEvent switches to another id and restarts the video, RefreshPinglunEvent reloads the
 * current one.
 */
package com.lorberix.agency.app.module.home.collegedetail.kecheng;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.college.shipin.frag.VideoBean;
import com.lorberix.agency.app.module.home.collegedetail.CollegeDetailAct;
import com.lorberix.agency.common.eventbus.MuluEvent;
import com.lorberix.agency.common.eventbus.RefreshPinglunEvent;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.TextXuanHangUtil;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeChengFrag extends MvpFrag<KeChengView, KeChengModel, KeChengPresenter> implements KeChengView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_intro)
    TextView tvVideoIntro;
    @BindView(R.id.flexbox)
    FlexboxLayout flexbox;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_pinglun)
    EditText etPinglun;
    @BindView(R.id.tv_kecheng_intro)
    TextView tvKechengIntro;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    @BindView(R.id.tv_all_pinglun)
    TextView tvAllPinglun;

    private MCommAdapter<VideoBean.CommentBean> adapter;
    private String id;


    @Override
    public KeChengPresenter initPresenter() {
        return new KeChengPresenter();
    }

    @Override
    public void baseInitialization() {
        // Registered here and unregistered in onDestroy, so the two handlers below receive events
        // for the fragment's whole life; both run on the main thread because they lead to view
        // updates.
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPinglun(RefreshPinglunEvent event){
        // Reloads with the current id; this fragment also receives the RefreshPinglunEvent that
        // its own pinglunSuccese posts.
        presenter.getDetailData(id);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNUlu(MuluEvent event){
        // The new id replaces the current one so later posts and reloads use it, and isFirst is
        // reset so the next setKeCheng starts the new video.
        id=event.getId();
        isFirst=true;
        presenter.getDetailData(event.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static KeChengFrag newInstance(String id) {
        KeChengFrag frag = new KeChengFrag();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_kecheng;
    }


    @Override
    public void viewInitialization() {
        // Reads the id that newInstance stored in the arguments bundle, which the system keeps
        // when it recreates the fragment.
        id = getArguments().getString("id");
        recycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        adapter = new MCommAdapter<>(getMContext(), new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean noData) {
                // When the adapter reports no data, the list is hidden and viewEmpty shown; any
                // data swaps them back.
                if (noData) {
                    recycler.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        }, new MCommVH.MCommVHInterface<VideoBean.CommentBean>() {
            @Override
            public void initViews(Context context, MCommVH holder, View convertView) {

            }

            @Override
            public int setLayout() {
                return R.layout.item_pinglun;
            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, VideoBean.CommentBean itemData) {
                // Each row reads the commenter from getEmployee(), so every comment needs an
                // employee object for its row to bind.
                CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.iv_logo);
                GlideUtils.loadImage(getMContext(), itemData.getEmployee().getAvatar_path(), circleImageView, R.mipmap.ic_moren_userlogo);
                holder.setText(R.id.tv_name, itemData.getEmployee().getEmployee_name());
                holder.setText(R.id.tv_zhiwei, itemData.getEmployee().getPost());
                holder.setText(R.id.tv_time, itemData.getCreate_time());
                holder.setText(R.id.tv_pinglun_content, itemData.getContent());

            }
        });
        recycler.setAdapter(adapter);

        // The tags are fixed strings, not taken from the response.
        setFlexbox(Arrays.asList("数字营销", "销售增长", "产品培训"), flexbox);
        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever the box holds, together with the current id.
                presenter.postPinglun(id, etPinglun.getText().toString());
            }
        });
        etPinglun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides tv_fabu whenever the text becomes empty and shows it otherwise.
                if (TextUtils.isEmpty(editable.toString())) {
                    tv_fabu.setVisibility(View.GONE);
                } else {
                    tv_fabu.setVisibility(View.VISIBLE);
                }
            }
        });
        // The cast assumes the fragment sits in CollegeDetailAct, whose goPinglu jumps to the
        // third tab.
        tvAllPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CollegeDetailAct) getActivity()).goPinglu();
            }
        });

    }


    /**
     * Rebuilds the tag row from scratch, with the index picking the style: tag 0 gets the first
     * colour pair, tag 1 the second and every later tag the third, so with four tags the last two
     * look alike. Padding and margins are in pixels and text size in sp.
     */
    public void setFlexbox(List<String> tags, FlexboxLayout flexbox) {
        flexbox.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final String s = tags.get(i);
            TextView tv = new TextView(getMContext());
            tv.setText(s);
            tv.setTextSize(10);
            tv.setPadding(13, 4, 13, 4);
            if (i == 0) {
                tv.setTextColor(getResources().getColor(R.color.c_3f78e8));
                tv.setBackgroundResource(R.drawable.shape_ecf2ff_2);
            } else if (i == 1) {
                tv.setTextColor(getResources().getColor(R.color.c_f87171));
                tv.setBackgroundResource(R.drawable.shape_ffecec_2);
            } else {
                tv.setTextColor(getResources().getColor(R.color.c_29a272));
                tv.setBackgroundResource(R.drawable.shape_e1fff3_2);
            }
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 24, 0);
            tv.setLayoutParams(layoutParams);
            flexbox.addView(tv);
        }
    }

    @Override
    public void doBusiness() {
        presenter.getDetailData(id);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    /**
     * True until the first detail response is shown; setKeCheng clears it and refreshNUlu sets it
     * again, so only the first response per id restarts the video.
     */
    private boolean isFirst = true;

    @Override
    public void setKeCheng(VideoBean response) {
        CollegeDetailAct act = (CollegeDetailAct) getActivity();
        // Comment reloads come back through here too, and skipping setVideo on them keeps the
        // playing video from restarting.
        if (isFirst)
            act.setVideo(response);
        TextXuanHangUtil.addTagToTextView(getMContext(), tvTitle, response.getTitle(), "内训");
        tvVideoIntro.setText(response.getIntro());
        GlideUtils.loadImage(getMContext(), response.getCourse().getAvatar_text(), ivLogo, R.mipmap.ic_moren_userlogo);
        tvName.setText(response.getCourse().getAuthor());
        tvVideoIntro.setText(response.getIntro());
        tvKechengIntro.setText(response.getCourse().getIntro());
        adapter.setData(response.getComments());
        isFirst = false;
    }

    @Override
    public void pinglunSuccese() {
        // Clearing the box fires the text watcher, which hides tv_fabu; the reload then brings the
        // new comment into this list.
        etPinglun.setText("");
        presenter.getDetailData(id);
        EventBus.getDefault().post(new RefreshPinglunEvent());
    }
}
