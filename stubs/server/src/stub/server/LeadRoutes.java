/* Part of the stand-in for the app's backend server (stubs/server), which can't be had here. */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * API methods of leads and accurate leads (issues 12, 13). House leads are the table
 * "clue.memberentrust", customer leads "clue.memberclue"; a lead belongs to the agent whose job
 * number is its employee_id (none: the open sea) and to the store named by store_name. Follow-ups
 * are "clue.cluefollowup", each with its lead (clue_id), kind (from: "1" house, "0" customer) and
 * its audio file when one was sent.
 */
final class LeadRoutes {

    private static final long THREE_DAYS = 3L * 24 * 3600 * 1000;

    private LeadRoutes() {
    }

    static void register(StubServer server) {
        for (String kind : new String[]{"clue.MemberEntrust", "clue.memberClue"}) {
            String table = kind.toLowerCase(Locale.ROOT);
            server.route(kind + "/myFollowUp", false, call -> server.page(leads(server, table, call, 0), call.params, null));
            server.route(kind + "/didNotFollowUpForThreeDays", false, call -> server.page(leads(server, table, call, 1), call.params, null));
            server.route(kind + "/openSea", false, call -> server.page(leads(server, table, call, 2), call.params, null));
            server.route(kind + "/getPage", false, call -> server.page(leads(server, table, call, 3), call.params, null));
            server.route(kind + "/followUpLabels", false, call -> server.data.getJSONObject("dictionary").getJSONObject("followUpLabel"));
            server.route(kind + "/employee", false, call -> employee(server, table, call));
        }
        server.route("clue.ClueFollowUp/create", false, call -> follow(server, call));
        server.route("clue.clueFollowUp/page", false, call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : snapshot(server.table("clue.cluefollowup"))) {
                if (row.getString("clue_id").equals(call.params.getString("id")) && row.getString("from").equals(call.params.getString("type"))) {
                    rows.add(row);
                }
            }
            return server.page(rows, call.params, null);
        });
    }

    /**
     * The leads of one list: 0 the caller's, 1 the caller's not followed for three days, 2 those
     * of nobody, 3 all of the caller's store.
     */
    private static List<JSONObject> leads(StubServer server, String table, StubServer.Call call, int which) {
        List<JSONObject> rows = new ArrayList<>();
        String me = call.user.getString("job_number");
        for (JSONObject row : snapshot(server.table(table))) {
            String owner = row.getString("employee_id");
            boolean keep;
            switch (which) {
                case 0:
                    keep = me.equals(owner);
                    break;
                case 1:
                    keep = me.equals(owner) && age(row.getString("change_time")) > THREE_DAYS;
                    break;
                case 2:
                    keep = owner == null || owner.isEmpty();
                    break;
                default:
                    keep = call.user.getString("store_name").equals(row.getString("store_name"));
                    break;
            }
            if (keep) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * With the lead's id alone: the other agents of the caller's store; with employee_id and
     * set "1": the lead goes to that agent.
     */
    private static Object employee(StubServer server, String table, StubServer.Call call) throws StubServer.Reply {
        JSONObject lead = server.find(table, call.params.getString("id"));
        JSONArray agents = new JSONArray();
        for (Object o : server.data.getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            if (user.getString("store_name").equals(call.user.getString("store_name"))
                    && !user.getString("job_number").equals(call.user.getString("job_number"))) {
                JSONObject agent = new JSONObject(true);
                agent.put("id", user.getString("job_number"));
                agent.put("employee_name", user.getString("real_name"));
                agents.add(agent);
            }
        }
        if (!"1".equals(call.params.getString("set"))) {
            return agents;
        }
        for (Object o : agents) {
            JSONObject agent = (JSONObject) o;
            if (agent.getString("id").equals(call.params.getString("employee_id"))) {
                lead.put("employee_id", agent.getString("id"));
                lead.put("employee_name", agent.getString("employee_name"));
                return null;
            }
        }
        throw new StubServer.Reply(400, "员工不存在");
    }

    /** Stores a follow-up of a lead (with its audio file) and marks the lead followed now. */
    private static Object follow(StubServer server, StubServer.Call call) throws StubServer.Reply {
        if (call.params.getString("follow_up_content") == null || call.params.getString("follow_up_content").trim().isEmpty()) {
            throw new StubServer.Reply(400, "请填写跟进内容");
        }
        JSONObject lead = server.find("1".equals(call.params.getString("from")) ? "clue.memberentrust" : "clue.memberclue", call.params.getString("clue_id"));
        JSONObject params = new JSONObject(true);
        params.putAll(call.params);
        params.put("employee_id", call.user.getString("job_number"));
        params.put("employee_name", call.user.getString("real_name"));
        List<File> audio = call.files.get("file");
        if (audio != null && !audio.isEmpty()) {
            params.put("voice", "uploads/" + audio.get(0).getName());
        }
        JSONObject row = server.create("clue.cluefollowup", params);
        lead.put("change_time", row.getString("create_time"));
        return row;
    }

    private static long age(String time) {
        try {
            return System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static List<JSONObject> snapshot(List<JSONObject> rows) {
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }
}
