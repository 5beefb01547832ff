/*
 * Screen where the user filters coaches by date and time and then picks one. A request tagged 0
 * loads the page info, which labels the seven date buttons and fills the coach list. Each later
 * change of date, start or end time, or morning/afternoon/evening checkbox sends a request tagged
 * 1 with all current filters, and onSuccess replaces the shown list. The fields y_date, starttime,
 * endtime, lksection, type and chooseCoachPageInfo are shared by all listeners. Picking a coach
 * through the adapter callback checks the filters, posts the choice on EventBus and closes the
 * screen.
 */
package com.altenix.xueche.ui.index;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.util.DensityUtils;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.altenix.xueche.R;
import com.altenix.xueche.adapter.ChooseCoachPageInfo;
import com.altenix.xueche.adapter.CoachAdapter;
import com.altenix.xueche.adapter.ItemDialogAdapter;
import com.altenix.xueche.bean.CoachInfo;
import com.altenix.xueche.bean.EventBean;
import com.altenix.xueche.http.Yuyue;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ChooseCoachAty extends BaseToolbarAty implements LoadMoreHandler, View.OnClickListener, AdapterCallback {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.head_layout)
    LinearLayout headView;
    private CoachAdapter adapter;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    private Yuyue yuyue;
    /**
     * This list object is handed to the adapter once. Every refresh therefore clears and refills
     * it in place and then calls notifyDataSetChanged, rather than replacing it.
     */
    private List<CoachInfo> list;//教练列表
    /**
     * Selects which list in the page info is shown: "2" is recommended coaches and "1" is history
     * coaches. Starting at "2" means the first response shows recommended coaches.
     */
    private String type = "2";
    private ViewHolder headHolder;
    /**
     * Holds the date buttons in order, so a button's index matches its position in getSevenDays().
     */
    private List<RadioButton> timeButtons;
    /**
     * Together with starttime, endtime and lksection, this is a filter sent with every tag-1
     * request. An empty string means nothing has been chosen yet, and adapterInfotoActiity checks
     * these fields for emptiness.
     */
    private String y_date = "";
    private String starttime = "";
    private String endtime = "";
    private String lksection = "";
    /**
     * The hour labels offered by both time-picker dialogs, filled by initTime.
     */
    private List<String> times;
    /**
     * Both dialogs stay null until their text view is first clicked. After that they are reused.
     */
    private NiftyDialogBuilder starDialog, endDialog;
    /**
     * The most recently parsed response. It stays null until the first request succeeds.
     */
    private ChooseCoachPageInfo chooseCoachPageInfo;
    /**
     * Read from intent extras in initData. The value of teach decides which header row is visible
     * and which time fields must be filled before a coach can be picked.
     */
    private String cat_id, tra_moshi, teach, c_id;


    @Override
    public int getLayoutId() {
        return R.layout.choose_coach_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("选择预约时间和教练");
        yuyue = new Yuyue();
        // The teach extra must be present, because initHeader and adapterInfotoActiity call
        // teach.equals on it.
        cat_id = getIntent().getStringExtra("cat_id");
        tra_moshi = getIntent().getStringExtra("tra_moshi");
        teach = getIntent().getStringExtra("teach");
        c_id = getIntent().getStringExtra("c_id");
        loadMoreListViewContainer.useDefaultFooter();
        // With auto-load off and loadMoreFinish(false, false) reporting "not empty, no more data",
        // the footer never asks for another page.
        loadMoreListViewContainer.setAutoLoadMore(false);
        loadMoreListViewContainer.loadMoreFinish(false, false);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // initHeader must run before initHeadListener, because it creates headHolder, which
        // initHeadListener dereferences.
        initHeader();
        list = new ArrayList<>();
        listview.setEmptyView(llEmpty);
        listview.setHeaderDividersEnabled(false);
        listview.setFooterDividersEnabled(false);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_gray)));
        listview.setDividerHeight(DensityUtils.dp2px(this, 1));
        // The adapter shares the same list object created on the line above.
        adapter = new CoachAdapter(this, list, R.layout.choose_coach_item);
        // Registers this activity so that a coach chosen inside the adapter reaches
        // adapterInfotoActiity.
        adapter.setCallBack(this);
        listview.setAdapter(adapter);
        initHeadListener();
        initTime();
        // Tapping a row opens the comment screen for that coach, passing the coach's ch_id in the
        // bundle.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("ch_id", list.get(position).getCh_id());
                startActivity(CoachCommentAty.class, bundle);
            }
        });
    }

    private void initHeader() {
        headHolder = new ViewHolder(headView);
        // When teach is "2", linerlayChagnxun is shown and linerlayLuxun is hidden. Any other
        // value, including "3", shows linerlayLuxun instead.
        if (teach.equals("2")) {
            headHolder.linerlayChagnxun.setVisibility(View.VISIBLE);
            headHolder.linerlayLuxun.setVisibility(View.GONE);
        } else {
            headHolder.linerlayLuxun.setVisibility(View.VISIBLE);
            headHolder.linerlayChagnxun.setVisibility(View.GONE);
        }
        timeButtons = new ArrayList<>();
        timeButtons.add(headHolder.radioDate1);
        timeButtons.add(headHolder.radioDate2);
        timeButtons.add(headHolder.radioDate3);
        timeButtons.add(headHolder.radioDate4);
        timeButtons.add(headHolder.radioDate5);
        timeButtons.add(headHolder.radioDate6);
        timeButtons.add(headHolder.radioDate7);
        headHolder.radiogroupTimes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed below leaves the index at 0, which is the first day.
                int choooseIndex = 0;
                switch (checkedId) {
                    case R.id.radio_date_1:
                        choooseIndex = 0;
                        break;
                    case R.id.radio_date_2:
                        choooseIndex = 1;
                        break;
                    case R.id.radio_date_3:
                        choooseIndex = 2;
                        break;
                    case R.id.radio_date_4:
                        choooseIndex = 3;
                        break;
                    case R.id.radio_date_5:
                        choooseIndex = 4;
                        break;
                    case R.id.radio_date_6:
                        choooseIndex = 5;
                        break;
                    case R.id.radio_date_7:
                        choooseIndex = 6;
                        break;
                }
                // This line reads chooseCoachPageInfo, so changing the date requires a successful
                // first response. For example, checking radio_date_3 gives index 2, and y_date
                // becomes the third day's format string.
                y_date = chooseCoachPageInfo.getSevenDays().get(choooseIndex).getFormat();
                showLoadingDialog("");
                // The final argument 1 tags the response as a filter refresh, which onSuccess
                // handles in its second branch.
                yuyue.chooseCoach(UserManger.getU_id(), c_id, cat_id, tra_moshi, teach, y_date, starttime, endtime, lksection, ChooseCoachAty.this, 1);
            }
        });
        headHolder.radiogroupJiaolian.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Switching between history and recommended coaches makes no request. It
                    // refills the list from the page info already held, so a response must have
                    // arrived first.
                    case R.id.radiobtn_history://历史预约
                        type = "1";
                        list.clear();
                        list.addAll(chooseCoachPageInfo.getHistory_coach());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.radio_recommend://推荐教练
                        type = "2";
                        list.clear();
                        list.addAll(chooseCoachPageInfo.getRec_caoch());
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // One listener is shared by all three checkboxes. It rebuilds lksection from scratch in
        // the fixed order morning, afternoon, evening, using comma separators. For example, with
        // morning and evening checked the result is "上午,晚上". With none checked the value is "",
        // and the request is still sent.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                lksection = "";
                if (headHolder.cboxAm.isChecked()) {
                    lksection = "上午";
                }
                if (headHolder.cboxPm.isChecked()) {
                    if (TextUtils.isEmpty(lksection)) {
                        lksection = "下午";
                    } else {
                        lksection += ",下午";
                    }
                }
                if (headHolder.cboxNight.isChecked()) {
                    if (TextUtils.isEmpty(lksection)) {
                        lksection = "晚上";
                    } else {
                        lksection += ",晚上";
                    }
                }
                showLoadingDialog("");
                yuyue.chooseCoach(UserManger.getU_id(), c_id, cat_id, tra_moshi, teach, y_date, starttime, endtime, lksection, ChooseCoachAty.this, 1);
            }
        };
        headHolder.cboxAm.setOnCheckedChangeListener(listener);
        headHolder.cboxPm.setOnCheckedChangeListener(listener);
        headHolder.cboxNight.setOnCheckedChangeListener(listener);
    }

    private void initTime() {
        // The "00" pattern pads single-digit hours. The loop from 9 to 21 produces 13 labels, from
        // "09:00" to "21:00".
        DecimalFormat df = new DecimalFormat("00");
        times = new ArrayList<>();
        for (int i = 9; i <= 21; i++) {
            times.add(df.format(i) + ":00");
        }
    }

    private void initHeadListener() {
        headHolder.tvStarttime.setOnClickListener(this);
        headHolder.tvEndtime.setOnClickListener(this);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // The first request sends empty date, time and section filters and is tagged 0, so its
        // response also labels the date buttons.
        yuyue.chooseCoach(UserManger.getU_id(), c_id, cat_id, tra_moshi, teach, "", "", "", "", this, 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_starttime:
                // The first click builds the dialog, and initStart shows it itself. Later clicks
                // only show the dialog that was kept.
                if (starDialog == null) {
                    initStart();
                } else {
                    starDialog.show();
                }
                break;
            case R.id.tv_endtime:
                if (endDialog == null) {
                    initEnd();
                } else {
                    endDialog.show();
                }
                break;
        }
    }

    private void initStart() {
        starDialog = new NiftyDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_item_layout, null);
        starDialog.setND_AddCustomView(view);
        starDialog.setND_NoTitle(true);
        starDialog.setND_NoBtn(true);
        ((TextView) view.findViewById(R.id.tv_titile)).setText("请选择开始时间");
        ListView listView = (ListView) view.findViewById(R.id.listview);
        listView.setAdapter(new ItemDialogAdapter(this, times, R.layout.textview_item));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked label is stored as the filter, shown on the text view, and its
                // background is switched to mark it as chosen. A tag-1 request is then sent with
                // all current filters.
                starttime = times.get(position);
                headHolder.tvStarttime.setText(times.get(position));
                headHolder.tvStarttime.setBackgroundResource(R.drawable.shape_whitle_blue_3);
                starDialog.dismiss();
                showLoadingDialog("");
                yuyue.chooseCoach(UserManger.getU_id(), c_id, cat_id, tra_moshi, teach, y_date, starttime, endtime, lksection, ChooseCoachAty.this, 1);
            }
        });
        starDialog.show();
    }

    private void initEnd() {
        endDialog = new NiftyDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_item_layout, null);
        endDialog.setND_AddCustomView(view);
        endDialog.setND_NoTitle(true);
        endDialog.setND_NoBtn(true);
        ((TextView) view.findViewById(R.id.tv_titile)).setText("请选择结束时间");
        ListView listView = (ListView) view.findViewById(R.id.listview);
        listView.setAdapter(new ItemDialogAdapter(this, times, R.layout.textview_item));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This mirrors the start-time handler, but sets endtime and tvEndtime instead.
                endtime = times.get(position);
                headHolder.tvEndtime.setText(times.get(position));
                headHolder.tvEndtime.setBackgroundResource(R.drawable.shape_whitle_blue_3);
                endDialog.dismiss();
                showLoadingDialog("");
                yuyue.chooseCoach(UserManger.getU_id(), c_id, cat_id, tra_moshi, teach, y_date, starttime, endtime, lksection, ChooseCoachAty.this, 1);
            }
        });
        endDialog.show();
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {

    }

    @Override
    public void onSuccess(String json, Call call, Response response, int what) {
        // In a tag-0 response, sevenDays must have at least one entry because index 0 is read. It
        // may have at most seven, one for each entry of timeButtons.
        if (what == 0) {//首页请求
            chooseCoachPageInfo = AppJsonUtil.getObject(json, ChooseCoachPageInfo.class);
            for (int i = 0; i < chooseCoachPageInfo.getSevenDays().size(); i++) {
                timeButtons.get(i).setText(chooseCoachPageInfo.getSevenDays().get(i).getDay() + "\n" + chooseCoachPageInfo.getSevenDays().get(i).getDesc());
            }
            // The date defaults to the first day, so a coach can be picked without touching the
            // date buttons.
            y_date = chooseCoachPageInfo.getSevenDays().get(0).getFormat();
            if (type.equals("2")) {//推荐教练
                list.clear();
                list.addAll(chooseCoachPageInfo.getRec_caoch());
                adapter.notifyDataSetChanged();
            } else if (type.equals("1")) {//历史预约
                list.clear();
                list.addAll(chooseCoachPageInfo.getHistory_coach());
                adapter.notifyDataSetChanged();
            }

        } else if (what == 1) {//选择日期，时间
            // A tag-1 response replaces the page info but leaves the date button labels unchanged.
            // Whichever list type selects is then redisplayed.
            chooseCoachPageInfo = AppJsonUtil.getObject(json, ChooseCoachPageInfo.class);
            if (type.equals("2")) {//推荐教练
                list.clear();
                list.addAll(chooseCoachPageInfo.getRec_caoch());
                adapter.notifyDataSetChanged();
            } else if (type.equals("1")) {//历史预约
                list.clear();
                list.addAll(chooseCoachPageInfo.getHistory_coach());
                adapter.notifyDataSetChanged();
            }
        }
        // The subclass handling runs first, and then the parent's onSuccess is called.
        super.onSuccess(json, call, response, what);
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle bundle) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle bundle, int requestcode) {

    }

    //点击选择教练，通过EventBus回传所选数据
    @Override
    public void adapterInfotoActiity(Object object, int what) {
        // Checks run in this order: date first, then start and end time when teach is "2", or the
        // section choice when teach is "3". Any other teach value only needs a date. For example,
        // with teach "3", a date set and no checkbox ticked, the user sees a toast and nothing is
        // posted.
        if (TextUtils.isEmpty(y_date)) {
            showToast("选择预约日期");
            return;
        }
        if (teach.equals("2")) {//场训
            if (TextUtils.isEmpty(starttime)) {
                showToast("选择预约开始时间");
                return;
            }
            if (TextUtils.isEmpty(endtime)) {
                showToast("选择预约结束时间");
                return;
            }
        } else if (teach.equals("3")) {
            if (TextUtils.isEmpty(lksection)) {
                showToast("选择预约时间");
                return;
            }
        }
        // The adapter is expected to pass the chosen CoachInfo as the object argument.
        CoachInfo info = (CoachInfo) object;
        EventBean eventBean = new EventBean();
        // The "coach" name tags the event, and its map carries all four filters plus the coach's
        // id and name.
        eventBean.setFromName("coach");
        Map<String, String> map = new HashMap<String, String>();
        map.put("y_date", y_date);
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        map.put("lksection", lksection);
        map.put("ch_id", info.getCh_id());
        map.put("ch_name", info.getCh_name());
        eventBean.setMap(map);
        // The event is posted before finish(), so its subscribers receive the selection as this
        // screen closes.
        EventBus.getDefault().post(eventBean);
        finish();
    }

    /**
     * Wraps the header layout's children. Its constructor binds the fields through
     * ChooseCoachAty$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.radio_date_1)
        RadioButton radioDate1;
        @Bind(R.id.radio_date_2)
        RadioButton radioDate2;
        @Bind(R.id.radio_date_3)
        RadioButton radioDate3;
        @Bind(R.id.radio_date_4)
        RadioButton radioDate4;
        @Bind(R.id.radio_date_5)
        RadioButton radioDate5;
        @Bind(R.id.radio_date_6)
        RadioButton radioDate6;
        @Bind(R.id.radio_date_7)
        RadioButton radioDate7;
        @Bind(R.id.radiogroup_times)
        RadioGroup radiogroupTimes;
        @Bind(R.id.tv_starttime)
        TextView tvStarttime;
        @Bind(R.id.tv_endtime)
        TextView tvEndtime;
        @Bind(R.id.linerlay_chagnxun)
        LinearLayout linerlayChagnxun;
        @Bind(R.id.cbox_am)
        CheckBox cboxAm;
        @Bind(R.id.cbox_pm)
        CheckBox cboxPm;
        @Bind(R.id.cbox_night)
        CheckBox cboxNight;
        @Bind(R.id.linerlay_luxun)
        LinearLayout linerlayLuxun;
        @Bind(R.id.radiobtn_history)
        RadioButton radiobtnHistory;
        @Bind(R.id.radio_recommend)
        RadioButton radioRecommend;
        @Bind(R.id.radiogroup_jiaolian)
        RadioGroup radiogroupJiaolian;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
