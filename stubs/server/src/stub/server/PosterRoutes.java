/* Part of the stand-in for the app's backend server (stubs/server), which can't be had here. */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * API methods of posters, article posters, reposted articles and share records.
 * Poster templates (table "poster": type house / article, house_type, background, preview and
 * elements) and copy texts are reference data; the copy texts ("marketing.copy.Text/page") and the
 * share records ("share.Record/create") need nothing beyond the general store.
 */
final class PosterRoutes {

    /** A "{path}" in an element's text, filled from the house or article and the agent. */
    private static final Pattern FIELD = Pattern.compile("\\{([\\w.]+)\\}");

    private PosterRoutes() {
    }

    static void register(StubServer server) {
        server.route("Poster/posterList", false, call -> posterList(server, call));
        server.route("Poster/getInfo", false, call -> posterInfo(server, call));
        server.route("marketing.news.Article/create", false, call -> createArticle(server, call));
    }

    /**
     * {"list": templates}: article templates when an article_id is sent, else house templates of
     * the house_type ("0" all), each with how many shares it has had.
     */
    private static Object posterList(StubServer server, StubServer.Call call) {
        boolean article = call.params.containsKey("article_id");
        String houseType = call.params.getString("house_type");
        JSONArray list = new JSONArray();
        for (JSONObject poster : server.table("poster")) {
            boolean fits = article ? "article".equals(poster.getString("type"))
                    : "house".equals(poster.getString("type"))
                    && ("0".equals(houseType) || poster.getString("house_type").equals(houseType));
            if (fits) {
                JSONObject row = new JSONObject(true);
                row.putAll(poster);
                row.remove("element");
                int shares = 0;
                for (JSONObject share : server.table("share.record")) {
                    shares += "poster".equals(share.getString("type")) && poster.getString("id").equals(share.getString("share_id")) ? 1 : 0;
                }
                row.put("housing_poster_count", String.valueOf(shares));
                list.add(row);
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("list", list);
        return answer;
    }

    /**
     * The template's background and its elements, each "{path}" of an element's text filled from
     * the house (house_id) or, for an article template, the article, and "{agent.…}" from the
     * logged-in agent.
     */
    private static Object posterInfo(StubServer server, StubServer.Call call) throws StubServer.Reply {
        JSONObject poster = server.find("poster", call.params.getString("id"));
        boolean article = "article".equals(poster.getString("type"));
        JSONObject fill = new JSONObject();
        fill.putAll(server.find(article ? "marketing.news.article" : "houseinformation", call.params.getString("house_id")));
        if (article) {
            fill.put("share_url", "http://127.0.0.1:" + server.port() + "/pages/article/detail/detail?id=" + fill.getString("id"));
        }
        fill.put("agent", call.user);
        JSONArray elements = new JSONArray();
        for (Object o : poster.getJSONArray("element")) {
            JSONObject element = new JSONObject(true);
            element.putAll((JSONObject) o);
            Matcher m = FIELD.matcher(element.getString("text") == null ? "" : element.getString("text"));
            StringBuffer text = new StringBuffer();
            while (m.find()) {
                Object value = JSONPath.eval(fill, "$." + m.group(1));
                m.appendReplacement(text, Matcher.quoteReplacement(value == null ? "" : String.valueOf(value)));
            }
            m.appendTail(text);
            element.put("text", text.toString());
            elements.add(element);
        }
        JSONObject answer = new JSONObject(true);
        JSONObject background = new JSONObject(true);
        background.put("poster_path", poster.getString("poster_path"));
        answer.put("poster", background);
        answer.put("element", elements);
        return answer;
    }

    /**
     * Publishes a reposted article (logo, title, source, content) under the "转载" channel, its
     * logo path answered as an image URL; a title is required.
     */
    private static Object createArticle(StubServer server, StubServer.Call call) throws StubServer.Reply {
        if (call.params.getString("title") == null || call.params.getString("title").trim().isEmpty()) {
            throw new StubServer.Reply(400, "请填写文章标题");
        }
        JSONObject params = new JSONObject(true);
        params.putAll(call.params);
        params.put("job_number", call.user.getString("job_number"));
        for (JSONObject classify : server.table("marketing.news.classify")) {
            if ("转载".equals(classify.getString("title"))) {
                params.put("classify_id", classify.getString("id"));
            }
        }
        String logo = call.params.getString("logo");
        params.put("image", logo == null || logo.startsWith("http") ? logo : "http://127.0.0.1:" + server.port() + "/" + logo);
        return server.create("marketing.news.article", params);
    }
}
