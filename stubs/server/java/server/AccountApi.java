/*
 * Answers account requests against one shared Store: each public method reads its parameters from
 * a StubServer.Call, checks them, changes Store.User records or Store maps, and returns a
 * JsonObject built with o or base. All log-in paths end in loginBean, which issues a token through
 * store.newToken. Registration, SMS log-in, phone binding and password reset each consume a code
 * through store.useSms, so requestVerifyCode must come first. Profile, area and school calls read
 * the seed and walk area parent links. Orders go into store.orders and this class never marks them
 * paid, and every card redemption is refused.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;

import static server.StubServer.arr;
import static server.StubServer.base;
import static server.StubServer.o;

/** Accounts, log-in, SMS codes, profile, area and school, VIP checks, orders and cards. */
final class AccountApi {

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    // ---- log in and register ----

    public JsonObject loginByPhone(StubServer.Call c) {
        return login(c, c.s("phone"), 1);
    }

    public JsonObject loginByEmail(StubServer.Call c) {
        return login(c, c.s("email"), 2);
    }

    public JsonObject loginByIdCard(StubServer.Call c) {
        return login(c, c.s("idCardNo"), 6);
    }

    public JsonObject loginByAccount(StubServer.Call c) {
        return login(c, c.s("account"), 3);
    }

    /**
     * Password log-in. state: 1 logged in, -4 no such account, -1 wrong password, -2 (e-mail) or
     * -3 (ID card) a VIP account has no phone yet and must bind one first. loginType: 1 phone,
     * 2 e-mail, 6 ID card, 3 account; the app keeps it to pick its phone-binding call (2 bindPhone,
     * 6 loginByCardPhone), so a normal account without a phone logs in and binds one later.
     */
    private JsonObject login(StubServer.Call c, String identifier, int loginType) {
        Store.User u = store.findUser(identifier);
        if (u == null) {
            return loginBean(null, -4, "账号不存在", loginType);
        }
        if (!u.password.equalsIgnoreCase(c.s("md5Password"))) {
            return loginBean(null, -1, "密码错误", loginType);
        }
        if (isEmpty(u.phone) && u.vipType > 1 && (loginType == 2 || loginType == 6)) {
            return loginBean(null, loginType == 2 ? -2 : -3, "请先绑定手机号码", loginType);
        }
        return loginBean(u, 1, "登录成功", loginType);
    }

    private JsonObject loginBean(Store.User u, int state, String message, int loginType) {
        JsonObject bean = o(Store.OK, u != null, Store.MSG, message, "state", state, "loginType", loginType);
        if (u != null) {
            bean.addProperty("userId", u.id);
            bean.addProperty("token", store.newToken(u));
            bean.addProperty("vipType", u.vipType);
            bean.addProperty("phone", u.phone == null ? "" : u.phone);
            bean.addProperty("canChangeSchool", u.canChangeSchool);
            bean.addProperty("stuId", u.stuId);
        }
        return bean;
    }

    public JsonObject registerByPhone(StubServer.Call c) {
        String phone = c.s("phone");
        if (!isPhone(phone)) {
            return register(null, "手机号码格式不正确");
        }
        if (store.byPhone(phone) != null) {
            return register(null, "该手机号码已注册");
        }
        if (c.s("md5Password").length() != 32) {
            return register(null, "密码格式不正确");
        }
        if (!store.useSms(phone, c.s("smsCode"))) {
            return register(null, "验证码错误");
        }
        Store.User u = new Store.User();
        u.id = store.nextId();
        u.phone = phone;
        u.password = c.s("md5Password").toLowerCase();
        u.nickName = "用户" + phone.substring(phone.length() - 4);
        store.users.put(u.id, u);
        return register(u, "注册成功");
    }

    private JsonObject register(Store.User u, String message) {
        return o("succeed", u != null, Store.MSG, message,
                "userId", u == null ? null : u.id, "token", u == null ? null : store.newToken(u));
    }

    /** Log-in with phone + SMS code. */
    public JsonObject verifySmCode(StubServer.Call c) {
        Store.User u = store.byPhone(c.s("phone"));
        if (u == null) {
            return loginBean(null, -4, "该手机号码未注册", 1);
        }
        if (!store.useSms(c.s("phone"), c.s("smsCode"))) {
            return loginBean(null, 0, "验证码错误", 1);
        }
        return loginBean(u, 1, "登录成功", 1);
    }

