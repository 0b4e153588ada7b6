package com.calmevex.server;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's paths of the home tab: the feed (sections of table "homeSections"), the hot
 * words, the "换一批" batches, the ranking and the feature page. Video rows live in table "videos";
 * a section entry {"video": id, ...} is that video's row with the entry's other keys laid over it.
 * A section with a "pool" of video ids shows show1 of them and each "换一批" moves on to the next
 * ones, round the pool.
 */
class HomeRoutes {
    private static final String BASE = "/app/console/outer/";
    private final StandInServer server;
    /** Where each pooled section's shown batch starts, by section. */
    private final Map<Map<String, Object>, Integer> cursors = new IdentityHashMap<>();

    HomeRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on(BASE + "page/homeVideos3", call -> {
            List<Map<String, Object>> sections = new ArrayList<>();
            for (Map<String, Object> row : server.table("homeSections")) {
                Map<String, Object> section = new LinkedHashMap<>();
                section.put("type", row.get("type"));
                section.put("name", row.get("name"));
                section.put("show1", row.get("show1"));
                section.put("imgVo", items(row, call));
                sections.add(section);
            }
            return data(sections);
        });
        server.on(BASE + "searchKey/list", call -> {
            List<Map<String, Object>> keys = new ArrayList<>(server.table("searchKeys"));
            keys.sort((a, b) -> Double.compare((Double) a.get("sort"), (Double) b.get("sort")));
            return data(keys);
        });
        server.on(BASE + "page/splendidList", call -> next(section("2", null), -1));
        server.on(BASE + "page/likeList", call -> next(section("3", null), -1));
        server.on(BASE + "page/change", call -> next(section(call.param("type"), call.param("typeName")),
                call.intParam("show", -1)));
        server.on(BASE + "topList/detail", call -> {
            Map<String, Object> top = server.find("topLists", "id", call.param("id"));
            if (top == null) {
                throw new StandInServer.Reply(2001, "排行榜不存在");
            }
            List<Map<String, Object>> videos = videos(top.get("videoIds"));
            videos.sort((a, b) -> Double.compare((Double) b.get("playCount"), (Double) a.get("playCount")));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("cover", top.get("cover"));
            answer.put("videoVos", videos);
            return answer;
        });
        server.on(BASE + "videoFeature/introInfo", call -> {
            Map<String, Object> feature = server.find("features", "featureId", call.param("featureId"));
            if (feature == null) {
                throw new StandInServer.Reply(2001, "专题不存在");
            }
            Map<String, Object> answer = new LinkedHashMap<>(feature);
            answer.remove("videoIds");
            answer.put("videoVos", videos(feature.get("videoIds")));
            return answer;
        });
    }

    private static Map<String, Object> data(Object list) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", list);
        return answer;
    }

    /** The entries a section shows now; the company entry (type 6) tells the user's audit state. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> items(Map<String, Object> section, StandInServer.Call call) {
        List<Map<String, Object>> items = new ArrayList<>();
        if ("6".equals(StandInServer.text(section.get("type")))) {
            Map<String, Object> user = server.find("users", "id", call.userId);
            double related = user == null || user.get("relatedCompany") == null
                    ? 0 : ((Number) user.get("relatedCompany")).doubleValue();
            if (related != 0) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("related", related);
                entry.put("companyId", user.get("companyId"));
                items.add(entry);
            }
        } else if (section.get("pool") != null) {
            items = batch(section, cursors.getOrDefault(section, 0), show(section, -1));
        } else {
            for (Map<String, Object> entry : (List<Map<String, Object>>) section.get("imgVo")) {
                Map<String, Object> item = new LinkedHashMap<>();
                if (entry.get("video") != null) {
                    item.putAll(server.find("videos", "videoId", entry.get("video")));
                }
                item.putAll(entry);
                item.remove("video");
                items.add(item);
            }
        }
        return items;
    }

    /** The pooled section of this type (and name, when given). */
    private Map<String, Object> section(String type, String name) {
        for (Map<String, Object> row : server.table("homeSections")) {
            if (StandInServer.text(row.get("type")).equals(type) && row.get("pool") != null
                    && (name == null || name.equals(row.get("name")))) {
                return row;
            }
        }
        throw new StandInServer.Reply(2001, "没有可换的内容");
    }

    /** Moves the section on by one batch and answers that batch. */
    private Map<String, Object> next(Map<String, Object> section, int show) {
        int size = ((List<?>) section.get("pool")).size();
        int count = show(section, show);
        int start = (cursors.getOrDefault(section, 0) + count) % size;
        cursors.put(section, start);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("imgVo", batch(section, start, count));
        return answer;
    }

    private static int show(Map<String, Object> section, int asked) {
        return asked > 0 ? asked : ((Number) section.get("show1")).intValue();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> batch(Map<String, Object> section, int start, int count) {
        List<Object> pool = (List<Object>) section.get("pool");
        List<Object> ids = new ArrayList<>();
        for (int i = 0; i < Math.min(count, pool.size()); i++) {
            ids.add(pool.get((start + i) % pool.size()));
        }
        return videos(ids);
    }

    /** Copies of the video rows of these ids, in their order. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> videos(Object ids) {
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Object id : (List<Object>) ids) {
            videos.add(new LinkedHashMap<>(server.find("videos", "videoId", id)));
        }
        return videos;
    }
}
