package com.altenix.xueche.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.altenix.xueche.bean.BannerInfo;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Home banner page: one full-size SimpleDraweeView showing the banner image. Each page has its own
 * instance, so UpdateUI always fills that page's view.
 */
public class BannerIndexAdapter implements Holder<BannerInfo> {

    private SimpleDraweeView imageView;

    public BannerIndexAdapter() {
    }

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerInfo data) {
        imageView.setImageURI(Uri.parse(data.getImg().getUrl()));
    }
}
