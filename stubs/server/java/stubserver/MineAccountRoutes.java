// Stand-in back end for the app (stubs/server): MineApi account part — user info (order badges counted from the
// user's orders), profile edit, feedback, payment password, phone change, WeChat binding, delivery addresses,
// messages (made by the server from what happened to the user, read state kept) and the help-centre articles.
// It also registers the wallet routes (MineWalletRoutes) and the distributor / operating-data routes
// (MineDataRoutes), so the whole "mine" account side comes up with this one group.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import stubserver.Model.Address;
import stubserver.Model.Message;
import stubserver.Model.Order;
import stubserver.Model.User;

public final class MineAccountRoutes implements Routes {
    static final Pattern PAY_PASSWORD = Pattern.compile("\\d{6}");
    static final Pattern CONTACT_PHONE = Pattern.compile("[0-9+\\- ]{7,20}");
    static final Pattern POSTCODE = Pattern.compile("\\d{6}");
    /** How long a passed check (pay password, current phone, check_phone) lets the next step through. */
    static final long CHECK_VALID_MS = 10 * 60_000L;
    static final int MAX_ADDRESSES = 20;

    @Override
    public void register(StubServer s) {
        // profile
        s.api("mine/app/getUserInfo.json", this::getUserInfo);
        s.api("mine/app/editUserInfo.json", this::editUserInfo);
        s.api("common/feedback.json", this::feedback);
        // account security
        s.api("mine/app/is_bind.json", this::isBind);
        s.api("mine/app/bind_weichat.json", this::bindWeichat);
        s.api("mine/app/unbind_weichat.json", this::unbindWeichat);
        s.api("mine/app/setPayPassword.json", this::setPayPassword);
        s.api("mine/app/checkPayPassword.json", this::checkPayPassword);
        s.api("mine/app/editPayPassword.json", this::editPayPassword);
        s.api("mine/app/verifyPhone.json", this::verifyPhone);
        s.api("mine/app/editPhone.json", this::editPhone);
        // addresses
        s.api("mine/app/saveAddress.json", this::saveAddress);
        s.api("mine/app/edit_address.json", this::editAddress);
        s.api("mine/app/addressList.json", this::addressList);
        s.api("mine/app/deleteAddress.json", this::deleteAddress);
        s.api("mine/app/address_detail.json", this::addressDetail);
        s.api("mine/app/set_default.json", this::setDefault);
        // messages, help centre
        s.api("message/message_list.json", this::messageList);
        s.api("message/is_have_message.json", this::isHaveMessage);
        s.api("common/article/list.json", this::helpList);

        MineWalletRoutes.register(s);
        MineDataRoutes.register(s);
    }

    // ---- profile ---------------------------------------------------------------------------------------

    private Object getUserInfo(Req r) {
        return userInfo(r.state, r.user());
    }

    /** UserInfoDto: the profile plus the order badges counted from the user's orders. */
    static JSONObject userInfo(State st, User u) {
        int unpaid = 0, unshipped = 0, unreceived = 0, unevaluated = 0;
        for (Order o : st.ordersOf(u.id)) {
            switch (o.status) {
                case "1": unpaid++; break;
                case "2": unshipped++; break;
                case "3": unreceived++; break;
                case "4": unevaluated++; break;
                default: break;
            }
        }
        // after-sale requests in progress (status 0/1/5), kept by the AfterSale store
        int afterSales = AfterSale.activeCount(st, u.id);
        return J.o("id", u.id, "nickName", u.nickName, "name", u.name, "mobile", u.mobile, "avatar", u.avatar,
                "userInvite", u.userInvite, "checkStatus", u.checkStatus, "refuseReason", J.s(u.refuseReason),
                "isVerification", u.isVerification, "type", u.type, "idType", J.empty(u.idType) ? "1" : u.idType,
                "shopSize", u.shopSize, "businessLicense", u.businessLicense, "city", u.city, "areaId", u.areaId,
                "address", u.address, "phone", u.phone, "vipRank", u.vipRank,
                "unpaid", String.valueOf(unpaid), "unshipped", String.valueOf(unshipped),
                "unreceived", String.valueOf(unreceived), "unevaluated", String.valueOf(unevaluated),
                "afterSale", String.valueOf(afterSales));
    }

