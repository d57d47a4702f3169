/*
 * Declares storage operations for clew call-record beans. Insert and update report success as a
 * boolean. Counts cover either everything or one clew id. Listings are either paged by offset and
 * limit, filtered by clew id, by type or by nothing, or returned in full.
 */
package com.lorberix.agency.common.db.dao;

import com.lorberix.agency.common.bean.FClewCallRecordBean;

import java.util.List;

public interface IFClewCallRecordDao {
    /** 创建新的对象 */
    public boolean insert(FClewCallRecordBean CallRecordBean);

    /** 修改对象 */
    public boolean update(FClewCallRecordBean CallRecordBean);

    /** 获取对象大小 */
    public long getCallRecordSize();
    /** 获取对象大小 根据线索ID */
    public long getCallRecordSize(String clewId);

    /** 根据ID偏移量查找数据 */
    public List<FClewCallRecordBean> getFewClewCallRecordDatasByID_OL(String clewId, long offset, long limit);

    /** 根据类型偏移量查找数据 */
    public List<FClewCallRecordBean> getFewClewCallRecordDatasByType_OL(String clewWTType, long offset, long limit);
    /** 根据偏移量查找数据 */
    public List<FClewCallRecordBean> getFewClewCallRecordDatasByOL(long offset, long limit);

    /** 根据查找全部数据 */
    public List<FClewCallRecordBean> getAllClewCallRecordDatas();

}
