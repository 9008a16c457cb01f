/*
 * RecyclerView adapter for a ranked category list: each row shows a one-based rank number and the
 * category name.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.CourseListCategory;

import java.util.List;

/**
 * 课程栏目列表页面的适配器
 */

public class CourseCategoryListAdapter extends BaseRecycleAdapter<CourseListCategory> {
  public CourseCategoryListAdapter(List<CourseListCategory> datas) {
    super(datas);
  }

  @Override
  protected void bindData(BaseViewHolder holder, int position) {
    TextView tv = holder.getView(R.id.category_sn_ranking_tv);
    // The rank is position plus one, so position 0 shows "1" and position 9 shows "10".
    tv.setText(String.valueOf((position+1)));
    TextView title = holder.getView(R.id.category_title_tv);
    title.setText(datas.get(position).getName());
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_course_category_list;
  }
}
