// Stand-in back end for the app (stubs/server): MineApi wallet part — balances, withdrawal requests (checked
// against the payment password, the amount held back until the back office settles them), the wallet flow
// list/detail, recharge (pay data for the outside pay services, stand-ins that answer unpaid, so the balance
// does not grow) and bank cards (added with an SMS code).
// Back office: POST /backoffice/settle_withdrawal, /backoffice/withdrawals.
// Registered by MineAccountRoutes.register (this class is not a Routes group of its own).
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

import stubserver.MineModel.BankCard;
import stubserver.MineModel.Recharge;
import stubserver.MineModel.Withdrawal;
import stubserver.Model.Flow;
import stubserver.Model.User;

public final class MineWalletRoutes {
    static final Pattern CARD_NUMBER = Pattern.compile("\\d{16,19}");
    static final Pattern ID_CARD = Pattern.compile("\\d{15}|\\d{17}[0-9Xx]");
    static final BigDecimal MAX_RECHARGE = new BigDecimal("100000.00");

    private MineWalletRoutes() {
    }

    static void register(StubServer s) {
        s.api("mine/app/my_balance.json", MineWalletRoutes::myBalance);
        s.api("mine/app/draw_balance.json", MineWalletRoutes::drawBalance);
        s.api("mine/app/user_flow_list.json", MineWalletRoutes::flowList);
        s.api("mine/app/user_flow_detail.json", MineWalletRoutes::flowDetail);
        s.api("user_order/balance_charge.json", MineWalletRoutes::balanceCharge);
        s.api("bank_card/add_card.json", MineWalletRoutes::addCard);
        s.api("bank_card/card_list.json", MineWalletRoutes::cardList);
        s.api("bank_card/del.json", MineWalletRoutes::delCard);

        s.backoffice("settle_withdrawal", MineWalletRoutes::settleWithdrawal);
        s.backoffice("withdrawals", MineWalletRoutes::withdrawalList);
    }

    // ---- balance and flows -----------------------------------------------------------------------------

    static Object myBalance(Req r) {
        User u = r.user();
        return J.o("allBalance", J.money(u.allBalance()), "balance", J.money(u.balance),
                "rebateBalance", J.money(u.rebateBalance), "frozenBalance", J.money(frozen(r.state, u)));
    }

    /** Money held back by withdrawals waiting for the back office. */
    static BigDecimal frozen(State st, User u) {
        BigDecimal f = BigDecimal.ZERO;
        for (Withdrawal w : MineModel.withdrawals(st)) {
            if (w.userId.equals(u.id) && Withdrawal.PENDING.equals(w.status)) f = f.add(w.amount);
        }
        return f;
    }

