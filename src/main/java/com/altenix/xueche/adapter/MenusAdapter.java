/*
 * Binds home-menu entries to RecyclerView rows. Each row shows the entry's icon, loaded from its
 * URL, and its title. In mode 0, tapping an entry whose type parses to 2 sends the user on through
 * yuyueStudy, according to login state and role. The mode lives in the type field, which is 0
 * until setType is called and is read each time a row is bound, so setType should come before the
 * list is shown or rebound. Navigation goes through the context, kept as a BaseActivity.
 */
package com.altenix.xueche.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.android.frame.adapter.ViewHolder;
import com.android.frame.adapter.recyleview.RVCommonAdapter;
import com.android.frame.ui.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.MenuInfo;
import com.altenix.xueche.ui.index.YuyueFillInfoAty;
import com.altenix.xueche.ui.index.YuyueStudyAty;
import com.altenix.xueche.ui.logorreg.ChooseRoleAty;
import com.altenix.xueche.utils.UserManger;

import java.util.List;

public class MenusAdapter extends RVCommonAdapter<MenuInfo> {
    private int type;
    private BaseActivity activity;

    public MenusAdapter(Context context, int layoutId, List<MenuInfo> datas) {
        super(context, layoutId, datas);
        // The cast requires the adapter to be created with a BaseActivity; any other Context
        // throws ClassCastException here, at construction.
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final MenuInfo menuInfo, int position) {
        SimpleDraweeView imgIcon = (SimpleDraweeView) holder.getView(R.id.imgv_menu);
        imgIcon.setImageURI(Uri.parse(menuInfo.getIcon().getUrl()));
        holder.setTextViewText(R.id.tv_titile, menuInfo.getTitle());
        if (type == 0) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type text is parsed at tap time, not while binding, so a non-numeric
                    // value throws NumberFormatException on click; numeric values other than 2 do
                    // nothing.
                    switch (Integer.parseInt(menuInfo.getType())) {
                        case 2:
                            yuyueStudy();
                            break;

                    }
                }
            });
        } else if (type == 1) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (Integer.parseInt(menuInfo.getType())) {

                    }
                }
            });
        }
    }

    /**
     * A user who is not logged in goes to role choice. A logged-in user with role "0" goes to
     * YuyueFillInfoAty and one with role "1" to YuyueStudyAty. Any other role does nothing.
     */
    private void yuyueStudy() {
        if (UserManger.isLogin()) {
            if (UserManger.getMyType().equals("0")) {
                activity.startActivity(YuyueFillInfoAty.class, null);
            } else if (UserManger.getMyType().equals("1")) {
                activity.startActivity(YuyueStudyAty.class, null);
            }
        } else {
            activity.startActivity(ChooseRoleAty.class, null);
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
