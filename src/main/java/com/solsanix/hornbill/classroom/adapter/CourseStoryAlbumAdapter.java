/*
 * Fills each album row of a list from a CourseStoryAlbumBean. The base adapter takes the row
 * layout from getItemLayoutResId and wraps each row with getViewHolder. It then calls setItemData
 * with the position, the bean and that holder, which this class casts back to its own ViewHolder
 * type.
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
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumBean;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class CourseStoryAlbumAdapter extends BaseSuperAdapter<CourseStoryAlbumBean> {
    public CourseStoryAlbumAdapter(Activity context, List<CourseStoryAlbumBean> mList) {
        super(context, mList);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_course_story_album;
    }

    @Override
    public Object getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void setItemData(int position, CourseStoryAlbumBean bean, Object viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // 设置内容
        holder.courseAlbumNum.setText(String.format(context.getString(R.string.story_count), bean.getWorksCount()));
        holder.courseAlbumTitle.setText(bean.getName());
        // The HTML description is rendered into the intro text with no caching, with images
        // auto-fixed and resized, links not clickable, and this adapter as the RichText tag.
        RichText.fromHtml(bean.getDescription())
                .autoFix(true)
                .resetSize(true)
                .cache(CacheType.none)
                .clickable(false)
                .bind(this)
                .into(holder.courseAlbumIntro);

        // An empty image key starts no load and leaves the ImageView as it is; otherwise the key
        // is appended to the share CDN base and drawn with rounded corners.
        if (!TextUtils.isEmpty(bean.getImgKey())) {
            GlideImgManager.glideLoaderRounded(context, "http://cdn-share.example/" + bean.getImgKey(), holder.courseAlbumIv);
        }
    }

    static class ViewHolder {
        @BindView(R.id.course_album_iv)
        ImageView courseAlbumIv;
        @BindView(R.id.course_album_num)
        TextView courseAlbumNum;
        @BindView(R.id.course_album_title)
        TextView courseAlbumTitle;
        @BindView(R.id.course_album_intro)
        TextView courseAlbumIntro;

        ViewHolder(View view) {
            // Fills the four annotated fields through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }
}
