/*
 * Robolectric tests drive the teacher's screens for releasing homework, class details and changing
 * a class admin, and check both the toasts and the server's state through HomeWorkDao. Each test
 * logs in as TEACHER and then acts on the screens. Several tests also call the server directly, to
 * change data behind the screen's back or to read back what a screen saved. works() is read before
 * and after a release to prove how many homeworks reached the server. filledRelease() builds a
 * form that passes every check except those a test then breaks. imagesOfReleased() follows a
 * finished release to its detail record.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import static com.solsanix.hornbill.classroom.ui.homework.teacher.TeacherJobsTest.TEACHER;
import static com.solsanix.hornbill.classroom.ui.homework.teacher.TeacherJobsTest.classDetail;
import static com.solsanix.hornbill.classroom.ui.homework.teacher.TeacherJobsTest.dialog;
import static com.solsanix.hornbill.classroom.ui.homework.teacher.TeacherJobsTest.members;
import static com.solsanix.hornbill.classroom.ui.homework.teacher.TeacherJobsTest.pickTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.solsanix.hornbill.classroom.AppTestBase;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.JoinClassSuccess;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;

import org.junit.Test;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/** The rules the teacher's jobs rest on: what a release needs, who may join, handing over and dissolving a class. */
public class TeacherRulesTest extends AppTestBase {

    /**
     * Counts the teacher's homeworks on the server: the list for user 10001 (page 1, up to 50
     * entries) comes back as days, and each day is read as a map whose "data" list is summed. For
     * example, days holding 2 and 3 works give 5. A day without "data" would throw a
     * NullPointerException rather than count as zero.
     */
    private static int works() {
        int count = 0;
        for (Object day : reply(List.class, cb -> HomeWorkDao.getInstance().getTeacherWorkList("10001", 1, 50, cb))) {
            count += ((List<?>) ((java.util.Map<?, ?>) day).get("data")).size();
        }
        return count;
    }

