/*
 * Drives the parent-side homework and class flows through the real screens under Robolectric. Each
 * test logs in as one of the seeded accounts. Some tests first act as the teacher through
 * HomeWorkDao to release homework, create a class or post a notice. The tests launch screens with
 * the Intent the previous screen started, or with one built to match it. They then tap views and
 * check both what is shown and what the DAO reads back afterwards. The helpers at the end wrap
 * those DAO calls, open the detail screens and wait for them to load, swap the device's active
 * network to force failures, and read private fields by reflection.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.AppTestBase;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassMemberInfo;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassNoticeList;
import com.solsanix.hornbill.classroom.entity.classinfo.CreateClass;
import com.solsanix.hornbill.classroom.entity.classinfo.JoinClassSuccess;
import com.solsanix.hornbill.classroom.entity.classinfo.UserJoinClass;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkStudentDetail;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.course.StoryPlayingAc;
import com.solsanix.hornbill.classroom.ui.course.WorkDocInfoDetails;
import com.solsanix.hornbill.classroom.ui.fragment.homework.StudentClassFragment;
import com.solsanix.hornbill.classroom.ui.fragment.homework.StudentHomeworkFragment;
import com.solsanix.hornbill.classroom.ui.homework.teacher.HomeworkCompleteInfoActivity;
import com.solsanix.hornbill.classroom.utils.PermissionUtils;
import com.solsanix.hornbill.classroom.widget.audio.MediaManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Jobs S1-S13 of the parent side, each through the screens as the app joins them. */
public class StudentJobsTest extends AppTestBase {
    /** Seeded: the teacher of class 1001 (invite code 100100), a parent whose homework is partly done, one with none done. */
    static final String TEACHER = "13800000001";
    static final String DONE_PARENT = "13800000002";
    static final String PARENT = "13800000003";
    /**
     * The class id is passed as an int in some extras and as a String in others and in DAO calls,
     * so each use converts it to the type that screen or call takes.
     */
    static final int CLASS = 1001;
    /** The newest seeded homework of class 1001: done by its first student, with twelve comments. */
    static final int NEWEST = 7012;

