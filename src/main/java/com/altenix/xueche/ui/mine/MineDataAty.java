/*
 * Account screen that loads the user's profile and lets the user change portrait, sex, birthday,
 * name and password. requestData fetches account info with request code 3, and onSuccess fills the
 * views from it. Each edit updates its view first and then sends a StuCenter request tagged with
 * its own code (0 portrait, 1 sex, 2 birthday); onSuccess makes no further change for these codes.
 * Portrait images come back from BasePhotoAty through onPhotoCropped or onCompressed and are
 * uploaded from there. Name edits go through EditNameAty and return through onActivityResult.
 */
package com.altenix.xueche.ui.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.crop.CropHelper;
import com.android.frame.crop.CropParams;
import com.android.frame.view.dialog.FormBotomDialogBuilder;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.UserInfo;
import com.altenix.xueche.http.StuCenter;
import com.altenix.xueche.ui.BasePhotoAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class MineDataAty extends BasePhotoAty {
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.linerly_head)
    LinearLayout linerlyHead;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.linerly_sex)
    LinearLayout linerlySex;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.linerly_birthday)
    LinearLayout linerlyBirthday;
    @Bind(R.id.tv_name)
    TextView tvName;
    /**
     * These dialogs are created on the first tap of their row and reused on later taps.
     */
    private FormBotomDialogBuilder photoDialog;
    private NiftyDialogBuilder sexDialog;
    private DatePickerDialog datePickerDialog;
    private CropParams cropParams;
    private StuCenter stuCenter;
    /**
     * Most recent portrait file handed to the upload; it is deleted in onDestroy.
     */
    private File file;
    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.account_data_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("账户管理");
        // The 1:1 aspect with a 200 by 200 output makes every chosen portrait a square of 200
        // pixels per side.
        cropParams = new CropParams(this);
        cropParams.outputX = 200;
        cropParams.outputY = 200;
        cropParams.aspectY = 1;
        cropParams.aspectX = 1;

        stuCenter = new StuCenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the last uploaded portrait file from disk when the screen closes.
        if (file != null) {
            file.delete();
        }
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Request code 3 marks the account info load, which onSuccess turns into userInfo and the
        // displayed values.
        stuCenter.accinfo(UserManger.getU_id(), this, 3);
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        imgvHead.setImageURI(uri);
        file = new File(uri.getPath());
        showLoadingDialog("");
        stuCenter.editPortrait(UserManger.getU_id(), file, this, 0);
    }

    @Override
    public void onCompressed(Uri uri) {
        imgvHead.setImageURI(uri);
        file = new File(uri.getPath());
        showLoadingDialog("");
        stuCenter.editPortrait(UserManger.getU_id(), file, this, 0);
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the name editor launched from onClick. The returned "name" extra
        // replaces the name in userInfo, which the code-3 response sets.
        if (resultCode == RESULT_OK && requestCode == 100) {
            userInfo.setU_name(data.getStringExtra("name"));
            tvName.setText(userInfo.getU_name());
        }
    }

    @OnClick({R.id.linerly_head, R.id.linerly_name, R.id.linerly_sex, R.id.linerly_birthday, R.id.linerly_edit_pwd})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each dialog row builds its dialog on the first tap, and every init method shows the
        // dialog itself, so the else branches only handle later taps.
        switch (view.getId()) {
            case R.id.linerly_head://修改头像
                if (photoDialog == null) {
                    initPhotoDialog();
                } else {
                    photoDialog.show();
                }
                break;
            case R.id.linerly_name:
                Bundle bundle = new Bundle();
                bundle.putString("name", userInfo.getU_name());
                // Passes the current name to EditNameAty; its result comes back to
                // onActivityResult under code 100.
                startActivityForResult(EditNameAty.class, bundle, 100);
                break;
            case R.id.linerly_sex:
                if (sexDialog == null) {
                    ininSexDialog();
                } else {
                    sexDialog.show();
                }
                break;
            case R.id.linerly_birthday:
                if (datePickerDialog == null) {
                    initDatePicker();
                } else {
                    datePickerDialog.show();
                }
                break;
            case R.id.linerly_edit_pwd:
                startActivity(EditPwdAty.class, null);
                break;
        }
    }

    private void initDatePicker() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1, and nothing is zero-padded: 5
                // March 2001 arrives as monthOfYear 2 and is sent as "2001-3-5".
                String birthday = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                tvBirthday.setText(birthday);
                showLoadingDialog("");
                // The label is already set when the code-2 request goes out, and onSuccess leaves
                // it unchanged.
                stuCenter.editBirth(UserManger.getU_id(), birthday, MineDataAty.this, 2);
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * 初始化图片选择 Dialog
     */
    private void initPhotoDialog() {
        photoDialog = new FormBotomDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
        photoDialog.setFB_AddCustomView(view);
        View.OnClickListener listenrer = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.fbtn_one:
                        // Both the camera option (REQUEST_CAMERA) and the gallery option
                        // (REQUEST_CROP) turn on cropping and compression before launching; the
                        // third button only closes the dialog.
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        startActivityForResult(CropHelper.buildCameraIntent(cropParams), CropHelper.REQUEST_CAMERA);
                        photoDialog.dismiss();
                        break;
                    case R.id.fbtn_two:
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        startActivityForResult(CropHelper.buildGalleryIntent(cropParams), CropHelper.REQUEST_CROP);
                        photoDialog.dismiss();
                        break;
                    case R.id.fbtn_three:
                        photoDialog.dismiss();
                        break;
                }
            }
        };
        view.findViewById(R.id.fbtn_one).setOnClickListener(listenrer);
        view.findViewById(R.id.fbtn_two).setOnClickListener(listenrer);
        view.findViewById(R.id.fbtn_three).setOnClickListener(listenrer);
        photoDialog.show();
    }

    private void ininSexDialog() {
        // The confirm layout's two buttons are the choices. Left sets 男 (male) and right sets 女
        // (female); each updates the label and then sends request code 1.
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_layout, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_btn_left:
                        tvSex.setText("男");
                        showLoadingDialog("");
                        stuCenter.editSex(UserManger.getU_id(), "男", MineDataAty.this, 1);
                        sexDialog.dismiss();
                        break;
                    case R.id.tv_btn_right:
                        tvSex.setText("女");
                        showLoadingDialog("");
                        stuCenter.editSex(UserManger.getU_id(), "女", MineDataAty.this, 1);
                        sexDialog.dismiss();
                        break;
                }
            }
        };
        view.findViewById(R.id.tv_btn_left).setOnClickListener(listener);
        view.findViewById(R.id.tv_btn_right).setOnClickListener(listener);
        sexDialog = new NiftyDialogBuilder(this);
        sexDialog.setND_AddCustomView(view);
        // The title and built-in buttons are hidden, so only the two custom choices appear.
        sexDialog.setND_NoTitle(true);
        sexDialog.setND_NoBtn(true);
        sexDialog.show();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Codes 0 to 2 answer the portrait, sex and birthday edits, whose views were set before
        // sending, so only code 3 changes the screen here. super.onSuccess runs after every code.
        switch (what) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                // userInfo is parsed from the account JSON and read later by the name row and
                // onActivityResult. The portrait URL is turned into a Uri for the drawee view.
                userInfo = AppJsonUtil.getObject(result, UserInfo.class);
                imgvHead.setImageURI(Uri.parse(userInfo.getU_portrait().getUrl()));
                tvSex.setText(userInfo.getSex());
                tvName.setText(userInfo.getU_name());
                tvBirthday.setText(userInfo.getBirthday());
                break;
        }
        super.onSuccess(result, call, response, what);
    }

}
