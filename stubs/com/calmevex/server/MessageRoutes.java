package com.calmevex.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's paths of the messages: the signed-in user's official-account threads
 * (table "messages", one row per message with its userId and officialUserName), their unread count,
 * marking read and deleting a thread, and the in-app pop-ups (table "pops", one row per pop-up sent
 * to a user).
 */
class MessageRoutes {
    private static final String BASE = "/app/console/outer/innerPush/";
    private static final Comparator<Map<String, Object>> BY_TIME =
            Comparator.comparing(row -> StandInServer.text(row.get("createTime")));
    private final StandInServer server;

    MessageRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on(BASE + "messagesListByUser", call -> {
            // The latest message of each account, unread (state 1) while any of its messages is.
            Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
            for (Map<String, Object> row : mine(call, null)) {
                String account = StandInServer.text(row.get("officialUserName"));
                Map<String, Object> shown = latest.get(account);
                boolean unread = isUnread(row) || shown != null && isUnread(shown);
                if (shown == null || BY_TIME.compare(row, shown) >= 0) {
                    shown = new LinkedHashMap<>(row);
                }
                shown.put("state", unread ? 1 : 0);
                latest.put(account, shown);
            }
            List<Map<String, Object>> rows = new ArrayList<>(latest.values());
            rows.sort(BY_TIME.reversed());
            return wrap(rows);
        });
        server.on(BASE + "getMessageDetail", call -> {
            List<Map<String, Object>> rows = mine(call, call.param("officialUserName"));
            rows.sort(BY_TIME);
            return wrap(rows);
        });
        server.on(BASE + "updateMessageStates", call -> {
            for (Map<String, Object> row : mine(call, call.param("officialUserName"))) {
                row.put("state", 0);
            }
            return null;
        });
        server.on(BASE + "deleteInnerPushDetailByUAO", call -> {
            server.table("messages").removeAll(mine(call, call.param("officialUserName")));
            return null;
        });
        server.on(BASE + "messagesAmountAfterLogin", call -> {
            int count = 0;
            for (Map<String, Object> row : mine(call, null)) {
                count += isUnread(row) ? 1 : 0;
            }
            Map<String, Object> amount = new LinkedHashMap<>();
            amount.put("newMessagesByUser", count);
            return amount;
        });
        server.on(BASE + "getPopUpsDetiles", this::pop);
        server.on(BASE + "updatePopUpsState", call -> {
            pop(call).put("state", 0);
            return null;
        });
    }

    /** The signed-in user's messages, of one account when it is given. */
    private List<Map<String, Object>> mine(StandInServer.Call call, String account) {
        String userId = StandInServer.text(server.user(call).get("id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : server.table("messages")) {
            if (userId.equals(StandInServer.text(row.get("userId")))
                    && (account == null || account.equals(row.get("officialUserName")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The signed-in user's pop-up named by innerId. */
    private Map<String, Object> pop(StandInServer.Call call) {
        String userId = StandInServer.text(server.user(call).get("id"));
        for (Map<String, Object> row : server.table("pops")) {
            if (StandInServer.text(row.get("id")).equals(call.param("innerId"))
                    && userId.equals(StandInServer.text(row.get("userId")))) {
                return row;
            }
        }
        throw new StandInServer.Reply(2001, "消息不存在");
    }

    private static boolean isUnread(Map<String, Object> row) {
        return "1".equals(StandInServer.text(row.get("state")));
    }

    private static Map<String, Object> wrap(List<Map<String, Object>> rows) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("data", rows);
        return list;
    }
}
