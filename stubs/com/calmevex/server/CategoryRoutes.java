package com.calmevex.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's paths of the category tab and the course search: the category tree with its
 * ads, the series and feature type trees, keyword and type search over the videos, hot courses and
 * tags, and the search ad. Types ("videoTypes") name their videos by id; a video also matches a
 * keyword through the names of its types.
 */
class CategoryRoutes {
    private static final String BASE = "/app/console/outer/";
    private final StandInServer server;

    CategoryRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on(BASE + "videoType/typeList2", call -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("firstLevel", tree(false, null, null));
            answer.put("typeAdvertisingImage", server.table("typeAds"));
            return answer;
        });
        server.on(BASE + "videoType/serialTypeList", call -> treeTypes(tree(true, null, null)));
        server.on(BASE + "videoType/featureTypeList", call -> treeTypes(tree(false, call.param("featureId"), null)));
        server.on(BASE + "esvideo/getTypeListByEsResult", call -> treeTypes(tree(false, null, matching(call.param("search")))));
        server.on(BASE + "esvideo/searchEsResultByType", call -> {
            List<Map<String, Object>> videos = matching(call.param("search"));
            if (call.param("typeId") != null) {
                videos.retainAll(ofType(call.param("typeId")));
            }
            return data(figures(StandInServer.page(videos, call)));
        });
        server.on(BASE + "video/list4", call -> {
            List<Map<String, Object>> videos = matching(call.param("search"));
            // "1" hot order (most played first), otherwise time order (newest first)
            Comparator<Map<String, Object>> order = "1".equals(call.param("order"))
                    ? Comparator.comparing((Map<String, Object> v) -> (Double) v.get("playCount"))
                    : Comparator.comparing((Map<String, Object> v) -> StandInServer.text(v.get("updateTime")));
            videos.sort(order.reversed());
            return data(figures(StandInServer.page(videos, call)));
        });
        server.on(BASE + "videoFeature/featureInfo", call -> {
            Map<String, Object> feature = server.find("features", "featureId", call.param("featureId"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("cover", feature == null ? null : feature.get("cover"));
            info.put("name", feature == null ? null : feature.get("featureName"));
            info.put("esVideoVos", figures(StandInServer.page(ofType(call.param("typeId")), call)));
            return data(info);
        });
        server.on(BASE + "search/show", call -> {
            List<Map<String, Object>> hot = new ArrayList<>(server.table("videos"));
            hot.sort(Comparator.comparing((Map<String, Object> v) -> (Double) v.get("playCount")).reversed());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("videoVos", hot.subList(0, Math.min(6, hot.size())));
            answer.put("videoTagVos", server.table("videoTags"));
            return answer;
        });
        server.on(BASE + "search/searchImage", call -> {
            String search = call.param("search");
            for (Map<String, Object> ad : server.table("searchAds")) {
                if (search != null && search.contains(StandInServer.text(ad.get("search")))) {
                    return ad;
                }
            }
            return new LinkedHashMap<>();
        });
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> treeTypes(List<Map<String, Object>> tree) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("treeTypes", tree);
        return answer;
    }

    /**
     * First-level types (series types when serial) with their children; only those of the feature
     * when featureId is given, and only children holding one of the videos when videos is given.
     */
    private List<Map<String, Object>> tree(boolean serial, String featureId, List<Map<String, Object>> videos) {
        List<Map<String, Object>> tree = new ArrayList<>();
        for (Map<String, Object> top : server.table("videoTypes")) {
            if (!"0".equals(top.get("parentId")) || serial != top.containsKey("serial")
                    || featureId != null && !((List<?>) top.getOrDefault("featureIds", new ArrayList<>())).contains(featureId)) {
                continue;
            }
            List<Map<String, Object>> children = new ArrayList<>();
            for (Map<String, Object> type : server.table("videoTypes")) {
                if (top.get("id").equals(type.get("parentId"))) {
                    List<Map<String, Object>> held = ofType(StandInServer.text(type.get("id")));
                    if (videos != null) {
                        held.retainAll(videos);
                    }
                    if (videos == null || !held.isEmpty()) {
                        Map<String, Object> child = new LinkedHashMap<>();
                        child.put("id", type.get("id"));
                        child.put("name", type.get("name"));
                        children.add(child);
                    }
                }
            }
            if (!children.isEmpty() || videos == null) {
                Map<String, Object> node = new LinkedHashMap<>();
                node.put("name", top.get("name"));
                node.put("children", children);
                tree.add(node);
            }
        }
        return tree;
    }

    /**
     * Copies of the video rows with the figures of their series: sumTime, the seconds of its
     * lessons, and featurePlayCount, their plays.
     */
    private List<Map<String, Object>> figures(List<Map<String, Object>> videos) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> video : videos) {
            long seconds = 0;
            long plays = 0;
            for (Map<String, Object> lesson : server.table("videos")) {
                if (StandInServer.text(lesson.get("serialId1")).equals(StandInServer.text(video.get("serialId1")))) {
                    String[] duration = StandInServer.text(lesson.get("duration")).split(":");
                    seconds += Long.parseLong(duration[0]) * 60 + Long.parseLong(duration[1]);
                    plays += ((Double) lesson.get("playCount")).longValue();
                }
            }
            Map<String, Object> row = new LinkedHashMap<>(video);
            row.put("sumTime", seconds);
            row.put("featurePlayCount", plays);
            rows.add(row);
        }
        return rows;
    }

    /** The videos of a type, or of all its children when it is a first-level type. */
    private List<Map<String, Object>> ofType(String typeId) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> type : server.table("videoTypes")) {
            if (StandInServer.text(type.get("id")).equals(typeId) || StandInServer.text(type.get("parentId")).equals(typeId)) {
                ids.addAll((List<?>) type.getOrDefault("videoIds", new ArrayList<>()));
            }
        }
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Map<String, Object> video : server.table("videos")) {
            if (ids.contains(video.get("videoId"))) {
                videos.add(video);
            }
        }
        return videos;
    }

    /**
     * The videos whose name, content, lecturer, series, tag or (non-series) type names contain the
     * keyword, ignoring case; a blank keyword matches all.
     */
    private List<Map<String, Object>> matching(String keyword) {
        String word = keyword == null ? "" : keyword.trim().toLowerCase();
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Map<String, Object> video : server.table("videos")) {
            StringBuilder text = new StringBuilder();
            for (String field : new String[]{"videoName", "content", "lecturerName", "serialName", "tag"}) {
                text.append(StandInServer.text(video.get(field))).append('\n');
            }
            for (Map<String, Object> type : server.table("videoTypes")) {
                if (!type.containsKey("serial") && ((List<?>) type.getOrDefault("videoIds", new ArrayList<>())).contains(video.get("videoId"))) {
                    text.append(StandInServer.text(type.get("name"))).append('\n');
                }
            }
            if (text.toString().toLowerCase().contains(word)) {
                videos.add(video);
            }
        }
        return videos;
    }
}
