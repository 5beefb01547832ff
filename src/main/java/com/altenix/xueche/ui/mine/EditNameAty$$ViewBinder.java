/*
 * Wires EditNameAty's views for ButterKnife: bind lets the parent binder run first, then looks up
 * the name field and the confirm button and routes confirm clicks to the activity's onClick;
 * unbind undoes this by clearing both fields.
 */
package com.altenix.xueche.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

import info.hoang8f.widget.FButton;

public class EditNameAty$$ViewBinder<T extends EditNameAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so the
        // layout must contain edit_name.
        view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
        target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
        view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
        target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onClick(p0);}
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.editName = null;
        target.fbtnConfirm = null;
    }
}
