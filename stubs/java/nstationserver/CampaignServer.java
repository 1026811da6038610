package nstationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the campaign server of the nstation SDK, which can't be had. It serves every path
 * the SDK calls from a campaign data file (see campaigns.json beside this file) and from what it
 * has been sent: joins, rewards, visits, views, open ids and inquiries are kept in memory.
 * A joined campaign counts as completed "completesec" seconds after the join (standing in for the
 * advertiser's report); a campaign without "lurl" grants at once. The first join answers "lurl",
 * a join once completed answers the claim key "nstkey", which /req also lists per user and
 * /reward takes once the campaign is completed. Uses the JDK only, so it also runs
 * alone: java stubs/java/nstationserver/CampaignServer.java PORT stubs/java/nstationserver/campaigns.json
 */
@SuppressWarnings("unchecked")
public final class CampaignServer {

    private final HttpServer server;
    private final Map<String, Object> data;
    private final Map<String, Long> joins = new LinkedHashMap<>();
    private final Map<String, String> keys = new HashMap<>();
    private final Map<String, String> rewards = new LinkedHashMap<>();
    public final Map<String, Integer> counts = new HashMap<>();
    public final List<Map<String, Object>> inquiries = new ArrayList<>();

    public CampaignServer(int port, String dataFile) throws IOException {
        data = (Map<String, Object>) new Json(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).value();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CampaignServer s = new CampaignServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("Campaign server on http://127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> reply;
        int status = 200;
        try {
            Map<String, String> q = params(ex);
            reply = answer(ex.getRequestURI().getPath(), q);
        } catch (Failure f) {
            status = f.status;
            reply = new LinkedHashMap<>();
            reply.put("error", f.status);
        }
        byte[] body = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> q) {
        Map<String, Object> r = new LinkedHashMap<>();
        String user = q.getOrDefault("userid", "");
        if (path.equals("/agent/join")) {
            if (q.getOrDefault("openid", "").isEmpty()) throw new Failure(400);
            r.put("openid", q.get("openid"));
            r.put("count", count("openid|" + q.get("openid")));
            return r;
        }
        if (!str(data, "mkey").equals(q.get("mkey")) || !str(data, "mckey").equals(q.get("mckey"))) throw new Failure(401);
        switch (path) {
            case "/req":
                for (String k : new String[]{"adtype", "rewardtype", "pricedecimal", "noticecontents"}) r.put(k, data.get(k));
                List<Object> camp = new ArrayList<>(), house = new ArrayList<>();
                for (Map<String, Object> c : campaigns()) {
                    int state = state(user, c);
                    if (state >= 4) continue;
                    Map<String, Object> out = new LinkedHashMap<>(c);
                    for (String k : new String[]{"lurl", "completesec", "closed", "house", "rank"}) out.remove(k);
                    out.put("orderseq", c.get("rank"));
                    out.put("convflag", state == 3 ? 1 : 0);
                    out.put("nstkey", key(user, c));
                    (Boolean.TRUE.equals(c.get("house")) ? house : camp).add(out);
                }
                r.put("camp", camp);
                r.put("housemd", house);
                return r;
            case "/visit":
                r.put("visit", count("visit|" + user));
                return r;
            case "/join": {
                Map<String, Object> c = campaign(q);
                int state = state(user, c);
                if (state == 5) throw new Failure(410);
                if (state == 4) throw new Failure(407);
                boolean before = joins.putIfAbsent(user + "|" + num(c, "campid"), System.currentTimeMillis()) != null;
                if (c.get("lurl") == null || (before && state(user, c) == 3)) r.put("nstkey", key(user, c));
                else r.put("lurl", c.get("lurl"));
                return r;
            }
            case "/state": {
                Map<String, Object> c = campaign(q);
                int state = state(user, c);
                r.put("state", state);
                if (state == 3) r.put("nstkey", key(user, c));
                return r;
            }
            case "/reward": {
                Map<String, Object> c = campaign(q);
                int state = state(user, c);
                if (state == 5) throw new Failure(410);
                if (state == 4) throw new Failure(407);
                if (state != 3 || !key(user, c).equals(q.get("nstkey"))) throw new Failure(403);
                rewards.put(user + "|" + num(c, "campid"), new SimpleDateFormat("yyyyMMdd").format(new Date()));
                r.put("campid", num(c, "campid"));
                r.put("rewardprice", c.get("rewardprice"));
                return r;
            }
            case "/view": {
                Map<String, Object> c = campaign(q);
                r.put("campid", num(c, "campid"));
                r.put("view", count("view|" + num(c, "campid")));
                return r;
            }
            case "/cs/user_reward_list": {
                List<Object> list = new ArrayList<>();
                String type = q.get("rewardtype");
                for (Map<String, Object> c : campaigns()) {
                    String date = rewards.get(user + "|" + num(c, "campid"));
                    boolean applied = num(c, "bm") == 4;
                    if (date == null || (type != null && type.equals("2") != applied)) continue;
                    if (date.compareTo(q.getOrDefault("sdate", "")) < 0 || date.compareTo(q.getOrDefault("edate", "99999999")) > 0) continue;
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("campid", num(c, "campid"));
                    e.put("name", c.get("name"));
                    e.put("rewardprice", c.get("rewardprice"));
                    e.put("rewardmark", c.get("pricemark"));
                    e.put("rewarddate", date);
                    e.put("bm", num(c, "bm"));
                    list.add(e);
                }
                r.put("reward", list);
                return r;
            }
            case "/cs/user_camp_list": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> c : campaigns()) {
                    if (!joins.containsKey(user + "|" + num(c, "campid"))) continue;
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("name", c.get("name"));
                    e.put("campid", num(c, "campid"));
                    list.add(e);
                }
                r.put("camp", list);
                return r;
            }
            case "/cs/agree_contents_app":
                r.put("cs_agree_contents", data.get("agreecontents"));
                return r;
            case "/cs/user_inquiry": {
                for (String k : new String[]{"name", "email", "phone", "category", "content"}) {
                    if (q.getOrDefault(k, "").isEmpty()) throw new Failure(400);
                }
                Map<String, Object> e = new LinkedHashMap<>(q);
                inquiries.add(e);
                r.put("inquiry", inquiries.size());
                r.put("images", e.get("images"));
                return r;
            }
            default:
                throw new Failure(404);
        }
    }

    /** 1 not joined, 2 joined and not completed yet, 3 completed, 4 rewarded, 5 closed. */
    private int state(String user, Map<String, Object> c) {
        String k = user + "|" + num(c, "campid");
        if (Boolean.TRUE.equals(c.get("closed"))) return 5;
        if (rewards.containsKey(k)) return 4;
        Long joined = joins.get(k);
        if (joined == null) return 1;
        Object sec = c.get("completesec");
        long wait = c.get("lurl") == null || sec == null ? 0 : ((Number) sec).longValue() * 1000;
        return System.currentTimeMillis() - joined < wait ? 2 : 3;
    }

    private String key(String user, Map<String, Object> c) {
        return keys.computeIfAbsent(user + "|" + num(c, "campid"), k -> UUID.randomUUID().toString());
    }

    private int count(String k) {
        return counts.merge(k, 1, Integer::sum);
    }

    private List<Map<String, Object>> campaigns() {
        return (List<Map<String, Object>>) (List<?>) data.get("campaigns");
    }

    private Map<String, Object> campaign(Map<String, String> q) {
        for (Map<String, Object> c : campaigns()) {
            if (String.valueOf(num(c, "campid")).equals(q.get("campid"))) return c;
        }
        throw new Failure(500);
    }

    private static int num(Map<String, Object> m, String k) {
        return ((Number) m.get(k)).intValue();
    }

    private static String str(Map<String, Object> m, String k) {
        return String.valueOf(m.get(k));
    }

    /** The query's params, and for a multipart POST its fields, with "images" the number of files. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return q;
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        int images = 0;
        for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            if (headers.contains("filename=")) {
                if (!value.isEmpty()) images++;
            } else {
                int n = headers.indexOf("name=\"") + 6;
                q.put(headers.substring(n, headers.indexOf('"', n)),
                        new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        q.put("images", String.valueOf(images));
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status) {
            this.status = status;
        }
    }

    /** Just enough JSON for the data file and the answers. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                while (skip() != '}') {
                    String k = (String) value();
                    skip();
                    i++;
                    m.put(k, value());
                    if (skip() == ',') i++;
                }
                i++;
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                while (skip() != ']') {
                    l.add(value());
                    if (skip() == ',') i++;
                }
                i++;
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if ("bfnrt".indexOf(ch) >= 0) {
                            ch = "\b\f\n\r\t".charAt("bfnrt".indexOf(ch));
                        }
                    }
                    b.append(ch);
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \r\n\t".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            if (word.equals("null")) return null;
            return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
        }

        private char skip() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }

        static String write(Object v) {
            if (v instanceof Map) {
                StringBuilder b = new StringBuilder("{");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (b.length() > 1) b.append(',');
                    b.append(write(String.valueOf(e.getKey()))).append(':').append(write(e.getValue()));
                }
                return b.append('}').toString();
            }
            if (v instanceof List) {
                StringBuilder b = new StringBuilder("[");
                for (Object o : (List<?>) v) {
                    if (b.length() > 1) b.append(',');
                    b.append(write(o));
                }
                return b.append(']').toString();
            }
            if (v instanceof String) {
                StringBuilder b = new StringBuilder("\"");
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                return b.append('"').toString();
            }
            return String.valueOf(v);
        }
    }
}
