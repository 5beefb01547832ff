/*
 * Draws a fixed seven-step progress timeline, from registration through subject four, for one
 * student's StuProgress. Rows are not driven by list items. The adapter reports seven rows and
 * each position maps to one title and one progress stage. setStuProgress must be called before
 * rows render, because convert returns early while the progress is null. The std_status number
 * marks the current step: earlier steps are green, the current one is half green, and later ones
 * are grey with their details hidden. Passed-but-unconfirmed exam steps get a confirm button whose
 * tag, 1–4 for the subject, is sent to the callback.
 */
package com.altenix.xueche.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.JinduBean;
import com.altenix.xueche.bean.StuProgress;

import java.util.List;

public class JinduAdapter extends CommonAdapter<JinduBean> {
	
	private StuProgress stuProgress;

	/**
	 * Seven titles, one per timeline position 0–6; getCount returns the same fixed 7.
	 */
	private String[] titles = new String[]{
			"报名",
			"入学",
			"科目一\n(审核)",
			"科目一\n(理论知识)",
			"科目二\n(场训)",
			"科目三\n(路训)",
			"科目四\n(文明驾驶)"
			};
	
	public JinduAdapter(Context context, List<JinduBean> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, final JinduBean item, int positon) {
		
		// Until setStuProgress supplies data, rows are left unbound.
		if(stuProgress == null)
			return;
		
		// view_1 and view_2 are the connector lines above and below the step dot. The first row
		// hides the upper line but keeps its space (INVISIBLE). The last row removes the lower
		// line (GONE).
		if(positon == 0){
			holder.getView(R.id.view_1).setVisibility(View.INVISIBLE);
			holder.getView(R.id.view_2).setVisibility(View.VISIBLE);
		}else if(positon == getCount()-1){
			holder.getView(R.id.view_1).setVisibility(View.VISIBLE);
			holder.getView(R.id.view_2).setVisibility(View.GONE);
		}else{
			holder.getView(R.id.view_1).setVisibility(View.VISIBLE);
			holder.getView(R.id.view_2).setVisibility(View.VISIBLE);
		}

		TextView tvTitle = (TextView) holder.getView(R.id.tv_titile);
		tvTitle.setText(titles[positon]);
		
		holder.getView(R.id.tv_stu_info).setVisibility(View.VISIBLE);
		holder.getView(R.id.tv_confirm).setVisibility(View.VISIBLE);
		holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
		
		// Steps are numbered position+1 and compared with std_status. For example, with std_status
		// "4", positions 0–2 are fully green, position 3 is current (green above, grey below), and
		// positions 4–6 are grey.
		if(positon+1 < Integer.parseInt(stuProgress.getStd_status())){
			//绿色色
			holder.setImageByResource(R.id.imgv_state, R.drawable.imgv_quan_jindu_green);
			tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_green));
			holder.getView(R.id.view_1).setBackgroundResource(R.color.text_green);

