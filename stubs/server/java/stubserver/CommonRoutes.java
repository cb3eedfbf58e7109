// Stand-in back end for the app (stubs/server): CommonApi — SMS codes (made up, printed, checked later),
// phone check, home adverts, Qiniu upload tokens, courier companies and the recharge rebate rule.
package stubserver;

import stubserver.Model.Ad;
import stubserver.Model.User;

import java.util.ArrayList;
import java.util.List;

public final class CommonRoutes implements Routes {

    @Override
    public void register(StubServer s) {
        s.api("common/check_phone.json", this::checkPhone);
        s.api("common/msg.json", this::msg);
        s.api("ad/ad_list.json", this::adList);
        s.api("common/qiniu/getToken.json", r -> J.o("token", Qiniu.newToken(r.state), "domain", r.state.qiniuDomain));
        s.api("common/courier_company.json", r -> J.arr(r.state.couriers, c -> J.o("id", c.id, "name", c.name, "code", c.code)));
        s.api("common/get_award_money.json", r -> J.o("type", r.state.awardType, "condition", r.state.awardCondition,
                "rebate", r.state.awardRebate));
    }

    /**
     * Checks the last code sent to the phone (register type 1, forgot password type 3). A passed type-3 code marks
     * the phone verified for 10 minutes (resetPassword / setting a forgotten pay password trust it).
     */
    private Object checkPhone(Req r) {
        String phone = LoginRoutes.phone(r, "phone");
        String type = r.state.checkSms(phone, r.str("code"), "1", "3");
        if ("3".equals(type)) r.state.verifiedPhones.put(phone, r.state.now());
        return null;
    }

    /**
     * Sends a code. type 1 register (phone must be new), 3 forgot password (registered), 4 current phone before a
     * change (registered; the logged-in user's own), 5 WeChat binding (registered, else 10002), 6 new phone
     * (not used by another account), 7 bank card reserved phone (any).
     */
    private Object msg(Req r) {
        State st = r.state;
        String phone = LoginRoutes.phone(r, "mobile");
        String type = r.need("type", "验证码类型错误");
        User owner = st.userByPhone(phone);
        switch (type) {
            case "1":
                if (owner != null) throw ApiError.fail("该手机号已注册");
                break;
            case "3":
            case "5":
                if (owner == null) throw ApiError.notFound("该手机号未注册");
                break;
            case "4": {
                if (owner == null) throw ApiError.notFound("该手机号未注册");
                User me = r.userOrNull();
                if (me != null && !me.phone.equals(phone)) throw ApiError.fail("请输入当前绑定的手机号");
                break;
            }
            case "6": {
                User me = r.userOrNull();
                if (owner != null && owner != me) throw ApiError.fail("该手机号已被其他账号使用");
                if (owner != null) throw ApiError.fail("新手机号不能与原手机号相同");
                break;
            }
            case "7":
                break;
            default:
                throw ApiError.fail("验证码类型错误");
        }
        st.sendSms(phone, type);
        return null;
    }

    private Object adList(Req r) {
        String position = r.str("type") == null ? "1" : r.str("type");
        List<Ad> out = new ArrayList<>();
        for (Ad a : r.state.ads) {
            if (!a.position.equals(position)) continue;
            if ("3".equals(a.type)) { // goods adverts only while the goods is on sale
                Model.Goods g = r.state.goods(a.goodsId);
                if (g == null || !g.onShelf) continue;
            }
            out.add(a);
        }
        out.sort((a, b) -> Integer.compare(a.sort, b.sort));
        return J.arr(out, Ad::toJson);
    }
}
