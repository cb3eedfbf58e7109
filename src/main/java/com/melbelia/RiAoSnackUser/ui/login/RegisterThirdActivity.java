/*
 * Third registration step: the user picks an identity from an action sheet and, for any identity
 * but the store, a type from a second sheet. Next then forwards the received phone, code,
 * userInvite and password, plus idType and type, to RegisterFourActivity. The identity and type
 * fields are shared state: the two sheets' item listeners write them and the Next handler reads
 * them. After each pick the button's enabled state and background are recomputed. Next checks the
 * same rules again before leaving.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.ActionSheetDialog;
import com.library.utils.StringUtil;

public class RegisterThirdActivity extends BaseActivity {

    @Bind(R.id.txt_Identity)
    TextView txtIdentity;
    @Bind(R.id.txt_type)
    TextView txtType;
    @Bind(R.id.ll_type)
    LinearLayout llType;
    @Bind(R.id.btn_next)
    Button btnNext;

    private String identity = "";//身份 1:门店 2:经销商 3:渠道商
    /**
     * Starts at "0", which is the value sent when identity is "1". For the other identities "0"
     * means no type is picked yet.
     */
    private String type = "0";//type 经销商或渠道商 1大型连锁2经销商3便利店4社区店
    /**
     * Sheet labels in the order the item handlers expect. Positions 0 to 2 map to identity "1" to
     * "3", and positions 0 to 3 map to type "1" to "4".
     */
    private String[] identityTitles;
    private String[] typeTitles;

    private String phone = "";
    private String code = "";
    private String userInvite = "";
    private String password = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_register_third;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The handlers set row text and codes from their own literals by position. Reordering
        // these arrays would make the tapped sheet item disagree with the resulting text and code.
        identityTitles = new String[]{"门店", "经销商", "渠道商"};
        typeTitles = new String[]{"大型连锁", "经销商", "便利店", "社区店"};
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Each key defaults to the empty string when missing. These values are only forwarded by
        // Next.
        phone = bundle.getString("phone", "");
        code = bundle.getString("code", "");
        userInvite = bundle.getString("userInvite", "");
        password = bundle.getString("password", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and hooks the @OnClick method to the three clickable views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.txt_Identity, R.id.txt_type, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_Identity:
                new ActionSheetDialog.Builder(this).setCancelable(true).addSheetItem(identityTitles).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String rows) {
                        switch (position) {
                            case 0:
                                // Choosing the store identity hides the type row and resets type
                                // to "0" and the row to its prompt, discarding any earlier type
                                // pick. The other identities keep whatever type was already chosen.
                                llType.setVisibility(View.GONE);
                                txtType.setText("请选择类型");
                                txtType.setTextColor(getResources().getColor(R.color.color_999999));
                                txtIdentity.setText("门店");
                                txtIdentity.setTextColor(getResources().getColor(R.color.color_333333));
                                identity = "1";
                                type = "0";
                                break;
                            case 1:
                                // Switching to a non-store identity shows the type row but keeps
                                // type. Example: after picking 经销商 and 便利店, identity is "2" and
                                // type "3"; switching to 渠道商 keeps type "3", so Next stays
                                // enabled. Coming from the store, type is still "0", so Next stays
                                // disabled until a type is picked.
                                llType.setVisibility(View.VISIBLE);
                                txtIdentity.setText("经销商");
                                txtIdentity.setTextColor(getResources().getColor(R.color.color_333333));
                                identity = "2";
                                break;
                            case 2:
                                llType.setVisibility(View.VISIBLE);
                                txtIdentity.setText("渠道商");
                                txtIdentity.setTextColor(getResources().getColor(R.color.color_333333));
                                identity = "3";
                                break;
                        }

                        // The store identity ("1") enables Next on its own. The other identities
                        // also need a picked type (not empty, not "0").
                        if (identity.equals("1")) {
                            btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                            btnNext.setEnabled(true);
                        } else if (!identity.equals("1") && !StringUtil.isEmpty(type) && !type.equals("0")) {
                            btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                            btnNext.setEnabled(true);
                        } else {
                            btnNext.setBackgroundResource(R.drawable.bg_round_btn);
                            btnNext.setEnabled(false);
                        }
                    }
                }).show();
                break;
            case R.id.txt_type:
                new ActionSheetDialog.Builder(this).setCancelable(true).addSheetItem(typeTitles).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String rows) {
                        switch (position) {
                            case 0:
                                txtType.setText("大型连锁");
                                txtType.setTextColor(getResources().getColor(R.color.color_333333));
                                type = "1";
                                break;
                            case 1:
                                txtType.setText("经销商");
                                txtType.setTextColor(getResources().getColor(R.color.color_333333));
                                type = "2";
                                break;
                            case 2:
                                txtType.setText("便利店");
                                txtType.setTextColor(getResources().getColor(R.color.color_333333));
                                type = "3";
                                break;
                            case 3:
                                txtType.setText("社区店");
                                txtType.setTextColor(getResources().getColor(R.color.color_333333));
                                type = "4";
                                break;
                        }
                        // This tests only for empty values, not for "0". Every handled pick sets
                        // type to "1" to "4", so the outcome turns on identity. Example: picking a
                        // type before any identity leaves identity empty, so Next stays disabled.
                        if (StringUtil.isEmpty(identity) || StringUtil.isEmpty(type)) {
                            btnNext.setBackgroundResource(R.drawable.bg_round_btn);
                            btnNext.setEnabled(false);
                        } else {
                            btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                            btnNext.setEnabled(true);
                        }
                    }
                }).show();
                break;
            case R.id.btn_next:
                // Repeats the pickers' rules independently of the button state: identity must be
                // set, and only non-store identities need a type other than "0". For the store,
                // type "0" is sent as is.
                if (StringUtil.isEmpty(identity)) {
                    showMessage("请选择身份");
                    return;
                }
                if (!identity.equals("1")) {
                    if (StringUtil.isEmpty(type) || type.equals("0")) {
                        showMessage("请选择类型");
                        return;
                    }
                }
                // Forwards the four received values plus idType (the identity code) and type,
                // under these keys, to RegisterFourActivity.
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("code", code);
                bundle.putString("userInvite", userInvite);
                bundle.putString("password", password);
                bundle.putString("idType", identity);
                bundle.putString("type", type);
                startActivity(bundle, RegisterFourActivity.class);
                break;
        }
    }

}
