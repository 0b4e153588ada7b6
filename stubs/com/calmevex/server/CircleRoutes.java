package com.calmevex.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The stand-in server's paths of the circle: the post feed (all or essence, by time or by heat)
 * with its notices, pinned posts and banners, post detail, comments, replies, likes, reports, the
 * user's own posts and what others sent them (with the unread counts behind the red dots). Text
 * arrives as the app encodes it and is stored and returned as it came.
 */
class CircleRoutes {
    private static final String BASE = "/app/console/outer/circleImage/";
    private final StandInServer server;

    CircleRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on(BASE + "topicInfo", call -> {
            List<Map<String, Object>> feed = feed(call);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("circleNoticeVos", server.table("circleNotices"));
            List<Map<String, Object>> tops = new ArrayList<>();
            for (Map<String, Object> post : server.table("circlePosts")) {
                if (Boolean.TRUE.equals(post.get("top"))) {
                    Map<String, Object> top = new LinkedHashMap<>();
                    top.put("topName", post.get("circleName"));
                    top.put("circleTopicId", post.get("tId"));
                    tops.add(top);
                }
            }
            answer.put("circleTopVos", tops);
            answer.put("circleListVos", StandInServer.page(feed, call));
            answer.put("circleBannerVos", server.table("circleBanners"));
            return answer;
        });
        server.on(BASE + "list", call -> data(StandInServer.page(feed(call), call)));
        server.on(BASE + "myList", call -> {
            String uid = StandInServer.text(server.user(call).get("id"));
            List<Map<String, Object>> mine = server.table("circlePosts").stream()
                    .filter(p -> uid.equals(p.get("circleUid")))
                    .sorted(Comparator.comparing((Map<String, Object> p) -> (String) p.get("createTime")).reversed())
                    .map(p -> postView(p, uid)).collect(Collectors.toList());
            return data(StandInServer.page(mine, call));
        });
        server.on(BASE + "like", call -> {
            String uid = StandInServer.text(server.user(call).get("id"));
            Map<String, Object> post = post(call.param("circleId"));
            Map<String, Object> like = like(post.get("tId"), uid);
            int count = number(post.get("likeCount"));
            if (like != null) {
                server.table("circleLikes").remove(like);
                post.put("likeCount", count - 1);
            } else {
                Map<String, Object> user = server.user(call);
                like = new LinkedHashMap<>();
                like.put("circleId", post.get("tId"));
                like.put("userId", uid);
                like.put("likeUname", user.get("loginName"));
                like.put("likeUportray", user.get("portray"));
                like.put("createTime", now());
                like.put("read", false);
                server.table("circleLikes").add(like);
                post.put("likeCount", count + 1);
            }
            return null;
        });
        server.on(BASE + "topicDelete", call -> {
            String uid = StandInServer.text(server.user(call).get("id"));
            Map<String, Object> post = server.find("circlePosts", "circleTopicId", call.param("circleTopicId"));
            if (post == null || !uid.equals(post.get("circleUid"))) {
                throw new StandInServer.Reply(3002, "只能删除自己的帖子");
            }
            server.table("circlePosts").remove(post);
            server.table("circleComments").removeIf(c -> post.get("tId").equals(c.get("circleId")));
            server.table("circleLikes").removeIf(l -> post.get("tId").equals(l.get("circleId")));
            return null;
        });
        server.on(BASE + "findInfo", call -> detail(call, null));
        server.on(BASE + "findInfoAssign", call -> detail(call, call.param("commentId")));
        server.on(BASE + "commentList", call -> data(commentPage(call, null)));
        server.on(BASE + "commentListAssign", call -> data(commentPage(call, call.param("id"))));
        server.on(BASE + "commentAdd", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, Object> post = post(call.param("circleId"));
            int floor = 0;
            for (Map<String, Object> c : comments(post.get("tId"))) {
                floor = Math.max(floor, number(c.get("floor")));
            }
            Map<String, Object> comment = authored(user, "circleComments", call.param("content"));
            comment.put("circleId", post.get("tId"));
            comment.put("floor", floor + 1);
            comment.put("likeNum", 0);
            server.table("circleComments").add(comment);
            post.put("updateTime", comment.get("createTime"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", comment.get("id"));
            return answer;
        });
        server.on(BASE + "commentInfo", call -> {
            Map<String, Object> comment = comment(call.param("id"));
            return commentView(comment, call.userId, 10);
        });
        server.on(BASE + "replyList", call -> data(StandInServer.page(replies(comment(call.param("id")).get("id")), call)));
        server.on(BASE + "replyAdd", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, Object> comment = comment(call.param("commentId"));
            Map<String, Object> reply = authored(user, "circleReplys", call.param("content"));
            reply.put("commentId", comment.get("id"));
            reply.put("toUid", call.param("toUid"));
            server.table("circleReplys").add(reply);
            post(StandInServer.text(comment.get("circleId"))).put("updateTime", reply.get("createTime"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", reply.get("id"));
            return answer;
        });
        server.on(BASE + "commentLike", call -> {
            String uid = StandInServer.text(server.user(call).get("id"));
            Map<String, Object> comment = comment(call.param("commentId"));
            Map<String, Object> like = commentLike(comment.get("id"), uid);
            if (like != null) {
                server.table("circleCommentLikes").remove(like);
                comment.put("likeNum", number(comment.get("likeNum")) - 1);
            } else {
                like = new LinkedHashMap<>();
                like.put("commentId", comment.get("id"));
                like.put("userId", uid);
                server.table("circleCommentLikes").add(like);
                comment.put("likeNum", number(comment.get("likeNum")) + 1);
            }
            return null;
        });
        server.on(BASE + "informUploads", call -> {
            Map<String, Object> user = server.user(call);
            String type = call.param("jubaoType");
            boolean found = "1".equals(type) ? server.find("circlePosts", "tId", call.param("circleTopicId")) != null
                    : "2".equals(type) && server.find("circleComments", "id", call.param("commentId")) != null;
            if (!found || call.param("reason") == null || call.param("reason").isEmpty()) {
                throw new StandInServer.Reply(3003, "举报内容不完整");
            }
            Map<String, Object> inform = new LinkedHashMap<>();
            inform.put("id", server.nextId("circleInforms"));
            inform.put("userId", user.get("id"));
            for (String key : new String[]{"jubaoType", "circleTopicId", "commentId", "reason", "content"}) {
                inform.put(key, call.param(key));
            }
            inform.put("images", call.files.size());
            inform.put("createTime", now());
            server.table("circleInforms").add(inform);
            return null;
        });
        server.on(BASE + "myCommentList", call -> {
            String uid = StandInServer.text(server.user(call).get("id"));
            List<Map<String, Object>> received = new ArrayList<>();
            for (Map<String, Object> c : server.table("circleComments")) {
                Map<String, Object> post = server.find("circlePosts", "tId", c.get("circleId"));
                if (post != null && uid.equals(post.get("circleUid")) && !uid.equals(c.get("fromUid"))) {
                    Map<String, Object> row = receivedRow(c, post, c.get("createTime"));
                    row.put("rid", 0);
                    row.put("fromUname", c.get("fromUname"));
                    row.put("fromUportray", c.get("fromUportray"));
                    row.put("content", c.get("content"));
                    row.put("commentContent", post.get("content"));
                    received.add(row);
                    c.put("read", true);
                }
            }
            for (Map<String, Object> r : server.table("circleReplys")) {
                Map<String, Object> c = server.find("circleComments", "id", r.get("commentId"));
                if (c != null && uid.equals(r.get("toUid")) && !uid.equals(r.get("fromUid"))) {
                    Map<String, Object> row = receivedRow(c, server.find("circlePosts", "tId", c.get("circleId")), r.get("createTime"));
                    row.put("rid", r.get("id"));
                    row.put("urUname", r.get("fromUname"));
                    row.put("urUportray", r.get("fromUportray"));
                    row.put("rcontent", r.get("content"));
                    row.put("commentContent", c.get("content"));
                    received.add(row);
                    r.put("read", true);
                }
            }
            received.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("createTime")).reversed());
            return data(StandInServer.page(received, call));
        });
        server.on(BASE + "myCircleLike", call -> {
            String uid = StandInServer.text(server.user(call).get("id"));
            List<Map<String, Object>> received = new ArrayList<>();
            for (Map<String, Object> like : server.table("circleLikes")) {
                Map<String, Object> post = server.find("circlePosts", "tId", like.get("circleId"));
                if (post != null && uid.equals(post.get("circleUid")) && !uid.equals(like.get("userId"))) {
                    Map<String, Object> row = new LinkedHashMap<>(like);
                    row.put("commentContent", post.get("content"));
                    row.put("imageAddress", firstImage(post));
                    received.add(row);
                    like.put("read", true);
                }
            }
            received.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("createTime")).reversed());
            return data(StandInServer.page(received, call));
        });
        server.on(BASE + "redDotList", call -> {
            String uid = StandInServer.text(server.user(call).get("id"));
            int comments = 0;
            for (Map<String, Object> c : server.table("circleComments")) {
                Map<String, Object> post = server.find("circlePosts", "tId", c.get("circleId"));
                if (post != null && uid.equals(post.get("circleUid")) && !uid.equals(c.get("fromUid")) && !Boolean.TRUE.equals(c.get("read"))) {
                    comments++;
                }
            }
            for (Map<String, Object> r : server.table("circleReplys")) {
                if (uid.equals(r.get("toUid")) && !uid.equals(r.get("fromUid")) && !Boolean.TRUE.equals(r.get("read"))
                        && server.find("circleComments", "id", r.get("commentId")) != null) {
                    comments++;
                }
            }
            int likes = 0;
            for (Map<String, Object> like : server.table("circleLikes")) {
                Map<String, Object> post = server.find("circlePosts", "tId", like.get("circleId"));
                if (post != null && uid.equals(post.get("circleUid")) && !uid.equals(like.get("userId")) && !Boolean.TRUE.equals(like.get("read"))) {
                    likes++;
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("commentNum", comments);
            answer.put("likeNum", likes);
            return answer;
        });
    }

    /** The posts of the feed (not pinned ones): essence only for tCircleState 1, by heat for orderState 1, else newest first. */
    private List<Map<String, Object>> feed(StandInServer.Call call) {
        boolean essence = "1".equals(call.param("tCircleState"));
        Comparator<Map<String, Object>> newest = Comparator.comparing((Map<String, Object> p) -> (String) p.get("createTime")).reversed();
        Comparator<Map<String, Object>> order = "1".equals(call.param("orderState"))
                ? Comparator.comparing((Map<String, Object> p) -> -(number(p.get("likeCount")) + comments(p.get("tId")).size())).thenComparing(newest)
                : newest;
        return server.table("circlePosts").stream()
                .filter(p -> !Boolean.TRUE.equals(p.get("top")))
                .filter(p -> !essence || "1".equals(p.get("tCircleState")))
                .sorted(order)
                .map(p -> postView(p, call.userId))
                .collect(Collectors.toList());
    }

    /** The post with its like state for the user, comment count and images. */
    private Map<String, Object> postView(Map<String, Object> post, String uid) {
        Map<String, Object> view = new LinkedHashMap<>(post);
        view.put("likeButton", like(post.get("tId"), uid) != null ? 1 : 0);
        view.put("commentCount", comments(post.get("tId")).size());
        return view;
    }

    /** findInfo / findInfoAssign: the post and its first comments, from the anchored one when given. */
    private Object detail(StandInServer.Call call, String anchor) {
        Map<String, Object> post = post(call.param("tId"));
        Map<String, Object> view = postView(post, call.userId);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> c : from(comments(post.get("tId")), anchor)) {
            if (page.size() < 10) {
                page.add(commentView(c, call.userId, 3));
            }
        }
        view.put("comments", page);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(view);
        return data(list);
    }

    private List<Map<String, Object>> commentPage(StandInServer.Call call, String anchor) {
        Map<String, Object> post = post(call.param("circleId"));
        List<Map<String, Object>> views = new ArrayList<>();
        for (Map<String, Object> c : StandInServer.page(from(comments(post.get("tId")), anchor), call)) {
            views.add(commentView(c, call.userId, 3));
        }
        return views;
    }

    /** The comments from the one with the anchor id on (all of them without an anchor). */
    private List<Map<String, Object>> from(List<Map<String, Object>> comments, String anchor) {
        if (anchor == null) {
            return comments;
        }
        for (int i = 0; i < comments.size(); i++) {
            if (anchor.equals(StandInServer.text(comments.get(i).get("id")))) {
                return comments.subList(i, comments.size());
            }
        }
        throw new StandInServer.Reply(3001, "评论不存在");
    }

    /** A comment with its reply count, the user's like state and its first replies. */
    private Map<String, Object> commentView(Map<String, Object> comment, String uid, int replies) {
        Map<String, Object> view = new LinkedHashMap<>(comment);
        List<Map<String, Object>> all = replies(comment.get("id"));
        view.put("replyNum", all.size());
        view.put("commentLikeButton", commentLike(comment.get("id"), uid) != null ? 1 : 0);
        view.put("circleReplys", new ArrayList<>(all.subList(0, Math.min(replies, all.size()))));
        return view;
    }

    private Map<String, Object> receivedRow(Map<String, Object> comment, Map<String, Object> post, Object time) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", comment.get("id"));
        row.put("circleId", comment.get("circleId"));
        row.put("imageAddress", firstImage(post));
        row.put("createTime", time);
        return row;
    }

    /** A new comment or reply row of the user, with the text as the app sent it. */
    private Map<String, Object> authored(Map<String, Object> user, String table, String content) {
        if (content == null || content.isEmpty()) {
            throw new StandInServer.Reply(3004, "内容不能为空");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", server.nextId(table));
        row.put("fromUid", StandInServer.text(user.get("id")));
        row.put("fromUname", user.get("loginName"));
        row.put("fromUportray", user.get("portray"));
        row.put("fromULevel", StandInServer.text(user.get("outerLevel")));
        row.put("createTime", now());
        row.put("content", content);
        row.put("read", false);
        return row;
    }

    private Map<String, Object> post(String tId) {
        Map<String, Object> post = server.find("circlePosts", "tId", tId);
        if (post == null) {
            throw new StandInServer.Reply(3000, "帖子不存在或已删除");
        }
        return post;
    }

    private Map<String, Object> comment(String id) {
        Map<String, Object> comment = server.find("circleComments", "id", id);
        if (comment == null) {
            throw new StandInServer.Reply(3001, "评论不存在");
        }
        return comment;
    }

    /** The post's comments, newest (highest floor) first, as the feed lists posts. */
    private List<Map<String, Object>> comments(Object tId) {
        return server.table("circleComments").stream()
                .filter(c -> StandInServer.text(tId).equals(StandInServer.text(c.get("circleId"))))
                .sorted(Comparator.comparingInt((Map<String, Object> c) -> number(c.get("floor"))).reversed())
                .collect(Collectors.toList());
    }

    /** The comment's replies, oldest first. */
    private List<Map<String, Object>> replies(Object commentId) {
        return server.table("circleReplys").stream()
                .filter(r -> StandInServer.text(commentId).equals(StandInServer.text(r.get("commentId"))))
                .sorted(Comparator.comparing(r -> (String) r.get("createTime")))
                .collect(Collectors.toList());
    }

    private Map<String, Object> like(Object tId, String uid) {
        for (Map<String, Object> like : server.table("circleLikes")) {
            if (StandInServer.text(tId).equals(StandInServer.text(like.get("circleId"))) && StandInServer.text(uid).equals(like.get("userId"))) {
                return like;
            }
        }
        return null;
    }

    private Map<String, Object> commentLike(Object commentId, String uid) {
        for (Map<String, Object> like : server.table("circleCommentLikes")) {
            if (StandInServer.text(commentId).equals(StandInServer.text(like.get("commentId"))) && StandInServer.text(uid).equals(like.get("userId"))) {
                return like;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Object firstImage(Map<String, Object> post) {
        List<Map<String, Object>> images = (List<Map<String, Object>>) post.get("images");
        return images == null || images.isEmpty() ? null : images.get(0).get("imageAddress");
    }

    private static int number(Object value) {
        return (int) Double.parseDouble(StandInServer.text(value));
    }

    private static Map<String, Object> data(List<Map<String, Object>> rows) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", rows);
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
