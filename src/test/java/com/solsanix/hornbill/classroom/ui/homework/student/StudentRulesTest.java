/*
 * Checks the ended marker on the parent's homework list. A teacher releases one homework whose end
 * is before now and one whose end is after, then the parent opens the list. The assertions expect
 * the open homework in the first row with no marker, and the ended one in the second row with the
 * marker.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import static com.solsanix.hornbill.classroom.ui.homework.student.StudentJobsTest.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solsanix.hornbill.classroom.AppTestBase;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.ui.fragment.homework.StudentHomeworkFragment;

import org.junit.Test;

/** The rules the parent's jobs rest on: when homework has ended. */
public class StudentRulesTest extends AppTestBase {

    /** A homework has ended once now is past its EndDate. */
    @Test
    public void endedMarkerFromEndDate() {
        loginAs(TEACHER);
        // The negative and positive arguments to later give this homework an end date before now
        // and the next one an end date after it.
        release(1, "", later(-1));
        release(1, "", later(1));
        loginAs(PARENT);
        View list = fragment(launch(HomeWorkStudentActivity.class), StudentHomeworkFragment.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.student_homework_rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Row 0 of the outer list is a day group with its own inner list of homework, and both
        // releases land in that group.
        RecyclerView today = (RecyclerView) row(rv, 0).findViewById(R.id.homework_item_rv);
        assertEquals(View.GONE, row(today, 0).findViewById(R.id.homework_end_iv).getVisibility());
        assertEquals(View.VISIBLE, row(today, 1).findViewById(R.id.homework_end_iv).getVisibility());
    }
}
