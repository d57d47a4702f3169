/* Part of the stand-in for the app's backend server (stubs/server), which can't be had here. */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * API methods of house detail, follow-ups, owners, keys, photos and adding listings (issues 7, 8).
 * Houses live in the table "houseinformation" in the shape HouseInformation/get answers (their
 * community, building, unit, room, prices, owners, key state and images nested); follow-ups in
 * "followup", key operations in "keyoperation", collected listings in "collect.house".
 * Communities, buildings, units and rooms are reference data ("communityinformation",
 * "buildingmanage", "unitmanage", "roommanage" in the data file). Uploaded image paths are stored
 * as the URLs the stand-in serves them at.
 */
final class ListingRoutes {

    private ListingRoutes() {
    }

    static void register(StubServer server) {
        server.route("HouseInformation/doCollection", false, call -> {
            JSONObject house = server.find("houseinformation", call.params.getString("id"));
            String collected = house.get("is_collection") == null ? "1" : null;
            house.put("is_collection", collected);
            house.put("housingCollection", new JSONObject().fluentPut("is_collection", collected == null ? "0" : "1"));
            return null;
        });
        server.route("HouseInformation/doFollowUp", false, call -> followUp(server, call));
        server.route("FollowUp/page", false, call -> {
            JSONObject params = new JSONObject();
            params.putAll(call.params);
            params.put("filter", new JSONObject().fluentPut("housing_id", call.params.getString("houseId")));
            return server.page(server.table("followup"), params, null);
        });
        server.route("HouseInformation/doEdit", false, call -> call.params.containsKey("housing_id") ? edit(server, call) : add(server, call));
        server.route("HouseInformation/doKeyOperation", false, call -> {
            JSONObject house = server.find("houseinformation", call.params.getString("housing_id"));
            boolean borrow = !empty(call.params.getString("keyBorrow"));
            house.put("keyInformation", new JSONObject().fluentPut("is_borrow", borrow ? "1" : "0"));
            JSONObject operation = new JSONObject(true);
            operation.putAll(call.params);
            operation.put("job_number", call.user.getString("job_number"));
            return server.create("keyoperation", operation);
        });
        server.route("HouseInformation/getHousingImage", false, call -> {
            JSONObject house = server.find("houseinformation", call.params.getString("housing_id"));
            return new JSONObject(true).fluentPut("cover_image", house.getString("cover_image"))
                    .fluentPut("image", images(house));
        });
        server.route("HouseInformation/doHousingCover", false, call -> {
            JSONObject house = server.find("houseinformation", call.params.getString("id"));
            house.put("cover_image", url(server, call.params.getString("cover_image")));
            return null;
        });
        server.route("HouseInformation/doHousingImage", false, call -> {
            for (Object o : call.params.getJSONArray("housingImageManage")) {
                JSONObject given = (JSONObject) o;
                JSONObject image = empty(given.getString("id")) ? null : image(server, given.getString("id"));
                if (image == null) {
                    image = new JSONObject(true).fluentPut("id", String.valueOf(nextImageId(server)))
                            .fluentPut("housing_id", given.getString("housing_id")).fluentPut("image", url(server, given.getString("image")));
                    images(server.find("houseinformation", given.getString("housing_id"))).add(image);
                }
                image.put("image_type", given.getString("image_type"));
                image.put("image_type_text", server.optionName("houseImageType", given.getString("image_type")));
            }
            return null;
        });
        server.route("HouseInformation/delTableImage", false, call -> {
            JSONObject image = image(server, call.params.getString("id"));
            if (image == null) {
                throw new StubServer.Reply(404, "图片不存在");
            }
            images(server.find("houseinformation", image.getString("housing_id"))).remove(image);
            return null;
        });
        server.route("CommunityInformation/getBuildingData", false, call -> {
            String type = call.params.getString("type");
            String parent = "building".equals(type) ? "community_id" : "unit".equals(type) ? "building_id" : "unit_id";
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject row : server.table(type + "manage")) {
                if (String.valueOf(row.get(parent)).equals(call.params.getString("id"))) {
                    hits.add(row);
                }
            }
            return hits;
        });
        server.route("collect.House/create", false, call -> collect(server, call));
    }

    /** A follow-up of a house, labelled with a follow-up label; the house counts as followed now. */
    private static Object followUp(StubServer server, StubServer.Call call) throws StubServer.Reply {
        JSONObject house = server.find("houseinformation", call.params.getString("housing_id"));
        JSONObject followUp = new JSONObject(true);
        followUp.put("housing_id", house.getString("id"));
        followUp.put("follow_up_label", call.params.getString("followUpLabel"));
        followUp.put("follow_up_label_text", server.optionName("followUpLabel", call.params.getString("followUpLabel")));
        followUp.put("follow_up_content", call.params.getString("followUpDesc"));
        followUp.put("job_number", call.user.getString("job_number"));
        followUp = server.create("followup", followUp);
        house.put("update_time", followUp.getString("create_time"));
        return followUp;
    }

    /** One change of a house from its detail screen: the params' type names what changes. */
    private static Object edit(StubServer server, StubServer.Call call) throws StubServer.Reply {
        JSONObject house = server.find("houseinformation", call.params.getString("housing_id"));
        JSONObject p = call.params;
        switch (String.valueOf(p.getString("type"))) {
            case "sellPrice":
                house.put("sellingPrice", sellingPrice(p.getString("sellPrice"), house.getString("building_area")));
                break;
            case "houseRentPrice":
                house.put("rent", new JSONObject().fluentPut("price", p.getString("houseRentPrice")));
                break;
            case "transaction":
                house.put("transaction_type", p.getString("transactionType"));
                house.put("transaction_reason", p.getString("transactionReason"));
                break;
            case "houseStatus":
                house.put("housing_condition", p.getString("houseStatus"));
                house.put("housing_condition_text", server.optionName("houseStatus", p.getString("houseStatus")));
                break;
            default:
                throw new StubServer.Reply(400, "未知的修改类型");
        }
        house.put("update_time", now());
        return null;
    }

    /** A new listing from the add form: its community, building, unit and room are looked up. */
    private static Object add(StubServer server, StubServer.Call call) throws StubServer.Reply {
        JSONObject p = call.params;
        JSONObject house = new JSONObject(true);
        house.put("transaction_type", p.getString("transactionType"));
        house.put("property_type", p.getString("type"));
        for (String field : new String[]{"room", "hall", "bathroom", "kitchen", "balcony"}) {
            house.put(field, p.getString(field));
        }
        house.put("house_type", p.getString("room") + "室" + p.getString("hall") + "厅");
        house.put("building_area", p.getString("constructionArea"));
        house.put("community_information_id", p.getString("community"));
        house.put("communityInformation", server.find("communityinformation", p.getString("community")));
        house.put("buildingManage", server.find("buildingmanage", p.getString("building")));
        house.put("unitManage", empty(p.getString("unit")) ? new JSONObject() : server.find("unitmanage", p.getString("unit")));
        house.put("roomManage", empty(p.getString("roomNo")) ? new JSONObject() : server.find("roommanage", p.getString("roomNo")));
        if (!empty(p.getString("sellPrice"))) {
            house.put("sellingPrice", sellingPrice(p.getString("sellPrice"), p.getString("constructionArea")));
        }
        if (!empty(p.getString("houseRentPrice"))) {
            house.put("rent", new JSONObject().fluentPut("price", p.getString("houseRentPrice")));
        }
        String phone = String.valueOf(p.getString("phone"));
        house.put("ownerInformation", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("owner_name", p.getString("ownerSName"))
                .fluentPut("owner_mobile_phone_number", phone)
                .fluentPut("hide_owner_mobile_phone_number", phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone)));
        house.put("member_entrust_id", p.getString("memberEntrustId"));
        house.put("keyInformation", new JSONObject().fluentPut("is_borrow", "0"));
        house.put("cover_image", "");
        house.put("housing_label_text", new JSONArray());
        house.put("take_look_count", "0");
        house.put("entry_person", call.user.getString("real_name"));
        house.put("job_number", call.user.getString("job_number"));
        house.put("update_time", now());
        house.put("housingImageManage", new JSONArray());
        house = server.create("houseinformation", house);
        house.put("housing_number", "FY" + house.getString("id"));
        JSONArray paths = p.getJSONArray("housingImage");
        for (int i = 0; paths != null && i < paths.size(); i++) {
            images(house).add(new JSONObject(true).fluentPut("id", String.valueOf(nextImageId(server)))
                    .fluentPut("housing_id", house.getString("id")).fluentPut("image", url(server, paths.getString(i))));
        }
        return house.getString("id");
    }

    /** A gathered listing kept for listing mining, sale ("0") when it has a sale price. */
    private static Object collect(StubServer server, StubServer.Call call) throws StubServer.Reply {
        JSONObject p = call.params;
        JSONObject row = new JSONObject(true);
        row.putAll(p);
        row.put("type", empty(p.getString("sell_price")) ? "1" : "0");
        row.put("house_type", p.getString("room") + "室" + p.getString("hall") + "厅");
        if (!empty(p.getString("sell_price")) && !empty(p.getString("building_area"))) {
            row.put("avg_price", Math.round(Double.parseDouble(p.getString("sell_price")) * 10000 / Double.parseDouble(p.getString("building_area"))));
        }
        row.put("community", server.find("communityinformation", p.getString("community_id")));
        row.put("buildingManage", empty(p.getString("building_manage_id")) ? new JSONObject() : server.find("buildingmanage", p.getString("building_manage_id")));
        row.put("unitManage", empty(p.getString("unit_manage_id")) ? new JSONObject() : server.find("unitmanage", p.getString("unit_manage_id")));
        row.put("roomManage", empty(p.getString("room_manage_id")) ? new JSONObject() : server.find("roommanage", p.getString("room_manage_id")));
        JSONArray images = new JSONArray();
        JSONArray paths = p.getJSONArray("images");
        for (int i = 0; paths != null && i < paths.size(); i++) {
            images.add(url(server, paths.getString(i)));
        }
        row.put("images_text", images);
        row.put("job_number", call.user.getString("job_number"));
        return server.create("collect.house", row);
    }

    private static JSONObject sellingPrice(String price, String area) {
        JSONObject sellingPrice = new JSONObject(true).fluentPut("price", price);
        if (!empty(area) && Double.parseDouble(area) > 0) {
            sellingPrice.put("unit_price", String.valueOf(Math.round(Double.parseDouble(price) * 10000 / Double.parseDouble(area))));
        }
        return sellingPrice;
    }

    /** The house's image list, made when it has none. */
    private static JSONArray images(JSONObject house) {
        JSONArray images = house.getJSONArray("housingImageManage");
        if (images == null) {
            images = new JSONArray();
            house.put("housingImageManage", images);
        }
        return images;
    }

    /** The stored image with this id, in any house, or null. */
    private static JSONObject image(StubServer server, String id) {
        for (JSONObject house : server.table("houseinformation")) {
            for (Object image : images(house)) {
                if (id.equals(((JSONObject) image).getString("id"))) {
                    return (JSONObject) image;
                }
            }
        }
        return null;
    }

    private static int nextImageId(StubServer server) {
        int id = 1;
        for (JSONObject house : server.table("houseinformation")) {
            for (Object image : images(house)) {
                id = Math.max(id, ((JSONObject) image).getIntValue("id") + 1);
            }
        }
        return id;
    }

    /** An uploaded file's path ("uploads/…") as the URL the stand-in serves it at. */
    private static String url(StubServer server, String path) {
        return path != null && path.startsWith("uploads/") ? "http://127.0.0.1:" + server.port() + "/" + path : path;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
