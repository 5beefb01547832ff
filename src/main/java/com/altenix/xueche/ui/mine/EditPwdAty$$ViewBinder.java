/*
 * Wires EditPwdAty's three password fields and confirm button for ButterKnife after the parent
 * binder runs, sends confirm clicks to the activity's onClick, and clears all four fields on
 * unbind.
 */
package com.altenix.xueche.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

import info.hoang8f.widget.FButton;

public class EditPwdAty$$ViewBinder<T extends EditPwdAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup fails with the quoted description if the layout lacks the id, so all three
        // inputs and the button are required.
        view = finder.findRequiredView(source, R.id.edit_old_pwd, "field 'editOldPwd'");
        target.editOldPwd = finder.castView(view, R.id.edit_old_pwd, "field 'editOldPwd'");
        view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'");
        target.editNewPwd = finder.castView(view, R.id.edit_new_pwd, "field 'editNewPwd'");
        view = finder.findRequiredView(source, R.id.edit_new_repwd, "field 'editNewRepwd'");
        target.editNewRepwd = finder.castView(view, R.id.edit_new_repwd, "field 'editNewRepwd'");
        view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
        target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
        // DebouncingOnClickListener drops a click that follows another too quickly, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onClick(p0);}
        });
    }

    @Override
    public void unbind(T target) {
        // The parent unbind runs first, then the references are dropped so the activity no longer
        // holds the views.
        super.unbind(target);

        target.editOldPwd = null;
        target.editNewPwd = null;
        target.editNewRepwd = null;
        target.fbtnConfirm = null;
    }
}
