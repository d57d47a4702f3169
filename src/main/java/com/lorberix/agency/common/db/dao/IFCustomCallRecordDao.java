/*
 * Declares storage operations for customer call-record beans: boolean insert and update, a record
 * count, paged listings by offset and limit with or without a customer id, and full listings with
 * or without that id.
 */
package com.lorberix.agency.common.db.dao;

import com.lorberix.agency.common.bean.FCustomCallRecordBean;

import java.util.List;

public interface IFCustomCallRecordDao {
    /** 创建新的对象 */
    public boolean insert(FCustomCallRecordBean CallRecordBean);
    /** 修改对象 */
    public boolean update(FCustomCallRecordBean CallRecordBean);

    /** 获取对象大小 */
    public long getCallRecordSize();

    /** 根据偏移量查找数据 */
    public List<FCustomCallRecordBean> getFewCallRecordDatasByOL(long offset, long limit);

    /** 根据偏移量查找数据 */
    public List<FCustomCallRecordBean> getFewCallRecordDatasByID_OL(String customId, long offset, long limit);

    /** 根据查找全部数据 */
    public List<FCustomCallRecordBean> getAllCallRecordDatas();

    /** 根据Id查找全部数据 */
    public List<FCustomCallRecordBean> getAllCallRecordDatasByID(String customId);
}
