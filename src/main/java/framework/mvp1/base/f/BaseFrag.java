package framework.mvp1.base.f;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base Fragment. It inflates setR_Layout(), binds the views with ButterKnife, then runs
 * baseInitialization, viewInitialization and doBusiness; onWakeBussiness runs each time the
 * fragment is shown again after being hidden.
 */
public abstract class BaseFrag extends Fragment {

    public abstract int setR_Layout();

    public abstract void baseInitialization();

    public abstract void viewInitialization();

    public abstract void doBusiness();

    public abstract void onWakeBussiness();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setR_Layout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        beforeInitialization();
        baseInitialization();
        viewInitialization();
        doBusiness();
    }

    /**
     * Runs after the views are bound and before baseInitialization; MvpFrag attaches its presenter here.
     */
    protected void beforeInitialization() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onWakeBussiness();
        }
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, false, null);
    }

    public void gotoActivity(Class<?> cls, boolean finishSelf) {
        gotoActivity(cls, finishSelf, null);
    }

    /**
     * Starts cls with the bundle as its extras; finishSelf finishes the hosting Activity.
     */
    public void gotoActivity(Class<?> cls, boolean finishSelf, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finishSelf) {
            getActivity().finish();
        }
    }
}
