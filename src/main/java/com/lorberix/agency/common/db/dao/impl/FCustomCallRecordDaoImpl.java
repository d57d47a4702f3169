/*
 * Keeps customer call records in the ORMLite table for FCustomCallRecordBean, through a Dao that
 * the Context constructor takes from the application's DatabaseHelper. Every read, the count
 * included, keeps only rows whose jobNumber equals the job number from the current token. Lists
 * are ordered by _id descending. Methods return false, 0 or an empty list when the Dao is missing
 * or SQL fails, so callers cannot tell an error from an absence of data.
 */
package com.lorberix.agency.common.db.dao.impl;

import android.content.Context;

import com.lorberix.agency.app.MyApplication;
import com.lorberix.agency.common.bean.FCustomCallRecordBean;
import com.lorberix.agency.common.db.dao.IFCustomCallRecordDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import framework.mvp1.base.db.orm.DatabaseHelper;
import framework.mvp1.base.util.FTokenUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FCustomCallRecordDaoImpl implements IFCustomCallRecordDao {
    /**
     * Used only to look up the token's job number for filtering.
     */
    public Context context;

    private DatabaseHelper helper;
    /**
     * Null after the no-argument constructor or a failed getDao; every method then returns its
     * default.
     */
    private Dao<FCustomCallRecordBean, Integer> fOpe;

    public FCustomCallRecordDaoImpl() {
    }

    public FCustomCallRecordDaoImpl(Context context) {
        super();
        this.context = context;
        try {
            helper = MyApplication.getApp().getHelper();
            fOpe = helper.getDao(FCustomCallRecordBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean insert(FCustomCallRecordBean CallRecordBean) {
        if (null != fOpe) {
            try {
                fOpe.create(CallRecordBean);
                return true;
            } catch (SQLException e) {
                // Among the operations, only insert prints its exception before returning false.
                e.printStackTrace();

                return false;
            }
        }

        return false;
    }

    @Override
    public boolean update(FCustomCallRecordBean CallRecordBean) {
        if (null != fOpe) {
            try {
                fOpe.update(CallRecordBean);
                return true;
            } catch (SQLException e) {
                // A failed update returns false silently.
                return false;
            }
        }
        return false;
    }

    @Override
    public long getCallRecordSize() {
        long size = 0;
        if (null != fOpe) {
            try {
                QueryBuilder<FCustomCallRecordBean, Integer> build = fOpe.queryBuilder();
                // Unlike the clew and house counts, this count is limited to the current job
                // number.
                build.where().eq("jobNumber", FTokenUtils.getToken(context).getJob_number());
                size = build.countOf();
            } catch (SQLException e) {

            }
        }

        return size;
    }

    @Override
    public List<FCustomCallRecordBean> getFewCallRecordDatasByID_OL(String customId, long offset, long limit) {

        List<FCustomCallRecordBean> querys = new ArrayList<FCustomCallRecordBean>();
        if (null != fOpe) {
            try {
                String id = FTokenUtils.getToken(context).getJob_number();
                QueryBuilder<FCustomCallRecordBean, Integer> builder = fOpe.queryBuilder();
                // customId is matched against the customid column, together with the current job
                // number.
                builder.where().eq("customid", customId).and().eq("jobNumber", id);
                // With offset 0 and limit 15 this returns the 15 highest-_id records for that
                // customer; an offset past the last row yields an empty list.
                builder.offset(offset);
                builder.limit(limit);
                builder.orderBy("_id", false);
                querys = fOpe.query(builder.prepare());
            } catch (SQLException e) {
                // When query throws, querys is still the new empty list, so callers receive an
                // empty result.
                querys.clear();
            }
        }

        return querys;
    }

    @Override
    public List<FCustomCallRecordBean> getFewCallRecordDatasByOL(long offset, long limit) {
        List<FCustomCallRecordBean> querys = new ArrayList<FCustomCallRecordBean>();
        if (null != fOpe) {
            try {
                QueryBuilder<FCustomCallRecordBean, Integer> builder = fOpe.queryBuilder();
                builder.where().eq("jobNumber", FTokenUtils.getToken(context).getJob_number());
                builder.offset(offset);
                builder.limit(limit);
                builder.orderBy("_id", false);
                querys = fOpe.query(builder.prepare());
            } catch (SQLException e) {
                querys.clear();
            }
        }

        return querys;
    }

    @Override
    public List<FCustomCallRecordBean> getAllCallRecordDatas() {
        List<FCustomCallRecordBean> querys = new ArrayList<FCustomCallRecordBean>();
        if (null != fOpe) {
            try {
                QueryBuilder<FCustomCallRecordBean, Integer> builder = fOpe.queryBuilder();
                // No paging is applied, so every record for the current job number is returned.
                builder.where().eq("jobNumber", FTokenUtils.getToken(context).getJob_number());
                builder.orderBy("_id", false);
                querys = fOpe.query(builder.prepare());
            } catch (SQLException e) {
                querys.clear();
            }
        }

        return querys;
    }

    @Override
    public List<FCustomCallRecordBean> getAllCallRecordDatasByID(String customId) {
        List<FCustomCallRecordBean> querys = new ArrayList<FCustomCallRecordBean>();
        if (null != fOpe) {
            try {
                QueryBuilder<FCustomCallRecordBean, Integer> builder = fOpe.queryBuilder();
                // Returns all of this customer's records under the current job number, with no
                // offset or limit.
                builder.where().eq("customid", customId).and().eq("jobNumber", FTokenUtils.getToken(context).getJob_number());
                builder.orderBy("_id", false);
                querys = fOpe.query(builder.prepare());
            } catch (SQLException e) {
                querys.clear();
            }
        }

        return querys;
    }

}
