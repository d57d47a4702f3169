package framework.mvp1.base.f;

import android.content.Context;

/**
 * The view side of an MVP pair: every screen hands its presenter a Context through it.
 */
public interface BaseView {

    Context getMContext();

}