    @Test
    public void s1_hubTabsAndUnreadDot() {
        loginAs(PARENT);
        // HomeWorkFragment's parent entry starts the hub with no extras
        HomeWorkStudentActivity hub = launch(HomeWorkStudentActivity.class);
        // The hub's pager has the homework tab first and the class tab second.
        ViewPager pager = (ViewPager) hub.findViewById(R.id.homework_parent_viewpager);
        assertEquals("作业", pager.getAdapter().getPageTitle(0));
        assertEquals("班级", pager.getAdapter().getPageTitle(1));
        // Both fragment lookups throw if the hub has not attached a fragment of that type, so
        // these two lines check that both tabs exist.
        fragment(hub, StudentHomeworkFragment.class);
        fragment(hub, StudentClassFragment.class);
        // four seeded notices, none read on this device
        waitFor(() -> hub.findViewById(R.id.message_tip_dot_tv).getVisibility() == View.VISIBLE);
        tap(hub.findViewById(R.id.message_icon_iv));
        // Tapping the message icon must start the notice list.
        started(StudentClassMessageActivity.class);
        // The back arrow finishes the hub itself.
        tap(hub.findViewById(R.id.homework_parent_back_iv));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void s2_readingNoticesMarksThemAndClearsTheDot() {
        loginAs(TEACHER);
        // The teacher posts a fifth notice before the parent logs in, so the parent's list later
        // holds five rows with the new notice first.
        reply(Object.class, cb -> HomeWorkDao.getInstance().addClassNotice(String.valueOf(CLASS), "10001", "", "明天春游", cb));
        loginAs(PARENT);
        // The hub is built with a controller instead of launch, so the test can later pause and
        // resume it to trigger its reload.
        ActivityController<HomeWorkStudentActivity> hub = Robolectric.buildActivity(HomeWorkStudentActivity.class).setup();
        View dot = hub.get().findViewById(R.id.message_tip_dot_tv);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        tap(hub.get().findViewById(R.id.message_icon_iv));
        // The notice list is opened with the exact Intent that the icon tap started.
        StudentClassMessageActivity notices = launch(StudentClassMessageActivity.class, started(StudentClassMessageActivity.class));
        RecyclerView rv = (RecyclerView) notices.findViewById(R.id.class_message_rv);
        // Five rows means the four seeded notices plus the one posted above.
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        View first = row(rv, 0);
        assertEquals("王老师 发布了一个新的通知", text(first, R.id.message_title_tv));
        tap(first.findViewById(R.id.message_look_tv));
        settle();
        // The row is looked up again after settle, so the assertions check the view as it is laid
        // out after the tap and not the reference taken before it.
        first = row(rv, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.message_content_container_ll).getVisibility());
        assertEquals("明天春游", text(first, R.id.message_content_tv));
        assertEquals("王老师 发布的通知", text(first, R.id.message_title_tv));
        // Opening one notice stores exactly one id in the device's local read list.
        assertEquals(1, HomeWorkDao.getInstance().getLocalNoticeIDAll().size());
        // The same tap also raises that notice's look count on the server to 1.
        waitFor(() -> parentNotices().get(0).getLookCount() == 1);
        // the dot stays while any notice is unread on this device (looked at on the server counts for nothing), and clears once all are
        for (ClassNoticeList n : parentNotices().subList(1, 5)) reply(Object.class, cb -> HomeWorkDao.getInstance().lookClassNotice(n.getID(), cb));
        hub.pause().resume();
        settle();
        // The four notices marked read only on the server still leave the dot showing after a
        // resume.
        assertEquals(View.VISIBLE, dot.getVisibility());
        // Opening rows 1 to 4 on the screen adds their ids to the local list, so all five are
        // stored and the next resume hides the dot.
        for (int i = 1; i < 5; i++) tap(row(rv, i).findViewById(R.id.message_look_tv));
        settle();
        hub.pause().resume();
        waitFor(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void s3_homeworkListIsPagedByDayWithStartAndFinished() {
        loginAs(TEACHER);
        // Releasing one homework ending three days from now adds a new unfinished item to today's
        // group.
        release(1, "", later(3));
        loginAs(DONE_PARENT);
        View list = fragment(launch(HomeWorkStudentActivity.class), StudentHomeworkFragment.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.student_homework_rv);
        // The first page shows three day groups.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // newest day first: the new homework (to start) and the two seeded today (done)
        View today = row(rv, 0);
        // The group header must show today's date in yyyy-MM-dd, formatted here from the device
        // clock.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), text(today, R.id.homework_time_tv));
        RecyclerView items = (RecyclerView) today.findViewById(R.id.homework_item_rv);
        // Today's group holds three items: the homework just released and the two seeded for
        // today.
        assertEquals(3, items.getAdapter().getItemCount());
        View fresh = row(items, 0);
        assertEquals("大一班", text(fresh, R.id.class_name_tv));
        assertEquals("说明: 画一画", text(fresh, R.id.homework_description_tv));
        assertTrue(text(fresh, R.id.homework_start_end_time_tv).startsWith("时间: "));
        // Unfinished work shows its check button, while the finished item at index 1 shows the
        // finish icon and hides the button.
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.homework_check_tv).getVisibility());
        assertEquals(View.VISIBLE, row(items, 1).findViewById(R.id.homework_finish_iv).getVisibility());
        assertEquals(View.GONE, row(items, 1).findViewById(R.id.homework_check_tv).getVisibility());
        ((TwinklingRefreshLayout) list.findViewById(R.id.refreshLayout)).startLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
    }

