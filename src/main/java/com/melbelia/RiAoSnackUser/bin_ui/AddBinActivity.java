/*
 * Lets the user split one order, taken as orderSn from the incoming bundle, into named boxes, each
 * filled with goods on BinAddGoodsActivity, and submits them together. The toolbar's right button
 * appends a box to list, and adapter callbacks rename, open or delete boxes. Goods come back
 * through onActivityResult with request code 1001 to the box remembered in clickIndex. Submit
 * validates every box, turns them into JSON with SaveBoxDto.toString and posts that to
 * BinApi.saveBox.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.adapter.AddBinAdapter;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.bin_api.BinApi;
import com.melbelia.RiAoSnackUser.bin_dto.AddBinDto;
import com.melbelia.RiAoSnackUser.bin_dto.SaveBoxDto;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddBinActivity extends BaseActivity {


    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.rcy_bin)
    RecyclerView rcyBin;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.txt_orderSn)
    TextView txtOrderSn;

    /**
     * Filled in onGetBundle; stays empty when the bundle lacks it.
     */
    private String orderSn = "";

    private List<AddBinDto> list;
    private AddBinAdapter adapter;
    /**
     * index counts boxes ever added and only grows, so titles keep counting after a delete;
     * clickIndex is the position of the box last opened for goods.
     */
    private int index = 0,clickIndex = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Shows orderSn as it stands when init runs, so onGetBundle must have set it by then.
        txtOrderSn.setText(orderSn);
        list = new ArrayList<>();
        adapter = new AddBinAdapter(context, list);
        rcyBin.setLayoutManager(new LinearLayoutManager(context));
        rcyBin.setNestedScrollingEnabled(false);
        rcyBin.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        //添加分箱
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index++;
                AddBinDto binDto = new AddBinDto();
                // Adding three boxes, deleting one and adding again gives the title for four, not
                // three, since index is never lowered.
                binDto.setTitle("分箱" + ToolUtils.translationArabicNum(index));
                list.add(binDto);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new AddBinAdapter.OnItemClickListener() {
            @Override
            public void contentChage(int position, String content) {
                list.get(position).setBinName(content);
                //判断是否有分箱名称为空
                boolean isAllEmpty = false;
                for (int i = 0; i < list.size(); i++) {
                    if(StringUtil.isEmpty(list.get(i).getBinName())){
                        isAllEmpty = true;
                    }
                }
                if(isAllEmpty){
                    btnSubmit.setBackgroundResource(R.drawable.bg_round_btn);
                    btnSubmit.setEnabled(false);
                }else{
                    btnSubmit.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnSubmit.setEnabled(true);
                }
            }

            @Override
            public void toAddGoods(int position) {
                clickIndex = position;
                Bundle bundle = new Bundle();
                // The cast requires AddBinDto to be Serializable; 1001 is the request code
                // onActivityResult checks.
                bundle.putSerializable("binDto", (Serializable) list.get(position));
                bundle.putString("orderSn",orderSn);
                startForResult(bundle, 1001, BinAddGoodsActivity.class);
            }

            @Override
            public void delBin(List<AddBinDto> datas) {
                // Takes the adapter's list after a delete so clickIndex and submission work on the
                // same boxes the adapter shows.
                list = datas;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderSn = bundle.getString("orderSn", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_bin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 1001){
            // The result must carry type: add stores the returned goods on the box at clickIndex,
            // del removes that box, and any other value is ignored.
            String type = data.getStringExtra("type");
            if(type.equals("add")){
                List goodsList = (List) data.getSerializableExtra("goodsList");
                list.get(clickIndex).setGoodsList(goodsList);
            }else if(type.equals("del")){
                list.remove(clickIndex);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.btn_submit){
            // Boxes are checked in order, name before goods, and the first failure stops the
            // submit with a message; with no boxes the loop passes and an empty boxs list is sent.
            for (int i = 0; i < list.size(); i++) {
                if (StringUtil.isEmpty(list.get(i).getBinName())) {
                    showMessage("有分箱未输入名称，请输入后再提交");
                    return;
                }
                if(list.get(i).getGoodsList() == null || list.get(i).getGoodsList().size() == 0){
                    showMessage("有分箱未添加商品，请添加后再提交");
                    return;
                }
            }
            SaveBoxDto boxDto = new SaveBoxDto();
            boxDto.setOrderSn(orderSn);
            boxDto.setBoxs(list);
            saveBox(boxDto.toString());
        }
    }

    private void saveBox(String jsonStr){
        // Loading is dismissed on success and on fail; disable and invalid hand over to the base
        // activity's account handlers.
        showLoading();
        Http.http.createApi(BinApi.class)
                .saveBox(jsonStr)
                .compose(context.<JsonResult<String>>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        // Opens the success screen, then asks AppManager to finish all activities.
                        startActivity(null,AddBinSuccessActivity.class);
                        AppManager.get().finishAllActivity();
                    }

                    @Override
                    public void fail(int errNo, String failString) {
                        dismissLoading();
                        showMessage(failString);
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
