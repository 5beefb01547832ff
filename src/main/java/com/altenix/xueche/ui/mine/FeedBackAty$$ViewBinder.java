/*
 * Wires FeedBackAty's feedback text box and confirm button for ButterKnife after the parent binder
 * runs, routing debounced confirm clicks to the activity's onClick and clearing both fields on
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

public class FeedBackAty$$ViewBinder<T extends FeedBackAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Both ids must exist in the inflated layout, or the lookup fails naming the quoted field.
        view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
        target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
        view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
        target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onClick(p0);}
        });
    }

    @Override
    public void unbind(T target) {
        // Parent unbinding happens before these two references are cleared, mirroring the order
        // used in bind.
        super.unbind(target);

        target.editContent = null;
        target.fbtnConfirm = null;
    }
}
