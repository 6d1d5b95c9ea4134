// Stand-in for the app's API server: answers each function code from the request and the server's state.
package apiserver;

import apiserver.State.Room;
import apiserver.State.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * One method per call group. Every reply holds result{status, errorCode, errorMessage}: status 1
 * ok, -1 signed out (no user or a wrong token), -2 refused by a rule (errorCode says which).
 */
class Calls {

    static final int NOT_SIGNED_IN = 1001, LOW_BALANCE = 2001, WRONG_CODE = 2002, NOT_FOUND = 2003,
            NOT_ALLOWED = 2004, BAD_REQUEST = 2005;
    private static final int[] REWARD_WEIGHTS = {30, 25, 10, 2, 8, 5, 15, 5};
    private static final int[] REWARD_GOLD = {0, 5, 0, 100, 30, 0, 10, 50};
    private static final int COUPON_FEE = 1, REWARD_TOOL_DAYS = 3;

    /** A refusal: ends the call with this status. */
    static final class Refused extends RuntimeException {
        final int status, code;

        Refused(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final State s;
    private final Random random = new Random();

    Calls(State state) {
        this.s = state;
    }

    static Refused refuse(int code, String message) {
        return new Refused(-2, code, message);
    }

    static JsonObject result(int status, int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("errorCode", code);
        result.addProperty("errorMessage", message);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    JsonObject answer(int code, JsonObject q) {
        synchronized (s) {
            try {
                if (q == null) {
                    throw refuse(BAD_REQUEST, "The request does not decrypt");
                }
                if (code == 1001) {
                    return signIn(q);
                }
                User u = s.users.get(str(q, "uid"));
                if (u == null || u.token == null || !u.token.equals(str(q, "token"))) {
                    throw new Refused(-1, NOT_SIGNED_IN, "Please sign in again");
                }
                switch (code / 100) {
                    case 10:
                    case 11:
                    case 17:
                        return account(code, q, u);
                    case 12:
                        return room(code, q, u);
                    case 13:
                    case 15:
                        return code == 1304 ? account(code, q, u) : inRoom(code, q, u);
                    case 14:
                    case 18:
                        return wallet(code, q, u);
                    case 16:
                        return follow(code, q, u);
                    default:
                        throw refuse(BAD_REQUEST, "Unknown function " + code);
                }
            } catch (Refused r) {
                return result(r.status, r.code, r.getMessage());
            } catch (RuntimeException e) {
                return result(-2, BAD_REQUEST, "Bad request: " + e.getMessage());
            }
        }
    }

    private static JsonObject ok() {
        return result(1, 0, "");
    }

    // ---- sign-in, profile, binding, upload token, withdraw (10xx, 11xx, 1304, 17xx) ----

    /** Finds the user of this platform account or creates one, and issues a new token. */
    private JsonObject signIn(JsonObject q) {
        String openId = str(q, "openId");
        int platform = num(q, "platform");
        if (openId == null || openId.isEmpty()) {
            throw refuse(BAD_REQUEST, "No account id");
        }
        User u = null;
        for (User each : s.users.values()) {
            if (each.openId.equals(openId) && each.platform == platform) {
                u = each;
            }
        }
        if (u == null) {
            u = new User(String.valueOf(s.nextUser++), openId, platform);
            u.name = str(q, "name") == null || str(q, "name").isEmpty() ? "User" + u.id : str(q, "name");
            u.sex = num(q, "sex");
            String avatar = str(q, "avatarUrl");
            u.avatarUrl = avatar == null || avatar.isEmpty() ? s.url("img/avatar.png") : avatar;
            u.amount = s.startBalance;
            u.wxBd = platform == 1 ? 1 : 0;
            s.users.put(u.id, u);
        }
        u.token = UUID.randomUUID().toString();
        JsonObject r = ok();
        r.addProperty("token", u.token);
        r.add("userInfo", s.profile(u, u));
        return r;
    }

    private JsonObject account(int code, JsonObject q, User u) {
        JsonObject r = ok();
        switch (code) {
            case 1002: // sign out: the token stops working
                u.token = null;
                return r;
            case 1003: {
                String phone = str(q, "phoneNum");
                if (phone == null || !phone.matches("\\d{11}")) {
                    throw refuse(BAD_REQUEST, "Not a phone number");
                }
                String sent = String.format("%04d", random.nextInt(10000));
                s.identifyCodes.put(phone, sent);
                System.out.println("apiserver: identify code for " + phone + " is " + sent);
                return r;
            }
            case 1701: {
                String phone = str(q, "phoneNum");
                String sent = s.identifyCodes.get(phone);
                if (sent == null || !sent.equals(str(q, "verifyCode"))) {
                    throw refuse(WRONG_CODE, "Wrong identify code");
                }
                s.identifyCodes.remove(phone);
                u.phone = phone;
                break;
            }
            case 1004:
                if (str(q, "openId") == null) {
                    throw refuse(BAD_REQUEST, "No WeChat account");
                }
                u.wxBd = 1;
                break;
            case 1101: {
                String id = str(q, "userId");
                User other = s.users.get(id == null ? u.id : id);
                if (other == null) {
                    throw refuse(NOT_FOUND, "No such user");
                }
                r.add("userInfo", s.profile(other, u));
                return r;
            }
            case 1102:
                update(u, q.getAsJsonObject("userInfo"));
                break;
            case 1304:
                u.uploadToken = UUID.randomUUID().toString();
                r.addProperty("uptoken", u.uploadToken);
                r.addProperty("viduptoken", u.uploadToken);
                r.addProperty("prefix", s.url(""));
                r.addProperty("vidprefix", s.url(""));
                return r;
            case 1702: // withdraw today's cash
                if (u.todayCashTotal <= 0) {
                    throw refuse(NOT_ALLOWED, "No cash to withdraw today");
                }
                u.cashRecords.add(0, new String[]{new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),
                        String.valueOf(u.todayCashTotal)});
                u.cashTotal += u.todayCashTotal;
                u.todayCashTotal = 0;
                break;
            case 1703: {
                JsonArray records = new JsonArray();
                for (String[] c : page(u.cashRecords, q)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("times", c[0]);
                    o.addProperty("cash", c[1]);
                    records.add(o);
                }
                r.add("records", records);
                r.addProperty("totalCash", String.valueOf(u.cashTotal));
                return r;
            }
            default:
                throw refuse(BAD_REQUEST, "Unknown function " + code);
        }
        r.add("userInfo", s.profile(u, u));
        return r;
    }

    /** Name, comment, location and avatar as sent; sex changes once. */
    private void update(User u, JsonObject p) {
        if (str(p, "name") != null && !str(p, "name").trim().isEmpty()) {
            u.name = str(p, "name").trim();
        }
        if (str(p, "comment") != null) {
            u.comment = str(p, "comment");
        }
        if (str(p, "location") != null) {
            u.location = str(p, "location");
        }
        // A new picture under either name (the app sends an uploaded one as bigAavatarUrl) is the avatar.
        String was = u.avatarUrl;
        for (String key : new String[]{"avatarUrl", "bigAavatarUrl"}) {
            String url = str(p, key);
            if (url != null && !url.isEmpty() && !url.equals(was)) {
                u.avatarUrl = url;
            }
        }
        int sex = num(p, "sex");
        if ((sex == 1 || sex == 2) && sex != u.sex) {
            if (u.sexChange == 0) {
                throw refuse(NOT_ALLOWED, "Sex can be changed only once");
            }
            u.sex = sex;
            u.sexChange = 0;
        }
    }

    // ---- rooms (12xx) ----

    private JsonObject room(int code, JsonObject q, User u) {
        JsonObject r = ok();
        if (code == 1201) { // a host opens a new room; any room of theirs still open closes
            for (Room old : s.rooms.values()) {
                if (old.anchor == u && !old.closed) {
                    close(old);
                }
            }
            String title = str(q, "comment");
            Room room = new Room(s.nextRoom++, u, title == null ? "" : title, s.now());
            s.rooms.put(room.id, room);
            s.page("page/room" + room.id + ".html", u.name, "<p>" + u.name + " is live: " + room.title + "</p>");
            return joined(r, room, u);
        }
        if (code == 1205 || code == 1212) { // live list (most watched first) and discover (newest first)
            List<Room> live = live(null);
            if (code == 1212) {
                live.sort((a, b) -> Long.compare(b.created, a.created));
            } else {
                live.sort((a, b) -> b.members.size() != a.members.size() ? b.members.size() - a.members.size() : b.id - a.id);
            }
            r.addProperty("updateTime", (int) (System.currentTimeMillis() / 1000));
            r.add("roomInfos", rooms(page(live, q), u));
            if (code == 1205) {
                if (num(q, "start") == 0) {
                    r.add("banners", s.banners.deepCopy());
                }
                r.addProperty("reward", u.reward);
            }
            return r;
        }
        if (code == 1210) {
            r.add("banners", s.banners.deepCopy());
            return r;
        }
        Room room = s.rooms.get(num(q, "roomId"));
        if (room == null) {
            throw refuse(NOT_FOUND, "No such room");
        }
        switch (code) {
            case 1202: // the host ends the live (a viewer just leaves); the reply has the end screen's figures
                if (room.anchor == u) {
                    close(room);
                } else {
                    leave(room, u);
                }
                break;
            case 1203:
                if (room.closed) {
                    r.addProperty("canJoin", 0);
                    r.add("roomInfo", s.roomInfo(room, u));
                    return r;
                }
                if (room.anchor != u && room.members.add(u.id)) {
                    room.viewers.add(u.id);
                    JsonObject m = s.message(room, 4, u);
                    m.addProperty("content", "joined");
                    s.queue(room, m);
                }
                return joined(r, room, u);
            case 1204:
                leave(room, u);
                return r;
            case 1206: {
                List<String> members = new ArrayList<>(room.members);
                JsonArray list = new JsonArray();
                for (String id : page(members, q)) {
                    list.add(s.profile(s.users.get(id), u));
                }
                r.add("userInfos", list);
                return r;
            }
            case 1207:
                break;
            case 1208: // the host's stream is up: the room goes live
            case 1211: // the stream moved to a new URL
                hostOnly(room, u);
                room.open = !room.closed;
                room.videoUrl = str(q, "videoUrl");
                room.channelId = q.has("channelId") ? q.get("channelId").getAsLong() : 0;
                if (code == 1211) {
                    return r;
                }
                break;
            case 1209: { // mute (op 1) or unmute (op 2) a viewer; the reply lists the muted
                hostOnly(room, u);
                if (num(q, "op") == 1) {
                    room.muted.add(str(q, "userId"));
                } else {
                    room.muted.remove(str(q, "userId"));
                }
                JsonArray ids = new JsonArray();
                room.muted.forEach(ids::add);
                r.add("userIds", ids);
                return r;
            }
            default:
                throw refuse(BAD_REQUEST, "Unknown function " + code);
        }
        r.add("roomInfo", s.roomInfo(room, u));
        return r;
    }

    private JsonObject joined(JsonObject r, Room room, User u) {
        r.addProperty("groupId", room.groupId);
        r.addProperty("roomId", room.id);
        r.addProperty("canJoin", 1);
        List<JsonObject> all = s.messagesAfter(room.groupId, 0);
        JsonArray recent = new JsonArray();
        all.subList(Math.max(0, all.size() - 20), all.size()).forEach(recent::add);
        r.add("messages", recent);
        r.add("roomInfo", s.roomInfo(room, u));
        s.share(r, room);
        return r;
    }

    private void hostOnly(Room room, User u) {
        if (room.anchor != u) {
            throw refuse(NOT_ALLOWED, "Only the host may do this");
        }
    }

    private void close(Room room) {
        if (!room.closed) {
            room.closed = true;
            room.open = false;
            JsonObject m = s.message(room, 9, room.anchor);
            m.addProperty("content", "The live has ended");
            s.queue(room, m);
        }
    }

    private void leave(Room room, User u) {
        if (room.members.remove(u.id)) {
            JsonObject m = s.message(room, 5, u);
            m.addProperty("content", "left");
            s.queue(room, m);
        }
    }

    /** Rooms on the air, of every host or (follower non-null) of the hosts they follow. */
    private List<Room> live(User follower) {
        List<Room> list = new ArrayList<>();
        for (Room room : s.rooms.values()) {
            if (room.open && !room.closed && (follower == null || follower.attention.contains(room.anchor.id))) {
                list.add(room);
            }
        }
        return list;
    }

    private JsonArray rooms(List<Room> list, User viewer) {
        JsonArray out = new JsonArray();
        for (Room room : list) {
            out.add(s.roomInfo(room, viewer));
        }
        return out;
    }

    // ---- in a room: likes, comments, reports, quality, gifts, devote, tools (13xx, 15xx) ----

    private JsonObject inRoom(int code, JsonObject q, User u) {
        JsonObject r = ok();
        switch (code) {
            case 1303:
                if (s.users.get(str(q, "userId")) == null) {
                    throw refuse(NOT_FOUND, "No such user");
                }
                s.reports.add(new String[]{u.id, str(q, "userId")});
                return r;
            case 1307: {
                JsonObject v = new JsonObject();
                v.addProperty("verCode", s.version);
                v.addProperty("isForce", s.forceUpdate ? 1 : 0);
                v.addProperty("verName", "1." + s.version);
                v.addProperty("updateLog", "Version " + s.version);
                v.addProperty("downUrl", s.url("catlive-" + s.version + ".apk"));
                r.add("updateInfo", v);
                return r;
            }
            case 1501:
                r.add("userInfo", s.profile(u, u));
                r.add("giftList", s.gifts.deepCopy());
                r.add("toolList", s.toolList(u));
                return r;
            case 1503: { // givers to userId, biggest first; rank and devote are the caller's
                User host = s.users.get(str(q, "userId"));
                if (host == null) {
                    throw refuse(NOT_FOUND, "No such user");
                }
                List<Map.Entry<String, Integer>> ranked = new ArrayList<>(host.devotes.entrySet());
                ranked.sort((a, b) -> b.getValue() - a.getValue());
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Integer> e : page(ranked, q)) {
                    JsonObject d = new JsonObject();
                    d.add("userInfo", s.profile(s.users.get(e.getKey()), u));
                    d.addProperty("devote", e.getValue());
                    list.add(d);
                }
                r.add("devoteList", list);
                r.addProperty("rank", -1); // the caller gave nothing: not ranked
                for (int i = 0; i < ranked.size(); i++) {
                    if (ranked.get(i).getKey().equals(u.id)) {
                        r.addProperty("rank", i + 1);
                        r.addProperty("devote", ranked.get(i).getValue());
                    }
                }
                return r;
            }
            case 1504: { // buy a tool: its price for its days
                JsonObject tool = s.find(s.tools, "tid", q.get("tid").getAsLong());
                if (tool == null) {
                    throw refuse(NOT_FOUND, "No such tool");
                }
                pay(u, tool.get("price").getAsInt());
                own(u, tool, tool.get("days").getAsInt());
                r.add("userInfo", s.profile(u, u));
                r.add("toolList", s.toolList(u));
                return r;
            }
            case 1505: { // use a bought tool: its picture becomes the user's like picture
                long tid = q.get("tid").getAsLong();
                Long until = u.tools.get(tid);
                if (until == null || until < System.currentTimeMillis()) {
                    throw refuse(NOT_ALLOWED, "Tool not bought");
                }
                u.inUse = tid;
                u.likePic = s.find(s.tools, "tid", tid).get("img").getAsString();
                r.add("userInfo", s.profile(u, u));
                return r;
            }
            default:
                break;
        }
        Room room = s.rooms.get(num(q, "roomId"));
        if (room == null || room.closed) {
            throw refuse(NOT_FOUND, "No such live");
        }
        switch (code) {
            case 1301: { // likes: the first one is shown as a row, later ones as hearts
                int count = Math.max(0, num(q, "count"));
                if (count == 0) {
                    return r;
                }
                room.likes += count;
                JsonObject m = s.message(room, 3, u);
                m.addProperty("likeCc", count);
                m.addProperty("isFirst", num(q, "isFirst"));
                s.queue(room, m);
                return r;
            }
            case 1302: { // ty 1 comment, 4 barrage (paid), 2/3 the host is back / away
                int ty = num(q, "ty");
                JsonObject m;
                if (ty == 2 || ty == 3) {
                    hostOnly(room, u);
                    m = s.message(room, 1, u);
                    m.addProperty("content", ty == 2 ? "The host is back" : "The host stepped away");
                    m.addProperty("color", "ffcc00");
                } else {
                    String text = str(q, "comment");
                    if (text == null || text.trim().isEmpty()) {
                        throw refuse(BAD_REQUEST, "Empty comment");
                    }
                    if (room.muted.contains(u.id)) {
                        throw refuse(NOT_ALLOWED, "You are muted in this room");
                    }
                    if (ty == 4) {
                        pay(u, s.barrage.get("price").getAsInt());
                    }
                    m = s.message(room, 2, u);
                    m.addProperty("content", text);
                    m.addProperty("isDm", ty == 4 ? 1 : 0);
                }
                s.queue(room, m);
                r.add("userInfo", s.profile(u, u));
                return r;
            }
            case 1305:
                room.quality.add(new String[]{u.id, str(q, "rate"), str(q, "lost")});
                return r;
            case 1502: { // a gift: the giver pays, the host earns; combos keep their giveID
                JsonObject gift = s.find(s.gifts, "gid", q.get("gid").getAsLong());
                if (gift == null) {
                    throw refuse(NOT_FOUND, "No such gift");
                }
                int price = gift.get("price").getAsInt();
                pay(u, price);
                User host = room.anchor;
                host.income += price;
                host.allIncome += price;
                host.todayCashTotal += (float) price / State.CASH_PER_INCOME_DIVISOR;
                host.devotes.merge(u.id, price, Integer::sum);
                room.giftFee += price;
                String giveId = str(q, "comboStr");
                if (giveId == null || giveId.isEmpty()) {
                    giveId = UUID.randomUUID().toString();
                }
                JsonObject m = s.message(room, 7, u);
                m.addProperty("gid", gift.get("gid").getAsLong());
                m.addProperty("comboNum", Math.max(1, num(q, "comboNum")));
                m.addProperty("comboStr", giveId);
                m.addProperty("content", "sent " + gift.get("name").getAsString());
                m.addProperty("starComment", "sent " + gift.get("name").getAsString());
                s.queue(room, m);
                s.queue(room, s.message(room, 6, host));
                r.add("userInfo", s.profile(u, u));
                r.addProperty("giveID", giveId);
                return r;
            }
            default:
                throw refuse(BAD_REQUEST, "Unknown function " + code);
        }
    }

