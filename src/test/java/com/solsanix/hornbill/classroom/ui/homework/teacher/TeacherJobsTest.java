/*
 * Drives the teacher side of the homework feature through jobs T1–T13, plus several edge cases,
 * inside Robolectric. Each test logs in, launches a screen, taps views and waits for server
 * replies. Where a screen saves something, the test reads it back through HomeWorkDao instead of
 * trusting the UI. The package-visible helpers here (members, dialog, pickTime, classDetail) are
 * shared with TeacherRulesTest. The asserted counts assume the server holds the seed described in
 * the class comment when each test starts, though several tests delete, rename, remove or create
 * records.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.AppTestBase;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.MainAc;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.homework.student.HomeWorkStudentActivity;
import com.solsanix.hornbill.classroom.ui.homework.student.StudentInfoActivity;
import com.solsanix.hornbill.classroom.ui.homework.student.WorkDetailsOtherActivity;
import com.solsanix.hornbill.classroom.ui.usercenter.ModifyAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Jobs T1–T13 against the stand-in server's seed: teacher 13800000001 (ID 10001) runs 大一班 (1001,
 * five students 10002–10006, twelve homework) and 大二班 (1002, no students, joining off).
 */
public class TeacherJobsTest extends AppTestBase {
    /**
     * Login name of the seeded teacher account, the phone number given in the class comment.
     */
    static final String TEACHER = "13800000001";

    // ---- steps shared with TeacherRulesTest ----

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> members(String classId) {
        // Reads members straight from the server so tests can check what a screen saved. The cast
        // holds because reply is asked for a List whose entries arrive as field maps. As t11 reads
        // it, index 0 is the teacher, so student row n on screen is member n + 1.
        return (List<Map<String, Object>>) reply(List.class, cb -> HomeWorkDao.getInstance().getClassMemberList(classId, cb));
    }

