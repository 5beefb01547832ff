// Stand-in for the app's base library com.android.frame (not served by any registry): a reusable centred dialog around a custom view.
package com.android.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Built in code: an optional title, the custom view, an optional 确定 button. */
public class NiftyDialogBuilder extends Dialog {
    private final TextView title;
    private final FrameLayout content;
    private final Button button;

    public NiftyDialogBuilder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setText("提示");
        title.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        content = new FrameLayout(context);
        button = new Button(context);
        button.setText("确定");
        button.setOnClickListener(v -> dismiss());
        root.addView(title);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(button);
        setContentView(root);
        setCanceledOnTouchOutside(false);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public NiftyDialogBuilder setND_AddCustomView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.removeAllViews();
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public NiftyDialogBuilder setND_NoTitle(boolean noTitle) {
        title.setVisibility(noTitle ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setND_NoBtn(boolean noBtn) {
        button.setVisibility(noBtn ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setNd_IsOnTouchOutside(boolean cancelOnTouchOutside) {
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        return this;
    }
}
