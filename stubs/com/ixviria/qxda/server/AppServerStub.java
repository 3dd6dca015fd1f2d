package com.ixviria.qxda.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.server.ImServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's HTTP servers (the common server and each company's app server), which
 * can't be had: serves on loopback the endpoints the app calls, with companies, accounts and config
 * items kept in memory. Replies are CommonResult JSON: code 0 is success; 21 answers an unknown or
 * removed company, 46 a locked one, 1 a wrong account or password.
 * Company app servers live under /company/{code} of the same server. A login registers the account
 * on the IM server (ImServer) with the id and token it answers, and sets a session cookie that the
 * friend request calls are answered for.
 */
public class AppServerStub {
    public static final int ACTIVE = 0, REMOVED = 1, LOCKED = 2;

    private static class Company {
        String name, number;
        int status = ACTIVE;
        final Map<String, String[]> accounts = new LinkedHashMap<>(); // account -> password, userId, token
    }

    private final Map<String, Company> companies = new LinkedHashMap<>();
    private final Map<String, String> config = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>(); // session cookie -> userId
    public final List<String> reports = new ArrayList<>();
    public final Map<String, JsonObject> groupSettings = new LinkedHashMap<>(); // groupId -> last update
    public final List<JsonObject> historySaves = new ArrayList<>(); // history settings saved (a clear's type and target)
    public final Map<String, JsonObject> announcements = new LinkedHashMap<>(); // groupId -> announcement (groupId, author, text, timestamp)
    public final Map<String, PcLogin> pcLogins = new LinkedHashMap<>(); // scanned token -> PC/web login
    public final List<JsonObject> complaints = new ArrayList<>(); // complaints and feedback sent (report/create)
    public final Map<String, byte[]> uploads = new LinkedHashMap<>(); // url -> the media file uploaded
    private final Map<String, byte[]> files = new LinkedHashMap<>(); // media server: name -> bytes
    private final HttpServer server;
    public String imServer;

    public AppServerStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext("/files/", this::download);
        imServer = "tcp://127.0.0.1:" + server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts serving; the IM server names this server's /files/ as its media server, where clients upload. */
    public AppServerStub start() {
        server.start();
        ImServer.get().mediaServer = baseUrl();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    public synchronized void addCompany(String code, String name, String number) {
        Company c = new Company();
        c.name = name;
        c.number = number;
        companies.put(code, c);
    }

    public synchronized void setCompanyStatus(String code, int status) {
        companies.get(code).status = status;
    }

    /**
     * The token is the one the IM server knows the user by.
     */
    public synchronized void addAccount(String code, String account, String password, String userId, String token) {
        companies.get(code).accounts.put(account, new String[]{password, userId, token});
    }

    /** A PC or web client's login waiting for the phone: status 0 waiting, 1 signed in (as userId), 2 cancelled. */
    public static class PcLogin {
        public String token, userId;
        public int platform, status;
    }

    /** A PC or web client shows the QR code of this token and waits for a phone to confirm it. */
    public synchronized void addPcLogin(String token, int platform) {
        PcLogin login = new PcLogin();
        login.token = token;
        login.platform = platform;
        pcLogins.put(token, login);
    }

    /** A file on the media server (a message's remoteUrl); answers its address. */
    public synchronized String addFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return baseUrl() + "/files/" + name;
    }

