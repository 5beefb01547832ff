/*
 * Binds a user's booked orders: coach photo, name, subject and pass rate, a status label, a star
 * image and score, and how often the coach was booked. The y_status code drives both the label and
 * an action button. Every action is reported through the inherited adapterCallback with a code (0
 * to confirm the end, 1 to evaluate, 2 to contact the coach), so the host decides what each tap
 * does.
 */
package com.altenix.xueche.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.BookOrderInfo;

import java.util.List;

//用户个人中心预约详情适配器
public class UserOrderAdapter extends CommonAdapter<BookOrderInfo> {
    /**
     * The label is looked up by y_status parsed as an int, so valid codes are 0–7. Codes 0 and 7
     * share the same text, and anything out of range or non-numeric throws while binding.
     */
    private String[] status = new String[]{
            "待付款", "已预约", "已取消", "等待学员上课", "课程进行中", "已结束", "课程完成"
            , "待付款"};
    /**
     * Six images for scores 0–5, indexed directly by the parsed star value.
     */
    private int[] starImgs = new int[]{R.drawable.imgv_rating_0, R.drawable.imgv_rating_1, R.drawable.imgv_rating_2, R.drawable.imgv_rating_3, R.drawable.imgv_rating_4, R.drawable.imgv_rating_5};

    public UserOrderAdapter(Context context, List<BookOrderInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final BookOrderInfo item, int positon) {
        //头像
        holder.setImageByUrl(R.id.imgv_head, item.getCh_img().getUrl());
        holder.setTextViewText(R.id.tv_name, "教练姓名：" + item.getCh_name());
        // Only a teach equal to "2" shows subject two; every other value falls to subject three,
        // and a null teach throws here.
        if (item.getTeach().equals("2")) {
            holder.setTextViewText(R.id.tv_coach_info, item.getT_item() + "    科目二    通过率：" + item.getPassrate());

        } else {
            holder.setTextViewText(R.id.tv_coach_info, item.getT_item() + "    科目三    通过率：" + item.getPassrate());

        }
        holder.setTextViewText(R.id.tv_status, status[Integer.parseInt(item.getY_status())]);
        // One parse feeds both the image and the text, so star "4" shows imgv_rating_4 and "4分".
        int star = Integer.parseInt(item.getStar());
        holder.setImageByResource(R.id.imgv_comment_core, starImgs[star]);
        holder.setTextViewText(R.id.tv_comment_info, star + "分");

        TextView tvTotal = (TextView) holder.getView(R.id.tv_yuyue_num);
        tvTotal.setText(Html.fromHtml("被预约<font color=\"#3F3F3F\""
                + ">"
                + item.getB_num() + "</font>次"));

        // Rows are reused across orders. So every branch below either hides the button row or sets
        // its text, colour, background and click listener again.
        final TextView tvBtn = (TextView) holder.getView(R.id.tv_btn);
        // Status 5 offers confirm-end (code 0). Status 6 offers evaluation (code 1) while is_ping
        // is "0"; otherwise a grey button shows with its listener removed, so taps do nothing.
        // Every other status hides the button row.
        if (item.getY_status().equals("5")) {
            holder.getView(R.id.linerly_btn).setVisibility(View.VISIBLE);
            tvBtn.setText("确认结束");
            tvBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            tvBtn.setBackgroundResource(R.drawable.shape_blue_3);
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallback.adapterInfotoActiity(item, 0);
                }
            });
        } else if (item.getY_status().equals("6")) {
            if (item.getIs_ping().equals("0")) {
                holder.getView(R.id.linerly_btn).setVisibility(View.VISIBLE);
                tvBtn.setText("服务评价");
                tvBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                tvBtn.setBackgroundResource(R.drawable.shape_blue_3);
                tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(item, 1);
                    }
                });
            } else {
                holder.getView(R.id.linerly_btn).setVisibility(View.VISIBLE);
                holder.getView(R.id.linerly_btn).setVisibility(View.VISIBLE);
                tvBtn.setText("已评价");
                tvBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                tvBtn.setBackgroundResource(R.drawable.shape_gray_3);
                tvBtn.setOnClickListener(null);
            }
        } else {
            holder.getView(R.id.linerly_btn).setVisibility(View.GONE);

        }
        // The contact link is bound for every status and always reports code 2 with the row's
        // order.
        holder.getView(R.id.tv_link_coach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallback.adapterInfotoActiity(item, 2);
            }
        });

    }
}
