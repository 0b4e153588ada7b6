package com.calmevex.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The stand-in server's paths of the my tab: profile edits (name check, avatar upload), sign-out
 * and account deletion, the learning figures, follows, bought series, favourites, watch history
 * and feedback. Rows of a user carry its id as "userId"; the user's follow and favourite counts
 * are kept in step with the rows.
 */
class MyRoutes {
    private static final String BASE = "/app/console/outer/";
    private final StandInServer server;

    MyRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        for (Map<String, Object> user : server.table("users")) {
            syncCounts(user);
        }
        server.on(BASE + "user/verifyName", call -> {
            checkName(server.user(call), call.param("loginName"));
            call.msg = "昵称可用";
            return null;
        });
        server.on(BASE + "user/updateInfo", call -> {
            Map<String, Object> user = server.user(call);
            if (call.param("loginName") != null) {
                checkName(user, call.param("loginName"));
                user.put("loginName", call.param("loginName").trim());
            }
            if (call.param("portray") != null) {
                user.put("portray", call.param("portray"));
            }
            call.msg = "修改成功";
            return null;
        });
        server.on(BASE + "image/imageUpload", call -> {
            Map<String, Object> user = server.user(call);
            if (call.files.isEmpty()) {
                throw new StandInServer.Reply(2160, "请选择图片");
            }
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("id", server.nextId("images"));
            image.put("userId", user.get("id"));
            image.put("size", call.files.get(0).length);
            image.put("url", StandInServer.SELF + "/img/upload-" + image.get("id") + ".png");
            image.put("bytes", call.files.get(0));
            server.table("images").add(image);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("url", image.get("url"));
            return answer;
        });
        server.on(BASE + "logout", call -> {
            server.user(call);
            call.msg = "已退出登录";
            return null;
        });
        server.on(BASE + "user/logout", call -> {
            Object id = server.user(call).get("id");
            server.table("users").removeIf(row -> StandInServer.text(row.get("id")).equals(StandInServer.text(id)));
            for (String table : Arrays.asList("concerns", "collects", "histories", "bought", "achievements", "images")) {
                server.table(table).removeIf(ownedBy(id));
            }
            call.msg = "账号已注销";
            return null;
        });
        server.on(BASE + "myAchievement/getMyAchievement", call -> {
            Map<String, Object> row = server.find("achievements", "userId", server.user(call).get("id"));
            return row != null ? row : new LinkedHashMap<>();
        });
        server.on(BASE + "lecturerUser/list1", call -> {
            Set<String> followed = followed(server.user(call));
            return paged(lecturers(followed, lecturer -> true), call);
        });
        server.on(BASE + "concern/list", call -> {
            Set<String> followed = followed(server.user(call));
            return paged(lecturers(followed, lecturer -> followed.contains(StandInServer.text(lecturer.get("id")))), call);
        });
        server.on(BASE + "concern/add", call -> {
            Map<String, Object> user = server.user(call);
            String target = call.param("beFocusedId");
            if (server.find("lecturers", "id", target) == null) {
                throw new StandInServer.Reply(2170, "用户不存在");
            }
            if (!followed(user).contains(target)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", user.get("id"));
                row.put("beFocusedId", target);
                server.table("concerns").add(row);
            }
            syncCounts(user);
            call.msg = "关注成功";
            return null;
        });
        server.on(BASE + "concern/delete", call -> {
            Map<String, Object> user = server.user(call);
            String target = call.param("beFocusedId");
            server.table("concerns").removeIf(ownedBy(user.get("id"))
                    .and(row -> StandInServer.text(row.get("beFocusedId")).equals(target)));
            syncCounts(user);
            call.msg = "已取消关注";
            return null;
        });
        server.on(BASE + "videoSerial/myList", call -> paged(rowsOf("bought", server.user(call)), call));
        server.on(BASE + "collect/list", call -> paged(byDay(rowsOf("collects", server.user(call))), call));
        server.on(BASE + "collect/delete", call -> delete("collects", server.user(call), call.param("collectList")));
        server.on(BASE + "videoHistory/myListHistory", call -> paged(byDay(rowsOf("histories", server.user(call))), call));
        server.on(BASE + "videoHistory/delete", call -> delete("histories", server.user(call), call.param("videoHistoryList")));
        server.on(BASE + "feedback/add", call -> {
            Map<String, Object> user = server.user(call);
            String opinion = call.param("opinion");
            String contact = call.param("contact");
            if (opinion == null || opinion.trim().isEmpty() || contact == null || contact.trim().isEmpty()) {
                throw new StandInServer.Reply(2180, "内容和联系方式不能为空");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", server.nextId("feedback"));
            row.put("userId", user.get("id"));
            row.put("opinion", opinion);
            row.put("contact", contact);
            server.table("feedback").add(row);
            call.msg = "提交成功";
            return null;
        });
    }