    static Dialog dialog() {
        // Waits for a dialog that is both present and showing, so a dialog that is only created,
        // or an older one left behind, is not taken for the new one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the time picker's dialog at the time it shows. */
    static void pickTime() {
        Dialog picker = dialog();
        // Tapping the confirm button without touching the picker accepts whatever time the picker
        // opens with.
        tap(findButton(picker.getWindow().getDecorView(), "确定"));
    }

    /**
     * Depth-first search for the first Button whose text equals word, returning null if none
     * matches. contentEquals compares the CharSequence directly, so text that is not a plain
     * String still matches.
     */
    private static View findButton(View v, String word) {
        if (v instanceof Button && word.contentEquals(((Button) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findButton(((ViewGroup) v).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts a reload of a partly shown list and scrolls it before the answer comes. */
    private static void scrollWhileReloading(RecyclerView list, Runnable reload) {
        // The small laid-out height leaves only part of the list attached. The scroll has to run
        // after the reload starts but before its answer arrives, which is the case under test.
        layOut(list, 100);
        reload.run();
        list.scrollBy(0, 2000);
    }

    /**
     * The class id is passed as a String extra, which is the form TeacherClassDetailActivity is
     * given everywhere in these tests.
     */
    static TeacherClassDetailActivity classDetail(String classId) {
        return launch(TeacherClassDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherClassDetailActivity.class).putExtra("classId", classId));
    }

    // ---- the jobs ----

    @Test
    public void t1_homeworkTabOpensTeacherAndParentHubs() {
        loginAs(TEACHER);
        MainAc main = launch(MainAc.class);
        main.findViewById(R.id.footer_homework).performClick();
        View teacher = main.findViewById(R.id.teacher_enter_rl);
        // isShown is true only if the view and all of its ancestors are visible, so this proves
        // the footer tap brought the homework page into view.
        assertTrue(teacher.isShown());
        tap(teacher);
        started(HomeWorkTeacherActivity.class);
        tap(main.findViewById(R.id.parent_enter_rl));
        started(HomeWorkStudentActivity.class);
    }

    @Test
    public void t2_hubSwitchesTabsAndOpensNotices() {
        loginAs(TEACHER);
        HomeWorkTeacherActivity hub = launch(HomeWorkTeacherActivity.class);
        ViewPager pager = hub.findViewById(R.id.homework_teacher_viewpager);
        // The tab layout's first child is the strip holding the tab views, so child 1 of the strip
        // is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) hub.findViewById(R.id.homework_teacher_tablayout)).getChildAt(0);
        assertEquals("作业", ((TextView) tabs.getChildAt(0)).getText().toString());
        tap(tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        // Two rows for the seeded classes 1001 and 1002; the wait is needed because the class page
        // loads from the server after the tab switch.
        waitFor(() -> ((RecyclerView) hub.findViewById(R.id.teacher_class_rv)).getChildCount() == 2);
        tap(hub.findViewById(R.id.class_message_release_ll));
        started(ClassMessageListActivity.class);
    }

    @Test
    public void t3_homeworkListIsPagedByDateAndOpensCompletion() {
        loginAs(TEACHER);
        HomeWorkTeacherActivity hub = launch(HomeWorkTeacherActivity.class);
        RecyclerView days = hub.findViewById(R.id.teacher_homework_rv);
        View day = row(days, 0);
        // The day header must be a plain yyyy-MM-dd date.
        assertTrue(text(day, R.id.homework_time_tv).matches("\\d{4}-\\d\\d-\\d\\d"));
        View item = row((RecyclerView) day.findViewById(R.id.homework_item_rv), 0);
        assertEquals("大一班", text(item, R.id.class_name_tv));
        // One digit out of the five seeded students in 大一班.
        assertTrue(text(item, R.id.homework_complete_progress_tv).matches("\\d/5已完成"));
        // Load-more runs on the refresh layout that wraps the list, and the list must grow past
        // the first page's day groups.
        int firstPage = days.getAdapter().getItemCount();
        ((TwinklingRefreshLayout) days.getParent()).startLoadMore();
        waitFor(() -> days.getAdapter().getItemCount() > firstPage);

        tap(item.findViewById(R.id.homework_check_tv));
        Intent complete = started(HomeworkCompleteInfoActivity.class);
        // The extras keep fixed types: type and classId are ints, while homeworkId is a String
        // that parses to a positive number.
        assertEquals(0, complete.getIntExtra("type", -1));
        assertEquals(1001, complete.getIntExtra("classId", -1));
        assertTrue(Integer.parseInt(complete.getStringExtra("homeworkId")) > 0);
        tap(hub.findViewById(R.id.teacher_homework_release_tv));
        started(ReleaseHomeworkActivity.class);
    }

    @Test
    public void t4_releaseHomeworkUploadsImagesAndOpensIt() throws Exception {
        loginAs(TEACHER);
        ReleaseHomeworkActivity release = launch(ReleaseHomeworkActivity.class);
        // The guide document is supplied by returning SelectCourseActivity's result directly. The
        // first real document from the server is sent back as JSON under documentInfo, the same
        // shape t5 shows that screen returning.
        tap(release.findViewById(R.id.homework_guide_add_tv));
        Intent pick = started(SelectCourseActivity.class);
        List<?> docs = reply(List.class, cb -> HomeWorkDao.getInstance().getWorkDocList("1", "1", 1, 20, cb));
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("documentInfo", new Gson().toJson(docs.get(0))));
        // Once a document is chosen, the add link is hidden.
        assertEquals(View.GONE, release.findViewById(R.id.homework_guide_add_tv).getVisibility());

        RecyclerView images = release.findViewById(R.id.training_homework_rv);
        // The adapter holds the images plus a trailing "+" cell. After the gallery pick that is 1
        // + 1 = 2 items; after the camera it is 2 + 1 = 3. This is why ImgKeys below has two
        // entries.
        tap(release.findViewById(R.id.image_add_iv));        // gallery
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        tap(row(images, 1));                                  // the "+" cell: camera
        waitFor(() -> images.getAdapter().getItemCount() == 3);
        // Tapping the name in row 1 chooses 大二班. The saved ClassList of "[大二班]" shows that no
        // other class was chosen beforehand.
        tap(row((RecyclerView) release.findViewById(R.id.class_rv), 1).findViewById(R.id.class_name_tv));
        ((EditText) release.findViewById(R.id.homework_description_et)).setText("画一画春天");
        tap(release.findViewById(R.id.release_homework_tv));

        // Releasing uploads the images and saves the homework before anything starts, so the test
        // waits for the next activity.
        waitFor(() -> shadowOf(release).peekNextStartedActivity() != null);
        String id = started(TeacherHomeworkDetailActivity.class).getStringExtra("homeworkId");
        assertTrue(release.isFinishing());
        Map<?, ?> work = reply(Map.class, cb -> HomeWorkDao.getInstance().getWorkDetail(id, cb));
        assertEquals("画一画春天", work.get("Description"));
        assertEquals("[大二班]", String.valueOf(work.get("ClassList")));
        // Each key must sit under EduBox/teacherHomework/ and end in .jpg. The key is then fetched
        // from the server's /tudo-share/ path and must return status 200 with more than 100 bytes,
        // which proves the image bytes were actually stored. try-with-resources closes each
        // Response.
        String[] keys = String.valueOf(work.get("ImgKeys")).split(",");
        assertEquals(2, keys.length);
        for (String key : keys) {
            assertTrue(key, key.matches("EduBox/teacherHomework/.+\\.jpg"));
            okhttp3.Request get = new okhttp3.Request.Builder()
                    .url(System.getProperty(com.solsanix.hornbill.classroom.GAPP.SERVER_SETTING) + "/tudo-share/" + key).build();
            try (Response file = new okhttp3.OkHttpClient().newCall(get).execute()) {
                assertEquals(200, file.code());
                assertTrue(file.body().bytes().length > 100);
            }
        }
    }

    @Test
    public void t5_selectGuideDocumentByTypeAndAge() {
        loginAs(TEACHER);
        SelectCourseActivity select = launch(SelectCourseActivity.class);
        RecyclerView docs = select.findViewById(R.id.course_document_rv);
        tap(row((RecyclerView) select.findViewById(R.id.course_category_rv), 0).findViewById(R.id.course_category_name_tv));
        settle();
        // Picking only a category sends no document request, so the list stays empty until an age
        // is picked as well.
        assertEquals(0, docs.getAdapter().getItemCount());     // no age picked yet: nothing asked
        tap(row((RecyclerView) select.findViewById(R.id.age_category_rv), 3).findViewById(R.id.age_category_name_tv));
        View doc = row(docs, 0);
        String name = text(doc, R.id.document_name_tv);
        // The index is one-based and padded to two digits, so the first document reads 01.
        assertEquals("01", text(doc, R.id.index_tv));
        tap(doc);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The chosen document comes back as JSON under documentInfo, and its Name must match the
        // row that was tapped.
        Map<?, ?> picked = new Gson().fromJson(shadowOf(select).getResultIntent().getStringExtra("documentInfo"), Map.class);
        assertEquals(name, picked.get("Name"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void t6_completionShowsEachStudentAndOpensTheirWork() {
        loginAs(TEACHER);
        HomeWorkTeacherActivity hub = launch(HomeWorkTeacherActivity.class);
        // Tapping the homework row itself, not only its check link, opens the completion screen.
        tap(row((RecyclerView) row((RecyclerView) hub.findViewById(R.id.teacher_homework_rv), 0)
                .findViewById(R.id.homework_item_rv), 0));
        Intent open = started(HomeworkCompleteInfoActivity.class);
        HomeworkCompleteInfoActivity info = launch(HomeworkCompleteInfoActivity.class, open);
        assertEquals("作业完成情况", text(info, R.id.title_tv));
        RecyclerView students = info.findViewById(R.id.student_homework_rv);
        // The five students are paged three at a time.
        waitFor(() -> students.getAdapter().getItemCount() == 3);   // first page of three
        View first = row(students, 0);
        assertTrue(text(first, R.id.homework_status_tv).matches("全部完成|未完成"));
        // the first student (小明, 10002) did the newest homework: his work opens
        assertEquals("小明", text(first, R.id.student_name_tv));
        assertEquals("查看", text(first, R.id.tranning_status));
        tap(first.findViewById(R.id.tranning_status));
        Intent work = started(WorkDetailsOtherActivity.class);
        // The id is read through getExtras().get and joined to a string, so the check holds
        // whatever type workId is put as.
        assertEquals(open.getStringExtra("homeworkId"), "" + work.getExtras().get("workId"));
        // Unlike StudentInfoActivity's String userId in t13, this screen is given userId as an
        // int.
        assertEquals(10002, work.getIntExtra("userId", 0));
        tap(info.findViewById(R.id.detail_iv));
        assertEquals(open.getStringExtra("homeworkId"), started(TeacherHomeworkDetailActivity.class).getStringExtra("homeworkId"));
    }

    @Test
    public void t7_homeworkDetailShowsItAndDeletes() {
        loginAs(TEACHER);
        List<?> days = reply(List.class, cb -> HomeWorkDao.getInstance().getTeacherWorkList("10001", 1, 20, cb));
        int count = 0;
        // Totals the homework across every day group on the first page by summing the size of each
        // group's data list.
        for (Object d : days) count += ((List<?>) ((Map<?, ?>) d).get("data")).size();
        // The id of the newest homework: the first item of the first day group, passed as a
        // String.
        String id = "" + ((Number) ((Map<?, ?>) ((List<?>) ((Map<?, ?>) days.get(0)).get("data")).get(0)).get("ID")).intValue();
        TeacherHomeworkDetailActivity detail = launch(TeacherHomeworkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherHomeworkDetailActivity.class).putExtra("homeworkId", id));
        // The time text contains 至 only once both start and end have loaded from the server.
        waitFor(() -> text(detail, R.id.homework_time_tv).contains("至"));
        assertEquals("大一班", text(row((RecyclerView) detail.findViewById(R.id.class_rv), 0), R.id.class_name_tv));
        assertTrue(text(row((RecyclerView) detail.findViewById(R.id.document_rv), 0), R.id.document_name_tv).length() > 0);
        assertTrue(((RecyclerView) detail.findViewById(R.id.training_homework_rv)).getAdapter().getItemCount() > 0);

        tap(detail.findViewById(R.id.delete_homework_tv));
        waitFor(detail::isFinishing);
        assertEquals("删除成功", latestToast());
        days = reply(List.class, cb -> HomeWorkDao.getInstance().getTeacherWorkList("10001", 1, 20, cb));
        int after = 0;
        for (Object d : days) after += ((List<?>) ((Map<?, ?>) d).get("data")).size();
        // Deleting must remove exactly one homework on the server.
        assertEquals(count - 1, after);
    }

    @Test
    public void t8_classListOpensClassesAndSharesAnInvitation() {
        loginAs(TEACHER);
        HomeWorkTeacherActivity hub = launch(HomeWorkTeacherActivity.class);
        ((ViewPager) hub.findViewById(R.id.homework_teacher_viewpager)).setCurrentItem(1);
        RecyclerView classes = hub.findViewById(R.id.teacher_class_rv);
        // This counts attached child views, not adapter items, so both class rows must actually be
        // laid out.
        waitFor(() -> classes.getChildCount() == 2);
        assertEquals("大二班", text(row(classes, 1), R.id.class_name_tv));
        assertEquals("邀请码：100200", text(row(classes, 1), R.id.class_invite_code_tv));
        tap(row(classes, 0));
        assertEquals("1001", started(TeacherClassDetailActivity.class).getStringExtra("classId"));

        // Opening the invitation for class 1002 shows a share dialog. The text shared to WeChat
        // must end with a join link that carries the teacher name and that class's invite code,
        // 100200.
        tap(row(classes, 1).findViewById(R.id.class_invite_join_tv));
        dialog();
        assertTrue(shareText(R.id.share_wx_tv).endsWith("JoinClass.html?tname=王老师&tcode=100200"));

        tap(hub.findViewById(R.id.teacher_class_create_class_ll));
        started(CreateClassActivity.class);
    }

    @Test
    public void t9_createClassThenSuccessScreenShowsItsCodes() {
        loginAs(TEACHER);
        CreateClassActivity create = launch(CreateClassActivity.class);
        tap(create.findViewById(R.id.create_class_tv));
        // The address is checked before any text field, so an empty form is refused for the
        // missing address.
        assertEquals("请先选择地址", latestToast());        // nothing filled in: refused
        tap(create.findViewById(R.id.create_class_address_area_rl));
        Intent address = started(ModifyAddressActivity.class);
        // The address screen is opened in mode 1, and the chosen address comes back as a
        // space-separated string in the result.
        assertEquals(1, address.getIntExtra("type", 0));
        shadowOf(create).receiveResult(address, Activity.RESULT_OK, new Intent().putExtra("address", "北京市 北京市 朝阳区"));
        ((EditText) create.findViewById(R.id.create_class_school_name_et)).setText("星星幼儿园");
        ((EditText) create.findViewById(R.id.create_class_class_name_et)).setText("中三班");
        ((EditText) create.findViewById(R.id.create_class_teacher_name_et)).setText("  ");
        tap(create.findViewById(R.id.create_class_tv));
        // A teacher name made only of spaces counts as not filled in, so the check trims the text
        // first.
        assertEquals("请先填写创建信息", latestToast());   // a blank teacher name: refused
        ((EditText) create.findViewById(R.id.create_class_teacher_name_et)).setText("李老师");
        tap(create.findViewById(R.id.create_class_tv));
        waitFor(create::isFinishing);
        // On success the create screen finishes and starts the success screen, passing the new
        // class id as a String.
        Intent success = started(CreateClassSuccessActivity.class);

        CreateClassSuccessActivity done = launch(CreateClassSuccessActivity.class, success);
        waitFor(() -> text(done, R.id.class_name_tv).contains("中三班"));
        assertEquals("学校名称: 星星幼儿园", text(done, R.id.school_name_tv));
        // The exact text has two spaces after the colon.
        assertEquals("班级码:  " + success.getStringExtra("classId"), text(done, R.id.class_code_tv));
        assertTrue(text(done, R.id.invite_code_tv).matches("邀请码:  \\d{6}"));
        tap(done.findViewById(R.id.look_class_info_tv));
        assertEquals(success.getStringExtra("classId"), started(TeacherClassDetailActivity.class).getStringExtra("classId"));
    }

    @Test
    public void t10_classDetailRenamesTogglesAndCopies() {
        loginAs(TEACHER);
        TeacherClassDetailActivity detail = classDetail("1001");
        waitFor(() -> "大一班".equals(text(detail, R.id.class_name_tv)));
        assertEquals("班级成员:(5)", text(detail, R.id.class_member_tv));
        // The adapter holds one more item than the five members named in the header.
        assertEquals(6, ((RecyclerView) detail.findViewById(R.id.class_member_rv)).getAdapter().getItemCount());

        EditText className = detail.findViewById(R.id.class_name_et);
        tap(detail.findViewById(R.id.class_name_edit_iv));
        // The edit icon has to move focus into the name field.
        assertTrue(className.hasFocus());
        className.setText(" ");
        tap(detail.findViewById(R.id.class_name_save_tv));
        assertEquals("请输入班级名称", latestToast());     // blank name: refused
        className.setText("大一班(春)");
        tap(detail.findViewById(R.id.class_name_save_tv));
        waitFor(() -> "修改成功".equals(latestToast()));
        // After a successful save the save button is hidden again.
        assertEquals(View.GONE, detail.findViewById(R.id.class_name_save_tv).getVisibility());

        EditText school = detail.findViewById(R.id.school_name_et);
        tap(detail.findViewById(R.id.school_name_edit_iv));
        school.setText("月亮幼儿园");
        tap(detail.findViewById(R.id.school_name_save_tv));
        waitFor(() -> detail.findViewById(R.id.school_name_save_tv).getVisibility() == View.GONE);
        // The saved names are read back from the server, not from the screen.
        Map<?, ?> info = reply(Map.class, cb -> HomeWorkDao.getInstance().getClassInfo("1001", cb));
        assertEquals("大一班(春)", info.get("Name"));
        assertEquals("月亮幼儿园", info.get("SName"));

        ToggleButton allow = detail.findViewById(R.id.allow_join_tg);
        // Class 1001 is seeded with joining allowed, so one tap turns AllowJoin to 0.
        assertTrue(allow.isChecked());
        tap(allow);
        waitFor(() -> "切换成功".equals(latestToast()));
        info = reply(Map.class, cb -> HomeWorkDao.getInstance().getClassInfo("1001", cb));
        assertEquals(0, ((Number) info.get("AllowJoin")).intValue());

        tap(detail.findViewById(R.id.copy_invite_code_tv));
        assertEquals("复制成功", latestToast());
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the bare invite code of class 1001, without the label shown on
        // screen.
        assertEquals("100100", clip.getPrimaryClip().getItemAt(0).getText().toString());

        tap(detail.findViewById(R.id.class_member_rl));
        Intent members = started(TeacherClassMemberActivity.class);
        assertEquals("1001", members.getStringExtra("classId"));
    }

    @Test
    public void t11_membersRenameSelfAndStudentAndRemoveStudents() {
        loginAs(TEACHER);
        TeacherClassMemberActivity screen = launch(TeacherClassMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherClassMemberActivity.class).putExtra("classId", "1001"));
        RecyclerView list = screen.findViewById(R.id.member_student_rv);
        waitFor(() -> "学生数5人".equals(text(screen, R.id.member_student_count_tv)));
        assertEquals("王老师", text(screen, R.id.member_teacher_name_et));

        tap(screen.findViewById(R.id.member_teacher_edit_iv));
        ((EditText) screen.findViewById(R.id.member_teacher_name_et)).setText("王园长");
        tap(screen.findViewById(R.id.member_teacher_edit_save_tv));
        waitFor(() -> "修改成功".equals(latestToast()));

        View second = row(list, 1);
        tap(second.findViewById(R.id.class_member_edit_iv));
        // The row is looked up again after the tap, so the field used is the one in the row as it
        // stands after entering edit mode.
        EditText name = row(list, 1).findViewById(R.id.class_member_name_et);
        name.setText("小红红");
        tap(row(list, 1).findViewById(R.id.class_member_edit_save_tv));
        // Student row 1 is member index 2, because the teacher is at index 0 of the member list.
        waitFor(() -> "修改成功".equals(latestToast()) && "小红红".equals(members("1001").get(2).get("UserName")));
        assertEquals("王园长", members("1001").get(0).get("UserName"));

        tap(screen.findViewById(R.id.right_text_tv));              // edit mode
        tap(screen.findViewById(R.id.class_member_remove_tv));
        assertEquals("请选择要移除的成员", latestToast());             // nothing ticked: refused
        tap(row(list, 1).findViewById(R.id.class_member_select_tg));
        // Leaving edit mode and entering it again must clear the earlier tick.
        tap(screen.findViewById(R.id.right_text_tv));              // leaving edit mode drops the ticks
        tap(screen.findViewById(R.id.right_text_tv));
        assertFalse(((ToggleButton) row(list, 1).findViewById(R.id.class_member_select_tg)).isChecked());
        tap(row(list, 0).findViewById(R.id.class_member_select_tg));
        tap(row(list, 2).findViewById(R.id.class_member_select_tg));
        tap(screen.findViewById(R.id.class_member_remove_tv));
        // Ticking rows 0 and 2 removes two of the five students: 5 − 2 = 3.
        waitFor(() -> "学生数3人".equals(text(screen, R.id.member_student_count_tv)));
        assertEquals("移除成功", latestToast());
        // the reloaded rows show no tick, and a second removal sends only the newly ticked member
        for (int i = 0; i < 3; i++) {
            assertFalse(((ToggleButton) row(list, i).findViewById(R.id.class_member_select_tg)).isChecked());
        }
        tap(row(list, 0).findViewById(R.id.class_member_select_tg));
        // If the earlier ticks were sent again, more than one student would go. The count of 2,
        // and the member list of 3 (the teacher plus two students), show that only one student was
        // removed.
        tap(screen.findViewById(R.id.class_member_remove_tv));
        waitFor(() -> "学生数2人".equals(text(screen, R.id.member_student_count_tv)));
        assertEquals(3, members("1001").size());
    }

    @Test
    public void t12_noticesListAndReleaseToChosenClassesAtAChosenTime() {
        loginAs(TEACHER);
        // The controller is kept so that pause and resume can trigger the reload further down.
        ActivityController<ClassMessageListActivity> shown = Robolectric.buildActivity(ClassMessageListActivity.class).setup();
        ClassMessageListActivity list = shown.get();
        RecyclerView rows = list.findViewById(R.id.class_message_rv);
        // Four notices are seeded and the page size is three.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);      // first page of the four sent
        assertTrue(text(row(rows, 0), R.id.class_message_read_count_tv).endsWith("人已读"));
        tap(list.findViewById(R.id.release_notify_message_ll));

        ReleaseClassMessageActivity release = launch(ReleaseClassMessageActivity.class, started(ReleaseClassMessageActivity.class));
        RecyclerView classes = release.findViewById(R.id.class_rv);
        tap(row(classes, 0).findViewById(R.id.class_select_tg));
        tap(row(classes, 1).findViewById(R.id.class_select_tg));
        ((EditText) release.findViewById(R.id.message_content_et)).setText("明天春游");
        // "明天春游" is four characters, so with a limit of 100 the counter reads 100 − 4 = 96.
        assertEquals("您还可输入96个字", text(release, R.id.message_content_index_tv));
        tap(release.findViewById(R.id.set_send_time_ll));
        // No separate send tap follows: confirming the time is what ends the release and finishes
        // the screen.
        pickTime();
        waitFor(release::isFinishing);
        assertEquals("发布成功", latestToast());

        // Pausing and resuming reloads the list, and the new notice must then head it.
        shown.pause().resume();
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && "明天春游".equals(text(row(rows, 0), R.id.class_message_content_tv)));
        List<?> all = reply(List.class, cb -> HomeWorkDao.getInstance().getClassNoticeList("10001", 1, 20, cb));
        // The four seeded notices plus one for each of the two ticked classes: 4 + 2 = 6.
        assertEquals(6, all.size());                                // one per chosen class
    }

    @Test
    public void t13_memberProfileAndHomeworkHistory() {
        loginAs(TEACHER);
        TeacherClassMemberActivity screen = launch(TeacherClassMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherClassMemberActivity.class).putExtra("classId", "1001"));
        // Tapping a student's icon opens the profile, with userId passed as a String.
        tap(row((RecyclerView) screen.findViewById(R.id.member_student_rv), 0).findViewById(R.id.class_member_icon_iv));
        Intent open = started(StudentInfoActivity.class);
        assertEquals("10002", open.getStringExtra("userId"));

        StudentInfoActivity info = launch(StudentInfoActivity.class, open);
        // The null check comes first because the nickname view may not exist until its page has
        // been inflated.
        waitFor(() -> info.findViewById(R.id.user_info_nick_name_tv) != null
                && "小明家长".equals(text(info, R.id.user_info_nick_name_tv)));
        assertEquals("男", text(info, R.id.user_info_gender_tv));
        ((ViewPager) info.findViewById(R.id.student_info_vp)).setCurrentItem(1);
        RecyclerView history = info.findViewById(R.id.history_homework_rv);
        View first = row(history, 0);
        assertEquals("大一班", text(first, R.id.class_name_tv));
        assertTrue(text(first, R.id.work_time_tv).matches("作业时间：\\d{4}-\\d\\d-\\d\\d"));
        assertEquals("图片", text(first, R.id.work_type_tv));
    }

    @Test
    public void listsEmptiedForAReloadScrollBeforeTheAnswer() {
        loginAs(TEACHER);
        List<?> days = reply(List.class, cb -> HomeWorkDao.getInstance().getTeacherWorkList("10001", 1, 20, cb));
        String id = "" + ((Number) ((Map<?, ?>) ((List<?>) ((Map<?, ?>) days.get(0)).get("data")).get(0)).get("ID")).intValue();
        HomeworkCompleteInfoActivity info = launch(HomeworkCompleteInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeworkCompleteInfoActivity.class)
                        .putExtra("homeworkId", id).putExtra("classId", 1001));
        RecyclerView students = info.findViewById(R.id.student_homework_rv);
        waitFor(() -> students.getAdapter().getItemCount() == 3);
        scrollWhileReloading(students, ((TwinklingRefreshLayout) info.findViewById(R.id.refreshLayout))::startRefresh);
        // After the reload the list must again hold the first page's three rows, not six from
        // adding them to the rows already there.
        waitFor(() -> students.getAdapter().getItemCount() == 3);

        ActivityController<ClassMessageListActivity> shown = Robolectric.buildActivity(ClassMessageListActivity.class).setup();
        RecyclerView notices = shown.get().findViewById(R.id.class_message_rv);
        waitFor(() -> notices.getAdapter().getItemCount() == 3);
        // For the notice list, pausing and resuming is what starts the reload.
        scrollWhileReloading(notices, () -> shown.pause().resume());
        waitFor(() -> notices.getAdapter().getItemCount() == 3);
    }

    @Test
    public void noticeClassesKeepTheirOwnTicksWhenRowsAreReused() {
        loginAs(TEACHER);
        for (int i = 0; i < 10; i++) {
            String name = "小" + i + "班";
            // Ten more classes for the teacher, making 2 seeded + 10 = 12. A fresh name per
            // iteration keeps the captured value effectively final for the lambda.
            reply(Object.class, cb -> HomeWorkDao.getInstance().createClass(10001, "王老师", "星星幼儿园", name, "北京市 北京市 朝阳区", cb));
        }
        ReleaseClassMessageActivity release = launch(ReleaseClassMessageActivity.class);
        RecyclerView classes = release.findViewById(R.id.class_rv);
        waitFor(() -> classes.getAdapter().getItemCount() == 12);
        // A short list attaches only a few rows, so scrolling forces rows to be reused for other
        // positions.
        layOut(classes, 150);
        tap(classes.getChildAt(0).findViewById(R.id.class_select_tg));
        for (int step = 0; step < 40; step++) {                 // down and back up again
            // Twenty steps of 60 px down (1200 px), then twenty back up, so the list ends at the
            // top again.
            classes.scrollBy(0, step < 20 ? 60 : -60);
            for (int i = 0; i < classes.getChildCount(); i++) {
                View child = classes.getChildAt(i);
                // Each attached row must show a tick exactly when it is bound to position 0, the
                // only class that was ticked.
                assertEquals(classes.getChildAdapterPosition(child) == 0,
                        ((ToggleButton) child.findViewById(R.id.class_select_tg)).isChecked());
            }
        }
        assertEquals(0, classes.getChildAdapterPosition(classes.getChildAt(0)));
    }

    @Test
    public void classListOffersRetryWhenTheServerCannotBeReached() {
        loginAs(TEACHER);
        String server = System.getProperty(GAPP.SERVER_SETTING);
        // Port 1 on the loopback address refuses connections, so the class list load fails. The
        // finally block restores the server so the retry, and later tests, reach it again.
        System.setProperty(GAPP.SERVER_SETTING, "http://127.0.0.1:1");
        HomeWorkTeacherActivity hub;
        ViewGroup state;
        try {
            hub = launch(HomeWorkTeacherActivity.class);
            // The retry view is looked for in the parent of the content layout, which is where the
            // failure state is shown.
            state = (ViewGroup) hub.findViewById(R.id.teacher_class_content_ll).getParent();
            waitFor(() -> state.findViewById(R.id.tv_retry) != null);
        } finally {
            System.setProperty(GAPP.SERVER_SETTING, server);
        }
        View retry = state.findViewById(R.id.tv_retry);
        assertEquals(View.VISIBLE, ((View) retry.getParent()).getVisibility());
        tap(retry);
        RecyclerView classes = hub.findViewById(R.id.teacher_class_rv);
        // The retry goes to the restored server, and both classes load and the content is shown
        // again.
        waitFor(() -> classes.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.teacher_class_content_ll).getVisibility());
    }

    @Test
    public void invitationWaitsForTheClassCode() {
        loginAs(TEACHER);
        ActivityController<CreateClassSuccessActivity> shown = Robolectric.buildActivity(CreateClassSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateClassSuccessActivity.class).putExtra("classId", "1001")).create();
        CreateClassSuccessActivity done = shown.get();
        // Tapped before the class info exists. The dialog checked below comes from the second tap,
        // once the code 100100 is on screen.
        tap(done.findViewById(R.id.invite_join_tv));                // before the class info has come
        shown.start().resume().visible();
        waitFor(() -> text(done, R.id.invite_code_tv).endsWith("100100"));
        tap(done.findViewById(R.id.invite_join_tv));
        dialog();
        assertTrue(shareText(R.id.share_wx_tv).endsWith("JoinClass.html?tname=王老师&tcode=100100"));
    }

    @Test
    public void classRowsOpenWithoutTheClassInfo() {
        loginAs(TEACHER);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);                        // offline: the class info never comes
        TeacherClassDetailActivity detail = classDetail("1001");
        tap(detail.findViewById(R.id.class_member_rl));
        assertEquals("1001", started(TeacherClassMemberActivity.class).getStringExtra("classId"));
        // Handing over the class needs the class info, so with it missing this tap must start no
        // activity.
        tap(detail.findViewById(R.id.change_admin_rl));             // the hand-over needs the class: nothing opens
        assertNull(nextActivity());
    }
}
