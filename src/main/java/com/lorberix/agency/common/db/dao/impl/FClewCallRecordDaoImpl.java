/*
 * Stores and reads clew call records through an ORMLite Dao, which the Context constructor takes
 * from the application's DatabaseHelper. Every query except the no-argument count keeps only rows
 * whose jobNumber equals the job number of the current token, which is read through the stored
 * context. Lists come back with the highest _id first. Failures never throw: a missing Dao or an
 * SQLException turns into false, 0 or an empty list. Only the Context constructor sets up the Dao,
 * so after the no-argument constructor every call falls through to those defaults.
 */
package com.lorberix.agency.common.db.dao.impl;

import android.content.Context;

import com.lorberix.agency.app.MyApplication;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.db.dao.IFClewCallRecordDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import framework.mvp1.base.db.orm.DatabaseHelper;
import framework.mvp1.base.util.FTokenUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FClewCallRecordDaoImpl implements IFClewCallRecordDao {
    /**
     * Passed to FTokenUtils.getToken by each filtered query to obtain the current job number.
     */
    public Context context;

    private DatabaseHelper helper;
    /**
     * Stays null when the no-argument constructor is used or getDao throws; each method checks it
     * before touching the database.
     */
    private Dao<FClewCallRecordBean, Integer> fOpe;

    public FClewCallRecordDaoImpl() {
    }

    public FClewCallRecordDaoImpl(Context context) {
        super();
        this.context = context;
        try {
            helper = MyApplication.getApp().getHelper();
            fOpe = helper.getDao(FClewCallRecordBean.class);
        } catch (SQLException e) {
            // The error is only printed, which leaves fOpe null, so later calls return their
            // defaults.
            e.printStackTrace();
        }
    }

    @Override
    public boolean insert(FClewCallRecordBean CallRecordBean) {
        if (null != fOpe) {
            try {
                // Returns true once create completes; an SQLException is printed and yields false.
                fOpe.create(CallRecordBean);
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean update(FClewCallRecordBean CallRecordBean) {
        if (null != fOpe) {
            try {
                // Unlike insert, a failed update is swallowed without printing and returns false.
                fOpe.update(CallRecordBean);
                return true;
            } catch (SQLException e) {
            }
        }
        return false;
    }

    @Override
    public long getCallRecordSize() {
        if (null != fOpe) {
            try {
                QueryBuilder<FClewCallRecordBean, Integer> build = fOpe.queryBuilder();
                // Counts every row in the table, with no clew or job-number filter.
                return build.countOf();
            } catch (SQLException e) {
            }
        }
        return 0;
    }

    @Override
    public long getCallRecordSize(String clewId) {
        if (null != fOpe) {
            try {
                QueryBuilder<FClewCallRecordBean, Integer> build = fOpe.queryBuilder();
                // Both the clew id and the current job number must match, so another job number's
                // calls on the same clew are not counted.
                build.where().eq("clewid", clewId).and().eq("jobNumber", FTokenUtils.getToken(context).getJob_number());

                return build.countOf();
            } catch (SQLException e) {
            }
        }
        return 0;
    }

    @Override
    public List<FClewCallRecordBean> getFewClewCallRecordDatasByID_OL(String clewId, long offset, long limit) {
        List<FClewCallRecordBean> querys = new ArrayList<FClewCallRecordBean>();
        if (null != fOpe) {
            try {
                QueryBuilder<FClewCallRecordBean, Integer> builder = fOpe.queryBuilder();
                builder.where().eq("clewid", clewId).and().eq("jobNumber", FTokenUtils.getToken(context).getJob_number());
                // For example, offset 20 and limit 10 return the 21st to 30th matching rows after
                // sorting by _id descending.
                builder.offset(offset);
                builder.limit(limit);
                builder.orderBy("_id", false);
                // If the query throws, the empty list created above is returned unchanged.
                querys = fOpe.query(builder.prepare());
            } catch (SQLException e) {
            }
        }
        return querys;
    }

    @Override
    public List<FClewCallRecordBean> getFewClewCallRecordDatasByType_OL(String type, long offset, long limit) {
        List<FClewCallRecordBean> querys = new ArrayList<FClewCallRecordBean>();
        if (null != fOpe) {
            try {
                String id = FTokenUtils.getToken(context).getJob_number();
                QueryBuilder<FClewCallRecordBean, Integer> builder = fOpe.queryBuilder();
                // The type argument is compared with the clewWTType column.
                builder.where().eq("clewWTType", type).and().eq("jobNumber", id);
                builder.offset(offset);
                builder.limit(limit);
                builder.orderBy("_id", false);
                querys = fOpe.query(builder.prepare());
            } catch (SQLException e) {
            }
        }
        return querys;
    }

    @Override
    public List<FClewCallRecordBean> getFewClewCallRecordDatasByOL(long offset, long limit) {
        List<FClewCallRecordBean> querys = new ArrayList<FClewCallRecordBean>();
        if (null != fOpe) {
            try {
                QueryBuilder<FClewCallRecordBean, Integer> builder = fOpe.queryBuilder();
                builder.where().eq("jobNumber", FTokenUtils.getToken(context).getJob_number());
                builder.offset(offset);
                builder.limit(limit);
                builder.orderBy("_id", false);
                querys = fOpe.query(builder.prepare());
            } catch (SQLException e) {
            }
        }
        return querys;
    }

    @Override
    public List<FClewCallRecordBean> getAllClewCallRecordDatas() {
        List<FClewCallRecordBean> querys = new ArrayList<FClewCallRecordBean>();
        if (null != fOpe) {
            try {
                QueryBuilder<FClewCallRecordBean, Integer> builder = fOpe.queryBuilder();
                builder.where().eq("jobNumber", FTokenUtils.getToken(context).getJob_number());
                // There is no offset or limit, so all of the current job number's rows are loaded
                // at once.
                builder.orderBy("_id", false);
                querys = fOpe.query(builder.prepare());
            } catch (SQLException e) {
            }
        }
        return querys;
    }
}
