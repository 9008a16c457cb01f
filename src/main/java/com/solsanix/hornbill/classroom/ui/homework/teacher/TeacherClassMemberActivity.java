/*
 * Shows a class's member list to a teacher, splitting the one member flagged as teacher into its
 * own row and listing the rest in a RecyclerView. startInvoke reads the class id from the intent
 * and loads members through HomeWorkDao; it relies on the adapter built in initWidget, so
 * initWidget has to run first. mMemberList and mRemoveList are the same list objects the adapter
 * holds, so they are only cleared and refilled, never reassigned. The title's right button toggles
 * an edit mode in which members can be ticked and removed on the server, after which the list is
 * reloaded. Separately, the teacher's display name can be edited in place and saved.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.ClassMemberAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassInfo;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassMemberInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.ui.homework.student.StudentInfoActivity;
import com.solsanix.hornbill.classroom.utils.KeyboardUtils;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class TeacherClassMemberActivity extends LoginBaseActivity {

  @BindView(R.id.left_back_iv)
  ImageView         mLeftBackIv;
  @BindView(R.id.title_tv)
  TextView          titleTv;
  @BindView(R.id.right_text_tv)
  TextView          mRightTextTv;
  @BindView(R.id.class_member_remove_tv)
  TextView          mRemoveTv;
  @BindView(R.id.member_admin_sign_iv)
  ImageView         mAdminSignIv;
  @BindView(R.id.member_teacher_icon_iv)
  CircleImageView   mTeacherIconIv;
  @BindView(R.id.member_teacher_name_et)
  EditText          mTeacherNameEt;
  @BindView(R.id.member_teacher_edit_iv)
  ImageView         mTeacherEditIv;
  @BindView(R.id.member_student_count_tv)
  TextView          mStudentCountTv;
  @BindView(R.id.member_student_rv)
  RecyclerView      mStudentRv;
  @BindView(R.id.class_member_title_select_tv)
  TextView          mTitleSelectTv;
  @BindView(R.id.class_member_title_name_tv)
  TextView          mTitleNameTv;
  @BindView(R.id.member_teacher_edit_save_tv)
  TextView          memberTeacherEditSaveTv;
  @BindView(R.id.teacher_name_edit_container_fl)
  FrameLayout       teacherNameEditContainerFl;
  /**
   * Same instance as the adapter's data; requestClassMember replaces its contents in place and
   * then notifies the adapter.
   */
  private List<ClassMemberInfo> mMemberList;
  private ClassInfo             mClassInfo;

  private ClassMemberInfo       mTeacherInfo;
  private boolean               mIsEdit;             //是否处于编辑状态
  /**
   * Shared with the adapter through setSelectList and filled by the select-change listener;
   * emptied on every edit-mode toggle and after a successful removal.
   */
  private List<ClassMemberInfo> mRemoveList;
  private ClassMemberAdapter    mClassMemberAdapter;
  private String                mClassId;

  /**
   * Both lists exist before initWidget hands them to the adapter, so the adapter never sees null
   * lists.
   */
  public TeacherClassMemberActivity() {
    mMemberList = new ArrayList<>();
    mRemoveList = new ArrayList<>();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_class_member;
  }

  @Override
  protected void initWidget() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
        getApplicationContext(), LinearLayoutManager.VERTICAL, false);

    mStudentRv.setLayoutManager(linearLayoutManager);
    mClassMemberAdapter = new ClassMemberAdapter(TeacherClassMemberActivity.this, mMemberList);
    mStudentRv.setAdapter(mClassMemberAdapter);
    mClassMemberAdapter.setSelectList(mRemoveList);
    // Keeps mRemoveList in step with the adapter's tick boxes: a tick adds the member, an untick
    // removes it if present.
    mClassMemberAdapter.setSelectChangeListener(
        new ClassMemberAdapter.OnSelectChangeListener<ClassMemberInfo>() {
          @Override
          public void onSelectChange(ClassMemberInfo classMemberInfo, boolean isSelect) {
            if (isSelect) {
              mRemoveList.add(classMemberInfo);
            } else {
              if (mRemoveList.contains(classMemberInfo)) {
                mRemoveList.remove(classMemberInfo);
              }
            }
          }
        });

    mClassMemberAdapter.setItemClickListener(new OnItemClickListener<ClassMemberInfo>() {
      @Override
      public void onItemClick(ClassMemberInfo classMemberInfo, int index) {
        // Opens the student's detail screen, passing only the member's user id under the "userId"
        // extra.
        Intent intent = new Intent(TeacherClassMemberActivity.this,
                                   StudentInfoActivity.class);
        intent.putExtra("userId", classMemberInfo.getUserID());

        startActivity(intent);
      }
    });

    // The teacher name field starts read-only; only the edit icon in onViewClicked makes it
    // focusable.
    mTeacherNameEt.setCursorVisible(false);
    mTeacherNameEt.setFocusable(false);
    KeyboardUtils.registerSoftInputChangedListener(
        TeacherClassMemberActivity.this,
        new KeyboardUtils.OnSoftInputChangedListener() {
          @Override
          public void onSoftInputChanged(int height) {
          }
        });
  }

  @Override
  protected void startInvoke() {
    String classInfoStr = getIntent().getStringExtra("classInfo");
    // Without a non-empty "classId" extra no request is made below and the list stays empty.
    mClassId = getIntent().getStringExtra("classId");
    // The adapter receives the class id before any member data is loaded.
    mClassMemberAdapter.setClassId(mClassId);

    Gson gson = new Gson();
    if (!TextUtils.isEmpty(classInfoStr)) {
      mClassInfo = gson.fromJson(classInfoStr, ClassInfo.class);

    }

    if (!TextUtils.isEmpty(mClassId)) {
      requestClassMember();
    }
  }

  /**
   * Fetches the members, takes the first entry whose isTeacher is "1" as the teacher, shows that
   * entry's avatar and name, and removes it from the data. For example, a reply of four members
   * with one teacher shows the teacher row and three listed students, with the count text built
   * from 3. A reply that is not successful leaves the screen unchanged.
   */
  private void requestClassMember() {
    HomeWorkDao.getInstance()
               .getClassMemberList(mClassId, new ResCallBack<BaseBean<List<ClassMemberInfo>>>(this) {
                 @Override
                 public void onCall(BaseBean<List<ClassMemberInfo>> listBaseBean, Call call,
                                    Response response) throws JSONException {
                   if (listBaseBean.isSuccess()) {
                     List<ClassMemberInfo> data = listBaseBean.getData();
                     for (int i = 0; i < data.size(); i++) {
                       if ("1".equals(data.get(i).getIsTeacher())) {
                         mTeacherInfo = data.get(i);
                         // Stops at the first teacher entry; any later entry flagged "1" stays in
                         // the student list.
                         break;
                       }
                     }

                     if (mTeacherInfo != null) {
                       GlideImgManager.glideLoaderApi(
                           TeacherClassMemberActivity.this,
                           "http://cdn.example/" + mTeacherInfo.getHeadImgKey(), mTeacherIconIv);
                       mTeacherNameEt.setText(mTeacherInfo.getUserName());
                       // Removing the teacher entry before the copy below keeps the teacher out of
                       // the student list and out of the count.
                       data.remove(mTeacherInfo);
                     }

                     mMemberList.clear();
                     mMemberList.addAll(data);
                     mClassMemberAdapter.notifyDataSetChanged();
                     // The count is taken after the teacher entry was removed, so it counts listed
                     // students only.
                     mStudentCountTv.setText(String.format("学生数%d人", mMemberList.size()));
                   }
                 }
               });

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and attaches the @OnClick handler below to the views of this
    // activity.
    ButterKnife.bind(this);
  }

  /**
   * One handler serves five ids and branches on the clicked view's id.
   */
  @OnClick({
      R.id.left_back_iv, R.id.right_text_tv, R.id.member_teacher_edit_iv,
      R.id.class_member_remove_tv, R.id.member_teacher_edit_save_tv
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.left_back_iv:
        finish();
        break;
      case R.id.right_text_tv:
        // Either direction first ends any teacher-name edit in progress: the keyboard is hidden
        // and the field made read-only again without saving what was typed.
        mIsEdit = !mIsEdit;

        KeyboardUtils.hideSoftInput(TeacherClassMemberActivity.this);
        mTeacherNameEt.setFocusable(false);
        mTeacherNameEt.setCursorVisible(false);
        mTeacherEditIv.setVisibility(View.VISIBLE);
        memberTeacherEditSaveTv.setVisibility(View.GONE);
        if (mIsEdit) {
          mRemoveTv.setVisibility(View.VISIBLE);
          mTitleNameTv.setVisibility(View.VISIBLE);
          mTitleSelectTv.setVisibility(View.VISIBLE);
          // INVISIBLE rather than GONE keeps the teacher-name container's space, so the layout
          // does not shift while in edit mode.
          teacherNameEditContainerFl.setVisibility(View.INVISIBLE);
        } else {
          mRemoveTv.setVisibility(View.GONE);
          mTitleNameTv.setVisibility(View.INVISIBLE);
          mTitleSelectTv.setVisibility(View.INVISIBLE);
          teacherNameEditContainerFl.setVisibility(View.VISIBLE);
        }

        mClassMemberAdapter.setIsEdit(mIsEdit);
        // The adapter's selection and the members ticked for removal are reset on every toggle.
        mClassMemberAdapter.setSelectMemberInfo(null);
        mRemoveList.clear();
        mClassMemberAdapter.notifyDataSetChanged();

        break;
      case R.id.member_teacher_edit_save_tv:
        handleModifyTeacherName();

        break;
      case R.id.member_teacher_edit_iv:
        // Swaps the edit icon for the save button, makes the field editable, moves the cursor to
        // the end of the current text and opens the keyboard.
        mTeacherEditIv.setVisibility(View.GONE);
        memberTeacherEditSaveTv.setVisibility(View.VISIBLE);

        mTeacherNameEt.setFocusable(true);
        mTeacherNameEt.setCursorVisible(true);
        mTeacherNameEt.setSelection(mTeacherNameEt.getText().length());

        KeyboardUtils.showSoftInput(mTeacherNameEt);

        break;
      case R.id.class_member_remove_tv:
        removeClassMember();
        break;
    }
  }

  /**
   * Joins the ticked members' user ids with commas, for example ids 12, 15 and 20 give "12,15,20",
   * and sends them with the class id and the logged-in user's id. With nothing ticked it only
   * shows a toast and makes no request.
   */
  private void removeClassMember() {
    if (mRemoveList != null && !mRemoveList.isEmpty()) {
      StringBuilder ids = new StringBuilder();

      for (ClassMemberInfo classMemberInfo : mRemoveList) {
        // Only the entry found at the last index gets no trailing comma, so the joined string
        // neither starts nor ends with a separator.
        if (mRemoveList.indexOf(classMemberInfo) == mRemoveList.size() - 1) {
          ids.append(classMemberInfo.getUserID());
        } else {
          ids.append(classMemberInfo.getUserID() + ",");
        }
      }

      HomeWorkDao.getInstance()
                 .quitClass(mClassId, ids.toString(), LoginManager.getInstance().getUserID() + "",
                            new ResCallBack<BaseBean<String>>(TeacherClassMemberActivity.this) {
                              @Override
                              public void onCall(BaseBean<String> stringBaseBean, Call call,
                                                 Response response) throws JSONException {
                                if (stringBaseBean.isSuccess()) {
                                  // Reloads the member list from the server instead of editing the
                                  // local list. The removed members leave the selection.
                                  mRemoveList.clear();
                                  requestClassMember();
                                  ToastUtils.showShort(getApplicationContext(), "移除成功");
                                }
                              }
                            });
    } else {
      ToastUtils.showLong(getApplicationContext(), "请选择要移除的成员");
    }
  }

  private void handleModifyTeacherName() {
    // The input is trimmed, so a name of only spaces counts as empty and is rejected with a toast
    // before any request.
    String inputStr = mTeacherNameEt.getText().toString().trim();
    if (TextUtils.isEmpty(inputStr)) {
      ToastUtils.showShort(getApplicationContext(), "请输入名称");
    } else {
      HomeWorkDao.getInstance()
                 .modClassTName(mClassId, inputStr,
                                LoginManager.getInstance().getUserID() + "",
                                new ResCallBack<BaseBean<String>>(TeacherClassMemberActivity.this) {
                                  @Override
                                  public void onCall(BaseBean<String> baseBean, Call call,
                                                     Response response) throws JSONException {
                                    // On success the field goes back to read-only with the edit
                                    // icon shown; on failure it stays editable so the name can be
                                    // corrected and saved again.
                                    if (baseBean.isSuccess()) {
                                      ToastUtils.showShort(getApplicationContext(), "修改成功");

                                      mTeacherNameEt.setFocusable(false);
                                      mTeacherNameEt.setCursorVisible(false);
                                      mTeacherEditIv.setVisibility(View.VISIBLE);
                                      memberTeacherEditSaveTv.setVisibility(View.GONE);
                                      KeyboardUtils.hideSoftInput(TeacherClassMemberActivity.this);

                                    } else {
                                      ToastUtils.showShort(getApplicationContext(),
                                                           "修改失败");
                                    }
                                  }
                                });
    }
  }
}
