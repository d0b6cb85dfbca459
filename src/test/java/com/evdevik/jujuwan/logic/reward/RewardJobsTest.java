/*
 * Walks through the bounty task screens with Robolectric against the app's server endpoints. setUp
 * starts JobSteps, grants the permissions the screens ask for and logs in, and tearDown logs out,
 * so each test begins logged in with no toasts. openTask goes from RewardActivity's list to a
 * task's detail screen the way a tap does. The tests then like, fill, upload and submit there, and
 * read the outcome from toasts, started intents and on-screen texts. The last test drives
 * RewardTaskListAdapter directly on a bare activity, to see how a rebound row answers a tap.
 */
package com.evdevik.jujuwan.logic.reward;

import static com.evdevik.jujuwan.logic.JobSteps.findText;
import static com.evdevik.jujuwan.logic.JobSteps.listOn;
import static com.evdevik.jujuwan.logic.JobSteps.row;
import static com.evdevik.jujuwan.logic.JobSteps.tap;
import static com.evdevik.jujuwan.logic.JobSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.adapter.reward.RewardTaskListAdapter;
import com.evdevik.jujuwan.entity.RewardUserTask;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.jujuwan.logic.reward.task.RewardFeedBacklActivity;
import com.evdevik.jujuwan.logic.reward.task.RewardSubmitActivity;
import com.evdevik.jujuwan.logic.reward.task.RewardTaskActivity;
import com.evdevik.jujuwan.logic.reward.task.RewardTaskDetailActivity;
import com.evdevik.stub.server.RewardEndpoints;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Bounty tasks: pick a task in RewardActivity's list, like it, fill its steps, upload the
 * screenshot and submit; see it under review in my tasks; and the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp") // room for the placeholder layouts' rows
public class RewardJobsTest {

    @Before
    public void setUp() throws Exception {
        JobSteps.start();
        // the user allows what the screens ask: phone state, pictures, installing the downloaded game
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The package manager reports that this app may request package installs, the last part of
        // the consent described above.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        JobSteps.logIn();
        // Clears any toasts the log-in showed, so checks on the latest toast only see what the
        // test itself caused.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        JobSteps.logOut();
    }

    private static View find(Activity a, String text) {
        // Looks for the text anywhere in the activity's window, starting from its decor view.
        return findText(a.getWindow().getDecorView(), text);
    }

