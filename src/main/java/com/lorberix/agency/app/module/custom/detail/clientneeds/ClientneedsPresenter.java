/*
 * Loads a customer's needs with two requests whose responses map datas into ClientNeedsBean lists.
 * Each request tags its items with a type ("1" buy, "2" rent) and a label, then hands the list to
 * the matching view setter. With type "340" a successful buy request also starts the rent request,
 * so the view gets the buy list and then the rent list. The presenter keeps no state; the customer
 * id comes in with each call.
 */
package com.lorberix.agency.app.module.custom.detail.clientneeds;

import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

public class ClientneedsPresenter extends BasePresent<ClientneedsView,ClientneedsModel>{

    /**
     * The type is only compared with "340", so it must be non-null. Any other value just delivers
     * the buy result.
     */
    public void getBuyNeedList(String customid,String type){

        REQ_Factory.GET_BUYNEED_LIST_REQ req = new REQ_Factory.GET_BUYNEED_LIST_REQ();
        req.customerId = customid;
        doCommRequest(req,false,true, new BasePresent.DoCommRequestInterface<BaseResponse, List<ClientNeedsBean>>() {
            @Override
            public List<ClientNeedsBean> doMap(BaseResponse baseResponse) {
                // The parsed list is cast without a check to List<ClientNeedsBean>.
                List<ClientNeedsBean> needsBeans = (List<ClientNeedsBean>) ClientNeedsBean.fromJSONListAuto(baseResponse.datas, ClientNeedsBean.class);
                return needsBeans;
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onSuccess(List<ClientNeedsBean> clientNeedsBeans) throws Exception {
                // Chains the rent request for "340". The buy list below is still passed to the
                // view in the same call.
                if(type.equals("340")){
                    getRentNeedList(customid);
                }
                // A null or empty list skips the tagging and goes to the view unchanged, null
                // included.
                if (clientNeedsBeans!=null&& clientNeedsBeans.size()!=0){
                    for (int i = 0;i<clientNeedsBeans.size();i++){
                        // ClientneedsFrag's edit button checks this "1" to open the buy page.
                        clientNeedsBeans.get(i).setType("1");
                        clientNeedsBeans.get(i).setTypeText("买房需求");
                    }
                }
                view().setBuyNeedList(clientNeedsBeans);
            }
        });
    }
    /**
     * Takes no type. ClientneedsFrag.setRentNeedList decides from its own type whether to replace
     * or append.
     */
    public void getRentNeedList(String customid){
        REQ_Factory.GET_RENTNEED_LIST_REQ req = new REQ_Factory.GET_RENTNEED_LIST_REQ();
        req.customerId = customid;
        doCommRequest(req,false,true, new BasePresent.DoCommRequestInterface<BaseResponse, List<ClientNeedsBean>>() {
            @Override
            public List<ClientNeedsBean> doMap(BaseResponse baseResponse) {
                List<ClientNeedsBean> needsBeans = (List<ClientNeedsBean>) ClientNeedsBean.fromJSONListAuto(baseResponse.datas, ClientNeedsBean.class);
                return needsBeans;
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onSuccess(List<ClientNeedsBean> clientNeedsBeans) throws Exception {
                if (clientNeedsBeans!=null&& clientNeedsBeans.size()!=0){
                    for (int i = 0;i<clientNeedsBeans.size();i++){
                        // Any type other than "1" sends the edit button to the lease page.
                        clientNeedsBeans.get(i).setType("2");
                        clientNeedsBeans.get(i).setTypeText("租房需求");
                    }
                }
                view().setRentNeedList(clientNeedsBeans);
            }
        });
    }
}
