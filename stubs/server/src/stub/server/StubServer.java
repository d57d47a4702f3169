package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend server (which can't be had): answers the API methods the app
 * calls from stored data, in the app's wire format
 * {"code":200,"msg":…,"data":…,"extend":{},"totalCount":n}. Reference data (users, the app
 * version, the data dictionary, …) comes from a data file; what the app creates is kept in
 * memory. Paths are matched without regard to case. Also runs the data socket (DataSocket).
 * The data files are every *.json in the data folder, merged; each area of the app registers its
 * API methods in its own *Routes class.
 * Run: java stub.server.StubServer [httpPort] [socketPort] [dataFolder]
 */
public class StubServer {

    /** One API call: its parameters, file parts, token and the logged-in user (null when none). */
    public static class Call {
        public JSONObject params = new JSONObject();
        public Map<String, List<File>> files = new HashMap<>();
        public String token;
        public JSONObject user;
    }

    /** An answer other than code 200. */
    public static class Reply extends Exception {
        final int code;

        public Reply(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An API method: returns the "data" of the answer (a Page for a paged list). */
    public interface Route {
        Object handle(Call call) throws Reply;
    }

    /** A slice of a list with the size of the whole list. */
    public static class Page {
        final List<JSONObject> rows;
        final int totalCount;
        final JSONObject extend;

        Page(List<JSONObject> rows, int totalCount, JSONObject extend) {
            this.rows = rows;
            this.totalCount = totalCount;
            this.extend = extend;
        }
    }

    public final JSONObject data;
    /** Stored records by table (the lower-cased controller of the path). */
    public final Map<String, List<JSONObject>> tables = new ConcurrentHashMap<>();
    /** The paths called, in order (lower case). */
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Token -> user. */
    public final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final File dataFolder;
    private HttpServer http;
    public DataSocket socket;
    private File uploads;
    private String base;

    public StubServer(File dataFolder) throws IOException {
        this.dataFolder = dataFolder;
        data = new JSONObject(true);
        reset();
        route("login", true, this::login);
        route("Login/logout", false, call -> {
            sessions.remove(call.token);
            return null;
        });
        route("index/index", true, call -> data.getJSONObject("version"));
        route("Index/spider", true, call -> data.getJSONObject("spider"));
        route("ConfigOption/getConfigOptionByCode", true, this::dictionary);
        route("Upload/image", false, this::upload);
        route("share.VisitHistory/create", true, this::visit);
        HomeRoutes.register(this);
        HouseRoutes.register(this);
        ListingRoutes.register(this);
        PosterRoutes.register(this);
        CustomerRoutes.register(this);
        LeadRoutes.register(this);
        ProfileRoutes.register(this);
    }

    /** Merges a data file into the data: objects key by key, lists appended, other values replaced. */
    private static void merge(JSONObject into, JSONObject from) {
        for (String key : from.keySet()) {
            Object have = into.get(key);
            Object add = from.get(key);
            if (have instanceof JSONObject && add instanceof JSONObject) {
                merge((JSONObject) have, (JSONObject) add);
            } else if (have instanceof JSONArray && add instanceof JSONArray) {
                ((JSONArray) have).addAll((JSONArray) add);
            } else {
                into.put(key, add);
            }
        }
    }

    /**
     * Back to the data files alone: what was stored, logged in or called since is forgotten (the
     * tests start each class with it).
     */
    public synchronized void reset() throws IOException {
        data.clear();
        tables.clear();
        sessions.clear();
        calls.clear();
        File[] files = dataFolder.listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File file : files) {
            merge(data, JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        }
        JSONObject seed = data.getJSONObject("tables");
        if (seed != null) {
            for (String table : seed.keySet()) {
                List<JSONObject> rows = new ArrayList<>();
                for (Object row : seed.getJSONArray(table)) {
                    rows.add((JSONObject) row);
                }
                tables.put(table.toLowerCase(Locale.ROOT), rows);
            }
        }
    }

    /** Adds an API method; open ones answer without a login. */
    public void route(String path, boolean isOpen, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
        open.put(path.toLowerCase(Locale.ROOT), isOpen);
    }

    public void start(int httpPort, int socketPort) throws IOException {
        uploads = Files.createTempDirectory("stub-uploads").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        socket = new DataSocket(socketPort);
        socket.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() throws IOException, InterruptedException {
        http.stop(0);
        socket.stop(1000);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        if (path.startsWith("uploads/")) {
            File file = new File(uploads, path.substring("uploads/".length()));
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            ex.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
            return;
        }
        JSONObject answer = new JSONObject(true);
        try {
            Call call = read(ex);
            String key = path.toLowerCase(Locale.ROOT);
            calls.add(key);
            call.token = ex.getRequestHeaders().getFirst("Token");
            call.user = call.token == null ? null : sessions.get(call.token);
            Route route = routes.get(key);
            if (route == null) {
                route = store(key);
            }
            if (!Boolean.TRUE.equals(open.get(key)) && call.user == null) {
                throw new Reply(401, "请先登录");
            }
            Object result = route.handle(call);
            answer.put("code", 200);
            answer.put("msg", "操作成功");
            if (result instanceof Page) {
                Page page = (Page) result;
                answer.put("data", page.rows);
                answer.put("totalCount", page.totalCount);
                answer.put("extend", page.extend);
            } else {
                answer.put("data", result);
                answer.put("extend", new JSONObject());
            }
        } catch (Reply reply) {
            answer.put("code", reply.code);
            answer.put("msg", reply.getMessage());
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The general store behind "<table>/<action>": page, create, get / info, doEdit. */
    private Route store(String path) throws Reply {
        int slash = path.lastIndexOf('/');
        if (slash < 0) {
            throw new Reply(404, "接口不存在: " + path);
        }
        String table = path.substring(0, slash);
        switch (path.substring(slash + 1)) {
            case "page":
                return call -> page(table(table), call.params, null);
            case "create":
                return call -> {
                    JSONObject params = new JSONObject(true);
                    params.put("job_number", call.user == null ? null : call.user.getString("job_number"));
                    params.putAll(call.params);
                    return create(table, params);
                };
            case "get":
            case "info":
                return call -> find(table, call.params.getString("id"));
            case "doedit":
                return call -> edit(table, call.params);
            default:
                throw new Reply(404, "接口不存在: " + path);
        }
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name.toLowerCase(Locale.ROOT), k -> new ArrayList<>());
    }

    /**
     * Filters rows by the request's "filter" (a field "a__b" is the nested field a.b; a list value
     * matches any of its items, a list of [min, max] pairs matches a number in any range) and its
     * "search" text, then slices them by pageNo / pageSize.
     */
    public Page page(List<JSONObject> rows, JSONObject params, JSONObject extend) {
        List<JSONObject> hits = new ArrayList<>();
        JSONObject filter = params.getJSONObject("filter");
        String search = params.getString("search");
        synchronized (rows) {
            for (JSONObject row : rows) {
                if (matches(row, filter) && (search == null || search.isEmpty() || row.toJSONString().contains(search))) {
                    hits.add(row);
                }
            }
        }
        int pageNo = Math.max(1, params.getIntValue("pageNo"));
        int pageSize = params.getIntValue("pageSize");
        if (pageSize <= 0) {
            pageSize = hits.size();
        }
        int from = Math.min(hits.size(), (pageNo - 1) * pageSize);
        int to = Math.min(hits.size(), from + pageSize);
        return new Page(new ArrayList<>(hits.subList(from, to)), hits.size(), extend == null ? new JSONObject() : extend);
    }

    private static boolean matches(JSONObject row, JSONObject filter) {
        if (filter == null) {
            return true;
        }
        for (String field : filter.keySet()) {
            Object want = filter.get(field);
            if (want == null || "".equals(want) || (want instanceof JSONArray && ((JSONArray) want).isEmpty())
                    || (want instanceof JSONObject)) {
                continue;
            }
            Object have = row;
            for (String part : field.split("__")) {
                have = have instanceof JSONObject ? ((JSONObject) have).get(part) : null;
            }
            if (!(want instanceof JSONArray)) {
                if (!String.valueOf(want).equals(String.valueOf(have))) {
                    return false;
                }
                continue;
            }
            boolean any = false;
            for (Object item : (JSONArray) want) {
                if (item instanceof JSONArray) {
                    JSONArray range = (JSONArray) item;
                    double value = toNumber(have);
                    double low = range.isEmpty() ? Double.NEGATIVE_INFINITY : toNumber(range.get(0));
                    double high = range.size() < 2 ? Double.POSITIVE_INFINITY : toNumber(range.get(1));
                    any |= !Double.isNaN(value) && value >= (Double.isNaN(low) ? Double.NEGATIVE_INFINITY : low)
                            && value <= (Double.isNaN(high) ? Double.POSITIVE_INFINITY : high);
                } else {
                    any |= String.valueOf(item).equals(String.valueOf(have));
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static double toNumber(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Stores params as a new record of the table with the next id; answers the record. */
    public JSONObject create(String table, JSONObject params) {
        List<JSONObject> rows = table(table);
        JSONObject row = new JSONObject(true);
        synchronized (rows) {
            int id = 1;
            for (JSONObject r : rows) {
                id = Math.max(id, r.getIntValue("id") + 1);
            }
            row.put("id", String.valueOf(id));
            row.putAll(params);
            row.put("id", String.valueOf(id));
            row.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            rows.add(0, row);
        }
        return row;
    }

    /** The name of the data dictionary's option id under code, or null. */
    public String optionName(String code, String id) {
        JSONObject entry = data.getJSONObject("dictionary").getJSONObject(code);
        for (Object option : entry == null ? new JSONArray() : entry.getJSONArray("config_options")) {
            if (((JSONObject) option).getString("id").equals(id)) {
                return ((JSONObject) option).getString("option_name");
            }
        }
        return null;
    }

    public JSONObject find(String table, String id) throws Reply {
        List<JSONObject> rows = table(table);
        synchronized (rows) {
            for (JSONObject row : rows) {
                if (String.valueOf(row.get("id")).equals(id)) {
                    return row;
                }
            }
        }
        throw new Reply(404, "记录不存在");
    }

    /**
     * A visitor opened a shared page (share_id = the share record): the visit is stored under the
     * sharer's job number and the sharer's app is notified through the data socket.
     */
    private Object visit(Call call) throws Reply {
        JSONObject share = find("share.record", call.params.getString("share_id"));
        JSONObject params = new JSONObject(true);
        params.putAll(call.params);
        params.put("job_number", share.getString("job_number"));
        params.put("type", share.getString("type"));
        JSONObject visit = create("share.visithistory", params);
        socket.notify(share.getString("job_number"), "新访客", "您分享的内容有新的访问");
        return visit;
    }

    /** Updates the record whose id is params.id with the other params. */
    public JSONObject edit(String table, JSONObject params) throws Reply {
        JSONObject row = find(table, params.getString("id"));
        row.putAll(params);
        return row;
    }

    private Object login(Call call) throws Reply {
        for (Object o : data.getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            if (user.getString("username").equals(call.params.getString("username"))) {
                if (!user.getString("password").equals(call.params.getString("password"))) {
                    break;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, user);
                JSONObject answer = new JSONObject(true);
                answer.put("token", token);
                answer.put("key", user.getString("key"));
                answer.put("job_number", user.getString("job_number"));
                return answer;
            }
        }
        throw new Reply(400, "用户名或密码错误");
    }

    /** The dictionary entries for the requested codes, in request order. */
    private Object dictionary(Call call) {
        JSONArray answer = new JSONArray();
        Object code = call.params.get("code");
        JSONArray codes = code instanceof JSONArray ? (JSONArray) code : JSON.parseArray(String.valueOf(code));
        JSONObject dictionary = data.getJSONObject("dictionary");
        for (Object c : codes) {
            JSONObject entry = dictionary.getJSONObject(String.valueOf(c));
            if (entry != null) {
                answer.add(entry);
            }
        }
        return answer;
    }

    /**
     * Stores every file part and answers [{path, url}] for each (a lone "file" part: {path, url});
     * a call without files is refused.
     */
    private Object upload(Call call) throws Reply {
        JSONArray answer = new JSONArray();
        for (List<File> parts : call.files.values()) {
            for (File file : parts) {
                JSONObject item = new JSONObject(true);
                item.put("path", "uploads/" + file.getName());
                item.put("url", base + "uploads/" + file.getName());
                answer.add(item);
            }
        }
        if (answer.isEmpty()) {
            throw new Reply(400, "请选择要上传的图片");
        }
        return call.files.keySet().equals(java.util.Collections.singleton("file")) && answer.size() == 1 ? answer.get(0) : answer;
    }

    /** Reads a JSON body, or multipart form parts (text values that are JSON are parsed). */
    private Call read(HttpExchange ex) throws IOException {
        Call call = new Call();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, boundary, 0);
            while (at >= 0) {
                int start = at + boundary.length + 2;
                int next = indexOf(body, boundary, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = between(head, "name=\"", "\"");
                String fileName = between(head, "filename=\"", "\"");
                if (fileName != null) {
                    File file = new File(uploads, UUID.randomUUID().toString().substring(0, 8) + "_" + new File(fileName).getName());
                    Files.write(file.toPath(), content);
                    call.files.computeIfAbsent(name, k -> new ArrayList<>()).add(file);
                } else {
                    String value = new String(content, StandardCharsets.UTF_8);
                    call.params.put(name, value.startsWith("{") || value.startsWith("[") ? JSON.parse(value) : value);
                }
                at = next;
            }
        } else if (body.length > 0) {
            call.params = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        }
        return call;
    }

    private static String between(String text, String from, String to) {
        int i = text.indexOf(from);
        return i < 0 ? null : text.substring(i + from.length(), text.indexOf(to, i + from.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8900;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 8901;
        StubServer server = new StubServer(new File(args.length > 2 ? args[2] : "stubs/server/data"));
        server.start(httpPort, socketPort);
        System.out.println("stub server on 127.0.0.1:" + server.port() + ", data socket on 127.0.0.1:" + socketPort);
    }
}
