/*
 * Shows the user's saved addresses in a list and fetches page 1 with 20 entries on every resume,
 * so changes made on the add or edit screen appear on return. The toolbar's right action opens
 * AddOrEditAddressActivity with intentType "add", and a row's edit area opens it with "edit" and
 * the address id. A row's default area sends a set-default request, and only a successful reply
 * reloads the list. When the screen is launched with intentType "select", tapping a row returns
 * that address as the result. The tip layout switches between content, empty and network-error
 * states, and both its reload and empty actions fetch the first page again.
 */
package com.melbelia.RiAoSnackUser.ui.mine.address;

import android.content.Intent;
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
import com.melbelia.RiAoSnackUser.dto.MyAddressDto;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人地址界面
 */

public class MyAddressActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.rcy_address)
    RecyclerView rcyAddress;
    private BaseQuickAdapter adapter;
    /**
     * Replaced by each successful fetch rather than filled in place; the adapter starts out
     * holding the empty list created in init.
     */
    private List<MyAddressDto> list;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Starts as empty and is read from the launching bundle with an empty default, so the equals
     * check in the row click is made on a non-null value.
     */
    private String intentType = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<MyAddressDto, BaseViewHolder>(R.layout.item_my_address, list) {
            @Override
            protected void convert(BaseViewHolder helper, MyAddressDto item) {
                helper.setText(R.id.txt_name, item.getName());
                helper.setText(R.id.txt_phone, item.getPhone());
                // Province, city and region are joined with no separator, then a space and the
                // street line, so parts "A", "B", "C" and "D" show as "ABC D".
                helper.setText(R.id.txt_address, item.getProvice() + item.getCity() + item.getRegion() + " " + item.getAddress());
                // The default flag is compared as the string "1"; any other value shows the
                // unselected image.
                helper.setImageResource(R.id.img_default, item.getIsDefault().equals("1") ? R.mipmap.a_ic_pitch_up_s : R.mipmap.a_ic_pitch_up);
                // Registering these two child ids sends taps on them to the
                // OnItemChildClickListener set in initListener instead of the row click listener.
                helper.addOnClickListener(R.id.ll_default);
                helper.addOnClickListener(R.id.ll_edit);
            }
        };
        rcyAddress.setLayoutManager(new LinearLayoutManager(context));
        rcyAddress.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("intentType", "add");
                startActivity(bundle, AddOrEditAddressActivity.class);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyAddressDto dto = (MyAddressDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    // The list is not changed locally here; setDefault refetches it only after the
                    // server accepts the change.
                    case R.id.ll_default://设为默认地址
                        setDefault(dto.getId());
                        break;
                    case R.id.ll_edit:
                        bundle.putString("intentType", "edit");
                        // The edit screen gets the address id under "aId" along with intentType
                        // "edit", while the toolbar action sends only "add".
                        bundle.putString("aId", dto.getId());
                        startActivity(bundle, AddOrEditAddressActivity.class);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyAddressDto dto = (MyAddressDto) adapter.getItem(position);
                // Outside select mode a row tap does nothing; in select mode the tapped address is
                // put on the intent as "selectAddress" and handed to finishResult.
                if (intentType.equals("select")) {
                    Intent intent = new Intent();
                    intent.putExtra("selectAddress", dto);
                    finishResult(intent);
                }
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload and the empty-state action both request the same first page of 20 as
                // onResume.
                addressList(1, 20);
            }
        });
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                addressList(1, 20);
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A launch without "intentType" leaves it empty, which keeps row taps inert.
        intentType = bundle.getString("intentType", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in init repeats the request each time the screen comes back to
        // the front, for example after returning from the add or edit screen.
        addressList(1, 20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取地址列表
     *
     * @param pageNumber
     * @param pageSize
     */
    private void addressList(int pageNumber, int pageSize) {
        // Shows the loading indicator, requests the given page and, on the main schedulers from
        // applySchedulers, picks the empty or content state from the reply.
        showLoading();
        Http.http.createApi(MineApi.class)
                .addressList(pageNumber, pageSize)
                .compose(context.<List<MyAddressDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<MyAddressDto>>() {
                    @Override
                    public void success(List<MyAddressDto> myAddressDtoList) {
                        dismissLoading();
                        // With an empty or null reply the adapter is not given the new data, so
                        // any earlier rows stay in it while the list view is hidden behind the
                        // empty state.
                        list = myAddressDtoList;
                        if (list == null || list.size() == 0) {
                            //空的布局
                            tipLayout.showEmpty();
                            rcyAddress.setVisibility(View.GONE);
                        } else {
                            //内容
                            tipLayout.showContent();
                            rcyAddress.setVisibility(View.VISIBLE);
                            adapter.setNewData(list);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        // A failure dismisses loading and shows the network error, but leaves the
                        // list view's visibility and rows as they were.
                        dismissLoading();
                        //失败
                        tipLayout.showNetError();
                    }

                    @Override
                    public void disable() {
                        // Account disabled and account invalid replies are passed to the base
                        // activity's handlers without touching the list.
                        accountDisable();

                    }

                    @Override
                    public void invalid() {
                        accountInvalid();

                    }

                });

    }

    /**
     * 设置默认地址
     *
     * @param id 地址id
     */
    private void setDefault(String id) {
        Http.http.createApi(MineApi.class)
                .setDefault(id)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        // The reply body is not used; success only triggers a reload of page 1 so
                        // the new default mark is read from the server.
                        addressList(1, 20);
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        // On failure only the server's message is shown and the list keeps its
                        // current default mark.
                        showMessage(errorMsg);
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
