/*
 * ORMLite-mapped row for table tb_fhousecallrecord, one call made about a house. It holds the
 * house id, the other party's name and phone, and the job number. It also has the same time,
 * timestamp, duration, answer-status and recording-path columns as the other call-record beans.
 * The key _id is database-generated. Every other column is a String, defaulting to empty except
 * status and file path, which default to "-1".
 */
package com.lorberix.agency.common.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import framework.mvp1.base.bean.BaseBean;

@DatabaseTable(tableName = "tb_fhousecallrecord")
public class FHouseCallRecordBean extends BaseBean {
    @DatabaseField(defaultValue = "")
    public String callDuringTime; //通话时长
    @DatabaseField(defaultValue = "")
    public String callTime; //通话时间
    /**
     * Timestamp kept as a String, so sorting it in SQL compares text.
     */
    @DatabaseField(defaultValue = "")
    public String callTimeStamp; //通话时间戳
    @DatabaseField(defaultValue = "-1")
    public String callRecordStatus; //通话接听状态
    @DatabaseField(defaultValue = "-1")
    public String callRecordFilePath; //通话录音文件路径
    /**
     * Generated integer key in column _id; it reads 0 on a bean that has not yet been created.
     */
    @DatabaseField(columnName = "_id" , generatedId = true , dataType = DataType.INTEGER) //id是编号
    public int id ;
    /**
     * House id stored as plain text; no relation to another table is declared.
     */
    @DatabaseField(defaultValue = "")
    public String houseid; //联系房源的ID
    @DatabaseField(defaultValue = "")
    public String ownerName; //联系方名字
    @DatabaseField(defaultValue = "")
    public String ownerPhone; //联系方号码
    /**
     * Job number column with an empty default, matching the other call-record tables.
     */
    @DatabaseField(defaultValue = "")
    public String jobNumber;


    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getCallTimeStamp() {
        return callTimeStamp;
    }

    public void setCallTimeStamp(String callTimeStamp) {
        this.callTimeStamp = callTimeStamp;
    }

    public String getCallDuringTime() {
        return callDuringTime;
    }

    public void setCallDuringTime(String callDuringTime) {
        this.callDuringTime = callDuringTime;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getCallRecordStatus() {
        return callRecordStatus;
    }

    public void setCallRecordStatus(String callRecordStatus) {
        this.callRecordStatus = callRecordStatus;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getCallRecordFilePath() {
        return callRecordFilePath;
    }

    public void setCallRecordFilePath(String callRecordFilePath) {
        this.callRecordFilePath = callRecordFilePath;
    }
}
