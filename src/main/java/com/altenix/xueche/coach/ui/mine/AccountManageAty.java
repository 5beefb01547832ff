/*
 * Lets a coach view and edit the account's avatar, name, sex and birthday. requestData asks the
 * server for account info under code 3, and onSuccess fills the views from the parsed
 * CoachUserInfo, which also becomes userInfo for the name flow. Each tapped row opens a dialog
 * that is built on first use, or starts the name editor for result code 100. A choice updates its
 * view at once and sends an edit request tagged 0 (avatar), 1 (sex) or 2 (birthday); those
 * responses only reach the base handler. Cropped or compressed photos arrive in onPhotoCropped or
 * onCompressed, using the settings returned by getCropParams.
 */
package com.altenix.xueche.coach.ui.mine;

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
import com.altenix.xueche.bean.CoachUserInfo;
import com.altenix.xueche.http.ChCenter;
import com.altenix.xueche.ui.BasePhotoAty;
import com.altenix.xueche.ui.mine.EditPwdAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class AccountManageAty extends BasePhotoAty {
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.linerly_head)
    LinearLayout linerlyHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.linerly_name)
    LinearLayout linerlyName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.linerly_sex)
    LinearLayout linerlySex;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.linerly_birthday)
    LinearLayout linerlyBirthday;
    @Bind(R.id.linerly_edit_pwd)
    LinearLayout linerlyEditPwd;
    /**
     * Set only when the code-3 response is handled; the name row and the name result both read it,
     * so they depend on that response having arrived.
     */
    private CoachUserInfo userInfo;

    private CropParams cropParams;
    private FormBotomDialogBuilder photoDialog;
    private NiftyDialogBuilder sexDialog;
    private DatePickerDialog datePickerDialog;
    private ChCenter chCenter;
    /**
     * Holds the most recently uploaded avatar file. Each upload replaces it, so onDestroy deletes
     * only the last one.
     */
    private File file;


    @Override
    public int getLayoutId() {
        return R.layout.account_data_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("账户管理");

        // The password row is hidden here, so its click case is not reached while it stays gone.
        linerlyEditPwd.setVisibility(View.GONE);
        cropParams = new CropParams(this);
        // Square 200 by 200 output with a 1:1 aspect ratio, so the avatar always comes back
        // square.
        cropParams.outputX = 200;
        cropParams.outputY = 200;
        cropParams.aspectY = 1;
        cropParams.aspectX = 1;

        // One ChCenter serves every request on this screen; each call's last argument comes back
        // as the what code in onSuccess.
        chCenter = new ChCenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (file != null) {
            file.delete();
        }
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Code 3 routes the response to the onSuccess case that parses the account and fills the
        // views.
        chCenter.accinfo(UserManger.getCh_id(), this, 3);
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // The new image is shown before the upload finishes. The file is kept so that onDestroy
        // can delete it, and the upload is tagged code 0.
        imgvHead.setImageURI(uri);
        file = new File(uri.getPath());
        showLoadingDialog("");
        chCenter.editPortrait(UserManger.getCh_id(), file, this, 0);
    }

    @Override
    public void onCompressed(Uri uri) {
        // Same path as a cropped photo: show it, remember the file, and upload it under code 0.
        imgvHead.setImageURI(uri);
        file = new File(uri.getPath());
        showLoadingDialog("");
        chCenter.editPortrait(UserManger.getCh_id(), file, this, 0);
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when the name editor is started, and "name" is the extra
        // that EditCoachNameAty returns on success.
        if (resultCode == RESULT_OK && requestCode == 100) {
            userInfo.setCh_uname(data.getStringExtra("name"));
            tvName.setText(userInfo.getCh_uname());
        }
    }

    @Override
    @OnClick({R.id.linerly_head, R.id.linerly_name, R.id.linerly_sex, R.id.linerly_birthday, R.id.linerly_edit_pwd})
    public void onClick(View view) {
        // The base class handles the click first; then the switch picks the row by view id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.linerly_head:
                // The first tap builds the dialog, which also shows it; later taps only show the
                // instance already built.
                if (photoDialog == null) {
                    initPhotoDialog();
                } else {
                    photoDialog.show();
                }
                break;
            case R.id.linerly_name:
                Bundle bundle = new Bundle();
                // The current name is passed so the editor opens pre-filled.
                bundle.putString("name", userInfo.getCh_uname());
                startActivityForResult(EditCoachNameAty.class, bundle, 100);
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
        // Today's date is the picker's first selection.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear counts from zero, so 5 March 1990 arrives as (1990, 2, 5) and
                // becomes "1990-3-5", without zero padding.
                String birthday = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                tvBirthday.setText(birthday);
                showLoadingDialog("");
                chCenter.editBirth(UserManger.getCh_id(), birthday, AccountManageAty.this, 2);
            }
        }, year, month, day);

        datePickerDialog.show();
    }

    private void initPhotoDialog() {
        photoDialog = new FormBotomDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
        photoDialog.setFB_AddCustomView(view);
        View.OnClickListener listenrer = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (v.getId()) {
                    case R.id.fbtn_one:
                        // Camera and gallery both set enable and compress on the shared cropParams
                        // and call refreshUri before building their intent, so both paths start
                        // from the same settings.
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        intent = CropHelper.buildCameraIntent(cropParams);
                        // Camera and gallery start with different CropHelper request codes, so
                        // their results can be told apart. Each choice closes the dialog after
                        // launching.
                        startActivityForResult(intent, CropHelper.REQUEST_CAMERA);
                        photoDialog.dismiss();
                        break;
                    case R.id.fbtn_two:
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        intent = CropHelper.buildGalleryIntent(cropParams);
                        startActivityForResult(intent, CropHelper.REQUEST_CROP);
                        photoDialog.dismiss();
                        break;
                    // The third button only closes the dialog.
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
        // The left button picks male and the right picks female. The dialog shows only this custom
        // view, with no title and no built-in buttons.
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_layout, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_btn_left:
                        // The label changes before the request is sent, and code 1 tags the
                        // request.
                        tvSex.setText("男");
                        showLoadingDialog("");
                        chCenter.editSex(UserManger.getCh_id(), "男", AccountManageAty.this, 1);
                        sexDialog.dismiss();
                        break;
                    case R.id.tv_btn_right:
                        tvSex.setText("女");
                        showLoadingDialog("");
                        chCenter.editSex(UserManger.getCh_id(), "女", AccountManageAty.this, 1);
                        sexDialog.dismiss();
                        break;
                }
            }
        };
        view.findViewById(R.id.tv_btn_left).setOnClickListener(listener);
        view.findViewById(R.id.tv_btn_right).setOnClickListener(listener);
        sexDialog = new NiftyDialogBuilder(this);
        sexDialog.setND_AddCustomView(view);
        sexDialog.setND_NoTitle(true);
        sexDialog.setND_NoBtn(true);
        sexDialog.show();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Codes 0 to 2 need nothing extra because their views were already updated when the edit
        // was made. Only code 3 carries data to show.
        switch (what) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                userInfo = AppJsonUtil.getObject(result, CoachUserInfo.class);
                // The avatar URL comes from the nested image object of the parsed account.
                imgvHead.setImageURI(Uri.parse(userInfo.getCh_img().getUrl()));
                tvSex.setText(userInfo.getJsex());
                tvName.setText(userInfo.getCh_uname());
                tvBirthday.setText(userInfo.getBirthday());
                break;
        }
        // The base handler runs for every code, after this screen's views have been updated.
        super.onSuccess(result, call, response, what);
    }
}
