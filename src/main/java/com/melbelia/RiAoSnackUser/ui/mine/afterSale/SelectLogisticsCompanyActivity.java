/*
 * Shows courier companies as a single-choice list in a window that covers the lower part of the
 * screen. The list is fetched from the server with its first entry already chosen. Tapping a row
 * moves the choice to that row, and the confirm button returns the chosen company to the caller
 * under key company.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.CommonApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.CompanyStrDto;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  {选择物流公司页面}
 */

public class SelectLogisticsCompanyActivity extends BaseActivity {


    @Bind(R.id.rcy_company)
    RecyclerView rcyCompany;
    private List<CompanyStrDto> list;
    private BaseQuickAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_select_logistics_company;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Window window = getWindow();
        // The height is 70 percent of the screen, truncated to an int, so a 1920 pixel screen
        // gives 1344. With bottom gravity, the window sits like a sheet at the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, new Double(ToolUtils.getScreenHeight(context) * 0.7).intValue());
        getWindow().setGravity(Gravity.BOTTOM);

        // Starts empty so the adapter has a list before the server replies; success swaps in the
        // response list.
        list =new ArrayList<>();
        adapter=new BaseQuickAdapter<CompanyStrDto,BaseViewHolder>(R.layout.item_reason_str,list) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyStrDto item) {
                helper.setText(R.id.item_type_name,item.getName());
                if (item.isChoose()){
                    helper.setImageResource(R.id.item_type_chick,R.mipmap.a_ic_pitch_up_s);
                }else {
                    helper.setImageResource(R.id.item_type_chick,R.mipmap.a_ic_pitch_up);
                }
            }
        };
        rcyCompany.setLayoutManager(new LinearLayoutManager(this));
        rcyCompany.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // The request starts here, and the click listener uses the adapter built in init, so init
        // must run first.
        courierCompany();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly the tapped row is chosen and every other row is cleared, which keeps at
                // most one choice.
                for (int i = 0; i < list.size(); i++) {
                    if (position==i){
                        list.get(i).setChoose(true);
                    }else {
                        list.get(i).setChoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // The click handler and the preselection in success leave at most one chosen item, so at
        // most one item matches here; with an empty list the tap does nothing.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChoose()){
                finishResult(new Intent().putExtra("company",list.get(i)));
            }
        }
    }

    private void courierCompany() {
        showLoading();
        Http.http.createApi(CommonApi.class)
                .courierCompany()
                .compose(context.<List<CompanyStrDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<CompanyStrDto>>() {
                    @Override
                    public void success(List<CompanyStrDto> response) {
                        dismissLoading();
                        // The field is reassigned to the response (an empty list when there is
                        // none), and setNewData gives the adapter that same list. The item-click
                        // and confirm handlers then iterate the list that is shown.
                        list=response!=null?response:new ArrayList<CompanyStrDto>();
                        // Choosing the first entry lets confirm work without a tap on a row.
                        if (list!=null&&list.size()>0){
                            list.get(0).setChoose(true);
                        }
                        adapter.setNewData(list);
                    }
                    @Override
                    public void fail(int code, String msg) {
                        // On failure the loading indicator goes away and the list stays empty, so
                        // confirm does nothing.
                        dismissLoading();
                    }
                });
    }
}
