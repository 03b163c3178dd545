// Stand-in for the learning site behind Urls.SERVER / ZKUrls.SERVER, which can't be had here: a small HTTP server over data.json for the app's tests and start; its sign-in part is a plain stand-in.
package learnsite;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;

public class LearnSiteServer {
  static final String DIR = "stubs/learnsite/", EXAM = "/exam-admin/home/my/real/exam/", PUBLIC = "/exam-admin/real/public/";
  static final Gson GSON = new Gson();

  static class Data { Map<String, List<Subject>> subjects; List<Exam> exams; JsonArray banners; List<Account> accounts; List<Clazz> classes; }
  static class Subject { String name, code; }
  static class Exam { String id, subject, title; List<Question> questions; }
  static class Question { String id, title, key; List<String> options; int score; }
  static class Account { String account, password, id, nick, headImg, phone; boolean seller; JsonArray cart; }
  static class Clazz { String id, name; }
  static class Run { String id; Exam exam; Map<String, String> answers; int score, total; }

  final Data data;
  final Map<String, Subject> subjects = new HashMap<>();
  final Map<String, Exam> exams = new HashMap<>();
  final Map<String, Run> runs = new HashMap<>();
  final Map<String, Account> sessions = new HashMap<>();
  final List<Run> records = new ArrayList<>();
  final Set<String> favorites = new HashSet<>();

