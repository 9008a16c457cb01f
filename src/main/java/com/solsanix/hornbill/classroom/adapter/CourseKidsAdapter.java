/*
 * RecyclerView adapter for kids' items: each row shows the name, the author after a "来自：" prefix,
 * play and like counts as text, and a rounded Glide image when an image key exists.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.CourseKidsBean;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;

import java.util.List;

/**
 * 小孩说列表适配器
 */

public class CourseKidsAdapter extends BaseRecycleAdapter<CourseKidsBean> {
  /**
   * Context passed to Glide for the rounded image load.
   */
  private Context mContext;
  public CourseKidsAdapter(Context context,List<CourseKidsBean> datas) {
    super(datas);
    mContext = context;
  }

  @Override
  protected void bindData(BaseViewHolder holder, int position) {
    // Read once and reused for every field of this row.
    CourseKidsBean itemBean = datas.get(position);
    TextView titleTv = holder.getView(R.id.kids_title_tv);
    titleTv.setText(itemBean.getName());
    TextView fromTv = holder.getView(R.id.kids_from_tv);
    // Prefixes the author with "来自："; an author of "Lily" shows "来自：Lily".
    fromTv.setText("来自："+itemBean.getAuthor());
    TextView showTv = holder.getView(R.id.kids_show_tv);
    // Counts are converted with String.valueOf, so a play count of 12 shows "12".
    showTv.setText(String.valueOf(itemBean.getPlayCount()));
    TextView likeTv = holder.getView(R.id.kids_like_tv);
    likeTv.setText(String.valueOf(itemBean.getLikeCount()));

    ImageView ImgIv = holder.getView(R.id.kids_img_iv);
    // The image is only requested when the key is non-empty; the URL is the CDN host followed by
    // the key.
    if (!TextUtils.isEmpty(datas.get(position).getImgKey())){
      GlideImgManager.glideLoaderRounded(mContext,"http://share-cdn.example/"+itemBean.getImgKey(),ImgIv);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_course_kids;
  }
}