    /** A GET answers the file; a PUT (a client's upload) keeps its body as the file. */
    private void download(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        if (ex.getRequestMethod().equals("PUT")) {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            addFile(name, body);
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(name);
        }
        ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (bytes != null) os.write(bytes);
        }
    }

    private String tokenOf(String userId) {
        for (Company c : companies.values()) {
            for (String[] account : c.accounts.values()) {
                if (account[1].equals(userId)) return account[2];
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject body;
        try (InputStream in = ex.getRequestBody()) {
            byte[] raw = in.readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(raw, StandardCharsets.UTF_8);
            body = type != null && type.startsWith("multipart/") ? fileOf(raw, type)
                    : text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        JsonObject reply;
        synchronized (this) {
            reply = answer(path, body, cookie == null ? null : sessions.get(cookie.replaceFirst(".*session=([^;]*).*", "$1")));
            if (reply != null && path.endsWith("/login") && reply.get("code").getAsInt() == 0) {
                String token = reply.getAsJsonObject("model").get("token").getAsString();
                sessions.put(token, reply.getAsJsonObject("model").get("userId").getAsString());
                ex.getResponseHeaders().add("Set-Cookie", "session=" + token + "; Path=/");
            }
        }
        byte[] out = (reply == null ? "" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, JsonObject body, String caller) {
        if (path.equals("/client_global_config")) {
            JsonArray items = new JsonArray();
            config.forEach((k, v) -> {
                JsonObject item = new JsonObject();
                item.addProperty("key", k);
                item.addProperty("value", v);
                items.add(item);
            });
            return result(0, "ok", items);
        }
        if (path.equals("/query_company_server")) {
            String code = str(body, "companyCode");
            Company c = companies.get(code);
            if (c == null || c.status == REMOVED) return result(21, "company not found", null);
            JsonObject info = new JsonObject();
            info.addProperty("companyCode", code);
            info.addProperty("companyName", c.name);
            info.addProperty("companyNumber", c.number);
            info.addProperty("appServerHost", baseUrl() + "/company/" + code);
            info.addProperty("imServerHost", imServer);
            info.addProperty("webHost", baseUrl() + "/company/" + code + "/web");
            return result(0, "ok", info);
        }
        if (path.equals("/event/report") || path.equals("/report") || path.equals("/system-offline-push")) {
            reports.add(path + " " + body);
            return result(0, "ok", null);
        }
        if (path.equals("/friend/send-request") || path.equals("/friend/accept-request")) {
            if (caller == null) return result(401, "not logged in", null);
            int error = path.endsWith("send-request")
                    ? ImServer.get().sendFriendRequest(caller, str(body, "targetId"), str(body, "reason"))
                    : ImServer.get().acceptFriendRequest(caller, str(body, "fromId"));
            return result(error, error == 0 ? "ok" : "friend request failed", null);
        }
        if (path.equals("/group/update")) {
            if (caller == null) return result(401, "not logged in", null);
            if (ImServer.get().group(str(body, "groupId")) == null) return result(2, "group not found", null);
            groupSettings.put(str(body, "groupId"), body);
            return result(0, "ok", null);
        }
        if (path.startsWith("/pc-login/")) {
            PcLogin login = pcLogins.get(str(body, "token"));
            if (login == null || login.status != 0) return result(3, "login session expired", null);
            if (path.endsWith("/session")) return result(0, "ok", login);
            if (path.endsWith("/cancel")) {
                login.status = 2;
                return result(0, "ok", null);
            }
            if (path.endsWith("/confirm")) {
                String token = tokenOf(str(body, "userId"));
                if (token == null || !token.equals(str(body, "userToken"))) return result(401, "not logged in", null);
                login.userId = str(body, "userId");
                login.status = 1;
                return result(0, "ok", null);
            }
            return null;
        }
        String[] parts = path.split("/", 4); // "", "company", code, rest
        if (parts.length < 4 || !parts[1].equals("company")) return null;
        Company c = companies.get(parts[2]);
        if (c == null || c.status == REMOVED) return result(21, "company not found", null);
        if (c.status == LOCKED) return result(46, "company locked", null);
        switch (parts[3]) {
            case "login": {
                String[] account = c.accounts.get(str(body, "account"));
                if (account == null || !account[0].equals(str(body, "password"))) {
                    return result(1, "wrong account or password", null);
                }
                UserInfo user = new UserInfo(account[1]);
                user.name = user.displayName = str(body, "account");
                ImServer.get().register(user, account[2]);
                JsonObject login = new JsonObject();
                login.addProperty("userId", account[1]);
                login.addProperty("token", account[2]);
                return result(0, "ok", login);
            }
            case "setting/message-history/retrieve": {
                JsonObject history = new JsonObject();
                history.addProperty("status", 1);
                history.addProperty("timestamp", System.currentTimeMillis());
                return result(0, "ok", history);
            }
            case "setting/message-history/save": {
                historySaves.add(body);
                return result(0, "ok", null);
            }
            case "report/create": {
                complaints.add(body);
                return result(0, "ok", null);
            }
            case "media/upload/10": {
                if (!body.has("file")) return result(4, "no file", null);
                String url = baseUrl() + "/media/" + uploads.size() + "-" + str(body, "name");
                uploads.put(url, body.get("file").getAsString().getBytes(StandardCharsets.ISO_8859_1));
                JsonObject upload = new JsonObject();
                upload.addProperty("code", 0);
                upload.addProperty("message", "ok");
                JsonObject file = new JsonObject();
                file.addProperty("url", url);
                upload.add("result", file);
                return upload;
            }
            case "group-message/retrieve-deleted-list": {
                // The stand-in deletes no group messages, so the list it keeps is empty.
                JsonObject deleted = new JsonObject();
                deleted.add("list", new JsonArray());
                return result(0, "ok", deleted);
            }
            case "group/announcement/get":
                return result(0, "ok", announcements.get(str(body, "groupId")));
            case "group/announcement/put": {
                if (caller == null) return result(401, "not logged in", null);
                if (ImServer.get().member(str(body, "groupId"), caller) == null) return result(2, "not a group member", null);
                body.addProperty("timestamp", System.currentTimeMillis());
                announcements.put(str(body, "groupId"), body);
                return result(0, "ok", body);
            }
            case "group/member/set_alias": {
                if (caller == null) return result(401, "not logged in", null);
                int error = ImServer.get().setMemberAlias(caller, str(body, "groupId"), str(body, "alias"));
                return result(error, error == 0 ? "ok" : "not a group member", null);
            }
            case "group/member/alias-editable": {
                // Members may set their alias unless the group's settings (/group/update) say aliasEditable 0.
                JsonObject settings = groupSettings.get(str(body, "groupId"));
                boolean editable = settings == null || !settings.has("aliasEditable") || settings.get("aliasEditable").getAsInt() == 1;
                return result(0, "ok", editable ? 1 : 0);
            }
            case "user-block-status": {
                JsonObject status = new JsonObject();
                status.addProperty("status", 0);
                return result(0, "ok", status);
            }
            default:
                return null;
        }
    }

    /** The multipart body's file part: its name and its bytes (as ISO-8859-1 text). */
    private static JsonObject fileOf(byte[] raw, String type) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String end = "\r\n--" + type.replaceFirst(".*boundary=", "");
        JsonObject part = new JsonObject();
        int name = text.indexOf("filename=\"");
        if (name < 0) return part;
        part.addProperty("name", text.substring(name + 10, text.indexOf('"', name + 10)));
        int start = text.indexOf("\r\n\r\n", name) + 4;
        part.addProperty("file", text.substring(start, text.indexOf(end, start)));
        return part;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject result(int code, String message, Object model) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        if (model != null) r.add("model", new Gson().toJsonTree(model));
        return r;
    }
}
