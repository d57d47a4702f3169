/*
 * Fragment that shows the board by borrowing the shared web view: each resume routes the page to
 * the data-board path, then moves the view into its rl_web container.
 */
package com.lorberix.agency.app.module.home.kanban;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;

import framework.mvp1.base.f.BaseFrag;

/**
 * 看板
 */
public class KanbanFrag extends BaseFrag {

    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;

    @Override
    public void baseInitialization() {
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_kanban;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The route is sent before the view is attached; if the page is not ready yet, loadPage
        // reloads it and delivers the route after onLaunch fires.
        KanBanWebViewUtils.loadPage(new FazH5WebAct.H5URLBean("/pages/data-board/data-board", "").toString());
        KanBanWebViewUtils.addWebView(getActivity(), rlWeb);
    }

    @Override
    public void viewInitialization() {
    }
}
