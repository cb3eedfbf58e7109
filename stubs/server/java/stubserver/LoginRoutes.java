// Stand-in back end for the app (stubs/server): LoginApi — password login, registration (waits for the back
// office's review), password reset after a phone check, WeChat login and binding a phone to it.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import stubserver.Model.Session;
import stubserver.Model.User;

public final class LoginRoutes implements Routes {
    static final Pattern PHONE = Pattern.compile("1\\d{10}");
    static final Pattern PASSWORD = Pattern.compile("[A-Za-z0-9_]{6,16}");

    @Override
    public void register(StubServer s) {
        s.api("auths/app/login.json", this::login);
        s.api("auths/app/register.json", this::register);
        s.api("auths/resetPassword.json", this::resetPassword);
        s.api("auths/app/socialLogin.json", this::socialLogin);
        s.api("auths/socialBindPhone.json", this::socialBindPhone);
    }

    /** Checks a phone number's form; "请输入手机号" / "手机号格式错误". */
    static String phone(Req r, String field) {
        String p = r.need(field, "请输入手机号");
        if (!PHONE.matcher(p).matches()) throw ApiError.fail("手机号格式错误");
        return p;
    }

    static void checkNotDisabled(User u) {
        if (u.disabled) throw new ApiError(ApiError.DISABLED, "当前账号已被禁用！请联系管理员处理");
    }

    private Object login(Req r) {
        String phone = r.need("mobile", "请输入手机号");
        String password = r.need("password", "请输入密码");
        User u = r.state.userByPhone(phone);
        if (u == null) throw ApiError.notFound("该手机号未注册");
        if (!password.equals(u.password)) throw ApiError.fail("密码错误");
        checkNotDisabled(u);
        Session s = r.state.newSession(Session.USER, u.id, null);
        return u.toLoginJson(s.token);
    }

    private Object register(Req r) {
        State st = r.state;
        String phone = phone(r, "phone");
        st.checkSms(phone, r.str("code"), "1");
        if (st.userByPhone(phone) != null) throw ApiError.fail("该手机号已注册");
        String password = r.need("password", "请输入密码");
        if (!PASSWORD.matcher(password).matches()) throw ApiError.fail("请输入6-16位数字、英文或下划线的密码");
        String idType = r.need("idType", "请选择身份");
        if (!idType.matches("[123]")) throw ApiError.fail("请选择身份");
        String type = r.str("type") == null ? "0" : r.str("type");
        if (!type.matches("[0-4]")) throw ApiError.fail("请选择类型");
        String nickName = r.need("nickName", "请输入昵称");
        String name = r.need("name", "请输入名称");
        String mobile = r.need("mobile", "请输入联系电话");
        String city = r.need("city", "请选择所在城市");
        String address = r.need("address", "请输入详细地址");
        String license = r.need("businessLicense", "请上传营业执照");
        if (license.startsWith(st.qiniuDomain) && !st.uploads.containsKey(license.substring(st.qiniuDomain.length()))) {
            throw ApiError.fail("营业执照上传失败，请重新上传");
        }
        User inviter = null;
        if (r.str("userInvite") != null) {
            inviter = st.userByInvite(r.str("userInvite"));
            if (inviter == null) throw ApiError.fail("邀请码不存在");
        }
        String unionId = r.str("unionId");
        if (unionId != null && st.userByUnionId(unionId) != null) throw ApiError.fail("该微信已绑定其他账号");

        User u = new User();
        u.id = st.nextId();
        u.phone = phone;
        u.password = password;
        u.nickName = nickName;
        u.name = name;
        u.mobile = mobile;
        u.avatar = J.s(r.str("avatar"));
        u.businessLicense = license;
        u.shopSize = J.s(r.str("shopSize"));
        u.city = city;
        u.areaId = J.s(r.str("areaId"));
        u.address = address;
        u.idType = idType;
        u.type = type;
        u.checkStatus = "0";
        u.userInvite = st.newInviteCode();
        u.invitedBy = inviter == null ? "" : inviter.id;
        u.unionId = unionId == null ? "" : unionId;
        u.createTime = st.now();
        u.balance = st.openingBalance;
        st.users.add(u);
        if (u.balance.compareTo(BigDecimal.ZERO) > 0) {
            st.addFlow(u, "2", "1", u.balance, BigDecimal.ZERO, "开户赠送余额", null);
        }
        st.addMessage(u.id, "2", "注册成功", "您的账号已提交审核，审核通过后即可使用全部功能。");
        if (inviter != null) st.addMessage(inviter.id, "2", "新的下级门店", "门店“" + name + "”通过您的邀请码注册成功。");
        Session s = st.newSession(Session.USER, u.id, null);
        return u.toLoginJson(s.token);
    }

    private Object resetPassword(Req r) {
        State st = r.state;
        String phone = phone(r, "phone");
        String p1 = r.need("password", "请输入新密码");
        String p2 = r.need("password2", "请再次输入新密码");
        if (!p1.equals(p2)) throw ApiError.fail("两次密码输入不一致");
        if (!PASSWORD.matcher(p1).matches()) throw ApiError.fail("请输入6-16位数字、英文或下划线的密码");
        User u = st.userByPhone(phone);
        if (u == null) throw ApiError.notFound("该手机号未注册");
        Long at = st.verifiedPhones.get(phone);
        if (at == null || st.now() - at > 10 * 60_000L) throw ApiError.fail("请先验证手机号");
        u.password = p1;
        st.verifiedPhones.remove(phone);
        st.dropSessions(u.id);
        return null;
    }

    private Object socialLogin(Req r) {
        State st = r.state;
        String code = r.need("code", "微信授权失败，请重试");
        String unionId = st.unionIdForWxCode(code);
        User u = st.userByUnionId(unionId);
        if (u != null) {
            checkNotDisabled(u);
            return u.toLoginJson(st.newSession(Session.USER, u.id, null).token);
        }
        Session s = st.newSession(Session.SOCIAL, null, unionId);
        return J.o("authentication", s.token, "id", "", "account", "", "nickName", "", "avatar", "",
                "idType", "", "type", "", "vipRank", "", "isBindPhone", "0");
    }

    private Object socialBindPhone(Req r) {
        State st = r.state;
        Session social = r.session();
        if (social == null || !Session.SOCIAL.equals(social.kind)) throw new ApiError(ApiError.INVALID, "微信授权已失效，请重新登录");
        String phone = phone(r, "phone");
        User u = st.userByPhone(phone);
        if (u == null) throw ApiError.notFound("该手机号未注册");
        st.checkSms(phone, r.str("code"), "5");
        checkNotDisabled(u);
        if (u.wechatBound() && !u.unionId.equals(social.unionId)) throw ApiError.fail("该手机号已绑定其他微信");
        User other = st.userByUnionId(social.unionId);
        if (other != null && other != u) throw ApiError.fail("该微信已绑定其他账号");
        u.unionId = social.unionId;
        st.sessions.remove(social.token);
        JSONObject out = u.toLoginJson(st.newSession(Session.USER, u.id, null).token);
        st.addMessage(u.id, "2", "微信绑定成功", "您的账号已绑定微信，可使用微信直接登录。");
        return out;
    }
}
