package framework.mvp1.base.f;

/**
 * A Fragment with a presenter, attached before baseInitialization and detached when the view is destroyed.
 */
public abstract class MvpFrag<V extends BaseView, M, P extends BasePresent<V, M>> extends BaseFrag implements BaseView {

    protected P presenter;

    public abstract P initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void beforeInitialization() {
        presenter = initPresenter();
        presenter.attach((V) this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