    /** Every payment, refund, recharge, commission and withdrawal line of the user, newest first. */
    static Object flowList(Req r) {
        User u = r.user();
        List<Flow> mine = new ArrayList<>();
        List<Flow> all = r.state.flows;
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).userId.equals(u.id)) mine.add(all.get(i));
        return J.arr(r.paged(mine, 10), Flow::toJson);
    }

    static Object flowDetail(Req r) {
        User u = r.user();
        String id = r.need("id", "流水不存在");
        for (Flow f : r.state.flows) if (f.id.equals(id) && f.userId.equals(u.id)) return f.toJson();
        throw ApiError.notFound("流水不存在");
    }

    // ---- withdrawal ------------------------------------------------------------------------------------

    /**
     * A withdrawal request: pay password (24019 unset / 24017 wrong), target by type ("1" WeChat account,
     * "3" one of the user's bank cards), 0 < price ≤ balance. The amount leaves the balance now (held back) and
     * a flow line (type 3, expense) is written; the back office pays it out or gives it back.
     */
    static Object drawBalance(Req r) {
        State st = r.state;
        User u = r.user();
        MineAccountRoutes.checkPayPassword(u, r.str("payPassword"));
        String type = r.str("type");
        if (type == null) throw ApiError.fail("请选择到账方式");
        Withdrawal w = new Withdrawal();
        w.type = type;
        if ("1".equals(type)) {
            w.account = r.need("account", "请输入微信账号");
            w.accountName = r.need("accountName", "请输入微信账户姓名");
        } else if ("3".equals(type)) {
            BankCard c = MineModel.card(st, u.id, r.str("cardId"));
            if (c == null) throw ApiError.fail("银行卡不存在或已解绑，请重新选择");
            w.cardId = c.id;
            w.bankName = c.bankName;
            w.cardNumber = c.cardNumber;
            w.accountName = c.name;
        } else {
            throw ApiError.fail("请选择到账方式");
        }
        BigDecimal amount = J.dec(r.need("price", "请输入金额"), "请输入正确的提现金额");
        if (amount.signum() <= 0) throw ApiError.fail("提现金额必须大于0");
        if (amount.compareTo(u.balance) > 0) throw ApiError.fail("可提现余额不足");

        u.balance = u.balance.subtract(amount);
        w.id = st.nextId();
        w.sn = "TX" + w.id;
        w.userId = u.id;
        w.amount = amount;
        w.createTime = st.now();
        Flow f = st.addFlow(u, "3", "2", amount, BigDecimal.ZERO, "提现至" + w.target() + "，等待后台审核", null);
        f.sn = w.sn;
        w.flowId = f.id;
        MineModel.withdrawals(st).add(w);
        st.addMessage(u.id, "2", "提现申请已提交", "您申请提现￥" + J.money(amount) + "至" + w.target() + "，等待后台审核。");
        return null;
    }

    /**
     * Back office: settles a withdrawal. Fields: id (or sn; or phone = the user's oldest waiting one),
     * status "1" paid out (default) / "2" rejected, reason (rejection). A rejected amount goes back to the balance.
     */
    static Object settleWithdrawal(Req r) {
        State st = r.state;
        Withdrawal w = MineModel.withdrawal(st, r.str("id") != null ? r.str("id") : r.str("sn"));
        if (w == null && r.str("phone") != null) {
            User owner = st.userByPhone(r.str("phone"));
            if (owner == null) throw ApiError.notFound("该手机号未注册");
            for (Withdrawal x : MineModel.withdrawals(st)) {
                if (x.userId.equals(owner.id) && Withdrawal.PENDING.equals(x.status)) {
                    w = x;
                    break;
                }
            }
            if (w == null) throw ApiError.notFound("该用户没有待审核的提现");
        }
        if (w == null) throw ApiError.notFound("提现申请不存在（给出 id、sn 或 phone）");
        if (!Withdrawal.PENDING.equals(w.status)) throw ApiError.fail("该提现申请已处理");
        String status = r.str("status") == null ? Withdrawal.PAID : r.str("status");
        User u = st.userById(w.userId);
        Flow requestFlow = null;
        for (Flow f : st.flows) if (f.id.equals(w.flowId)) requestFlow = f;
        w.settleTime = st.now();
        if (Withdrawal.PAID.equals(status)) {
            w.status = Withdrawal.PAID;
            if (requestFlow != null) requestFlow.content = "提现至" + w.target() + "，已到账";
            st.addMessage(w.userId, "2", "提现已到账", "您申请的提现￥" + J.money(w.amount) + "已转至" + w.target() + "，请注意查收。");
        } else if (Withdrawal.REJECTED.equals(status)) {
            w.status = Withdrawal.REJECTED;
            w.reason = r.str("reason") == null ? "提现信息有误" : r.str("reason");
            if (u != null) {
                u.balance = u.balance.add(w.amount);
                Flow back = st.addFlow(u, "3", "1", w.amount, BigDecimal.ZERO, "提现退回：" + w.reason, null);
                back.sn = w.sn;
            }
            if (requestFlow != null) requestFlow.content = "提现至" + w.target() + "，审核未通过";
            st.addMessage(w.userId, "2", "提现未通过", "您申请的提现￥" + J.money(w.amount) + "未通过审核（" + w.reason + "），金额已退回余额。");
        } else {
            throw ApiError.fail("status 只能是 1（已打款）或 2（驳回）");
        }
        return w.toJson();
    }

    /** Back office: the withdrawal requests (optional phone, status filter), newest first. */
    static Object withdrawalList(Req r) {
        State st = r.state;
        User only = r.str("phone") == null ? null : st.userByPhone(r.str("phone"));
        if (r.str("phone") != null && only == null) throw ApiError.notFound("该手机号未注册");
        List<Withdrawal> all = MineModel.withdrawals(st), out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Withdrawal w = all.get(i);
            if (only != null && !w.userId.equals(only.id)) continue;
            if (r.str("status") != null && !r.str("status").equals(w.status)) continue;
            out.add(w);
        }
        return J.arr(out, Withdrawal::toJson);
    }

    // ---- recharge --------------------------------------------------------------------------------------

    /**
     * Creates a recharge and answers the pay data for the chosen outside service: payType "1" WeChat Pay (a JSON
     * text, WeChatInfo keys), "2" Alipay (the order-info string for PayTask), "3" UnionPay (a transaction number).
     * Nothing is credited here.
     */
    static Object balanceCharge(Req r) {
        State st = r.state;
        User u = r.user();
        BigDecimal money = J.dec(r.need("money", "请输入充值金额"), "请输入正确的充值金额");
        if (money.signum() <= 0) throw ApiError.fail("充值金额不能小于0元");
        if (money.compareTo(MAX_RECHARGE) > 0) throw ApiError.fail("单次充值金额不能超过" + J.money(MAX_RECHARGE) + "元");
        String payType = r.need("payType", "请选择支付方式");
        Recharge c = new Recharge();
        c.id = st.nextId();
        c.sn = "CZ" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(st.now())) + c.id;
        c.userId = u.id;
        c.payType = payType;
        c.money = money;
        c.createTime = st.now();
        c.payData = payData(st, c.sn, money, "日奥零食余额充值", payType);
        MineModel.recharges(st).add(c);
        return c.payData;
    }

    /** Request data for the outside pay services (same shapes as the order payment's). */
    static String payData(State st, String sn, BigDecimal money, String subject, String payType) {
        String amount = J.money(money);
        switch (payType) {
            case "1": {
                String nonce = UUID.randomUUID().toString().replace("-", "");
                String ts = String.valueOf(st.now() / 1000);
                String prepay = "wx" + ts + sn;
                Map<String, String> m = new TreeMap<>();
                m.put("appid", st.wxAppId);
                m.put("noncestr", nonce);
                m.put("package", "Sign=WXPay");
                m.put("partnerid", st.wxPartnerId);
                m.put("prepayid", prepay);
                m.put("timestamp", ts);
                StringBuilder b = new StringBuilder();
                for (Map.Entry<String, String> e : m.entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
                String sign = Qiniu.hex(Qiniu.sha1(b + "key=stub")).substring(0, 32).toUpperCase();
                return J.o("appid", st.wxAppId, "noncestr", nonce, "package", "Sign=WXPay", "partnerid", st.wxPartnerId,
                        "prepayid", prepay, "sign", sign, "timestamp", ts).toJSONString();
            }
            case "2":
                return "app_id=2021000000000000&biz_content=" + J.o("out_trade_no", sn, "total_amount", amount,
                        "subject", subject, "product_code", "QUICK_MSECURITY_PAY").toJSONString()
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + st.nowText()
                        + "&version=1.0&sign=" + Qiniu.hex(Qiniu.sha1(sn + amount));
            case "3":
                return String.valueOf(st.now()).substring(0, 10) + sn.replaceAll("\\D", "");
            default:
                throw ApiError.fail("不支持的支付方式");
        }
    }

    // ---- bank cards ------------------------------------------------------------------------------------

    static Object addCard(Req r) {
        State st = r.state;
        User u = r.user();
        String type = r.str("type") == null ? "2" : r.str("type");
        if (!type.equals("1") && !type.equals("2")) throw ApiError.fail("银行卡类型错误");
        String name = r.need("name", "请输入持卡人");
        String idCard = r.need("idCard", "请输入身份证号");
        if (!ID_CARD.matcher(idCard).matches()) throw ApiError.fail("身份证号格式错误");
        String number = r.need("cardNumber", "请输入卡号").replace(" ", "");
        if (!CARD_NUMBER.matcher(number).matches()) throw ApiError.fail("银行卡卡号输入有误");
        String bankName = r.need("bankName", "请输入银行");
        String phone = LoginRoutes.phone(r, "phone");
        st.checkSms(phone, r.str("code"), "7");
        for (BankCard c : MineModel.bankCards(st)) {
            if (!c.deleted && c.userId.equals(u.id) && c.cardNumber.equals(number)) throw ApiError.fail("该银行卡已添加");
        }
        BankCard c = new BankCard();
        c.id = st.nextId();
        c.userId = u.id;
        c.type = type;
        c.name = name;
        c.idCard = idCard;
        c.cardNumber = number;
        c.bankName = bankName;
        c.phone = phone;
        c.createTime = st.now();
        MineModel.bankCards(st).add(c);
        st.addMessage(u.id, "2", "银行卡绑定成功", "您已绑定" + bankName + "（尾号" + c.tail() + "），可用于提现。");
        return null;
    }

    /** The user's cards of a type ("1" 对公, "2" 个人, "" all), newest first. */
    static Object cardList(Req r) {
        User u = r.user();
        String type = r.str("type");
        List<BankCard> all = MineModel.bankCards(r.state), out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            BankCard c = all.get(i);
            if (c.deleted || !c.userId.equals(u.id)) continue;
            if (type != null && !type.equals(c.type)) continue;
            out.add(c);
        }
        return J.arr(out, BankCard::toJson);
    }

    /** Unbinds cards; ids comma-separated, each the user's own. */
    static Object delCard(Req r) {
        State st = r.state;
        User u = r.user();
        String ids = r.need("ids", "请选择银行卡");
        List<BankCard> chosen = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            BankCard c = MineModel.card(st, u.id, id.trim());
            if (c == null) throw ApiError.notFound("银行卡不存在");
            chosen.add(c);
        }
        if (chosen.isEmpty()) throw ApiError.fail("请选择银行卡");
        for (BankCard c : chosen) c.deleted = true;
        return null;
    }
}