    /** An ID-card account without a phone: bind the phone (SMS-checked) and log in. */
    public JsonObject loginByCardPhone(StubServer.Call c) {
        Store.User u = store.findUser(c.s("account"));
        String refused = bindCheck(u, c.s("phone"), c.s("smsCode"));
        if (refused != null) {
            return loginBean(null, 0, refused, 6);
        }
        u.phone = c.s("phone");
        return loginBean(u, 1, "绑定成功", 6);
    }

    /** An e-mail account without a phone: bind the phone (SMS-checked). */
    public JsonObject bindPhone(StubServer.Call c) {
        Store.User u = store.findUser(c.s("account"));
        String refused = bindCheck(u, c.s("phone"), c.s("smsCode"));
        if (refused != null) {
            return base(false, refused);
        }
        u.phone = c.s("phone");
        return base(true, "绑定成功");
    }

    private String bindCheck(Store.User u, String phone, String code) {
        if (u == null) {
            return "账号不存在";
        }
        if (!isEmpty(u.phone)) {
            return "该账号已绑定手机号码";
        }
        if (!isPhone(phone)) {
            return "手机号码格式不正确";
        }
        if (store.byPhone(phone) != null) {
            return "该手机号码已被其他账号绑定";
        }
        return store.useSms(phone, code) ? null : "验证码错误";
    }

    /** success == true means the phone is FREE (not registered yet). */
    public JsonObject checkPhoneExists(StubServer.Call c) {
        String phone = c.s("phone");
        if (!isPhone(phone)) {
            return base(false, "手机号码格式不正确");
        }
        return store.byPhone(phone) == null ? base(true, "该手机号码可以使用") : base(false, "该手机号码已注册");
    }

    public JsonObject requestVerifyCode(StubServer.Call c) {
        String phone = c.s("phone");
        if (!isPhone(phone)) {
            return base(false, "手机号码格式不正确");
        }
        Store.Sms last = store.sms.get(phone);
        if (last != null && System.currentTimeMillis() - last.time < 1000) {
            return base(false, "发送太频繁，请稍后再试");
        }
        store.sendSms(phone);
        return base(true, "验证码已发送");
    }

    public JsonObject resetPassword(StubServer.Call c) {
        Store.User u = store.byPhone(c.s("phone"));
        if (u == null) {
            return base(false, "该手机号码未注册");
        }
        if (c.s("md5NewPassword").length() != 32) {
            return base(false, "密码格式不正确");
        }
        if (!store.useSms(c.s("phone"), c.s("smsCode"))) {
            return base(false, "验证码错误");
        }
        u.password = c.s("md5NewPassword").toLowerCase();
        return base(true, "密码重置成功，请重新登录");
    }

    /** Change the password: the old one must match. */
    public JsonObject verifyPassword(StubServer.Call c) {
        Store.User u = c.need();
        if (!u.password.equalsIgnoreCase(c.s("oldPassword"))) {
            return base(false, "原密码错误");
        }
        if (c.s("newPassword").length() != 32) {
            return base(false, "密码格式不正确");
        }
        u.password = c.s("newPassword").toLowerCase();
        return base(true, "密码修改成功");
    }

    // ---- profile ----

    public JsonObject getProfile(StubServer.Call c) {
        Store.User u = c.need();
        Seed.School school = store.seed.school(u.schoolId);
        List<Seed.Area> chain = areaChain(u.areaCode);
        JsonObject info = o("a", u.id, "b", u.qq, "c", u.phone, "d", u.nickName, "e", u.gender,
                "f", u.areaCode, "g", u.schoolId, "h", school == null ? null : school.name, "i", u.eduLevel,
                "j", u.grade, "k", u.realName, "l", u.avatarVersion, "m", u.avatar, "n", u.email,
                "o", chain.size() > 0 ? chain.get(0).name : null, "p", chain.size() > 1 ? chain.get(1).name : null,
                "q", chain.size() > 2 ? chain.get(2).name : null, "r", u.classId, "s", u.vipType,
                "t", u.stuId, "u", u.stuName);
        return o("a", true, "b", "", "c", info);
    }

    public JsonObject updateNickName(StubServer.Call c) {
        Store.User u = c.need();
        String name = c.s("nickName");
        if (name.length() < 2 || name.length() > 20) {
            return base(false, "昵称长度为2-20个字");
        }
        u.nickName = name;
        return base(true, "修改成功");
    }

    public JsonObject updateRealName(StubServer.Call c) {
        Store.User u = c.need();
        String name = c.s("realName");
        if (name.length() < 2 || name.length() > 20) {
            return base(false, "姓名长度为2-20个字");
        }
        u.realName = name;
        return base(true, "修改成功");
    }

