/* Part of the stand-in for the app's backend server (stubs/server), which can't be had here. */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * API methods of the customers tab and calls (issues 10, 11). Customers are the table
 * "customerresource"; their numbers, buy and lease needs, follow-ups, take-looks and operation
 * logs are the tables "customerfindnumber", "customerbuydemand", "customerleasedemand",
 * "customerfollowup", "takelook" and "customeroperationlog", each row naming its customer_id.
 * A need's price, room and area bounds are *_low / *_high, its business districts "block" is a
 * list of [city, district, block] and its communities "intended_community" a list of ids.
 */
final class CustomerRoutes {

    private CustomerRoutes() {
    }

    /** The list's type -> the entrust type it shows: buy, rent, both. */
    private static final String[][] TYPES = {{"SecondHand", "338"}, {"Tenant", "339"}, {"BuyRent", "340"}};

    static void register(StubServer server) {
        // Lists the communities whose "region_district" or "district" is one of the given
        // "districtIds". A missing "districtIds" gives an empty list, not every community.
        server.route("CommunityInformation/getCommunityByDistrict", false, call -> {
            JSONArray ids = call.params.getJSONArray("districtIds");
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject community : server.table("communityinformation")) {
                if (ids != null && (ids.contains(community.getString("region_district")) || ids.contains(community.getString("district")))) {
                    hits.add(community);
                }
            }
            return hits;
        });
        server.route("CustomerResource/page", false, call -> page(server, call.params));
        server.route("CustomerResource/info", false, call -> {
            // Clones the found row so that putting "followUps" on the answer leaves the object
            // that find returned without that key.
            JSONObject customer = (JSONObject) server.find("customerresource", call.params.getString("id")).clone();
            customer.put("followUps", of(server, "customerfollowup", customer.getString("id")));
            return customer;
        });
        server.route("CustomerResource/create", false, call -> create(server, call));
        server.route("CustomerResource/changeStatus", false, call -> {
            // Status changes and entrust changes share change(), which differ only in the field,
            // the log name and the dictionary code used to label the old and new values; only the
            // entrust change carries a reason.
            change(server, call, "customer_condition", call.params.getString("status"), "更改状态", "customerStatus", null);
            return null;
        });
        server.route("CustomerResource/changeEntrust", false, call -> {
            change(server, call, "entrust_type", call.params.getString("entrust"), "更改类型", "customerEntrustType",
                    call.params.getString("changeReason"));
            return null;
        });
        server.route("CustomerFindNumber/listByCustomerId", false, call -> {
            JSONObject answer = new JSONObject();
            answer.put("list", of(server, "customerfindnumber", call.params.getString("customerId")));
            return answer;
        });
        server.route("CustomerBuyDemand/listByCustomerId", false,
                call -> needs(server, "customerbuydemand", call.params.getString("customerId")));
        server.route("CustomerLeaseDemand/listByCustomerId", false,
                call -> needs(server, "customerleasedemand", call.params.getString("customerId")));
        server.route("CustomerFollowUp/create", false, call -> {
            JSONObject customer = server.find("customerresource", call.params.getString("customerId"));
            // The true flag makes a fastjson object that keeps its keys in insertion order.
            JSONObject followUp = new JSONObject(true);
            followUp.put("customer_id", customer.getString("id"));
            followUp.put("follow_up_label", call.params.getString("followUpType"));
            followUp.put("follow_up_label_text", label(server, "followUpLabel", call.params.getString("followUpType")));
            followUp.put("follow_up_content", call.params.getString("desc"));
            followUp.put("job_number", call.user.getString("job_number"));
            // Uses the row that create returns, because that row carries the "create_time" copied
            // onto the customer below.
            followUp = server.create("customerfollowup", followUp);
            customer.put("last_follow_up_time", followUp.getString("create_time"));
            return followUp;
        });
        server.route("TakeLook/page", false,
                call -> server.page(of(server, "takelook", call.params.getString("customerId")), call.params, null));
    }

    /** Rows of the table that belong to the customer, newest first. */
    private static List<JSONObject> of(StubServer server, String table, String customerId) {
        // Keeps the rows in the order server.table yields them; no sorting is done here.
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : server.table(table)) {
            // String.valueOf lets a numeric and a text customer_id both match the id text; a row
            // with no customer_id gives "null" and matches no real id.
            if (String.valueOf(row.get("customer_id")).equals(customerId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The customer's needs, each with its summary texts. */
    private static List<JSONObject> needs(StubServer server, String table, String customerId) {
        List<JSONObject> needs = new ArrayList<>();
        for (JSONObject need : of(server, table, customerId)) {
            JSONObject answer = (JSONObject) need.clone();
            // The table name picks both the price field and its unit: buy needs use selling_price
            // in 万, lease needs lease_price in 元.
            String price = table.equals("customerbuydemand")
                    ? range(need, "selling_price", "万") : range(need, "lease_price", "元");
            answer.put("text", price + " " + range(need, "room_type", "室") + " " + range(need, "housing_area", "㎡"));
            answer.put("block_text", blockText(server, need.getJSONArray("block")));
            List<String> names = new ArrayList<>();
            // list() turns a missing "intended_community" into an empty array. Each id is compared
            // as text with every community, so an id with no community adds no name.
            for (Object id : list(need.getJSONArray("intended_community"))) {
                for (JSONObject community : server.table("communityinformation")) {
                    if (community.getString("id").equals(String.valueOf(id))) {
                        names.add(community.getString("community_name"));
                    }
                }
            }
            answer.put("intended_community_text", String.join("、", names));
            needs.add(answer);
        }
        return needs;
    }

    private static String range(JSONObject need, String field, String unit) {
        String low = need.getString(field + "_low");
        String high = need.getString(field + "_high");
        // Builds "low-high" plus the unit and leaves out a missing bound. For example, low 200 and
        // high 300 give "200-300万", a missing low gives "-300万", and both missing give "" with no
        // unit.
        return low == null && high == null ? "" : (low == null ? "" : low) + "-" + (high == null ? "" : high) + unit;
    }

    private static JSONArray list(JSONArray array) {
        return array == null ? new JSONArray() : array;
    }

    /** The labels of [city, district, block] entries, from the district data. */
    private static String blockText(StubServer server, JSONArray blocks) {
        List<String> labels = new ArrayList<>();
        // Each entry is a [city, district, block] array; only its third element is used. It is
        // compared with the block value of every district in every city, so each matching block
        // adds its label.
        for (Object entry : list(blocks)) {
            JSONArray path = (JSONArray) entry;
            for (Object city : server.data.getJSONObject("districts").values()) {
                for (Object district : list(((JSONObject) city).getJSONArray("children"))) {
                    for (Object block : list(((JSONObject) district).getJSONArray("children"))) {
                        if (((JSONObject) block).getString("value").equals(path.getString(2))) {
                            labels.add(((JSONObject) block).getString("label"));
                        }
                    }
                }
            }
        }
        return String.join("、", labels);
    }

    /**
     * The customers of the list's type that match the search text and every filter, sorted by
     * sort / order, with the row texts from their first need, sliced by pageNo / pageSize.
     */
    private static Object page(StubServer server, JSONObject params) {
        String entrust = null;
        // A type not in TYPES, or no type at all, leaves entrust null, and then the entrust test
        // below lets every customer through.
        for (String[] type : TYPES) {
            if (type[0].equals(params.getString("type"))) {
                entrust = type[1];
            }
        }
        // A missing filter becomes an empty object, and every filter check below then passes.
        JSONObject filter = params.getJSONObject("filter") == null ? new JSONObject() : params.getJSONObject("filter");
        String search = params.getString("search");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject customer : server.table("customerresource")) {
            String id = customer.getString("id");
            // Both need lists are fetched once per customer; the need filters and the row texts
            // below both use them.
            List<JSONObject> buy = of(server, "customerbuydemand", id);
            List<JSONObject> lease = of(server, "customerleasedemand", id);
            // A customer is kept when every test holds. The search text matches part of the name
            // or the whole customer number. The area test passes if a buy need lies in a buy area
            // or a lease need in a lease area, or if both area filters are empty.
            if ((entrust == null || entrust.equals(customer.getString("entrust_type")))
                    && (search == null || search.isEmpty() || customer.getString("customer_name").contains(search)
                    || search.equals(customer.getString("customer_number")))
                    && in(filter.getJSONArray("entrust_source"), customer.getString("entrust_source"))
                    && in(filter.getJSONArray("customer_level"), customer.getString("customer_level"))
                    && needMatches(buy, filter, "buyDemands", "selling_price")
                    && needMatches(lease, filter, "leaseDemands", "lease_price")
                    && (inArea(filter.getJSONArray("buyDemands__area"), buy) || inArea(filter.getJSONArray("leaseDemands__area"), lease)
                    || (empty(filter.getJSONArray("buyDemands__area")) && empty(filter.getJSONArray("leaseDemands__area"))))) {
                JSONObject row = (JSONObject) customer.clone();
                // putIfAbsent makes sure every row has these keys, so a customer with no needs
                // still gets "" for them.
                for (String text : new String[]{"intention", "unit_type", "aspect_text", "last_follow_up_time"}) {
                    row.putIfAbsent(text, "");
                }
                // Buy needs come before lease needs, so the row texts come from the first buy need
                // when the customer has one.
                List<JSONObject> needs = new ArrayList<>(buy);
                needs.addAll(lease);
                if (!needs.isEmpty()) {
                    JSONObject need = needs.get(0);
                    // A need with "selling_price_low" is taken as a buy need and shows its price
                    // in 万; any other need shows lease_price in 元.
                    row.put("intention", range(need, need.containsKey("selling_price_low") ? "selling_price" : "lease_price",
                            need.containsKey("selling_price_low") ? "万" : "元"));
                    row.put("unit_type", range(need, "room_type", "室"));
                    row.put("aspect_text", label(server, "aspect", need.getString("aspect")));
                    row.put("block_text", blockText(server, need.getJSONArray("block")));
                }
                hits.add(row);
            }
        }
        String sort = params.getString("sort");
        if (sort != null && !sort.isEmpty()) {
            // Right-aligns each value to width 20 before comparing as text, so number strings sort
            // by value. For example, "9" and "10" padded differ first at a space against '1', and
            // the space is lower, so 9 sorts first.
            Comparator<JSONObject> order = Comparator.comparing(row -> String.format("%20s", row.getString(sort)));
            hits.sort("DESC".equalsIgnoreCase(params.getString("order")) ? order.reversed() : order);
        }
        // The page object is built fresh, so no request parameter other than pageNo and pageSize
        // reaches server.page.
        JSONObject slice = new JSONObject();
        slice.put("pageNo", params.get("pageNo"));
        slice.put("pageSize", params.get("pageSize"));
        return server.page(hits, slice, null);
    }

    private static boolean in(JSONArray wanted, String value) {
        return empty(wanted) || wanted.contains(value);
    }

    private static boolean empty(JSONArray array) {
        return array == null || array.isEmpty();
    }

    /**
     * Whether one of the needs falls in the filter's price ranges and room types ("2室"); no
     * filter passes. (The area filter, the same for buy and lease needs, is checked apart.)
     */
    private static boolean needMatches(List<JSONObject> needs, JSONObject filter, String prefix, String priceField) {
        // Filter keys are the prefix, two underscores and the field, for example
        // "buyDemands__selling_price" and "buyDemands__room_type".
        JSONArray prices = filter.getJSONArray(prefix + "__" + priceField);
        JSONArray rooms = filter.getJSONArray(prefix + "__room_type");
        if (empty(prices) && empty(rooms)) {
            return true;
        }
        for (JSONObject need : needs) {
            // The price and the room type must both overlap within the same need. A price match on
            // one need and a room match on another does not pass.
            if (overlaps(prices, need, priceField) && overlaps(rooms, need, "room_type")) {
                return true;
            }
        }
        return false;
    }

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /**
     * Whether the need's [low, high] overlaps one of the texts' ranges: "a-b", "a-", "-b",
     * "a万以下", "a万以上", or a single number ("2室").
     */
    private static boolean overlaps(JSONArray texts, JSONObject need, String field) {
        if (empty(texts)) {
            return true;
        }
        // A missing or non-numeric bound becomes an open end, so a need with only a low of 200
        // covers everything from 200 up.
        double low = number(need.getString(field + "_low"), Double.NEGATIVE_INFINITY);
        double high = number(need.getString(field + "_high"), Double.POSITIVE_INFINITY);
        for (Object item : texts) {
            String text = String.valueOf(item);
            List<Double> numbers = new ArrayList<>();
            Matcher matcher = NUMBER.matcher(text);
            // The pattern has no minus sign, so "-150" yields 150; the leading dash is handled by
            // the startsWith test below.
            while (matcher.find()) {
                numbers.add(Double.parseDouble(matcher.group()));
            }
            // A text with no number cannot match, so it is skipped.
            if (numbers.isEmpty()) {
                continue;
            }
            double from = numbers.get(0);
            double to = numbers.size() > 1 ? numbers.get(1) : from;
            if (text.contains("以下") || text.startsWith("-")) {
                from = Double.NEGATIVE_INFINITY;
            }
            if (text.contains("以上") || text.endsWith("-")) {
                to = Double.POSITIVE_INFINITY;
            }
            // Closed ranges that touch count as overlapping. For example, with a need of 200 to
            // 300, "250万以上" becomes 250 to infinity and passes, while "-150" becomes minus
            // infinity to 150 and fails, since 150 is below 200.
            if (from <= high && to >= low) {
                return true;
            }
        }
        return false;
    }

    private static double number(String text, double otherwise) {
        try {
            // Double.parseDouble throws NullPointerException for null and NumberFormatException
            // for bad text; both give the fallback.
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }

    /** Whether one of the needs lies in one of the areas: [city, district, block or "0" for all of it]. */
    private static boolean inArea(JSONArray areas, List<JSONObject> needs) {
        // Each area and each need block is a [city, district, block] array. Only the district and
        // the block are compared, and a wanted block of "0" takes every block of that district.
        for (Object area : list(areas)) {
            JSONArray want = (JSONArray) area;
            for (JSONObject need : needs) {
                for (Object block : list(need.getJSONArray("block"))) {
                    JSONArray have = (JSONArray) block;
                    if (want.getString(1).equals(have.getString(1)) && ("0".equals(want.getString(2)) || want.getString(2).equals(have.getString(2)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The option name of a dictionary code's id ("" when unknown). */
    private static String label(StubServer server, String code, String id) {
        // Unknown codes or ids come back as "", so the summary texts never contain "null".
        String name = server.optionName(code, id);
        return name == null ? "" : name;
    }

    /** Changes a field of the customer and logs the change as an operation. */
    private static void change(StubServer server, StubServer.Call call, String field, String value, String name, String code,
                               String reason) throws StubServer.Reply {
        JSONObject customer = server.find("customerresource", call.params.getString("id"));
        JSONObject log = new JSONObject(true);
        log.put("customer_id", customer.getString("id"));
        log.put("operation_type", field);
        // The log text and original_data read the field before customer.put below changes it;
        // putting the new value first would log the new value as the original.
        log.put("data_name", name + "：" + label(server, code, customer.getString(field)) + " → " + label(server, code, value));
        log.put("original_data", customer.getString(field));
        log.put("changed_data", value);
        log.put("operation_com", reason);
        log.put("user_name", call.user.getString("real_name"));
        customer.put(field, value);
        server.create("customeroperationlog", log);
    }

    /**
     * A new customer from "basis" (its "phone" list becomes its numbers) with the needs of its
     * entrust type, "buyDemand" and / or "rendDemand"; "clue_id" links the lead. Answers the message the app shows.
     */
    private static Object create(StubServer server, StubServer.Call call) {
        JSONObject basis = call.params.getJSONObject("basis");
        JSONObject customer = new JSONObject(true);
        customer.putAll(basis);
        customer.remove("phone");
        customer.put("clue_id", call.params.getString("clue_id"));
        // The new customer's condition is fixed to this dictionary id whatever the request holds.
        customer.put("customer_condition", "3041");
        customer.put("job_number", call.user.getString("job_number"));
        // The id is only known after create, so the customer number is set afterwards on the
        // object create returned.
        customer = server.create("customerresource", customer);
        String id = customer.getString("id");
        // Zero-pads the id to six digits; id 7 gives "KY000007". This fails with
        // NumberFormatException if the id is not a plain integer.
        customer.put("customer_number", String.format("KY%06d", Integer.parseInt(id)));
        // One number row is created for each entry of "phone", each named after the customer; a
        // missing "phone" creates none.
        for (Object phone : list(basis.getJSONArray("phone"))) {
            JSONObject number = new JSONObject(true);
            number.put("customer_id", id);
            number.put("contact_information", basis.getString("customer_name"));
            number.put("contact_number", phone);
            server.create("customerfindnumber", number);
        }
        String[][] needs = {{"buyDemand", "customerbuydemand", "338"}, {"rendDemand", "customerleasedemand", "339"}};
        for (String[] need : needs) {
            JSONObject demand = call.params.getJSONObject(need[0]);
            // A need is stored only if its entrust code matches the basis entrust type or that
            // type is "340". For example, type "339" with both demands sent stores only the lease
            // need.
            if (demand != null && (need[2].equals(basis.getString("entrust_type")) || "340".equals(basis.getString("entrust_type")))) {
                demand.put("customer_id", id);
                server.create(need[1], demand);
            }
        }
        return "客源已添加";
    }
}
