/*
 * Declares storage operations for house call-record beans: boolean insert and update, a record
 * count, paged listings by offset and limit with or without a house id, and full listings with or
 * without that id.
 */
package com.lorberix.agency.common.db.dao;

import com.lorberix.agency.common.bean.FHouseCallRecordBean;

import java.util.List;

public interface IFHouseCallRecordDao {
    /** 创建新的对象 */
    public boolean insert(FHouseCallRecordBean CallRecordBean);
    /** 修改对象 */
    public boolean update(FHouseCallRecordBean CallRecordBean);

    /** 获取对象大小 */
    public long getCallRecordSize();

    /** 根据偏移量查找数据 */
    public List<FHouseCallRecordBean> getFewCallRecordDatasByOL(long offset, long limit);

    /** 根据偏移量查找数据 */
    public List<FHouseCallRecordBean> getFewCallRecordDatasByID_OL(String houseId, long offset, long limit);


    /** 根据查找全部数据 */
    public List<FHouseCallRecordBean> getAllCallRecordDatas();

    /** 根据Id查找全部数据 */
    public List<FHouseCallRecordBean> getAllCallRecordDatasByID(String houseId);
}
