package com.calmevex.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's paths of the video page: the player's STS answer and play permission, the
 * series introduction and its pages, favourites, watch history and watch time, and the comments
 * with their replies and likes. Videos are the rows of "videos" and "moreVideos", each
 * with its "videoInfo" row laid over it (isCharge 1 paid, 2 trial; outline page; tags; H5 banner).
 * A paid video plays for a member (outerLevel 20 and up) or when its series is bought (a "bought"
 * row or a paid order of buyType 4 for it).
 */
class VideoRoutes {
    private static final String BASE = "/app/console/outer/";
    private final StandInServer server;

    VideoRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        // every list hands the page its video with the address of the outline page
        for (Map<String, Object> info : server.table("videoInfo")) {
            Map<String, Object> row = server.find("videos", "videoId", info.get("videoId"));
            if (row == null) {
                row = server.find("moreVideos", "videoId", info.get("videoId"));
            }
            row.put("outline", info.get("outline"));
        }
        server.on(BASE + "sts/get", call -> {
            server.user(call);
            Map<String, Object> sts = new LinkedHashMap<>();
            sts.put("playDomain", StandInServer.SELF + "/vod/");
            return sts;
        });
        server.on(BASE + "member/findInfo", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, Object> video = video(call.param("videoId"));
            boolean allowed = number(video.get("isCharge")) != 1 || number(user.get("outerLevel")) >= 20
                    || bought(user, video.get("serialId1"));
            Map<String, Object> time = watchTime(user, call.param("videoId"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", allowed ? "0" : "1");
            answer.put("historyDuration", time == null ? "0" : StandInServer.text(time.get("duration")));
            return answer;
        });
        server.on(BASE + "videoTime/add", call -> {
            Map<String, Object> user = server.user(call);
            video(call.param("videoId"));
            Map<String, Object> time = watchTime(user, call.param("videoId"));
            if (time == null) {
                time = new LinkedHashMap<>();
                time.put("userId", user.get("id"));
                time.put("videoId", call.param("videoId"));
                server.table("watchTimes").add(time);
            }
            time.put("duration", call.intParam("duration", 0));
            return null;
        });
        server.on(BASE + "videoHistory/add", call -> {
            Map<String, Object> user = server.user(call);
            server.table("histories").remove(mine("histories", user, call.param("videoId")));
            server.table("histories").add(listRow("histories", user, video(call.param("videoId"))));
            return null;
        });
        server.on(BASE + "collect/add", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, Object> video = video(call.param("videoId"));
            if (mine("collects", user, call.param("videoId")) == null) {
                server.table("collects").add(listRow("collects", user, video));
            }
            user.put("collectCount", String.valueOf(count("collects", "userId", user.get("id"))));
            call.msg = "收藏成功";
            return null;
        });
        server.on(BASE + "video/serialInfo2", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, Object> video = video(call.param("videoId"));
            Map<String, Object> answer = new LinkedHashMap<>(video);
            List<Object> typeTags = new ArrayList<>();
            for (Object name : (List<?>) video.getOrDefault("typeTags", new ArrayList<>())) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("name", name);
                typeTags.add(tag);
            }
            answer.put("videoTypeTag", typeTags);
            answer.put("buyButton", bought(user, video.get("serialId1")) ? "1" : "0");
            answer.put("attention", mineBy("concerns", user, "beFocusedId", video.get("lecturerId")) ? 1 : 0);
            answer.put("isCollect", mine("collects", user, call.param("videoId")) == null ? 0 : 1);
            answer.put("videoVos", StandInServer.page(series(video), call));
            return answer;
        });
        server.on(BASE + "video/serial", call -> {
            server.user(call);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("data", StandInServer.page(series(call.param("serialId1")), call));
            return answer;
        });
        registerComments();
    }

    private void registerComments() {
        server.on(BASE + "comment/list", call -> {
            Map<String, Object> user = server.user(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> comment : server.table("videoComments")) {
                if (StandInServer.text(comment.get("videoId")).equals(call.param("videoId"))) {
                    Map<String, Object> row = withLikes(comment, user, "videoCommentLikes", "commentId");
                    List<Map<String, Object>> replies = replies(comment.get("id"), user);
                    row.put("replyNum", replies.size());
                    row.put("firstVideoReplyVos", replies);
                    rows.add(0, row);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("data", StandInServer.page(rows, call));
            return answer;
        });
        server.on(BASE + "comment/add", call -> {
            Map<String, Object> user = server.user(call);
            video(call.param("videoId"));
            Map<String, Object> comment = post("videoComments", user, call);
            comment.put("videoId", call.param("videoId"));
            call.msg = "评论成功";
            return null;
        });
        server.on(BASE + "reply/listFirst", call -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("data", replies(comment(call.param("videoCommentId")).get("id"), server.user(call)));
            return answer;
        });
        server.on(BASE + "reply/add", call -> {
            Map<String, Object> user = server.user(call);
            Object commentId = comment(call.param("videoCommentId")).get("id");
            post("videoReplies", user, call).put("commentId", commentId);
            call.msg = "回复成功";
            return null;
        });
        server.on(BASE + "comment/likeVideoComment", call ->
                like("videoCommentLikes", "commentId", comment(call.param("videoCommentId")).get("id"), call));
        server.on(BASE + "reply/likeVideoCommentReply", call -> {
            Map<String, Object> reply = server.find("videoReplies", "id", call.param("videoReplyId"));
            if (reply == null) {
                throw new StandInServer.Reply(2212, "回复不存在");
            }
            return like("videoReplyLikes", "replyId", reply.get("id"), call);
        });
    }

    /** The video's row with its videoInfo laid over it; code 2210 when there is none. */
    private Map<String, Object> video(String videoId) {
        Map<String, Object> row = server.find("videos", "videoId", videoId);
        if (row == null) {
            row = server.find("moreVideos", "videoId", videoId);
        }
        if (row == null) {
            throw new StandInServer.Reply(2210, "视频不存在");
        }
        Map<String, Object> video = new LinkedHashMap<>(row);
        Map<String, Object> info = server.find("videoInfo", "videoId", videoId);
        if (info != null) {
            video.putAll(info);
        }
        return video;
    }

    /** The videos of the video's series in table order; a video of no series stands alone. */
    private List<Map<String, Object>> series(Map<String, Object> video) {
        if (video.get("serialId1") == null) {
            List<Map<String, Object>> videos = new ArrayList<>();
            videos.add(video);
            return videos;
        }
        return series(StandInServer.text(video.get("serialId1")));
    }

    private List<Map<String, Object>> series(String serialId) {
        List<Map<String, Object>> videos = new ArrayList<>();
        for (String table : new String[]{"videos", "moreVideos"}) {
            for (Map<String, Object> row : server.table(table)) {
                if (StandInServer.text(row.get("serialId1")).equals(serialId)) {
                    videos.add(video(StandInServer.text(row.get("videoId"))));
                }
            }
        }
        return videos;
    }

    private boolean bought(Map<String, Object> user, Object serialId) {
        if (serialId == null) {
            return false;
        }
        if (mineBy("bought", user, "serialId1", serialId)) {
            return true;
        }
        for (Map<String, Object> order : server.table("orders")) {
            if ("paid".equals(order.get("state")) && "4".equals(StandInServer.text(order.get("buyType")))
                    && StandInServer.text(order.get("userId")).equals(StandInServer.text(user.get("id")))
                    && StandInServer.text(order.get("seriesId")).equals(StandInServer.text(serialId))) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> watchTime(Map<String, Object> user, String videoId) {
        for (Map<String, Object> row : server.table("watchTimes")) {
            if (owned(row, user) && StandInServer.text(row.get("videoId")).equals(videoId)) {
                return row;
            }
        }
        return null;
    }

    /** The user's row of the table for the video, or null. */
    private Map<String, Object> mine(String table, Map<String, Object> user, String videoId) {
        for (Map<String, Object> row : server.table(table)) {
            if (owned(row, user) && StandInServer.text(row.get("videoId")).equals(videoId)) {
                return row;
            }
        }
        return null;
    }

    private boolean mineBy(String table, Map<String, Object> user, String field, Object value) {
        for (Map<String, Object> row : server.table(table)) {
            if (owned(row, user) && StandInServer.text(row.get(field)).equals(StandInServer.text(value))) {
                return true;
            }
        }
        return false;
    }

    private static boolean owned(Map<String, Object> row, Map<String, Object> user) {
        return StandInServer.text(row.get("userId")).equals(StandInServer.text(user.get("id")));
    }

    /** A favourite or history row of today for the video, as the my tab lists them. */
    private Map<String, Object> listRow(String table, Map<String, Object> user, Map<String, Object> video) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", server.nextId(table));
        row.put("userId", user.get("id"));
        row.put("videoId", video.get("videoId"));
        row.put("videoName", video.get("videoName"));
        row.put("subtitle", video.get("serialName"));
        row.put("cover", video.get("cover"));
        row.put("dayType", 1);
        return row;
    }

    private Map<String, Object> comment(String id) {
        Map<String, Object> comment = server.find("videoComments", "id", id);
        if (comment == null) {
            throw new StandInServer.Reply(2211, "评论不存在");
        }
        return comment;
    }

    private List<Map<String, Object>> replies(Object commentId, Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> reply : server.table("videoReplies")) {
            if (StandInServer.text(reply.get("commentId")).equals(StandInServer.text(commentId))) {
                rows.add(withLikes(reply, user, "videoReplyLikes", "replyId"));
            }
        }
        return rows;
    }

    /** A copy of the row with its like count and likeType (2 liked by the user, 1 not). */
    private Map<String, Object> withLikes(Map<String, Object> row, Map<String, Object> user, String table, String field) {
        Map<String, Object> shown = new LinkedHashMap<>(row);
        shown.put("likeNum", count(table, field, row.get("id")));
        shown.put("likeType", mineBy(table, user, field, row.get("id")) ? 2 : 1);
        return shown;
    }

    /** Stores the user's comment or reply from the "content" parameter; empty text is refused. */
    private Map<String, Object> post(String table, Map<String, Object> user, StandInServer.Call call) {
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new StandInServer.Reply(2213, "内容不能为空");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", server.nextId(table));
        row.put("fromUid", user.get("id"));
        row.put("fromUname", user.get("loginName"));
        row.put("fromUimg", user.get("portray"));
        row.put("replyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.put("content", content);
        server.table(table).add(row);
        return row;
    }

    /** One like per user: a second one is refused. */
    private Object like(String table, String field, Object id, StandInServer.Call call) {
        Map<String, Object> user = server.user(call);
        if (mineBy(table, user, field, id)) {
            throw new StandInServer.Reply(2214, "已点赞");
        }
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("userId", user.get("id"));
        like.put(field, id);
        server.table(table).add(like);
        return null;
    }

    private int count(String table, String field, Object value) {
        int count = 0;
        for (Map<String, Object> row : server.table(table)) {
            if (StandInServer.text(row.get(field)).equals(StandInServer.text(value))) {
                count++;
            }
        }
        return count;
    }

    private static double number(Object value) {
        String text = StandInServer.text(value);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }
}
