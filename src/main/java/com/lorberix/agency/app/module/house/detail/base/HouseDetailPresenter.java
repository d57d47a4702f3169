/*
 * Presenter for the house detail screen. Each request method builds a request object from
 * REQ_Factory, sends it through the inherited doCommRequest, converts the BaseResponse in doMap
 * and hands the result to the attached HouseDetailView in onSuccess. Three methods fetch data
 * dictionary option lists by code; the others load a house, collect it, edit it, and record
 * follow-ups and key operations, and a key operation reloads the detail afterwards. attach must
 * run first, because it creates the local call-record DAO used by insertHouseCallRecord. Every
 * onError here is empty, so a failed request produces no view callback from this class.
 */
package com.lorberix.agency.app.module.house.detail.base;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FHouseCallRecordBean;
import com.lorberix.agency.common.db.dao.IFHouseCallRecordDao;
import com.lorberix.agency.common.db.dao.impl.FHouseCallRecordDaoImpl;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HouseDetailPresenter extends BasePresent<HouseDetailView, HouseDetailModel> {
    /**
     * Created in attach from the view's context, and null until then.
     */
    private IFHouseCallRecordDao houseCallRecordDao;

    @Override
    public void attach(HouseDetailView view) {
        super.attach(view);
        houseCallRecordDao = new FHouseCallRecordDaoImpl(view().getMContext());
    }

    /**
     * Sends a collect request for the given house id. The server message is mapped but serves only
     * as the success signal, since collectSuccese is called without it.
     */
    public  void  postCollect(String id){
        REQ_Factory.POST_HOUSE_COLLECT_REQ req = new REQ_Factory.POST_HOUSE_COLLECT_REQ();
        req.id = id;
        doCommRequest(req, true, true, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }
            @Override
            public String doMap(BaseResponse data) {
                return  data.msg;
            }
            @Override
            public void onSuccess(String info) throws Exception {
                view().collectSuccese();
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }
    /**
     * Loads one house by id: doMap parses data.datas into a FangYuanEntity and onSuccess passes it
     * to setHouseDetail. postKeyOperation also calls this to refresh the screen.
     */
    public  void  getHouseDetail(String id){
        REQ_Factory.GET_HOUSE_DETAIL_REQ req = new REQ_Factory.GET_HOUSE_DETAIL_REQ();
        req.id = id;
        doCommRequest(req, true, true, new DoCommRequestInterface<BaseResponse, FangYuanEntity>() {
            @Override
            public void doStart() {

            }
            @Override
            public FangYuanEntity doMap(BaseResponse data) {
                return  FangYuanEntity.fromJSONAuto(data.datas, FangYuanEntity.class);
            }
            @Override
            public void onSuccess(FangYuanEntity info) throws Exception {
                view().setHouseDetail(info);
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }
    /**
     * Posts a follow-up record. status must be non-null because its id becomes followUpLabel,
     * while remarks goes to followUpDesc. The third doCommRequest argument is false here, unlike
     * in the other post methods.
     */
    public  void  postUploadFollow(String housing_id, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem status, String remarks){
        REQ_Factory.POST_HOUSE_UPLOADFOLLOW_REQ req = new REQ_Factory.POST_HOUSE_UPLOADFOLLOW_REQ();
        req.followUpDesc = remarks;
        req.followUpLabel = status.getId();
        req.housing_id = housing_id;
        doCommRequest(req, true, false, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }
            @Override
            public String doMap(BaseResponse data) {
                return  data.msg;
            }
            @Override
            public void onSuccess(String info) throws Exception {
                // Passes the server message to T, then broadcasts a HouseFollowEvent on the
                // default EventBus so subscribers outside this screen can react to the new
                // follow-up.
                T(info);
                //eventbus 发送消息
                EventBus.getDefault().post(new CEvens.HouseFollowEvent( 0));
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Fetches the dictionary entry with code keyBorrow. The code is sent as a one-element JSON
     * array, the response is parsed into a list of ConfigOption, and only the first entry's
     * options reach getKeyBorrow. An empty list makes info.get(0) throw inside onSuccess.
     * getkeyReturn and getHouseStatus follow the same steps with their own codes and view
     * callbacks.
     */
    public  void  getkeyBorrow(){
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("keyBorrow");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = jsonArray;
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse,  List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void doStart() {

            }
            @Override
            public    List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse data) {
                return   DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(data.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }
            @Override
            public void onSuccess(   List<DataDictionaryPickerUtils.ConfigOption> info) throws Exception {
                view().getKeyBorrow(info.get(0).getConfig_options());
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public  void  getkeyReturn(){
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("keyReturn");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = jsonArray;
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse,  List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void doStart() {

            }
            @Override
            public    List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse data) {
                return   DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(data.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }
            @Override
            public void onSuccess(   List<DataDictionaryPickerUtils.ConfigOption> info) throws Exception {
                view().getKeyReturn(info.get(0).getConfig_options());
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }


    public  void  getHouseStatus(){
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("houseStatus");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = jsonArray;
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse,  List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void doStart() {

            }
            @Override
            public    List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse data) {
                return   DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(data.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }
            @Override
            public void onSuccess(   List<DataDictionaryPickerUtils.ConfigOption> info) throws Exception {
                view().setStatus(info.get(0).getConfig_options());
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }
    /**
     * Sends the borrow and return values with their remarks in a single request. On success it
     * calls getHouseDetail with the same id, so the view sees the change through a fresh
     * setHouseDetail rather than a dedicated callback. The callback can capture housing_id because
     * the parameter is never reassigned.
     */
    public  void  postKeyOperation(String housing_id, String keyBorrow, String borrowRemark, String keyReturn, String returnRemark){
        REQ_Factory.POST_doKeyOperation_REQ req = new REQ_Factory.POST_doKeyOperation_REQ();
        req.housing_id = housing_id;
        req.keyBorrow = keyBorrow;
        req.borrowRemark = borrowRemark;
        req.keyReturn = keyReturn;
        req.returnRemark = returnRemark;
        doCommRequest(req, true, true, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }
            @Override
            public String doMap(BaseResponse data) {
                return  data.msg;
            }
            @Override
            public void onSuccess(String info) throws Exception {
                getHouseDetail(housing_id);
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Sends the transaction type and reason, type, status and both prices in one edit request.
     * Unlike postKeyOperation, it does not reload the detail; it only calls editHouseSuccese.
     */
    public  void  postHouseType(String housing_id, String transactionType, String transactionReason, String type, String houseStatus, String sellPrice, String houseRentPrice
    ){
        REQ_Factory.POST_EDIT_HOUSE_REQ req = new REQ_Factory.POST_EDIT_HOUSE_REQ();
        req.housing_id = housing_id;
        req.transactionType = transactionType;
        req.transactionReason = transactionReason;
        req.type = type;
        req.houseStatus = houseStatus;
        req.sellPrice = sellPrice;
        req.houseRentPrice = houseRentPrice;
        doCommRequest(req, true, true, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }
            @Override
            public String doMap(BaseResponse data) {
                return  data.msg;
            }
            @Override
            public void onSuccess(String info) throws Exception {
                view().editHouseSuccese();
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Writes a call record straight through the local DAO, synchronously for the caller, and
     * returns the DAO's result. Calling this before attach fails because the DAO is still null.
     */
    public  boolean insertHouseCallRecord(FHouseCallRecordBean houseCallRecordBean){
        return houseCallRecordDao.insert(houseCallRecordBean);
    }
}
