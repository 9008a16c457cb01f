/*
 * List adapter for course stories built on BaseSuperAdapter: the base inflates the item layout,
 * getViewHolder wraps the row in a ButterKnife-bound ViewHolder, and setItemData fills it per
 * position. Each row shows the story name and, when an image key exists, an image loaded through
 * Glide from the CDN host plus that key.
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
import com.solsanix.hornbill.classroom.entity.CourseStoryBean;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;

import java.util.List;

/**
 * 课程故事适配器
 */

public class CourseStoryAdapter extends BaseSuperAdapter<CourseStoryBean> {

  public CourseStoryAdapter(Activity activity, List<CourseStoryBean> dataList) {
    super(activity, dataList);
  }

  @Override
  public int getItemLayoutResId() {
    return R.layout.item_course_story;
  }

  @Override
  public Object getViewHolder(View rootView) {
    // setItemData casts its holder back to this ViewHolder, so both must stay the same type.
    return new ViewHolder(rootView);
  }

  @Override
  public void setItemData(int position, CourseStoryBean dataItem, Object viewHolder) {
    final ViewHolder myHolder = (ViewHolder) viewHolder;
    // The title view shares its id with the category item layout and is set for every row.
    myHolder.homeCategoryTitle.setText(dataItem.getName());
    if (!TextUtils.isEmpty(dataItem.getImgKey())){
      GlideImgManager.glideLoaderNormal(context,"http://share-cdn.example/"+dataItem.getImgKey(),myHolder.courseStoryImage);
    }
  }

  /**
   * Static holder whose two views are looked up by ButterKnife from the row root.
   */
  static class ViewHolder {
    @BindView(R.id.course_story_image)
    ImageView courseStoryImage;
    @BindView(R.id.home_category_title)
    TextView homeCategoryTitle;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
