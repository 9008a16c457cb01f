/*
 * RecyclerView adapter for course columns: each row only shows an image, loaded with rounded
 * corners through Glide from the CDN host plus the item's image key.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.CourseColumnBean;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;

import java.util.List;

/**
 * 课程栏目专栏适配器
 */

public class CourseColumnAdapter extends BaseRecycleAdapter<CourseColumnBean> {
  /**
   * Context passed to Glide for image loading.
   */
  private Context mContext;

  public CourseColumnAdapter(Context context,List<CourseColumnBean> datas) {
    super(datas);
    mContext = context;
  }

  @Override
  protected void bindData(BaseViewHolder holder, int position) {
    ImageView columnIv = holder.getView(R.id.course_column_iv);
    if (!TextUtils.isEmpty(datas.get(position).getImgKey())){
      GlideImgManager.glideLoaderRounded(mContext,"http://share-cdn.example/"+datas.get(position).getImgKey(),columnIv);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_course_column;
  }
}
