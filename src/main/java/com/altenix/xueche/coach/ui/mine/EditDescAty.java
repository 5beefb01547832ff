/*
 * Screen for editing a description. initData fills the text box from the "desc" intent extra. The
 * finish menu item rejects empty text, or else shows a loading dialog and submits the text through
 * ChCenter with request code 0. onSuccess for that code shows the server message, returns the
 * submitted text to the caller under "desc" with RESULT_OK, and closes the screen.
 */
package com.altenix.xueche.coach.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;

import com.altenix.xueche.R;
import com.altenix.xueche.http.ChCenter;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

public class EditDescAty extends BaseToolbarAty {

    @Bind(R.id.edit_desc)
    EditText editDesc;

    private String desc;

    @Override
    public int getLayoutId() {
        return R.layout.edit_desc_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("修改简介");
        // Without a "desc" extra this is null, and setText then leaves the box empty.
        desc = getIntent().getStringExtra("desc");
        editDesc.setText(desc);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void requestData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_finish){
            // desc is overwritten with the edited text, so the result sent back in onSuccess is
            // what was submitted, not the original extra.
            desc = editDesc.getText().toString();
            if(TextUtils.isEmpty(desc)){
                showToast("简介不能为空");
            }else{
                showLoadingDialog("");
                // Request code 0 is what onSuccess checks for; this activity is passed as the
                // callback.
                new ChCenter().editDesc(UserManger.getCh_id(),desc,this,0);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Only the description update uses code 0 here, so other responses fall straight through
        // to the base handler.
        if(what == 0){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            Intent intent = new Intent();
            intent.putExtra("desc",desc);
            setResult(RESULT_OK,intent);
            finish();
        }
        super.onSuccess(result, call, response, what);
    }
}