    /** Saves the profile and answers it as read back; a rejected account goes back under review. */
    private Object editUserInfo(Req r) {
        State st = r.state;
        User u = r.user();
        String avatar = r.need("avatar", "请上传头像");
        String nickName = r.need("nickName", "请输入昵称");
        String name = r.need("name", "请输入姓名");
        String mobile = r.need("mobile", "请输入联系电话");
        if (!CONTACT_PHONE.matcher(mobile).matches()) throw ApiError.fail("联系电话格式错误");
        String license = r.need("businessLicense", "请上传营业执照");
        String shopSize = J.s(r.str("shopSize"));
        if (shopSize.isEmpty() && ("0".equals(u.type) || "3".equals(u.type) || "4".equals(u.type))) {
            throw ApiError.fail("请输入店铺大小");
        }
        String city = r.need("city", "请选择所在城市");
        String address = r.need("address", "请输入详细地址");
        checkUploaded(st, avatar, "头像上传失败，请重新上传");
        checkUploaded(st, license, "营业执照上传失败，请重新上传");
        if (nickName.length() > 20) throw ApiError.fail("昵称不能超过20个字");

        u.avatar = avatar;
        u.nickName = nickName;
        u.name = name;
        u.mobile = mobile;
        u.businessLicense = license;
        u.shopSize = shopSize;
        u.city = city;
        if (r.str("areaId") != null) u.areaId = r.str("areaId");
        u.address = address;
        if ("2".equals(u.checkStatus)) {
            u.checkStatus = "0";
            u.refuseReason = "";
            st.addMessage(u.id, "2", "资料已重新提交", "您修改的资料已提交审核，审核通过后即可使用全部功能。");
        }
        return userInfo(st, u);
    }

    /** A picture on the upload host must be one the Qiniu stand-in really received. */
    static void checkUploaded(State st, String url, String msg) {
        if (url.startsWith(st.qiniuDomain) && !st.uploads.containsKey(url.substring(st.qiniuDomain.length()))) {
            throw ApiError.fail(msg);
        }
    }

    private Object feedback(Req r) {
        User u = r.user();
        String content = r.raw("content");
        if (J.empty(content)) throw ApiError.fail("请输入您的意见");
        if (content.length() > 500) throw ApiError.fail("意见内容不能超过500个字");
        MineModel.Feedback f = new MineModel.Feedback();
        f.id = r.state.nextId();
        f.userId = u.id;
        f.content = content;
        f.createTime = r.state.now();
        MineModel.feedbacks(r.state).add(f);
        r.state.addMessage(u.id, "2", "意见反馈已收到", "感谢您的反馈，我们会尽快处理。");
        return null;
    }

    // ---- account security ------------------------------------------------------------------------------

    private Object isBind(Req r) {
        User u = r.user();
        return J.o("isSetPayPassword", u.payPassword == null ? "0" : "1", "isBindWeChat", u.wechatBound() ? "1" : "0",
                "phone", u.phone);
    }

    /** Binds the WeChat user the code stands for (State.unionIdForWxCode, as socialLogin does). */
    private Object bindWeichat(Req r) {
        State st = r.state;
        User u = r.user();
        String code = r.need("code", "微信授权失败，请重试");
        String unionId = st.unionIdForWxCode(code);
        if (u.wechatBound()) {
            if (u.unionId.equals(unionId)) throw ApiError.fail("已绑定该微信");
            throw ApiError.fail("已绑定微信，请先解绑");
        }
        User other = st.userByUnionId(unionId);
        if (other != null && other != u) throw ApiError.fail("该微信已绑定其他账号");
        u.unionId = unionId;
        st.addMessage(u.id, "2", "微信绑定成功", "您的账号已绑定微信，可使用微信直接登录。");
        return null;
    }

    private Object unbindWeichat(Req r) {
        User u = r.user();
        if (!u.wechatBound()) throw ApiError.fail("当前账号未绑定微信");
        u.unionId = "";
        r.state.addMessage(u.id, "2", "微信已解绑", "您的账号已解除微信绑定，将无法再用该微信登录。");
        return null;
    }

    private static String payPassword(Req r, String field) {
        String p = r.need(field, "请输入支付密码");
        if (!PAY_PASSWORD.matcher(p).matches()) throw ApiError.fail("支付密码为6位数字");
        return p;
    }

    /** Checks a payment password: 24019 when none is set, 24017 when wrong. */
    static void checkPayPassword(User u, String given) {
        if (u.payPassword == null) throw new ApiError(ApiError.PAY_PASSWORD_UNSET, "还未设置支付密码");
        if (J.empty(given)) throw ApiError.fail("请输入支付密码");
        if (!u.payPassword.equals(given.trim())) throw new ApiError(ApiError.PAY_PASSWORD_WRONG, "支付密码不正确");
    }

