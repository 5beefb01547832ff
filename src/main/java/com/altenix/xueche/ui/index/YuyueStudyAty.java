/*
 * A booking screen that loads the user's profile, collects a site, a booking kind, a vehicle
 * category, a class and a coach slot, and then places an order. initData sets up the Yuyue client,
 * registers with EventBus and fills the student rows from intent extras. requestData fetches the
 * profile with code 0, and onSuccess stores it in yuyueBean. For non-guest users it also fixes the
 * category and class from the profile. Site and coach choices come back from other screens as
 * EventBus events and are handled in onEvent. Changing the site, kind, category or class calls
 * clearCoach, so an order can only be placed after a coach slot is chosen again.
 */
package com.altenix.xueche.ui.index;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;
import com.altenix.xueche.adapter.ItemDialogAdapter;
import com.altenix.xueche.bean.EventBean;
import com.altenix.xueche.bean.YuyueBean;
import com.altenix.xueche.http.Yuyue;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YuyueStudyAty extends BaseToolbarAty {

    /**
     * Network helper whose replies arrive in onSuccess, carrying the what code that was passed in:
     * 0 for the profile and 1 for the order.
     */
    private Yuyue yuyue;
    /**
     * Stays null until the what == 0 reply is parsed, and the site, category and class handlers
     * all read it.
     */
    private YuyueBean yuyueBean;
    /**
     * Progress images indexed by std_status in setStdInfo, so the eight entries cover the values 0
     * to 7.
     */
    private int[] jindus = {
            R.drawable.imgv_jindu_0,
            R.drawable.imgv_jindu_1,
            R.drawable.imgv_jindu_2,
            R.drawable.imgv_jindu_3,
            R.drawable.imgv_jindu_4,
            R.drawable.imgv_jindu_5,
            R.drawable.imgv_jindu_6,
            R.drawable.imgv_jindu_7,
    };
    @Bind(R.id.tv_jindu)
    TextView tvJindu;
    @Bind(R.id.tv_book_time)
    TextView tvBookTime;
    @Bind(R.id.tv_coach_name)
    TextView tvCoachName;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.fbtn_banji_type)
    FButton fbtnBanjiType;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    @Bind(R.id.fbtn_changdi)
    FButton fbtnChangdi;
    @Bind(R.id.fbtn_yuyue_changdi)
    FButton fbtnYuyueChangdi;
    @Bind(R.id.fbtn_yuyue_lukao)
    FButton fbtnYuyueLukao;
    @Bind(R.id.fbtn_cat_type)
    FButton fbtnCatType;
    @Bind(R.id.fbtn_jiaolian)
    FButton fbtnJiaolian;
    @Bind(R.id.linlery_jiaolian)
    LinearLayout linleryJiaolian;
    @Bind(R.id.tv_student_info1)
    TextView tvStudentInfo1;
    @Bind(R.id.tv_student_info2)
    TextView tvStudentInfo2;
    @Bind(R.id.tv_student_info3)
    TextView tvStudentInfo3;
    @Bind(R.id.tv_student_info4)
    TextView tvStudentInfo4;
    @Bind(R.id.imgv_jindu)
    ImageView imgvJindu;

    /**
     * Both dialogs are built on the first click and then reused, which keeps the listener and
     * adapter from being rebuilt each time.
     */
    private NiftyDialogBuilder banjiDialog;

    private NiftyDialogBuilder catTypeDialog;

    /**
     * An empty string means the value has not been chosen yet, and chooseCoach and commitOrder
     * check for that with TextUtils.isEmpty.
     */
    private String c_id = "";
    private String cat_id = "";//车种id
    private String tra_moshi = "";//班级代码

    /**
     * Booking kind: "2" for site practice or "3" for a road test, set by the two kind buttons. The
     * slot fields below come from the coach event and are emptied by clearCoach.
     */
    private String teach = "";
    private String y_date = "";
    private String starttime = "";
    private String endtime = "";
    private String lksection = "";//路考  时间段
    private String ch_id = "";
    private String ch_name = "";

    /**
     * Taken from the intent extras and sent unchanged with the order, even after setStdInfo
     * replaces the displayed rows.
     */
    private String recv_name = "";
    private String recv_tel = "";
    private String recv_addr = "";
    private String recv_idcard = "";

    /**
     * Holds show_data from a guest's order reply and is passed on to ConfirmOrderAty.
     */
    private String sn = "";

    @Override
    public int getLayoutId() {
        return R.layout.index_yuyue_study_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("预约学车");
        yuyue = new Yuyue();
        // Registration is paired with unregister in onDestroy, so coach and site events only reach
        // this screen while it is alive.
        EventBus.getDefault().register(this);
        // The extras are read only when the intent carries a Bundle. Otherwise the recv fields
        // stay empty and the rows keep their layout text.
        if (getIntent().getExtras() != null) {
            recv_name = getIntent().getStringExtra("recv_name");
            recv_tel = getIntent().getStringExtra("recv_tel");
            recv_addr = getIntent().getStringExtra("recv_addr");
            recv_idcard = getIntent().getStringExtra("recv_idcard");
            tvStudentInfo1.setText("学员姓名：" + recv_name);
            tvStudentInfo2.setText("学员电话：" + recv_tel);
            tvStudentInfo3.setText("学员住址：" + recv_addr);
            tvStudentInfo4.setText("身份证号：" + recv_idcard);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // The code 0 sends this reply into the profile branch of onSuccess.
        yuyue.yuyue(UserManger.getU_id(), this, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_serve_explain, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    public void onEvent(EventBean eventBean) {
        // fromName selects the source: "coach" carries the chosen slot and coach in its map, and
        // "site" carries c_id and name.
        if (eventBean.getFromName().equals("coach")) {//选择结果技师信息
            linleryJiaolian.setVisibility(View.VISIBLE);
            fbtnJiaolian.setVisibility(View.GONE);
            y_date = (String) eventBean.getMap().get("y_date");
            starttime = (String) eventBean.getMap().get("starttime");
            endtime = (String) eventBean.getMap().get("endtime");
            lksection = (String) eventBean.getMap().get("lksection");
            ch_id = (String) eventBean.getMap().get("ch_id");
            ch_name = (String) eventBean.getMap().get("ch_name");

            // For practice the time shows as the range, so with starttime "08:00" and endtime
            // "10:00" it reads "<date>    08:00-10:00". For a road test, lksection is shown after
            // the date instead.
            if (teach.equals("2")) {//练车
                tvBookTime.setText(y_date + "    " + starttime + "-" + endtime);
            } else {//路考
                tvBookTime.setText(y_date + "    " + lksection);
            }
            tvCoachName.setText("教练：" + ch_name);
        } else if (eventBean.getFromName().equals("site")) {//选择场地
            // Picking the site that is already chosen changes nothing, so the chosen coach is
            // kept. Only a different c_id updates the button and clears the coach.
            if (!c_id.equals(eventBean.getMap().get("c_id"))) {//与当前场地不同 则重置技师信息
                fbtnChangdi.setButtonColor(getResources().getColor(R.color.fbutton_blue));
                fbtnChangdi.setTextColor(getResources().getColor(R.color.white));
                String tv_site_name = (String) eventBean.getMap().get("name");
                c_id = (String) eventBean.getMap().get("c_id");
                fbtnChangdi.setText(tv_site_name);
                clearCoach();
            }
        }
    }

    /**
     * Hides the chosen-coach row, shows the pick button again and empties every slot field.
     * Because ch_id becomes empty, commitOrder refuses to proceed until a coach is picked again.
     * The site, kind, category and class are kept.
     */
    private void clearCoach() {
        linleryJiaolian.setVisibility(View.GONE);
        fbtnJiaolian.setVisibility(View.VISIBLE);
        y_date = "";
        starttime = "";
        endtime = "";
        lksection = "";
        ch_id = "";
        ch_name = "";
    }

    @OnClick({R.id.fbtn_confirm, R.id.fbtn_changdi, R.id.fbtn_yuyue_changdi, R.id.fbtn_yuyue_lukao, R.id.fbtn_cat_type, R.id.fbtn_banji_type, R.id.fbtn_jiaolian, R.id.linlery_jiaolian, R.id.imgv_jindu})
    @Override
    public void onClick(View v) {
        // The superclass handler runs first, so any click handling from BaseToolbarAty still
        // applies before this switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fbtn_confirm://确定预约
                commitOrder();
                break;
            case R.id.fbtn_changdi://更多场地
                // Needs yuyueBean to be loaded. myType "0" or "2" opens the nearby-site list, and
                // any other type opens SignSiteAty limited to the profile's j_id.
                if (yuyueBean.getMyType().equals(("0")) || yuyueBean.getMyType().equals(("2"))) {
                    startActivity(NearSiteAty.class, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("j_id", yuyueBean.getJ_id());
                    startActivity(SignSiteAty.class, bundle);
                }
                break;
            case R.id.fbtn_yuyue_changdi://按场地预约
                // The check skips the reset when the same kind is tapped again, so a chosen coach
                // survives a repeated tap.
                if (!teach.equals("2")) {
                    teach = "2";
                    fbtnYuyueChangdi.setButtonColor(getResources().getColor(R.color.fbutton_blue));
                    fbtnYuyueChangdi.setTextColor(getResources().getColor(R.color.white));
                    fbtnYuyueLukao.setButtonColor(getResources().getColor(R.color.fbutton_gray));
                    fbtnYuyueLukao.setTextColor(getResources().getColor(R.color.btn_text_gray));
                    clearCoach();
                }
                break;
            case R.id.fbtn_yuyue_lukao://按路考订
                if (!teach.equals("3")) {
                    teach = "3";
                    fbtnYuyueLukao.setButtonColor(getResources().getColor(R.color.fbutton_blue));
                    fbtnYuyueLukao.setTextColor(getResources().getColor(R.color.white));
                    fbtnYuyueChangdi.setButtonColor(getResources().getColor(R.color.fbutton_gray));
                    fbtnYuyueChangdi.setTextColor(getResources().getColor(R.color.btn_text_gray));
                    clearCoach();
                }
                break;
            case R.id.fbtn_cat_type:
                // On the first tap iniCatDialog builds the dialog and shows it itself. Later taps
                // only call show.
                if (catTypeDialog == null) {
                    iniCatDialog();
                } else {
                    catTypeDialog.show();
                }
                break;
            case R.id.fbtn_banji_type:
                if (banjiDialog == null) {
                    initBanji();
                } else {
                    banjiDialog.show();
                }
                break;
            case R.id.fbtn_jiaolian:
            case R.id.linlery_jiaolian:
                chooseCoach();
                break;
        }
    }

    /**
     * Checks the site, kind, category and class in that order and shows a toast for the first one
     * missing. Only when all four are set does it open ChooseCoachAty with them. That screen's
     * choice returns as the "coach" event.
     */
    private void chooseCoach() {
        if (TextUtils.isEmpty(c_id)) {
            showToast("请先选择预约场地");
        } else if (TextUtils.isEmpty(teach)) {
            showToast("请先选择预约类型");
        } else if (TextUtils.isEmpty(cat_id)) {
            showToast("请先选择驾考类型");
        } else if (TextUtils.isEmpty(tra_moshi)) {
            showToast("请先选择班级类型");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("c_id", c_id);
            bundle.putString("teach", teach);
            bundle.putString("cat_id", cat_id);
            bundle.putString("tra_moshi", tra_moshi);
            startActivity(ChooseCoachAty.class, bundle);
        }
    }

    /**
     * Runs the same four checks as chooseCoach, plus ch_id. The order then sends every slot field,
     * so for practice lksection is empty, and for a road test starttime and endtime are empty. The
     * code 1 routes the reply to the order branch of onSuccess.
     */
    public void commitOrder() {
        if (TextUtils.isEmpty(c_id)) {
            showToast("请先选择预约场地");
        } else if (TextUtils.isEmpty(teach)) {
            showToast("请先选择预约类型");
        } else if (TextUtils.isEmpty(cat_id)) {
            showToast("请先选择驾考类型");
        } else if (TextUtils.isEmpty(tra_moshi)) {
            showToast("请先选择班级类型");
        } else if (TextUtils.isEmpty(ch_id)) {
            showToast("请先选择预约教练/时间");
        } else {
            showLoadingDialog("");
            yuyue.placeOrder(UserManger.getU_id(), c_id, teach, cat_id, yuyueBean.getO_id(), tra_moshi, ch_id, starttime, endtime, lksection, y_date, recv_name, recv_tel, recv_addr, recv_idcard, this, 1);
        }
    }

    /**
     * Names are copied in the same order as yuyueBean.getCats(), so a list position is also the
     * index into cats inside the click handler.
     */
    private void iniCatDialog() {
        catTypeDialog = new NiftyDialogBuilder(this);
        List<String> chooseType = new ArrayList<>();
        for (int i = 0; i < yuyueBean.getCats().size(); i++) {
            chooseType.add(yuyueBean.getCats().get(i).getCat_name());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_item_layout, null);
        catTypeDialog.setND_AddCustomView(view);
        catTypeDialog.setND_NoTitle(true);
        catTypeDialog.setND_NoBtn(true);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_titile);
        tv_title.setText("请选择驾考类型");
        ListView listView = (ListView) view.findViewById(R.id.listview);
        ItemDialogAdapter adapter = new ItemDialogAdapter(this, chooseType, R.layout.textview_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override//item点击事件
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the category already chosen only closes the dialog. A different one
                // stores its cat_id, updates the button and clears the coach.
                if (cat_id.equals(yuyueBean.getCats().get(position).getCat_id())) {
                    catTypeDialog.dismiss();
                } else {
                    cat_id = yuyueBean.getCats().get(position).getCat_id();
                    fbtnCatType.setText(yuyueBean.getCats().get(position).getCat_name());
                    fbtnCatType.setButtonColor(getResources().getColor(R.color.fbutton_blue));
                    fbtnCatType.setTextColor(getResources().getColor(R.color.white));
                    catTypeDialog.dismiss();
                    clearCoach();
                }
            }
        });
        catTypeDialog.show();
    }

    /**
     * The class strings act as both the list labels and the stored tra_moshi value, so the value
     * sent with the order is the text shown.
     */
    private void initBanji() {
        banjiDialog = new NiftyDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_item_layout, null);
        banjiDialog.setND_AddCustomView(view);
        banjiDialog.setND_NoTitle(true);
        banjiDialog.setND_NoBtn(true);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_titile);
        tv_title.setText("请选择班级类型");
        ListView listView = (ListView) view.findViewById(R.id.listview);
        ItemDialogAdapter adapter = new ItemDialogAdapter(this, yuyueBean.getTra_moshi_sel(), R.layout.textview_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override//item点击事件
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the current class only closes the dialog. A new one replaces tra_moshi
                // and clears the coach, because coach slots depend on it.
                if (tra_moshi.equals(yuyueBean.getTra_moshi_sel().get(position))) {
                    banjiDialog.dismiss();
                } else {
                    tra_moshi = yuyueBean.getTra_moshi_sel().get(position);
                    fbtnBanjiType.setText(yuyueBean.getTra_moshi_sel().get(position));
                    fbtnBanjiType.setButtonColor(getResources().getColor(R.color.fbutton_blue));
                    fbtnBanjiType.setTextColor(getResources().getColor(R.color.white));
                    banjiDialog.dismiss();
                    clearCoach();
                }
            }
        });
        banjiDialog.show();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // Loading the profile is what makes the site, category and class buttons usable,
            // because their handlers read yuyueBean.
            yuyueBean = AppJsonUtil.getObject(result, YuyueBean.class);
            imgvHead.setImageURI(Uri.parse(yuyueBean.getU_portrait().getUrl()));
            // Guests have no progress to show, so both progress views are hidden. Types "1" to "3"
            // all fill the student info from the profile, and any other value leaves the screen
            // unchanged.
            if (yuyueBean.getMyType().equals("0")) {//游客
                tvJindu.setVisibility(View.GONE);
                imgvJindu.setVisibility(View.GONE);
            } else if (yuyueBean.getMyType().equals("1")) {//会员
                setStdInfo();
            } else if (yuyueBean.getMyType().equals("2")) {//未签约学员
                setStdInfo();
            } else if (yuyueBean.getMyType().equals("3")) {//已签约学员
                setStdInfo();
            }
        } else if (what == 1) {//确认预约
            // This branch checks UserManger.getMyType() rather than yuyueBean. Type "1" shows the
            // reply message, broadcasts "yuyue_success" and closes the screen. Type "0" opens
            // ConfirmOrderAty with the sn. Any other type gets no follow-up here.
            if (UserManger.getMyType().equals("1")) {//已签约 显示成功信息
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                EventBean event = new EventBean();
                event.setFromName("yuyue_success");
                EventBus.getDefault().post(event);
                finish();
            } else if (UserManger.getMyType().equals("0")) {//游客 去确认订单
                sn = AppJsonUtil.getResultInfo(result).getShow_data();
                Bundle bundle = new Bundle();
                bundle.putString("sn", sn);
                startActivity(ConfirmOrderAty.class, bundle);
            }
        }
        // The superclass handling runs after both branches, once yuyueBean or the order result has
        // been dealt with.
        super.onSuccess(result, call, response, what);
    }

    /**
     * std_status must be between 0 and 7 to index jindus. The category and class come from the
     * profile, and both buttons are disabled, so those two checks in chooseCoach and commitOrder
     * pass and cannot be changed. The four info rows replace the text set from the intent extras.
     */
    private void setStdInfo() {
        int std_status = yuyueBean.getStd_status();
        imgvJindu.setImageResource(jindus[std_status]);

        cat_id = yuyueBean.getCat_id();
        tra_moshi = yuyueBean.getTra_moshi();
        fbtnCatType.setEnabled(false);
        fbtnCatType.setText(yuyueBean.getCat_name());
        fbtnCatType.setButtonColor(getResources().getColor(R.color.fbutton_blue));
        fbtnCatType.setTextColor(getResources().getColor(R.color.white));
        fbtnBanjiType.setEnabled(false);
        fbtnBanjiType.setText(yuyueBean.getTra_moshi());
        fbtnBanjiType.setButtonColor(getResources().getColor(R.color.fbutton_blue));
        fbtnBanjiType.setTextColor(getResources().getColor(R.color.white));

        tvStudentInfo1.setText("学员姓名：" + yuyueBean.getRecv_name());
        tvStudentInfo2.setText("班级类型：" + yuyueBean.getTra_moshi());
        tvStudentInfo3.setText("考试类型：" + yuyueBean.getCat_name());
        tvStudentInfo4.setText("身份证号：" + yuyueBean.getRecv_idcard());
    }

}