    public JsonObject updateGender(StubServer.Call c) {
        Store.User u = c.need();
        int gender = c.i("gender");
        if (gender != 0 && gender != 1) {
            return base(false, "性别不正确");
        }
        u.gender = gender;
        return base(true, "修改成功");
    }

    /** Stage 1 high school (G1-G3), 2 junior (C1-C3), 3 primary (X1-X6). */
    public JsonObject updateEduAndGrade(StubServer.Call c) {
        Store.User u = c.need();
        int edu = c.i("eduLevel");
        String grade = c.s("grade");
        String prefix = edu == 1 ? "G" : edu == 2 ? "C" : edu == 3 ? "X" : null;
        int max = edu == 3 ? 6 : 3;
        if (prefix == null || !grade.matches(prefix + "[1-" + max + "]")) {
            return base(false, "年级不正确");
        }
        u.eduLevel = edu;
        u.grade = grade;
        return base(true, "修改成功");
    }

    /** Avatar upload: the image is stored and served back under the returned path. */
    public JsonObject uploadAvatar(StubServer.Call c) {
        Store.User u = c.need();
        byte[] image = c.file();
        u.avatar = store.putFile("avatar", c.s("localImagePath"), image);
        u.avatarVersion++;
        return o("a", true, "b", "上传成功", "c", u.avatarVersion, "d", u.avatar);
    }

    // ---- area and school ----

