/*
 * Shows frequently asked questions as rows that open and close on tap. Each `QuestionInfo` carries
 * its own open flag. Binding draws the row from that flag: answer visible and arrow at 90° when
 * open, answer gone and arrow at 0° when closed. A click animates between these two states and
 * flips the flag. After the flip it tells an optional listener, so the listener sees the new
 * state.
 */
package com.solsanix.hornbill.classroom.adapter.usercenter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.usercenter.QuestionInfo;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;

import java.util.List;

public class NormalQuestionAdapter extends RecyclerView.Adapter<NormalQuestionAdapter.NormalQuestionAdapterViewHolder>{

    private Context mContext;
    private List<QuestionInfo> mDataList;
    /**
     * Optional; it is only called after a click has flipped the state.
     */
    private OnItemClickListener<QuestionInfo> mItemClickListener;

    /**
     * Keeps the caller's list reference. A null list shows zero rows.
     */
    public NormalQuestionAdapter(Context context,List<QuestionInfo> dataList){
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public NormalQuestionAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_question,viewGroup,false);
        return new NormalQuestionAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NormalQuestionAdapterViewHolder holder, int position) {
        final QuestionInfo questionInfo = mDataList.get(position);
        if(questionInfo!=null){
            // Every bind shows the row's own state: a notify (load more) keeps an open answer open,
            // and a recycled row never keeps another row's answer.
            holder.mQuestionDesTv.setText(questionInfo.getContents());
            holder.mQuestionDesTv.setVisibility(questionInfo.isSelected() ? View.VISIBLE : View.GONE);
            holder.mPullDownArrowIv.setRotation(questionInfo.isSelected() ? 90f : 0f);
            //问题
            holder.mQuestionNameTv.setText(questionInfo.getName());
            // The whole row container takes the tap, not just the arrow.
            holder.mItemContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isSelected means the answer is open. Both branches set the text again.
                    if(questionInfo.isSelected()){
                        holder.mQuestionDesTv.setText(questionInfo.getContents());
                        holder.mQuestionDesTv.setVisibility(View.GONE);
                        closeArrow(holder.mPullDownArrowIv);
                    }
                    else{
                        holder.mQuestionDesTv.setText(questionInfo.getContents());
                        holder.mQuestionDesTv.setVisibility(View.VISIBLE);
                        openArrow(holder.mPullDownArrowIv);
                    }
                    // The flip comes after the branch, which has already tested the old state. For
                    // example, a closed row becomes open and the flag changes from false to true.
                    questionInfo.setSelected(!questionInfo.isSelected());
                    if(mItemClickListener!=null){
                        // Passes the position captured when the row was bound, along with the
                        // already flipped item.
                        mItemClickListener.onItemClick(questionInfo,position);
                    }
                }
            });
        }
    }

    /**
     * Rotates from 90° to 0° over 300 ms. The start angle matches an open row's bound rotation.
     */
    private void closeArrow(ImageView mPullDownArrowIv) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mPullDownArrowIv, "rotation", 90f, 0f);
        anim.setDuration(300);
        anim.start();
    }

    /**
     * Rotates from 0° to 90° over 300 ms, the reverse of `closeArrow`.
     */
    private void openArrow(ImageView mPullDownArrowIv) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mPullDownArrowIv, "rotation", 0f, 90f);
        anim.setDuration(300);
        anim.start();
    }

    @Override
    public int getItemCount() {
        return mDataList==null?0:mDataList.size();
    }

    /**
     * Static holder that looks up the title, answer, arrow and container views once for each
     * inflated row.
     */
    public static class NormalQuestionAdapterViewHolder extends RecyclerView.ViewHolder{

        private TextView mQuestionNameTv;
        private TextView mQuestionDesTv;
        private ImageView mPullDownArrowIv;
        private View mItemContainerView;

        public NormalQuestionAdapterViewHolder(View itemView){
            super(itemView);
            mQuestionNameTv = itemView.findViewById(R.id.question_item_name_tv);
            mQuestionDesTv = itemView.findViewById(R.id.question_item_des_tv);
            mPullDownArrowIv = itemView.findViewById(R.id.question_item_pull_down_arrow_iv);
            mItemContainerView = itemView.findViewById(R.id.question_item_container_ll);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops the notifications.
     */
    public void setItemClickListener(OnItemClickListener<QuestionInfo> listener){
        this.mItemClickListener = listener;
    }
}
