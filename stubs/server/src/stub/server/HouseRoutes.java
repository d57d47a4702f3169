/* Part of the stand-in for the app's backend server (stubs/server), which can't be had here. */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * API methods of the houses tab: second-hand lists, filters, community search, new houses (issues 5, 6).
 * The lists filter the stored houses ("houseinformation") and projects ("project") the way the
 * app's filter popups send their choices: option names as ranges ("100-200万", "50㎡以下", "3室",
 * "5室及以上", a typed "80-"), option ids as values, areas as districts, streets and subway
 * stations of the reference data (districts, subways, cities in the data file). A project is
 * collected per agent (its "collectors" hold job numbers).
 */
final class HouseRoutes {

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private HouseRoutes() {
    }

    static void register(StubServer server) {
        JSONObject data = server.data;
        server.route("HouseInformation/page", false, call -> houses(server, call.params));
        server.route("RegionDistrict/getDistrictArr", false, call -> tree(data, "districts", call.params.getString("cityCode")));
        server.route("Region/getDistrictArr", false, call -> tree(data, "districts", call.params.getString("cityCode")));
        server.route("RegionSubwayStation/getSubwayStationArr", false, call -> tree(data, "subways",
                call.params.containsKey("cityCode") ? call.params.getString("cityCode") : call.params.getString("city_id_code")));
        server.route("City/getCityIndex", false, call -> data.getJSONArray("cities"));
        server.route("CommunityInformation/getCommunityList", false, call -> communities(server, call.params));
        server.route("Project/projectPage", false, call -> projects(server, call));
        server.route("Project/getInfo", false, call -> described(data, server.find("project", call.params.getString("id")), call.user));
        server.route("Project/doCollection", false, call -> {
            JSONObject project = server.find("project", call.params.getString("id"));
            synchronized (project) {
                JSONArray collectors = project.getJSONArray("collectors");
                if (collectors == null) {
                    project.put("collectors", collectors = new JSONArray());
                }
                String me = call.user.getString("job_number");
                if (!collectors.remove(me)) {
                    collectors.add(me);
                }
            }
            return null;
        });
        server.route("Project/getLayout", false, call -> layout(server, call.params.getString("id")));
        server.route("marketing.copy.Text/page", false, call -> {
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject text : rows(server, "marketing.copy.text")) {
                if (same(call.params.getString("type"), text.getString("type"))
                        && (text.getString("house_id") == null || same(call.params.getString("house_id"), text.getString("house_id")))) {
                    hits.add(text);
                }
            }
            return server.page(hits, call.params, null);
        });
    }

    /** The houses of the transaction type that pass every filter, sorted and sliced. */
    private static Object houses(StubServer server, JSONObject params) {
        JSONObject f = filter(params);
        JSONObject elevator = f.getJSONObject("buildingManage");
        String lift = elevator == null ? null : elevator.getString("building_elevator_count");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject house : rows(server, "houseinformation")) {
            JSONObject place = house.getJSONObject("communityInformation");
            if ((same(params.getString("transactionType"), house.getString("transaction_type")) || "0".equals(params.getString("transactionType")))
                    && same(f.getString("communityInformation__community_name"), value(house, "communityInformation.community_name"))
                    && same(f.getString("housingCollection__is_collection"), value(house, "housingCollection.is_collection"))
                    && inArea(server.data, place, f.getJSONArray("communityInformation__district"),
                    f.getJSONArray("communityInformation__region_district"), f.getJSONArray("communityInformation__subway"))
                    && inRanges(f.getJSONArray("sellingPrice__price"), value(house, "sellingPrice.price"), 1)
                    && inRanges(f.getJSONArray("rent__price"), value(house, "rent.price"), 1)
                    && inRanges(f.getJSONArray("room"), house.get("room"), 1)
                    && inRanges(f.getJSONArray("building_area"), house.get("building_area"), 1)
                    && oneOf(f.getJSONArray("aspect"), house.get("aspect"))
                    && oneOf(f.getJSONArray("decoration"), house.get("decoration"))
                    && oneOf(f.getJSONArray("floor_type"), house.get("floor_type"))
                    && oneOf(f.getJSONArray("housing_purposes"), house.get("housing_purposes"))
                    && oneOf(f.getJSONArray("carport"), house.get("carport"))
                    && oneOf(f.getJSONArray("housing_label"), house.get("housing_label"))
                    && oneOf(f.getJSONArray("rentalMaintenance__rent_way"), value(house, "rentalMaintenance.rent_way"))
                    && (empty(lift) || lift.contains("无") == !(number(value(house, "buildingManage.building_elevator_count")) > 0))) {
                hits.add(house);
            }
        }
        return sortedPage(server, hits, params, "houseSort");
    }

    /** The projects of the status and city that pass every filter, sorted, sliced and described. */
    private static Object projects(StubServer server, StubServer.Call call) {
        JSONObject params = call.params;
        JSONObject f = filter(params);
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject project : rows(server, "project")) {
            JSONObject place = project.getJSONObject("community");
            String text = params.getString("searchText");
            if (same(params.getString("newStatus"), project.getString("new_status"))
                    && (empty(text) || String.valueOf(project.getString("community_name")).contains(text))
                    && same(f.getString("community__city"), value(project, "community.city"))
                    && (!"1".equals(f.getString("collection__is_collection")) || collected(project, call.user))
                    && inArea(server.data, place, f.getJSONArray("community__district"),
                    f.getJSONArray("community__region_district"), f.getJSONArray("community__subway"))
                    && inRanges(f.getJSONArray("avg_price"), project.get("avg_price"), 10000)
                    && anyLayout(project.getJSONArray("layout"), f)) {
                hits.add(project);
            }
        }
        StubServer.Page page = sortedPage(server, hits, params, "projectSort");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject project : page.rows) {
            rows.add(described(server.data, project, call.user));
        }
        return new StubServer.Page(rows, page.totalCount, page.extend);
    }

    /** Whether one of the project's layouts passes all the layout filters. */
    private static boolean anyLayout(JSONArray layouts, JSONObject f) {
        if (layouts == null || layouts.isEmpty()) {
            layouts = new JSONArray();
            layouts.add(new JSONObject());
        }
        for (Object o : layouts) {
            JSONObject layout = (JSONObject) o;
            if (inRanges(f.getJSONArray("layout__room"), layout.get("room"), 1)
                    && inRanges(f.getJSONArray("layout__area"), layout.get("area"), 1)
                    && oneOf(f.getJSONArray("layout__aspect"), layout.get("aspect"))
                    && oneOf(f.getJSONArray("layout__decoration"), layout.get("decoration"))
                    && oneOf(f.getJSONArray("layout__floor_type"), layout.get("floor_type"))
                    && oneOf(f.getJSONArray("layout__carport"), layout.get("carport"))
                    && oneOf(f.getJSONArray("layout__purposes"), layout.get("purpose"))
                    && oneOf(f.getJSONArray("layout__layout_label"), layout.get("layout_label"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A copy of the project as the agent sees it: whether the agent collected it, and the names
     * of its city, district and street.
     */
    private static JSONObject described(JSONObject data, JSONObject project, JSONObject user) {
        JSONObject copy = JSON.parseObject(project.toJSONString());
        boolean mine = collected(project, user);
        copy.put("is_collection", mine ? "1" : null);
        JSONObject collection = new JSONObject();
        collection.put("is_collection", mine ? "1" : "0");
        copy.put("collection", collection);
        JSONObject community = copy.getJSONObject("community");
        if (community != null) {
            JSONObject city = data.getJSONObject("districts").getJSONObject(community.getString("city"));
            JSONObject district = child(city, community.getString("district"));
            JSONObject street = child(district, community.getString("region_district"));
            community.put("city_name", city == null ? null : city.getString("label"));
            community.put("district_name", district == null ? null : district.getString("label"));
            community.put("region_district_name", street == null ? null : street.getString("label"));
            JSONObject cityName = new JSONObject();
            cityName.put("city_name", community.getString("city_name"));
            community.put("districtRelated", cityName);
            JSONObject streetName = new JSONObject();
            streetName.put("region_name", community.getString("region_district_name"));
            community.put("regionDistrictRelated", streetName);
        }
        return copy;
    }

    /**
     * One layout with the names of its dictionary options, its images, the project's status and
     * the project's other layouts.
     */
    private static Object layout(StubServer server, String id) throws StubServer.Reply {
        for (JSONObject project : rows(server, "project")) {
            JSONArray layouts = project.getJSONArray("layout");
            for (int i = 0; layouts != null && i < layouts.size(); i++) {
                JSONObject layout = layouts.getJSONObject(i);
                if (!String.valueOf(layout.get("id")).equals(id)) {
                    continue;
                }
                JSONObject answer = JSON.parseObject(layout.toJSONString());
                answer.put("aspect_text", server.optionName("aspect", layout.getString("aspect")));
                answer.put("decoration_text", server.optionName("decoration", layout.getString("decoration")));
                answer.put("floor_type_text", server.optionName("houseFloorType", layout.getString("floor_type")));
                answer.put("purpose_text", server.optionName("housingPurposes", layout.getString("purpose")));
                answer.put("carport_text", server.optionName("houseCarport", layout.getString("carport")));
                JSONArray labels = new JSONArray();
                for (Object label : layout.getJSONArray("layout_label") == null ? new JSONArray() : layout.getJSONArray("layout_label")) {
                    labels.add(server.optionName("houseLabel", String.valueOf(label)));
                }
                answer.put("layout_label_text", labels);
                answer.put("layout_status_text", project.getString("new_status_text"));
                answer.put("project_id", project.getString("id"));
                JSONArray images = new JSONArray();
                if (layout.getString("image_path") != null) {
                    JSONObject image = new JSONObject();
                    image.put("image_url", layout.getString("image_path"));
                    images.add(image);
                }
                answer.put("layoutImage", images);
                JSONArray others = new JSONArray();
                for (Object other : layouts) {
                    if (other != layout) {
                        others.add(other);
                    }
                }
                answer.put("layout_page", others);
                return answer;
            }
        }
        throw new StubServer.Reply(404, "户型不存在");
    }

    /**
     * The communities whose name holds the typed text: those stored (of the city asked for, where a
     * community names its city), then those of stored houses that are not stored themselves.
     */
    private static Object communities(StubServer server, JSONObject params) {
        Map<String, JSONObject> hits = new LinkedHashMap<>();
        String name = params.getString("name");
        List<JSONObject> found = rows(server, "communityinformation");
        for (JSONObject house : rows(server, "houseinformation")) {
            if (house.getJSONObject("communityInformation") != null) {
                found.add(house.getJSONObject("communityInformation"));
            }
        }
        for (JSONObject community : found) {
            if ((community.get("city") == null || same(params.getString("city"), community.getString("city")))
                    && (empty(name) || String.valueOf(community.getString("community_name")).contains(name))) {
                hits.putIfAbsent(community.getString("community_name"), community);
            }
        }
        return hits.values();
    }

    /** The area tree of one city (its districts and streets, or its subway lines and stations). */
    private static Object tree(JSONObject data, String kind, String city) {
        JSONArray answer = new JSONArray();
        JSONObject tree = data.getJSONObject(kind).getJSONObject(String.valueOf(city));
        if (tree != null) {
            answer.add(tree);
        }
        return answer;
    }

    /**
     * Whether the place lies in the chosen area: on a chosen street, or in a chosen district
     * where no street was chosen, or by a chosen subway [city, line, station or "0"].
     */
    private static boolean inArea(JSONObject data, JSONObject place, JSONArray districts, JSONArray streets, JSONArray subway) {
        place = place == null ? new JSONObject() : place;
        if (!isEmpty(districts) || !isEmpty(streets)) {
            String district = place.getString("district");
            boolean onStreet = streets != null && streets.contains(place.getString("region_district"));
            boolean inDistrict = districts != null && districts.contains(district);
            JSONObject node = child(data.getJSONObject("districts").getJSONObject(place.getString("city")), district);
            if (inDistrict && node != null && node.getJSONArray("children") != null && streets != null) {
                for (Object street : node.getJSONArray("children")) {
                    inDistrict &= !streets.contains(((JSONObject) street).getString("value"));
                }
            }
            if (!onStreet && !inDistrict) {
                return false;
            }
        }
        if (!isEmpty(subway)) {
            JSONArray stops = place.getJSONArray("subway");
            for (Object want : subway) {
                JSONArray w = (JSONArray) want;
                for (Object stop : stops == null ? new JSONArray() : stops) {
                    JSONArray s = (JSONArray) stop;
                    if (w.getString(1).equals(s.getString(0)) && ("0".equals(w.getString(2)) || w.getString(2).equals(s.getString(1)))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /** Whether the number lies in one of the ranges named (no ranges: true); scale converts units. */
    private static boolean inRanges(JSONArray names, Object have, double scale) {
        if (isEmpty(names)) {
            return true;
        }
        double value = number(have);
        for (Object name : names) {
            double[] range = range(String.valueOf(name));
            if (value >= range[0] * scale && value <= range[1] * scale) {
                return true;
            }
        }
        return false;
    }

    /** "100-200万" -> [100, 200], "50㎡以下" -> [0, 50], "5室及以上" -> [5, inf), "80-" -> [80, inf), "3室" -> [3, 3]. */
    private static double[] range(String name) {
        List<Double> numbers = new ArrayList<>();
        Matcher m = NUMBER.matcher(name);
        while (m.find()) {
            numbers.add(Double.parseDouble(m.group()));
        }
        double inf = Double.POSITIVE_INFINITY;
        if (numbers.isEmpty()) {
            return new double[]{-inf, inf};
        }
        double first = numbers.get(0);
        if (name.contains("以下")) {
            return new double[]{-inf, first};
        }
        if (name.contains("以上")) {
            return new double[]{first, inf};
        }
        if (name.contains("-")) {
            String[] sides = name.split("-", 2);
            return new double[]{NUMBER.matcher(sides[0]).find() ? first : -inf,
                    NUMBER.matcher(sides[1]).find() ? numbers.get(numbers.size() - 1) : inf};
        }
        return new double[]{first, first};
    }

    /** Whether the value (or one of a list of values) is one of the wanted ids (none wanted: true). */
    private static boolean oneOf(JSONArray wanted, Object have) {
        if (isEmpty(wanted)) {
            return true;
        }
        List<?> values = have instanceof List ? (List<?>) have : java.util.Collections.singletonList(have);
        for (Object v : values) {
            if (wanted.contains(String.valueOf(v))) {
                return true;
            }
        }
        return false;
    }

    private static StubServer.Page sortedPage(StubServer server, List<JSONObject> hits, JSONObject params, String sorts) {
        String sort = params.getString("sort");
        if (!empty(sort)) {
            Comparator<JSONObject> by = (a, b) -> {
                Object x = value(a, sort);
                Object y = value(b, sort);
                double dx = number(x);
                double dy = number(y);
                return Double.isNaN(dx) || Double.isNaN(dy) ? String.valueOf(x).compareTo(String.valueOf(y)) : Double.compare(dx, dy);
            };
            hits.sort("DESC".equalsIgnoreCase(params.getString("order")) ? by.reversed() : by);
        }
        JSONObject slice = new JSONObject(new java.util.HashMap<>(params));
        slice.remove("filter");
        slice.remove("search");
        JSONObject extend = new JSONObject();
        extend.put("sort", server.data.getJSONArray(sorts));
        return server.page(hits, slice, extend);
    }

    private static boolean collected(JSONObject project, JSONObject user) {
        JSONArray collectors = project.getJSONArray("collectors");
        return user != null && collectors != null && collectors.contains(user.getString("job_number"));
    }

    private static JSONObject child(JSONObject node, String value) {
        for (Object o : node == null || node.getJSONArray("children") == null ? new JSONArray() : node.getJSONArray("children")) {
            if (((JSONObject) o).getString("value").equals(value)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The value at a path of nested fields ("a.b" or "a__b"). */
    private static Object value(JSONObject row, String path) {
        Object at = row;
        for (String part : path.split("\\.|__")) {
            at = at instanceof JSONObject ? ((JSONObject) at).get(part) : null;
        }
        return at;
    }

    private static JSONObject filter(JSONObject params) {
        JSONObject filter = params.getJSONObject("filter");
        return filter == null ? new JSONObject() : filter;
    }

    private static List<JSONObject> rows(StubServer server, String table) {
        List<JSONObject> rows = server.table(table);
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    /** Whether the row's value is the wanted one (nothing wanted: true). */
    private static boolean same(String wanted, Object have) {
        return empty(wanted) || wanted.equals(String.valueOf(have));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean isEmpty(JSONArray a) {
        return a == null || a.isEmpty();
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
