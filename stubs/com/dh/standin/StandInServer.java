/*
 * Stand-in for the platform's sign-in server, the PC emulator host service and the log server,
 * which can't be had here. One small HTTP server on 127.0.0.1 (up to three ports: main, emulator,
 * reserve, sharing what it holds) that computes its answers from what it holds and what is sent,
 * and serves the app configuration (log and user-centre sites, app list).
 * Billing is not served: no request pays.
 */
package com.dh.standin;

import android.content.Context;
import android.os.Bundle;

import com.dh.framework.utils.DHMetaDataUtils;
import com.dh.framework.utils.DHSPUtils;
import com.dh.paysdk.entities.PayAPIListInfo;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer {
    private static final String[] LINKABLE = {"qq", "wechat", "singlesdk"};

    /** false: guest sign-in answers result 5. */
    public volatile boolean guestOpen = true;
    /** Channel ids the login check accepts. */
    public final Set<Integer> channels = Collections.synchronizedSet(new HashSet<>(Arrays.asList(21, 22)));
    /** Bodies received on the track log. */
    public final List<String> logs = new CopyOnWriteArrayList<>();

    private final int[] ports;
    private final HttpServer[] servers = new HttpServer[3];
    private final Gson gson = new Gson();
    private final Map<Integer, String> players = new LinkedHashMap<>();
    private final Map<String, Boolean> realNames = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();   // by accountid
    private final Map<String, Account> byDevice = new HashMap<>();   // guest: deviceid; channel: channelid/deviceid
    private int nextId = 10001;

    private static class Account {
        int id;
        String name, type, token = "";
        long expiry;
        /** A new guest account signs in with result 20 until it is activated. */
        boolean active;
        final Set<String> issued = new HashSet<>();
        final List<Map<String, Object>> links = new ArrayList<>();
    }

    /** Ports: 0 = any free port, -1 = not served. */
    public StandInServer(int mainPort, int emulatorPort, int reservePort) {
        ports = new int[]{mainPort, emulatorPort, reservePort};
    }

    public StandInServer start() throws IOException {
        for (int i = 0; i < 3; i++) {
            if (ports[i] < 0) continue;
            servers[i] = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), ports[i]), 0);
            servers[i].createContext("/", this::handle);
            servers[i].start();
        }
        return this;
    }

    public void stop() {
        for (HttpServer s : servers) {
            if (s != null) s.stop(0);
        }
    }

    /** http://127.0.0.1:&lt;mainPort&gt; */
    public String baseUrl() {
        return "http://127.0.0.1:" + servers[0].getAddress().getPort();
    }

    /** Points this app's settings (meta-data, port addresses, URL overrides, pay URLs) at this server. */
    public void pointSettings(Context ctx) {
        String b = baseUrl();
        Bundle meta = DHMetaDataUtils.getMetaData(ctx);
        meta.putBoolean("dh_eng", true);
        meta.putInt("dh_serverId", 9999);
        meta.putString("dh_emulatorHost", "127.0.0.1");
        DHSPUtils.getInstance(ctx).getSharedPreferences("dh_portAddress").edit()
                .putString("test_loginurl_v2", b)
                .putString("test_guest_url", b + "/wbsrv/AjaxQuickLoginSDK.ashx")
                .putString("test_pageurl", b + "/dm/index.html").apply();
        DHMetaDataUtils.putString(ctx, "domesticGuestlinkThirdPartyUrl", b + "/DHSDK/Action_UserLogin.ASPX");
        DHMetaDataUtils.putString(ctx, "domesticRefreshToken", b + "/Wbsrv/AjaxQuickLoginSDK.ashx");
        DHMetaDataUtils.putString(ctx, "domesticRegistrationUrl", b + "/wbsrv/AjaxActivateAccount.ashx");
        DHMetaDataUtils.putString(ctx, "queryAddictUrl", b + "/Wbsrv/Check_Login_RealNameAuth.aspx");
        DHMetaDataUtils.putString(ctx, "antiAddictUrl", b + "/realname.html");
        PayAPIListInfo pay = new PayAPIListInfo();
        pay.setActionurl(b + "/sdk/index.aspx");
        pay.setCp_actionurl(b + "/sdk/cp_index.aspx");
        pay.setPay_start_url(b + "/sdk/paysdk_callback.aspx");
        pay.setSdkcp_ordercallback(b + "/sdk/Back_PayCallback.aspx");
        pay.saveApiList(ctx, true);
    }

    public synchronized void addPlayer(int id, String name) {
        players.put(id, name);
    }

    public synchronized void clearPlayers() {
        players.clear();
    }

    /** What the real-name page would record for the account. */
    public synchronized void setRealName(String accountid, boolean adult) {
        realNames.put(accountid, adult);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath();
        Object[] answer;
        try {
            Map<String, String> f = form(ex.getRequestURI().getRawQuery());
            if (!"/log".equals(path)) f.putAll(form(body));
            answer = answer(ex.getRequestMethod(), path, f, body);
        } catch (RuntimeException e) {
            answer = new Object[]{200, fail(String.valueOf(e))};
        }
        byte[] out = gson.toJson(answer[1]).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders((Integer) answer[0], out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Returns {HTTP status, JSON object}. */
    private synchronized Object[] answer(String method, String path, Map<String, String> f, String body) {
        if ("/log".equals(path) && "POST".equals(method)) {
            logs.add(body);
            return ok(map("result", 1));
        }
        if ("GET".equals(method) && "/OnlinePlayer".equals(path)) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, String> p : players.entrySet()) list.add(map("id", p.getKey(), "name", p.getValue()));
            return ok(map("onlineNum", list.size(), "players", list));
        }
        if ("GET".equals(method) && "/Session".equals(path)) {
            String id = v(f, "PlayerID");
            if (!id.matches("-?\\d+") || !players.containsKey(Integer.valueOf(id))) {
                return new Object[]{404, fail("no such player")};
            }
            return ok(map("PlayerID", Integer.valueOf(id), "Session", fresh()));
        }
        if ("GET".equals(method) && "/public/dhapp.aspx".equals(path)) {
            String appid = v(f, "appid");
            return ok(map("logSite", baseUrl() + "/log", "userCenterSite", baseUrl() + "/usercenter/index.html",
                    "appList", Arrays.asList(map("appid", 1, "appName", "other"),
                            map("appid", appid.matches("\\d+") ? Integer.valueOf(appid) : 0, "appName", "game " + appid))));
        }
        Account a = accounts.get(v(f, "accountid"));
        boolean tokenOk = a != null && a.issued.contains(v(f, "token"));
        switch ("POST".equals(method) ? v(f, "action") : "") {
            case "quicksignin": {
                if (!guestOpen) return ok(map("result", 5, "resultInfo", "guest closed", "isopenguest", 0, "data", map()));
                if (v(f, "deviceid").isEmpty()) break;
                Account g = account(v(f, "deviceid"), "LoginType_Quick_Visitor", "guest_");
                issue(g);
                Map<String, Object> r = links(g, map("result", g.active ? 1 : 20, "resultInfo", "ok", "isopenguest", 1));
                r.put("data", map("id", g.id, "accountid", g.id, "mobileinfo", g.name, "account", g.name,
                        "token", g.token, "accountview", g.name, "logintype", g.type, "timestamp", g.expiry,
                        "sign", sign(g), "region", "cn"));
                return ok(r);
            }
            case "linkedinfo":
                if (tokenOk) return ok(links(a, map("result", 1, "resultInfo", "ok")));
                return ok(fail("token mismatch"));
            case "refreshtoken":
                if (a == null || !a.issued.contains(v(f, "token"))) return ok(fail("token unknown"));
                issue(a);
                return ok(map("result", 1, "resultInfo", "ok", "data", map("token", a.token,
                        "accountid", "" + a.id, "account", a.name, "logintype", a.type, "timestamp", "" + a.expiry,
                        "sign", sign(a), "region", "cn", "mobileinfo", a.name, "accountview", a.name)));
            case "guestlink": {
                String channel = v(f, "channelcode");
                if (!tokenOk) return ok(map("result", -1, "resultInfo", "not signed in"));
                for (Map<String, Object> l : a.links) {
                    if (channel.equals(l.get("channel"))) return ok(map("result", -3, "resultInfo", "already linked"));
                }
                if (a.links.size() >= 3) return ok(map("result", -5, "resultInfo", "too many links"));
                a.links.add(map("channel", channel, "accountid", "" + a.id, "account", channel + "_" + a.id));
                return ok(map("result", 1, "resultInfo", "ok", "uid", a.id, "uname", a.name, "token", a.token,
                        "memo", v(f, "memo"), "logintype", "LoginType_" + channel, "region", "cn"));
            }
            case "activate":
                if (a == null) return ok(fail("unknown account"));
                a.active = true;
                return ok(map("result", 1, "resultInfo", "ok", "accountid", "" + a.id));
            case "channellogin": {
                String channel = v(f, "channelid");
                if (!channel.matches("\\d+") || !channels.contains(Integer.valueOf(channel))) {
                    return ok(fail("channel refused"));
                }
                Account c = account(channel + "/" + v(f, "deviceid"), "LoginType_" + channel, "ch" + channel + "_");
                issue(c);
                return ok(map("result", 1, "resultInfo", "ok", "data", map("accountid", "" + c.id,
                        "account", c.name, "token", c.token, "timestamp", "" + c.expiry, "sign", sign(c),
                        "logintype", c.type, "region", "cn")));
            }
            case "realname": {
                if (!tokenOk) return ok(fail("token mismatch"));
                Boolean adult = realNames.get("" + a.id);
                return ok(map("result", 1, "resultInfo", "ok", "isRealNameAuth", adult == null ? 0 : 1,
                        "isAdult", Boolean.TRUE.equals(adult) ? 1 : 0));
            }
            default:
                break;
        }
        return ok(fail("unknown request " + method + " " + path));
    }

    /** The account held under key, created on first use with a fresh numeric id. */
    private Account account(String key, String type, String prefix) {
        Account a = byDevice.get(key);
        if (a == null) {
            a = new Account();
            a.id = nextId++;
            a.name = prefix + a.id;
            a.type = type;
            byDevice.put(key, a);
            accounts.put("" + a.id, a);
        }
        return a;
    }

    /** Issues a fresh token, valid 7200 s. */
    private void issue(Account a) {
        a.token = fresh();
        a.expiry = System.currentTimeMillis() / 1000L + 7200;
        a.issued.add(a.token);
    }

    /** Adds canBind (some linkable channel not linked yet) and bindChannel to r. */
    private Map<String, Object> links(Account a, Map<String, Object> r) {
        Set<Object> linked = new HashSet<>();
        for (Map<String, Object> l : a.links) linked.add(l.get("channel"));
        r.put("canBind", !linked.containsAll(Arrays.asList(LINKABLE)));
        r.put("bindChannel", new ArrayList<>(a.links));
        return r;
    }

    private static String sign(Account a) {
        try {
            byte[] d = MessageDigest.getInstance("MD5")
                    .digest((a.id + a.token + a.expiry).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String fresh() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static Object[] ok(Object json) {
        return new Object[]{200, json};
    }

    private static Map<String, Object> fail(String info) {
        return map("result", 0, "resultInfo", info);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String v(Map<String, String> f, String key) {
        String s = f.get(key);
        return s == null ? "" : s;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> f = new HashMap<>();
        if (s == null || s.isEmpty()) return f;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            f.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return f;
    }
}