    /** Takes price from the balance; refused when the balance is too low. */
    private void pay(User u, int price) {
        if (u.amount < price) {
            throw refuse(LOW_BALANCE, "Balance too low");
        }
        u.amount -= price;
        u.allConsume += price;
        u.exp += price;
    }

    private void own(User u, JsonObject tool, int days) {
        long tid = tool.get("tid").getAsLong();
        long from = Math.max(System.currentTimeMillis(), u.tools.getOrDefault(tid, 0L));
        u.tools.put(tid, from + days * 86400000L);
    }

    // ---- wallet: pay orders, offers, exchange, turntable (14xx, 18xx) ----

    private JsonObject wallet(int code, JsonObject q, User u) {
        JsonObject r = ok();
        switch (code) {
            case 1401:
            case 1402: { // an order is made and stays unpaid: nothing is credited
                float fee = q.get("fee").getAsFloat();
                if (fee <= 0) {
                    throw refuse(BAD_REQUEST, "No fee");
                }
                JsonObject order = new JsonObject();
                order.addProperty("orderId", s.nextOrder++);
                order.addProperty("userId", u.id);
                order.addProperty("fee", fee);
                order.addProperty("channel", code == 1401 ? "weixin" : "alipay");
                order.addProperty("paid", false);
                s.orders.add(order);
                long id = order.get("orderId").getAsLong();
                if (code == 1402) {
                    // The pay string has only the order number, fee and subject, with no sign or
                    // sign_type; the order string that Alipay's app payment takes carries both,
                    // made with the merchant's private key.
                    r.addProperty("paystr", "out_trade_no=" + id + "&total_fee=" + fee + "&subject=coins");
                    return r;
                }
                JsonObject p = new JsonObject();
                p.addProperty("appId", "standin");
                p.addProperty("partnerid", "standin");
                p.addProperty("prepayId", "prepay" + id);
                p.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                p.addProperty("packageValue", "Sign=WXPay");
                p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign is just the hex hash code of these parameters' JSON text; WeChat Pay's
                // app payment instead checks an MD5 or HMAC-SHA256 signature over the sorted
                // parameters and the merchant key.
                p.addProperty("sign", Integer.toHexString(p.toString().hashCode()));
                p.addProperty("orderId", id);
                r.add("tenpayParam", p);
                return r;
            }
            case 1404:
                r.add("feeList", s.rechargeOffers.deepCopy());
                return r;
            case 1405:
                r.add("feeList", s.exchangeOffers.deepCopy());
                return r;
            case 1406: { // an exchange offer: fee of income becomes coin of balance
                int coin = num(q, "coin"), fee = num(q, "fee");
                boolean offered = false;
                for (JsonElement e : s.exchangeOffers) {
                    offered |= e.getAsJsonObject().get("coin").getAsInt() == coin
                            && e.getAsJsonObject().get("fee").getAsInt() == fee;
                }
                if (!offered) {
                    throw refuse(NOT_FOUND, "No such offer");
                }
                if (u.income < fee) {
                    throw refuse(LOW_BALANCE, "Income too low");
                }
                u.income -= fee;
                u.amount += coin;
                return r;
            }
            case 1801: { // op 1 draws once, op 2 gives the draw up; either closes the turntable
                if (num(q, "op") != 1) {
                    u.reward = 2;
                    return r;
                }
                if (u.reward != 1) {
                    throw refuse(NOT_ALLOWED, "The turntable is closed");
                }
                u.reward = 2;
                int roll = random.nextInt(100), id = 0;
                while (roll >= REWARD_WEIGHTS[id]) {
                    roll -= REWARD_WEIGHTS[id++];
                }
                r.addProperty("rewardId", id);
                u.amount += REWARD_GOLD[id];
                if (id == 2) {
                    r.addProperty("coupon", s.url("img/coupon.png"));
                    r.addProperty("fee", COUPON_FEE);
                } else if (id == 5) {
                    JsonObject tool = s.tools.get(0).getAsJsonObject();
                    own(u, tool, REWARD_TOOL_DAYS);
                    r.addProperty("tool", tool.get("img").getAsString());
                    r.addProperty("days", REWARD_TOOL_DAYS);
                }
                return r;
            }
            default:
                throw refuse(BAD_REQUEST, "Unknown function " + code);
        }
    }

