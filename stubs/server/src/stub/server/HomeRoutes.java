/* Part of the stand-in for the app's backend server (stubs/server), which can't be had here. */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * API methods of the main screen, home tab, workbench, data board and business school (issues 4, 14).
 * The workbench figures are counted from the stored records of the logged-in job number; news,
 * sections, videos and articles are the stored tables (seeded from home.json); comments are stored
 * as the app posts them.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer server) {
        server.route("Index/workbench", false, call -> workbench(server, call));
        server.route("QuantifyLog/workbench", false, call -> quantify(server, call));
        server.route("marketing.news.Article/recommend", false, call -> recommend(server, call));
        server.route("commerce.Index/index", false, call -> collegeIndex(server));
        server.route("commerce.video.Video/get", false, call -> video(server, call));
        server.route("commerce.video.Video/courseCatalog", false, call -> catalog(server, call));
        server.route("commerce.Comment/page", false, call -> comments(server, call));
    }

    /** isShow: the user is a store manager; whetherToFollowUp: the user has followed up today. */
    private static Object workbench(StubServer server, StubServer.Call call) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        int done = 0;
        for (Object table : server.data.getJSONObject("home").getJSONArray("followUpTables")) {
            done += count(server, (String) table, call.user.getString("job_number"), today);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("isShow", "店长".equals(call.user.getString("post")));
        answer.put("whetherToFollowUp", done > 0);
        return answer;
    }

    /** Each KPI of home.json with what the user did towards it this week (type "week") or month. */
    private static Object quantify(StubServer server, StubServer.Call call) {
        Calendar from = Calendar.getInstance();
        if ("month".equals(call.params.getString("type"))) {
            from.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            from.setFirstDayOfWeek(Calendar.MONDAY);
            from.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        }
        String since = new SimpleDateFormat("yyyy-MM-dd").format(from.getTime());
        JSONArray answer = new JSONArray();
        for (Object o : server.data.getJSONObject("home").getJSONArray("quantify")) {
            JSONObject kpi = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("name", kpi.getString("name"));
            item.put("color", kpi.getString("color"));
            item.put("setting", kpi.getIntValue("setting"));
            item.put("finish", count(server, kpi.getString("table"), call.user.getString("job_number"), since));
            answer.add(item);
        }
        return answer;
    }

    /** Rows of the table entered by the job number at or after the day "since" (yyyy-MM-dd). */
    private static int count(StubServer server, String table, String jobNumber, String since) {
        int n = 0;
        List<JSONObject> rows = server.table(table);
        synchronized (rows) {
            for (JSONObject row : rows) {
                String time = row.getString("create_time");
                if (jobNumber.equals(row.getString("job_number")) && time != null && time.compareTo(since) >= 0) {
                    n++;
                }
            }
        }
        return n;
    }

    /** A page of the news channels, each with its articles, newest first. */
    private static Object recommend(StubServer server, StubServer.Call call) {
        StubServer.Page page = server.page(server.table("marketing.news.classify"), call.params, null);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject channel : page.rows) {
            JSONObject row = new JSONObject(true);
            row.putAll(channel);
            row.put("articles", newest(select(server, "marketing.news.article", "classify_id", channel.getString("id"))));
            rows.add(row);
        }
        return new StubServer.Page(rows, page.totalCount, page.extend);
    }

    /** The banner, a section per video category (its first four videos) and per article category (three articles). */
    private static Object collegeIndex(StubServer server) {
        JSONObject answer = new JSONObject(true);
        answer.put("banner", server.data.getJSONObject("home").getJSONArray("collegeBanner"));
        JSONArray video = new JSONArray();
        for (JSONObject classify : server.table("commerce.video.classify")) {
            List<JSONObject> videos = select(server, "commerce.video.video", "classify_id", classify.getString("id"));
            video.add(section(classify, "videos", videos.subList(0, Math.min(4, videos.size()))));
        }
        answer.put("video", video);
        JSONArray news = new JSONArray();
        for (JSONObject classify : server.table("commerce.news.classify")) {
            List<JSONObject> articles = newest(select(server, "commerce.news.article", "classify_id", classify.getString("id")));
            news.add(section(classify, "articles", articles.subList(0, Math.min(3, articles.size()))));
        }
        answer.put("news", news);
        return answer;
    }

    private static JSONObject section(JSONObject classify, String key, List<JSONObject> items) {
        JSONObject section = new JSONObject(true);
        section.put("title", classify.getString("title"));
        section.put(key, items);
        return section;
    }

    /** One video (counted as played once more) with its course and its latest comments. */
    private static Object video(StubServer server, StubServer.Call call) throws StubServer.Reply {
        JSONObject video = server.find("commerce.video.video", call.params.getString("id"));
        video.put("times", video.getIntValue("times") + 1);
        JSONObject answer = new JSONObject(true);
        answer.putAll(video);
        answer.put("link_text", "http://127.0.0.1:" + server.port() + "/" + video.getString("link_text"));
        answer.put("course", server.find("commerce.course", video.getString("cid")));
        JSONObject params = new JSONObject();
        params.put("filter", new JSONObject());
        params.getJSONObject("filter").put("type", "video");
        params.getJSONObject("filter").put("type_id", video.getString("id"));
        params.put("pageSize", 3);
        answer.put("comments", comments(server, params).rows);
        return answer;
    }

    /** The episodes of a course (cid) in order. */
    private static Object catalog(StubServer server, StubServer.Call call) {
        List<JSONObject> episodes = select(server, "commerce.video.video", "cid", call.params.getString("cid"));
        episodes.sort(Comparator.comparingInt(row -> row.getIntValue("id")));
        return episodes;
    }

    private static Object comments(StubServer server, StubServer.Call call) {
        return comments(server, call.params);
    }

    /** A page of the stored comments (newest first), each with its author from the users. */
    private static StubServer.Page comments(StubServer server, JSONObject params) {
        StubServer.Page page = server.page(server.table("commerce.comment"), params, null);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject comment : page.rows) {
            JSONObject row = new JSONObject(true);
            row.putAll(comment);
            for (Object o : server.data.getJSONArray("users")) {
                JSONObject user = (JSONObject) o;
                if (user.getString("job_number").equals(comment.getString("job_number"))) {
                    JSONObject employee = new JSONObject(true);
                    employee.put("avatar_path", user.getString("avatar"));
                    employee.put("employee_name", user.getString("real_name"));
                    employee.put("post", user.getString("post"));
                    row.put("employee", employee);
                }
            }
            rows.add(row);
        }
        return new StubServer.Page(rows, page.totalCount, page.extend);
    }

    private static List<JSONObject> select(StubServer server, String table, String field, String value) {
        List<JSONObject> hits = new ArrayList<>();
        List<JSONObject> rows = server.table(table);
        synchronized (rows) {
            for (JSONObject row : rows) {
                if (String.valueOf(row.get(field)).equals(value)) {
                    hits.add(row);
                }
            }
        }
        return hits;
    }

    private static List<JSONObject> newest(List<JSONObject> rows) {
        rows.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.get("create_time"))).reversed());
        return rows;
    }
}
