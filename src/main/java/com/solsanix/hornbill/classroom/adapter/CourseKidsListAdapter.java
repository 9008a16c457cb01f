/*
 * RecyclerView adapter for the kids' list page: each non-null item fills its name, author quote,
 * play and like counts, and a rounded Glide image from the CDN host plus the image key. It uses a
 * different layout and view ids from CourseKidsAdapter.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.CourseKidsBean;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;

import java.util.List;

/**
 * 小孩说列表适配器
 */

public class CourseKidsListAdapter extends BaseRecycleAdapter<CourseKidsBean> {
  /**
   * Context used both for the quote string resource and for Glide.
   */
  private Context mContext;
  public CourseKidsListAdapter(List<CourseKidsBean> datas,Context context) {
    super(datas);
    mContext = context;
  }

  @Override
  protected void bindData(BaseViewHolder holder, int position) {
    CourseKidsBean item = datas.get(position);
    // A null item leaves the row's views untouched instead of throwing.
    if (item != null) {
      TextView titleTv = holder.getView(R.id.kids_title_tv);
      titleTv.setText(item.getName());
      TextView quoteTv = holder.getView(R.id.kids_quote_tv);
      // The author is inserted into the R.string.quote format with String.format.
      quoteTv.setText(String.format(mContext.getString(R.string.quote), item.getAuthor()));
      TextView seeTv = holder.getView(R.id.kids_see_tv);
      // Counts are shown with String.valueOf, so a like count of 3 shows "3".
      seeTv.setText(String.valueOf(item.getPlayCount()));
      TextView likeTv = holder.getView(R.id.kids_like_tv);
      likeTv.setText(String.valueOf(item.getLikeCount()));
      if (!TextUtils.isEmpty(item.getImgKey())) {
        GlideImgManager.glideLoaderRounded(mContext, "http://share-cdn.example/" + item.getImgKey(), holder.getView(R.id.kids_img_iv));
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_kids;
  }
}
