/*
 * Wires the order-confirmation screen's views to its fields and its confirm button to its click
 * handler, after the toolbar base binder has bound the fields it handles. bind looks up each view
 * id in source through the finder and casts it to the field's declared type. unbind clears the
 * same fields after the base unbind. The two methods stay in step: each of the sixteen fields set
 * in bind is also nulled in unbind, so no view is kept through these references once the screen is
 * unbound.
 */
package com.altenix.xueche.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

/**
 * T is bounded by ConfirmOrderAty so the binder can write the activity's package-private view
 * fields directly.
 */
public class ConfirmOrderAty$$ViewBinder<T extends ConfirmOrderAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binder handles the fields declared in the toolbar base class, and this
        // method adds only the subclass's own fields.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws, naming the field in the message, when the id is absent from the
        // layout. A layout missing any of these ids therefore stops binding here rather than
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
        // castView casts the found view to the field type; a view of another class under this id
        // fails here with the same description string.
        target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
        view = finder.findRequiredView(source, R.id.tv_student_info1, "field 'tvStudentInfo1'");
        target.tvStudentInfo1 = finder.castView(view, R.id.tv_student_info1, "field 'tvStudentInfo1'");
        view = finder.findRequiredView(source, R.id.tv_student_info2, "field 'tvStudentInfo2'");
        target.tvStudentInfo2 = finder.castView(view, R.id.tv_student_info2, "field 'tvStudentInfo2'");
        view = finder.findRequiredView(source, R.id.tv_student_info3, "field 'tvStudentInfo3'");
        target.tvStudentInfo3 = finder.castView(view, R.id.tv_student_info3, "field 'tvStudentInfo3'");
        view = finder.findRequiredView(source, R.id.tv_student_info4, "field 'tvStudentInfo4'");
        target.tvStudentInfo4 = finder.castView(view, R.id.tv_student_info4, "field 'tvStudentInfo4'");
        view = finder.findRequiredView(source, R.id.tv_book_changdi, "field 'tvBookChangdi'");
        target.tvBookChangdi = finder.castView(view, R.id.tv_book_changdi, "field 'tvBookChangdi'");
        view = finder.findRequiredView(source, R.id.tv_book_type, "field 'tvBookType'");
        target.tvBookType = finder.castView(view, R.id.tv_book_type, "field 'tvBookType'");
        view = finder.findRequiredView(source, R.id.tv_jiakao_type, "field 'tvJiakaoType'");
        target.tvJiakaoType = finder.castView(view, R.id.tv_jiakao_type, "field 'tvJiakaoType'");
        view = finder.findRequiredView(source, R.id.tv_banji_type, "field 'tvBanjiType'");
        target.tvBanjiType = finder.castView(view, R.id.tv_banji_type, "field 'tvBanjiType'");
        view = finder.findRequiredView(source, R.id.tv_yuyue_time, "field 'tvYuyueTime'");
        target.tvYuyueTime = finder.castView(view, R.id.tv_yuyue_time, "field 'tvYuyueTime'");
        view = finder.findRequiredView(source, R.id.tv_yueyue_jiaolian, "field 'tvYueyueJiaolian'");
        target.tvYueyueJiaolian = finder.castView(view, R.id.tv_yueyue_jiaolian, "field 'tvYueyueJiaolian'");
        view = finder.findRequiredView(source, R.id.tv_moneydetail, "field 'tvMoneydetail'");
        target.tvMoneydetail = finder.castView(view, R.id.tv_moneydetail, "field 'tvMoneydetail'");
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
        view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
        target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
        view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
        target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
        view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tvBeizhu'");
        target.tvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'tvBeizhu'");
        // The confirm button is looked up only to attach a listener and no field keeps it, which
        // is why unbind has no line for it.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // confirm reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Base fields are cleared first, then each field this class set in bind.
        super.unbind(target);
        target.imgvHead = null;
        target.tvStudentInfo1 = null;
        target.tvStudentInfo2 = null;
        target.tvStudentInfo3 = null;
        target.tvStudentInfo4 = null;
        target.tvBookChangdi = null;
        target.tvBookType = null;
        target.tvJiakaoType = null;
        target.tvBanjiType = null;
        target.tvYuyueTime = null;
        target.tvYueyueJiaolian = null;
        target.tvMoneydetail = null;
        target.tvTotalPrice = null;
        target.editRemark = null;
        target.tvPayMoney = null;
        target.tvBeizhu = null;
    }
}
