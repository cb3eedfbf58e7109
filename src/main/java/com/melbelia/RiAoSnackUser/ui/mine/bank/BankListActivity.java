/*
 * Lists the user's bank cards of one account type, fetched again from the server on every resume,
 * and lets the user add a card or unbind one. onGetBundle takes the type from the launch bundle
 * and init builds an adapter over an empty list. Each onResume calls cardList, whose success
 * either shows the empty tip or swaps the response into the adapter. A row's delete button opens a
 * confirmation dialog; confirming calls delCard, and its success reloads the list through
 * cardList. The TipLayout's reload and empty-action taps run cardList again with the same type.
 */
package com.melbelia.RiAoSnackUser.ui.mine.bank;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.melbelia.RiAoSnackUser.dto.BankCardListDto;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.rcy_bank)
    RecyclerView rcyBank;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Sent with every list request and forwarded to the add-card screen, so both work on the same
     * account type.
     */
    private String type = "2"; // 1对公  2个人
    /**
     * Replaced by each successful response and may then be null; the adapter starts out backed by
     * this empty list.
     */
    private List<BankCardListDto> list;
    private BaseQuickAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Falls back to "2", the same value as the field default, when the bundle has no "type"
        // key.
        type = bundle.getString("type", "2");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills toolbarTitle, rcyBank and tipLayout through BankListActivity$$ViewBinder; until
        // this runs, those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<BankCardListDto, BaseViewHolder>(R.layout.item_bank_list, list) {
            @Override
            protected void convert(BaseViewHolder holder, BankCardListDto item) {
                holder.setText(R.id.txt_bank, item.getBankName());
                holder.setText(R.id.txt_card, item.getCardNumber());
                // Routes btnDelete taps to the OnItemChildClickListener set in initListener,
                // together with the row position.
                holder.addOnClickListener(R.id.btnDelete);
            }
        };
        rcyBank.setLayoutManager(new LinearLayoutManager(context));
        rcyBank.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, so a card added on the add-card screen shows up
        // when the user comes back.
        cardList(type);
    }

    @Override
    protected void initListener() {
        // add
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                // Hands the current type on, so the add flow opens for the same account kind as
                // this list.
                startActivity(bundle, AddBankFirstActivity.class);
            }
        });
        // delete
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item is read before the id check and captured by the dialog listener,
                // which later needs its card id.
                BankCardListDto item = (BankCardListDto) adapter.getItem(position);
                if (view.getId() == R.id.btnDelete) {
                    new CommomDialog(context, R.style.dialog, "解除绑定后将不能使用该卡提现，确定解除绑定吗？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // The dialog closes on either button; only the positive one goes on to
                            // delete.
                            dialog.dismiss();
                            if (confirm) {
                                // delCard reloads the list itself on success, so nothing more is
                                // needed here.
                                delCard(item.getId());
                            }
                        }
                    }).setNegativeButton("取消").setPositiveButton("确定").show();
                }
            }
        });
        // tipLayout
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // A reload after a network error repeats the full list request with the same type.
                cardList(type);
            }
        });
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                cardList(type);
            }
        });
    }

    /**
     * 我的银行卡列表
     *
     * @param type
     */
    private void cardList(String type) {
        // The loading dialog is dismissed in both success and fail.
        showLoading();
        Http.http.createApi(MineApi.class)
                .cardList(type)
                .compose(context.<List<BankCardListDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<BankCardListDto>>() {
                    @Override
                    public void success(List<BankCardListDto> list) {
                        dismissLoading();
                        BankListActivity.this.list = list;
                        // A null or empty response shows the empty tip and hides the list. The
                        // adapter keeps its previous rows out of sight: after the last card is
                        // unbound, the empty tip appears while the adapter still holds that card.
                        if (BankListActivity.this.list == null || BankListActivity.this.list.size() == 0) {
                            tipLayout.showEmpty();
                            rcyBank.setVisibility(View.GONE);
                        } else {
                            tipLayout.showContent();
                            rcyBank.setVisibility(View.VISIBLE);
                            // setNewData makes the response list the adapter's backing data and
                            // redraws it.
                            adapter.setNewData(BankListActivity.this.list);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        // The net-error tip's reload button calls cardList again.
                        tipLayout.showNetError();
                    }

                    @Override
                    public void disable() {
                        // Disabled-account and invalid-account responses are handed to the base
                        // activity's handlers.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }

    /**
     * 删除银行卡
     *
     * @param cardId 卡id
     */
    private void delCard(String cardId) {
        // Unlike cardList, no loading dialog is shown while the delete request runs.
        Http.http.createApi(MineApi.class)
                .delCard(cardId)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String s) {
                        // A success toast with an icon, a dark backdrop and white text, followed
                        // by a reload that uses the activity's type field.
                        showMessage("已删除", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        cardList(type);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The server's message is shown and the list is left as it was.
                        showMessage(msg);
                    }

                    @Override
                    public void disable() {
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }
}