    /** A finger's tap: a disabled view takes it without a click. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs what the touch posted to the main thread, so callers see its effects as soon as
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The release screen with a guide, two images, the first class (大一班) and a description. */
    private static ReleaseHomeworkActivity filledRelease() {
        // The steps run in the order the screen checks them: guide, images, class, then
        // description. This leaves only the time fields at their defaults.
        ReleaseHomeworkActivity release = launch(ReleaseHomeworkActivity.class);
        tap(release.findViewById(R.id.homework_guide_add_tv));
        // The first document of page 1 (size 20) is sent back as JSON under "documentInfo", as if
        // the guide picker had returned it to the intent that started SelectCourseActivity.
        List<?> docs = reply(List.class, cb -> HomeWorkDao.getInstance().getWorkDocList("1", "1", 1, 20, cb));
        shadowOf(release).receiveResult(started(SelectCourseActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("documentInfo", new Gson().toJson(docs.get(0))));
        RecyclerView images = release.findViewById(R.id.training_homework_rv);
        // The image list always holds one item more than the images added, so the i-th add is done
        // when the count reaches i + 1. With two images the final count is 3.
        for (int i = 1; i <= 2; i++) {
            tap(release.findViewById(R.id.image_add_iv));
            final int count = i;
            waitFor(() -> images.getAdapter().getItemCount() == count + 1);
        }
        // Tapping the name in row 0 selects the first class.
        tap(row((RecyclerView) release.findViewById(R.id.class_rv), 0).findViewById(R.id.class_name_tv));
        ((EditText) release.findViewById(R.id.homework_description_et)).setText("读一读");
        return release;
    }

    /**
     * Waits for the release screen to finish, then takes the homeworkId it passed to the detail
     * screen and counts the comma-separated ImgKeys of that homework. For example, "k1,k2" gives
     * 2. A missing value becomes "null" and counts as 1.
     */
    private static int imagesOfReleased(ReleaseHomeworkActivity release) {
        waitFor(release::isFinishing);
        String id = started(TeacherHomeworkDetailActivity.class).getStringExtra("homeworkId");
        return String.valueOf(reply(java.util.Map.class, cb -> HomeWorkDao.getInstance().getWorkDetail(id, cb)).get("ImgKeys")).split(",").length;
    }

    @Test
    public void aFailedReleaseCanBeSentAgainWithTheImagesShown() {
        loginAs(TEACHER);
        int before = works();
        ReleaseHomeworkActivity release = filledRelease();
        // 大一班 is handed over meanwhile, so the release is refused
        reply(Object.class, cb -> HomeWorkDao.getInstance().classTransfer("1001", "10002", "明明老师", "10001", cb));
        View send = release.findViewById(R.id.release_homework_tv);
        // touch() is used instead of tap() because, as touch() notes, only a raw touch reaches a
        // send button that the screen may have disabled.
        touch(send);
        waitFor(() -> "只能给自己管理的班级布置作业".equals(latestToast()));
        RecyclerView classes = release.findViewById(R.id.class_rv);
        tap(row(classes, 0).findViewById(R.id.class_name_tv));     // 大一班 off, 大二班 on
        tap(row(classes, 1).findViewById(R.id.class_name_tv));
        touch(send);
        // The second send still carries both images, so a refused release must keep the images it
        // had picked and shown.
        assertEquals(2, imagesOfReleased(release));
        // Exactly one new homework: the refused attempt left nothing on the server.
        assertEquals(before + 1, works());
    }

    @Test
    public void aSecondTapWhileImagesUploadReleasesOnce() {
        loginAs(TEACHER);
        int before = works();
        ReleaseHomeworkActivity release = filledRelease();
        View send = release.findViewById(R.id.release_homework_tv);
        // Two touches back to back while the first release is still uploading its images; only one
        // release may result.
        touch(send);
        touch(send);
        assertEquals(2, imagesOfReleased(release));
        // settle() lets any late second request land before counting, so a duplicate would show as
        // before + 2.
        settle();
        assertEquals(before + 1, works());
    }

    @Test
    public void releaseNeedsGuideImagesClassesDescriptionAndBothTimes() {
        loginAs(TEACHER);
        int before = works();
        ReleaseHomeworkActivity release = launch(ReleaseHomeworkActivity.class);
        View send = release.findViewById(R.id.release_homework_tv);
        tap(send);
        assertEquals("请选择作业指南", latestToast());
        tap(release.findViewById(R.id.homework_guide_add_tv));
        List<?> docs = reply(List.class, cb -> HomeWorkDao.getInstance().getWorkDocList("1", "1", 1, 20, cb));
        shadowOf(release).receiveResult(started(SelectCourseActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("documentInfo", new Gson().toJson(docs.get(0))));
        tap(send);
        assertEquals("请选择上传的练习作业", latestToast());
        RecyclerView images = release.findViewById(R.id.training_homework_rv);
        // Four images fill the list: after the fourth add the adapter reports 5. A fifth add is
        // refused with a toast instead.
        for (int i = 1; i <= 4; i++) {
            tap(release.findViewById(R.id.image_add_iv));
            final int count = i;
            waitFor(() -> images.getAdapter().getItemCount() == count + 1);
        }
        tap(release.findViewById(R.id.image_add_iv));
        assertEquals("最多只能上传4张图片", latestToast());
        tap(send);
        assertEquals("请选择要发送的班级", latestToast());
        tap(row((RecyclerView) release.findViewById(R.id.class_rv), 0).findViewById(R.id.class_name_tv));
        tap(send);
        assertEquals("请填写描述信息", latestToast());
        // a publish time picked after the end time clears the end time until it is picked again
        tap(release.findViewById(R.id.homework_release_time_container_rl));
        // pickTime() comes from TeacherJobsTest. The end time text is expected empty afterwards,
        // which leaves the end time missing for the last check.
        pickTime();
        assertEquals("", text(release, R.id.end_time_tv));
        ((EditText) release.findViewById(R.id.homework_description_et)).setText("读一读");
        tap(send);
        assertEquals("请选择截止时间", latestToast());
        // No screen is started by any refused send.
        assertNull(nextActivity());
        // After settling, the server count is unchanged, so no refused send created a homework.
        settle();
        assertEquals(before, works());
    }

    @Test
    public void joiningIsRefusedWhileAllowJoinIsOff() {
        loginAs(TEACHER);
        // Class 1001 starts with joining allowed, and the toggle turns it off. The success toast
        // shows the change was accepted.
        TeacherClassDetailActivity first = classDetail("1001");       // joining on: turned off
        waitFor(() -> "大一班".equals(text(first, R.id.class_name_tv)));
        tap(first.findViewById(R.id.allow_join_tg));
        waitFor(() -> "切换成功".equals(latestToast()));
        TeacherClassDetailActivity second = classDetail("1002");      // joining off: turned on
        waitFor(() -> "大二班".equals(text(second, R.id.class_name_tv)));
        tap(second.findViewById(R.id.allow_join_tg));
        // For class 1002 the test polls the server's AllowJoin until it reads 1, because this
        // toggle shows no toast for the test to wait on.
        waitFor(() -> ((Number) (reply(java.util.Map.class, cb -> HomeWorkDao.getInstance().getClassInfo("1002", cb)))
                .get("AllowJoin")).intValue() == 1);

        // loginAs returns the new user's id, which is passed as a string to joinClass.
        int parent = loginAs("13900000009");
        // Invite code 100100 belongs to class 1001. onCall fails the test if the join ever
        // succeeds, so the refusal can only be observed as the toast.
        HomeWorkDao.getInstance().joinClass("100100", "" + parent, "小新", new ResCallBack<BaseBean<JoinClassSuccess>>(first) {
            @Override
            public void onCall(BaseBean<JoinClassSuccess> bean, Call call, Response response) {
                throw new AssertionError("joined a closed class");
            }
        });
        waitFor(() -> "该班级暂不允许加入".equals(latestToast()));
        // Class 1001 keeps its 6 members, and class 1002 (code 100200) grows to 2 once the same
        // user joins it.
        assertEquals(6, members("1001").size());
        reply(Object.class, cb -> HomeWorkDao.getInstance().joinClass("100200", "" + parent, "小新", cb));
        assertEquals(2, members("1002").size());
    }

    @Test
    public void transferHandsTheClassOverAndDissolveRemovesIt() {
        loginAs(TEACHER);
        TeacherClassDetailActivity detail = classDetail("1001");
        waitFor(() -> "大一班".equals(text(detail, R.id.class_name_tv)));
        tap(detail.findViewById(R.id.change_admin_rl));
        // Robolectric only records the started intent. The test launches ChangeClassAdminActivity
        // itself with that same intent and later answers the detail screen with it.
        Intent ask = started(ChangeClassAdminActivity.class);
        ChangeClassAdminActivity change = launch(ChangeClassAdminActivity.class, ask);
        tap(change.findViewById(R.id.confirm_change_tv));
        assertEquals("请填写用户信息", latestToast());          // nothing typed: refused
        ((EditText) change.findViewById(R.id.new_admin_id_et)).setText("10002");
        ((EditText) change.findViewById(R.id.new_admin_teacher_name_et)).setText("明明老师");
        tap(change.findViewById(R.id.confirm_change_tv));
        waitFor(change::isFinishing);
        assertEquals("转让成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // Delivering RESULT_OK for the recorded intent makes the detail screen finish, since class
        // 1001 is no longer the teacher's.
        shadowOf(detail).receiveResult(ask, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        // Only class 1002 is still built by user 10001. The first member of 1001 now carries the
        // new admin's name.
        List<?> mine = reply(List.class, cb -> HomeWorkDao.getInstance().getUserBuildClass("10001", cb));
        assertEquals(1, mine.size());                           // 大二班 stays, 大一班 went to 10002
        assertEquals("明明老师", members("1001").get(0).get("UserName"));

        TeacherClassDetailActivity other = classDetail("1002");
        waitFor(() -> "大二班".equals(text(other, R.id.class_name_tv)));
        tap(other.findViewById(R.id.break_and_delete_class_rl));
        Dialog confirm = dialog();
        // The left button cancels: the screen stays and the server still lists one class.
        tap(confirm.findViewById(R.id.normal_dialog_left_tv));  // 取消
        assertFalse(other.isFinishing());
        assertEquals(1, (reply(List.class, cb -> HomeWorkDao.getInstance().getUserBuildClass("10001", cb))).size());
        tap(other.findViewById(R.id.break_and_delete_class_rl));
        // A fresh dialog is fetched, and its right button confirms. The screen finishes and user
        // 10001 owns no class.
        tap(dialog().findViewById(R.id.normal_dialog_right_tv)); // 确认
        waitFor(other::isFinishing);
        assertEquals("操作成功", latestToast());
        assertEquals(0, (reply(List.class, cb -> HomeWorkDao.getInstance().getUserBuildClass("10001", cb))).size());
    }
}
