// Stand-in for the app's own HTTP server (ServiceInterface, PhotoInterface, ApiService): JDK HttpServer and Gson, state in memory, seeded from stubs/data/seed.json; it also stands in for the SMS gateway by logging each code.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    // a 1x1 PNG answered for every seeded image path (img/...)
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    // an empty zip answered for the apk download address
    private static final byte[] APK = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer server;
    private final String base;
    private final List<Map<String, Object>> users, tasks, products, banners;
    private final Map<String, Object> apk;
    private final Map<String, String> codes = new HashMap<>();     // "mobile|type" -> code not yet used
    private final Map<String, String> lastCodes = new HashMap<>(); // mobile -> last code sent
    private final Map<String, Object> tokens = new HashMap<>();    // token -> user id (null: anonymous, from auth)
    private final Map<String, byte[]> uploads = new HashMap<>();   // file name -> bytes
    private int nextId = 1000;

    /** Refusal: answered as {code, msg} with HTTP 200, as the app expects. */
    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    @SuppressWarnings("unchecked")
    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("seaweed.seed", "stubs/data/seed.json"))),
                StandardCharsets.UTF_8).replace("{base}", base);
        // {now+H} / {now-H}: the time H hours from now, so seeded dates stay recent
        Matcher m = Pattern.compile("\\{now([+-]\\d+)\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, time(System.currentTimeMillis() + Long.parseLong(m.group(1)) * 3600_000L));
        m.appendTail(sb);
        Map<String, Object> seed = (Map<String, Object>) ints(gson.fromJson(sb.toString(), Map.class));
        users = (List<Map<String, Object>>) seed.get("users");
        tasks = (List<Map<String, Object>>) seed.get("tasks");
        products = (List<Map<String, Object>>) seed.get("products");
        banners = (List<Map<String, Object>>) seed.get("banners");
        apk = (Map<String, Object>) seed.get("apk");
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code last sent to this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** A copy of the user's record (password, tradePassword, balance, cards, tasks, withdrawals, ...), or null. */
    public synchronized Map<String, Object> user(String mobile) {
        Map<String, Object> u = find(users, "mobile", mobile);
        return u == null ? null : new LinkedHashMap<>(u);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = read(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            if (type.startsWith("application/json")) {
                Map<?, ?> json = gson.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
                if (json != null) for (Map.Entry<?, ?> e : json.entrySet())
                    if (e.getValue() != null) p.put(String.valueOf(e.getKey()), String.valueOf(ints(e.getValue())));
            } else if (type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, files);
            } else if (body.length > 0) {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            String token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            Object res;
            synchronized (this) {
                try {
                    res = route(path, p, files, me(p, token));
                } catch (Refused r) {
                    res = map("code", r.code, "msg", r.getMessage());
                }
            }
            String json = gson.toJson(res);
            System.out.println("[stubserver] POST " + path + " -> " + json.substring(0, Math.min(json.length(), 80)));
            send(ex, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p, Map<String, byte[]> files, Map<String, Object> u) {
        if (path.endsWith("files/saveFiles")) { // PhotoInterface, ApiService and ServiceInterface post to "files/saveFiles"
            List<String> names = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                String name = "u" + (++nextId) + f.getKey().replaceAll("^[^.]*|[^.\\w]", ""); // u1001.jpg
                uploads.put(name, f.getValue());
                names.add(name);
            }
            check(!names.isEmpty(), "请选择图片");
            return ok("msg", "上传成功", "files", names);
        }
        String mobile = s(p, "mobile");
        switch (path) {
            case "/app/sms/send": {
                String type = s(p, "type");
                check(mobile.matches("1\\d{10}"), "手机号码格式不正确");
                boolean known = find(users, "mobile", mobile) != null;
                check("4".equals(type) != known, known ? "该手机号已注册" : "该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile + "|" + type, code);
                lastCodes.put(mobile, code);
                System.out.println("[stubserver] SMS to " + mobile + " (type " + type + "): " + code);
                return ok("msg", "验证码已发送");
            }
            case "/register": {
                check(mobile.matches("1\\d{10}"), "手机号码格式不正确");
                check(find(users, "mobile", mobile) == null, "该手机号已注册");
                useCode(mobile, "4", s(p, "code"));
                check(s(p, "password").length() >= 6, "密码不少于6位");
                users.add(map("id", ++nextId, "mobile", mobile, "password", s(p, "password"), "nickName", "用户" + mobile.substring(7),
                        "gender", 0, "type", 0, "shareId", 0, "createTime", now(), "balance", 0, "cashAmount", "0"));
                return ok("msg", "注册成功");
            }
            case "/login": {
                Map<String, Object> user = find(users, "mobile", mobile);
                check(user != null, "该手机号未注册");
                if ("code".equals(s(p, "loginType"))) useCode(mobile, "2", s(p, "code"));
                else check(s(p, "password").equals(user.get("password")), "密码错误");
                String token = token(user.get("id"));
                return ok("msg", "登录成功", "data", map("token", token, "randomKey", Long.toHexString(random.nextLong()),
                        "userId", s(user, "id"), "user", pub(user)));
            }
            case "/auth":
                return ok("msg", "获取成功", "data", map("token", token(null), "randomKey", Long.toHexString(random.nextLong())));
            case "/app/ucenter/setPwd": { // forgotten password: the code's type decides which one (5: trade password)
                Map<String, Object> user = find(users, "mobile", mobile);
                check(user != null, "该手机号未注册");
                String key = null;
                for (Map.Entry<String, String> e : codes.entrySet())
                    if (e.getKey().startsWith(mobile + "|") && e.getValue().equals(s(p, "code"))) key = e.getKey();
                check(key != null, "验证码错误");
                boolean trade = key.endsWith("|5");
                check(trade ? s(p, "password").matches("\\d{6}") : s(p, "password").length() >= 6, trade ? "交易密码须为6位数字" : "密码不少于6位");
                codes.remove(key);
                user.put(trade ? "tradePassword" : "password", s(p, "password"));
                return ok("msg", "设置成功");
            }
            case "/app/ucenter/updatePwd": // trade password change
                need(u);
                check(u.get("tradePassword") != null, "请先设置交易密码");
                check(s(p, "oldPassword").equals(u.get("tradePassword")), "原交易密码错误");
                check(s(p, "newPassword").matches("\\d{6}"), "交易密码须为6位数字");
                u.put("tradePassword", s(p, "newPassword"));
                return ok("msg", "修改成功");
            case "/user/changeLoginPass": {
                need(u);
                check(s(p, "oldPassword").equals(u.get("password")), "原密码错误");
                check(s(p, "newPassword").length() >= 6, "密码不少于6位");
                u.put("password", s(p, "newPassword"));
                Object id = u.get("id");
                tokens.values().removeIf(id::equals);
                return ok("msg", "修改成功");
            }
            case "/user/updateUserInfo":
                need(u);
                check(!s(p, "avatar").isEmpty() || !s(p, "nickName").isEmpty(), "没有要修改的内容");
                if (!s(p, "avatar").isEmpty()) u.put("avatar", s(p, "avatar"));
                if (!s(p, "nickName").isEmpty()) u.put("nickName", s(p, "nickName"));
                return ok("msg", "修改成功");
            case "/app/goSign":
                return ok("count", list(need(u), "signs").size(), "list", list(u, "signs"));
            case "/app/doSign": {
                String now = now();
                for (Map<String, Object> t : list(need(u), "signs")) check(!s(t, "signTime").startsWith(now.substring(0, 10)), "今天已签到");
                list(u, "signs").add(map("id", ++nextId, "userId", u.get("id"), "signTime", now));
                return ok("status", 0, "msg", "签到成功");
            }
            case "/app/ucenter/advice":
                need(u);
                check(!s(p, "advice").isEmpty(), "反馈内容不能为空");
                list(u, "advices").add(map("id", ++nextId, "userId", u.get("id"), "number", s(p, "number"), "advice", s(p, "advice"), "createTime", now()));
                return ok("msg", "提交成功，感谢您的反馈");
            case "/app/ucenter/goWithdrawal":
            case "/app/card/list": { // note 1: bank cards, 2: Alipay accounts
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> c : list(need(u), "cards"))
                    if (s(p, "note").isEmpty() || s(p, "note").equals(s(c, "note"))) rows.add(c);
                return ok("cardList", rows);
            }
            case "/app/card/del":
                check(list(need(u), "cards").removeIf(c -> s(c, "id").equals(s(p, "id"))), "该账户不存在");
                return ok("msg", "删除成功");
            case "/app/card/add":
                need(u);
                check(!s(p, "userName").isEmpty() && !s(p, "cardNo").isEmpty() && !s(p, "cardName").isEmpty(), "请填写完整的账户信息");
                check(find(list(u, "cards"), "cardNo", s(p, "cardNo")) == null, "该账户已绑定");
                list(u, "cards").add(map("id", ++nextId, "userId", u.get("id"), "cardName", s(p, "cardName"), "cardNo", s(p, "cardNo"),
                        "userName", s(p, "userName"), "mobile", mobile, "note", s(p, "note"), "createTime", now()));
                return ok("msg", "绑定成功");
            case "/app/ucenter/addWithdrawal": { // account is in yuan; the balance is in 草豆, ten to the yuan
                need(u);
                check(u.get("tradePassword") != null, "请先设置交易密码");
                check(s(p, "password").equals(u.get("tradePassword")), "交易密码错误");
                Map<String, Object> card = find(list(u, "cards"), "id", s(p, "userCardId"));
                check(card != null, "请选择到账账户");
                double amount = s(p, "account").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(s(p, "account")) : 0;
                check(amount > 0, "提现金额不正确");
                check(amount * 10 <= num(u, "balance"), "余额不足");
                u.put("balance", num(u, "balance") - amount * 10);
                list(u, "withdrawals").add(0, map("id", ++nextId, "userId", u.get("id"), "userCardId", card.get("id"), "cardNo", card.get("cardNo"),
                        "cardName", card.get("cardName"), "account", amount, "status", 0, "info", "", "lastUpdateTime", now()));
                return ok("msg", "提交成功");
            }
            case "/app/ucenter/income/info":
                return ok("list", list(need(u), "withdrawals"), "incomeList", list(u, "incomes"));
            case "/app/ucenter/withdrawal/list": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> w : list(need(u), "withdrawals"))
                    if ("-1".equals(s(p, "status")) || s(p, "status").isEmpty() || s(p, "status").equals(s(w, "status"))) rows.add(w);
                return ok("withdrawalList", rows);
            }
            case "/real/name":
                need(u);
                if (u.get("appRealName") != null) return ok("status", 1, "info", "您已提交过实名认证");
                if (s(p, "name").isEmpty() || s(p, "cardno").isEmpty()) return ok("status", 1, "info", "姓名和身份证号不能为空");
                u.put("appRealName", map("id", ++nextId, "userId", u.get("id"), "realName", s(p, "name"), "idCard", s(p, "cardno"),
                        "createTime", now(), "status", "1", "info", "审核中"));
                return ok("status", 0, "msg", "提交成功");
            case "/app/ucenter/look/name": {
                Map<?, ?> rn = (Map<?, ?>) need(u).get("appRealName");
                return ok("status", rn == null ? 0 : Integer.parseInt(s(rn, "status")), "appRealName", rn);
            }
            case "/app/ucenter/my/invitation": {
                need(u);
                List<Object> friends = new ArrayList<>();
                for (Map<String, Object> f : users) if (s(f, "shareId").equals(s(u, "id"))) friends.add(pub(f)); // invited by u
                double today = 0;
                for (Map<String, Object> r : list(u, "rebates")) if (s(r, "rebateTime").startsWith(now().substring(0, 10))) today += num(r, "rebate");
                return ok("todayRebate", (int) today, "friends", friends.size(), "appUserList", friends, "appFriendsRebates", list(u, "rebates"));
            }
            case "/app/index": {
                List<Object> plain = new ArrayList<>(), limited = new ArrayList<>();
                for (Map<String, Object> t : tasks)
                    if (t.get("endTime") == null) plain.add(row(t));
                    else if (s(t, "endTime").compareTo(now()) > 0) limited.add(row(t));
                return ok("taskList", plain, "taskLists", limited, "bannerList", banners("1"));
            }
            case "/app/banner":
                return ok("bannerList", banners(s(p, "imageType")));
            case "/app/task/list": { // price 1 high first, 2 low first; time 2 newest first, 1 oldest first
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> t : tasks)
                    if (s(p, "sellType").isEmpty() || s(p, "sellType").equals(s(t, "sellType"))) rows.add(row(t));
                Comparator<Map<String, Object>> price = Comparator.comparingDouble(t -> num(t, "price"));
                Comparator<Map<String, Object>> time = Comparator.comparing(t -> s(t, "createTime"));
                if (!s(p, "price").isEmpty()) rows.sort("1".equals(s(p, "price")) ? price.reversed() : price);
                if (!s(p, "time").isEmpty()) rows.sort("2".equals(s(p, "time")) ? time.reversed() : time);
                return ok("appTaskList", rows);
            }
            case "/app/task/info": {
                Map<String, Object> t = find(tasks, "id", s(p, "id"));
                check(t != null, "任务不存在");
                Map<String, Object> ut = u == null ? null : find(list(u, "tasks"), "taskId", s(p, "id"));
                Map<String, Object> row = row(t);
                row.put("isavaliable", ut == null ? 0 : 1);
                return ok("appTask", row, "appUserTask", map("status", ut == null ? -1 : ut.get("status")),
                        "stepslist", list(t, "stepslist"), "pictureListUp", list(t, "pictureListUp"), "pictureListDown", list(t, "pictureListDown"));
            }
            case "/app/task/receive": {
                Map<String, Object> t = find(tasks, "id", s(p, "taskId"));
                check(t != null, "任务不存在");
                check(find(list(need(u), "tasks"), "taskId", s(p, "taskId")) == null, "您已领取过该任务");
                check(num(t, "buyCount") < num(t, "taskCount"), "任务已被领完");
                t.put("buyCount", (int) num(t, "buyCount") + 1);
                list(u, "tasks").add(map("id", ++nextId, "userId", u.get("id"), "taskId", t.get("id"), "status", 0, "receiveTime", now()));
                return ok("msg", "领取成功");
            }
            case "/app/task/cancel": {
                Map<String, Object> ut = find(list(need(u), "tasks"), "taskId", s(p, "taskId"));
                check(ut != null && num(ut, "status") == 0, ut == null ? "您未领取该任务" : "任务已提交，不能取消");
                list(u, "tasks").remove(ut);
                Map<String, Object> t = find(tasks, "id", s(p, "taskId"));
                t.put("buyCount", (int) num(t, "buyCount") - 1);
                return ok("msg", "任务已取消");
            }
            case "/app/task/end": {
                Map<String, Object> ut = find(list(need(u), "tasks"), "taskId", s(p, "taskId"));
                check(ut != null, "请先领取任务");
                check(num(ut, "status") == 0 || num(ut, "status") == 3, "任务已提交，请等待审核");
                check(!s(p, "imgUrl").isEmpty(), "请至少上传一张图片");
                for (String k : new String[]{"number", "imgUrl", "imgUrl1", "imgUrl2", "imgUrl3"}) ut.put(k, p.get(k));
                ut.put("note", p.get("beizhu"));
                ut.put("beizhu", p.get("beizhu"));
                ut.put("completeTime", now());
                ut.put("status", 1);
                return ok("msg", "提交成功，等待审核");
            }
            case "/app/task/endInfo": { // type 1: to be done, 2: submitted, 3: approved (a rejected task is done again)
                Map<String, Object> ut = find(list(need(u), "tasks"), "taskId", s(p, "taskId"));
                check(ut != null, "请先领取任务");
                int st = (int) num(ut, "status");
                return ok("type", st == 1 ? 2 : st == 2 ? 3 : 1, "appTaskTag", s(find(tasks, "id", s(p, "taskId")), "taskTag"), "appUserTask", ut);
            }
            case "/app/ucenter/taskSelf": { // isavaliable 1: expired before it was done
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> ut : list(need(u), "tasks")) {
                    if (!"-1".equals(s(p, "status")) && !s(p, "status").equals(s(ut, "status"))) continue;
                    Map<String, Object> t = find(tasks, "id", s(ut, "taskId")), row = row(t);
                    row.put("status", ut.get("status"));
                    row.put("isavaliable", num(ut, "status") == 0 && t.get("endTime") != null && s(t, "endTime").compareTo(now()) < 0 ? 1 : 0);
                    rows.add(row);
                }
                return ok("appTaskList", rows);
            }
            case "/app/ucenter/index": { // type 1: a task in progress; status 1: no trade password yet
                boolean busy = false;
                for (Map<String, Object> ut : list(need(u), "tasks")) busy |= num(ut, "status") == 0;
                return ok("type", busy ? 1 : 0, "status", u.get("tradePassword") == null ? 1 : 0, "appUser", pub(u),
                        "account", map("id", u.get("id"), "userId", u.get("id"), "mobile", u.get("mobile"), "balance", num(u, "balance"),
                                "cashAmount", s(u, "cashAmount"), "createTime", u.get("createTime")));
            }
            case "/app/add/address":
                need(u);
                check(!s(p, "shName").isEmpty() && !mobile.isEmpty() && !s(p, "address").isEmpty(), "请填写完整的收货地址");
                list(u, "addresses").add(map("id", ++nextId, "userId", u.get("id"), "shName", s(p, "shName"), "mobile", mobile,
                        "address", s(p, "address"), "createTime", now()));
                return ok("msg", "添加成功");
            case "/app/product/list": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> g : products)
                    if (s(p, "sellType").isEmpty() || s(p, "sellType").equals(s(g, "sellType"))) rows.add(g);
                return ok("mallBannerList", banners("3"), "productList", rows);
            }
            case "/app/product/info": {
                Map<String, Object> g = find(products, "id", s(p, "id"));
                check(g != null, "商品不存在");
                List<Map<String, Object>> addresses = u == null ? new ArrayList<>() : list(u, "addresses");
                return ok("product", g, "address", addresses.isEmpty() ? null : addresses.get(addresses.size() - 1));
            }
            case "/app/ucenter/update/apk": {
                int newest = (int) num(apk, "versions");
                boolean newer = newest > (s(p, "version").matches("\\d+") ? Integer.parseInt(s(p, "version")) : 0);
                return ok("status", newer ? 0 : 1, "versions", newest, "address", apk.get("address"), "msg", newer ? "发现新版本" : "已是最新版本");
            }
        }
        throw new Refused(404, "接口不存在");
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/imageUpload/") && uploads.containsKey(name)) {
            String type = URLConnection.guessContentTypeFromName(name);
            send(ex, 200, type == null ? "application/octet-stream" : type, uploads.get(name));
        } else if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", PNG);
        } else if (path.startsWith("/apk/")) {
            send(ex, 200, "application/vnd.android.package-archive", APK);
        } else if (path.startsWith("/page/")) {
            send(ex, 200, "text/html; charset=UTF-8", ("<html><body><h1>海草兼职</h1><p>" + name + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("; name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            byte[] content = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher f = file.matcher(head), n = name.matcher(head);
            if (f.find()) files.put(files.size() + "/" + f.group(1), content); // the same name may come twice
            else if (n.find()) p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> me(Map<String, String> p, String token) {
        String id = s(p, "userId");
        return find(users, "id", id.isEmpty() ? String.valueOf(tokens.get(token)) : id);
    }

    private static Map<String, Object> need(Map<String, Object> u) {
        if (u == null) throw new Refused(700, "登录已失效，请重新登录");
        return u;
    }

    private static void check(boolean ok, String msg) {
        if (!ok) throw new Refused(1, msg);
    }

    private void useCode(String mobile, String type, String code) {
        check(!code.isEmpty() && code.equals(codes.get(mobile + "|" + type)), "验证码错误");
        codes.remove(mobile + "|" + type);
    }

    private String token(Object userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    /** The user as the app's user beans show it (no passwords). */
    private static Map<String, Object> pub(Map<String, Object> u) {
        Map<String, Object> m = map("userName", u.get("mobile"));
        for (String k : new String[]{"id", "mobile", "nickName", "avatar", "gender", "type", "shareId", "createTime"}) m.put(k, u.get(k));
        Map<?, ?> rn = (Map<?, ?>) u.get("appRealName");
        if (rn != null) m.putAll(map("realName", rn.get("realName"), "iDCard", rn.get("idCard")));
        return m;
    }

    /** A task as the list beans show it: without the detail lists. */
    private static Map<String, Object> row(Map<String, Object> t) {
        Map<String, Object> m = new LinkedHashMap<>(t);
        m.keySet().removeAll(Arrays.asList("stepslist", "pictureListUp", "pictureListDown"));
        return m;
    }

    private List<Object> banners(String imageType) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> b : banners) if (imageType.isEmpty() || imageType.equals(s(b, "imageType"))) rows.add(b);
        return rows;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> r : rows) if (s(r, key).equals(value)) return r;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        return (List<Map<String, Object>>) m.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static String s(Map<?, ?> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static double num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map("code", 0);
        m.putAll(map(kv));
        return m;
    }

    /** Gson reads every JSON number as a Double; whole ones become Integers so ids print as 1, not 1.0. */
    @SuppressWarnings("unchecked")
    private static Object ints(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && Math.abs((Double) o) < Integer.MAX_VALUE) return ((Double) o).intValue();
        if (o instanceof Map) for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) e.setValue(ints(e.getValue()));
        if (o instanceof List) ((List<Object>) o).replaceAll(StubServer::ints);
        return o;
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
