package framework.mvp1.base.f;

/**
 * An Activity with a presenter: initPresenter() is called and the presenter attached to this view
 * before baseInitialization, and detached on destroy.
 */
public abstract class MvpAct<V extends BaseView, M, P extends BasePresent<V, M>> extends BaseAct implements BaseView {

    protected P presenter;

    public abstract P initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void beforeInitialization() {
        presenter = initPresenter();
        presenter.attach((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
