package com.calmevex.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in server's paths of the start flow: the splash ads, the SMS code, sign-in, the agreement
 * record, the user's profile and the customer-service number.
 */
class StartRoutes {
    private static final String BASE = "/app/console/outer/";
    private final StandInServer server;
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    StartRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on(BASE + "guideImage/list", call -> {
            Map<String, Object> ads = new LinkedHashMap<>();
            ads.put("data", server.table("ads"));
            return ads;
        });
        server.on(BASE + "sms/sendSms", call -> {
            String phone = call.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new StandInServer.Reply(2102, "手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            // No text message goes out from this stub: the code is only printed to standard output
            // and kept in codes, where codeFor can read it. A real sendSms path would deliver the
            // code to the phone.
            System.out.println("stand-in server: SMS code for " + phone + " is " + code);
            call.msg = "验证码已发送";
            return null;
        });
        server.on(BASE + "loginWechatCancelBind", call -> {
            String phone = call.param("phone");
            String code = codes.get(phone);
            if (code == null || !code.equals(call.param("code"))) {
                throw new StandInServer.Reply(2103, "验证码错误");
            }
            codes.remove(phone);
            Map<String, Object> user = server.find("users", "phone", phone);
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("id", server.nextId("users"));
                user.put("phone", phone);
                user.put("loginName", "学员" + phone.substring(phone.length() - 4));
                user.put("outerLevel", 0);
                user.put("relatedCompany", 0);
                user.put("concernCount", "0");
                user.put("collectCount", "0");
                server.table("users").add(user);
            }
            return user;
        });
        server.on(BASE + "privacyPolicy/add", call -> {
            Map<String, Object> user = server.user(call);
            user.put("agreement", 1);
            return user;
        });
        server.on(BASE + "user/findInfo", server::user);
        server.on(BASE + "getCsPhone", call -> {
            List<Map<String, Object>> service = server.table("service");
            return service.isEmpty() ? null : service.get(0);
        });
    }

    /** The code last sent to the phone and not used yet (what the user reads off the SMS). */
    String codeFor(String phone) {
        return codes.get(phone);
    }
}
