/*
 * Lists help topics fetched from the server and opens one in HelpCenterDetailActivity when it is
 * tapped. init builds the adapter over an empty list, initListener attaches the tap handler, and
 * onResume reloads the list each time the screen comes back into view. When there is nothing to
 * display, the tip layout shows an empty or network-error state in place of the list.
 */
package com.melbelia.RiAoSnackUser.ui.mine.setting;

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
import com.melbelia.RiAoSnackUser.dto.HelpCenterDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity {

    @Bind(R.id.aty_message_recycler)
    RecyclerView atyMessageRecycler;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;


    private BaseQuickAdapter adapter;
    private List<HelpCenterDto> list;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        // Rows show only the topic title; the topic's id is read from the item at tap time.
        adapter = new BaseQuickAdapter<HelpCenterDto, BaseViewHolder>(R.layout.item_help_center, list) {
            @Override
            protected void convert(BaseViewHolder helper, HelpCenterDto item) {


                helper.setText(R.id.item_title, item.getTitle());


            }
        };

        atyMessageRecycler.setLayoutManager(new LinearLayoutManager(this));
        atyMessageRecycler.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's current data, which setNewData replaced with
                // the server list.
                HelpCenterDto helpCenterDto = (HelpCenterDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // "aId" and "title" are the keys that HelpCenterDetailActivity reads in
                // onGetBundle.
                bundle.putString("aId", helpCenterDto.getId());
                bundle.putString("title", helpCenterDto.getTitle());
                startActivity(bundle,HelpCenterDetailActivity.class);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that returning from a detail screen fetches the topics again.
        helpList();
    }

    private void helpList() {
        showLoading();
        Http.http.createApi(MineApi.class).helpList().compose(context.<List<HelpCenterDto>>applySchedulers()).subscribe(new RequestCallBack<List<HelpCenterDto>>() {
            @Override
            public void success(List<HelpCenterDto> response) {
                dismissLoading();
                list = response;
                // A null or empty response hides the list and shows the empty tip. In this case
                // the adapter keeps its previous data, which stays hidden.
                if (list == null || list.size() == 0) {
                    tipLayout.showEmpty();
                    atyMessageRecycler.setVisibility(View.GONE);
                } else {
                    // Both views are switched back, because an earlier empty state may have hidden
                    // the list.
                    tipLayout.showContent();
                    atyMessageRecycler.setVisibility(View.VISIBLE);
                    adapter.setNewData(list);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // Only the tip layout changes on failure; the adapter data and the recycler's
                // visibility are left as they were.
                tipLayout.showNetError();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_help_center;
    }

}
