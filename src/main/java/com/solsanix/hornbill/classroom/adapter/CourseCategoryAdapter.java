/*
 * List adapter for course categories built on BaseSuperAdapter: the base inflates the item layout,
 * getViewHolder wraps the row in a ButterKnife-bound ViewHolder, and setItemData fills it per
 * position. Each row shows the category name and, when an image key is present, an image loaded
 * through Glide from the CDN host plus that key.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseSuperAdapter;
import com.solsanix.hornbill.classroom.entity.CourseCategoryBean;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;

import java.util.List;

/**
 * 课程栏目适配器
 */

public class CourseCategoryAdapter extends BaseSuperAdapter<CourseCategoryBean> {

  public CourseCategoryAdapter(Activity activity, List dataList) {
    super(activity, dataList);
  }

  @Override
  public int getItemLayoutResId() {
    return R.layout.item_course_category;
  }

  @Override
  public Object getViewHolder(View rootView) {
    // setItemData casts its holder back to this ViewHolder, so both must stay the same type.
    return new ViewHolder(rootView);
  }

  @Override
  public void setItemData(int position, CourseCategoryBean dataItem, Object viewHolder) {
    final ViewHolder myHolder = (ViewHolder) viewHolder;
    // The title is set for every row, whether or not an image is loaded.
    myHolder.homeCategoryTitle.setText(dataItem.getName());
    if (!TextUtils.isEmpty(dataItem.getImgKey())){
      GlideImgManager.glideLoaderNormal(context,"http://share-cdn.example/"+dataItem.getImgKey(),myHolder.homeCategoryImage);
    }
  }

  /**
   * Inner (non-static) holder whose two views are looked up by ButterKnife from the row root.
   */
  class ViewHolder {
    @BindView(R.id.home_category_image)
    ImageView homeCategoryImage;
    @BindView(R.id.home_category_title)
    TextView homeCategoryTitle;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