    /** RewardActivity's list, then the task's row: its detail screen as the row opens it. */
    private static ActivityController<RewardTaskDetailActivity> openTask(String name) throws Exception {
        RewardActivity hall = Robolectric.buildActivity(RewardActivity.class).setup().get();
        View list = hall.findViewById(R.id.viewPager);
        // The task list is filled by a request, so the test waits for the row before tapping it.
        until(() -> findText(list, name) != null);
        tap(findText(list, name));
        // The row opens the detail for a result; taking that intent checks the target and hands
        // its extras to the detail screen built next.
        Intent next = shadowOf(hall).getNextStartedActivityForResult().intent;
        assertEquals(RewardTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<RewardTaskDetailActivity> detail = Robolectric.buildActivity(RewardTaskDetailActivity.class, next).setup();
        // The detail counts as ready only when its name is the one tapped and the screenshot
        // step's row is showing; the tests rely on both.
        until(() -> JobSteps.text(detail.get(), R.id.reward_name).equals(name) && find(detail.get(), "上传注册成功的截图") != null);
        return detail;
    }

    @Test
    public void doABountyTaskThenSeeItInMyTasks() throws Exception {
        ActivityController<RewardTaskDetailActivity> c = openTask("体验新游戏并截图");
        RewardTaskDetailActivity detail = c.get();
        tap(detail.findViewById(R.id.love_layout));
        // The like is confirmed by the reply, which shows as a toast.
        until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        ((EditText) detail.findViewById(R.id.edit_view)).setText("13800000000");
        // the screenshot: the system picker answers with a picture file
        // the screenshot step's row (the rows' placeholder layouts share their ids)
        View row = find(detail, "上传注册成功的截图");
        // Climbing to the RecyclerView's direct child gives the whole step row, so the lookups
        // below stay inside this step and do not land on the first row carrying the same ids.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View shotRow = row;
        shotRow.findViewById(R.id.upload_layout).performClick();
        until(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        // A 20 by 40 PNG in the cache directory is the file the picker hands back.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering RESULT_OK with the file's Uri answers the pick request that was just taken.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        until(() -> shotRow.findViewById(R.id.img_layout).getVisibility() == View.VISIBLE);
        // the upload done, the row is bound again and shows the picture the server answered (its 64x32 banner)
        until(() -> {
            // The row is looked up again on each try, because rebinding after the upload may put
            // the step in a different view than shotRow.
            View img = ((View) find(detail, "上传注册成功的截图").getParent()).findViewById(R.id.show_task_img);
            Drawable d = ((ImageView) img).getDrawable();
            // The server's picture is 64 by 32, unlike the 20 by 40 file uploaded, so a match
            // shows the row displays the server's answer and not the local file.
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 64
                    && ((BitmapDrawable) d).getBitmap().getHeight() == 32;
        });

        // With the phone filled and the picture uploaded, the submit passes the detail's checks
        // and opens RewardSubmitActivity for a result.
        tap(detail.findViewById(R.id.submit));
        until(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        assertEquals(RewardSubmitActivity.class.getName(),
                shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // A new my-tasks screen loads its list from the server, so finding the task there shows
        // the submission was recorded.
        ActivityController<RewardTaskActivity> mine = Robolectric.buildActivity(RewardTaskActivity.class).setup();
        until(() -> find(mine.get(), "体验新游戏并截图") != null);
        assertNotNull(find(mine.get(), "体验新游戏并截图"));
    }

    @Test
    public void aStepLeftEmptyIsNotSubmitted() throws Exception {
        RewardTaskDetailActivity detail = openTask("关注公众号截图").get();
        // No step is filled, so the detail refuses the submit with a toast.
        tap(detail.findViewById(R.id.submit));
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detail.getString(R.string.reward_submit_error), ShadowToast.getTextOfLatestToast());
        // No result activity was started, so nothing went on to the submit screen.
        assertEquals(null, shadowOf(detail).peekNextStartedActivityForResult());
    }

    @Test
    public void aTaskIsLikedOnce() throws Exception {
        RewardTaskDetailActivity first = openTask("下载注册领红包").get();
        tap(first.findViewById(R.id.love_layout));
        until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second detail is a new activity reached by a new tap, so the refusal does not rest
        // on the first screen's fields.
        RewardTaskDetailActivity again = openTask("下载注册领红包").get();
        tap(again.findViewById(R.id.love_layout));
        assertEquals("你已点赞此任务，请勿重复点赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsAText() throws Exception {
        RewardFeedBacklActivity feedback = Robolectric.buildActivity(RewardFeedBacklActivity.class).setup().get();
        // The right-hand action is invoked while the text field is still empty, which gets the
        // feedback_tip toast.
        feedback.onRightClick(feedback.findViewById(R.id.edit_feedback));
        assertEquals(feedback.getString(R.string.feedback_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("截图上传不了");
        feedback.onRightClick(feedback.findViewById(R.id.edit_feedback));
        // With text entered, the feedback is sent and the screen finishes once the reply arrives.
        until(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // RewardEndpoints.FEEDBACK holds what the server received, so the sent text is checked on
        // the server's side.
        assertTrue(RewardEndpoints.FEEDBACK.stream().anyMatch(m -> "截图上传不了".equals(m.get("content"))));
    }

    /** My joined tasks reloaded: the row that showed a running task now holds one that has ended, and a tap on it
     *  opens no task detail (not the earlier task's). */
    @Test
    public void aRowReboundToAnEndedTaskOpensNoDetail() throws Exception {
        // A bare Activity hosts the list, so only the adapter's own click handling could start
        // anything.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<RewardUserTask> tasks = new ArrayList<>();
        tasks.add(new RewardUserTask("", "2099-01-01 00:00:00", 1, 5, 0, "", 0,
                "2020-01-01 00:00:00", 7, "running"));
        RewardTaskListAdapter adapter = new RewardTaskListAdapter(tasks);
        RecyclerView list = listOn(a, adapter);
        // Binding row 0 first means the later click lands on a view holder that was bound to the
        // running task and then rebound.
        row(list, 0);
        // The same position now holds a task whose status reads "ended".
        tasks.set(0, new RewardUserTask("", "2020-01-02 00:00:00", 1, 5, 0, "", 0,
                "2020-01-01 00:00:00", 8, "ended"));
        adapter.notifyDataSetChanged();
        row(list, 0).findViewById(R.id.card).performClick();
        // No activity was started: neither a detail for the ended task nor one left over from the
        // running task's binding.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
