/*
 * Lists class members for a management screen: each row shows an avatar, an editable name, a tick
 * toggle and a marker for the logged-in user. Three pieces of state set by the owner drive
 * binding: the edit flag, the shared tick list, and the member whose name is being edited. Tapping
 * a row's edit icon stores that member and rebinds every row, so at most one row at a time shows
 * the save button and takes input. Saving sends the trimmed name with the class ID through
 * HomeWorkDao, and on success updates the member in memory, hides the keyboard and leaves rename
 * mode. Tick changes are only reported to a listener; the adapter never edits the tick list
 * itself.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassMemberInfo;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.utils.KeyboardUtils;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 班级成员Adapter
 */
public class ClassMemberAdapter extends RecyclerView.Adapter<ClassMemberAdapter.ClassMemberAdapterViewHolder> {
    /**
     * Used for inflating, image loads and toasts, and cast to Activity to hide the keyboard after
     * a save, so it must be an Activity for renames to complete.
     */
    private Context mContent;
    private List<ClassMemberInfo> mDataList;
    /**
     * Read once in the constructor; stays null if nobody was logged in then, which hides the "me"
     * marker on every row.
     */
    private UserInfo mUserInfo;

    private OnItemClickListener<ClassMemberInfo> mItemClickListener;
    private OnSelectChangeListener<ClassMemberInfo> mSelectChangeListener;
    /**
     * The member whose name row is in rename mode, matched by user ID during binding; null while
     * no row is being renamed.
     */
    private ClassMemberInfo mSelectMemberInfo;

    /**
     * When true, every row shows its tick toggle and edit container; rows only change once the
     * owner notifies after calling setIsEdit.
     */
    private boolean mIsEdit;
    /**
     * The members ticked for removal (the screen's list). Each bind ticks a row from it, so a
     * reused row never keeps another member's tick.
     */
    private List<ClassMemberInfo> mSelectList;
    /**
     * Passed as is with each rename request, so setClassId must be called before any save.
     */
    private String mClassId;
    public ClassMemberAdapter(Context context, List<ClassMemberInfo> dataList) {
        mContent = context;
        mDataList = dataList;
        // Login is checked only here, so a later login or logout does not change the stored user.
        if(LoginManager.getInstance().isLogin()){
            mUserInfo = LoginManager.getInstance().getUserInfo();
        }
    }

    public void setClassId(String classId) {
        mClassId = classId;
    }

    /**
     * Takes effect on the next bind; the caller notifies the adapter to show it.
     */
    public void setSelectMemberInfo(ClassMemberInfo classMemberInfo) {
        mSelectMemberInfo = classMemberInfo;
    }

    /**
     * Kept by reference, so ticks the owner adds or removes show after the next notify.
     */
    public void setSelectList(List<ClassMemberInfo> selectList) {
        mSelectList = selectList;
    }

    public void setIsEdit(boolean isEdit) {
        mIsEdit = isEdit;
    }

    public boolean getIsEdit(){
        return mIsEdit;
    }

