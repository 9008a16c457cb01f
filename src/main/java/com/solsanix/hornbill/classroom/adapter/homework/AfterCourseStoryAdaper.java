/*
 * Shows CourseDocumentInfo items as rows of rounded images in a RecyclerView. Each row's image URL
 * is a fixed static-file host prefix followed by the item's image key. The list is kept by
 * reference from the constructor, so the owner changes it and then notifies the adapter. A tap on
 * the whole row goes to an optional listener set through setItemClickLlistener, which can be set
 * before or after binding because the handler reads the field at click time.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.homework.CourseDocumentInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;

import java.util.List;

/**
 * 课后故事Adapter
 */
public class AfterCourseStoryAdaper extends RecyclerView.Adapter<AfterCourseStoryAdaper.AfterCourseStoryViewHolder> {
    /**
     * Used both to inflate rows and as the context for Glide image loads.
     */
    private Context mContext;
    private List<CourseDocumentInfo> mDataList;

    private OnItemClickListener<CourseDocumentInfo> mItemClickListener;

    public AfterCourseStoryAdaper(Context context, List<CourseDocumentInfo> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public AfterCourseStoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_after_course_story, parent, false);
        return new AfterCourseStoryViewHolder(root);
    }

    @Override
    public void onBindViewHolder(AfterCourseStoryViewHolder holder, final int position) {
        // A null entry still takes up a row but gets no image load and no click handler.
        final CourseDocumentInfo documentInfo = mDataList.get(position);
        if (documentInfo != null) {
            // An empty or null image key skips the load entirely rather than requesting a bare
            // host URL.
            if (!TextUtils.isEmpty(documentInfo.getImgKey())) {
                // The key is joined to the host prefix as it stands, with no encoding or separator
                // added.
                GlideImgManager.glideLoaderRounded(mContext, "http://static-files.example/" + documentInfo.getImgKey(), holder.mStoryIv, 5);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // Looks the item up again by the position captured at bind time, instead
                        // of using documentInfo directly.
                        mItemClickListener.onItemClick(mDataList.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setItemClickLlistener(OnItemClickListener<CourseDocumentInfo> llistener) {
        mItemClickListener = llistener;
    }

    public static class AfterCourseStoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView mStoryIv;

        public AfterCourseStoryViewHolder(View itemView) {
            super(itemView);

            // The image view is looked up once per holder, so each bind reuses it instead of
            // searching the view tree.
            mStoryIv = itemView.findViewById(R.id.story_item_iv);
        }
    }
}