  LearnSiteServer() throws IOException {
    data = GSON.fromJson(new String(Files.readAllBytes(Paths.get(DIR + "data.json")), "UTF-8"), Data.class);
    data.subjects.values().forEach(level -> level.forEach(s -> subjects.put(s.code, s)));
    data.exams.forEach(e -> exams.put(e.id, e));
  }

  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", new LearnSiteServer()::handle);
    server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; }));
    server.start();
    return server;
  }

  void handle(HttpExchange ex) throws IOException {
    String key = ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), name = key.replaceAll(".*/", "");
    if (is(key, "GET /exam-admin/home/my/admin/real/questionbank/question/attaches/*")) {
      Path f = Paths.get(DIR + "files", name.contains("..") ? "" : name);
      send(ex, name.endsWith(".png") ? "image/png" : "application/octet-stream", Files.isRegularFile(f) ? Files.readAllBytes(f) : null);
      return;
    }
    JsonElement reply;
    try (Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A")) {
      Map<String, String> q = new HashMap<>();
      for (String pair : (ex.getRequestURI().getRawQuery() + "&" + (body.hasNext() ? body.next() : "")).split("&"))
        q.put(URLDecoder.decode(pair.replaceFirst("=.*", ""), "UTF-8"), URLDecoder.decode(pair.replaceFirst("[^=]*=?", ""), "UTF-8"));
      reply = route(ex, key, q);
    } catch (RuntimeException e) {
      reply = fail("请求无效: " + e);
    }
    send(ex, "application/json; charset=utf-8", reply == null ? null : reply.toString().getBytes("UTF-8"));
  }

  synchronized JsonElement route(HttpExchange ex, String key, Map<String, String> q) {
    String[] p = key.split("/");
    String last = p[p.length - 1], prev = p[Math.max(0, p.length - 2)];
    JsonArray out = new JsonArray();
    if (is(key, "GET " + PUBLIC + "subjects/json")) return ok("subjectMap", data.subjects);
    if (is(key, "GET " + PUBLIC + "subjects/*/json"))
      return subjects.containsKey(prev) ? ok("name", subjects.get(prev).name, "code", prev) : fail("科目不存在");
    if (is(key, "GET " + PUBLIC + "exams/json/*")) {
      if (!subjects.containsKey(last)) return fail("科目不存在");
      for (Exam e : data.exams) if (e.subject.equals(last)) out.add(obj("id", e.id, "title", e.title, "questionCount", e.questions.size()));
      return ok("exams", out);
    }
    if (is(key, "GET " + EXAM + "view/result/json/*")) {
      if (!subjects.containsKey(last)) return fail("科目不存在");
      for (Run r : records)
        if (r.exam.subject.equals(last)) out.add(obj("userExamId", r.id, "score", r.score));
      return ok("records", out);
    }
    if (is(key, "GET /portal/app/website/widget/params/field/data/list/1/100")) return data.banners;
    if (is(key, "POST " + EXAM + "startNew/json/*")) {
      Run r = new Run();
      if ((r.exam = exams.get(last)) == null) return fail("考试不存在");
      runs.put(r.id = "ue" + (runs.size() + 1), r);
      for (Question x : r.exam.questions) out.add(obj("id", x.id, "title", x.title, "options", x.options));
      return ok("userExamId", r.id, "questions", out);
    }
    if (is(key, "POST /exam-admin/home/user/real/favorite/questions/add/*/*/json")) {
      Exam e = exams.get(p[p.length - 3]);
      if (e == null || e.questions.stream().noneMatch(x -> x.id.equals(prev))) return fail("考试或题目不存在");
      return favorites.add(key) ? ok() : fail("已收藏");
    }
    if (is(key, "POST " + EXAM + "submit/*")) {
      Run r = runs.get(last);
      if (r == null) return fail("考试记录不存在");
      if (r.answers != null) return fail("试卷已提交");
      JsonObject given = JsonParser.parseString(q.getOrDefault("answer", "{}")).getAsJsonObject();
      Map<String, String> chosen = new HashMap<>();
      for (Question x : r.exam.questions) chosen.put(x.id, given.has(x.id) ? given.get(x.id).getAsString() : "");
      for (Question x : r.exam.questions) {
        r.score += x.key.equals(chosen.get(x.id)) ? x.score : 0;
        r.total += x.score;
      }
      r.answers = chosen;
      records.add(0, r);
      return ok();
    }
    if (is(key, "GET " + EXAM + "score/json/*") || is(key, "GET " + EXAM + "all/questions/detailsNew/json/*")) {
      Run r = runs.get(last);
      if (r == null || r.answers == null) return fail("考试记录不存在或未提交");
      for (Question x : r.exam.questions) out.add(obj("title", x.title, "rightAnswer", x.key, "userAnswer", r.answers.get(x.id)));
      if (key.contains("/score/")) return ok("score", r.score, "totalScore", r.total);
      return ok("questions", out);
    }
    if (is(key, "POST /cas/client/get_tgt")) {
      for (Account a : data.accounts) {
        if (!a.account.equals(q.get("username")) || !a.password.equals(q.get("password"))) continue;
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, a);
        ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + sid + "; Path=/");
        return ok("id", a.id, "nick", a.nick, "headImg", a.headImg, "phone", a.phone);
      }
      return fail("用户名或密码错误");
    }
    String sid = String.valueOf(ex.getRequestHeaders().getFirst("Cookie")).replaceFirst(".*\\bSESSION=([^;\\s]*).*|.*", "$1");
    Account user = sessions.get(sid);
    if (is(key, "POST /cas/client/logout")) {
      sessions.remove(sid);
      return ok();
    }
    if (is(key, "GET /lms/home/my/clazz/*/score")) {
      for (Clazz c : data.classes) if (c.id.equals(prev)) return ok("id", c.id, "name", c.name);
      return fail("班级不存在");
    }
    if (!key.matches("GET /sale/(home/index|public/shop/cart/my/(count|index/json))|POST /cas/web/phone/bind/save/json")) return null;
    if (user == null) return fail("未登录");
    if (is(key, "GET /sale/home/index")) return ok("seller", user.seller);
    if (is(key, "GET /sale/public/shop/cart/my/count")) return ok("count", user.cart.size());
    if (is(key, "GET /sale/public/shop/cart/my/index/json")) return ok("items", user.cart);
    if (q.getOrDefault("phone", "").trim().isEmpty()) return fail("手机号不能为空");
    user.phone = q.get("phone").trim();
    return ok();
  }

  static boolean is(String key, String route) { return key.matches(route.replace("*", "[^/]+")); }

  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
    return o;
  }

  static JsonObject ok(Object... kv) {
    JsonObject o = obj("success", true);
    obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
    return o;
  }

  static JsonObject fail(String message) { return obj("success", false, "message", message); }

  static void send(HttpExchange ex, String type, byte[] body) throws IOException {
    if (body != null) ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
    if (body != null) ex.getResponseBody().write(body);
    ex.close();
  }
}
