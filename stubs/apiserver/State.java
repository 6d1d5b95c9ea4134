// Stand-in for the app's API server: the state it keeps in memory, its seed data and the JSON of its beans.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Users, rooms, the catalogues and the stored files. Settings are read when the state is made:
 * catlive.server.version (the current app version, default 1, the app's versionCode; with
 * catlive.server.forceUpdate=true it is a forced update) and
 * catlive.server.balance (a new user's balance, default 100).
 */
class State {

    static final class User {
        final String id;
        final String openId;
        final int platform;
        String token, uploadToken, name, avatarUrl, comment = "", location = "", likePic, phone;
        int sex, sexChange = 1, amount, income, allIncome, allConsume, wxBd, reward = 1;
        long exp;
        float cashTotal, todayCashTotal;
        final Set<String> attention = new LinkedHashSet<>(), fans = new LinkedHashSet<>();
        /** Tool id → the time it expires; inUse is the tool whose like picture is shown. */
        final Map<Long, Long> tools = new LinkedHashMap<>();
        long inUse;
        /** Gift totals given to this user, by giver. */
        final Map<String, Integer> devotes = new HashMap<>();
        final List<String[]> cashRecords = new ArrayList<>();

        User(String id, String openId, int platform) {
            this.id = id;
            this.openId = openId;
            this.platform = platform;
        }

        int level() {
            return 1 + (int) (exp / 100);
        }

        /** The exp at which the next level starts. */
        long upExp() {
            return level() * 100L;
        }
    }

    static final class Room {
        final int id;
        final String groupId;
        final User anchor;
        final String title;
        final long created;
        boolean open, closed;
        String videoUrl;
        long channelId;
        int likes, giftFee;
        /** Viewers in the room now, and everyone who ever joined. */
        final Set<String> members = new LinkedHashSet<>(), viewers = new LinkedHashSet<>();
        final Set<String> muted = new LinkedHashSet<>();
        final List<String[]> quality = new ArrayList<>();

        Room(int id, User anchor, String title, long created) {
            this.id = id;
            this.groupId = "room" + id;
            this.anchor = anchor;
            this.title = title;
            this.created = created;
        }
    }

    /** A gift's price in income is worth price / 10 of cash (yuan) to withdraw. */
    static final int CASH_PER_INCOME_DIVISOR = 10;

    final String base;
    final int version = Integer.getInteger("catlive.server.version", 1);
    final boolean forceUpdate = Boolean.getBoolean("catlive.server.forceUpdate");
    final int startBalance = Integer.getInteger("catlive.server.balance", 100);
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final Map<String, String> identifyCodes = new HashMap<>();
    final Map<String, List<JsonObject>> messages = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<String[]> reports = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The feedback replies each feedback user (a device) sent. */
    final Map<String, List<String>> feedback = new HashMap<>();
    final JsonArray gifts = new JsonArray(), tools = new JsonArray(), banners = new JsonArray();
    final JsonArray rechargeOffers = new JsonArray(), exchangeOffers = new JsonArray();
    final JsonObject barrage = new JsonObject();
    int nextUser = 10001, nextRoom = 1001, nextOrder = 1;
    long seq, lastTime;

    State(String base) {
        this.base = base;
        image("avatar", 0x8899aa);
        image("coupon", 0xe9514e);
        gift(1, "Rose", 1, 1, 0xd81b60);
        gift(2, "Kiss", 5, 1, 0xf06292);
        gift(3, "Yacht", 50, 2, 0x1e88e5);
        gift(4, "Crown", 100, 7, 0xfdd835);
        gift(5, "Fireworks", 20, 8, 0x8e24aa);
        gift(6, "Sports car", 30, 9, 0xe53935);
        tool(101, "Star like", 30, 7, 0xffb300);
        tool(102, "Flower like", 60, 30, 0x43a047);
        banner(1, "Weekend stars", 0x3949ab);
        banner(2, "New hosts", 0x00897b);
        offer(rechargeOffers, 60, 6, "6 yuan", "");
        offer(rechargeOffers, 300, 30, "30 yuan", "+30 coins");
        offer(rechargeOffers, 980, 98, "98 yuan", "+120 coins");
        offer(exchangeOffers, 10, 100, "100 income", null);
        offer(exchangeOffers, 60, 500, "500 income", null);
        barrage.addProperty("price", 1);
        barrage.addProperty("desc", "1 coin a barrage");
    }

    String url(String key) {
        return base + "/files/" + key;
    }

    long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    // ---- seed data ----

    private String image(String name, int rgb) {
        files.put("img/" + name + ".png", png(48, rgb));
        return url("img/" + name + ".png");
    }

    private void gift(long gid, String name, int price, int gType, int rgb) {
        JsonObject g = new JsonObject();
        g.addProperty("gid", gid);
        g.addProperty("name", name);
        g.addProperty("img", image("gift" + gid, rgb));
        g.addProperty("price", price);
        g.addProperty("gType", gType);
        if (gType == 7) {
            files.put("gift/" + gid + ".zip", giftPackage(rgb));
            g.addProperty("resUrl", url("gift/" + gid + ".zip"));
        }
        gifts.add(g);
    }

    private void tool(long tid, String name, int price, int days, int rgb) {
        JsonObject t = new JsonObject();
        t.addProperty("tid", tid);
        t.addProperty("name", name);
        t.addProperty("img", image("tool" + tid, rgb));
        t.addProperty("price", price);
        t.addProperty("ty", 1);
        t.addProperty("days", days);
        tools.add(t);
    }

    /** A banner opens a page of the server's that links to a second page. */
    private void banner(int n, String title, int rgb) {
        String more = "page/banner" + n + "-more.html";
        page(more, title, "<p>More about " + title + ".</p>");
        page("page/banner" + n + ".html", title, "<p>" + title + "</p><p><a id=\"more\" href=\""
                + url(more) + "\">More</a></p>");
        JsonObject b = new JsonObject();
        b.addProperty("img", image("banner" + n, rgb));
        b.addProperty("url", url("page/banner" + n + ".html"));
        b.addProperty("comment", title);
        banners.add(b);
    }

    void page(String key, String title, String body) {
        files.put(key, html(title, body).getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>";
    }

    /** The Mine tab's pages of user userId as they stand now: its level, its live statistics. */
    String sharePage(String path, String userId) {
        User u = users.get(userId);
        if (u != null && path.equals("/zb/share/user_level.jsp")) {
            return html(u.name, "<p>" + u.name + "</p><p>Level " + u.level() + ": " + u.exp + " of "
                    + u.upExp() + " exp</p>");
        }
        if (u != null && path.equals("/zb/share/live_stat.jsp")) {
            int lives = 0, likes = 0;
            for (Room r : rooms.values()) {
                if (r.anchor == u) {
                    lives++;
                    likes += r.likes;
                }
            }
            return html(u.name, "<p>" + u.name + "</p><p>Lives: " + lives + "</p><p>Likes: " + likes
                    + "</p><p>Income: " + u.allIncome + "</p>");
        }
        return null;
    }

    private static void offer(JsonArray list, int coin, int fee, String comment, String handsel) {
        JsonObject o = new JsonObject();
        o.addProperty("coin", coin);
        o.addProperty("fee", fee);
        o.addProperty("comment", comment);
        if (handsel != null) {
            o.addProperty("handsel", handsel);
        }
        list.add(o);
    }

    JsonObject find(JsonArray list, String key, long id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get(key).getAsLong() == id) {
                return list.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    // ---- beans ----

    /** UserProfile as viewer sees it (isAttention: viewer follows u). */
    JsonObject profile(User u, User viewer) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", u.id);
        p.addProperty("userNumber", u.id);
        p.addProperty("name", u.name);
        p.addProperty("avatarUrl", u.avatarUrl);
        p.addProperty("bigAavatarUrl", u.avatarUrl);
        p.addProperty("sex", u.sex);
        p.addProperty("sexChange", u.sexChange);
        p.addProperty("comment", u.comment);
        p.addProperty("location", u.location);
        p.addProperty("usersig", "sig" + u.id);
        p.addProperty("income", u.income);
        p.addProperty("allIncome", u.allIncome);
        p.addProperty("cashTotal", u.cashTotal);
        p.addProperty("todayCashTotal", u.todayCashTotal);
        p.addProperty("level", u.level());
        p.addProperty("exp", u.exp);
        p.addProperty("upExp", u.upExp());
        p.addProperty("attentionCount", u.attention.size());
        p.addProperty("fansCount", u.fans.size());
        p.addProperty("likePic", u.likePic);
        p.addProperty("accountType", u.platform);
        p.addProperty("allConsume", u.allConsume);
        p.addProperty("amount", u.amount);
        p.addProperty("isAttention", viewer != null && viewer.attention.contains(u.id) ? 1 : 0);
        p.addProperty("phoneBd", u.phone != null ? 1 : 0);
        p.addProperty("wxBd", u.wxBd);
        p.addProperty("liveStatUrl", base + "/zb/share/live_stat.jsp?userId=" + u.id);
        return p;
    }

    /** The tools with the user's own state: bought (not expired), in use, days left. */
    JsonArray toolList(User u) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < tools.size(); i++) {
            JsonObject t = tools.get(i).getAsJsonObject().deepCopy();
            Long until = u == null ? null : u.tools.get(t.get("tid").getAsLong());
            boolean owned = until != null && until > System.currentTimeMillis();
            t.addProperty("isBuy", owned ? 1 : 0);
            t.addProperty("inUse", owned && u.inUse == t.get("tid").getAsLong() ? 1 : 0);
            t.addProperty("expireDays", owned ? (int) ((until - System.currentTimeMillis() + 86400000L - 1) / 86400000L) : 0);
            list.add(t);
        }
        return list;
    }

    JsonArray top(Room r, int max) {
        JsonArray list = new JsonArray();
        for (String id : r.members) {
            if (list.size() == max) {
                break;
            }
            list.add(profile(users.get(id), null));
        }
        return list;
    }

    /** LiveInfo of a room as viewer sees it. */
    JsonObject roomInfo(Room r, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", r.id);
        o.add("userInfo", profile(r.anchor, viewer));
        if (viewer != null) {
            o.add("audiUserInfo", profile(viewer, viewer));
        }
        o.addProperty("onlineCount", r.members.size());
        o.addProperty("comment", r.title);
        o.addProperty("canJoin", r.closed ? 0 : 1);
        o.addProperty("userCount", r.viewers.size());
        o.addProperty("likeCount", r.likes);
        o.addProperty("totalGiftFee", r.giftFee);
        share(o, r);
        o.add("giftList", gifts.deepCopy());
        o.add("toolList", toolList(viewer));
        o.add("barrage", barrage.deepCopy());
        o.add("userInfos", top(r, 20));
        return o;
    }

    void share(JsonObject o, Room r) {
        o.addProperty("shareTitle", r.anchor.name + " is live");
        o.addProperty("shareContent", r.title);
        o.addProperty("shareImg", r.anchor.avatarUrl);
        o.addProperty("shareUrl", url("page/room" + r.id + ".html"));
    }

    /** A group message of room r from a sender, carrying the room's current counts. */
    JsonObject message(Room r, int type, User from) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("groupId", r.groupId);
        m.add("userInfo", profile(from, null));
        m.addProperty("totalLikeCc", r.likes);
        m.addProperty("userCount", r.viewers.size());
        m.addProperty("allIncome", r.anchor.allIncome);
        m.addProperty("onlineUserCount", r.members.size());
        m.add("topUserList", top(r, 10));
        m.addProperty("createTime", now());
        return m;
    }

    void queue(Room r, JsonObject m) {
        m.addProperty("seq", ++seq);
        messages.computeIfAbsent(r.groupId, k -> new ArrayList<>()).add(m);
    }

    List<JsonObject> messagesAfter(String groupId, long after) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages.getOrDefault(groupId, new ArrayList<>())) {
            if (m.get("seq").getAsLong() > after) {
                out.add(m);
            }
        }
        return out;
    }

    // ---- media ----

    /** A size x size PNG of one colour. */
    static byte[] png(int size, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) {
                        z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typed = ByteBuffer.allocate(4 + data.length).put(type.getBytes(StandardCharsets.US_ASCII)).put(data).array();
        CRC32 crc = new CRC32();
        crc.update(typed);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typed);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A resource-animation gift: config.json in GiftConfig's shape and one frame. */
    static byte[] giftPackage(int rgb) {
        JsonObject spot = new JsonObject();
        spot.addProperty("scale", 1);
        spot.addProperty("offset_x", 0);
        spot.addProperty("offset_y", 0);
        spot.addProperty("width", 64);
        spot.addProperty("height", 64);
        spot.addProperty("img_path", "frames/");
        spot.addProperty("img_prefix", "frame.png");
        spot.addProperty("img_count", 1);
        spot.addProperty("frames", 1);
        spot.addProperty("drawType", 1);
        JsonArray spots = new JsonArray();
        spots.add(spot);
        JsonObject config = new JsonObject();
        config.addProperty("version", 1);
        config.addProperty("version_android", 1);
        config.addProperty("version_android_request", 1);
        config.add("spots_android", spots);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("config.json"));
                zip.write(config.toString().getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("frames/frame.png"));
                zip.write(png(64, rgb));
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
