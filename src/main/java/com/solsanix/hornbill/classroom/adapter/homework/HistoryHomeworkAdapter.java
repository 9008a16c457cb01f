/*
 * Shows past homework, one row per HomeworkListInfo, filling each row from the first
 * HomeworkItemInfo in that entry's data list. The holder gets its view fields through ButterKnife
 * binding when it is constructed. onBindViewHolder then sets the class name and a formatted end
 * date, and loads a rounded icon through GlideImgManager. It also toggles the selected state of
 * the type and status images, so the layout can tell the homework type and done status apart.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkItemInfo;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkListInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.utils.DateUtils;

import java.util.List;

public class HistoryHomeworkAdapter extends RecyclerView.Adapter<HistoryHomeworkAdapter.HistoryHomeViewHolder> {

    /**
     * Used both to inflate rows and as the context for image loading.
     */
    private Context mContext;
    /**
     * Read by position in onBindViewHolder and sized in getItemCount.
     */
    private List<HomeworkListInfo> mDataList;

    public HistoryHomeworkAdapter(Context context, List<HomeworkListInfo> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public HistoryHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_history_homework, parent, false);
        return new HistoryHomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryHomeViewHolder historyHomeViewHolder, int i) {
        HomeworkListInfo itemObj = mDataList.get(i);
        HomeworkItemInfo itemInfo;
        // Only index 0 of each entry's data is read. When that list is empty or its first item is
        // null, no view in the row is touched.
        if (itemObj.getData().size() > 0 && (itemInfo = itemObj.getData().get(0)) != null) {
            {
                historyHomeViewHolder.classNameTv.setText(itemInfo.getName());
                if (!TextUtils.isEmpty(itemInfo.getEndDate())) {
                    // The end date is reformatted to yyyy-MM-dd by DateUtils. An empty one clears
                    // the text, so a reused row drops the previous homework's date.
                    historyHomeViewHolder.workTimeTv.setText("作业时间：" + DateUtils.dataFormat(itemInfo.getEndDate(), "yyyy-MM-dd"));
                } else {
                    historyHomeViewHolder.workTimeTv.setText("");
                }

                // A non-empty icon key is appended to a fixed CDN base URL. Without a key, the
                // bundled mipmap icon is loaded instead, so the image view is replaced in both
                // cases.
                if (!TextUtils.isEmpty(itemInfo.getIcoKey())) {
                    GlideImgManager.glideLoaderRounded(mContext, "http://cdn.example/" + itemInfo.getIcoKey(), historyHomeViewHolder.homeworkIconIv);
                } else {
                    GlideImgManager.glideLoaderRounded(mContext, R.mipmap.icon, historyHomeViewHolder.homeworkIconIv);
                }

                // Only type ID 1 unselects both type images and shows the first label. Any other
                // value, for example 0 or 2, selects them and shows the second label. Setting the
                // flag in both branches keeps a reused row from carrying over the previous item's
                // state.
                if (itemInfo.getTypeID() == 1) {
                    historyHomeViewHolder.workTypeIv.setSelected(false);
                    historyHomeViewHolder.homeworkLookTypeIv.setSelected(false);
                    historyHomeViewHolder.workTypeTv.setText("图片");
                } else {
                    historyHomeViewHolder.workTypeIv.setSelected(true);
                    historyHomeViewHolder.homeworkLookTypeIv.setSelected(true);
                    historyHomeViewHolder.workTypeTv.setText("视频");
                }

                // An isDone of 0 unselects the status image, and any non-zero value such as 1 or 2
                // selects it.
                if (itemInfo.getIsDone() == 0) {
                    historyHomeViewHolder.homeworkStatusIv.setSelected(false);
                } else {
                    historyHomeViewHolder.homeworkStatusIv.setSelected(true);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The fields are package-private so that the generated ViewBinding class can assign them
     * directly.
     */
    public static class HistoryHomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.homework_icon_iv)
        ImageView homeworkIconIv;
        @BindView(R.id.homework_look_type_iv)
        ImageView homeworkLookTypeIv;
        @BindView(R.id.homework_icon_fl)
        FrameLayout homeworkIconFl;
        @BindView(R.id.class_name_tv)
        TextView classNameTv;
        @BindView(R.id.work_type_tv)
        TextView workTypeTv;
        @BindView(R.id.work_type_iv)
        ImageView workTypeIv;
        @BindView(R.id.work_time_tv)
        TextView workTimeTv;
        @BindView(R.id.homework_status_iv)
        ImageView homeworkStatusIv;

        public HistoryHomeViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view, so they are set before the first
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
