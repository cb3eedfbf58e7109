/*
 * Lets the user choose where money arrives: one of their bank cards, from a list fetched from the
 * server, or a WeChat account entered on a second screen. Either choice ends this activity through
 * finishResult with an Intent describing it. The type extra is "3" for a card and "1" for WeChat.
 * init builds the adapter over an empty list, initListener starts the fetch and handles card taps,
 * and the WeChat path runs through startForResult with request code 1001 and returns in
 * onActivityResult.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.BankCardListDto;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 到账方式选择
 */
public class WayOfArrivalActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.rcy_bank_list)
    RecyclerView rcyBankList;
    @Bind(R.id.wechat_info)
    TextView wechatInfo;
    @Bind(R.id.ll_wechat)
    LinearLayout llWechat;
    /**
     * The adapter is a raw type, so getItem returns Object and the item-click handler must cast
     * it.
     */
    private BaseQuickAdapter adapter;

    /**
     * The list starts empty, and a successful fetch replaces it with the response list.
     */
    private List<BankCardListDto> list;

    @Override
    protected void init(Bundle b) {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<BankCardListDto, BaseViewHolder>(
                R.layout.item_way_of_bank_list,  list) {
            @Override
            protected void convert(BaseViewHolder helper, BankCardListDto item) {
                helper.setText(R.id.txt_bank_name, item.getBankName());
                // Shows the label followed by the last four characters of the card number. For
                // example, "6222020012345678" has length 16, so substring(12, 16) gives "5678".
                helper.setText(R.id.txt_code, "尾号"+item.getCardNumber().substring(item.getCardNumber().length() - 4, item.getCardNumber().length()));
            }
        };
        rcyBankList.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off, so the list lets any scrolling parent handle scrolling
        // instead of scrolling on its own.
        rcyBankList.setNestedScrollingEnabled(false);
        rcyBankList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Loads every card on start. The empty type is passed as the filter.
        cardList("");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which setNewData replaced with
                // the server response.
                BankCardListDto dto = (BankCardListDto) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("bankId", dto.getId());
                intent.putExtra("bankName", dto.getBankName());
                intent.putExtra("bankNum", dto.getCardNumber());
                // Marks the result as a bank card, matching "1" for the WeChat path below.
                intent.putExtra("type", "3");
                finishResult(intent);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_way_of_arrival;
    }

    @Override
    protected void onGetBundle(Bundle b) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request made in onViewClicked. For any other result, such as a cancel,
        // this screen stays open.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // The returned Intent already carries the WeChat name and account extras. Adding the
            // type and passing the same Intent on returns all of them to this screen's caller.
            data.putExtra("type", "1");
            finishResult(data);
        }
    }

    @OnClick({R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                // No bundle is passed; the WeChat screen starts with empty fields.
                startForResult(null, 1001, WechatAccountActivity.class);
                break;
        }
    }

    /**
     * 卡片列表
     */
    private void cardList(String type) {
        // The loading indicator is dismissed in both success and fail.
        showLoading();
        Http.http.createApi(MineApi.class)
                .cardList(type)
                .compose(context.<List<BankCardListDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<BankCardListDto>>() {
                    @Override
                    public void success(List<BankCardListDto> response) {
                        dismissLoading();
                        // Reassigning the field alone would not update the list on screen;
                        // setNewData points the adapter at the new list.
                        list = response;
                        adapter.setNewData(list);
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        dismissLoading();
                    }

                    @Override
                    public void disable() {
                        // Handling a disabled or invalid account is left to BaseActivity.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }
}