    @Test
    public void s4_classmatesCompletionFromTheListRow() {
        loginAs(PARENT);
        View list = fragment(launch(HomeWorkStudentActivity.class), StudentHomeworkFragment.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.student_homework_rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Tapping the first homework of the newest day opens the classmates' completion screen.
        tap(row((RecyclerView) row(rv, 0).findViewById(R.id.homework_item_rv), 0));
        Intent intent = started(HomeworkCompleteInfoActivity.class);
        // The Intent must carry type 1 and the class id as an int.
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals(CLASS, intent.getIntExtra("classId", 0));
        HomeworkCompleteInfoActivity info = launch(HomeworkCompleteInfoActivity.class, intent);
        assertEquals("同学作业情况", text(info.getWindow().getDecorView(), R.id.title_tv));
        RecyclerView students = (RecyclerView) info.findViewById(R.id.student_homework_rv);
        // The classmates' list must hold three students.
        waitFor(() -> students.getAdapter().getItemCount() == 3);
        // the first student of the class (小明) did the newest homework: his work can be opened
        View ming = row(students, 0);
        assertEquals("小明", text(ming, R.id.student_name_tv));
        assertEquals("全部完成", text(ming, R.id.homework_status_tv));
        assertEquals("未完成", text(row(students, 1), R.id.homework_status_tv));
        // The status button on the first student's row opens that student's work.
        tap(ming.findViewById(R.id.tranning_status));
        // The Intent carries the student's user id as an int, 10002 for the first student.
        assertEquals(10002, started(WorkDetailsOtherActivity.class).getIntExtra("userId", 0));
    }

    @Test
    public void s5_readTheDocumentAndListenToTheStory() {
        loginAs(TEACHER);
        // A freshly released homework means the parent has done none of it yet.
        int work = release(1, "", later(3));
        loginAs(PARENT);
        StudentHomeworkDetailActivity detail = openDetail(work);
        // nothing done yet: each part shows so and the work can be submitted
        assertEquals("未完成", text(detail, R.id.student_training_status_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.submit_homework_ll).getVisibility());
        RecyclerView docs = (RecyclerView) detail.findViewById(R.id.homework_document_rv);
        View doc = row(docs, 0);
        assertEquals("绘本阅读：认识颜色", text(doc, R.id.document_name_tv));
        assertEquals("未完成", text(doc, R.id.complete_status_tv));
        // Tapping the document row marks the reading done, which a toast confirms, and starts the
        // document screen.
        tap(doc);
        waitFor(() -> "阅读知识点已完成".equals(latestToast()));
        // The document screen is opened with id 601, the guide that release() uses.
        assertEquals(601, started(WorkDocInfoDetails.class).getIntExtra("id", 0));
        // Reading the document leaves the story part still marked not done.
        assertEquals("未完成", text(detail.getWindow().getDecorView(), R.id.story_comlete_status_tv));
        // Tapping the first after-class story marks the story done.
        tap(row((RecyclerView) detail.findViewById(R.id.after_course_story_rv), 0));
        waitFor(() -> "课后故事已完成".equals(latestToast()));
        assertEquals("已完成", text(detail.getWindow().getDecorView(), R.id.story_comlete_status_tv));
        // The story tap then starts the player screen.
        waitFor(() -> nextStarted(StoryPlayingAc.class));
        // both are recorded on the server: back on the screen, the reload shows them done
        StudentHomeworkDetailActivity again = openDetail(work);
        assertEquals("已完成", text(row((RecyclerView) again.findViewById(R.id.homework_document_rv), 0), R.id.complete_status_tv));
        assertEquals("已完成", text(again.getWindow().getDecorView(), R.id.story_comlete_status_tv));
    }

    @Test
    public void s6_submitPickedImagesOrRefuseWithNone() throws Exception {
        loginAs(TEACHER);
        int work = release(1, "", later(3));
        loginAs(PARENT);
        StudentHomeworkDetailActivity detail = openDetail(work);
        // Submitting with no pictures is refused with a toast, and the screen stays open.
        tap(detail.findViewById(R.id.submit_homework_tv));
        assertEquals("请选择要提交的练习作业", latestToast());
        RecyclerView pictures = (RecyclerView) detail.findViewById(R.id.training_homework_rv);
        // Each pass taps whatever row is last. Four passes add a picture each, and the fifth is
        // refused with the limit toast, which leaves four pictures plus the last row: five items.
        for (int i = 0; i < 5; i++) {
            tap(row(pictures, pictures.getAdapter().getItemCount() - 1));
            settle();
        }
        assertEquals("最多只能选择4张图片", latestToast());
        assertEquals(5, pictures.getAdapter().getItemCount());
        tap(detail.findViewById(R.id.submit_homework_tv));
        // A successful submit finishes the screen.
        waitFor(detail::isFinishing);
        assertEquals("作业提交成功", latestToast());
        // 10003 is the parent account's user id, the same one used in the join and notice calls.
        HomeworkStudentDetail done = detailOf(work, 10003);
        assertEquals(1, done.getIsDone());
        // The saved file keys are joined by commas, so four pictures give four keys.
        String[] keys = done.getCompleteFileKeys().split(",");
        assertEquals(4, keys.length);
        // the uploads reached the image host the app shows them from
        Response image = new OkHttpClient().newCall(new Request.Builder().url(GAPP.route("http://cdn-share.example/" + keys[3])).build()).execute();
        assertEquals(200, image.code());
        // Uploaded keys sit under the student homework folder and end in .jpg.
        assertTrue(keys[3].startsWith("EduBox/studentHomework/") && keys[3].endsWith(".jpg"));
        // done homework shows its pictures and takes no second submission
        StudentHomeworkDetailActivity again = openDetail(work);
        assertEquals("已完成", text(again, R.id.student_training_status_tv));
        // Once the homework is done, the submit bar is hidden and the four saved pictures are
        // shown.
        assertEquals(View.GONE, again.findViewById(R.id.submit_homework_ll).getVisibility());
        assertEquals(4, ((RecyclerView) again.findViewById(R.id.training_homework_rv)).getAdapter().getItemCount());
    }

    @Test
    public void s7_aClassmatesWorkImagesOrVideoPlaysAndLikes() {
        loginAs(TEACHER);
        // Type 2 with a video key releases a video homework, used below to show that the video
        // player replaces the image banner.
        int video = release(2, "EduBox/Media/video1.mp4", later(3));
        loginAs(PARENT);
        WorkDetailsOtherActivity work = openWork(NEWEST);
        View root = work.getWindow().getDecorView();
        // The comment count label must include the twelve seeded comments.
        assertTrue(text(root, R.id.we_comments_count_txt).contains("12"));
        assertEquals(View.VISIBLE, work.findViewById(R.id.work_banner).getVisibility());
        assertEquals(View.GONE, work.findViewById(R.id.we_video_player).getVisibility());
        // opening counts a play, not a like; a like is a tap
        settle();
        // The server returns the counts as strings: opening the work adds one play and no like.
        assertEquals("1", detailOf(NEWEST, 10002).getPlayCount());
        assertEquals("0", detailOf(NEWEST, 10002).getLikeCount());
        tap(work.findViewById(R.id.we_favour_txt));
        // The like label must update to 1 after the tap.
        waitFor(() -> "1".equals(text(root, R.id.we_favour_txt)));
        WorkDetailsOtherActivity other = openWork(video);
        assertEquals(View.VISIBLE, other.findViewById(R.id.we_video_player).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.work_banner).getVisibility());
    }