    @Override
    public ClassMemberAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContent).inflate(R.layout.item_class_member, parent, false);
        return new ClassMemberAdapterViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ClassMemberAdapterViewHolder holder, final int position) {
        // Null entries are skipped entirely, with no views or listeners set.
        final ClassMemberInfo classInfo = mDataList.get(position);
        if (classInfo != null) {
            GlideImgManager.glideLoaderApi(mContent, "http://static-files.example/" + classInfo.getHeadImgKey(), holder.mIconIv);

            holder.mNameEt.setText(classInfo.getUserName());

            // INVISIBLE rather than GONE keeps the toggle and edit container taking space, so the
            // row layout does not shift when edit mode changes.
            if(mIsEdit){
                holder.mSelectTg.setVisibility(View.VISIBLE);
                holder.mEditContainerFl.setVisibility(View.VISIBLE);
            }else{
                holder.mSelectTg.setVisibility(View.INVISIBLE);
                holder.mEditContainerFl.setVisibility(View.INVISIBLE);
            }
            holder.mSelectTg.setChecked(mSelectList != null && mSelectList.contains(classInfo));

            // Both branches set cursor, focus and the edit/save pair, so a reused row never keeps
            // another member's rename state.
            if(mSelectMemberInfo != null){
                if(mSelectMemberInfo.getUserID().equals(classInfo.getUserID())){
                    holder.mNameEt.setCursorVisible(true);
                    holder.mNameEt.setFocusable(true);
                    // Puts the caret after the last character, e.g. at index 5 for a five-letter
                    // name.
                    holder.mNameEt.setSelection(holder.mNameEt.getText().length());

                    holder.mEditIv.setVisibility(View.GONE);
                    holder.mSaveTv.setVisibility(View.VISIBLE);
                    // The keyboard is requested on every bind of the renamed row, including
                    // rebinds from notifyDataSetChanged.
                    KeyboardUtils.showSoftInput(holder.mNameEt);
                }else{
                    holder.mNameEt.setCursorVisible(false);
                    holder.mNameEt.setFocusable(false);

                    holder.mEditIv.setVisibility(View.VISIBLE);
                    holder.mSaveTv.setVisibility(View.GONE);
                }
            }else{
                holder.mNameEt.setCursorVisible(false);
                holder.mNameEt.setFocusable(false);

                holder.mEditIv.setVisibility(View.VISIBLE);
                holder.mSaveTv.setVisibility(View.GONE);
            }

            if(mUserInfo != null){
                // The member's ID is a String while UserInfo's is an int, so the member's ID is
                // parsed; e.g. "42" matches a user whose getID() returns 42.
                if(mUserInfo.getID() == Integer.parseInt(classInfo.getUserID())){
                    holder.mIsMeIconIv.setVisibility(View.VISIBLE);
                }else{
                    holder.mIsMeIconIv.setVisibility(View.GONE);
                }
            }else{
                holder.mIsMeIconIv.setVisibility(View.GONE);
            }

            // By click time the ToggleButton has already flipped, so isChecked() gives the new
            // state; the adapter leaves mSelectList unchanged.
            holder.mSelectTg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mSelectChangeListener != null){
                        mSelectChangeListener.onSelectChange(classInfo, holder.mSelectTg.isChecked());
                    }
                }
            });

            holder.mIconIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener != null){
                        // Reports the bound member and the position captured at bind time.
                        mItemClickListener.onItemClick(classInfo, position);
                    }
                }
            });

            holder.mEditIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the tapped member for renaming and rebinds all rows so any previously
                    // renamed row drops back to read-only.
                    mSelectMemberInfo = classInfo;
                    notifyDataSetChanged();
                }
            });

            holder.mSaveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is read from the row's EditText at tap time, so unsaved typing is
                    // what gets sent.
                    handleModifyStudentName(holder.mNameEt, classInfo);
                }
            });
        }
    }

    /**
     * Checks the typed name and sends the rename; on failure the row stays in rename mode so the
     * user can retry.
     */
    private void handleModifyStudentName(EditText view, final ClassMemberInfo classMemberInfo){
        final String inputStr = view.getText().toString().trim();
        // Trimming happens first, so input of only spaces, e.g. "  ", becomes "" and stops here
        // without a request.
        if(TextUtils.isEmpty(inputStr)){
            ToastUtils.showShort(mContent.getApplicationContext(), "请输入学生名称");
            return;
        }

        // Concatenating with "" passes the user ID to the DAO as a String.
        HomeWorkDao.getInstance().modClassMemberName(mClassId, "" + classMemberInfo.getUserID(), inputStr, new ResCallBack<BaseBean<String>>(mContent) {
            @Override
            public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                if(stringBaseBean.isSuccess()){
                    // The in-memory member changes only after the server reports success, keeping
                    // the list in step with the server.
                    classMemberInfo.setUserName(inputStr);
                    ToastUtils.showShort(mContext.getApplicationContext(), "修改成功");
                    KeyboardUtils.hideSoftInput((Activity) mContent);
                    // Cleared before the rebind so every row returns to read-only and shows its
                    // edit icon again.
                    mSelectMemberInfo = null;
                    notifyDataSetChanged();
                }else{
                    ToastUtils.showShort(mContext.getApplicationContext(), "修改失败");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setItemClickListener(OnItemClickListener<ClassMemberInfo> listener){
        mItemClickListener = listener;
    }

    public void setSelectChangeListener(OnSelectChangeListener<ClassMemberInfo> listener){
        mSelectChangeListener = listener;
    }

    public static class ClassMemberAdapterViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout mEditContainerFl;
        private CircleImageView mIconIv;
        private EditText mNameEt;
        private ImageView mEditIv;
        private ToggleButton mSelectTg;
        private ImageView mIsMeIconIv;
        private TextView mSaveTv;

        public ClassMemberAdapterViewHolder(View itemView) {
            super(itemView);

            mIconIv = itemView.findViewById(R.id.class_member_icon_iv);
            mNameEt = itemView.findViewById(R.id.class_member_name_et);
            mEditIv = itemView.findViewById(R.id.class_member_edit_iv);
            mSelectTg = itemView.findViewById(R.id.class_member_select_tg);
            mIsMeIconIv = itemView.findViewById(R.id.class_member_isme_tv);
            mSaveTv = itemView.findViewById(R.id.class_member_edit_save_tv);
            mEditContainerFl = itemView.findViewById(R.id.class_member_edit_container_fl);
        }
    }

    /**
     * Receives a member and the tick state its toggle has just changed to.
     */
    public interface OnSelectChangeListener<T>{
        void onSelectChange(T t, boolean isSelected);
    }
}
