/*
 * Part of the backend stand-in (see Server): the state, in memory, and the rules behind each path
 * of com.mineria.eh.service.BaseApi (one table in the constructor). Users sign in by phone and an
 * SMS code the server generates (read by tests through Server.smsCode); items, addresses,
 * collections, orders with their timing, tallies (虎符), wallet, notices, reports and unlock
 * requests are all made through these calls. Reference lists (categories, delivery periods, tally
 * packs, report reasons, help answers, areas) are seed data.
 */
package server;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Api {
    static final long DAY = 86400;
    private static final long TOKEN_LIFE = 30 * DAY, TALLY_PRICE = 1000;
    private static final String NO_REASON = "无理由取消";

    interface H {
        Object run(Req r);
    }

    static final class Fail extends RuntimeException {
        final int code;
        final Map<String, Object> extra;

        Fail(int code, String msg, Map<String, Object> extra) {
            super(msg);
            this.code = code;
            this.extra = extra;
        }
    }

    /** One request: form fields (query, url-encoded or multipart), uploaded parts, headers. */
    static final class Req {
        final Map<String, String> f = new HashMap<>(), h = new HashMap<>();
        final List<Object[]> files = new ArrayList<>(); // {part name, file name, content type, bytes}
        U u;
        String msg = "请求成功";

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The caller's position: form lng/lat, else the m-lng/m-lat headers; null if unknown. */
        double[] pos() {
            String x = s("lng").isEmpty() ? h.getOrDefault("m-lng", "") : s("lng");
            String y = s("lat").isEmpty() ? h.getOrDefault("m-lat", "") : s("lat");
            try {
                return new double[]{Double.parseDouble(y), Double.parseDouble(x)};
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    static final class U {
        int id, score, isTreasure, starts, rateN;
        double rateSum;
        String phone, nickname, avatar, status = "normal";
        long money, frozen, created;
        boolean gone;
        final List<String> search = new ArrayList<>();
        final List<Long> cancels = new ArrayList<>();
        final LinkedHashSet<Integer> collect = new LinkedHashSet<>();
    }

    static final class T {
        int id, owner, rateN;
        double rateSum;
        String status;
        long created, updated;
        boolean gone;
        final Map<String, String> f = new HashMap<>();
    }

    static final class O {
        int id, buyer, owner, tid, status, delay, payType, renewalDays;
        String sn, groupId = "", remark = "", describe = "", deliver = "", cherish = "", deliverO = "";
        long deposit, total, refund, created, updated, due, renewed;
        boolean useScore, buyerDel, ownerDel, buyerChatDel, ownerChatDel;
    }

    static final class P {
        String no;
        int user, kind, ref, channel; // kind 1 order, 2 tally pack
        long amount;
        boolean paid;
    }

    static final class N {
        int id, user, status;
        String title, content, image, mtype, remark = "";
        long created;
        boolean read;
        Map<String, Object> treasure, card;
    }

    static final class A {
        int id, user;
        boolean def;
        final Map<String, String> f = new HashMap<>();
    }

    private static final class Tok {
        int user;
        long exp;
        boolean replaced;
    }

    // ---- seed data: id, name, type (10 baby goods / 20 toys), share period days, colour
    private static final Object[][] ATTRS = {{1, "绘本", 10, 7, "e57373"}, {2, "推车", 10, 14, "f06292"},
            {3, "安全座椅", 10, 14, "ba68c8"}, {4, "早教", 10, 7, "9575cd"}, {5, "积木", 20, 7, "64b5f6"},
            {6, "益智", 20, 7, "4db6ac"}, {7, "遥控", 20, 5, "81c784"}, {8, "户外", 20, 10, "ffb74d"}};
    private static final String[] PERIODS = {"", "全时段", "工作日白天", "工作日晚上", "周末全天"};
    private static final long[][] PACKS = {{1, 1, 1000, 0}, {2, 5, 4500, 9}, {3, 10, 8000, 8}}; // id, tallies, cents, discount
    private static final Object[][] REASONS = {{11, "图文不符"}, {12, "违禁物品"}, {13, "价格异常"}, {14, "其他"},
            {31, "骚扰辱骂"}, {32, "欺诈"}, {33, "拒绝交付"}, {34, "其他"}};
    static final Object[][] HELP = {
            {1, "新手入门", "#4a90e2", new String[][]{
                    {"怎样享用宝贝？", "在首页找到喜欢的宝贝，点“立即享用”，支付押金（有虎符时用掉1枚虎符，没有时按虎符价付款）即可下单，再在会话中和分客约好交付。"},
                    {"怎样分享我的宝贝？", "点首页“分享宝贝”，填好宝贝信息、享期、押金和交付时段并提交，通过后就会出现在首页。"},
                    {"什么是虎符？", "虎符是享用宝贝的凭证，每个订单用1枚；享客评价后，分客获得1枚。可在“我的”里购买。"}}},
            {2, "订单与押金", "#f5a623", new String[][]{
                    {"押金怎样退还？", "享期结束、分客确认宝贝完好后，押金退到享客的钱包，可随时提现。"},
                    {"超时了会怎样？", "享期到期仍未归还即为超时；超时24小时后，享客有虎符则自动续约并扣1枚虎符，没有虎符则押金转给分客。"},
                    {"可以取消订单吗？", "收货前可以取消。24小时内只能1次无理由取消，第2次会冻结账号24小时。"}}},
            {3, "账号与解冻", "#7ed321", new String[][]{
                    {"账号被冻结了怎么办？", "冻结期满自动恢复；如有疑问可<a href=\"javascript:jump.startToApplyActivity()\">申请解冻</a>。"},
                    {"怎样更换手机号？", "在“设置—更换手机号”里验证新手机号即可。"}}}};
    private static final String[][] AREAS = {{"广东省", "广州市:天河区,越秀区,海珠区", "深圳市:南山区,福田区,宝安区"},
            {"北京市", "北京市:朝阳区,海淀区,东城区"}, {"上海市", "上海市:浦东新区,徐汇区,静安区"},
            {"浙江省", "杭州市:西湖区,上城区,滨江区", "宁波市:海曙区,鄞州区"}, {"四川省", "成都市:武侯区,锦江区,高新区"}};
    private static final String[] AVATARS = {"ffcc80", "a5d6a7", "90caf9", "ce93d8"};

    final String base;
    final Map<String, Object[]> files = new HashMap<>(); // upload name -> {content type, bytes}
    Map<String, Object> advert;
    long offset;
    boolean log;
    private final SecureRandom rnd = new SecureRandom();
    private int seq = 100;
    private final Map<String, H> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<Integer, U> users = new LinkedHashMap<>();
    private final Map<String, Tok> tokens = new HashMap<>();
    private final Map<String, Object[]> codes = new HashMap<>(); // phone|event -> {code, expiry}
    private final Map<String, Integer> third = new HashMap<>(); // platform:uid -> user
    private final Map<String, String[]> pendingThird = new HashMap<>();
    private final Map<Integer, T> items = new LinkedHashMap<>();
    private final Map<Integer, A> addrs = new LinkedHashMap<>();
    private final Map<Integer, O> orders = new LinkedHashMap<>();
    private final Map<String, P> pays = new LinkedHashMap<>();
    private final List<Object[]> ledger = new ArrayList<>(); // {user, row}
    private final Map<Integer, N> notices = new LinkedHashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>(), thaws = new ArrayList<>();
    final U agent;

    Api(String base) {
        this.base = base;
        agent = new U();
        agent.id = 1;
        agent.phone = "";
        agent.nickname = "在线客服";
        agent.avatar = img("1e88e5");
        users.put(1, agent);
        // start-up, common
        on("user/startUp", r -> m("starts", ++r.u.starts));
        pub("common/guide", r -> guide());
        pub("app/getAppstartpage", r -> guide());
        on("common/upload", r -> {
            if (r.files.isEmpty()) throw fail("请选择要上传的文件");
            List<String> urls = new ArrayList<>();
            for (Object[] p : r.files) {
                String n = String.valueOf(p[1]), ext = n.contains(".") ? n.substring(n.lastIndexOf('.')) : "";
                String key = (++seq) + "-" + Long.toHexString(rnd.nextLong()) + ext.replaceAll("[^.A-Za-z0-9]", "");
                files.put(key, new Object[]{p[2], p[3]});
                urls.add(base + "upload/" + key);
            }
            return urls;
        });
        pub("common/urbanLinkage", r -> {
            List<Object> l = new ArrayList<>();
            for (String[] p : AREAS) {
                List<Object> cities = new ArrayList<>();
                for (int i = 1; i < p.length; i++)
                    cities.add(m("name", p[i].split(":")[0], "area", Arrays.asList(p[i].split(":")[1].split(","))));
                l.add(m("name", p[0], "city", cities));
            }
            return l;
        });
        pub("user/about", r -> "<h3>关于我们</h3><p>这是一个让家长们互相分享闲置母婴用品和玩具的社区："
                + "分客发布宝贝，享客支付押金并用1枚虎符下单，享期结束后归还、押金退回。</p>");
        on("token/check", r -> m("user_id", r.u.id));
        // sign-in and account
        pub("user/sendCode", r -> {
            String phone = phone(r.s("mobile")), ev = r.s("event");
            if (!ev.equals("mobilelogin") && !ev.equals("changemobile")) throw fail("参数错误");
            if (ev.equals("changemobile") && byPhone(phone) != null) throw fail("该手机号已被使用");
            String code = String.format("%04d", rnd.nextInt(10000));
            codes.put(phone + "|" + ev, new Object[]{code, now() + 300});
            // No text message is sent here: the code is only stored under phone|event for 300
            // seconds and, when log is set, printed to standard output, so tests read it back
            // through smsCode instead of a phone.
            if (log) System.out.println("SMS to " + phone + ": " + code);
            r.msg = "验证码已发送";
            return m();
        });
        pub("user/mobilelogin", r -> {
            String phone = phone(r.s("mobile"));
            checkCode(phone, "mobilelogin", r.s("captcha"));
            String[] tp = r.s("openid").isEmpty() ? null : pendingThird.remove(r.s("openid"));
            U u = byPhone(phone);
            if (u == null) {
                u = new U();
                u.id = ++seq;
                u.phone = phone;
                u.nickname = tp != null && !tp[1].isEmpty() ? tp[1] : "用户" + phone.substring(7);
                u.avatar = tp != null && !tp[2].isEmpty() ? tp[2] : img(AVATARS[u.id % AVATARS.length]);
                u.created = now();
                users.put(u.id, u);
            }
            if (tp != null) third.put(tp[0], u.id);
            r.msg = "登录成功";
            return session(u);
        });
        pub("user/third", r -> {
            if (r.s("uid").isEmpty()) throw fail("授权失败");
            String key = r.s("platform") + ":" + r.s("uid");
            U u = third.containsKey(key) ? users.get(third.get(key)) : null;
            if (u == null || u.gone) {
                pendingThird.put(r.s("uid"), new String[]{key, r.s("name"), r.s("iconurl")});
                return m("status", 1);
            }
            return session(u);
        });
        on("user/index", r -> {
            U u = r.u;
            int mine = 0;
            for (T t : items.values()) if (!t.gone && t.owner == u.id) mine++;
            return m("user_id", u.id, "score", u.score, "avatar", u.avatar, "nickname", u.nickname, "phone", u.phone,
                    "money", money(u.money), "is_first", u.starts <= 1 ? 1 : 0, "is_treasure", u.isTreasure,
                    "collect_num", live(u.collect).size(), "treasure_num", mine, "status", u.status, "level", level(u));
        });
        on("user/profile", r -> {
            if (!r.s("nickname").isEmpty()) r.u.nickname = r.s("nickname");
            if (!r.s("avatar").isEmpty()) r.u.avatar = r.s("avatar");
            r.msg = "保存成功";
            return m("nickname", r.u.nickname, "avatar", r.u.avatar);
        });
        pub("user/defaultAvatar", r -> {
            List<Object> l = new ArrayList<>();
            for (String c : AVATARS) l.add(m("image", img(c), "isSelect", false));
            return l;
        });
        on("user/changemobile", r -> {
            String phone = phone(r.s("mobile"));
            checkCode(phone, "changemobile", r.s("captcha"));
            if (byPhone(phone) != null) throw fail("该手机号已被使用");
            r.u.phone = phone;
            r.msg = "手机号已更换";
            return m("phone", phone);
        });
        on("user/logout", r -> {
            tokens.values().removeIf(k -> k.user == r.u.id);
            return m();
        });
        on("user/cancel_account", r -> {
            for (O o : orders.values())
                if ((o.buyer == r.u.id || o.owner == r.u.id) && active(o)) throw fail("还有进行中的订单，暂不能注销");
            r.u.gone = true;
            tokens.values().removeIf(k -> k.user == r.u.id);
            for (T t : items.values()) if (t.owner == r.u.id) t.gone = true;
            r.msg = "账号已注销";
            return m();
        });
        on("user/thaw", r -> {
            if (r.s("content").isEmpty()) throw fail("请填写申请理由");
            thaws.add(m("user", r.u.id, "content", r.s("content"), "image", list(r.s("image")), "createtime", now()));
            note(r.u.id, "解冻申请已提交", "我们已收到您的解冻申请，会尽快审核并通知您。", null, 0, null, null, null);
            r.msg = "提交成功";
            return m();
        });
        // home, search, details
        pub("index/navigation", r -> {
            List<Object> l = new ArrayList<>();
            for (Object[] a : ATTRS) if ((int) a[2] == r.i("type")) l.add(attr(a));
            return l;
        });
        pub("index/index", r -> {
            String q = r.s("name");
            int type = r.i("type"), at = r.i("attributes_ids");
            double[] me = r.pos();
            List<T> l = new ArrayList<>();
            for (T t : items.values())
                if (!t.gone && t.status.equals("2") && (type == 0 || type == num(g(t.f, "type")))
                        && (at == 0 || ints(g(t.f, "attributes_ids")).contains(at))
                        && (q.isEmpty() || (g(t.f, "name") + " " + g(t.f, "brandauthor") + " " + g(t.f, "originpublisher")).contains(q)))
                    l.add(0, t);
            l.sort(me == null ? Comparator.comparingLong((T t) -> -t.updated)
                    : Comparator.comparingDouble((T t) -> dist(me, t)));
            r.msg = q.isEmpty() ? "" : l.isEmpty() ? "没有找到“" + q + "”相关的宝贝" : "找到" + l.size() + "件“" + q + "”相关的宝贝";
            if (!q.isEmpty() && r.u != null) {
                r.u.search.remove(q);
                r.u.search.add(0, q);
            }
            Map<String, Object> page = page(l, r, t -> m("id", t.id, "name", g(t.f, "name"), "image", g(t.f, "image"),
                    "quality_status", num(g(t.f, "quality_status")), "describe", rate(t.rateSum, t.rateN),
                    "level", level(users.get(t.owner)), "collection_status", collected(r.u, t) ? 10 : 20, "dis", dis(me, t),
                    "treasure_type", 1, "type", num(g(t.f, "type")), "url", ""));
            page.put("is_treasure", r.u == null ? 0 : r.u.isTreasure);
            return page;
        });
        pub("index/getSearch", r -> r.u == null ? new ArrayList<>() : new ArrayList<>(r.u.search));
        on("index/delSearch", r -> {
            r.u.search.clear();
            return m();
        });
        pub("index/treasureDetails", r -> {
            T t = item(r.i("id"));
            U owner = users.get(t.owner);
            A a = addrOf(t);
            List<Object> at = new ArrayList<>(), per = new ArrayList<>();
            for (int id : ints(g(t.f, "attributes_ids"))) for (Object[] x : ATTRS) if ((int) x[0] == id) at.add(attr(x));
            for (int id : ints(g(t.f, "deliveryperiod_ids"))) if (id > 0 && id < PERIODS.length) per.add(PERIODS[id]);
            Map<String, Object> d = m("id", t.id, "isSelf", r.u != null && r.u.id == t.owner ? 1 : 0, "status", t.status,
                    "collection_status", collected(r.u, t) ? 10 : 20, "attributes_ids", at, "deliveryperiod_ids", per,
                    "avatar", owner.avatar, "nickname", owner.nickname, "level", level(owner), "describe", rate(t.rateSum, t.rateN),
                    "delivery_mode", "当面交付", "dis", dis(r.pos(), t), "shareUrl", base + "index/index/treasure?id=" + t.id,
                    "shareTxt", g(t.f, "name") + "：" + g(t.f, "content"));
            for (String k : new String[]{"image", "file", "name", "brandauthor", "originpublisher", "age_status", "gender_status",
                    "part_num", "package_status", "features_status", "clean_status", "content", "deposit_setting", "counter_price", "single_period"})
                d.put(k, t.f.getOrDefault(k, ""));
            d.put("quality_status", String.valueOf(num(g(t.f, "quality_status"))));
            d.put("province", a == null ? "" : g(a.f, "city_name"));
            d.put("detail", a == null ? "" : g(a.f, "detail"));
            d.put("latitude", a == null ? "0" : String.valueOf(num(g(a.f, "latitude"))));
            d.put("longitude", a == null ? "0" : String.valueOf(num(g(a.f, "longitude"))));
            return d;
        });
        on("index/shareTreasure", r -> {
            gate(r.u);
            return r.i("id") > 0 ? base + "index/index/treasure?id=" + item(r.i("id")).id : "";
        });
        on("index/isTreasure", r -> {
            r.u.isTreasure = 0;
            return m();
        });
        on("index/judgeIsTreasure", r -> m("is_treasure", String.valueOf(r.u.isTreasure)));
        // items
        on("treasure/addTreasureData", r -> {
            List<Object> at = new ArrayList<>(), per = new ArrayList<>();
            for (Object[] a : ATTRS) {
                Map<String, Object> x = attr(a);
                x.put("type", String.valueOf(a[2]));
                x.put("single_period", String.valueOf(a[3]));
                at.add(x);
            }
            for (int i = 1; i < PERIODS.length; i++) per.add(m("id", i, "name", PERIODS[i]));
            List<Object> ad = new ArrayList<>();
            for (A a : myAddrs(r.u)) ad.add(addr(a));
            return m("attributes", at, "deliveryperiod", per, "deliveryaddress", ad);
        });
        on("treasure/addTreasure", r -> {
            gate(r.u);
            T t;
            if (r.i("id") > 0) {
                t = mine(item(r.i("id")), r.u);
                if (t.status.equals("4")) throw fail("宝贝正在被享用，暂不能修改");
            } else {
                t = new T();
                t.id = ++seq;
                t.owner = r.u.id;
                t.created = now();
            }
            for (String k : new String[]{"name", "type", "image"}) if (r.s(k).isEmpty()) throw fail("请完善宝贝信息");
            if (ints(r.s("attributes_ids")).isEmpty()) throw fail("请选择宝贝属性");
            A a = addrs.get(r.i("deliveryaddress_id"));
            if (a == null || a.user != r.u.id) throw fail("请选择交付地址");
            boolean first = true;
            for (T x : items.values()) if (x.owner == r.u.id && x != t) first = false;
            t.f.putAll(r.f);
            t.f.remove("token");
            t.f.computeIfPresent("quality_status", (k, v) -> BigDecimal.valueOf(num(v)).stripTrailingZeros().toPlainString()); // a number: 8.0 is kept as 8
            t.f.put("id", String.valueOf(t.id));
            t.status = "2"; // review: approved on submit
            t.updated = now();
            items.put(t.id, t);
            if (first) r.u.isTreasure = 1;
            note(r.u.id, "宝贝审核通过", "您的宝贝《" + g(t.f, "name") + "》已通过审核，正在首页展示。", "1", 0, null, t, null);
            r.msg = "提交成功";
            return m("id", t.id);
        });
        on("treasure/editTreasure", r -> {
            T t = mine(item(r.i("id")), r.u);
            Map<String, Object> d = new LinkedHashMap<>(t.f);
            d.put("id", t.id);
            d.put("attributes_ids", strs(g(t.f, "attributes_ids")));
            d.put("deliveryperiod_ids", strs(g(t.f, "deliveryperiod_ids")));
            d.put("deliveryaddress_id", num(g(t.f, "deliveryaddress_id")));
            d.put("createtime", t.created);
            d.put("updatetime", t.updated);
            return d;
        });
        on("treasure/delTreasure", r -> {
            T t = mine(item(r.i("id")), r.u);
            if (t.status.equals("4")) throw fail("宝贝正在被享用，暂不能删除");
            t.gone = true;
            r.msg = "删除成功";
            return m();
        });
        on("user/treasure", r -> {
            List<T> l = new ArrayList<>();
            for (T t : items.values()) if (!t.gone && t.owner == r.u.id) l.add(0, t);
            return page(l, r, t -> {
                O o = null;
                for (O x : orders.values()) if (x.tid == t.id && active(x)) o = x;
                return m("id", t.id, "baby_id", String.valueOf(t.id), "name", g(t.f, "name"), "image", g(t.f, "image"),
                        "nickname", o == null ? "" : users.get(o.buyer).nickname, "deposit_setting", g(t.f, "deposit_setting"),
                        "describe", rate(t.rateSum, t.rateN), "quality_status", String.valueOf(num(g(t.f, "quality_status"))),
                        "features_status", g(t.f, "features_status"), "package_status", g(t.f, "package_status"),
                        "clean_status", g(t.f, "clean_status"), "remark", "", "status", t.status, "time", "0",
                        "groupId", o == null ? "" : o.groupId);
            });
        });
        // orders, payment, tallies
        on("order/confirmOrder", r -> {
            O o = pending(r);
            return m("id", o.id, "score", r.u.score, "deposit_setting", money(o.deposit), "score_price", money(TALLY_PRICE),
                    "total", money(o.total));
        });
        on("payment/pay", r -> {
            O o = pending(r);
            o.payType = r.i("type");
            return pay(r, 1, o.id, o.total);
        });
        on("pay/pay", r -> {
            for (long[] p : PACKS) if (p[0] == r.i("id")) return pay(r, 2, (int) p[0], p[2]);
            throw fail("虎符套餐不存在");
        });
        pub("user/exchange", r -> {
            List<Object> l = new ArrayList<>();
            for (long[] p : PACKS) l.add(m("id", p[0], "num", p[1], "money", money(p[2]), "discount", p[3]));
            return l;
        });
        on("order/orderList", r -> {
            List<O> l = new ArrayList<>();
            for (O o : orders.values())
                if (o.status > 0 && (o.buyer == r.u.id && !o.buyerDel || o.owner == r.u.id && !o.ownerDel)) l.add(0, o);
            return page(l, r, o -> orderRow(o, r.u));
        });
        on("order/cancelOrder", r -> {
            O o = order(r.i("id"), r.u);
            if (o.buyer != r.u.id || o.status != 1) throw fail("该订单不能取消");
            long now = now();
            boolean noReason = r.s("remark").isEmpty() || r.s("remark").equals(NO_REASON);
            int recent = 0;
            if (noReason) {
                for (long c : r.u.cancels) if (now - c < DAY) recent++;
                r.u.cancels.add(now);
            }
            o.status = 4;
            o.remark = r.s("remark").isEmpty() ? NO_REASON : r.s("remark");
            o.updated = now;
            if (o.useScore) r.u.score++;
            o.refund = o.total;
            credit(r.u, o.total, o, "订单取消退款");
            items.get(o.tid).status = "2";
            note(o.owner, "订单已取消", "享客取消了订单" + o.sn + "，原因：" + o.remark, "2", 0, o, null, null);
            r.msg = "订单已取消";
            if (recent == 0) return m("status", 1, "time", 0);
            r.u.frozen = now + DAY;
            return m("status", 2, "time", DAY);
        });
        on("order/delayed", r -> {
            O o = order(r.i("id"), r.u);
            if (r.s("delay").isEmpty()) { // confirm receipt
                if (o.buyer != r.u.id || o.status != 1) throw fail("该订单不能确认收货");
                o.status = 2;
                o.due = now() + period(o) * DAY;
                note(o.owner, "享客已收货", "订单" + o.sn + "的享客已确认收货，享期开始计时。", "2", 3, o, null, null);
                r.msg = "已确认收货";
            } else {
                int d = r.i("delay");
                if (d < 1 || d > 3) throw fail("延期天数为1-3天");
                if (o.status != 2 || o.delay > 0) throw fail("该订单不能延期");
                o.delay = d;
                o.due += d * DAY;
                note(o.buyer == r.u.id ? o.owner : o.buyer, "享期已延长", "订单" + o.sn + "的享期延长了" + d + "天。", "2", 3, o, null, null);
                r.msg = "已延期" + d + "天";
            }
            o.updated = now();
            return orderRow(o, r.u);
        });
        on("order/delOrder", r -> {
            O o = order(r.i("id"), r.u);
            if (active(o)) throw fail("订单未完成，不能删除");
            if (o.buyer == r.u.id) o.buyerDel = true;
            else o.ownerDel = true;
            r.msg = "删除成功";
            return m();
        });
        on("order/checkoutSuccess", r -> {
            O o = null;
            for (O x : orders.values())
                if (x.buyer == r.u.id && x.status > 0 && (x.id == r.i("id") || x.tid == r.i("id"))) o = x;
            if (o == null) throw fail("订单不存在");
            T t = items.get(o.tid);
            U s = users.get(o.owner);
            A a = addrOf(t);
            return m("image", g(t.f, "image"), "avatar", s.avatar, "name", g(t.f, "name"), "nickname", s.nickname,
                    "province_name", a == null ? "" : g(a.f, "province_name"), "city_name", a == null ? "" : g(a.f, "city_name"),
                    "region_name", a == null ? "" : g(a.f, "region_name"), "dis", dis(r.pos(), t), "order_sn", o.sn,
                    "level", level(s), "describe", rate(t.rateSum, t.rateN));
        });
        on("refund/queryOrder", r -> {
            O o = order(r.i("id"), r.u);
            return m("order_sn", o.sn, "status", String.valueOf(o.status), "refund", money(o.refund));
        });
        on("appraise/action", r -> {
            O o = order(r.i("orders_id"), r.u);
            String[] a = r.s("appraise_id").split(",", 2);
            if (a.length < 2 || a[0].isEmpty() || a[1].isEmpty()) throw fail("请完成评价");
            T t = items.get(o.tid);
            if (r.i("type") == 2) {
                if (o.buyer != r.u.id || o.status < 2 || o.status == 4 || !o.describe.isEmpty()) throw fail("该订单不能评价");
                o.describe = a[0];
                o.deliver = a[1];
                double v = (score(a[0]) + score(a[1])) / 2;
                t.rateSum += score(a[0]);
                t.rateN++;
                U s = users.get(o.owner);
                s.rateSum += v;
                s.rateN++;
                s.score++;
                note(o.owner, "虎符奖励", "享客评价了订单" + o.sn + "，您获得虎符1枚", "2", 0, o, null, null);
            } else {
                if (o.owner != r.u.id || !(o.status == 2 || o.status == 5 || o.status == 6)) throw fail("该订单不能评价");
                o.cherish = a[0];
                o.deliverO = a[1];
                U b = users.get(o.buyer);
                b.rateSum += (score(a[0]) + score(a[1])) / 2;
                b.rateN++;
                boolean claim = a[0].equals("严重损坏") || a[0].equals("宝贝灭失");
                o.status = claim ? 7 : 3;
                if (claim) credit(r.u, o.deposit, o, "押金理赔");
                else {
                    o.refund += o.deposit;
                    credit(b, o.deposit, o, "押金退还");
                }
                t.status = "2";
                note(o.buyer, "享期结束", "订单" + o.sn + (claim ? "已完成，押金已按宝贝状况赔付给分客。" : "已完成，押金已退回您的钱包。"),
                        "2", 0, o, null, null);
            }
            o.updated = now();
            r.msg = "评价成功";
            return m("orders_id", o.id, "status", String.valueOf(o.status));
        });
        // notices, chats, customer service
        on("notice/index", r -> {
            List<N> l = new ArrayList<>();
            int unread = 0;
            for (N n : notices.values())
                if (n.user == r.u.id) {
                    l.add(0, n);
                    if (!n.read) unread++;
                }
            Map<String, Object> p = page(l, r, n -> m("id", n.id, "type", n.mtype == null ? "10" : "20",
                    "status", n.read ? "2" : "1", "titlie", n.title, "createtime", date(n.created), "image", n.image, "content", n.content));
            p.put("unreadNum", unread);
            return p;
        });
        on("notice/indexDetails", r -> {
            N n = notices.get(r.i("id"));
            if (n == null || n.user != r.u.id) throw fail("消息不存在");
            n.read = true;
            return m("id", n.id, "titlie", n.title, "content", n.content, "type", n.mtype == null ? "10" : "20",
                    "status", n.status, "messge_type", n.mtype == null ? "5" : n.mtype, "remark", n.remark,
                    "treasure", n.treasure, "user", n.card, "createtime", date(n.created));
        });
        on("notice/delMessge", r -> {
            N n = notices.get(r.i("id"));
            if (n == null || n.user != r.u.id) throw fail("消息不存在");
            notices.remove(n.id);
            r.msg = "删除成功";
            return m();
        });
        on("notice/chatList", r -> {
            List<Object> l = new ArrayList<>();
            for (O o : orders.values())
                if (!o.groupId.isEmpty() && (o.buyer == r.u.id && !o.buyerChatDel || o.owner == r.u.id && !o.ownerChatDel))
                    l.add(0, chatRow(o, r));
            return m("list", l);
        });
        on("notice/chatOne", r -> {
            for (O o : orders.values()) if (o.groupId.equals(r.s("id")) && party(o, r.u)) return chatRow(o, r);
            throw fail("会话不存在");
        });
        on("notice/chatDel", r -> {
            O o = order(r.i("id"), r.u);
            if (active(o)) throw fail("订单未完成，不能删除会话");
            if (o.buyer == r.u.id) o.buyerChatDel = true;
            else o.ownerChatDel = true;
            r.msg = "删除成功";
            return m();
        });
        pub("chat/queryThs", r -> { // a call still ringing for the user, as the IM holds its offline push
            Server.Im im = Server.im;
            String call = im == null || r.u == null ? null : im.pendingCall(String.valueOf(r.u.id));
            return call == null ? m() : new Json.Raw(call);
        });
        pub("quick/index", r -> {
            List<Object> l = new ArrayList<>();
            for (Object[] h : HELP) l.add(m("id", h[0], "name", h[1], "image", img(((String) h[2]).substring(1)), "colour", h[2]));
            return l;
        });
        pub("quick/quickList", r -> {
            for (Object[] h : HELP)
                if ((int) h[0] == r.i("id")) {
                    List<Object> l = new ArrayList<>();
                    for (String[] qa : (String[][]) h[3])
                        l.add(m("name", qa[0], "content", qa[1], "userId", agent.id, "nickname", agent.nickname));
                    l.add(m("name", "人工客服", "content", "", "userId", agent.id, "nickname", agent.nickname));
                    return m("user", m("avatar", agent.avatar, "name", agent.nickname), "list", l);
                }
            throw fail("分类不存在");
        });
        on("quick/welcomes", r -> {
            U a = users.get(r.i("id"));
            if (a == null || a != agent) throw fail("客服不存在");
            Server.Im im = Server.im;
            if (im != null) {
                im.account(String.valueOf(a.id), a.nickname, Server.usersig(String.valueOf(a.id)));
                im.send(String.valueOf(a.id), String.valueOf(r.u.id), false, "您好，我是" + a.nickname + "，请问有什么可以帮您？");
            }
            return m();
        });
        // wallet, addresses, collections, reports
        on("user/purse", r -> {
            List<Object> l = new ArrayList<>();
            for (Object[] w : ledger) if ((int) w[0] == r.u.id) l.add(0, w[1]);
            Map<String, Object> p = page(l, r, x -> x);
            p.put("money", money(r.u.money));
            return p;
        });
        on("user/withdrawal", r -> {
            long c = cents(r.s("money"));
            if (r.i("type") != 10 && r.i("type") != 20) throw fail("请选择提现方式");
            if (r.s("name").isEmpty() || r.s("account").isEmpty()) throw fail("请填写收款人和账号");
            if (c < 100) throw fail("提现金额不能少于1元");
            if (c > r.u.money) throw fail("余额不足");
            r.u.money -= c;
            ledger.add(new Object[]{r.u.id, m("type", "20", "userwithdrawal", m("image", img(r.i("type") == 10 ? "4caf50" : "2196f3"),
                    "name", r.s("name"), "createtime", date(now()), "money", money(c),
                    "account", r.s("account"), "order_sn", sn(++seq)))});
            r.msg = "提现申请已提交";
            return m("money", money(r.u.money));
        });
        on("user/address", r -> page(myAddrs(r.u), r, this::addr));
        on("user/storeAddress", r -> {
            List<A> mine = myAddrs(r.u);
            A a;
            if (r.i("id") > 0) {
                a = addrs.get(r.i("id"));
                if (a == null || a.user != r.u.id) throw fail("地址不存在");
            } else {
                if (mine.size() >= 3) throw fail("最多只能添加3个地址");
                a = new A();
                a.id = ++seq;
                a.user = r.u.id;
            }
            if (r.s("name").isEmpty() || r.s("phone").isEmpty() || r.s("detail").isEmpty()) throw fail("请完善地址信息");
            for (String k : new String[]{"name", "phone", "province_name", "city_name", "region_name", "detail", "longitude", "latitude"})
                a.f.put(k, r.s(k));
            addrs.put(a.id, a);
            a.def = r.s("isdefault").equals("1");
            if (a.def) for (A x : mine) if (x != a) x.def = false;
            mine = myAddrs(r.u);
            boolean any = false;
            for (A x : mine) any |= x.def;
            if (!any) mine.get(0).def = true;
            r.msg = "保存成功";
            return addr(a);
        });
        on("user/collection", r -> {
            List<T> l = new ArrayList<>(live(r.u.collect));
            Collections.reverse(l);
            double[] me = r.pos();
            return page(l, r, t -> {
                U owner = users.get(t.owner);
                A a = addrOf(t);
                return m("treasure_id", t.id, "name", g(t.f, "name"), "image", g(t.f, "image"), "avatar", owner.avatar,
                        "nickname", owner.nickname, "deposit_setting", g(t.f, "deposit_setting"), "single_period", g(t.f, "single_period"),
                        "describe", rate(t.rateSum, t.rateN), "level", level(owner), "dis", dis(me, t),
                        "city_id", a == null ? "" : g(a.f, "city_name"), "region_id", a == null ? "" : g(a.f, "region_name"),
                        "isSelf", t.owner == r.u.id ? 1 : 0, "status", t.status);
            });
        });
        on("user/delCollection", r -> {
            T t = item(r.i("id"));
            boolean added = !r.u.collect.remove(t.id);
            if (added) r.u.collect.add(t.id);
            r.msg = added ? "收藏成功" : "已取消收藏";
            return added ? "10" : "20";
        });
        pub("report/index", r -> {
            int lo = r.i("type") == 3 ? 30 : 10;
            List<Object> l = new ArrayList<>();
            for (Object[] x : REASONS) if ((int) x[0] > lo && (int) x[0] < lo + 10) l.add(m("id", x[0], "name", x[1]));
            return l;
        });
        on("report/action", r -> {
            int type = r.i("type");
            T t = type == 3 ? null : item(r.i("id"));
            U who = users.get(t == null ? r.i("id") : t.owner);
            if (who == null || who.gone) throw fail("举报对象不存在");
            if (r.s("content").length() > 50) throw fail("举报内容不能超过50字");
            StringBuilder why = new StringBuilder();
            for (int id : ints(r.s("category"))) for (Object[] x : REASONS) if ((int) x[0] == id) why.append(why.length() > 0 ? "、" : "").append(x[1]);
            if (why.length() == 0) throw fail("请选择举报原因");
            List<String> pics = list(r.s("img"));
            reports.add(m("user", r.u.id, "type", type, "target", r.i("id"), "reasons", why.toString(), "content", r.s("content"), "img", pics));
            String what = t == null ? "您的账号" : "您的宝贝《" + g(t.f, "name") + "》";
            note(who.id, "举报通知", what + "被举报：" + why + "。请遵守平台规则。", "4", 0, null, t, null);
            note(r.u.id, "举报已受理", "我们已收到您的举报，会尽快核实处理。", "3", 0, null, null,
                    m("id", t == null ? who.id : t.id, "image", t == null ? who.avatar : g(t.f, "image"),
                            "name", t == null ? who.nickname : g(t.f, "name"), "report_text_id", why.toString(),
                            "content", r.s("content"), "img", pics));
            r.msg = "举报成功";
            return m();
        });
    }

    private void on(String p, H h) {
        routes.put(p, h);
    }

    private void pub(String p, H h) {
        routes.put(p, h);
        open.add(p);
    }

    /** Answers one api/ path with the {"code","msg","data"} envelope. */
    synchronized Map<String, Object> call(String path, Req r) {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            H h = routes.get(path);
            if (h == null) throw new Fail(404, "接口不存在", null);
            String min = System.getProperty("eh.minVersion", "");
            if (!min.isEmpty() && older(r.h.getOrDefault("m-iv", ""), min)) throw new Fail(3, "请更新到最新版本", null);
            tick();
            r.u = user(r, !open.contains(path));
            Object data = h.run(r);
            env.put("code", 200);
            env.put("msg", r.msg);
            env.put("data", data);
        } catch (Fail e) {
            env.put("code", e.code);
            env.put("msg", e.getMessage());
            env.put("data", null);
            if (e.extra != null) env.putAll(e.extra); // read by the app from the whole body
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.put("code", 503);
            env.put("msg", "服务繁忙，请稍后再试");
            env.put("data", null);
        }
        return env;
    }

    private U user(Req r, boolean need) {
        String t = r.h.getOrDefault("token", "");
        Tok k = tokens.get(t.isEmpty() ? r.s("token") : t);
        U u = k == null ? null : users.get(k.user);
        if (k != null && k.replaced && u != null && !u.gone) {
            if (need) throw new Fail(402, "账号已在其他设备登录", null);
            return null;
        }
        if (u == null || u.gone || k.exp < now()) {
            if (need) throw new Fail(401, "登录已过期，请重新登录", null);
            return null;
        }
        return u;
    }

    /** A frozen account (after the second no-reason cancel in 24 h) may not publish, order or share. */
    private void gate(U u) {
        long left = u.frozen - now();
        if (left > 0) throw new Fail(300, "账号已冻结，" + (left + 3599) / 3600 + "小时后恢复", m("time", left,
                "title", "账号已冻结", "reason", "24小时内2次无理由取消订单", "content", "冻结期间不能发布、享用、分享宝贝"));
    }

    private Map<String, Object> session(U u) {
        for (Tok k : tokens.values()) if (k.user == u.id) k.replaced = true;
        Tok k = new Tok();
        k.user = u.id;
        k.exp = now() + TOKEN_LIFE;
        String t = hex(16);
        tokens.put(t, k);
        Server.Im im = Server.im;
        if (im != null) im.account(String.valueOf(u.id), u.nickname, Server.usersig(String.valueOf(u.id)));
        return m("user_id", String.valueOf(u.id), "token", t, "expires_in", now(), "expiretime", k.exp,
                "createtime", u.created, "status", 0, "usersig", Server.usersig(String.valueOf(u.id)));
    }

    private void checkCode(String phone, String ev, String code) {
        Object[] c = codes.get(phone + "|" + ev);
        if (c == null || (long) c[1] < now() || !c[0].equals(code)) throw fail("验证码错误或已过期");
        codes.remove(phone + "|" + ev);
    }

    /** Newest unexpired SMS code sent to this phone, for tests (no SMS gateway here). */
    synchronized String smsCode(String phone) {
        Object[] best = null;
        for (Map.Entry<String, Object[]> e : codes.entrySet())
            if (e.getKey().startsWith(phone + "|") && (long) e.getValue()[1] >= now() && (best == null || (long) e.getValue()[1] > (long) best[1]))
                best = e.getValue();
        return best == null ? null : (String) best[0];
    }

    private U byPhone(String phone) {
        for (U u : users.values()) if (!u.gone && phone.equals(u.phone)) return u;
        return null;
    }

    private Map<String, Object> guide() {
        return advert != null ? advert : m("status", "hidden", "image", "", "show", 0, "type", "0", "url", "");
    }

    // ---- orders and payments

    /** Creates or refreshes the caller's unpaid order for the item (id = treasure id). */
    private O pending(Req r) {
        gate(r.u);
        T t = item(r.i("id"));
        if (t.owner == r.u.id) throw fail("不能享用自己的宝贝");
        if (!t.status.equals("2")) throw fail("宝贝暂时不可享用");
        O o = null;
        for (O x : orders.values()) if (x.tid == t.id && x.buyer == r.u.id && x.status == 0) o = x;
        if (o == null) {
            o = new O();
            o.id = ++seq;
            o.sn = sn(o.id);
            o.buyer = r.u.id;
            o.owner = t.owner;
            o.tid = t.id;
            orders.put(o.id, o);
        }
        o.deposit = Math.max(0, cents(g(t.f, "deposit_setting")));
        o.useScore = r.u.score > 0;
        o.total = o.deposit + (o.useScore ? 0 : TALLY_PRICE);
        o.created = o.updated = now();
        return o;
    }

    /** A payment order the pay SDKs are handed; it stays unpaid until notify() is called for it. */
    private Map<String, Object> pay(Req r, int kind, int ref, long amount) {
        if (r.i("type") != 1 && r.i("type") != 2) throw fail("请选择支付方式");
        P p = new P();
        p.no = sn(++seq);
        p.user = r.u.id;
        p.kind = kind;
        p.ref = ref;
        p.amount = amount;
        p.channel = r.i("type");
        pays.put(p.no, p);
        String ts = String.valueOf(now()), nonce = hex(8);
        String appid = System.getProperty("eh.wxAppId", ""), mch = System.getProperty("eh.wxMchId", "");
        // The prepayid handed to the app is this stub's own payment number from sn(); WeChat Pay
        // issues a real prepay id only through its unified-order call, which is never made here,
        // so no request reaches WeChat Pay or Alipay and the order stays unpaid until notify() is
        // called.
        Map<String, Object> b = m("appid", appid, "partnerid", mch, "prepayid", p.no, "noncestr", nonce, "timestamp", ts,
                "package", "Sign=WXPay", "out_trade_no", p.no, "total", money(amount));
        b.put("sign", Server.sign("appid=" + appid + "&noncestr=" + nonce + "&partnerid=" + mch + "&prepayid=" + p.no + "&timestamp=" + ts));
        String biz = Json.write(m("out_trade_no", p.no, "total_amount", money(amount), "subject", kind == 1 ? "宝贝押金" : "虎符"));
        String ali = "app_id=" + System.getProperty("eh.aliAppId", "") + "&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + ts
                + "&biz_content=" + enc(biz);
        b.put("aliSign", ali + "&sign=" + enc(Server.sign(ali)));
        return b;
    }

    /** The payment provider's confirmation: marks the payment paid and carries out what was bought. */
    synchronized boolean notify(String no) {
        P p = pays.get(no);
        if (p == null) return false;
        if (p.paid) return true;
        p.paid = true;
        tick();
        U u = users.get(p.user);
        if (p.kind == 2) {
            for (long[] k : PACKS)
                if (k[0] == p.ref) {
                    u.score += k[1];
                    ledger.add(new Object[]{u.id, m("type", "30", "exchangeorders", m("image", img("ffb300"), "num", k[1],
                            "money", money(p.amount), "createtime", date(now()), "order_sn", p.no))});
                }
            return true;
        }
        O o = orders.get(p.ref);
        T t = items.get(o.tid);
        if (o.status != 0 || !t.status.equals("2") || t.gone) { // too late: the item went to someone else
            o.refund += p.amount;
            credit(u, p.amount, o, "支付退款");
            return true;
        }
        if (o.useScore) u.score = Math.max(0, u.score - 1);
        o.status = 1;
        o.payType = p.channel;
        o.total = p.amount;
        o.created = o.updated = now();
        o.groupId = "eh" + o.sn;
        t.status = "4";
        Server.Im im = Server.im;
        if (im != null) {
            im.group(o.groupId, g(t.f, "name"), Arrays.asList(String.valueOf(o.buyer), String.valueOf(o.owner)));
            im.send(String.valueOf(o.owner), o.groupId, true, "订单" + o.sn + "已下单，请在会话中约定交付时间和地点。");
        }
        note(o.owner, "收单成功", "您的宝贝《" + g(t.f, "name") + "》有新订单" + o.sn + "，请及时与享客约定交付。", "2", 3, o, null, null);
        note(o.buyer, "下单成功", "订单" + o.sn + "已支付，请在会话中与分客约定交付。", "2", 3, o, null, null);
        return true;
    }

    /** Moves orders along their time rules: due -> overdue (5); 24 h later renewal (6) or claim (7). */
    private void tick() {
        long now = now();
        for (O o : orders.values())
            while (true) {
                if ((o.status == 2 || o.status == 6) && now >= o.due) {
                    o.status = 5;
                    o.updated = o.due;
                } else if (o.status == 5 && now >= o.due + DAY) {
                    U b = users.get(o.buyer), s = users.get(o.owner);
                    if (b.score > 0) {
                        b.score--;
                        s.score++;
                        o.status = 6;
                        o.renewed = o.due + DAY;
                        o.renewalDays += period(o);
                        o.due = o.renewed + period(o) * DAY;
                        note(o.buyer, "自动续约", "订单" + o.sn + "超时24小时，已自动续约并扣除1枚虎符。", "2", 3, o, null, null);
                        note(o.owner, "自动续约", "订单" + o.sn + "超时24小时，已自动续约，您获得虎符1枚", "2", 3, o, null, null);
                    } else {
                        o.status = 7;
                        items.get(o.tid).status = "2";
                        credit(s, o.deposit, o, "超时理赔");
                        note(o.buyer, "押金已扣除", "订单" + o.sn + "超时24小时且无虎符可扣，押金已转给分客。", "2", 0, o, null, null);
                        note(o.owner, "押金理赔", "订单" + o.sn + "超时24小时，押金已转入您的钱包。", "2", 0, o, null, null);
                    }
                    o.updated = o.due;
                } else break;
            }
    }

    private Map<String, Object> orderRow(O o, U me) {
        T t = items.get(o.tid);
        boolean buyer = o.buyer == me.id;
        U other = users.get(buyer ? o.owner : o.buyer);
        long now = now();
        String remark = o.status == 6 ? (buyer ? "享期超时24小时以上，已自动续约，扣除1枚虎符！" : "享期超时24小时以上，已自动续约，获得1枚虎符！")
                : o.status == 7 && o.cherish.isEmpty() ? (buyer ? "享期超时24小时且无虎符可扣，押金已扣除！" : "享期超时24小时，扣除押金已转交至您钱包！")
                : o.status == 4 ? o.remark : "";
        return m("id", o.id, "order_sn", o.sn, "user_id", o.buyer, "user_type", buyer ? 1 : 2, "treasure_id", o.tid,
                "share_id", o.owner, "type", g(t.f, "type"), "share_type", g(t.f, "type"), "createtime", date(o.created),
                "updatetime", date(o.updated), "pay_type", o.payType, "deposit", money(o.deposit), "single_period", period(o),
                "image", g(t.f, "image"), "name", g(t.f, "name"), "brandauthor", g(t.f, "brandauthor"),
                "originpublisher", g(t.f, "originpublisher"), "nickname", other.nickname, "avatar", other.avatar,
                "renewaltime", o.renewed == 0 ? "" : date(o.renewed), "renewal_day", o.renewalDays,
                "status", String.valueOf(o.status), "share_status", String.valueOf(o.status), "delay", o.delay == 0 ? "" : String.valueOf(o.delay),
                "remark", remark, "time", String.valueOf(o.status == 2 || o.status == 6 ? Math.max(0, o.due - now) : 0),
                "overtime", String.valueOf(o.status == 5 ? now - o.due : 0), "IsRenewal", users.get(o.buyer).score > 0 ? 1 : 0,
                "groupId", o.groupId, "describe", o.describe, "deliver", o.deliver, "cherish", o.cherish);
    }

    private Map<String, Object> chatRow(O o, Req r) {
        T t = items.get(o.tid);
        U other = users.get(o.buyer == r.u.id ? o.owner : o.buyer);
        A a = addrOf(t);
        int done = 0;
        for (O x : orders.values()) if ((x.owner == other.id || x.buyer == other.id) && x.status == 3) done++;
        List<Object> per = new ArrayList<>();
        for (int id : ints(g(t.f, "deliveryperiod_ids"))) if (id > 0 && id < PERIODS.length) per.add(PERIODS[id]);
        return m("id", o.id, "groupId", o.groupId, "other_user_id", other.id, "nickname", other.nickname, "avatar", other.avatar,
                "image", g(t.f, "image"), "createtime", date(o.created), "name", g(t.f, "name"), "order_sn", o.sn,
                "treasure_id", t.id, "city_name", a == null ? "" : g(a.f, "city_name"), "region_name", a == null ? "" : g(a.f, "region_name"),
                "province", a == null ? "" : g(a.f, "city_name"), "detail", a == null ? "" : g(a.f, "detail"),
                "latitude", a == null ? "0" : String.valueOf(num(g(a.f, "latitude"))), "longitude", a == null ? "0" : String.valueOf(num(g(a.f, "longitude"))),
                "dis", dis(r.pos(), t), "describe", rate(t.rateSum, t.rateN), "level", level(other), "exchange_num", done,
                "deliveryperiod_ids", per, "status", String.valueOf(o.status), "share_status", String.valueOf(o.status));
    }

    private void credit(U u, long cents, O o, String what) {
        if (cents <= 0) return;
        u.money += cents;
        T t = items.get(o.tid);
        U other = users.get(u.id == o.buyer ? o.owner : o.buyer);
        ledger.add(new Object[]{u.id, m("type", "10", "orders", m("avatar", other.avatar, "image", g(t.f, "image"),
                "nickname", other.nickname, "createtime", date(now()), "deposit", money(cents), "name", g(t.f, "name"),
                "order_sn", o.sn, "remark", what))});
    }

    private void note(int user, String title, String content, String mtype, int status, O o, T t, Map<String, Object> card) {
        N n = new N();
        n.id = ++seq;
        n.user = user;
        n.title = title;
        n.content = content;
        n.mtype = mtype;
        n.status = status;
        n.created = now();
        n.card = card;
        if (o != null) {
            t = items.get(o.tid);
            n.remark = o.status == 4 ? o.remark : "";
        }
        n.image = t == null ? "" : g(t.f, "image");
        if (t != null) {
            U other = o == null ? users.get(t.owner) : users.get(user == o.buyer ? o.owner : o.buyer);
            n.treasure = m("id", t.id, "baby_id", String.valueOf(t.id), "name", g(t.f, "name"), "image", g(t.f, "image"),
                    "brandauthor", g(t.f, "brandauthor"), "originpublisher", g(t.f, "originpublisher"),
                    "deposit_setting", g(t.f, "deposit_setting"), "single_period", g(t.f, "single_period"),
                    "nickname", other.nickname, "groupId", o == null ? "" : o.groupId, "order_sn", o == null ? "" : o.sn,
                    "describe", o == null ? "" : o.describe, "deliver", o == null ? "" : title.equals("享期结束") ? o.deliverO : o.deliver,
                    "cherish", o == null ? "" : o.cherish);
        }
        notices.put(n.id, n);
    }

    // ---- small helpers

    private Map<String, Object> attr(Object[] a) {
        return m("id", a[0], "name", a[1], "image", img((String) a[4]), "un_image", img("9e9e9e"));
    }

    private Map<String, Object> addr(A a) {
        Map<String, Object> d = new LinkedHashMap<>(a.f);
        d.put("id", a.id);
        d.put("isdefault", a.def ? "1" : "0");
        return d;
    }

    private static String g(Map<String, String> f, String k) {
        String v = f.get(k);
        return v == null ? "" : v;
    }

    private A addrOf(T t) {
        return addrs.get((int) num(g(t.f, "deliveryaddress_id")));
    }

    private List<A> myAddrs(U u) {
        List<A> l = new ArrayList<>();
        for (A a : addrs.values()) if (a.user == u.id) l.add(a);
        l.sort(Comparator.comparing((A a) -> !a.def));
        return l;
    }

    private List<T> live(Set<Integer> ids) {
        List<T> l = new ArrayList<>();
        for (int id : ids) if (items.containsKey(id) && !items.get(id).gone) l.add(items.get(id));
        return l;
    }

    private T item(int id) {
        T t = items.get(id);
        if (t == null || t.gone) throw fail("宝贝不存在");
        return t;
    }

    private static T mine(T t, U u) {
        if (t.owner != u.id) throw fail("只能操作自己的宝贝");
        return t;
    }

    private O order(int id, U u) {
        O o = orders.get(id);
        if (o == null || o.status == 0 || !party(o, u)) throw fail("订单不存在");
        return o;
    }

    private static boolean party(O o, U u) {
        return o.buyer == u.id || o.owner == u.id;
    }

    private static boolean active(O o) {
        return o.status == 1 || o.status == 2 || o.status == 5 || o.status == 6;
    }

    private int period(O o) {
        return (int) num(items.get(o.tid).f.get("single_period"));
    }

    private static boolean collected(U u, T t) {
        return u != null && u.collect.contains(t.id);
    }

    private static double level(U u) {
        return rate(u.rateSum, u.rateN);
    }

    private static double rate(double sum, int n) {
        return n == 0 ? 5 : Math.round(sum / n * 10) / 10.0;
    }

    private static double score(String label) {
        switch (label) {
            case "客观真实": case "满意": case "正常使用": return 5;
            case "略微不符": case "一般": case "有损伤可接受": return 3;
            case "宝贝灭失": return 0;
            default: return 1;
        }
    }

    private double dist(double[] me, T t) {
        A a = addrOf(t);
        if (me == null || a == null) return Double.MAX_VALUE;
        double la = Math.toRadians(num(g(a.f, "latitude"))), lb = Math.toRadians(me[0]);
        double h = Math.pow(Math.sin((lb - la) / 2), 2) + Math.cos(la) * Math.cos(lb)
                * Math.pow(Math.sin(Math.toRadians(me[1] - num(g(a.f, "longitude"))) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private String dis(double[] me, T t) {
        double d = dist(me, t);
        return d == Double.MAX_VALUE ? "" : d < 1000 ? Math.round(d) + "m" : String.format("%.1fkm", d / 1000);
    }

    private <X> Map<String, Object> page(List<X> all, Req r, Function<X, Object> f) {
        int size = r.i("showpage") > 0 ? r.i("showpage") : 10, p = Math.max(1, r.i("page"));
        List<Object> l = new ArrayList<>();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) l.add(f.apply(all.get(i)));
        return m("list", l, "allNum", all.size(), "count", all.size(), "total", all.size());
    }

    long now() {
        return System.currentTimeMillis() / 1000 + offset;
    }

    private String sn(int id) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now() * 1000)) + String.format("%05d", id);
    }

    private String date(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(sec * 1000));
    }

    String img(String rgb) {
        return base + "img/" + rgb + ".png";
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static Fail fail(String msg) {
        return new Fail(400, msg, null);
    }

    private static String phone(String s) {
        if (!s.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return s;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String money(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    /** Amount in cents from text such as "12.5" or "12元"; -1 when there is no number. */
    private static long cents(String s) {
        Matcher x = Pattern.compile("\\d+(\\.\\d+)?").matcher(s == null ? "" : s);
        return x.find() ? new BigDecimal(x.group()).movePointRight(2).longValue() : -1;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static List<Integer> ints(String s) {
        List<Integer> l = new ArrayList<>();
        Matcher x = Pattern.compile("\\d+").matcher(s == null ? "" : s);
        while (x.find()) l.add(Integer.parseInt(x.group()));
        return l;
    }

    private static List<String> strs(String s) {
        List<String> l = new ArrayList<>();
        for (int i : ints(s)) l.add(String.valueOf(i));
        return l;
    }

    private static List<String> list(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean older(String have, String min) {
        String[] a = have.split("\\D+"), b = min.split("\\D+");
        for (int i = 0; i < b.length; i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0, y = b[i].isEmpty() ? 0 : Integer.parseInt(b[i]);
            if (x != y) return x < y;
        }
        return false;
    }

    /** The help answers as the web help page and the customer-service page show them. */
    static String helpJson() {
        List<Object> l = new ArrayList<>();
        for (Object[] h : HELP) {
            List<Object> qa = new ArrayList<>();
            for (String[] x : (String[][]) h[3]) qa.add(m("name", x[0], "content", x[1]));
            l.add(m("id", h[0], "name", h[1], "list", qa));
        }
        return Json.write(l);
    }

    /** An item as the share page shows it, or null. */
    synchronized Map<String, String> shared(int id) {
        T t = items.get(id);
        return t == null || t.gone ? null : new HashMap<>(t.f);
    }

    /** The newest payment order of the user with this phone, or null (for tests). */
    synchronized String lastPayment(String phone) {
        U u = byPhone(phone);
        String last = null;
        for (P p : pays.values()) if (u != null && p.user == u.id) last = p.no;
        return last;
    }

}
