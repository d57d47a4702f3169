/*
 * Stores and pages call records tied to houses, through an ORMLite Dao that the Context
 * constructor takes from the application's DatabaseHelper. Reads filter on the current token's job
 * number, optionally together with houseid, and return the highest _id first. The plain count is
 * the exception and covers the whole table. A missing Dao or an SQL error makes methods return
 * false, 0 or an empty list instead of throwing.
 */
package com.lorberix.agency.common.db.dao.impl;

import android.content.Context;

import com.lorberix.agency.app.MyApplication;
import com.lorberix.agency.common.bean.FHouseCallRecordBean;
import com.lorberix.agency.common.db.dao.IFHouseCallRecordDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import framework.mvp1.base.db.orm.DatabaseHelper;
import framework.mvp1.base.util.FTokenUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FHouseCallRecordDaoImpl implements IFHouseCallRecordDao {


	/**
	 * Needed by FTokenUtils.getToken in each filtered read.
	 */
	public Context context;

	private DatabaseHelper helper;
	/**
	 * Left null by the no-argument constructor or a failed getDao, in which case every method
	 * returns its default.
	 */
	private Dao<FHouseCallRecordBean, Integer> fOpe;

	public FHouseCallRecordDaoImpl() {
	}

	public FHouseCallRecordDaoImpl(Context context) {
		super();
		this.context = context;
		try {
			helper = MyApplication.getApp().getHelper();
			fOpe = helper.getDao(FHouseCallRecordBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean insert(FHouseCallRecordBean CallRecordBean) {
		if (null != fOpe) {
			try {
				fOpe.create(CallRecordBean);
				return true;
			} catch (SQLException e) {
				// Only insert prints its failure; update and the reads swallow SQLException.
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public boolean update(FHouseCallRecordBean CallRecordBean) {
		if (null != fOpe) {
			try {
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
				QueryBuilder<FHouseCallRecordBean, Integer> build = fOpe.queryBuilder();
				// Counts all rows, with no job-number or house filter.
				return build.countOf();
			} catch (SQLException e) {
			}
		}
		return 0;
	}

	@Override
	public List<FHouseCallRecordBean> getFewCallRecordDatasByOL(long offset, long limit) {
		List<FHouseCallRecordBean> querys = new ArrayList<FHouseCallRecordBean>();
		if (null != fOpe) {
			try {
				QueryBuilder<FHouseCallRecordBean, Integer> builder = fOpe.queryBuilder();
				builder.where().eq("jobNumber", FTokenUtils.getToken(context).getJob_number());
				// For example, offset 10 and limit 10 return the second page of ten, newest _id
				// first.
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
	public List<FHouseCallRecordBean> getFewCallRecordDatasByID_OL(String houseId, long offset, long limit) {
		List<FHouseCallRecordBean> querys = new ArrayList<FHouseCallRecordBean>();
		if (null != fOpe) {
			try {
				QueryBuilder<FHouseCallRecordBean, Integer> builder = fOpe.queryBuilder();
				// houseId must match the houseid column and the row must belong to the current job
				// number.
				builder.where().eq("houseid", houseId).and().eq("jobNumber", FTokenUtils.getToken(context).getJob_number());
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
	public List<FHouseCallRecordBean> getAllCallRecordDatas() {
		List<FHouseCallRecordBean> querys = new ArrayList<FHouseCallRecordBean>();
		if (null != fOpe) {
			try {
				QueryBuilder<FHouseCallRecordBean, Integer> builder = fOpe.queryBuilder();
				builder.where().eq("jobNumber", FTokenUtils.getToken(context).getJob_number());
				builder.orderBy("_id", false);
				querys = fOpe.query(builder.prepare());
			} catch (SQLException e) {
			}
		}
		return querys;
	}

	@Override
	public List<FHouseCallRecordBean> getAllCallRecordDatasByID(String houseId) {
		List<FHouseCallRecordBean> querys = new ArrayList<FHouseCallRecordBean>();
		if (null != fOpe) {
			try {
				QueryBuilder<FHouseCallRecordBean, Integer> builder = fOpe.queryBuilder();
				// Same filter as the paged version, but every matching row is returned.
				builder.where().eq("houseid", houseId).and().eq("jobNumber", FTokenUtils.getToken(context).getJob_number());
				builder.orderBy("_id", false);
				querys = fOpe.query(builder.prepare());
			} catch (SQLException e) {
			}
		}
		return querys;
	}

}