			holder.getView(R.id.view_2).setBackgroundResource(R.color.text_green);
		}else if(positon+1 == Integer.parseInt(stuProgress.getStd_status())){
			//正在进行
			holder.setImageByResource(R.id.imgv_state, R.drawable.imgv_quan_jindu_green);
			tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_green));
			holder.getView(R.id.view_1).setBackgroundResource(R.color.text_green);
			holder.getView(R.id.view_2).setBackgroundResource(R.color.shen_gray);
		}else {
			//未到达
			holder.setImageByResource(R.id.imgv_state, R.drawable.imgv_quan_jindu_gray);
			tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_gray));
			holder.getView(R.id.view_1).setBackgroundResource(R.color.shen_gray);
			holder.getView(R.id.view_2).setBackgroundResource(R.color.shen_gray);
		}
		
		TextView tvConfirm = (TextView) holder.getView(R.id.tv_confirm);
		switch (positon) {
		case 0://报名				
			holder.setTextViewText(R.id.tv_stu_info, "报名");
			holder.setTextViewText(R.id.tv_time, stuProgress.getO_created());
			holder.getView(R.id.tv_confirm).setVisibility(View.GONE);
			break;
		case 1://入学			
			holder.setTextViewText(R.id.tv_stu_info, "入学");
			holder.setTextViewText(R.id.tv_time, stuProgress.getUse_time());
			holder.getView(R.id.tv_confirm).setVisibility(View.GONE);
			break;
		case 2://科目一审核
			holder.setTextViewText(R.id.tv_stu_info, "科目一审核");
			holder.setTextViewText(R.id.tv_time, stuProgress.getK1_audit_time());
			holder.getView(R.id.tv_confirm).setVisibility(View.GONE);
			break;
		case 3://科目一理论知识

			tvConfirm.setVisibility(View.VISIBLE);
			
			boolean isPass1 = false;
			// A score of 90 or more counts as passed. For example, 89 shows "未通过" and a disabled
			// button, while 90 shows "通过".
			if(stuProgress.getK1_score() >= 90){
				isPass1 = true;
			}
			String k1 = "考试得分:"+stuProgress.getK1_score()+"分"
					+"  状态："+(isPass1?"通过":"未通过");

			holder.setTextViewText(R.id.tv_stu_info, k1);
			holder.setTextViewText(R.id.tv_time, stuProgress.getK1_type_time());
			
			if(isPass1){
				//是否通过
				if(stuProgress.getK1_ok() == 1){
					setBtnYQR(tvConfirm);
				}else{
					//去确认
					setBtnQR(tvConfirm);
					tvConfirm.setTag(1);
					tvConfirm.setOnClickListener(listener);
				}
			}else{
				//不通过
				setBtnWTG(tvConfirm);
			}
		
			break;
		case 4://科目二场训
			
			tvConfirm.setVisibility(View.VISIBLE);
			
			boolean isPass2 = false;
			if(stuProgress.getK2_score() >= 90){
				isPass2 = true;
			}
			String k2 = "考试得分:"+stuProgress.getK2_score()+"分"
					+"  状态："+(isPass2?"通过":"未通过");

			holder.setTextViewText(R.id.tv_stu_info, k2);
			holder.setTextViewText(R.id.tv_time, stuProgress.getK2_type_time());
				
			if(isPass2){
				//是否通过
				if(stuProgress.getK2_ok() == 1){
					setBtnYQR(tvConfirm);
				}else{
					//去确认
					setBtnQR(tvConfirm);
					tvConfirm.setTag(2);
					tvConfirm.setOnClickListener(listener);
				}
			}else{
				//不通过
				setBtnWTG(tvConfirm);
			}
		
			break;
		case 5://科目三路训
			tvConfirm.setVisibility(View.VISIBLE);
			
			boolean isPass3 = false;
			if(stuProgress.getK3_score() >= 90){
				isPass3 = true;
			}
			String k3 = "考试得分:"+stuProgress.getK3_score()+"分"
					+"  状态："+(isPass3?"通过":"未通过");

			holder.setTextViewText(R.id.tv_stu_info, k3);
			holder.setTextViewText(R.id.tv_time, stuProgress.getK3_type_time());
				
			if(isPass3){
				//是否通过
				if(stuProgress.getK3_ok() == 1){
					setBtnYQR(tvConfirm);
				}else{
					//去确认
					setBtnQR(tvConfirm);
					tvConfirm.setTag(3);
					tvConfirm.setOnClickListener(listener);
				}
			}else{
				//不通过
				setBtnWTG(tvConfirm);
			}
		

			break;
		case 6://科目四文明驾驶
			tvConfirm.setVisibility(View.VISIBLE);
			
			boolean isPass4 = false;
			if(stuProgress.getK4_score() >= 90){
				isPass4 = true;
			}
			String k4 = "考试得分:"+stuProgress.getK4_score()+"分"
					+"  状态："+(isPass4?"通过":"未通过");

			holder.setTextViewText(R.id.tv_stu_info, k4);
			holder.setTextViewText(R.id.tv_time, stuProgress.getK4_type_time());
				
			if(isPass4){
				//是否通过
				if(stuProgress.getK4_ok() == 1){
					setBtnYQR(tvConfirm);
				}else{
					//去确认
					setBtnQR(tvConfirm);
					tvConfirm.setTag(4);
					tvConfirm.setOnClickListener(listener);
				}
			}else{
				//不通过
				setBtnWTG(tvConfirm);
			}
			


			break;
		default:
			break;
		}
		
		// Steps beyond the current one hide all their detail views, even though the switch above
		// filled them in.
		if(positon+1 > Integer.parseInt(stuProgress.getStd_status())){
			holder.getView(R.id.tv_stu_info).setVisibility(View.GONE);
			holder.getView(R.id.tv_confirm).setVisibility(View.GONE);
			holder.getView(R.id.tv_time).setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * One listener is shared by all rows and reads the subject number from the clicked view's tag.
	 * It passes that number as the callback's first argument with 0 as the second. Views without a
	 * tag are ignored.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v.getTag() != null){
				int type = (Integer) v.getTag();
				adapterCallback.adapterInfotoActiity(type, 0);
			}
		}
	};
	
	/**
	 * Disabled grey "确定" state, used when the score is below the pass mark.
	 */
	private void setBtnWTG(TextView tvConfirm){
		tvConfirm.setText("确定");
		tvConfirm.setEnabled(false);
		tvConfirm.setTextColor(mContext.getResources().getColor(R.color.hint_gray));
		tvConfirm.setBackgroundResource(R.drawable.shape_gray_3);
	}
	/**
	 * Enabled blue "确认" state; only this state is given the click listener.
	 */
	private void setBtnQR(TextView tvConfirm){
		tvConfirm.setText("确认");
		tvConfirm.setEnabled(true);
		tvConfirm.setTextColor(mContext.getResources().getColor(R.color.white));
		tvConfirm.setBackgroundResource(R.drawable.shape_blue_3);
	}
	/**
	 * Disabled grey "已确认" state, used once the step's ok flag equals 1.
	 */
	private void setBtnYQR(TextView tvConfirm){
		tvConfirm.setText("已确认");
		tvConfirm.setEnabled(false);
		tvConfirm.setTextColor(mContext.getResources().getColor(R.color.hint_gray));
		tvConfirm.setBackgroundResource(R.drawable.shape_gray_3);
	}
	/**
	 * Stores the progress and calls notifyDataSetChanged so that all seven rows rebind with it.
	 */
	public void setStuProgress(StuProgress stuProgress) {
		this.stuProgress = stuProgress;
		this.notifyDataSetChanged();
	}

	/**
	 * The row count is fixed at 7 regardless of the list passed to the constructor, matching the
	 * length of titles.
	 */
	@Override
	public int getCount() {
		return 7;
	}

	@Override
	public JinduBean getItem(int position) {
		return null;
	}
}
