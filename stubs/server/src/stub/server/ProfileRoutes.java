/* Part of the stand-in for the app's backend server (stubs/server), which can't be had here. */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * API methods of the radar tab, profile, settings and the remaining parts (issues 15, 16): the
 * radar figures and visit feed computed from the stored share records and visits, the agent's
 * profile and avatar, the country list, the SMS code and registration; and, where the houses'
 * own routes are not registered, plain listings of houses (by transaction type), projects and a
 * building's units or rooms, filtered as the general store filters (a collected house carries
 * housingCollection.is_collection "1", a collected project collection.is_collection "1").
 */
final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(StubServer server) {
        server.route("Index/radar", false, call -> radar(server, call.user.getString("job_number")));
        server.route("share.VisitHistory/page", false, call -> server.page(feed(server, call.user.getString("job_number")), call.params, null));
        server.route("manage/userInfo", false, call -> {
            JSONObject info = new JSONObject(true);
            info.putAll(call.user);
            info.remove("password");
            info.remove("key");
            return info;
        });
        server.route("manage/uploadAvatar", false, call -> {
            if (call.files.get("file") == null) {
                throw new StubServer.Reply(400, "请选择图片");
            }
            String url = "http://127.0.0.1:" + server.port() + "/uploads/" + call.files.get("file").get(0).getName();
            call.user.put("avatar", url);
            return url;
        });
        server.route("base/Intalk_index/getcountries", true, call -> countries(server.data.getJSONArray("countries")));
        server.route("user/exchange_user/register", true, call -> register(server, call.params));
    }

    private static String day(int daysBack) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysBack * 86400000L));
    }

    private static List<JSONObject> rows(StubServer server, String table, String jobNumber) {
        List<JSONObject> mine = new ArrayList<>();
        List<JSONObject> all = server.table(table);
        synchronized (all) {
            for (JSONObject row : all) {
                if (jobNumber.equals(row.getString("job_number"))) {
                    mine.add(row);
                }
            }
        }
        return mine;
    }

    /** Who visited: the visitor's WeChat openid, else the nickname. */
    private static String visitor(JSONObject visit) {
        JSONObject third = visit.getJSONObject("third");
        return third == null ? "" : third.getString("openid") != null ? third.getString("openid") : third.getString("nickname");
    }

    private static String change(int now, int before) {
        return (now >= before ? "+" : "") + (now - before);
    }

    /**
     * The agent's figures from the visits to what the agent shared: visitors today (against
     * yesterday), clues (a visitor's interest in one shared item; new today), visitors in all (new
     * today), visits (today), and the card's reposts, likes and saves. All values are text.
     */
    private static JSONObject radar(StubServer server, String jobNumber) {
        Set<String> today = new HashSet<>();
        Set<String> yesterday = new HashSet<>();
        Map<String, String> firstVisitor = new LinkedHashMap<>();
        Map<String, String> firstClue = new LinkedHashMap<>();
        int visitsToday = 0;
        int likes = 0;
        int saves = 0;
        List<JSONObject> visits = rows(server, "share.visithistory", jobNumber);
        for (int i = visits.size() - 1; i >= 0; i--) {
            JSONObject visit = visits.get(i);
            String day = visit.getString("create_time").substring(0, 10);
            String who = visitor(visit);
            if (day.equals(day(0))) {
                today.add(who);
                visitsToday++;
            } else if (day.equals(day(1))) {
                yesterday.add(who);
            }
            firstVisitor.putIfAbsent(who, day);
            firstClue.putIfAbsent(who + "|" + visit.getString("share_id"), day);
            likes += "like".equals(visit.getString("action")) ? 1 : 0;
            saves += "save".equals(visit.getString("action")) ? 1 : 0;
        }
        int reposts = 0;
        for (JSONObject share : rows(server, "share.record", jobNumber)) {
            reposts += "card".equals(share.getString("type")) ? 1 : 0;
        }
        JSONObject radar = new JSONObject(true);
        radar.put("customerDay", figure(today.size(), change(today.size(), yesterday.size())));
        radar.put("clue", figure(firstClue.size(), "+" + java.util.Collections.frequency(firstClue.values(), day(0))));
        radar.put("customerTotal", figure(firstVisitor.size(), "+" + java.util.Collections.frequency(firstVisitor.values(), day(0))));
        radar.put("browse", figure(visits.size(), "+" + visitsToday));
        JSONObject card = new JSONObject(true);
        card.put("number_of_reposts", String.valueOf(reposts));
        card.put("likes", String.valueOf(likes));
        card.put("save_times", String.valueOf(saves));
        radar.put("card", card);
        return radar;
    }

    private static JSONObject figure(int val, String rate) {
        return new JSONObject(true).fluentPut("val", String.valueOf(val)).fluentPut("rate", rate);
    }

    /**
     * The agent's visits, newest first: the visitor, and for a shared house the house with the
     * time of the visit and how often this visitor has opened it; for anything else a line of text.
     */
    private static List<JSONObject> feed(StubServer server, String jobNumber) throws StubServer.Reply {
        List<JSONObject> visits = rows(server, "share.visithistory", jobNumber);
        List<JSONObject> feed = new ArrayList<>();
        for (JSONObject visit : visits) {
            JSONObject share = server.find("share.record", visit.getString("share_id"));
            JSONObject row = new JSONObject(true);
            row.putAll(visit);
            if ("house".equals(share.getString("type"))) {
                int num = 0;
                for (JSONObject other : visits) {
                    num += visitor(other).equals(visitor(visit)) && other.getString("share_id").equals(visit.getString("share_id")) ? 1 : 0;
                }
                row.put("time", visit.getString("create_time"));
                row.put("num", String.valueOf(num));
                try {
                    row.put("house", server.find("houseinformation", share.getString("share_id")));
                } catch (StubServer.Reply gone) {
                    row.put("house", null);
                }
            } else if ("card".equals(share.getString("type"))) {
                row.put("content", "like".equals(visit.getString("action")) ? "赞了您的名片"
                        : "save".equals(visit.getString("action")) ? "保存了您的名片" : "查看了您的名片");
            } else {
                row.put("content", "newhouse".equals(share.getString("type")) ? "浏览了您分享的新房" : "浏览了您分享的内容");
            }
            feed.add(row);
        }
        return feed;
    }

    /**
     * The countries of the data file: the common ones, and the rest grouped under the pinyin
     * initial of their Chinese name, groups in the order they first occur.
     */
    private static JSONObject countries(JSONArray countries) {
        JSONArray common = new JSONArray();
        JSONArray keys = new JSONArray();
        JSONObject values = new JSONObject(true);
        for (Object o : countries) {
            JSONObject country = (JSONObject) o;
            if (country.getBooleanValue("common")) {
                common.add(country);
            }
            String key = initial(country.getString("chinese"));
            if (!values.containsKey(key)) {
                keys.add(key);
                values.put(key, new JSONArray());
            }
            values.getJSONArray(key).add(country);
        }
        JSONObject groups = new JSONObject(true).fluentPut("keys", keys).fluentPut("values", values);
        return new JSONObject(true).fluentPut("common", common).fluentPut("default", groups);
    }

    /** Where each pinyin initial starts among the GB2312 first-level characters (area * 100 + place). */
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
        3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** The pinyin initial of a Chinese text's first character; "#" when it has none. */
    static String initial(String text) {
        byte[] code = text.substring(0, 1).getBytes(Charset.forName("GB2312"));
        if (code.length == 2) {
            int place = ((code[0] & 0xff) - 160) * 100 + (code[1] & 0xff) - 160;
            for (int i = 0; i < INITIALS.length(); i++) {
                if (place >= STARTS[i] && place < STARTS[i + 1]) {
                    return INITIALS.substring(i, i + 1);
                }
            }
        }
        return "#";
    }

    /**
     * One method for both steps: with a code it registers the user (the code must be the last one
     * sent to the mobile), else it sends a code to the mobile (stored in table "smscode").
     */
    private static Object register(StubServer server, JSONObject params) throws StubServer.Reply {
        if (params.getString("code") == null) {
            JSONObject sms = new JSONObject(true);
            sms.put("area", params.getString("area"));
            sms.put("mobile", params.getString("mobile"));
            sms.put("code", String.format("%06d", new Random().nextInt(1000000)));
            server.create("smscode", sms);
            return null;
        }
        JSONArray users = server.data.getJSONArray("users");
        for (Object o : users) {
            if (((JSONObject) o).getString("username").equals(params.getString("username"))) {
                throw new StubServer.Reply(400, "用户已存在");
            }
        }
        String sent = null;
        for (JSONObject sms : server.table("smscode")) {
            if (sms.getString("mobile").equals(params.getString("username"))) {
                sent = sms.getString("code");
            }
        }
        if (sent == null || !sent.equals(params.getString("code"))) {
            throw new StubServer.Reply(400, "验证码错误");
        }
        JSONObject user = new JSONObject(true);
        user.put("username", params.getString("username"));
        user.put("password", params.getString("pwd"));
        user.put("job_number", "A" + (1001 + users.size()));
        user.put("key", "k-" + user.getString("job_number"));
        user.put("area", params.getString("area"));
        user.put("country", params.getString("country"));
        user.put("pid", params.getString("pid"));
        users.add(user);
        return "注册成功";
    }
}
