package com.solsanix.hornbill.classroom.ui.homework.student;

import static com.solsanix.hornbill.classroom.ui.homework.student.StudentJobsTest.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solsanix.hornbill.classroom.AppTestBase;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassNoticeList;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.fragment.homework.StudentHomeworkFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The rules the parent's jobs rest on: which notices count as unread, when homework has ended, what shows as done. */
public class StudentRulesTest extends AppTestBase {

    /** Read or unread is this device's table of opened notices, whatever the server records. */
    @Test
    public void unreadDotAndRowsFollowTheLocalTable() {
        loginAs(PARENT);
        List<ClassNoticeList> notices = parentNotices();
        for (ClassNoticeList n : notices) post(Object.class, cb -> HomeWorkDao.getInstance().lookClassNotice(n.getID(), cb));
        ActivityController<HomeWorkStudentActivity> hub = Robolectric.buildActivity(HomeWorkStudentActivity.class).setup();
        View dot = hub.get().findViewById(R.id.message_tip_dot_tv);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        for (int i = 1; i < notices.size(); i++) HomeWorkDao.getInstance().addReadNotice(notices.get(i));
        RecyclerView rv = (RecyclerView) launch(StudentClassMessageActivity.class).findViewById(R.id.class_message_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == notices.size());
        assertEquals("王老师 发布了一个新的通知", text(row(rv, 0), R.id.message_title_tv));
        assertEquals("王老师 发布的通知", text(row(rv, 1), R.id.message_title_tv));
        hub.pause().resume();
        settle();
        assertEquals(View.VISIBLE, dot.getVisibility());
        HomeWorkDao.getInstance().addReadNotice(notices.get(0));
        hub.pause().resume();
        waitFor(() -> dot.getVisibility() == View.GONE);
    }

    /** A homework has ended once now is past its EndDate. */
    @Test
    public void endedMarkerFromEndDate() {
        loginAs(TEACHER);
        release(1, "", later(-1));
        release(1, "", later(1));
        switchTo(PARENT);
        View list = fragment(launch(HomeWorkStudentActivity.class), StudentHomeworkFragment.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.student_homework_rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        RecyclerView today = (RecyclerView) row(rv, 0).findViewById(R.id.homework_item_rv);
        assertEquals(View.GONE, row(today, 0).findViewById(R.id.homework_end_iv).getVisibility());
        assertEquals(View.VISIBLE, row(today, 1).findViewById(R.id.homework_end_iv).getVisibility());
    }

    /** The detail shows each part done or not from the parent's own completion, and done homework takes no submission. */
    @Test
    public void completionStatusOfTheDetail() {
        loginAs(DONE_PARENT);
        View done = openDetail(NEWEST).getWindow().getDecorView();
        assertEquals("已完成", text(row((RecyclerView) done.findViewById(R.id.homework_document_rv), 0), R.id.complete_status_tv));
        assertEquals("已完成", text(done, R.id.story_comlete_status_tv));
        assertEquals("已完成", text(done, R.id.student_training_status_tv));
        assertEquals(View.GONE, done.findViewById(R.id.submit_homework_ll).getVisibility());
        assertEquals(1, ((RecyclerView) done.findViewById(R.id.training_homework_rv)).getAdapter().getItemCount());
        switchTo(PARENT);
        View open = openDetail(NEWEST).getWindow().getDecorView();
        assertEquals("未完成", text(row((RecyclerView) open.findViewById(R.id.homework_document_rv), 0), R.id.complete_status_tv));
        assertEquals("未完成", text(open, R.id.story_comlete_status_tv));
        assertEquals("未完成", text(open, R.id.student_training_status_tv));
        assertEquals(View.VISIBLE, open.findViewById(R.id.submit_homework_ll).getVisibility());
    }
}