    public JsonObject getAreasByParentId(StubServer.Call c) {
        int parent = c.i("parentAreaId");
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Area a : store.seed.areas) {
            if (a.parentId == parent) {
                list.add(area(a));
            }
        }
        return o("a", true, "b", "", "c", arr(list));
    }

    /** The chain province, city (, county) of an area code. */
    public JsonObject getArea(StubServer.Call c) {
        List<Seed.Area> chain = areaChain(c.s("areaCode"));
        if (chain.isEmpty()) {
            return o("a", false, "b", "没有这个地区");
        }
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Area a : chain) {
            list.add(area(a));
        }
        return o("a", true, "b", "", "c", arr(list));
    }

    private JsonObject area(Seed.Area a) {
        boolean hasChild = false;
        for (Seed.Area x : store.seed.areas) {
            hasChild |= x.parentId == a.id;
        }
        return o("a", a.id, "b", a.parentId, "c", a.name, "d", a.code, "e", hasChild);
    }

    private List<Seed.Area> areaChain(String code) {
        List<Seed.Area> chain = new ArrayList<>();
        Seed.Area a = code == null ? null : store.seed.areaByCode(code);
        while (a != null) {
            chain.add(a);
            a = store.seed.area(a.parentId);
        }
        Collections.reverse(chain);
        return chain;
    }

    public JsonObject locateUser(StubServer.Call c) {
        Store.User u = c.need();
        if (store.seed.areaByCode(c.s("areaCode")) == null) {
            return base(false, "没有这个地区");
        }
        if (!u.canChangeSchool) {
            return base(false, "该账号已绑定学校，不能修改地区!");
        }
        u.areaCode = c.s("areaCode");
        return base(true, "修改成功");
    }

    /** The schools of a stage in the given area (county, else city, else province): ScoreSchoolListBean. */
    public JsonObject getSchools(StubServer.Call c) {
        int edu = c.i("eduLevel");
        int within = c.i("countyId") > 0 ? c.i("countyId") : c.i("cityId") > 0 ? c.i("cityId") : c.i("provinceId");
        List<JsonElement> list = new ArrayList<>();
        for (Seed.School s : store.seed.schools) {
            if ((edu == 0 || s.edu == edu) && inArea(s.areaId, within)) {
                list.add(o("id", s.id, "name", s.name, "isEnable", s.isEnable));
            }
        }
        return o("a", true, "b", 1, "c", list.isEmpty() ? "该地区暂无学校" : "", "d", arr(list));
    }

    private boolean inArea(int areaId, int within) {
        for (Seed.Area a = store.seed.area(areaId); a != null; a = store.seed.area(a.parentId)) {
            if (a.id == within) {
                return true;
            }
        }
        return within == 0;
    }

    public JsonObject updateSchoolId(StubServer.Call c) {
        Store.User u = c.need();
        Seed.School s = store.seed.school(c.i("schoolId"));
        if (s == null || s.isEnable == 0) {
            return base(false, "该学校暂未开通");
        }
        if (!u.canChangeSchool) {
            return base(false, "该账号已绑定学校，不能修改学校!");
        }
        u.schoolId = s.id;
        return base(true, "修改成功");
    }

    // ---- student number (score service) ----

    /**
     * The argument is RSA("schoolId,studentNo") made with the server's public key (the app's
     * AppConfig.serverKey): decrypted with its private key and looked up in the seed's registers.
     */
    public JsonObject getBindingStuId(StubServer.Call c) throws GeneralSecurityException {
        c.need();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, store.keys.getPrivate());
        String[] parts = new String(cipher.doFinal(Base64.getDecoder().decode(c.s("rsaEncrypted"))),
                StandardCharsets.UTF_8).split(",", 2);
        for (Seed.Enrolled s : store.seed.students) {
            if (String.valueOf(s.schoolId).equals(parts[0]) && s.no.equals(parts[1])) {
                return o("a", true, "b", 1, "c", "查询成功", "d", o("a", s.stuId, "b", s.name));
            }
        }
        return o("a", false, "b", 0, "c", "未找到该学生的学籍信息");
    }

    public JsonObject bindStudentId(StubServer.Call c) {
        Store.User u = c.need();
        for (Seed.ExamGroup g : store.seed.examGroups) {
            for (Seed.Student s : g.students) {
                if (s.stuId == c.i("stuId") && s.name.equals(c.s("userName"))) {
                    u.stuId = s.stuId;
                    u.stuName = s.name;
                    return base(true, "绑定成功");
                }
            }
        }
        return base(false, "学号与姓名不匹配");
    }

    // ---- VIP, orders, cards ----

    public JsonObject getVipTypeDesc(StubServer.Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (Seed.Product p : store.seed.products) {
            list.add(o("level", p.level, "describes", p.describes, "price", p.price));
        }
        return o("a", true, "b", "", "c", arr(list));
    }

    /** May the user watch explanation videos: only a VIP may. */
    public JsonObject getVideoIsView(StubServer.Call c) {
        return vip(c);
    }

    public JsonObject checkVip(StubServer.Call c) {
        return vip(c);
    }

    private JsonObject vip(StubServer.Call c) {
        Store.User u = c.need();
        return u.vipType > 1 ? base(true, "") : base(false, "开通VIP会员即可观看");
    }

    private Store.Order order(StubServer.Call c) {
        Store.User u = c.need();
        Seed.Product p = store.product(c.i("productType"));
        if (u.vipType == 19 || (u.vipType == 16 && p.productType == 1)) {
            throw new StubServer.Refused("您已拥有该权益");
        }
        Store.Order order = new Store.Order();
        do {
            order.no = String.format("%010d", Store.RANDOM.nextInt(Integer.MAX_VALUE));
        } while (store.orders.containsKey(order.no));
        order.userId = u.id;
        order.productType = p.productType;
        order.time = System.currentTimeMillis();
        store.orders.put(order.no, order);
        return order;
    }

    /** A WeChat Pay order; it stays unpaid (no payment provider stands behind this server). */
    public JsonObject createWxPayOrder(StubServer.Call c) {
        Store.Order order = order(c);
        String nonce = Long.toHexString(Store.RANDOM.nextLong());
        String time = String.valueOf(order.time / 1000);
        String prepay = "wx" + order.no;
        String sign = Store.md5("appid=stub&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stub&prepayid="
                + prepay + "&timestamp=" + time).toUpperCase();
        JsonObject wx = o("appId", "stub", "partnerId", "stub", "prepayId", prepay, "nonceStr", nonce,
                "timeStamp", time, "packageValue", "Sign=WXPay", "sign", sign);
        return o(Store.OK, true, Store.MSG, "", "wxPayOrder", wx);
    }

    /** An Alipay order string, JSON-quoted (the caller strips the quotes and backslashes). */
    public String createAliPayOrder(StubServer.Call c) {
        Store.Order order = order(c);
        Seed.Product p = store.product(order.productType);
        String info = "partner=\"stub\"&out_trade_no=\"" + order.no + "\"&subject=\"" + p.level
                + "\"&total_fee=\"" + p.price + "\"";
        return StubServer.GSON.toJson(info + "&sign=\"" + Store.md5(info) + "\"&sign_type=\"MD5\"");
    }

    /** "2" paid, "1" unpaid, "0" no such order. */
    public String queryPayStatus(StubServer.Call c) {
        Store.Order order = store.orders.get(c.s("outTradeNo"));
        return order == null ? "0" : order.status;
    }

    /** Card redemption: no card keys exist here, so every card is refused. */
    public JsonObject bindCard(StubServer.Call c) {
        c.need();
        if (!c.s("cardNo").matches("\\d{9}") || !c.s("cardPassword").matches("\\d{6}")) {
            return base(false, "卡号或密码格式不正确");
        }
        return base(false, "卡号或密码错误");
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
