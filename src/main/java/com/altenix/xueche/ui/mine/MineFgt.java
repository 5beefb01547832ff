/*
 * Shows the signed-in user's profile screen: avatar, name and balance, plus menu entries that open
 * other screens, share the app, or log out. The profile comes from the locally stored login state
 * first. It is then refreshed from the server whenever the fragment becomes visible, and the
 * response arrives in onSuccess with request code 0. onSuccess saves the fresh profile back
 * through UserManger and redraws it. Logging out goes through a confirm dialog that is built on
 * first use and reused afterwards.
 */
package com.altenix.xueche.ui.mine;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.UserInfo;
import com.altenix.xueche.http.StuCenter;
import com.altenix.xueche.ui.BaseFgt;
import com.altenix.xueche.ui.index.StudyJinduAty;
import com.altenix.xueche.ui.logorreg.ChooseRoleAty;
import com.altenix.xueche.ui.order.MineOrderAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class MineFgt extends BaseFgt {
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_user_manger)
    TextView tvUserManger;
    @Bind(R.id.tv_balance_title)
    TextView tvBalanceTitle;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.imgv_message)
    ImageView imgvMessage;


    /**
     * Holds the profile last drawn on screen. It is filled from UserManger in initData and
     * replaced by each server response.
     */
    private UserInfo userInfo;
    /**
     * Stays null until the first logout tap builds the dialog. Later taps reuse the same instance.
     */
    private NiftyDialogBuilder logoutDialog;

    @Override
    public int getLayoutId() {
        return R.layout.mine_fgt;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Underlines the recharge text by replacing the paint's flags. Anti-aliasing is then
        // switched off on the same paint.
        tvRecharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRecharge.getPaint().setAntiAlias(false);
    }

    @Override
    public void initData() {
        tvRecharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRecharge.getPaint().setAntiAlias(false);
        // Without a login nothing is drawn, so showUserInfo never runs against an empty profile
        // from this path.
        if (UserManger.isLogin()) {
            userInfo = UserManger.getUserInfo();
            showUserInfo();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (UserManger.isLogin()) {
            showUserInfo();
            // Request code 0 marks this call, so its reply is matched in onSuccess.
            new StuCenter().mycenter(UserManger.getU_id(), this, 0);
        }
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        // The avatar is loaded from the portrait's URL string, so the portrait object must be
        // present.
        imgvHead.setImageURI(Uri.parse(userInfo.getU_portrait().getUrl()));
        tvName.setText(userInfo.getU_name());
        // The balance is prefixed with the currency sign and a full-width colon. For example, a
        // balance of 12.5 shows as "¥：12.5".
        tvBalance.setText("¥：" + userInfo.getBalance());
    }

    @Override
    public void requestData() {
        if (UserManger.isLogin()) {
            new StuCenter().mycenter(UserManger.getU_id(), this, 0);
        }
    }

    @OnClick({R.id.tv_user_manger, R.id.relatly_balance, R.id.tv_about_me, R.id.tv_settimg, R.id.tv_share, R.id.tv_stu_jindu, R.id.tv_order_wwc, R.id.tv_order_ywc, R.id.tv_order_all, R.id.tv_logout, R.id.tv_feedback})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Matches the tapped view's ID against the same eleven IDs bound for clicks. Any other ID
        // falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.tv_user_manger:
                startActivity(MineDataAty.class, null);
                break;
            case R.id.tv_feedback:
                startActivity(FeedBackAty.class, null);
                break;
            case R.id.tv_logout:
                // The first tap builds the dialog, and initLogoutDialog shows it itself. Later
                // taps only show the existing one.
                if (logoutDialog == null) {
                    initLogoutDialog();
                } else {
                    logoutDialog.show();
                }
                break;
            case R.id.tv_order_wwc:
                Bundle bundle = new Bundle();
                // Each order entry opens the same order screen and differs only in the "type"
                // value: 1 for tv_order_wwc, 2 for tv_order_ywc and 3 for tv_order_all.
                bundle.putInt("type", 1);
                startActivity(MineOrderAty.class, bundle);
                break;
            case R.id.tv_order_ywc:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivity(MineOrderAty.class, bundle);
                break;
            case R.id.tv_order_all:
                bundle = new Bundle();
                bundle.putInt("type", 3);
                startActivity(MineOrderAty.class, bundle);
                break;
            case R.id.relatly_balance:

                // The balance area opens nothing and only shows a toast string.
                showToast(getString(R.string.toast_jianshezhong));
                break;
            case R.id.tv_stu_jindu:
                startActivity(StudyJinduAty.class, null);
                break;
            case R.id.tv_share:
                showShare();
                break;
            case R.id.tv_about_me:
                startActivity(AboutMeAty.class, null);
                break;
            case R.id.tv_settimg:
                startActivity(SettingAty.class, null);
                break;
            default:
                break;
        }
    }

    private void initLogoutDialog() {
        // The view is inflated with no parent because NiftyDialogBuilder adds it as a custom view
        // later.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm_layout, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_btn_left:
                        logoutDialog.dismiss();
                        break;
                    case R.id.tv_btn_right:
                        // Confirming logout resets the stored state: the login flag becomes false,
                        // the user info becomes an empty UserInfo, and the role becomes an empty
                        // string. The next screen then sees no session.
                        UserManger.setIsLogin(false);
                        UserManger.setUserInfo(new UserInfo());
                        UserManger.setRole("");
                        // The dialog is dismissed before the activity finishes, so the window does
                        // not outlive its activity.
                        logoutDialog.dismiss();
                        startActivity(ChooseRoleAty.class, null);
                        clearJpush();
                        getActivity().finish();
                        break;
                }

            }
        };
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tvleft = (TextView) dialogView.findViewById(R.id.tv_btn_left);
        TextView tvRigth = (TextView) dialogView.findViewById(R.id.tv_btn_right);
        tvleft.setOnClickListener(listener);
        tvRigth.setOnClickListener(listener);
        // The title asks whether to log out the current account. The left and right buttons read
        // cancel and confirm.
        tvTitle.setText("是否注销当前账户");
        tvleft.setText("取消");
        tvRigth.setText("确认");

        // The builder is assigned to the field before any button can be tapped, so the listener
        // above can dismiss it.
        logoutDialog = new NiftyDialogBuilder(getContext());
        logoutDialog.setND_AddCustomView(dialogView);
        logoutDialog.setND_NoTitle(true);
        logoutDialog.setND_NoBtn(true);
        logoutDialog.show();

    }

    private void clearJpush() {
        // Sets an empty alias and an empty tag set with JPush, so this device stops receiving
        // pushes addressed to the old account.
        Set<String> set = new HashSet<>();
        JPushInterface.setAliasAndTags(getContext(), "", set);
    }


    private void showShare() {
        String uri = "http://www.drivingschool.example/";
        // ShareSDK is initialised on every share tap, before the share panel is built.
        ShareSDK.initSDK(getContext());
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

// title标题
        oks.setTitle(getString(R.string.app_name));
// titleUrl是标题的网络链接
        oks.setTitleUrl(uri);
// text是分享文本
        oks.setText("驾校平台的分享");
        // imageUrl是图片的网络路径
        oks.setImageUrl("http://img.appmaker.example/mobile/images/ic_launcher.png");
// site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
// siteUrl是分享此内容的网站地址
        oks.setSiteUrl(uri);
// 启动分享GUI
        oks.show(getContext());

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Only the profile request, code 0, is handled here. Replies with other codes go straight
        // to the base class.
        if (what == 0) {
            userInfo = AppJsonUtil.getObject(result, UserInfo.class);
            // The parsed profile is saved back to UserManger so that later reads, such as the next
            // initData, start from the fresh data.
            UserManger.setUserInfo(userInfo);

            showUserInfo();
        }
        // The base class handling runs after the screen is updated.
        super.onSuccess(result, call, response, what);
    }
}