    // ---- follows and the lists they make (16xx) ----

    private JsonObject follow(int code, JsonObject q, User u) {
        JsonObject r = ok();
        switch (code) {
            case 1601: {
                r.add("roomInfos", rooms(page(live(u), q), u));
                r.addProperty("updateTime", (int) (System.currentTimeMillis() / 1000));
                r.addProperty("reward", u.reward);
                return r;
            }
            case 1602: { // op 1 follow, 2 unfollow: both users' lists and counts change
                User other = s.users.get(str(q, "pUserId"));
                if (other == null) {
                    throw refuse(NOT_FOUND, "No such user");
                }
                if (other == u) {
                    throw refuse(NOT_ALLOWED, "You can't follow yourself");
                }
                if (num(q, "op") == 1) {
                    u.attention.add(other.id);
                    other.fans.add(u.id);
                } else {
                    u.attention.remove(other.id);
                    other.fans.remove(u.id);
                }
                r.add("aUserInfo", s.profile(u, u));
                r.add("pUserInfo", s.profile(other, u));
                r.addProperty("groupId", "fans" + other.id);
                return r;
            }
            case 1603:
            case 1604: {
                JsonArray list = new JsonArray();
                for (String id : page(new ArrayList<>(code == 1603 ? u.attention : u.fans), q)) {
                    list.add(s.profile(s.users.get(id), u));
                }
                r.add("attentionList", list);
                return r;
            }
            default:
                throw refuse(BAD_REQUEST, "Unknown function " + code);
        }
    }

    // ---- request values ----

    /** The page [start, start + size) of list; size at most 100. */
    private static <T> List<T> page(List<T> list, JsonObject q) {
        int start = Math.max(0, num(q, "start"));
        int size = Math.max(0, Math.min(100, num(q, "size")));
        return new ArrayList<>(list.subList(Math.min(start, list.size()), Math.min(start + size, list.size())));
    }

    private static String str(JsonObject q, String key) {
        JsonElement e = q == null ? null : q.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject q, String key) {
        JsonElement e = q == null ? null : q.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