    @Test
    public void s8_commentsListTextVoiceAndPlayback() throws Exception {
        loginAs(PARENT);
        WorkDetailsOtherActivity work = openWork(NEWEST);
        RecyclerView rv = (RecyclerView) work.findViewById(R.id.we_recycler_view);
        // The first page holds 10 of the 12 comments, and loading more brings the list to 12.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        ((TwinklingRefreshLayout) work.findViewById(R.id.refresh_Layout)).startLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // text
        ((EditText) work.findViewById(R.id.we_chat_msg)).setText("画得真好");
        tap(work.findViewById(R.id.we_chat_send));
        // After sending, the list holds 10 rows again, and the new text comment is the top row.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && "画得真好".equals(text(row(rv, 0), R.id.tv_content)));
        // The new comment is shown under the logged-in parent's name.
        assertEquals("小红家长", text(row(rv, 0), R.id.tv_username));
        // voice: switch to voice mode, hold to record, release
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.RECORD_PER);
        // The type toggle replaces the text field with the hold-to-record button.
        tap(work.findViewById(R.id.we_chat_type));
        View hold = work.findViewById(R.id.we_chat_sound);
        assertEquals(View.VISIBLE, hold.getVisibility());
        // before is read ahead of the down touch, and down just after it. These two times bracket
        // the moment the button reads the clock on press.
        long before = System.currentTimeMillis();
        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        long down = System.currentTimeMillis();
        // the host's recorder writes no sound: give the file the recorder was told to write some bytes
        Field path = hold.getClass().getDeclaredField("filePath");
        path.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) path.get(hold))) {
            // The bytes written are the AMR file header, so the file exists and is not empty when
            // the button sends it.
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        }
        // Holding for a little over a second makes the shortest possible recorded length at least
        // one whole second.
        Thread.sleep(1100);
        long up = System.currentTimeMillis();
        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        // the button reads the clock within the two touches: its whole seconds lie between these bounds
        long fewest = (up - down) / 1000, most = (System.currentTimeMillis() - before) / 1000;
        waitFor(() -> row(rv, 0).findViewById(R.id.play_sound_rl).getVisibility() == View.VISIBLE);
        // The shown length has a trailing '' mark, which is removed before parsing.
        long shown = Long.parseLong(text(row(rv, 0), R.id.time_seconds_tv).replace("''", ""));
        assertTrue(shown + " s from a hold of " + fewest + "-" + most + " s", fewest <= shown && shown <= most);
        // play it
        View voice = row(rv, 0);
        tap(voice.findViewById(R.id.play_sound_rl));
        // The background animation of the voice row is what shows that playback is running.
        AnimationDrawable playing = (AnimationDrawable) voice.findViewById(R.id.play_sound_anim_iv).getBackground();
        assertTrue(playing.isRunning());
        // a second tap stops it, a third plays it again
        tap(voice.findViewById(R.id.play_sound_rl));
        // Stopping playback clears MediaManager's static mPlayer, read here by reflection with a
        // null owner.
        assertTrue(!playing.isRunning() && field(MediaManager.class, null, "mPlayer") == null);
        tap(voice.findViewById(R.id.play_sound_rl));
        // Playing again starts the animation and sets a new player.
        assertTrue(playing.isRunning() && field(MediaManager.class, null, "mPlayer") != null);
    }

    @Test
    public void s9_classListAndInvitation() {
        loginAs(TEACHER);
        // The teacher creates a second class, and the parent joins it by its invite code under the
        // child's name.
        CreateClass made = createClass("小一班");
        loginAs(PARENT);
        reply(JoinClassSuccess.class, cb -> HomeWorkDao.getInstance().joinClass(made.getInvCode(), "10003", "小红", cb));
        View classes = fragment(launch(HomeWorkStudentActivity.class), StudentClassFragment.class);
        RecyclerView rv = (RecyclerView) classes.findViewById(R.id.parent_class_rv);
        // The parent's list shows the seeded class first and the newly joined one second.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View first = row(rv, 0);
        assertEquals("大一班", text(first, R.id.class_name_tv));
        assertEquals("邀请码：100100", text(first, R.id.class_invite_code_tv));
        assertEquals("小一班", text(row(rv, 1), R.id.class_name_tv));
        tap(first.findViewById(R.id.class_invite_join_tv));
        // Tapping invite opens sharing, and shareText reads what the share button would send.
        String shared = shareText(R.id.share_wx_tv);
        // The shared link must end with the parent's name and the class's invite code.
        assertTrue(shared, shared.endsWith("JoinClass.html?tname=小红家长&tcode=100100"));
        tap(first);
        // Tapping the row opens the class detail, which gets the class id as a String extra.
        assertEquals(String.valueOf(CLASS), started(StudentClassDetailActivity.class).getStringExtra("classId"));
    }

    @Test
    public void s10_joinATeachersClassByInviteCode() {
        loginAs(TEACHER);
        CreateClass made = createClass("小一班");
        loginAs(PARENT);
        // A controller is kept so that a resume later makes the class list load again.
        ActivityController<HomeWorkStudentActivity> hub = Robolectric.buildActivity(HomeWorkStudentActivity.class).setup();
        View classes = fragment(hub.get(), StudentClassFragment.class);
        RecyclerView rv = (RecyclerView) classes.findViewById(R.id.parent_class_rv);
        // Before joining, the parent belongs to one class.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        tap(classes.findViewById(R.id.parent_class_create_class_ll));
        JoinClassActivity join = launch(JoinClassActivity.class, started(JoinClassActivity.class));
        // Submitting with an empty invite code is refused with a toast.
        tap(join.findViewById(R.id.join_class_tv));
        assertEquals("请输入邀请码", latestToast());
        ((EditText) join.findViewById(R.id.invite_code_et)).setText(made.getInvCode());
        ((EditText) join.findViewById(R.id.student_name_et)).setText("小红");
        tap(join.findViewById(R.id.join_class_tv));
        // A successful join finishes the join screen, and the success screen is taken from the
        // shadow's list of started activities.
        waitFor(join::isFinishing);
        Intent next = shadowOf(join).getNextStartedActivity();
        assertEquals(JoinClassSuccessActivity.class.getName(), next.getComponent().getClassName());
        JoinClassSuccessActivity success = launch(JoinClassSuccessActivity.class, next);
        View shown = success.getWindow().getDecorView();
        assertEquals("阳光幼儿园", text(shown, R.id.school_name_tv));
        assertEquals("小一班", text(shown, R.id.class_name_tv));
        // The class code field shows the numeric class id returned by createClass.
        assertEquals(String.valueOf(made.getClassID()), text(shown, R.id.class_code_tv));
        assertEquals(made.getInvCode(), text(shown, R.id.invite_code_tv));
        tap(success.findViewById(R.id.finish_tv));
        assertTrue(success.isFinishing());
        // After the resume, the list must include the class just joined.
        hub.pause().resume();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void s11_classDetailCopyRenameAndQuit() {
        loginAs(PARENT);
        StudentClassDetailActivity detail = launch(StudentClassDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentClassDetailActivity.class).putExtra("classId", String.valueOf(CLASS)));
        View root = detail.getWindow().getDecorView();
        // The wait ends once the child's name is filled in, which means the class detail has
        // loaded.
        waitFor(() -> "小红".equals(text(root, R.id.student_name_et)));
        assertEquals("大一班", text(root, R.id.class_name_tv));
        assertEquals("王老师", text(root, R.id.class_teacher_name_tv));
        assertEquals("班级号:1001", text(root, R.id.class_code_tv));
        assertEquals("班级成员:(5)", text(root, R.id.class_member_tv));
        // The member grid holds six items, while the label counts five members.
        assertEquals(6, ((RecyclerView) detail.findViewById(R.id.class_member_rv)).getAdapter().getItemCount());
        tap(detail.findViewById(R.id.copy_invite_code_tv));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text on the clipboard must be the class invite code.
        assertEquals("100100", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", latestToast());
        tap(detail.findViewById(R.id.student_name_edit_iv));
        ((EditText) detail.findViewById(R.id.student_name_et)).setText("小红红");
        // Saving the new name shows a success toast, and the edit icon comes back.
        tap(detail.findViewById(R.id.student_name_save_tv));
        waitFor(() -> "修改成功".equals(latestToast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.student_name_edit_iv).getVisibility());
        // The server's member list must show the new name at index 2.
        assertEquals("小红红", members().get(2).getUserName());
        tap(detail.findViewById(R.id.exit_class_rl));
        // The right button of the confirmation dialog confirms leaving the class.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right_tv));
        waitFor(detail::isFinishing);
        assertEquals("退出成功", latestToast());
        // After leaving, the parent belongs to no class.
        assertEquals(0, reply(UserJoinClass[].class, cb -> HomeWorkDao.getInstance().getUserJoinClass("10003", cb)).length);
    }

    @Test
    public void s12_membersWithTheTeacherApart() {
        loginAs(PARENT);
        StudentClassDetailActivity detail = launch(StudentClassDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentClassDetailActivity.class).putExtra("classId", String.valueOf(CLASS)));
        tap(detail.findViewById(R.id.class_member_rl));
        StudentClassMemberActivity members = launch(StudentClassMemberActivity.class, started(StudentClassMemberActivity.class));
        View root = members.getWindow().getDecorView();
        // The teacher's name is shown apart from the students, and waiting for it means the member
        // screen has loaded.
        waitFor(() -> "王老师".equals(text(root, R.id.member_teacher_name_tv)));
        assertEquals("同伴同学5人", text(root, R.id.member_student_count_tv));
        RecyclerView rv = (RecyclerView) members.findViewById(R.id.member_student_rv);
        // The student list and its count label both give five.
        assertEquals(5, rv.getAdapter().getItemCount());
        tap(row(rv, 0).findViewById(R.id.class_member_icon_iv));
        // Tapping a student's icon opens their profile, with the user id passed as a String extra.
        assertEquals("10002", started(StudentInfoActivity.class).getStringExtra("userId"));
        tap(members.findViewById(R.id.left_back_iv));
        assertTrue(members.isFinishing());
    }

    @Test
    public void s13_aMembersProfileAndHistory() {
        loginAs(PARENT);
        StudentInfoActivity info = launch(StudentInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentInfoActivity.class).putExtra("userId", "10002"));
        View root = info.getWindow().getDecorView();
        // The wait ends once the profile shows the requested user id.
        waitFor(() -> "10002".equals(text(root, R.id.user_center_user_id_tv)));
        assertEquals("小明家长", text(root, R.id.student_name_tv));
        // The gender icon is left unselected for this user.
        assertEquals(false, info.findViewById(R.id.student_info_gender_iv).isSelected());
        ViewPager pages = (ViewPager) info.findViewById(R.id.student_info_vp);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("历史作业", pages.getAdapter().getPageTitle(1));
        // Switching to the second page, the history tab, must load that user's past homework.
        pages.setCurrentItem(1);
        settle();
        RecyclerView history = (RecyclerView) info.findViewById(R.id.history_homework_rv);
        waitFor(() -> history.getAdapter().getItemCount() > 0);
    }

    @Test
    public void noticeArrowShowsEachRowsOwnState() {
        loginAs(PARENT);
        StudentClassMessageActivity notices = launch(StudentClassMessageActivity.class);
        RecyclerView rv = (RecyclerView) notices.findViewById(R.id.class_message_rv);
        // With no notice posted in this test, the list holds only the four seeded notices.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        tap(row(rv, 0).findViewById(R.id.message_look_tv));
        settle();
        // Only the opened row's arrow turns to 90 degrees, while the next row stays at 0, so each
        // row keeps its own state.
        assertEquals(90f, row(rv, 0).findViewById(R.id.message_pull_down_arrow_iv).getRotation(), 0f);
        assertEquals(0f, row(rv, 1).findViewById(R.id.message_pull_down_arrow_iv).getRotation(), 0f);
    }

    @Test
    public void hubListsLetGoOfTheirRowsWhenTheReloadFails() {
        loginAs(PARENT);
        ActivityController<HomeWorkStudentActivity> hub = Robolectric.buildActivity(HomeWorkStudentActivity.class).setup();
        RecyclerView classes = (RecyclerView) fragment(hub.get(), StudentClassFragment.class).findViewById(R.id.parent_class_rv);
        RecyclerView works = (RecyclerView) fragment(hub.get(), StudentHomeworkFragment.class).findViewById(R.id.student_homework_rv);
        // A class row is bound first, so there is a laid-out row that must later go away.
        row(classes, 0);
        // the hub lays the homework list out itself: two of its three days fit, the list scrolls
        waitFor(() -> works.getAdapter().getItemCount() == 3 && works.getChildCount() == 2);
        // the reload on resume clears both lists, and its requests fail
        network(null);
        hub.pause().resume();
        settle();
        // After the failed reload, the class list has no laid-out rows.
        assertEquals(0, laidOut(classes));
        // Scrolling far forces the homework list to lay itself out again, and no child views may
        // remain.
        works.scrollBy(0, 5000);
        assertEquals(0, works.getChildCount());
    }

    @Test
    public void classListRetryLoadsTheClasses() {
        loginAs(PARENT);
        // The test starts offline and keeps the previous network info to restore it.
        NetworkInfo on = network(null);
        View classes = fragment(launch(HomeWorkStudentActivity.class), StudentClassFragment.class);
        network(on);
        // After the network is back, the retry button must load the one class and show the refresh
        // layout again.
        tap(classes.findViewById(R.id.tv_retry));
        RecyclerView rv = (RecyclerView) classes.findViewById(R.id.parent_class_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, classes.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void submitAgainAfterAFailedSubmitSendsTheShownImage() {
        loginAs(TEACHER);
        int work = release(1, "", later(3));
        loginAs(PARENT);
        StudentHomeworkDetailActivity detail = openDetail(work);
        RecyclerView pictures = (RecyclerView) detail.findViewById(R.id.training_homework_rv);
        // Tapping the first row adds one picture.
        tap(row(pictures, 0));
        settle();
        // the network drops as the work is sent: the picture goes up, the submission does not
        NetworkInfo on = network(null);
        tap(detail.findViewById(R.id.submit_homework_tv));
        // no second submit while the first one runs
        assertFalse(detail.findViewById(R.id.submit_homework_tv).isEnabled());
        // The wait holds until mUpImageResult is not empty, which shows the picture upload
        // finished even with the network removed.
        waitFor(() -> !((List<?>) field(StudentHomeworkDetailActivity.class, detail, "mUpImageResult")).isEmpty());
        settle();
        network(on);
        // The failed submit leaves the homework not done on the server and enables the button
        // again.
        assertEquals(0, detailOf(work, 10003).getIsDone());
        assertTrue(detail.findViewById(R.id.submit_homework_tv).isEnabled());
        tap(detail.findViewById(R.id.submit_homework_tv));
        waitFor(detail::isFinishing);
        // The retry sends the one image already uploaded, so exactly one key is saved.
        assertEquals(1, detailOf(work, 10003).getCompleteFileKeys().split(",").length);
    }

    @Test
    public void commentsRefreshThatFailsLetsGoOfTheRows() {
        loginAs(PARENT);
        WorkDetailsOtherActivity work = openWork(NEWEST);
        RecyclerView rv = (RecyclerView) work.findViewById(R.id.we_recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // A comment row is bound first, so there is a laid-out row that the failed refresh must
        // drop.
        row(rv, 0);
        network(null);
        ((TwinklingRefreshLayout) work.findViewById(R.id.refresh_Layout)).startRefresh();
        settle();
        // After the refresh fails offline, the list has no laid-out rows.
        assertEquals(0, laidOut(rv));
    }

    // ------------------------------------------------------------------ steps

    /** Sets the device's network (null: none); returns the one it had. */
    static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo was = cm.getActiveNetworkInfo();
        // The shadow replaces the active network, and null leaves the ConnectivityManager
        // reporting no active network.
        shadowOf(cm).setActiveNetworkInfo(info);
        return was;
    }

    /** A private field the screen keeps (static when owner is null). */
    static Object field(Class<?> type, Object owner, String name) {
        try {
            // Only fields declared on type itself are found, not inherited ones, and any
            // reflection failure becomes an AssertionError that fails the test at this point.
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }


    /** The teacher gives class 1001 homework on guide 601 (its story 3049); returns its id. */
    static int release(int type, String videos, String end) {
        // The arguments follow createWorkInfo's order: class id as a String, video keys, teacher
        // 10001, homework type, guide 601, an empty string, two image keys, end time, description.
        return reply(Integer.class, cb -> HomeWorkDao.getInstance().createWorkInfo(String.valueOf(CLASS), videos, 10001, type, 601,
                "", "EduBox/Images/work1.png,EduBox/Images/work2.png", end, "画一画", cb));
    }

    static CreateClass createClass(String name) {
        // The class is created as teacher 10001 in a fixed school and city, and the reply includes
        // the invite code and class id.
        return reply(CreateClass.class, cb -> HomeWorkDao.getInstance().createClass(10001, "王老师", "阳光幼儿园", name, "上海市", cb));
    }

    static String later(int days) {
        // Because of the long literal, the product is computed as a long, so 3 days adds 259200000
        // ms; the result is formatted in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + days * 86400_000L));
    }

    static List<ClassNoticeList> parentNotices() {
        // Page 1 with a size of 100 returns every notice seeded or posted in these tests.
        return Arrays.asList(reply(ClassNoticeList[].class, cb -> HomeWorkDao.getInstance().getClassNoticeList("10003", 1, 100, cb)));
    }

    static List<ClassMemberInfo> members() {
        return Arrays.asList(reply(ClassMemberInfo[].class, cb -> HomeWorkDao.getInstance().getClassMemberList(String.valueOf(CLASS), cb)));
    }

    static HomeworkStudentDetail detailOf(int work, int user) {
        // This reads one student's state on one homework: whether it is done, the saved file keys,
        // and the play and like counts.
        return reply(HomeworkStudentDetail.class, cb -> HomeWorkDao.getInstance().getStuWorkDetail(work, user, CLASS, cb));
    }

    /** Opens the parent's homework detail with the Intent the list's start button sends. */
    static StudentHomeworkDetailActivity openDetail(int work) {
        StudentHomeworkDetailActivity a = launch(StudentHomeworkDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StudentHomeworkDetailActivity.class).putExtra("homeworkId", String.valueOf(work)).putExtra("classId", CLASS));
        // The wait ends once the detail container is visible.
        waitFor(() -> a.findViewById(R.id.homework_detail).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Opens the first student's work on a homework, as the classmates' list does. */
    static WorkDetailsOtherActivity openWork(int work) {
        // Here the work and user ids travel as ints, unlike homeworkId in openDetail; user 10002
        // is the first student.
        WorkDetailsOtherActivity a = launch(WorkDetailsOtherActivity.class, new Intent(RuntimeEnvironment.getApplication(), WorkDetailsOtherActivity.class)
                .putExtra("workId", work).putExtra("userId", 10002).putExtra("classId", CLASS));
        // The wait ends once the work details block is visible.
        waitFor(() -> a.findViewById(R.id.work_complete_details_rl).getVisibility() == View.VISIBLE);
        return a;
    }

    /** The page's view of the hub's fragment of this type. */
    static View fragment(FragmentActivity hub, Class<? extends Fragment> type) {
        // This returns the view of the first attached fragment of that type. A fragment's view is
        // null until the fragment has created it.
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    static boolean nextStarted(Class<? extends Activity> type) {
        Intent next = nextActivity();
        // A null Intent or component gives false instead of throwing, so this check can be used
        // inside waitFor.
        return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
    }

    static MotionEvent touch(int action) {
        // The down time and event time are the same uptime, at point (10,10) with no meta state.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
    }
}