    /**
     * Sets the payment password: the first time freely, afterwards only after the account phone passed the SMS
     * check (common/check_phone.json, the forgot-password flow) or the old password passed checkPayPassword in
     * this session, in the last 10 minutes.
     */
    private Object setPayPassword(Req r) {
        State st = r.state;
        User u = r.user();
        String p = payPassword(r, "payPassword");
        if (u.payPassword != null) {
            Long at = st.verifiedPhones.get(u.phone);
            Long checked = MineModel.payPasswordChecks(st).get(r.token());
            boolean phoneOk = at != null && st.now() - at <= CHECK_VALID_MS;
            boolean oldOk = checked != null && st.now() - checked <= CHECK_VALID_MS;
            if (!phoneOk && !oldOk) throw ApiError.fail("已设置支付密码，请先验证手机号");
            st.verifiedPhones.remove(u.phone);
            MineModel.payPasswordChecks(st).remove(r.token());
        }
        boolean first = u.payPassword == null;
        u.payPassword = p;
        st.addMessage(u.id, "2", first ? "支付密码设置成功" : "支付密码已重置",
                first ? "您已设置支付密码，可使用余额支付和提现。" : "您的支付密码已通过手机验证重置。");
        return null;
    }

    /** Checks the current payment password (step 1 of a change); remembered for this session for 10 minutes. */
    private Object checkPayPassword(Req r) {
        User u = r.user();
        String given = r.str("oldPayPassword");
        checkPayPassword(u, given);
        MineModel.payPasswordChecks(r.state).put(r.token(), r.state.now());
        return null;
    }

    /** Changes the payment password; needs a passed checkPayPassword in this session (or a passed phone check). */
    private Object editPayPassword(Req r) {
        State st = r.state;
        User u = r.user();
        String p = payPassword(r, "newPayPassword");
        if (u.payPassword == null) throw new ApiError(ApiError.PAY_PASSWORD_UNSET, "还未设置支付密码");
        Map<String, Long> checks = MineModel.payPasswordChecks(st);
        Long at = checks.get(r.token());
        Long phoneAt = st.verifiedPhones.get(u.phone);
        boolean ok = (at != null && st.now() - at <= CHECK_VALID_MS) || (phoneAt != null && st.now() - phoneAt <= CHECK_VALID_MS);
        if (!ok) throw ApiError.fail("请先验证原支付密码");
        if (p.equals(u.payPassword)) throw ApiError.fail("新密码不能与原密码相同");
        u.payPassword = p;
        checks.remove(r.token());
        st.verifiedPhones.remove(u.phone);
        st.addMessage(u.id, "2", "支付密码修改成功", "您的支付密码已修改，请妥善保管。");
        return null;
    }

    /** Step 1 of a phone change: the account's current phone and its SMS code (type 4). */
    private Object verifyPhone(Req r) {
        State st = r.state;
        User u = r.user();
        String phone = LoginRoutes.phone(r, "phone");
        if (!phone.equals(u.phone)) throw ApiError.fail("请输入当前绑定的手机号");
        st.checkSms(phone, r.str("vcode"), "4");
        MineModel.phoneChecks(st).put(u.id, st.now());
        return null;
    }

