/*
 * Stand-in for the gateway's business logic (see GatewayServer): accounts, SMS codes, vsCodeTokens, login tokens,
 * products, notices, search history, posters and documents, held in memory and seeded from the data file.
 * SMS codes are "sent" by printing them to stdout. Answers are {code, msg, data}; "200" is success.
 */
package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.crypto.Cipher;

class GatewayApi {

    private final JSONObject seed;
    private final PrivateKey privateKey;
    private final SecureRandom random = new SecureRandom();
    /** token -> {agentCode, deviceCode, state: active / kicked / ended}; agentCode -> its latest token */
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final Map<String, String> liveToken = new HashMap<>();
    /** vsCodeToken -> {agentCode, unionid, verified}; vsCodeToken or "phone:" + phone -> the code last sent */
    private final Map<String, JSONObject> vsTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> confirmTokens = new HashMap<>();
    private final Map<String, LinkedList<String>> history = new HashMap<>();
    private final Map<String, Set<String>> readNotices = new HashMap<>();
    private final Map<String, String> noDisturb = new HashMap<>();
    private final Map<String, JSONObject> promotions = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();

    GatewayApi(JSONObject seed) {
        this.seed = seed;
        try {
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(seed.getString("rsaPrivateKey"))));
        } catch (Exception e) {
            throw new IllegalArgumentException("seed: bad rsaPrivateKey", e);
        }
        JSONObject read = seed.getJSONObject("readNotices");
        for (String agent : read.keySet()) {
            readNotices.put(agent, new HashSet<>(read.getJSONArray(agent).toJavaList(String.class)));
        }
    }

    static JSONObject result(String code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static JSONObject ok(String msg, Object data) {
        return result("200", msg, data);
    }

    private static JSONObject fail(String msg) {
        return result("500", msg, null);
    }

    private static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        return o;
    }

    private List<JSONObject> list(String key) {
        return seed.getJSONArray(key).toJavaList(JSONObject.class);
    }

    /** path: "app/api/..." or "app_token/querystatus"; token and agentCode: the request's headers. */
    synchronized JSONObject call(String path, JSONObject req, String token, String agentCode) {
        path = path.startsWith("app/api/") ? path.substring(8) : path;
        switch (path) {
            case "version/checkUpdate": return checkUpdate(req);
            case "version/reportAppLog":
                if (empty(req.getString("deviceCode"))) return fail("设备信息缺失");
                System.out.println("[gateway] app log: " + req);
                return ok("上报成功", null);
            case "login/getAppDoc": return appDoc(req.getString("fileCode"));
            case "login/loginApp": return loginApp(req);
            case "login/loginAppByPhoneOneClick": return loginOneClick(req);
            case "login/loginAppByPhone": return loginByPhone(req);
            case "login/loginByPointAndFace": return loginByFinger(req, agentCode);
            case "login/loginByWx": return loginByWx(req);
            case "login/accountCheck": return accountCheck(find(req.getString("account")), req);
            case "login/smsSend": return smsSend(req);
            case "login/smsCodeCheck": return smsCodeCheck(req);
            case "login/resetPassWord": return resetPassWord(req);
            case "app_token/querystatus": return queryStatus(empty(req.getString("token")) ? token : req.getString("token"));
            default: break;
        }
        JSONObject user = user(token);
        if (user == null) {
            JSONObject r = result("401", "登录已失效，请重新登录", null);
            r.put("errorCode", "6"); // LoggingInterceptor's single-sign-on logout
            return r;
        }
        String me = user.getString("agentCode");
        switch (path) {
            case "login/accountCheckNoParam": return accountCheck(user, req);
            case "login/modifyPassWord": return modifyPassWord(user, req);
            case "login/loginOut": return endSession(token, "退出登录成功");
            case "login/deactivateAcc": user.put("deactivated", true); return endSession(token, "账号已注销");
            case "login/bindAccount": return bindAccount(user, req);
            case "login/unBindWx":
                return user.remove("wx") == null ? fail("当前账号未绑定微信") : ok("解绑成功", null);
            case "login/checkWxBind": return checkWxBind(user.getJSONObject("wx"));
            case "home/getHomeList": return homeList();
            case "product/getProductType": return ok("查询成功", types());
            case "product/getProductList": return productList(me, req, false);
            case "product/getRecommendationList": return productList(me, req, true);
            case "product/getProductHotSearch": return hotSearch();
            case "product/getSearchHis":
                return ok("查询成功", obj("searchHisList", new ArrayList<>(history.getOrDefault(me, new LinkedList<>()))));
            case "product/delSearchHis": history.remove(me); return ok("清除成功", null);
            case "mine/getPageInfo": return pageInfo(user);
            case "mine/agentInfo": return ok("查询成功", agentInfo(user));
            case "mine/updateHeadPortrait": return updateAvatar(user, req.getString("base64Str"));
            case "notice/list": return listNotices(me, req);
            case "notice/read": return readNotice(me, req);
            case "notice/unreadCount": return ok("查询成功", unread(me));
            case "notice/queryConfig": return ok("查询成功", noDisturb.getOrDefault(me, "N"));
            case "notice/config": return noticeConfig(me, req.getString("open"));
            case "poster/list": return posterList(req, null);
            case "poster/checkPosterConfig": return checkPoster(req.getString("posterConfigId"));
            case "poster/merge": return mergePoster(user, req);
            case "poster/shareCount": return shareCount(user, req);
            case "poster/queryPromotionCount": return promotionCount(user.getJSONObject("stats"));
            case "poster/queryPromotionList": return posterList(new JSONObject(), user.getJSONArray("promoted"));
            default: return result("404", "接口不存在: app/api/" + path, null);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The account whose userName, agentCode or phone is the given text. */
    private JSONObject find(String key) {
        return empty(key) ? null : findBy(a -> key.trim().equals(a.getString("userName"))
                || key.trim().equals(a.getString("agentCode")) || key.trim().equals(a.getString("phone")));
    }

    private JSONObject findBy(Predicate<JSONObject> test) {
        JSONArray accounts = seed.getJSONArray("accounts");
        for (int i = 0; i < accounts.size(); i++) {
            if (test.test(accounts.getJSONObject(i))) return accounts.getJSONObject(i);
        }
        return null;
    }

    private JSONObject byPhone(String phone) {
        return empty(phone) ? null : findBy(a -> phone.trim().equals(a.getString("phone")));
    }

    private JSONObject byUnionid(String unionid) {
        return findBy(a -> a.getJSONObject("wx") != null && unionid.equals(a.getJSONObject("wx").getString("unionid")));
    }

    private JSONObject user(String token) {
        JSONObject s = token == null ? null : sessions.get(token);
        return s == null || !"active".equals(s.getString("state")) ? null : find(s.getString("agentCode"));
    }

    /** Reads what the app's RsaUtil encrypted with its built-in key; null when it can't. */
    private String decrypt(String base64) {
        if (empty(base64)) return null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64.replaceAll("\\s", ""))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Lower-case hex digest of the fields plus one of the seed's salts, as the callers sign with DigestUtil. */
    private boolean signed(String signature, String... parts) {
        JSONObject sign = seed.getJSONObject("sign");
        if (empty(signature)) return false;
        for (Object salt : sign.getJSONArray("salts")) {
            StringBuilder hex = new StringBuilder();
            try {
                byte[] digest = MessageDigest.getInstance(sign.getString("algorithm"))
                        .digest((String.join("", parts) + salt).getBytes(StandardCharsets.UTF_8));
                for (byte b : digest) hex.append(String.format("%02x", b));
            } catch (Exception e) {
                throw new IllegalArgumentException("seed: bad sign.algorithm", e);
            }
            if (hex.toString().equalsIgnoreCase(signature)) return true;
        }
        return false;
    }

    private void sendCode(String key, String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(key, code);
        System.out.println("[gateway] SMS to " + phone + " (type " + type + "): verification code " + code);
    }

    private static int intOf(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    // ---- login and session

    /** Starts a session; an active session of the account on another device answers 501 unless confirmed. */
    private JSONObject login(JSONObject a, JSONObject req) {
        if (a.getBooleanValue("deactivated")) return fail("该账号已注销");
        String agent = a.getString("agentCode");
        String device = String.valueOf(req.getString("deviceCode"));
        JSONObject old = sessions.get(String.valueOf(liveToken.get(agent)));
        boolean live = old != null && "active".equals(old.getString("state"));
        boolean elsewhere = live && !device.equals(old.getString("deviceCode"));
        if (elsewhere && !"1".equals(req.getString("comfirmLoginFlag"))) {
            String confirm = id();
            confirmTokens.put(confirm, agent);
            return result("501", "该账号已在其他设备登录，继续登录将使其下线", obj("confirmToken", confirm));
        }
        if (live) old.put("state", elsewhere ? "kicked" : "ended");
        String token = id();
        sessions.put(token, obj("agentCode", agent, "deviceCode", device, "state", "active"));
        liveToken.put(agent, token);
        boolean first = a.getBooleanValue("firstLogin");
        JSONObject data = agentInfo(a);
        data.putAll(obj("token", token, "refreshToken", id(), "position", a.getString("position"),
                "saleChannel", a.getString("saleChannel"), "isFirstLogin", first ? "1" : "0",
                "oldPassWord", first ? a.getString("password") : "", "wxState", a.containsKey("wx") ? "1" : "0"));
        return ok("登录成功", data);
    }

    private JSONObject loginApp(JSONObject req) {
        String userName = req.getString("userName");
        if (empty(userName)) return fail("请输入账号");
        if (empty(req.getString("passWord"))) return fail("请输入密码");
        if (!signed(req.getString("signStr"), userName, req.getString("passWord"), req.getString("timestamp"))) {
            return fail("签名校验失败");
        }
        JSONObject a = find(userName);
        String password = decrypt(req.getString("passWord"));
        if (a == null || password == null || !password.equals(a.getString("password"))) return fail("账号或密码错误");
        return login(a, req);
    }

    /** The carrier SDK's token holds the SIM's phone number. */
    private JSONObject loginOneClick(JSONObject req) {
        String simToken = decrypt(req.getString("token"));
        if (simToken == null) return fail("本机号码认证失败，请使用其他方式登录");
        if (!signed(req.getString("signature"), req.getString("token"), req.getString("deviceCode"),
                req.getString("timestamp"))) return fail("签名校验失败");
        JSONObject a = findBy(x -> !empty(x.getString("phone")) && simToken.contains(x.getString("phone")));
        if (a == null) return fail("本机号码未注册，请使用其他方式登录");
        if ("1".equals(req.getString("comfirmLoginFlag")) && !empty(req.getString("confirmToken"))
                && !a.getString("agentCode").equals(confirmTokens.remove(String.valueOf(decrypt(req.getString("confirmToken")))))) {
            return fail("登录确认已失效，请重新登录");
        }
        return login(a, req);
    }

    private JSONObject loginByPhone(JSONObject req) {
        String phone = req.getString("phone");
        String code = req.getString("vsCode");
        if (empty(phone)) return fail("请输入手机号");
        if (empty(code)) return fail("请输入验证码");
        JSONObject a = byPhone(phone);
        if (a == null) return fail("该手机号未注册");
        String key = "phone:" + phone.trim();
        if (!code.trim().equals(smsCodes.get(key))) return fail("验证码错误");
        JSONObject r = login(a, req);
        if ("200".equals(r.getString("code"))) smsCodes.remove(key); // a 501 keeps it for the confirmed retry
        return r;
    }

    private JSONObject loginByFinger(JSONObject req, String agentCode) {
        String device = req.getString("deviceCode");
        if (empty(device)) return fail("设备信息缺失");
        String agent = empty(req.getString("agentCode")) ? agentCode : req.getString("agentCode");
        Predicate<JSONObject> bound = x -> x.getJSONArray("fingerDevices").contains(device);
        JSONObject a = findBy(x -> x.getString("agentCode").equals(agent) && bound.test(x));
        if (a == null) a = findBy(bound);
        if (a == null) return fail("本设备未开通指纹登录，请使用其他方式登录后在登录管理中开通");
        return login(a, req);
    }

    /** Without vsCodeToken: log in the account bound to the unionid, else 502. With it: check the code, bind, log in. */
    private JSONObject loginByWx(JSONObject req) {
        String unionid = decrypt(req.getString("unionid"));
        if (unionid == null) return fail("微信授权信息无效");
        if (!signed(req.getString("signature"), req.getString("unionid"), req.getString("deviceCode"),
                req.getString("timestamp"))) return fail("签名校验失败");
        String vsCodeToken = req.getString("vsCodeToken");
        if (empty(vsCodeToken)) {
            JSONObject a = byUnionid(unionid);
            return a == null ? result("502", "该微信未绑定账号，请验证账号后绑定", null) : login(a, req);
        }
        JSONObject vt = vsTokens.get(vsCodeToken);
        if (vt == null) return fail("验证信息已失效，请重新验证账号");
        if (empty(req.getString("vsCode"))) return fail("请输入验证码");
        if (!req.getString("vsCode").trim().equals(smsCodes.get(vsCodeToken))) return fail("验证码错误");
        if (vt.containsKey("unionid") && !unionid.equals(vt.getString("unionid"))) return fail("微信信息不一致");
        JSONObject a = find(vt.getString("agentCode"));
        JSONObject r = bindWx(a, unionid, req);
        if (r != null) return r;
        r = login(a, req);
        if ("200".equals(r.getString("code"))) {
            smsCodes.remove(vsCodeToken);
            vsTokens.remove(vsCodeToken);
        }
        return r;
    }

    private JSONObject queryStatus(String token) {
        JSONObject s = token == null ? null : sessions.get(token);
        if (s == null || "ended".equals(s.getString("state"))) return result("1111", "登录已失效，请重新登录", null);
        if ("kicked".equals(s.getString("state"))) return result("501", "您的账号已在其他设备登录", null);
        return ok("登录状态正常", null);
    }

    private JSONObject endSession(String token, String msg) {
        sessions.get(token).put("state", "ended");
        return ok(msg, null);
    }

    // ---- account checks, SMS and passwords

    private JSONObject accountCheck(JSONObject a, JSONObject req) {
        if (a == null) return fail(empty(req.getString("account")) ? "请输入账号" : "账号不存在");
        if (a.getBooleanValue("deactivated")) return fail("该账号已注销");
        JSONObject vt = obj("agentCode", a.getString("agentCode"));
        if (req.containsKey("unionid")) {
            String unionid = decrypt(req.getString("unionid"));
            if (unionid == null) return fail("微信授权信息无效");
            vt.put("unionid", unionid);
        }
        String vsCodeToken = id();
        vsTokens.put(vsCodeToken, vt);
        String phone = a.getString("phone");
        return ok("校验成功", obj("phone", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4),
                "vsCodeToken", vsCodeToken));
    }

    /** To the phone of a vsCodeToken's account, or (SMS login) to a registered phone. */
    private JSONObject smsSend(JSONObject req) {
        String vsCodeToken = req.getString("vsCodeToken");
        if (empty(vsCodeToken)) {
            String phone = req.getString("phone");
            if (empty(phone)) return fail("请输入手机号");
            if (byPhone(phone) == null) return fail("该手机号未注册");
            sendCode("phone:" + phone.trim(), phone.trim(), req.getString("type"));
            return ok("验证码已发送", null);
        }
        JSONObject vt = vsTokens.get(vsCodeToken);
        if (vt == null) return fail("验证信息已失效，请重新验证账号");
        sendCode(vsCodeToken, find(vt.getString("agentCode")).getString("phone"), req.getString("type"));
        return ok("验证码已发送", null);
    }

    /** type "1": the SMS code (good once); type "2": the account's ID number. Marks the vsCodeToken verified. */
    private JSONObject smsCodeCheck(JSONObject req) {
        String vsCodeToken = String.valueOf(req.getString("vsCodeToken"));
        JSONObject vt = vsTokens.get(vsCodeToken);
        if (vt == null) return fail("验证信息已失效，请重新验证账号");
        boolean byId = "2".equals(req.getString("type"));
        String input = req.getString("vsCode");
        if (empty(input)) return fail(byId ? "请输入证件号码" : "请输入验证码");
        if (byId && !input.trim().equalsIgnoreCase(find(vt.getString("agentCode")).getString("idNo"))) {
            return fail("证件号码不正确");
        }
        if (!byId && !input.trim().equals(smsCodes.get(vsCodeToken))) return fail("验证码错误");
        smsCodes.remove(vsCodeToken);
        vt.put("verified", true);
        return ok("验证成功", null);
    }

    private JSONObject resetPassWord(JSONObject req) {
        String vsCodeToken = String.valueOf(req.getString("vsCodeToken"));
        JSONObject vt = vsTokens.get(vsCodeToken);
        if (vt == null) return fail("验证信息已失效，请重新验证账号");
        if (!vt.getBooleanValue("verified")) return fail("请先完成身份验证");
        String password = decrypt(req.getString("newPassWord"));
        String confirm = decrypt(req.getString("confirmPassWord"));
        if (password == null || confirm == null) return fail("密码解析失败");
        if (!password.equals(confirm)) return fail("两次输入的密码不一致");
        find(vt.getString("agentCode")).putAll(obj("password", password, "firstLogin", false));
        vsTokens.remove(vsCodeToken);
        return ok("密码重置成功", null);
    }

    /** The old password must match; a request whose passwords can't be read changes nothing. */
    private JSONObject modifyPassWord(JSONObject a, JSONObject req) {
        if (!a.getString("agentCode").equals(req.getString("agentCode"))) return fail("账号信息不一致");
        String old = decrypt(req.getString("oldPassWord"));
        String password = decrypt(req.getString("newPassWord"));
        String confirm = decrypt(req.getString("confirmPassWord"));
        if (old == null || password == null || confirm == null) return fail("密码解析失败");
        if (!old.equals(a.getString("password"))) return fail("原密码错误");
        a.putAll(obj("password", password, "firstLogin", false));
        return ok("密码修改成功", null);
    }

    // ---- bindings

    private JSONObject bindWx(JSONObject a, String unionid, JSONObject req) {
        JSONObject other = byUnionid(unionid);
        if (other != null && other != a) return fail("该微信已绑定其他账号");
        a.put("wx", obj("unionid", unionid, "nickname", req.getString("nickname"), "headimgurl", req.getString("headimgurl")));
        return null;
    }

    private JSONObject bindAccount(JSONObject a, JSONObject req) {
        if ("point".equals(req.getString("loginType"))) {
            String device = req.getString("deviceCode");
            if (empty(device)) return fail("设备信息缺失");
            if (!a.getJSONArray("fingerDevices").contains(device)) a.getJSONArray("fingerDevices").add(device);
            return ok("指纹登录已开通", null);
        }
        if (!"wx".equals(req.getString("loginType"))) return fail("不支持的绑定类型");
        String unionid = decrypt(req.getString("unionid"));
        if (unionid == null) return fail("微信授权信息无效");
        JSONObject r = bindWx(a, unionid, req);
        return r != null ? r : ok("绑定成功", null);
    }

    private JSONObject checkWxBind(JSONObject wx) {
        return ok("查询成功", wx == null ? obj("bindState", "unbind")
                : obj("bindState", "bind", "nickname", wx.getString("nickname"), "headimgurl", wx.getString("headimgurl")));
    }

    // ---- version and documents

    private JSONObject checkUpdate(JSONObject req) {
        if (!"android".equals(req.getString("systemType"))) return fail("不支持的系统类型");
        JSONObject data = (JSONObject) seed.getJSONObject("version").clone();
        String[] x = data.getString("versionName").split("\\.");
        String[] y = String.valueOf(req.getString("versionName")).split("\\.");
        int diff = 0;
        for (int i = 0; i < Math.max(x.length, y.length) && diff == 0; i++) {
            diff = (i < x.length ? intOf(x[i], 0) : 0) - (i < y.length ? intOf(y[i], 0) : 0);
        }
        data.put("update", diff > 0);
        return ok("查询成功", data);
    }

    private JSONObject appDoc(String fileCode) {
        JSONObject doc = fileCode == null ? null : seed.getJSONObject("docs").getJSONObject(fileCode);
        if (doc == null) return fail("文档不存在");
        List<Object> data = new ArrayList<>();
        data.add(obj("isForward", "N", "name", doc.getString("name"), "docPath", "{base}doc/" + fileCode + ".html",
                "docType", "html", "docContent", "", "type", fileCode));
        return ok("查询成功", data);
    }

    /** Title and text of a document page, for GatewayServer. */
    synchronized String[] doc(String fileCode) {
        JSONObject doc = seed.getJSONObject("docs").getJSONObject(fileCode);
        return doc == null ? new String[] {"文档不存在", fileCode}
                : new String[] {doc.getString("name"), doc.getString("content")};
    }

    // ---- home, products, search

    private JSONObject homeList() {
        JSONArray news = new JSONArray();
        for (JSONObject n : list("notices").subList(0, Math.min(3, seed.getJSONArray("notices").size()))) {
            news.add(obj("newsTitle", n.getString("title"), "newsContent", n.getString("content"),
                    "newLink", n.getString("link"), "newIsJump", empty(n.getString("link")) ? "N" : "Y",
                    "newType", n.getString("type"), "newsIcon", "{base}img/notice-" + n.getString("type") + ".png",
                    "newsSort", String.valueOf(news.size() + 1)));
        }
        return ok("查询成功", obj("bannerList", seed.getJSONArray("banners"), "menuList", seed.getJSONArray("menus"),
                "productsList", types(), "newsList", news));
    }

    private JSONArray types() {
        JSONArray types = new JSONArray();
        for (JSONObject t : list("types")) {
            String code = t.getString("code");
            types.add(obj("id", code, "productTypeCode", code, "productTypeName", t.getString("name"),
                    "selectIcon", "{base}img/type-" + code + "-on.png", "noSelectIcon", "{base}img/type-" + code + "-off.png"));
        }
        return types;
    }

    private static JSONObject product(JSONObject p) {
        String code = p.getString("code");
        for (String key : new String[] {"home", "hot", "recomm"}) p.putIfAbsent(key, "N");
        p.putIfAbsent("notice", "");
        return obj("id", code, "productCode", code, "productName", p.getString("name"), "productType", p.getString("type"),
                "productDesc", p.getString("desc"), "productNotice", p.getString("notice"), "lowPerm", p.getString("lowPerm"),
                "isHome", p.getString("home"), "isHot", p.getString("hot"), "isRecomm", p.getString("recomm"), "isJump", "Y",
                "productIcon", "{base}img/product-" + code + ".png", "productHomeIcon", "{base}img/home-" + code + ".png",
                "productBanner", "{base}img/home-banner-" + code + ".png", "productInformation", "{base}h5/material.html",
                "jumpLink", "{base}h5/product.html?productCode=" + code,
                "recommendationLink", "{base}h5/advice.html?productCode=" + code);
    }

    /**
     * Products (or advice books) of a type ("00" or "" = all), filtered by name; isFirst "Y" keeps the home-page ones.
     * With pageNum the answer is one page {pages, size, list}; without it (the search screen) the whole list.
     * A searched name goes into the account's search history.
     */
    private JSONObject productList(String me, JSONObject req, boolean advice) {
        String type = req.getString("productTypeCode");
        String name = empty(req.getString("productName")) ? "" : req.getString("productName").trim();
        boolean first = "Y".equals(req.getString("isFirst"));
        JSONArray all = new JSONArray();
        for (JSONObject p : list("products")) {
            if (!empty(type) && !"00".equals(type) && !type.equals(p.getString("type"))) continue;
            if (first && !"Y".equals(p.getString("home")) || advice && !"Y".equals(p.getString("recomm"))) continue;
            if (p.getString("name").contains(name)) all.add(product(p));
        }
        if (!name.isEmpty()) {
            LinkedList<String> his = history.computeIfAbsent(me, k -> new LinkedList<>());
            his.remove(name);
            his.addFirst(name);
            if (his.size() > 10) his.removeLast();
        }
        if (!req.containsKey("pageNum")) return ok("查询成功", all);
        int pageNum = Math.max(1, intOf(req.getString("pageNum"), 1));
        int pageSize = Math.max(1, intOf(req.getString("pageSize"), 10));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return ok("查询成功", obj("pageNum", pageNum, "pageSize", pageSize, "size", all.size(),
                "pages", Math.max(1, (all.size() + pageSize - 1) / pageSize),
                "list", new JSONArray(all.subList(from, Math.min(all.size(), from + pageSize)))));
    }

    private JSONObject hotSearch() {
        List<String> names = new ArrayList<>();
        for (JSONObject p : list("products")) {
            if ("Y".equals(p.getString("hot"))) names.add(p.getString("name"));
        }
        return ok("查询成功", obj("productNameList", names));
    }

    // ---- mine

    private static JSONObject agentInfo(JSONObject a) {
        JSONObject data = new JSONObject(true);
        for (String key : new String[] {"agentCode", "agentCom", "agentName", "avatar", "phone", "sex"}) {
            data.put(key, a.getString(key));
        }
        return data;
    }

    private JSONObject pageInfo(JSONObject a) {
        JSONObject stats = a.getJSONObject("stats");
        JSONObject data = agentInfo(a);
        data.put("position", a.getString("position"));
        for (String key : new String[] {"pendingOrderCount", "allOrderCount", "receiptCount", "visitCount"}) {
            data.put(key, stats.getIntValue(key));
        }
        for (String key : new String[] {"day", "month", "year"}) {
            data.put(key, obj("countMoney", stats.getJSONArray(key).getString(0), "countNum", stats.getJSONArray(key).getString(1)));
        }
        data.put("pocketServiceVoList", seed.getJSONArray("services"));
        return ok("查询成功", data);
    }

    /** Takes "data:image/...;base64,..." and serves it at avatar/. */
    private JSONObject updateAvatar(JSONObject a, String image) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image.substring(image.indexOf(',') + 1));
        } catch (RuntimeException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) return fail("头像图片无效");
        String key = a.getString("agentCode") + "-" + (avatars.size() + 1);
        avatars.put(key, bytes);
        a.put("avatar", "{base}avatar/" + key + ".jpg");
        return ok("头像修改成功", null);
    }

    synchronized byte[] avatar(String key) {
        return avatars.get(key);
    }

    // ---- notices

    /** Newest first, num at a time, after the cursor lastId ("0" = from the top). */
    private JSONObject listNotices(String me, JSONObject req) {
        long lastId = intOf(String.valueOf(req.getString("lastId")), 0);
        int num = Math.max(1, intOf(String.valueOf(req.getString("num")), 10));
        Set<String> read = readNotices.getOrDefault(me, new HashSet<>());
        List<JSONObject> sorted = list("notices");
        sorted.sort((x, y) -> Long.compare(y.getLongValue("msgId"), x.getLongValue("msgId")));
        JSONArray page = new JSONArray();
        for (JSONObject n : sorted) {
            if (lastId != 0 && n.getLongValue("msgId") >= lastId || page.size() >= num) continue;
            JSONObject item = (JSONObject) n.clone();
            item.put("iconUrl", "{base}img/notice-" + n.getString("type") + ".png");
            item.put("read", read.contains(n.getString("msgId")) ? "Y" : "N");
            page.add(item);
        }
        return ok("查询成功", page);
    }

    private int unread(String me) {
        Set<String> read = readNotices.getOrDefault(me, new HashSet<>());
        int count = 0;
        for (JSONObject n : list("notices")) {
            if (!read.contains(n.getString("msgId"))) count++;
        }
        return count;
    }

    /** allRead "Y" marks all (data = how many were unread), else the one messageId. */
    private JSONObject readNotice(String me, JSONObject req) {
        Set<String> read = readNotices.computeIfAbsent(me, k -> new HashSet<>());
        boolean all = "Y".equals(req.getString("allRead"));
        int count = all ? unread(me) : 0;
        for (JSONObject n : list("notices")) {
            String id = n.getString("msgId");
            if (all) read.add(id);
            else if (id.equals(req.getString("messageId"))) return ok("已读", read.add(id) ? 1 : 0);
        }
        return all ? ok("已全部标记为已读", count) : fail("消息不存在");
    }

    private JSONObject noticeConfig(String me, String open) {
        if (!"Y".equals(open) && !"N".equals(open)) return fail("参数错误");
        noDisturb.put(me, open);
        return ok("设置成功", open);
    }

    // ---- posters

    private JSONObject poster(String id) {
        for (JSONObject p : list("posters")) {
            if (p.getString("id").equals(id)) return p;
        }
        return null;
    }

    /** Posters grouped by product, filtered by product type, keyword and product code, or only the given ids. */
    private JSONObject posterList(JSONObject req, JSONArray only) {
        String type = req.getString("productType");
        String keyword = empty(req.getString("productName")) ? req.getString("keyword") : req.getString("productName");
        String productCode = req.getString("productCode");
        JSONArray data = new JSONArray();
        for (JSONObject p : list("products")) {
            if (!empty(type) && !"00".equals(type) && !type.equals(p.getString("type"))) continue;
            if (!empty(productCode) && !productCode.equals(p.getString("code"))) continue;
            JSONArray posters = new JSONArray();
            for (JSONObject poster : list("posters")) {
                if (!poster.getString("product").equals(p.getString("code"))) continue;
                if (only != null && !only.contains(poster.getString("id"))) continue;
                if (!empty(keyword) && !(p.getString("name") + poster.getString("name")).contains(keyword.trim())) continue;
                posters.add(obj("posterConfigId", poster.getString("id"), "posterName", poster.getString("name"),
                        "posterExample", "{base}poster/" + poster.getString("id") + ".png",
                        "publishDate", poster.getString("date"), "viewCount", poster.getIntValue("views"),
                        "shareCount", poster.getIntValue("shares"), "transformInsuranceCount", poster.getIntValue("transforms")));
            }
            if (!posters.isEmpty()) {
                data.add(obj("productName", p.getString("name"), "productCode", p.getString("code"), "pcPostVOList", posters));
            }
        }
        return ok("查询成功", data);
    }

    private JSONObject checkPoster(String id) {
        JSONObject poster = id == null ? null : poster(id);
        if (poster == null) return fail("海报不存在");
        return poster.getBooleanValue("online") ? ok("海报可用", null) : fail("该海报已下架");
    }

    /** A promotion of a poster with the agent fields chosen (none when blurry is "N"); its image is at merge/. */
    private JSONObject mergePoster(JSONObject user, JSONObject req) {
        String posterId = req.getString("posterConfigId");
        JSONObject check = checkPoster(posterId);
        if (!"200".equals(check.getString("code"))) return check;
        List<String> lines = new ArrayList<>();
        for (String key : new String[] {"agentName", "mobile", "agentCode", "agentCom"}) {
            if (!"N".equals(req.getString("blurry")) && !empty(req.getString(key))) lines.add(req.getString(key));
        }
        String id = "PM" + (promotions.size() + 1);
        promotions.put(id, obj("agentCode", user.getString("agentCode"), "posterConfigId", posterId, "lines", lines));
        if (!user.getJSONArray("promoted").contains(posterId)) user.getJSONArray("promoted").add(posterId);
        return ok("生成成功", obj("promotionId", id, "posterUrl", "{base}merge/" + id + ".png"));
    }

    synchronized String promotionPoster(String promotionId) {
        JSONObject p = promotions.get(promotionId);
        return p == null ? promotionId : p.getString("posterConfigId");
    }

    synchronized List<String> promotionLines(String promotionId) {
        JSONObject p = promotions.get(promotionId);
        return p == null ? null : p.getJSONArray("lines").toJavaList(String.class);
    }

    /** shareType "1" WeChat, "2" download, "3" Moments. */
    private JSONObject shareCount(JSONObject user, JSONObject req) {
        JSONObject promotion = promotions.get(String.valueOf(req.getString("promotionId")));
        if (promotion == null || !user.getString("agentCode").equals(promotion.getString("agentCode"))) {
            return fail("推广记录不存在");
        }
        if (!"1".equals(req.getString("shareType")) && !"2".equals(req.getString("shareType"))
                && !"3".equals(req.getString("shareType"))) return fail("分享类型错误");
        JSONObject poster = poster(promotion.getString("posterConfigId"));
        poster.put("shares", poster.getIntValue("shares") + 1);
        JSONObject stats = user.getJSONObject("stats");
        stats.put("shareCount", stats.getIntValue("shareCount") + 1);
        return ok("记录成功", null);
    }

    private JSONObject promotionCount(JSONObject stats) {
        int views = stats.getIntValue("viewCount");
        return ok("查询成功", obj("shareCount", stats.getIntValue("shareCount"), "viewCount", views, "transformRatio",
                views == 0 ? "0%" : String.format("%.1f%%", stats.getIntValue("transformCount") * 100.0 / views)));
    }
}
