// Stand-in back end for the app (stubs/server): the entities of the "mine" account/wallet routes that the core
// State does not hold (feedback, bank cards, withdrawals, recharges, per-session checks). They live in the
// State's extra-state map (State.ext), so every server instance has its own.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MineModel {
    private MineModel() {
    }

    /** One submitted feedback text (common/feedback.json). */
    public static class Feedback {
        public String id, userId, content;
        public long createTime;
    }

    /** A bank card added by a user (bank_card/add_card.json). type "1" 对公 (corporate), "2" 个人 (personal). */
    public static class BankCard {
        public String id, userId, type, bankName, cardNumber, name, idCard, phone;
        public long createTime;
        public boolean deleted;

        /** BankCardListDto shape (plus the optional keys). */
        public JSONObject toJson() {
            return J.o("id", id, "bankName", bankName, "cardNumber", cardNumber, "type", type, "name", name,
                    "phone", phone);
        }

        public String tail() {
            return cardNumber.length() <= 4 ? cardNumber : cardNumber.substring(cardNumber.length() - 4);
        }
    }

    /**
     * A withdrawal request (mine/app/draw_balance.json). The amount is taken off the balance when asked for
     * (held back) and paid out when the back office settles it; a rejected one gives the money back.
     */
    public static class Withdrawal {
        public static final String PENDING = "0", PAID = "1", REJECTED = "2";
        public String id, sn, userId;
        public String type;                 // "1" WeChat account, "3" bank card
        public String account = "", accountName = "", cardId = "", bankName = "", cardNumber = "";
        public BigDecimal amount = BigDecimal.ZERO;
        public String status = PENDING;
        public String reason = "";
        public String flowId = "";
        public long createTime, settleTime;

        public String target() {
            if ("3".equals(type)) {
                String tail = cardNumber.length() <= 4 ? cardNumber : cardNumber.substring(cardNumber.length() - 4);
                return bankName + "（尾号" + tail + "）";
            }
            return "微信账号 " + account + "（" + accountName + "）";
        }

        public JSONObject toJson() {
            return J.o("id", id, "sn", sn, "userId", userId, "type", type, "target", target(),
                    "amount", J.money(amount), "status", status, "reason", reason,
                    "createTime", J.time(createTime), "settleTime", J.time(settleTime));
        }
    }

    /**
     * A recharge asked for (user_order/balance_charge.json): the pay data was handed to the app for an outside
     * pay service, which answers unpaid here.
     */
    public static class Recharge {
        public static final String WAITING = "0", PAID = "1";
        public String id, sn, userId, payType;
        public BigDecimal money = BigDecimal.ZERO;
        public String status = WAITING;
        public String payData = "";
        public long createTime, payTime;

        public JSONObject toJson() {
            return J.o("id", id, "sn", sn, "userId", userId, "payType", payType, "money", J.money(money),
                    "status", status, "createTime", J.time(createTime), "payTime", J.time(payTime));
        }
    }

    // ---- the lists in State.ext ------------------------------------------------------------------------

    public static List<Feedback> feedbacks(State s) {
        return s.ext("mine.feedbacks", ArrayList::new);
    }

    public static List<BankCard> bankCards(State s) {
        return s.ext("mine.bankCards", ArrayList::new);
    }

    public static List<Withdrawal> withdrawals(State s) {
        return s.ext("mine.withdrawals", ArrayList::new);
    }

    public static List<Recharge> recharges(State s) {
        return s.ext("mine.recharges", ArrayList::new);
    }

    /** Session token -> time of the last successful checkPayPassword (lets editPayPassword through). */
    public static Map<String, Long> payPasswordChecks(State s) {
        return s.ext("mine.payPasswordChecks", HashMap::new);
    }

    /** User id -> time the current phone passed verifyPhone (lets editPhone through). */
    public static Map<String, Long> phoneChecks(State s) {
        return s.ext("mine.phoneChecks", HashMap::new);
    }

    /** The user's card with this id that is not deleted, or null. */
    public static BankCard card(State s, String userId, String id) {
        if (id == null) return null;
        for (BankCard c : bankCards(s)) if (!c.deleted && c.id.equals(id) && c.userId.equals(userId)) return c;
        return null;
    }

    public static Withdrawal withdrawal(State s, String id) {
        if (id == null) return null;
        for (Withdrawal w : withdrawals(s)) if (w.id.equals(id) || w.sn.equals(id)) return w;
        return null;
    }

    public static Recharge recharge(State s, String idOrSn) {
        if (idOrSn == null) return null;
        for (Recharge r : recharges(s)) if (r.id.equals(idOrSn) || r.sn.equals(idOrSn)) return r;
        return null;
    }
}
