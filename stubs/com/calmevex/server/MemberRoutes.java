package com.calmevex.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's paths of membership and company verification (the VIP page background,
 * Alipay and WeChat orders, the payment notice that marks an order paid, the company form and its
 * review states), delivery addresses and the trial activities. A member's level changes only when
 * a paid notice arrives for an unpaid order of that user.
 */
class MemberRoutes {
    private static final String BASE = "/app/console/outer/";
    private static final String[] ADDRESS_FIELDS = {"consignee", "phone", "province", "city", "county", "addressDetail"};
    private final StandInServer server;

    MemberRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on(BASE + "openMember/detail", call -> first("vipBg"));
        server.on(BASE + "zhifubao/addOrders", call -> {
            Map<String, Object> order = order(call, call.param("totalAmount"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("al", "out_trade_no=" + order.get("id") + "&total_amount=" + order.get("amount")
                    + "&notify_url=" + encode(server.address() + BASE + "zhifubao/notify"));
            return answer;
        });
        server.on(BASE + "zhifubao/notify", call -> {
            Map<String, Object> order = server.find("orders", "id", call.param("out_trade_no"));
            if (order == null || !"TRADE_SUCCESS".equals(call.param("trade_status"))
                    || !"unpaid".equals(order.get("state"))) {
                throw new StandInServer.Reply(2150, "订单无效");
            }
            order.put("state", "paid");
            Map<String, Object> user = server.find("users", "id", order.get("userId"));
            if ("1".equals(order.get("buyType")) && user != null) {
                Calendar until = Calendar.getInstance();
                until.add(Calendar.YEAR, 1);
                user.put("outerLevel", 20);
                user.put("memberNo", "VIP" + String.format("%04d", Long.parseLong(StandInServer.text(user.get("id")))));
                user.put("memberExpirationTime", new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()));
            }
            return null;
        });
        server.on(BASE + "weixin/apppay", call -> {
            Map<String, Object> order = order(call, call.param("totalFee"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("partnerid", "stand-in");
            answer.put("prepayid", "wx" + order.get("id"));
            answer.put("noncestr", Long.toHexString(System.nanoTime()));
            answer.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.put("sign", Integer.toHexString(order.hashCode()));
            return answer;
        });
        registerCompany();
        registerAddresses();
        registerTrials();
    }

    /** An unpaid order of the signed-in user for the amount and buyType (1 membership, 4 a series). */
    private Map<String, Object> order(StandInServer.Call call, String amount) {
        Map<String, Object> user = server.user(call);
        if (amount == null || !amount.matches("\\d+(\\.\\d+)?") || call.param("buyType") == null) {
            throw new StandInServer.Reply(2151, "订单参数错误");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", server.nextId("orders"));
        order.put("userId", user.get("id"));
        order.put("amount", amount);
        order.put("buyType", call.param("buyType"));
        order.put("seriesId", call.param("seriesId"));
        order.put("state", "unpaid");
        server.table("orders").add(order);
        return order;
    }

    /**
     * relatedCompany of the user: 0 none, 2 in review, 3 review sped up, 4 rejected, 5 verified.
     */
    private void registerCompany() {
        server.on(BASE + "companyInfo/companyInfoAdd", call -> {
            Map<String, Object> user = server.user(call);
            if (!"0".equals(StandInServer.text(user.get("relatedCompany")))) {
                throw new StandInServer.Reply(2170, "已提交过企业信息");
            }
            Map<String, Object> company = new LinkedHashMap<>();
            company.put("id", server.nextId("companies"));
            company.put("createId", user.get("id"));
            fillCompany(company, call);
            server.table("companies").add(company);
            return submitted(user, company, call);
        });
        server.on(BASE + "companyInfo/updateCompany", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, Object> company = company(user);
            if (!"4".equals(StandInServer.text(user.get("relatedCompany")))
                    || !StandInServer.text(company.get("id")).equals(call.param("id"))) {
                throw new StandInServer.Reply(2172, "当前状态不能修改");
            }
            fillCompany(company, call);
            return submitted(user, company, call);
        });
        server.on(BASE + "companyInfo/findInfo", call -> company(server.user(call)));
        server.on(BASE + "companyInfo/speed", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, Object> company = company(user);
            if (!"2".equals(StandInServer.text(user.get("relatedCompany")))
                    || !StandInServer.text(company.get("id")).equals(call.param("id"))) {
                throw new StandInServer.Reply(2173, "当前状态不能加速审核");
            }
            user.put("relatedCompany", 3);
            company.put("companyState", 3);
            call.msg = "已加速审核";
            return null;
        });
    }

    private void fillCompany(Map<String, Object> company, StandInServer.Call call) {
        for (String field : new String[]{"companyName", "contact", "phone", "licenseNumber", "licenseImage"}) {
            String value = call.param(field);
            if (value == null || value.trim().isEmpty()) {
                throw new StandInServer.Reply(2171, "请完整填写企业信息");
            }
            company.put(field, value.trim());
        }
    }

    /** The company is in review again; the answer's data is the company id. */
    private Map<String, Object> submitted(Map<String, Object> user, Map<String, Object> company, StandInServer.Call call) {
        company.put("companyState", 2);
        company.put("passed", 0);
        company.put("fail", "");
        user.put("relatedCompany", 2);
        user.put("companyId", StandInServer.text(company.get("id")));
        user.put("companyName", company.get("companyName"));
        call.msg = "提交成功，请等待审核";
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", StandInServer.text(company.get("id")));
        return answer;
    }

    private Map<String, Object> company(Map<String, Object> user) {
        Map<String, Object> company = server.find("companies", "id", user.get("companyId"));
        if (company == null || "0".equals(StandInServer.text(user.get("relatedCompany")))) {
            throw new StandInServer.Reply(2174, "未提交企业信息");
        }
        return company;
    }

    /** isDefault "2" marks the user's one default address. */
    private void registerAddresses() {
        server.on(BASE + "address/list", call -> addresses(server.user(call)));
        server.on(BASE + "address/add", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", server.nextId("addresses"));
            row.put("userId", user.get("id"));
            fillAddress(user, row, call);
            server.table("addresses").add(row);
            call.msg = "添加成功";
            return shown(row);
        });
        server.on(BASE + "address/update", call -> {
            Map<String, Object> user = server.user(call);
            fillAddress(user, address(user, call), call);
            call.msg = "修改成功";
            return addressObj(user);
        });
        server.on(BASE + "address/delete", call -> {
            Map<String, Object> user = server.user(call);
            server.table("addresses").remove(address(user, call));
            call.msg = "删除成功";
            return addressObj(user);
        });
        server.on(BASE + "address/defaultAddress", call -> {
            for (Map<String, Object> row : addresses(server.user(call))) {
                if ("2".equals(row.get("isDefault"))) {
                    Map<String, Object> answer = new LinkedHashMap<>();
                    answer.put("data", StandInServer.GSON.toJson(row));
                    return answer;
                }
            }
            return null;
        });
        server.on(BASE + "addressTag/listTag", call -> {
            List<Object> tags = new ArrayList<>();
            for (Map<String, Object> row : server.table("addressTags")) {
                tags.add(row.get("name"));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("tagList", tags);
            return answer;
        });
    }

    private void fillAddress(Map<String, Object> user, Map<String, Object> row, StandInServer.Call call) {
        for (String field : ADDRESS_FIELDS) {
            if (call.param(field) == null || call.param(field).trim().isEmpty()) {
                throw new StandInServer.Reply(2180, "请填写完整的收货信息");
            }
        }
        if (!call.param("phone").trim().matches("1\\d{10}")) {
            throw new StandInServer.Reply(2181, "手机号格式不正确");
        }
        for (String field : ADDRESS_FIELDS) {
            row.put(field, call.param(field).trim());
        }
        row.put("tag", call.param("tag") == null ? "" : call.param("tag"));
        boolean isDefault = "2".equals(call.param("isDefault"));
        if (isDefault) {
            for (Map<String, Object> other : addresses(user)) {
                server.find("addresses", "id", other.get("id")).put("isDefault", "1");
            }
        }
        row.put("isDefault", isDefault ? "2" : "1");
    }

    private Map<String, Object> address(Map<String, Object> user, StandInServer.Call call) {
        Map<String, Object> row = server.find("addresses", "id", call.param("id"));
        if (row == null || !StandInServer.text(row.get("userId")).equals(StandInServer.text(user.get("id")))) {
            throw new StandInServer.Reply(2182, "地址不存在");
        }
        return row;
    }

    /** The user's addresses as the app shows them: with the one-line area and the masked phone. */
    private List<Map<String, Object>> addresses(Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : server.table("addresses")) {
            if (StandInServer.text(row.get("userId")).equals(StandInServer.text(user.get("id")))) {
                list.add(shown(row));
            }
        }
        return list;
    }

