/*
 * Stand-in for the app's server, which can't be had: the four addresses of ApiUrls that the
 * screens call (account list, SMS code, bind account, withdraw), doing the work in memory. The SMS
 * code is printed on the console, in place of the SMS gateway. Start: AppServer <port>.
 */
package com.tordenex.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public class AppServer {
    private final Gson gson = new Gson();
    private final HttpServer http;
    /** The bound accounts by account type. */
    private final Map<Integer, Map<String, Object>> accounts = new TreeMap<>();
    private final List<Map<String, Object>> withdrawals = new ArrayList<>();
    private long nextId = 1;
    private String code;

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        handle("/account/list", this::list);
        handle("/sms/code", body -> sms());
        handle("/account/bind", this::bind);
        handle("/withdraw", this::withdraw);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The SMS code issued last. */
    public synchronized String code() {
        return code;
    }

    /** The request bodies of the withdrawals made. */
    public synchronized List<Map<String, Object>> withdrawals() {
        return new ArrayList<>(withdrawals);
    }

    private void handle(String path, Function<Map<String, Object>, Map<String, Object>> action) {
        http.createContext(path, exchange -> {
            byte[] bytes = gson.toJson(action.apply(read(exchange))).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> read(HttpExchange exchange) {
        Map<String, Object> body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
        return body == null ? new HashMap<>() : body;
    }

    private static Map<String, Object> result(boolean success, String message) {
        Map<String, Object> result = new HashMap<>();
        result.put("success", success);
        result.put("message", message);
        return result;
    }

    private static String text(Map<String, Object> body, String key) {
        Object value = body.get(key);
        return value == null ? "" : value.toString().trim();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized Map<String, Object> list(Map<String, Object> body) {
        Map<String, Object> result = result(true, null);
        result.put("data", new ArrayList<>(accounts.values()));
        return result;
    }

    /** Issues a new SMS code. */
    public synchronized Map<String, Object> sms() {
        code = String.format("%06d", new SecureRandom().nextInt(1000000));
        System.out.println("SMS code: " + code);
        return result(true, "验证码已发送");
    }

    /** Binds, or replaces, the account of the body's type, when the body carries the last code. */
    public synchronized Map<String, Object> bind(Map<String, Object> body) {
        if (code == null || !code.equals(text(body, "verifyCode"))) {
            return result(false, "验证码错误");
        }
        if (text(body, "realName").isEmpty() || text(body, "account").isEmpty()) {
            return result(false, "姓名和账号不能为空");
        }
        int type = (int) Double.parseDouble(text(body, "type"));
        Map<String, Object> account = new HashMap<>();
        account.put("id", nextId++);
        account.put("accountType", type);
        account.put("realName", text(body, "realName"));
        account.put("account", text(body, "account"));
        accounts.put(type, account);
        return result(true, "绑定成功");
    }

    private synchronized Map<String, Object> withdraw(Map<String, Object> body) {
        Object accountId = body.get("withdrawalAccountId");
        if (accountId != null && accounts.values().stream()
                .noneMatch(account -> ((Number) account.get("id")).doubleValue() == ((Number) accountId).doubleValue())) {
            return result(false, "提现账号不存在");
        }
        Object amount = body.get("amount");
        if (!(amount instanceof Number) || ((Number) amount).doubleValue() <= 0) {
            return result(false, "提现金额有误");
        }
        withdrawals.add(body);
        System.out.println("Withdrawal: " + gson.toJson(body));
        return result(true, "提现申请已提交");
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(Integer.parseInt(args[0]));
        System.out.println("Server on http://localhost:" + server.port() + "/");
    }
}
