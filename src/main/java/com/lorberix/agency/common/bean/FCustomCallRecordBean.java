/*
 * ORMLite-mapped row for table tb_customcallrecord recording one call with a customer: the
 * customer's id, name and phone, job number, call time, timestamp, duration, answer status and
 * recording file path. It shares the call columns with the clue and house call-record beans and
 * differs only in the fields naming the other party. The integer _id is database-generated and
 * every other column is a String.
 */
package com.lorberix.agency.common.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import framework.mvp1.base.bean.BaseBean;

@DatabaseTable(tableName = "tb_customcallrecord")
public class FCustomCallRecordBean extends BaseBean {

    /**
     * Customer id kept as text with no declared foreign-key link.
     */
    @DatabaseField(defaultValue = "")
    public String customid;
    @DatabaseField(defaultValue = "")
    public String customName;
    @DatabaseField(defaultValue = "")
    public String customPhone;
    /**
     * Column default "-1", like callRecordStatus, rather than the empty string used by the other
     * text columns.
     */
    @DatabaseField(defaultValue = "-1")
    public String callRecordFilePath; //通话录音文件路径

    /**
     * Same empty default as the jobNumber column of the other call-record tables.
     */
    @DatabaseField(defaultValue = "")
    public String jobNumber ;


    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    /**
     * Generated primary key in column _id; it stays 0 in Java until ORMLite creates the row and
     * writes the new id back.
     */
    @DatabaseField(columnName = "_id", generatedId = true, dataType = DataType.INTEGER)
    public int id;
    @DatabaseField(defaultValue = "")
    public String callTime;
    /**
     * Timestamp stored as a String, so database ordering on it is textual.
     */
    @DatabaseField(defaultValue = "")
    public String callTimeStamp;
    @DatabaseField(defaultValue = "")
    public String callDuringTime;
    /**
     * Default "-1" applies here too, distinguishing this column from the empty-default ones.
     */
    @DatabaseField(defaultValue = "-1")
    public String callRecordStatus; //通话接听状态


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

    public String getCallRecordStatus() {
        return callRecordStatus;
    }

    public void setCallRecordStatus(String callRecordStatus) {
        this.callRecordStatus = callRecordStatus;
    }

    public String getCustomid() {
        return customid;
    }

    public void setCustomid(String customid) {
        this.customid = customid;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomPhone() {
        return customPhone;
    }

    public void setCustomPhone(String customPhone) {
        this.customPhone = customPhone;
    }

    public String getCallRecordFilePath() {
        return callRecordFilePath;
    }

    public void setCallRecordFilePath(String callRecordFilePath) {
        this.callRecordFilePath = callRecordFilePath;
    }
}
