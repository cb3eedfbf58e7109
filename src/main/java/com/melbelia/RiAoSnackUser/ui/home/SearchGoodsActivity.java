/*
 * Goods search screen that keeps a list of past queries and opens the goods list for each
 * submitted query. init loads saved history from Hawk under GOODS_HISTORY_KEY into historyList and
 * shows it in a flow-laid-out RecyclerView. initListener must run after init, because it attaches
 * to historyAdapter. Submitting a query updates the stored history, refreshes the adapter and
 * starts SortGoodsListActivity with the query in its bundle, and tapping a history chip resubmits
 * that text. The delete icon erases the stored history and the cancel text closes the screen.
 */
package com.melbelia.RiAoSnackUser.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.ui.sort.SortGoodsListActivity;
import com.melbelia.RiAoSnackUser.utils.HawkContants;
import com.melbelia.RiAoSnackUser.widget.FlowLayoutManager;
import com.melbelia.RiAoSnackUser.widget.FlowSpacesItemDecoration;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity {


    @Bind(R.id.et_search)
    SearchView etSearch;
    @Bind(R.id.txt_cancelOrOk)
    TextView txtCancelOrOk;
    @Bind(R.id.img_del)
    ImageView imgDel;
    @Bind(R.id.rcy_history)
    RecyclerView rcyHistory;
    private BaseQuickAdapter historyAdapter;
    private List<String> historyList;
    private FlowSpacesItemDecoration flowSpacesItemDecoration;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        initSearchView();
        historyList = new ArrayList<>();
        // Stored history is copied only when it exists and is non-empty, so historyList starts
        // empty on first use or after a delete.
        if (Hawk.get(HawkContants.GOODS_HISTORY_KEY) != null && (((List<String>) Hawk.get(HawkContants.GOODS_HISTORY_KEY)).size()) != 0) {
            historyList.addAll(Hawk.<List<String>>get(HawkContants.GOODS_HISTORY_KEY));
        }
        // Each history string becomes one item_search_iv chip with its text in txt_name.
        historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_iv,historyList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.txt_name,item);
            }
        };
        rcyHistory.setLayoutManager(new FlowLayoutManager());
        rcyHistory.setAdapter(historyAdapter);
        flowSpacesItemDecoration = new FlowSpacesItemDecoration(15, 12, 15, 12);
        rcyHistory.addItemDecoration(flowSpacesItemDecoration);
    }

    private void initSearchView() {
        // The SearchView does not expose its inner text field, so the field's platform id is
        // looked up by name to restyle the text and hint colours and set the size to 14.
        int id = etSearch.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        EditText textView = (EditText) etSearch.findViewById(id);
        textView.setTextColor(getResources().getColor(R.color.color_333333));
        textView.setTextSize(14);
        textView.setHintTextColor(getResources().getColor(R.color.color_999999));
        // Expanding up front shows the text field open rather than only the search icon.
        etSearch.onActionViewExpanded();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void initListener() {
        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                etSearch.clearFocus();
                // An empty query skips the history update but still opens the results screen, with
                // an empty string as the query.
                if (!StringUtil.isEmpty(query)){
                    if (Hawk.get(HawkContants.GOODS_HISTORY_KEY) != null && (((List<String>) Hawk.get(HawkContants.GOODS_HISTORY_KEY)).size()) != 0) {
                        List<String> history = new ArrayList<>();
                        history.addAll(Hawk.<List<String>>get(HawkContants.GOODS_HISTORY_KEY));
                        // jurge becomes true if the query matches any stored entry. A repeated
                        // query is then neither added nor saved, so it keeps its old position.
                        boolean jurge = false;
                        for (int i = 0;i < history.size();i++){
                            if (history.get(i).equals(query)){
                                jurge = true;
                            }
                        }
                        if (!jurge){
                            // History is capped at 20 entries. With 20 stored, index 0 is dropped,
                            // which is the oldest because new queries are appended, and the new
                            // query is added, leaving 20.
                            if (history.size() > 19){
                                history.remove(0);
                                history.add(query);
                            }else {
                                history.add(query);
                            }
                            Hawk.put(HawkContants.GOODS_HISTORY_KEY,history);
                        }
                        // The adapter now shows this new list rather than historyList.
                        historyAdapter.setNewData(history);

                    }else {
                        // With no stored history yet, a one-entry list is saved.
                        List<String> history = new ArrayList<>();
                        history.add(query);
                        Hawk.put(HawkContants.GOODS_HISTORY_KEY, history);
                        historyAdapter.setNewData(history);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("query", StringUtil.isEmpty(query)?"":query);
                startActivity(bundle, SortGoodsListActivity.class);

                // Returning false leaves SearchView free to run its default submit handling after
                // the results screen is started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setQuery with submit set to true calls onQueryTextSubmit again, so a tapped
                // entry runs the full search path. The entry is already stored, so the history
                // stays unchanged.
                String str = (String) adapter.getItem(position);
                etSearch.setQuery(str,true);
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
        etSearch.requestFocus(etSearch.getQuery().length());
    }


    @Override
    protected void onGetBundle(Bundle bundle) {

    }


    @OnClick({R.id.img_del, R.id.txt_cancelOrOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_del:
                // After the key is deleted, the next submit takes the empty-history branch and
                // starts a new list.
                Hawk.delete(HawkContants.GOODS_HISTORY_KEY);
                historyList.clear();
                historyAdapter.setNewData(historyList);
                break;
            case R.id.txt_cancelOrOk:
                finish();
                break;
        }
    }
}
