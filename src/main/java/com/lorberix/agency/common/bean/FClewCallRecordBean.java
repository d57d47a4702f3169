/*
 * ORMLite-mapped row for table tb_fclewcallrecord holding one call made for a clue. It stores
 * timing, answer status, the recording file path, the customer's name and phone, clewWTType and
 * the job number. Every column is a String except the database-generated integer key _id. Public
 * getters and setters only read and write the public fields. Column defaults are empty strings,
 * except callRecordStatus and callRecordFilePath, whose default is "-1".
 */
package com.lorberix.agency.common.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import framework.mvp1.base.bean.BaseBean;

@DatabaseTable(tableName = "tb_fclewcallrecord")
public class FClewCallRecordBean extends BaseBean {
    @DatabaseField(defaultValue = "")
    public String callDuringTime; //通话时长
    @DatabaseField(defaultValue = "")
    public String callTime; //通话时间
    /**
     * Timestamp kept as text, so comparing or ordering this column in the database works on
     * strings, not numbers.
     */
    @DatabaseField(defaultValue = "")
    public String callTimeStamp; //通话时间戳
    /**
     * Status is a String, not a number; "-1" is its column default, unlike the empty default of
     * most columns here.
     */
    @DatabaseField(defaultValue = "-1")
    public String callRecordStatus; //通话接听状态
    @DatabaseField(defaultValue = "-1")
    public String callRecordFilePath; //通话录音文件路径
    /**
     * Primary key filled in by ORMLite's generated-id handling on create; a bean that was never
     * created keeps the Java default 0.
     */
    @DatabaseField(columnName = "_id" , generatedId = true , dataType = DataType.INTEGER) //id是编号
    public int id;
    /**
     * Clue id stored as plain text; no foreign-key relation is declared for it.
     */
    @DatabaseField(defaultValue = "")
    public String clewid; //联系线索的ID
    @DatabaseField(defaultValue = "")
    public String clewCustomName;
    @DatabaseField(defaultValue = "")
    public String clewCustomPhone;
    @DatabaseField(defaultValue = "")
    public String clewWTType;
    /**
     * Same column name and empty default as the jobNumber column of the customer and house
     * call-record tables.
     */
    @DatabaseField(defaultValue = "")
    public String jobNumber;


    public int getId() {
        return id;
    }

    /**
     * Overwrites the key; ORMLite update and delete calls locate the row by this id.
     */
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

    public String getClewid() {
        return clewid;
    }

    public void setClewid(String clewid) {
        this.clewid = clewid;
    }

    public String getCallRecordStatus() {
        return callRecordStatus;
    }

    public void setCallRecordStatus(String callRecordStatus) {
        this.callRecordStatus = callRecordStatus;
    }

    public String getClewCustomName() {
        return clewCustomName;
    }

    public void setClewCustomName(String clewCustomName) {
        this.clewCustomName = clewCustomName;
    }

    public String getClewCustomPhone() {
        return clewCustomPhone;
    }

    public void setClewCustomPhone(String clewCustomPhone) {
        this.clewCustomPhone = clewCustomPhone;
    }

    public String getClewWTType() {
        return clewWTType;
    }

    public void setClewWTType(String clewWTType) {
        this.clewWTType = clewWTType;
    }

    public String getCallRecordFilePath() {
        return callRecordFilePath;
    }

    public void setCallRecordFilePath(String callRecordFilePath) {
        this.callRecordFilePath = callRecordFilePath;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }
}