    private Map<String, Object> addressObj(Map<String, Object> user) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", addresses(user));
        return answer;
    }

    private static Map<String, Object> shown(Map<String, Object> row) {
        Map<String, Object> shown = new LinkedHashMap<>(row);
        String phone = StandInServer.text(row.get("phone"));
        shown.put("address", row.get("province") + " " + row.get("city") + " " + row.get("county"));
        shown.put("desensitizedPhone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        return shown;
    }

    /** Trial activities of a video: open until their endTime; one application per user. */
    private void registerTrials() {
        server.on(BASE + "activityRecipients/isShowApplyBtn", call -> {
            server.user(call);
            Map<String, Object> activity = server.find("activities", "videoId", call.param("videoId"));
            return activity != null && left(activity) > 0 ? "1" : "0";
        });
        server.on(BASE + "activityRecipients/activityInfo", call -> {
            server.user(call);
            Map<String, Object> activity = server.find("activities", "videoId", call.param("videoId"));
            if (activity == null) {
                throw new StandInServer.Reply(2190, "活动不存在");
            }
            Map<String, Object> answer = new LinkedHashMap<>(activity);
            answer.put("betweenEndTimeMills", Math.max(0, left(activity)));
            return answer;
        });
        server.on(BASE + "activityRecipients/applyForTrial", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, Object> activity = server.find("activities", "id", call.param("activityId"));
            if (activity == null || left(activity) <= 0) {
                throw new StandInServer.Reply(2191, "活动已结束");
            }
            for (Map<String, Object> row : server.table("trialApplications")) {
                if (StandInServer.text(row.get("userId")).equals(StandInServer.text(user.get("id")))
                        && StandInServer.text(row.get("activityId")).equals(call.param("activityId"))) {
                    throw new StandInServer.Reply(2192, "您已申请过该活动");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", server.nextId("trialApplications"));
            row.put("userId", user.get("id"));
            row.put("activityId", call.param("activityId"));
            for (String field : ADDRESS_FIELDS) {
                if (call.param(field) == null || call.param(field).isEmpty()) {
                    throw new StandInServer.Reply(2180, "地址不能为空");
                }
                row.put(field, call.param(field));
            }
            row.put("applySource", call.param("applySource"));
            server.table("trialApplications").add(row);
            call.msg = "申请成功";
            return null;
        });
    }

    /** Milliseconds until the activity's endTime ("yyyy-MM-dd HH:mm:ss"). */
    private static long left(Map<String, Object> activity) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(StandInServer.text(activity.get("endTime"))).getTime()
                    - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    private Map<String, Object> first(String table) {
        List<Map<String, Object>> rows = server.table(table);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
