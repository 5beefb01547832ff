/*
 * Fragment that shows the logged-in user's avatar and name above a menu of account entries. When
 * logged in, initData draws the CoachUserInfo cached in UserManger, and requestData and
 * onUserVisible fetch fresh data through ChCenter with request code 0. onSuccess parses that data,
 * caches it back in UserManger and redraws the header. onClick sends menu taps to other screens or
 * to a toast. Logout opens a confirmation dialog built on first use; confirming it resets the
 * stored session, clears the push alias, starts the role-selection screen and finishes the host
 * activity.
 */
package com.altenix.xueche.coach.ui.mine;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.CoachUserInfo;
import com.altenix.xueche.bean.UserInfo;
import com.altenix.xueche.coach.ui.order.HistoryCourseAty;
import com.altenix.xueche.http.ChCenter;
import com.altenix.xueche.ui.BaseFgt;
import com.altenix.xueche.ui.logorreg.ChooseRoleAty;
import com.altenix.xueche.ui.mine.FeedBackAty;
import com.altenix.xueche.ui.mine.SettingAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class MineFgt extends BaseFgt {


    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_user_manger)
    TextView tvUserManger;
    @Bind(R.id.imgv_message)
    ImageView imgvMessage;
    @Bind(R.id.tv_course_history)
    TextView tvCourseHistory;
    @Bind(R.id.tv_course_arrange)
    TextView tvCourseArrange;
    @Bind(R.id.tv_vacate_mange)
    TextView tvVacateMange;
    @Bind(R.id.tv_mine_data)
    TextView tvMineData;
    @Bind(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Last profile shown; null until initData or onSuccess sets it, and showUserInfo dereferences
     * it.
     */
    private CoachUserInfo userInfo;
    /**
     * Built on the first logout tap and reused afterward.
     */
    private NiftyDialogBuilder logoutDialog;

    @Override
    public int getLayoutId() {
        return R.layout.coach_mine_fgt;
    }

    @Override
    public void initData() {
        // When logged out, nothing is drawn and the header keeps its layout defaults.
        if (UserManger.isLogin()) {
            userInfo = UserManger.getCoachUserInfo();
            showUserInfo();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (UserManger.isLogin()) {
            new ChCenter().chcenter(UserManger.getCh_id(), this, 0);
        }
    }

    private void showUserInfo() {
        // Requires userInfo and its image object to be non-null, since both are dereferenced to
        // build the URI.
        imgvHead.setImageURI(Uri.parse(userInfo.getCh_img().getUrl()));
        tvName.setText(userInfo.getCh_uname());
    }

    @Override
    public void requestData() {
        if (UserManger.isLogin()) {
            showLoadingContentDialog();
            new ChCenter().chcenter(UserManger.getCh_id(), this, 0);
        }
    }

    @Override
    @OnClick({R.id.tv_user_manger, R.id.tv_course_history, R.id.tv_course_arrange, R.id.tv_vacate_mange
            , R.id.tv_mine_data, R.id.tv_huizhong, R.id.tv_setting, R.id.tv_feedback, R.id.tv_logout})
    public void onClick(View view) {
        // The base handler runs first for every tap, before the id switch.
        super.onClick(view);
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_user_manger:
                startActivity(AccountManageAty.class, null);
                break;
            case R.id.tv_course_history:
                startActivity(HistoryCourseAty.class, null);
                break;
            case R.id.tv_course_arrange:
                // Course arrangement, leave management and huizhong only show the shared
                // toast_jianshezhong message.
                showToast(getString(R.string.toast_jianshezhong));
                break;
            case R.id.tv_vacate_mange:
                showToast(getString(R.string.toast_jianshezhong));
                break;
            case R.id.tv_mine_data:
                startActivity(CoachMineDataAty.class, null);
                break;
            case R.id.tv_huizhong:
                showToast(getString(R.string.toast_jianshezhong));
                break;
            case R.id.tv_setting:
                bundle = new Bundle();
                // SettingAty receives "type" = "1"; what that value selects is decided there.
                bundle.putString("type", "1");
                startActivity(SettingAty.class, bundle);
                break;
            case R.id.tv_feedback:
                startActivity(FeedBackAty.class, null);
                break;
            case R.id.tv_logout:
                // The first tap builds the dialog, and initLogoutDialog shows it itself; later
                // taps just show the same instance again.
                if (logoutDialog == null) {
                    initLogoutDialog();
                } else {
                    logoutDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // The whole response body is parsed as CoachUserInfo and cached, so the next initData
            // can draw it without a network call.
            userInfo = AppJsonUtil.getObject(result, CoachUserInfo.class);
            UserManger.setCoachUserInfo(userInfo);
            showUserInfo();
        }
        super.onSuccess(result, call, response, what);
    }

    private void initLogoutDialog() {

        // One listener serves both dialog buttons and dispatches on the view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_btn_left:
                        logoutDialog.dismiss();
                        break;
                    case R.id.tv_btn_right:
                        // The session is cleared in steps: login flag off, user info replaced by
                        // an empty object, role blanked. The dialog is dismissed before the
                        // activity finishes so it does not outlive its window.
                        UserManger.setIsLogin(false);
                        UserManger.setUserInfo(new UserInfo());
                        UserManger.setRole("");
                        logoutDialog.dismiss();
                        startActivity(ChooseRoleAty.class, null);
                        clearJpush();
                        getActivity().finish();
                        break;
                    default:
                        break;
                }
            }
        };

        // Inflated with no parent because the dialog supplies the container through
        // setND_AddCustomView.
        View logoutView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm_layout, null);
        TextView tvTitle = (TextView) logoutView.findViewById(R.id.tv_title);
        TextView tvleft = (TextView) logoutView.findViewById(R.id.tv_btn_left);
        TextView tvRigth = (TextView) logoutView.findViewById(R.id.tv_btn_right);
        tvleft.setOnClickListener(listener);
        tvRigth.setOnClickListener(listener);
        tvTitle.setText("是否注销当前账户");
        tvleft.setText("取消");
        tvRigth.setText("确认");
        // The builder's own title and buttons are turned off, so the inflated layout provides the
        // title and both buttons.
        logoutDialog = new NiftyDialogBuilder(getContext());
        logoutDialog.setND_AddCustomView(logoutView);
        logoutDialog.setND_NoTitle(true);
        logoutDialog.setND_NoBtn(true);
        logoutDialog.show();
    }

    //清空别名，避免收到不必要的推送
    private void clearJpush() {
        // A fresh tag set is passed in the same call that resets the alias, so alias and tags are
        // updated together.
        Set<String> mTagSet = new HashSet<String>();
        JPushInterface.setAliasAndTags(getContext(), "", mTagSet);
    }
}