    /** A name is refused when empty or when another user has it already. */
    private void checkName(Map<String, Object> user, String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new StandInServer.Reply(2141, "昵称不能为空");
        }
        Map<String, Object> owner = server.find("users", "loginName", name.trim());
        if (owner != null && owner != user) {
            throw new StandInServer.Reply(2142, "该昵称已被使用");
        }
    }

    /** Deletes the user's rows of the table whose videoId is in the comma-separated list. */
    private Object delete(String table, Map<String, Object> user, String ids) {
        Set<String> chosen = new HashSet<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            if (!id.trim().isEmpty()) {
                chosen.add(id.trim());
            }
        }
        if (chosen.isEmpty()) {
            throw new StandInServer.Reply(2150, "请选择要删除的内容");
        }
        server.table(table).removeIf(ownedBy(user.get("id"))
                .and(row -> chosen.contains(StandInServer.text(row.get("videoId")))));
        syncCounts(user);
        return null;
    }

    private List<Map<String, Object>> rowsOf(String table, Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : server.table(table)) {
            if (ownedBy(user.get("id")).test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Today's rows (dayType 1) first, then the earlier ones; newest (largest id) first in each. */
    private static List<Map<String, Object>> byDay(List<Map<String, Object>> rows) {
        rows.sort(Comparator.<Map<String, Object>>comparingDouble(row -> number(row.get("dayType")))
                .thenComparing(Comparator.<Map<String, Object>>comparingDouble(row -> number(row.get("id"))).reversed()));
        return rows;
    }

    /** The lecturers that pass the filter, each with "beFocusedId" and the user's "attention" flag. */
    private List<Map<String, Object>> lecturers(Set<String> followed, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> lecturer : server.table("lecturers")) {
            if (filter.test(lecturer)) {
                Map<String, Object> row = new LinkedHashMap<>(lecturer);
                String id = StandInServer.text(lecturer.get("id"));
                row.put("beFocusedId", id);
                row.put("attention", followed.contains(id) ? 1 : 0);
                rows.add(row);
            }
        }
        return rows;
    }

    private Set<String> followed(Map<String, Object> user) {
        Set<String> ids = new HashSet<>();
        for (Map<String, Object> row : rowsOf("concerns", user)) {
            ids.add(StandInServer.text(row.get("beFocusedId")));
        }
        return ids;
    }

    private void syncCounts(Map<String, Object> user) {
        user.put("concernCount", String.valueOf(rowsOf("concerns", user).size()));
        user.put("collectCount", String.valueOf(rowsOf("collects", user).size()));
    }

    private static Map<String, Object> paged(List<Map<String, Object>> rows, StandInServer.Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("recordsTotal", rows.size());
        answer.put("data", StandInServer.page(rows, call));
        return answer;
    }

    private static Predicate<Map<String, Object>> ownedBy(Object userId) {
        return row -> StandInServer.text(row.get("userId")).equals(StandInServer.text(userId));
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(StandInServer.text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