    /** Step 2: the new phone and its SMS code (type 6). The new phone is the login account from now on. */
    private Object editPhone(Req r) {
        State st = r.state;
        User u = r.user();
        String phone = LoginRoutes.phone(r, "phone");
        Long at = MineModel.phoneChecks(st).get(u.id);
        if (at == null || st.now() - at > CHECK_VALID_MS) throw ApiError.fail("请先验证原手机号");
        if (phone.equals(u.phone)) throw ApiError.fail("新手机号不能与原手机号相同");
        User other = st.userByPhone(phone);
        if (other != null) throw ApiError.fail("该手机号已被其他账号使用");
        st.checkSms(phone, r.str("vcode"), "6");
        String old = u.phone;
        u.phone = phone;
        if (old.equals(u.mobile)) u.mobile = phone;
        MineModel.phoneChecks(st).remove(u.id);
        st.addMessage(u.id, "2", "手机号修改成功", "您的登录手机号已由" + mask(old) + "改为" + mask(phone) + "，请使用新手机号登录。");
        return null;
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    // ---- addresses -------------------------------------------------------------------------------------

    private Object saveAddress(Req r) {
        State st = r.state;
        User u = r.user();
        if (st.addressesOf(u.id).size() >= MAX_ADDRESSES) throw ApiError.fail("最多只能保存" + MAX_ADDRESSES + "个收货地址");
        Address a = new Address();
        a.id = st.nextId();
        a.userId = u.id;
        a.createTime = st.now();
        fillAddress(r, a);
        st.addresses.add(a);
        if ("1".equals(a.isDefault)) onlyDefault(st, a);
        return null;
    }

    private Object editAddress(Req r) {
        State st = r.state;
        User u = r.user();
        Address a = ownAddress(r, u);
        Address copy = new Address();
        copy.userId = u.id;
        fillAddress(r, copy);          // validate everything before changing the stored one
        fillAddress(r, a);
        if ("1".equals(a.isDefault)) onlyDefault(st, a);
        return null;
    }

    private static void fillAddress(Req r, Address a) {
        String name = r.need("name", "请输入收件人");
        String phone = LoginRoutes.phone(r, "phone");
        String provice = r.need("provice", "请选择所在地区");
        String city = r.need("city", "请选择所在地区");
        String region = r.need("region", "请选择所在地区");
        String postcode = r.need("codeAddress", "请输入邮政编码");
        if (!POSTCODE.matcher(postcode).matches()) throw ApiError.fail("邮政编码格式错误");
        String address = r.need("address", "请输入详细地址");
        String isDefault = r.str("isDefault");
        if (isDefault == null) isDefault = "2";
        if (!isDefault.equals("1") && !isDefault.equals("2")) throw ApiError.fail("默认地址参数错误");
        a.name = name;
        a.phone = phone;
        a.provice = provice;
        a.proviceId = J.s(r.str("proviceId"));
        a.city = city;
        a.cityId = J.s(r.str("cityId"));
        a.region = region;
        a.regionId = J.s(r.str("regionId"));
        a.codeAddress = postcode;
        a.address = address;
        a.isDefault = isDefault;
    }

    /** Makes a the user's only default address. */
    private static void onlyDefault(State st, Address a) {
        for (Address o : st.addressesOf(a.userId)) o.isDefault = o == a ? "1" : "2";
    }

    private static Address ownAddress(Req r, User u) {
        String id = r.need("id", "请选择地址");
        Address a = r.state.address(id);
        if (a == null || !a.userId.equals(u.id)) throw ApiError.notFound("地址不存在");
        return a;
    }

    /** The user's addresses, the default first, then the newest first. */
    private Object addressList(Req r) {
        User u = r.user();
        List<Address> all = r.state.addressesOf(u.id);
        List<Address> sorted = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) sorted.add(all.get(i));
        sorted.sort(Comparator.comparing(a -> "1".equals(a.isDefault) ? 0 : 1));
        return J.arr(r.paged(sorted, MAX_ADDRESSES), Address::toJson);
    }

    private Object deleteAddress(Req r) {
        Address a = ownAddress(r, r.user());
        r.state.addresses.remove(a);
        return null;
    }

    private Object addressDetail(Req r) {
        return ownAddress(r, r.user()).toJson();
    }

    private Object setDefault(Req r) {
        Address a = ownAddress(r, r.user());
        onlyDefault(r.state, a);
        return null;
    }

    // ---- messages and help -----------------------------------------------------------------------------

    /** Message types that belong to a list category: "3" order messages, "2" system messages ("2" and "4"). */
    static boolean inCategory(Message m, String category) {
        if ("3".equals(category)) return "3".equals(m.type);
        return "2".equals(m.type) || "4".equals(m.type);
    }

    /** The user's messages of one category, newest first; page 1 marks the category read (no mark-read call). */
    private Object messageList(Req r) {
        State st = r.state;
        User u = r.user();
        String category = r.str("type");
        if (category == null) category = "2";
        if (!category.equals("2") && !category.equals("3")) throw ApiError.fail("消息类型错误");
        List<Message> mine = new ArrayList<>();
        for (int i = st.messages.size() - 1; i >= 0; i--) {
            Message m = st.messages.get(i);
            if (m.userId.equals(u.id) && inCategory(m, category)) mine.add(m);
        }
        List<Message> page = r.paged(mine, 10);
        Object out = J.arr(page, Message::toJson);
        if (r.page() == 1) for (Message m : mine) m.read = true;
        else for (Message m : page) m.read = true;
        return out;
    }

    private Object isHaveMessage(Req r) {
        User u = r.user();
        int ord = 0, sys = 0;
        for (Message m : r.state.messages) {
            if (!m.userId.equals(u.id) || m.read) continue;
            if (inCategory(m, "3")) ord++;
            else sys++;
        }
        return J.o("haveOrdMessage", String.valueOf(ord), "haveSysMessage", String.valueOf(sys),
                "ordCount", String.valueOf(ord), "sysCount", String.valueOf(sys));
    }

    /** The help-centre articles of the seed (kind "help"), in seed order. */
    private Object helpList(Req r) {
        List<Model.Article> help = new ArrayList<>();
        for (Model.Article a : r.state.articles) if ("help".equals(a.kind)) help.add(a);
        help.sort(Comparator.comparingInt(a -> a.sort));
        return J.arr(help, a -> J.o("id", a.id, "title", a.title));
    }
}
