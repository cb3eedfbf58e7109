/*
 * Shows the message center: two rows that open the system and order message lists, each row with a
 * badge image. On each resume it asks the server whether there are messages of either kind and
 * sets both badges from the reply. A click on a row starts the matching list activity.
 */
package com.melbelia.RiAoSnackUser.ui.mine.messageCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.IsHaveMessageDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;

/*消息中心*/
public class MessageCenterActivity extends BaseActivity {

    @Bind(R.id.img_ord)
    ImageView imgOrd;
    @Bind(R.id.img_sys)
    ImageView imgSys;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on every resume, not only on create, lets the badges change after the user
        // comes back from a list screen.
        isHaveMessage();
    }

    /**
     * Both rows come through here and are told apart by view id; any other id does nothing.
     */
    @OnClick({R.id.rl_msg_admin, R.id.rl_msg_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_msg_admin:   //系统消息
                startActivity(null, AdminMessageActivity.class);
                break;
            case R.id.rl_msg_order:   //订单消息
                startActivity(null, OrderMessageActivity.class);
                break;
        }
    }
    /*是否有系统和订单消息*/
    private void isHaveMessage() {
        Http.http.createApi(MineApi.class)
                .isHaveMessage()
                .compose(context.<IsHaveMessageDto>applySchedulers())
                .subscribe(new RequestCallBack<IsHaveMessageDto>() {
                    @Override
                    public void success(IsHaveMessageDto response) {
                        // Each count arrives as a string and is parsed as an int. A value above 0,
                        // such as "3", shows its badge, while "0" hides it.
                        if (Integer.parseInt(response.getHaveOrdMessage()) > 0){
                            imgOrd.setVisibility(View.VISIBLE);
                        }else {
                            imgOrd.setVisibility(View.GONE);
                        }
                        if (Integer.parseInt(response.getHaveSysMessage()) > 0){
                            imgSys.setVisibility(View.VISIBLE);
                        }else {
                            imgSys.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void fail(int code, String message) {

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
