/*
 * Lets the user pick an order and hands its number to AddBinActivity. Tapping the order row starts
 * OrderListActivity for a result under request code 2000. A RESULT_OK reply fills etSn from its
 * orderSn extra and enables the add button with a new background. The add button refuses an empty
 * field and otherwise passes the text under the key orderSn.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.content.Intent;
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
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.utils.StringUtil;

public class InputOrderSnActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.et_sn)
    TextView etSn;
    @Bind(R.id.btn_add)
    Button btnAdd;
    @Bind(R.id.selecg_order)
    LinearLayout linearLayout;

    @Override
    protected int getViewId() {
        return R.layout.activity_input_order_sn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
       linearLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Request code 2000 must match the case in onActivityResult.
               startForResult(null,2000,OrderListActivity.class);
           }
       });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2000 with RESULT_OK is handled. A cancelled pick leaves the field and the
        // button as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2000:
                    etSn.setText(data.getStringExtra("orderSn"));
                    btnAdd.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnAdd.setEnabled(true);
                    break;
            }
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // An empty field shows a prompt and the screen stays open.
                if (StringUtil.isEmpty(etSn.getText().toString())){
                    showMessage("请输入订单编号");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("orderSn",etSn.getText().toString());
                startActivity(bundle,AddBinActivity.class);
                break;
        }
    }
}
