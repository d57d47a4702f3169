package framework.mvp1.base.f;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lorberix.agency.app.module.other.service.DataService;

/**
 * An MvpAct bound to the data socket service: mDataService is set once the binding is made,
 * then cSConttectSeccuss() is called; cSConttectFail() when the service connection is lost.
 */
public abstract class MvpDataSocketAct<V extends BaseView, M, P extends BasePresent<V, M>> extends MvpAct<V, M, P> {

    protected DataService mDataService;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mDataService = ((DataService.DataServiceBinder) service).getService();
            cSConttectSeccuss();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mDataService = null;
            cSConttectFail();
        }
    };

    public abstract void cSConttectSeccuss();

    public abstract void cSConttectFail();

    @Override
    protected void beforeInitialization() {
        super.beforeInitialization();
        bindService(DataService.getIntent(), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }
}
