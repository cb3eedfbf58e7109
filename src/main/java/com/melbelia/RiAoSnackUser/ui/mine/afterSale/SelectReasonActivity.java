/*
 * Shows a bottom panel of after-sale reasons chosen by the "reasonType" bundle string, lets the
 * user mark exactly one, and returns the marked text as the "reason" result. init sizes the
 * window, maps reasonType to one of five fixed lists and attaches an adapter that draws each row's
 * icon from the item's choose flag. initListener then hooks row taps onto that adapter, so init
 * must run first. The list field is shared by the adapter, the tap handler and onClick.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.ReasonStrDto;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectReasonActivity extends BaseActivity {
    @Bind(R.id.rcy_reason)
    RecyclerView rcyReason;

    /**
     * Defaults to "1", so without a bundle value the first reason list is shown.
     */
    private String reasonType = "1";
    private List<ReasonStrDto> list;
    private BaseQuickAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills the width and takes 70% of screen height, e.g. a 2000-pixel screen gives 0.7 ×
        // 2000 = 1400 pixels, and intValue drops any fraction. With bottom gravity the window sits
        // as a panel along the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, new Double(0.7 * ToolUtils.getScreenHeight(context)).intValue());
        getWindow().setGravity(Gravity.BOTTOM);
        list = new ArrayList<>();
        // Stays -1 for any reasonType other than "1" to "5", which falls to the default branch
        // below and leaves the list empty.
        int reasonIndex = -1;
        /**
         * “多拍/拍错/不想要”,"缺货","其他"
         */
        switch (reasonType) {
            case "1":
                reasonIndex = 0;
                break;
            /**
             * "不喜欢/不想要","空包裹","快递/物流一直未送到","快递/物流无跟踪记录","货物破损已拒签","其他"
             */
            case "2":
                reasonIndex = 1;
                break;
            /**
             * “7天无理由退货”,"退运费","质量问题","少件/漏发","假冒品牌","卖家发错货","其他"
             */
            case "3":
                reasonIndex = 2;
                break;
            /**
             * "不喜欢/不想要","货物破损已拒签","其他"
             */
            case "4":
                reasonIndex = 3;
                break;
            /**
             * "7天无理由退货","质量问题","假冒品牌","卖家发错货","其他"
             */
            case "5":
                reasonIndex = 4;
                break;
        }

        // Each list starts with its first entry chosen, so tapping OK without touching a row still
        // returns a reason.
        switch (reasonIndex) {
            case 0:
                list.add(new ReasonStrDto("多拍/拍错/不想要", true));
                list.add(new ReasonStrDto("缺货", false));
                list.add(new ReasonStrDto("其他", false));
                break;
            case 1:
                list.add(new ReasonStrDto("不喜欢/不想要", true));
                list.add(new ReasonStrDto("空包裹", false));
                list.add(new ReasonStrDto("快递/物流一直未送到", false));
                list.add(new ReasonStrDto("快递/物流无跟踪记录", false));
                list.add(new ReasonStrDto("货物破损已拒签", false));
                list.add(new ReasonStrDto("其他", false));
                break;
            case 2:
                list.add(new ReasonStrDto("7天无理由退货", true));
                list.add(new ReasonStrDto("退运费", false));
                list.add(new ReasonStrDto("质量问题", false));
                list.add(new ReasonStrDto("少件/漏发", false));
                list.add(new ReasonStrDto("假冒品牌", false));
                list.add(new ReasonStrDto("卖家发错货", false));
                list.add(new ReasonStrDto("其他", false));
                break;
            case 3:
                list.add(new ReasonStrDto("不喜欢/不想要", true));
                list.add(new ReasonStrDto("货物破损已拒签", false));
                list.add(new ReasonStrDto("其他", false));
                break;
            case 4:
                list.add(new ReasonStrDto("7天无理由退货", true));
                list.add(new ReasonStrDto("质量问题", false));
                list.add(new ReasonStrDto("假冒品牌", false));
                list.add(new ReasonStrDto("卖家发错货", false));
                list.add(new ReasonStrDto("其他", false));
                break;
            default:
                break;
        }
        // convert reads only the item's choose flag to pick the selected or unselected icon, so
        // the flag alone decides which row looks marked.
        adapter = new BaseQuickAdapter<ReasonStrDto, BaseViewHolder>(R.layout.item_reason_str, list) {
            @Override
            protected void convert(BaseViewHolder helper, ReasonStrDto item) {
                helper.setText(R.id.item_type_name, item.getName());
                if (item.isChoose()) {
                    helper.setImageResource(R.id.item_type_chick, R.mipmap.a_ic_pitch_up_s);
                } else {
                    helper.setImageResource(R.id.item_type_chick, R.mipmap.a_ic_pitch_up);

                }
            }
        };
        rcyReason.setLayoutManager(new LinearLayoutManager(this));
        rcyReason.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // adapter is created in init; if this ran before init it would throw NullPointerException.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag except the tapped position, keeping exactly one item chosen;
                // tapping the row that is already chosen leaves the state as it was.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setChoose(true);
                    } else {
                        list.get(i).setChoose(false);
                    }
                }
                // Redraws all rows, since both the old and the new choice change their icon.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key gives "1", the same as the field default.
        reasonType = bundle.getString("reasonType", "1");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_reason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and routes btn_ok taps to onClick.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        String str = "";
        // Takes the name of the last chosen item; with one chosen that is the selection, and with
        // an empty list str stays "" so an empty reason is returned.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChoose()) {
                str = list.get(i).getName();
            }
        }
        // The caller reads the choice from the "reason" extra.
        finishResult(new Intent().putExtra("reason", str));
    }
}
