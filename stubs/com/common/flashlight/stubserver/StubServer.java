// Replacement for the app's backend (https://api.example/api/ can't be had): in-memory users, tokens, SMS codes,
// bindings, goods (from stubs/data/goods.json), orders, feedback and background images, on the JDK HTTP server.
package com.common.flashlight.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StubServer {
    private static final Pattern VCODE = Pattern.compile("user/(\\d+)");
    private static final Pattern RES = Pattern.compile("/res/bg(\\d)\\.png");
    private static final String[] BG_NAMES = {"红", "橙", "绿", "青", "蓝", "紫"};
    private static final int[] BG_COLORS = {0xE53935, 0xFB8C00, 0x43A047, 0x00ACC1, 0x1E88E5, 0x8E24AA};

    static class User {
        String id, type, account, phone, nickName, appId, headImgUrl, guestId, wxId, wxName, wxUnionId, dueTime;
        int level;
    }

    static class Goods {
        int id, code, days, price, originalPrice;
        String name, imgUrl;
        double heavenPrice;
    }

    /** A failed request: answered with this code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final List<Goods> goods;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private int nextId = 10001;

    public StubServer(int port) throws IOException {
        Path file = Paths.get(System.getProperty("stub.data.dir", "stubs/data"), "goods.json");
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            goods = gson.fromJson(r, new TypeToken<List<Goods>>() { }.getType());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/res/", this::image);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Stands in for the payment provider's notice: marks the order paid and makes its user a member. */
    public synchronized boolean paid(String orderNo) {
        for (Map<String, Object> o : orders) {
            if (!orderNo.equals(o.get("orderNo")) || !"UNPAID".equals(o.get("status"))) continue;
            User u = users.get((String) o.get("userId"));
            if (u == null) return false;
            Goods g = goodsById(str(o.get("levelId")));
            o.put("status", "PAID");
            u.level = g.code;
            u.dueTime = g.days == 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() + g.days * 86_400_000L));
            return true;
        }
        return false;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Stub server at " + server.baseUrl());
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length()).replaceAll("/+$", "");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> in = body.isBlank() ? new HashMap<>() : gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
            Object data = handle(ex.getRequestMethod() + " " + path, ex.getRequestHeaders().getFirst("Authorization"), in);
            reply.put("code", 1);
            reply.put("msg", "success");
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
            reply.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", 0);
            reply.put("msg", "请求参数错误");
            reply.put("data", null);
        }
        send(ex, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private synchronized Object handle(String call, String token, Map<String, Object> in) {
        Matcher vcode = VCODE.matcher(call.substring(call.indexOf(' ') + 1));
        if (call.startsWith("POST ") && vcode.matches()) {
            // The six-digit code is drawn here and only printed to standard output, where a
            // backend for SMS sign-in would send it to the phone by text message, so a test reads
            // it back through lastSmsCode.
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(vcode.group(1), code);
            System.out.println("SMS code for " + vcode.group(1) + ": " + code);
            return null;
        }
        switch (call) {
            case "POST phone-user/login": {
                String phone = required(in, "phone");
                checkCode(phone, in);
                User u = find(x -> phone.equals(x.phone));
                if (u == null) {
                    u = newUser("1", phone, in);
                    u.phone = phone;
                    u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                }
                return newToken(u);
            }
            case "POST user/login-auth-wx": {
                String type = str(in.get("type"));
                if ("2".equals(type)) {
                    String unionId = required(in, "unionId");
                    User u = find(x -> "2".equals(x.type) && unionId.equals(x.guestId));
                    if (u == null) {
                        u = newUser("2", unionId, in);
                        u.guestId = unionId;
                        u.nickName = "游客" + u.id;
                    }
                    return newToken(u);
                }
                if ("3".equals(type)) {
                    String wxId = required(in, "identifier");
                    User u = find(x -> wxId.equals(x.wxId));
                    if (u == null) {
                        u = newUser("3", wxId, in);
                        u.nickName = str(in.get("nickName"));
                        u.headImgUrl = str(in.get("headImgUrl"));
                        bindWx(u, wxId, u.nickName, str(in.get("unionId")));
                    }
                    return newToken(u);
                }
                throw new Fail(0, "不支持的登录方式");
            }
            case "GET user/me":
                return userInfo(user(token));
            case "POST user-auth/addUserBinding": {
                User me = user(token);
                String id = required(in, "identifier"), type = str(in.get("identityType"));
                if ("0".equals(type)) {
                    checkCode(id, in);
                    User owner = find(x -> id.equals(x.phone));
                    if (owner != null && owner != me) throw new Fail(931, "该账号已被其他用户绑定");
                    me.phone = id;
                } else if ("3".equals(type)) {
                    User owner = find(x -> id.equals(x.wxId));
                    if (owner != null && owner != me) throw new Fail(931, "该账号已被其他用户绑定");
                    bindWx(me, id, str(in.get("nickName")), str(in.get("unionIdTo")));
                } else {
                    throw new Fail(0, "不支持的绑定类型");
                }
                return null;
            }
            case "POST user-auth/callUserBinding": {
                User me = user(token);
                String id = required(in, "identifier"), type = str(in.get("identityType"));
                if ("0".equals(type) && id.equals(me.phone)) me.phone = null;
                else if ("3".equals(type) && id.equals(me.wxId)) bindWx(me, null, null, null);
                else throw new Fail(0, "未绑定该账号");
                return null;
            }
            case "PUT user/phone/logout": {
                User me = user(token);
                String phone = required(in, "phone");
                if (!phone.equals(me.phone)) throw new Fail(0, "手机号与当前账号不符");
                checkCode(phone, in);
                users.remove(me.id);
                tokens.values().removeIf(me.id::equals);
                return null;
            }
            case "PUT user/openid/logout": {
                User u = users.get(str(in.get("userId")));
                if (u == null) throw new Fail(0, "用户不存在");
                bindWx(u, null, null, null);
                return null;
            }
            case "GET member-level/list":
                return goods;
            case "POST order": {
                User me = user(token);
                Goods g = goodsById(str(in.get("levelId")));
                if (g == null) throw new Fail(0, "商品不存在");
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("orderNo", System.currentTimeMillis() + String.format("%04d", orders.size() + 1));
                order.put("levelId", g.id);
                order.put("amount", g.price);
                order.put("payType", str(in.get("payType")));
                order.put("status", "UNPAID");
                order.put("userId", me.id);
                orders.add(order);
                Map<String, Object> out = new LinkedHashMap<>(order);
                out.remove("userId");
                return out;
            }
            case "POST feedback": {
                String content = str(in.get("content"));
                if (content == null || content.isBlank()) throw new Fail(0, "反馈内容不能为空");
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("content", content);
                f.put("contact", str(in.get("contact")));
                f.put("appId", str(in.get("appId")));
                feedback.add(f);
                return null;
            }
            case "POST res-ext/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                String base = baseUrl().replace("/api/", "/res/");
                for (int i = 1; i <= BG_COLORS.length; i++) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", i);
                    r.put("name", BG_NAMES[i - 1] + "色背景");
                    r.put("content", base + "bg" + i + ".png");
                    r.put("isVip", i > 4 ? 1 : 0);
                    r.put("type", str(in.get("type")));
                    list.add(r);
                }
                return list;
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private void image(HttpExchange ex) throws IOException {
        Matcher m = RES.matcher(ex.getRequestURI().getPath());
        int i = m.matches() ? Integer.parseInt(m.group(1)) : 0;
        if (i < 1 || i > BG_COLORS.length) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, BG_COLORS[i - 1]);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private User user(String token) {
        User u = token == null ? null : users.get(tokens.get(token));
        if (u == null) throw new Fail(401, "登录已失效，请重新登录");
        return u;
    }

    private User find(java.util.function.Predicate<User> p) {
        for (User u : users.values()) if (p.test(u)) return u;
        return null;
    }

    private User newUser(String type, String account, Map<String, Object> in) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.type = type;
        u.account = account;
        u.appId = str(in.get("appId"));
        users.put(u.id, u);
        return u;
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private static void bindWx(User u, String wxId, String wxName, String unionId) {
        u.wxId = wxId;
        u.wxName = wxName;
        u.wxUnionId = unionId;
    }

    private void checkCode(String phone, Map<String, Object> in) {
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(str(in.get("verifyCode")))) throw new Fail(0, "验证码错误");
        smsCodes.remove(phone);
    }

    private Goods goodsById(String id) {
        for (Goods g : goods) if (String.valueOf(g.id).equals(id)) return g;
        return null;
    }

    private Map<String, Object> userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("type", u.type);
        m.put("account", u.account);
        m.put("phone", u.phone);
        m.put("nickName", u.nickName);
        m.put("headImgUrl", u.headImgUrl);
        m.put("level", u.level);
        m.put("dueTime", u.dueTime);
        m.put("appId", u.appId);
        Map<String, Object> phone = new LinkedHashMap<>(), wx = new LinkedHashMap<>();
        phone.put("identityType", "0");
        phone.put("identifier", u.phone == null ? "" : u.phone);
        wx.put("identityType", "3");
        wx.put("identifier", u.wxId == null ? "" : u.wxId);
        wx.put("nickName", u.wxName == null ? "" : u.wxName);
        m.put("userThirdAuthVoListu", List.of(phone, wx));
        return m;
    }

    private static String required(Map<String, Object> in, String key) {
        String v = str(in.get(key));
        if (v == null || v.isEmpty()) throw new Fail(0, "缺少参数 " + key);
        return v;
    }

    /** Retrofit sends ints as JSON numbers, which Gson reads as doubles: 3.0 reads back as "3". */
    private static String str(Object v) {
        if (v instanceof Number && ((Number) v).doubleValue() == Math.rint(((Number) v).doubleValue())) {
            return String.valueOf(((Number) v).longValue());
        }
        return v == null ? null : v.toString();
    }
}
